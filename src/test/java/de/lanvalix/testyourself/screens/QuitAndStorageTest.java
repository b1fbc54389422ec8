/*
 * Drives the app through MainActivity under Robolectric to check what is stored and how the app
 * ends. The first test picks Italiano, a gender and a name, destroys the activity, and starts a
 * new App to see them come back. The quit tests go through QuitScreen, with or without a
 * Basic-Get-More-URL system property. With the property set they reach GetMoreGamesCanvas, where a
 * key or tap either opens the link through an ACTION_VIEW intent or just finishes. Private canvas
 * fields are read by reflection, and noLink clears the property and reloads English after each
 * test, since both would outlive it.
 */
package de.lanvalix.testyourself.screens;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import de.belrovo.polish.ui.Display;
import de.belrovo.polish.util.Locale;
import de.lanvalix.brokenheart.App;
import de.lanvalix.brokenheart.Main;
import de.lanvalix.global.ui.GetMoreGamesCanvas;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Savings across a restart, quitting with and without the get-more-games screen, pause and destroy. */
@RunWith(RobolectricTestRunner.class)
public class QuitAndStorageTest {
	/**
	 * quitWithLink sets this as the Basic-Get-More-URL property, and an opened intent must carry
	 * it unchanged.
	 */
	private static final String LINK = "https://example.org/games";

	@After
	public void noLink() throws Exception {
		System.clearProperty("Basic-Get-More-URL");
		Locale.loadTranslations("/en.loc");
	}

	@Test
	public void nameAndLanguageSurviveARestart() {
		App app = App.atMainMenu();
		// Nothing is stored yet at this point, so loadAppData gives null.
		assertNull(Main.instance.loadAppData());
		app.keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
		app.waitFor(LanguageScreen.class);
		// Two downs from English reach Italiano, the third language in the list.
		app.keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER).waitFor(SubMenuScreen.class);
		app.key(KEYCODE_BACK).waitFor(MainMenuScreen.class);
		// Start test, then down and select on the gender screen picks the second image, which is
		// sex 2.
		app.keys(KEYCODE_DPAD_CENTER, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER).waitFor(SelectNameScreen.class);
		// Type the name, then move down and select to go on to the first question.
		app.type("Kim").keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER).waitFor(QuestionScreen.class);
		// Runs the activity through its whole shutdown before a new App starts from scratch.
		app.controller.pause().stop().destroy();

		App again = App.atMainMenu();
		// The Italian menu and sex 2 come back from storage, and below, the name screen shows the
		// stored Kim in brackets.
		assertEquals("Broken Heart\n> Inizia il test\n  Menu\n  Esci", again.screenText());
		assertEquals(2, Main.instance.savings.sex);
		again.keys(KEYCODE_DPAD_CENTER, KEYCODE_DPAD_CENTER).waitFor(SelectNameScreen.class);
		assertTrue(again.screenText().contains("> [Kim]"));
	}

	@Test
	public void quitYesSavesAndEndsWithoutALink() {
		App app = App.atMainMenu();
		// Two downs reach Quit, the third main entry; select on the quit screen confirms, and with
		// no link set the activity finishes and data has been stored.
		app.keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER).waitFor(QuitScreen.class);
		app.key(KEYCODE_DPAD_CENTER);
		assertTrue(app.activity.isFinishing());
		assertNotNull(Main.instance.loadAppData());
	}

	@Test
	public void quitNoCancelAndBackReturnToTheMenu() {
		App app = App.atMainMenu();
		app.keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER).waitFor(QuitScreen.class);
		// The quit screen is left three ways, by down and select, by the No soft key and by Back;
		// each returns to the main menu and none finishes the activity.
		app.keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER).waitFor(MainMenuScreen.class);
		app.keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER).waitFor(QuitScreen.class);
		app.menu("No").waitFor(MainMenuScreen.class);
		app.keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER).waitFor(QuitScreen.class);
		app.key(KEYCODE_BACK).waitFor(MainMenuScreen.class);
		assertFalse(app.activity.isFinishing());
	}

	/**
	 * Reads a private field by reflection, so the tests can check the canvas's focus and sprite
	 * file from outside.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/**
	 * Sets the link property before quitting, so confirming shows the canvas rather than ending,
	 * and returns that canvas.
	 */
	private static GetMoreGamesCanvas quitWithLink(App app) {
		System.setProperty("Basic-Get-More-URL", LINK);
		app.keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER).waitFor(QuitScreen.class);
		app.key(KEYCODE_DPAD_CENTER);
		return app.waitFor(GetMoreGamesCanvas.class);
	}

	/**
	 * Under the French locale the canvas picks /gmg_fr.png; down moves focus to button 1, left
	 * moves it back to 0, the link button, and select opens the link.
	 */
	@Test
	@Config(qualifiers = "fr-rFR")
	public void withALinkFireOnTheLinkOpensItAndEnds() throws Exception {
		App app = App.atMainMenu();
		GetMoreGamesCanvas games = quitWithLink(app);
		assertEquals("/gmg_fr.png", field(games, "spriteFileName"));
		app.key(KEYCODE_DPAD_DOWN);
		assertEquals(1, field(games, "currentFocus"));
		app.key(android.view.KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(0, field(games, "currentFocus"));
		app.key(KEYCODE_DPAD_CENTER);
		Intent opened = shadowOf(app.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(LINK, opened.getDataString());
		assertTrue(app.activity.isFinishing());
	}

	@Test
	public void withALinkTheOtherButtonEndsWithoutOpeningIt() {
		App app = App.atMainMenu();
		quitWithLink(app);
		// Down moves focus to the second button; selecting it finishes the activity without
		// starting any intent.
		app.keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
		assertNull(shadowOf(app.activity).getNextStartedActivity());
		assertTrue(app.activity.isFinishing());
	}

	@Test
	public void withALinkTapsOnEitherButtonDoTheSame() {
		// The 100 x 50 buttons stand centred on a 320 x 470 screen, the link above the middle.
		App app = App.atMainMenu();
		quitWithLink(app);
		// The screen's middle is 470 / 2 = 235, so y 260 falls below it on the other button and y
		// 200 above it on the link.
		app.tap(160, 260);
		assertNull(shadowOf(app.activity).getNextStartedActivity());
		assertTrue(app.activity.isFinishing());

		// A second App starts from scratch, since the first one has already finished.
		App other = App.atMainMenu();
		quitWithLink(other);
		other.tap(160, 200);
		assertEquals(LINK, shadowOf(other.activity).getNextStartedActivity().getDataString());
		assertTrue(other.activity.isFinishing());
	}

	@Test
	public void aMissingButtonImageEndsTheApp() {
		App app = App.atMainMenu();
		GetMoreGamesCanvas games = quitWithLink(app);
		assertFalse(app.activity.isFinishing());
		// The canvas is showing and the activity has not finished; pointing the canvas at a
		// missing image ends the app within 200 ms and opens nothing.
		games.setSpriteFileName("/missing.png");
		app.pause(200);
		assertTrue(app.activity.isFinishing());
		assertNull(shadowOf(app.activity).getNextStartedActivity());
	}

	@Test
	public void destroyingTheActivityClearsTheDisplay() {
		App app = App.atMainMenu();
		app.controller.pause().stop().destroy();
		assertNull(Display.getDisplay(Main.instance).getCurrent());
		assertTrue(app.activity.isFinishing());
	}
}
