/*
 * Drives the logo and splash screens under Robolectric and checks both what they paint and when
 * they call their listener. Painting is checked by reading single pixels back from each
 * Displayable's image. Each test first builds a fresh App and then takes the Display of
 * Main.instance, so the App has to come first. Time is advanced with app.pause. Input goes either
 * through app.key and app.tap or straight to a screen's own keyPressed and notify methods.
 */
package de.lanvalix.global.ui;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.belrovo.polish.ui.Display;
import de.belrovo.polish.ui.Displayable;
import de.lanvalix.brokenheart.App;
import de.lanvalix.brokenheart.Main;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The logo and splash screens on the bridge's screen, 320 x 470 unless configured. */
@RunWith(RobolectricTestRunner.class)
public class LogoAndSplashTest {
	/**
	 * Opaque ARGB values as getRGB returns them: GRAY marks image pixels, WHITE the default
	 * background, GREEN the background colour passed to a constructor.
	 */
	private static final int WHITE = 0xFFFFFFFF;
	private static final int GRAY = 0xFF808080;
	private static final int GREEN = 0xFF00FF00;

	private App app;
	private Display display;

	@Before
	public void startApp() {
		app = new App();
		display = Display.getDisplay(Main.instance);
	}

	/**
	 * Reads one pixel of what the screen last painted, as opaque ARGB.
	 */
	private static int pixel(Displayable screen, int x, int y) {
		return screen._image().getRGB(x, y);
	}

	@Test
	public void animatedLogoOpensBlindsOnWhiteAndAKeyInTheHoldSkips() {
		AtomicInteger done = new AtomicInteger();
		// The listener counts its calls and shows a splash, so the waitFor(SplashScreen) below
		// shows that the logo has ended.
		AnimatedLogoScreen logo = new AnimatedLogoScreen(() -> {
			done.incrementAndGet();
			display.setCurrent(new SplashScreen(() -> { }));
		});
		long shown = System.currentTimeMillis();
		display.setCurrent(logo);
		// At 900 ms the logo is in its hold, with the blinds fully open.
		app.pause(900);
		// /fms.png, 120 x 95, stands centred from 100, 187: each band fully open in the hold.
		assertEquals(WHITE, pixel(logo, 99, 235));
		// Centring gives (320 - 120) / 2 = 100 and (470 - 95) / 2 = 187, so the last image pixel
		// is 219, 281, which is 187 + 94; column 99, just left of the image, stays white.
		assertEquals(GRAY, pixel(logo, 100, 187));
		assertEquals(GRAY, pixel(logo, 219, 187 + 94));
		// A key during the hold skips the rest of it, so the splash comes well inside the 2.5 s
		// bound and the listener has run just once.
		app.key(KEYCODE_DPAD_CENTER).waitFor(SplashScreen.class);
		assertTrue(System.currentTimeMillis() - shown < 2500);
		assertEquals(1, done.get());
	}

	@Test
	public void logoScreensTellTheirListenerOnceWhenTheBlindsHaveClosed() {
		// Listeners that show nothing new yet, so both screens go on painting.
		AtomicInteger animatedDone = new AtomicInteger();
		AtomicInteger vcbDone = new AtomicInteger();
		// Neither listener replaces the current screen, so each screen is driven by calling
		// showNotify, keyPressed and hideNotify directly.
		AnimatedLogoScreen animated = new AnimatedLogoScreen(animatedDone::incrementAndGet);
		VcbLogoScreen vcb = new VcbLogoScreen(vcbDone::incrementAndGet);
		animated.showNotify();
		vcb.showNotify();
		// Pause into the hold, skip with key code 0, then allow 1200 ms for the blinds to close; a
		// count of one shows that the skip and the closing together reach the listener only once.
		app.pause(900);
		animated.keyPressed(0);
		vcb.keyPressed(0);
		app.pause(1200);
		// hideNotify after the blinds have closed must not call the listener a second time.
		animated.hideNotify();
		vcb.hideNotify();
		assertEquals(1, animatedDone.get());
		assertEquals(1, vcbDone.get());
	}

	@Test
	public void splashConstructorsSetColourAndCentringOnAPortraitScreen() {
		SplashScreen plain = new SplashScreen(() -> { });
		display.setCurrent(plain);
		// /ssc-p.png is 240 x 320.
		assertEquals(GRAY, pixel(plain, 239, 319));
		// Without centring the image is drawn from 0, 0 and ends at 239, 319; the pixels just
		// right of it and just below it are the white background.
		assertEquals(WHITE, pixel(plain, 240, 0));
		assertEquals(WHITE, pixel(plain, 0, 320));
		// The second argument, 0x00FF00, replaces white as the background; 300, 400 lies outside
		// the image.
		SplashScreen coloured = new SplashScreen(() -> { }, 0x00FF00);
		display.setCurrent(coloured);
		assertEquals(GREEN, pixel(coloured, 300, 400));
		// The third argument centres the image: (320 - 240) / 2 = 40 and (470 - 320) / 2 = 75, so
		// it spans 40..279 by 75..394, and 39 and 280 fall on the background.
		SplashScreen centred = new SplashScreen(() -> { }, 0x00FF00, true);
		display.setCurrent(centred);
		assertEquals(GREEN, pixel(centred, 39, 100));
		assertEquals(GRAY, pixel(centred, 40, 75));
		assertEquals(GRAY, pixel(centred, 279, 394));
		assertEquals(GREEN, pixel(centred, 280, 395));
	}

	/**
	 * The land qualifier gives Robolectric a landscape screen, so the splash takes /ssc-l.png;
	 * drawn from 0, 0, that image ends at 319, 239.
	 */
	@Test
	@Config(qualifiers = "land")
	public void splashTakesTheLandscapeImageOnALandscapeScreen() {
		SplashScreen splash = new SplashScreen(() -> { });
		display.setCurrent(splash);
		// /ssc-l.png is 320 x 240.
		assertEquals(GRAY, pixel(splash, 319, 239));
		assertEquals(WHITE, pixel(splash, 320, 0));
		assertEquals(WHITE, pixel(splash, 0, 240));
	}

	/**
	 * A 400 by 400 dp screen is neither portrait nor landscape, so the splash uses the generic
	 * image.
	 */
	@Test
	@Config(qualifiers = "w400dp-h400dp")
	public void splashTakesTheGenericImageOnASquareScreen() {
		SplashScreen splash = new SplashScreen(() -> { });
		display.setCurrent(splash);
		// /ssc.png is 240 x 240.
		assertEquals(GRAY, pixel(splash, 239, 239));
		assertEquals(WHITE, pixel(splash, 240, 0));
		assertEquals(WHITE, pixel(splash, 0, 240));
	}

	@Test
	public void splashEndsOnceByKeyOrTapElseByItsTimer() {
		AtomicInteger byKey = new AtomicInteger();
		AtomicInteger byTap = new AtomicInteger();
		AtomicInteger byTimer = new AtomicInteger();
		// Each of the first two splashes is shown before its input arrives, so the key and the tap
		// reach it; the third is only constructed, never shown, and must still end by its timer.
		display.setCurrent(new SplashScreen(byKey::incrementAndGet));
		app.key(KEYCODE_DPAD_CENTER);
		display.setCurrent(new SplashScreen(byTap::incrementAndGet));
		app.tap(10, 10);
		new SplashScreen(byTimer::incrementAndGet);
		assertEquals(1, byKey.get());
		assertEquals(1, byTap.get());
		assertEquals(0, byTimer.get());
		// After 5.4 s the third splash's timer has fired, while the first two, already ended by
		// input, are not called again.
		app.pause(5400);
		assertEquals(1, byKey.get());
		assertEquals(1, byTap.get());
		assertEquals(1, byTimer.get());
	}
}
