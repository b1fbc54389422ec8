/*
 * Starts the app under Robolectric with different system locales and checks which language it
 * starts in. It then walks the menu to the language screen and checks that choosing a language
 * changes both the menu texts and the question texts, and that the choice is stored in Savings.
 * The key paths depend on the menu orders shown in the asserted screen texts.
 */
package de.lanvalix.testyourself.screens;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.belrovo.polish.util.Locale;
import de.lanvalix.brokenheart.App;
import de.lanvalix.brokenheart.Main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The language chosen at the first start, and the language screen. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

	/** As in a new process, the translations start out English. */
	@Before
	public void freshTranslations() throws Exception {
		// Translations are static state, so a German or French load in one test would carry into
		// the next without this reload.
		Locale.loadTranslations("/en.loc");
	}

	/**
	 * With a German system locale the first start loads German menus and German questions.
	 */
	@Test
	@Config(qualifiers = "de-rDE")
	public void startsInTheSystemLanguage() {
		App app = App.atMainMenu();
		assertEquals("Broken Heart\n> Test starten\n  Menü\n  Beenden", app.screenText());
		assertEquals("Wie oft denkst du noch an deine Ex-Liebe?", Main.instance.questions.myFragenSet[0].frage[0].Frage);
	}

	/**
	 * Japanese has no translation file, so the start falls back to English.
	 */
	@Test
	@Config(qualifiers = "ja-rJP")
	public void startsInEnglishWithoutAFileForTheSystemLanguage() {
		App app = App.atMainMenu();
		assertEquals("Broken Heart\n> Start test\n  Menu\n  Quit", app.screenText());
	}

	@Test
	public void choosingALanguageSwitchesTextsAndQuestionsAndIsStored() {
		App app = App.atMainMenu();
		// Down and select opens Menu; down and select again picks its second entry, Language.
		app.keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
		app.waitFor(LanguageScreen.class);
		assertEquals("Language\n> English\n  Français\n  Italiano\n  Deutsch\n  Español", app.screenText());
		// Français is second in the list; choosing it returns to the submenu, now in French, and
		// stores fr.
		app.keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER).waitFor(SubMenuScreen.class);
		assertEquals("Menu\n> Aide\n  Langue\n  À propos\n  Retour", app.screenText());
		assertEquals("fr", Main.instance.savings.appLanguage);
		assertEquals("Comment dors-tu en ce moment ?", Main.instance.questions.myFragenSet[0].frage[2].Frage);
		// Reopening the language screen shows the cursor on the stored language.
		app.keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER).waitFor(LanguageScreen.class);
		assertTrue(app.screenText().contains("> Français"));
	}
}
