/*
 * Shows a static information form whose back soft key and on-screen button both return to
 * SubMenuScreen. The constructor appends localized texts, an optional version line, a logo and the
 * button, then registers itself as listener for form commands and for the button's item command.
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
import de.lanvalix.global.gfx.SimpleImageLoader;

public class AboutScreen extends Form implements CommandListener,	ItemCommandListener {

	Command _CmdBack = new Command(Locale.get(56), Command.BACK, 10);
	private final StringItem okItem;

	public AboutScreen(String version) {

		super(Locale.get(105), StyleSheet.aboutscreenStyle);

		append(Locale.get(0), StyleSheet.textbigStyle);

		// A null version leaves the version line out; every other item is appended regardless.
		if (version != null) {
			append("Version: " + version, StyleSheet.textsmallStyle);
		}

		append("Developer", StyleSheet.textmediumStyle);

		append(SimpleImageLoader.load("/vcbLogo.png"), StyleSheet.logoStyle);

		append(Locale.get(1), StyleSheet.textsmallStyle);
		
		okItem = new StringItem("", Locale.get(56), StyleSheet.mainmenubuttonStyle);
		// The button reuses _CmdBack as its default command, so selecting it reaches
		// commandAction(Command, Item) below.
		okItem.setDefaultCommand(_CmdBack);
		okItem.setItemCommandListener(this);
		append(okItem);

		 addCommand(_CmdBack);
		 setCommandListener(this);

	}

	public void commandAction(Command command, Displayable displayable) {
		if ((displayable == this) && (command == _CmdBack)) {
			Main.instance.setScreen(new SubMenuScreen());
		}
	}

	public void commandAction(Command c, Item item) {
		if (item == okItem) {
			Main.instance.setScreen(new SubMenuScreen());
		}

	}

}
