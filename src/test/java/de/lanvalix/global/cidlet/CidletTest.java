/*
 * Tests Cidlet through Main.instance, which only exists once new App() has started the activity.
 * The tests cover saving and loading app data, reading the version from the descriptor or an
 * override, showing a screen and keeping the screen on.
 */
package de.lanvalix.global.cidlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import de.lanvalix.brokenheart.App;
import de.lanvalix.brokenheart.Main;
import de.lanvalix.global.ui.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CidletTest {

	@Test
	public void appDataRoundTripsThroughStorage() {
		new App();
		Cidlet cidlet = Main.instance;
		// With nothing saved, the load gives null; a second save replaces the first rather than
		// adding to it.
		assertNull(cidlet.loadAppData());
		assertTrue(cidlet.saveAppData("first"));
		assertTrue(cidlet.saveAppData("second"));
		assertEquals("second", cidlet.loadAppData());
	}

	@Test
	public void versionComesFromTheDescriptorAndBlankCountsAsMissing() {
		assertEquals("1.0.0", new Cidlet().getMidletVersion());
		// A blank MIDlet-Version system property takes precedence over the descriptor and is read
		// as missing; it is cleared afterwards so other tests see the descriptor value again.
		System.setProperty("MIDlet-Version", " ");
		try {
			assertNull(new Cidlet().getMidletVersion());
		} finally {
			System.clearProperty("MIDlet-Version");
		}
	}

	@Test
	public void setScreenShowsItAndBacklightKeepsTheScreenOn() {
		App app = new App();
		SplashScreen splash = new SplashScreen(() -> { });
		Main.instance.setScreen(splash);
		assertSame(splash, Main.instance.getDisplay().getCurrent());
		Main.instance.backlightOn();
		// pause(0) only idles the looper, so the window-flag change posted by backlightOn is
		// applied before the check.
		app.pause(0);
		assertTrue((app.activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}
}
