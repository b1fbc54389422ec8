/*
 * Shows a localized help text with a back button and a back soft key, both of which return to
 * SubMenuScreen. The form listens to its own soft-key commands and to item commands from the
 * button.
 */
package de.lanvalix.testyourself.screens;

import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.CommandListener;
import de.belrovo.polish.ui.Display;
import de.belrovo.polish.ui.Displayable;
import de.belrovo.polish.ui.Form;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.ItemCommandListener;
import de.belrovo.polish.ui.StringItem;
import de.belrovo.polish.ui.StyleSheet;
import de.belrovo.polish.util.Locale;
import de.lanvalix.brokenheart.Main;

public class HelpScreen extends Form implements CommandListener,
		ItemCommandListener {

	Command _CmdBack = new Command(Locale.get(56), Command.BACK, 10);
	Command _CmdForward = new Command(Locale.get(70), Command.OK, 1);
	private final StringItem okItem;
	private final StringItem backItem;

	public HelpScreen() {

		super(Locale.get(0), StyleSheet.helpscreenStyle);

		append(Locale.get(113), StyleSheet.textmediumStyle);

		okItem = new StringItem("", Locale.get(70),
				StyleSheet.mainmenubuttonStyle);
		okItem.setDefaultCommand(_CmdForward);
		okItem.setItemCommandListener(this);

		backItem = new StringItem("", Locale.get(56),
				StyleSheet.mainmenubuttonStyle);
		backItem.setDefaultCommand(_CmdBack);
		backItem.setItemCommandListener(this);
		addCommand(_CmdBack);
		append(backItem);

		setCommandListener(this);

	}

	public void commandAction(Command command, Displayable displayable) {
		// The displayable check restricts the handler to events raised on this form.
		if ((displayable == this) && (command == _CmdBack)) {
			Main.instance.setScreen(new SubMenuScreen());
		}
	}

	public void commandAction(Command c, Item item) {

		// The button path switches screens through Display directly, unlike the soft-key path,
		// which uses Main.instance.setScreen.
		if (item == backItem) {
			Display.getDisplay(Main.instance).setCurrent(new SubMenuScreen());
		}

	}

}
