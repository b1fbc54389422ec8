/*
 * Walks the app through MainActivity under Robolectric using key presses, soft-key menu items and
 * taps, and checks each screen by its class and its text. App.atMainMenu gives a started app on
 * the main menu. Every step waits for the expected screen class before sending more keys, so a
 * wrong turn fails at that wait. The paths rely on the main menu order Start test, Menu, Quit and
 * the submenu order Help, Language, About, Back.
 */
package de.lanvalix.testyourself.screens;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.lanvalix.brokenheart.App;
import de.lanvalix.brokenheart.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Menus, help, about and the whole test, by keys, soft keys and taps through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void menuLeadsToHelpAndBackReturns() {
		App app = App.atMainMenu();
		// Menu is the second main entry and Help the first submenu entry; each Back climbs one
		// screen.
		app.keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER).waitFor(SubMenuScreen.class);
		app.key(KEYCODE_DPAD_CENTER).waitFor(HelpScreen.class);
		assertTrue(app.screenText().contains("answer nine questions"));
		app.key(KEYCODE_BACK).waitFor(SubMenuScreen.class);
		app.key(KEYCODE_BACK).waitFor(MainMenuScreen.class);
	}

	@Test
	public void aboutShowsTheDescriptorsVersion() {
		App app = App.atMainMenu();
		// Two downs in the submenu reach About, its third entry; select there leads back to the
		// submenu.
		app.keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
		app.waitFor(AboutScreen.class);
		assertTrue(app.screenText().startsWith("About\n  Broken Heart\n  Version: 1.0.0\n  Developer\n"));
		app.key(KEYCODE_DPAD_CENTER).waitFor(SubMenuScreen.class);
	}

	@Test
	public void wholeTestEndsOnTheBandOfTheChosenAnswers() {
		App app = App.atMainMenu();
		// Down then select on the gender screen picks the second image, which is sex 2; this is
		// why the result speaks of a brave girl.
		app.key(KEYCODE_DPAD_CENTER).waitFor(SelectGenderScreen.class);
		app.keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER).waitFor(SelectNameScreen.class);
		app.type("Kim").keys(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
		// For each of nine questions, numbered from 1 in the heading: select opens the answers,
		// two downs reach the third answer, and select confirms it.
		for (int question = 1; question <= 9; question++) {
			app.waitFor(QuestionScreen.class);
			assertTrue(app.screenText().contains("Question " + question + " of 9"));
			// The last answer of each, 3 points: 27 lies in the third band.
			app.keys(KEYCODE_DPAD_CENTER, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
		}
		app.waitFor(AuswertungsScreen.class);
		// The result text carries the typed name and the wording chosen by sex 2, and the name is
		// kept in Savings.
		assertTrue(app.screenText().contains("Oh Kim, your heart is still aching."));
		assertTrue(app.screenText().contains("spoil you, brave girl: it will"));
		assertEquals("Kim", Main.instance.savings.name);
		app.key(KEYCODE_DPAD_CENTER).waitFor(MainMenuScreen.class);
	}

	@Test
	public void backGoesFromQuestionToTheAnswersBeforeIt() {
		App app = App.atMainMenu();
		// Start test, select the first gender, then move down past the name field and confirm to
		// reach question 1.
		app.keys(KEYCODE_DPAD_CENTER, KEYCODE_DPAD_CENTER, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER);
		app.waitFor(QuestionScreen.class);
		app.key(KEYCODE_DPAD_CENTER).waitFor(AnswerScreen.class);
		// Back from the answer list returns to the same question.
		app.key(KEYCODE_BACK).waitFor(QuestionScreen.class);
		assertTrue(app.screenText().contains("Question 1 of 9"));
		// Two selects open the answers and pick the focused first one, which moves on to question
		// 2.
		app.keys(KEYCODE_DPAD_CENTER, KEYCODE_DPAD_CENTER).waitFor(QuestionScreen.class);
		assertTrue(app.screenText().contains("Question 2 of 9"));
		// Back from question 2 reopens the answers of question 1, then question 1 itself, then the
		// main menu.
		app.key(KEYCODE_BACK).waitFor(AnswerScreen.class);
		assertTrue(app.screenText().contains("Hardly ever"));
		app.key(KEYCODE_BACK).waitFor(QuestionScreen.class);
		app.key(KEYCODE_BACK).waitFor(MainMenuScreen.class);
	}

	@Test
	public void genderSoftKeyPicksTheFocusedImageAndBackReturns() {
		App app = App.atMainMenu();
		app.key(KEYCODE_DPAD_CENTER).waitFor(SelectGenderScreen.class);
		// Down focuses the female image and the Select soft key picks it, giving sex 2; on a later
		// visit the focus starts back on the first image, giving sex 1.
		app.key(KEYCODE_DPAD_DOWN).menu("Select").waitFor(SelectNameScreen.class);
		assertEquals(2, Main.instance.savings.sex);
		app.key(KEYCODE_BACK).waitFor(MainMenuScreen.class);
		app.key(KEYCODE_DPAD_CENTER).waitFor(SelectGenderScreen.class);
		app.menu("Select").waitFor(SelectNameScreen.class);
		assertEquals(1, Main.instance.savings.sex);
	}

	@Test
	public void tapOnAButtonSendsItsCommand() {
		App app = App.atMainMenu();
		app.key(KEYCODE_DPAD_CENTER).waitFor(SelectGenderScreen.class);
		// Below the empty title and the prompt come the male image (64 high), then the female one.
		app.tap(20, 140).waitFor(SelectNameScreen.class);
		// The tap sets sex 2 without the focus being moved first.
		assertEquals(2, Main.instance.savings.sex);
	}
}
