/*
 * Starts the app and records the class name of each distinct screen until the main menu appears or
 * App.TIMEOUT_MILLIS runs out. It then checks that sequence, the main menu text and two entries of
 * the loaded question set.
 */
package de.lanvalix.brokenheart;

import static org.junit.Assert.assertEquals;

import de.belrovo.polish.ui.Displayable;
import de.lanvalix.testyourself.screens.MainMenuScreen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startGoesThroughLogoAndSplashToTheMainMenu() {
		App app = new App();
		List<String> shown = new ArrayList<>();
		Displayable last = null;
		long end = System.currentTimeMillis() + App.TIMEOUT_MILLIS;
		// Reaching the timeout does not fail here; the list comparison below reports how far the
		// app got.
		while (!(last instanceof MainMenuScreen) && System.currentTimeMillis() < end) {
			// A null first screen equals the initial last, so nothing is added until a real screen
			// shows, and only changes are listed.
			if (app.current() != last) {
				last = app.current();
				shown.add(last.getClass().getSimpleName());
			}
			app.pause(20);
		}
		assertEquals(List.of("VcbLogoScreen", "SplashScreen", "MainMenuScreen"), shown);
		assertEquals("Broken Heart\n> Start test\n  Menu\n  Quit", app.screenText());
		assertEquals("How often do you still think about your ex?", Main.instance.questions.myFragenSet[0].frage[0].Frage);
		assertEquals(3, Main.instance.questions.myFragenSet[0].frage[8].Wert3);
	}
}
