/*
 * Shows one question of the current test with a progress header and a button that opens
 * AnswerScreen for it. The question index lives in Main.instance.currentQuestion: showData sets it
 * to the displayed index, and the handlers read and step it. Going back from a later question
 * decrements the index and reopens the previous question's answer list. Going back from the first
 * question goes to MainMenuScreen.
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
import de.belrovo.polish.util.Locale;
import de.lanvalix.brokenheart.Main;

public class QuestionScreen extends Form implements CommandListener,
		ItemCommandListener {
	private final Command selectCommand = new Command(Locale.get(70),
			Command.OK, 1);
	private final Command backCommand = new Command(Locale.get(56),
			Command.BACK, 2);
	private final StringItem nextItem;

	public QuestionScreen(int questionNumber) {
		super("", StyleSheet.testscreenStyle);

		showData(questionNumber);

		nextItem = new StringItem("", Locale.get(70),
				StyleSheet.mainmenubuttonStyle);
		nextItem.setDefaultCommand(selectCommand);
		nextItem.setItemCommandListener(this);
		append(nextItem);

		this.addCommand(selectCommand);
		this.addCommand(backCommand);

		this.setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			if (Main.instance.currentQuestion > 0) {
				Main.instance.currentQuestion--;
				Main.instance.setScreen(new AnswerScreen(
						Main.instance.currentQuestion));
			} else {
				Main.instance.setScreen(new MainMenuScreen());
			}
		}

		if (c == selectCommand) {
			Main.instance
					.setScreen(new AnswerScreen(Main.instance.currentQuestion));
		}
	}

	public void commandAction(Command c, Item item) {
		if (item == nextItem) {
			Main.instance.setScreen(new AnswerScreen(
					Main.instance.currentQuestion));
		}
	}

	public void showData(int lfd) {
		this.deleteAll();
		// The header counts from 1. Example: lfd = 0 in a test of 9 questions yields the two
		// localized labels around 1 and 9.
		this.append(Locale.get(53) + " " + Integer.toString(lfd + 1) + " "
				+ Locale.get(54)
				+ " "
				+ Integer
						.toString(Main.instance.questions.myFragenSet[Main.instance.currentTest].frage.length),
				StyleSheet.textbigStyle);

		this.append(
				Main.instance.questions.myFragenSet[Main.instance.currentTest].frage[lfd].Frage,
				StyleSheet.textmediumStyle);
		// Writing the index back keeps currentQuestion equal to the constructor's argument, which
		// the handlers then use.
		Main.instance.currentQuestion = lfd;
	}
}
