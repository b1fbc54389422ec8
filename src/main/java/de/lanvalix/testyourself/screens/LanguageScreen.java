/*
 * Lets the user pick the app language from the codes on Main.instance.language, applies the choice
 * and leaves for SubMenuScreen. One button is built per available code, at the same array index as
 * that code, so an item event maps back to its code by position. Choosing a language sets it,
 * stores it in savings and reinitializes the questions before the screen switch.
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
import de.lanvalix.global.arrays.ObjectArrayTool;

public class LanguageScreen extends Form implements CommandListener, ItemCommandListener {

	private final Command selectCommand = new Command(Locale.get(66), Command.OK, 1);
	private final Command backCommand = new Command(Locale.get(56), Command.BACK, 2);
	private final String[] languages;
	private final StringItem[] languageItem;
	
	public LanguageScreen() {
		super(Locale.get(114), StyleSheet.languagescreenStyle);
		String currentLanguage = Main.instance.language.currentAppLanguage;
		this.languages = Main.instance.language.availableLanguages;
		// languageItem has the same length as languages. commandAction relies on the two arrays
		// lining up index for index.
		this.languageItem = new StringItem[this.languages.length];
		for (int i = 0; i < this.languages.length; i++) {
			this.languageItem[i] = new StringItem(null, Main.instance.language.getLanguageName( this.languages[i]));
			this.languageItem[i].setItemCommandListener( this );
			this.languageItem[i].setDefaultCommand( this.selectCommand );
			this.append( this.languageItem[i], StyleSheet.mainmenubuttonStyle );
			if (this.languages[i].equals(currentLanguage)) {
				// set the focus onto the current language item:
				this.focus( this.languageItem[i] );
			}
		}
		this.addCommand(this.backCommand);
		this.setCommandListener(this);
	}

	public void commandAction( Command c, Displayable d ) {
			if (c == this.backCommand) {
					Display.getDisplay(Main.instance).setCurrent(new SubMenuScreen());
			}
	}

	public void commandAction( Command c, Item item ) {
			// When the returned index is negative, the language stays unchanged, yet the screen
			// still switches.
			int selectedItemIndex = ObjectArrayTool.getIndexOf(this.languageItem, item);
			if (selectedItemIndex >= 0) {
					Main.instance.language.setAppLanguage( this.languages[selectedItemIndex] );
					Main.instance.savings.appLanguage = this.languages[selectedItemIndex];
					// initQuestions is called only after setAppLanguage and the savings update, so
					// it runs with the new language already in place.
					Main.instance.initQuestions();
			}
			Display.getDisplay(Main.instance).setCurrent(new SubMenuScreen());
	}

}
