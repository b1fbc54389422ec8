/*
 * Presents the start menu with three buttons that lead to SelectGenderScreen, SubMenuScreen and
 * QuitScreen. Each button carries the same selectCommand as its default command and reports to
 * this form, which tells the buttons apart by identity.
 */
package de.lanvalix.testyourself.screens;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Form;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;
import de.lanvalix.brokenheart.Main;

public class MainMenuScreen extends Form implements ItemCommandListener
{

	private StringItem menueItem1;
	private StringItem menueItem2;
	private StringItem menueItem3;
	private final Command selectCommand = new Command(
			Locale.get(66), Command.OK, 1);

	public MainMenuScreen()
	{
		super(Locale.get(0), StyleSheet.mainmenuscreenStyle);
		showData();
	}

	/**
	 * showData is called once from the constructor and does not clear the form, so a second call
	 * would append the buttons again.
	 */
	private void showData()
	{
		menueItem1 = new StringItem("", Locale.get(115), StyleSheet.mainmenubuttonStyle);
		menueItem1.setDefaultCommand(selectCommand);
		menueItem1.setItemCommandListener(this);
		
		menueItem2 = new StringItem("", Locale.get(116),StyleSheet.mainmenubuttonStyle);
		menueItem2.setDefaultCommand(selectCommand);
		menueItem2.setItemCommandListener(this);
		
		menueItem3 = new StringItem("", Locale.get(117), StyleSheet.mainmenubuttonStyle);
		menueItem3.setDefaultCommand(selectCommand);
		menueItem3.setItemCommandListener(this);
		
		this.append(menueItem1);
		this.append(menueItem2);
		this.append(menueItem3);
		this.addCommand(selectCommand);
	}

	public void commandAction(Command c, Item item)
	{
		// Only selectCommand triggers navigation; the item's identity then chooses the target
		// screen.
		if (c == selectCommand)
		{
			if (item == menueItem1) {
				Main.instance.setScreen(new SelectGenderScreen());
			} 
			else if (item == menueItem2) {
				Main.instance.setScreen(new SubMenuScreen());
			} 
			else if (item == menueItem3) {
				Main.instance.setScreen(new QuitScreen());
			}
		}

	}

}
