/*
 * Asks for the player's name in a text field prefilled from Main.instance.savings.name, then
 * starts the test at question 0. Confirming through the OK button or the select soft key does the
 * following in order: it stores the entered text in savings and saves, sets questions.sexSet,
 * passes savings.sex and the current test to setSexTo, and opens QuestionScreen(0). The back
 * button and soft key return to MainMenuScreen without storing the name.
 */
package de.lanvalix.testyourself.screens;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Form;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.ui.TextField;
import de.belrovo.polish.util.Locale;
import de.lanvalix.brokenheart.Main;

public class SelectNameScreen extends Form implements ItemCommandListener,
		CommandListener {
	private final Command selectCommand = new Command(Locale.get(70),
			Command.OK, 1);
	private final Command backCommand = new Command(Locale.get(56),
			Command.BACK, 2);
	private StringItem backItem;
	private String name;
	private StringItem okItem;
	private TextField textfield;

	public SelectNameScreen() {
		super("", StyleSheet.testscreenStyle);
		showData();
	}

	private void showData() {

		append(Locale.get(102), StyleSheet.textbigStyle);
		
		if(Main.instance.savings.name != "")
		{
			name = Main.instance.savings.name;
		}
		else name ="";
		
		// The field accepts at most 30 characters and uses constraint 0, the unrestricted text
		// input of the TextField API.
		this.textfield = new TextField("", name, 30, 0,
				StyleSheet.textboxStyle);

		this.append(textfield);
	
		 okItem = new StringItem("", Locale.get(70),StyleSheet.mainmenubuttonStyle);
		 okItem.setDefaultCommand(selectCommand);
		 okItem.setItemCommandListener(this);
		
		 backItem = new StringItem("",Locale.get(56),StyleSheet.mainmenubuttonStyle);
		 backItem.setDefaultCommand(backCommand);
		 backItem.setItemCommandListener(this);
		
		this.append(okItem);
		this.append(backItem);
		
		this.addCommand(this.selectCommand);
		this.addCommand(this.backCommand);

		this.setCommandListener(this);
	}

	public void commandAction(Command c, Item item) {
		// The name is stored and saved for any item firing selectCommand, before the item check
		// picks the target screen.
		if (c == selectCommand) {
			Main.instance.savings.name = this.textfield.getText();
			Main.instance.save();
			if (item == okItem) {
				Main.instance.questions.sexSet = true;
				Main.instance.questions.setSexTo(Main.instance.savings.sex, Main.instance.currentTest);
				Main.instance.setScreen(new QuestionScreen(0));
			}
			else if (item == backItem) {
				Main.instance.setScreen(new MainMenuScreen());
			}
		} else if (item == backItem) {
			Main.instance.setScreen(new MainMenuScreen());
		}
	}

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			Main.instance.setScreen(new MainMenuScreen());
		} else if (c == selectCommand) {
			Main.instance.savings.name = this.textfield.getText();
			Main.instance.save();
			// These are the same steps as the okItem path, in the same order, so both ways of
			// confirming leave savings and questions in one state.
			Main.instance.questions.sexSet = true;
			Main.instance.questions.setSexTo(Main.instance.savings.sex, Main.instance.currentTest);
			Main.instance.setScreen(new QuestionScreen(0));
		}
	}
}
