/*
 * Under a normal test run it is skipped by an assumption. With the keys property set, it waits
 * with no timeout for the app to reach the main menu by itself, then plays each step and prints
 * the screen 300 ms later.
 */
package de.lanvalix.brokenheart;

import static org.junit.Assume.assumeTrue;

import de.belrovo.polish.ui.Displayable;
import de.lanvalix.testyourself.screens.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start command (see README): runs MainActivity, prints each screen until the main menu,
 * then presses the keys given in -Dkeys and prints the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() {
		String keys = System.getProperty("keys");
		// assumeTrue marks the test as skipped, not failed, when the property is absent.
		assumeTrue("start command only", keys != null);
		App app = new App();
		Displayable shown = null;
		// Presses no keys and has no timeout, so it ends only when the app reaches the main menu
		// on its own; each new screen is printed once.
		while (!(shown instanceof MainMenuScreen)) {
			if (app.current() != shown) {
				shown = app.current();
				print(app, shown);
			}
			app.pause(20);
		}
		for (String key : keys.trim().split("\\s+")) {
			// A blank property trims and splits to one empty token, which is skipped; steps are
			// also skipped once the activity is finishing.
			if (key.isEmpty() || app.activity.isFinishing()) {
				continue;
			}
			System.out.println(">>> " + key);
			app.play(key);
			app.pause(300);
			print(app, app.current());
		}
		if (app.activity.isFinishing()) {
			System.out.println("== the app has ended");
		}
	}

	private static void print(App app, Displayable screen) {
		// screen is null until the app shows something.
		System.out.println("== " + (screen == null ? "(nothing)" : screen.getClass().getSimpleName()));
		String text = app.screenText();
		if (!text.isEmpty()) {
			System.out.println(text);
		}
	}
}
