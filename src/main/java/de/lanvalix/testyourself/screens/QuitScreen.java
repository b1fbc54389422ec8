/*
 * Asks for confirmation before exiting, with yes and no buttons held in a Container and matching
 * soft keys. Yes or the OK soft key calls Main.instance.exitMidlet; no or the cancel soft key
 * returns to MainMenuScreen. Item events are routed by which button fired, not by the command,
 * since both buttons carry okCommand as their default command.
 */
package de.lanvalix.testyourself.screens;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Form;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;
import de.lanvalix.brokenheart.Main;

public class QuitScreen extends Form implements CommandListener, ItemCommandListener {
	private final Command okCommand = new Command(  Locale.get(111), Command.OK, 10);
	private final Command cancelCommand = new Command(  Locale.get(108), Command.CANCEL, 10);
	private final Container buttonContainer;
	private final StringItem yesItem;
	private final StringItem noItem;
	

	public QuitScreen() {
		super(Locale.get(118), StyleSheet.helpscreenStyle);
		append(Locale.get(119), StyleSheet.textmediumStyle);
		
		buttonContainer = new Container(true);
		
		yesItem = new StringItem("",Locale.get(111), StyleSheet.mainmenubuttonStyle);
		yesItem.setDefaultCommand(okCommand);
		yesItem.setItemCommandListener(this);
		
		noItem = new StringItem("",Locale.get(108),StyleSheet.mainmenubuttonStyle);
		noItem.setDefaultCommand(okCommand);
		noItem.setItemCommandListener(this);
		
		buttonContainer.add(yesItem);
		buttonContainer.add(noItem);
		// Only the container is appended to the form, so both buttons appear inside it.
		append(buttonContainer);
		
		addCommand(okCommand);
		addCommand(cancelCommand);
		setCommandListener(this);
	}

	public void commandAction( Command command, Displayable d ) {
		// Soft-key commands are matched by identity against the two fields; any other command does
		// nothing.
		if (command == okCommand) {
			Main.instance.exitMidlet();
		} else if (command == cancelCommand) {
			Main.instance.setScreen( new MainMenuScreen() );
		}
	}

	public void commandAction(Command c, Item item) {
		// The item is checked rather than c, because the shared command alone would not tell yes
		// from no.
		if (item == yesItem)
		{
			Main.instance.exitMidlet();
		}
		else if (item == noItem) {
			Main.instance.setScreen(new MainMenuScreen());
		}
		
	}


}
