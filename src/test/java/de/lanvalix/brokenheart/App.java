/*
 * Drives MainActivity under Robolectric the way a user would and reads back what it shows. Each
 * App builds and sets up one activity, then feeds it key, typed-text, touch and options-menu
 * events, and each of these except type idles the main looper afterwards so that posted work has
 * run before the next check. current reads the Displayable on the Display of Main.instance, and
 * screenText reads the content description of the bridge view. atMainMenu and waitFor poll on
 * wall-clock time with pauses between checks, and play turns one textual step into one of the
 * input calls.
 */
package de.lanvalix.brokenheart;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;

import de.belrovo.polish.ui.Display;
import de.belrovo.polish.ui.Displayable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

/**
 * Runs MainActivity under Robolectric the way a user does: keys, taps and the options menu, and
 * reads back the screen the app shows.
 */
public class App {
	/**
	 * Wall-clock limit in milliseconds for the polling loops here and in StartTest.
	 */
	static final long TIMEOUT_MILLIS = 20000;

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;

	public App() {
		// setup() moves the activity through creation to resumed and visible, so Main.instance and
		// the display exist afterwards.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** Starts the app and skips logo and splash by keys, as a user may. */
	public static App atMainMenu() {
		App app = new App();
		long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
		// Presses the centre key every 100 ms until the main menu is current; on timeout the error
		// names the screen it got stuck on.
		while (!(app.current() instanceof de.lanvalix.testyourself.screens.MainMenuScreen)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no main menu, still on " + app.current());
			}
			app.key(KeyEvent.KEYCODE_DPAD_CENTER);
			app.pause(100);
		}
		return app;
	}

	public Displayable current() {
		// Idles the looper first, so a screen change posted to the main thread is visible before
		// the display is read.
		shadowOf(Looper.getMainLooper()).idle();
		return Display.getDisplay(Main.instance).getCurrent();
	}

	/** Waits until the app shows a screen of the given class. */
	@SuppressWarnings("unchecked")
	public <T> T waitFor(Class<T> screen) {
		long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
		// Polls every 20 ms; the unchecked cast below is safe in practice because isInstance has
		// just held for that same screen.
		while (!screen.isInstance(current())) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("still on " + current() + ", not " + screen.getSimpleName());
			}
			pause(20);
		}
		return (T) current();
	}

	public void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Restores the interrupt flag instead of dropping it; the looper is idled in either
			// case.
			Thread.currentThread().interrupt();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts on the screen, as the bridge's view describes them. */
	public String screenText() {
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The bridge view is the first child of the first child of the content frame; its content
		// description holds the screen text, and a missing description gives an empty string.
		CharSequence text = ((ViewGroup) content.getChildAt(0)).getChildAt(0).getContentDescription();
		return text == null ? "" : text.toString();
	}

	public App key(int keyCode) {
		// A down event followed by an up event makes one complete press, which is what key
		// handlers that act on release need.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		shadowOf(Looper.getMainLooper()).idle();
		return this;
	}

	public App keys(int... keyCodes) {
		for (int keyCode : keyCodes) {
			key(keyCode);
		}
		return this;
	}

	public App type(String text) {
		// Turns the text into the key events a virtual keyboard would send for it and dispatches
		// them in order.
		for (KeyEvent event : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
			activity.dispatchKeyEvent(event);
		}
		return this;
	}

	/** Chooses the soft key (options menu entry) with the given label. */
	public App menu(String label) {
		// A fresh RoboMenu filled by onPrepareOptionsMenu holds exactly the soft keys on offer
		// right now; the first entry whose title equals label is selected.
		Menu menu = new RoboMenu(activity);
		activity.onPrepareOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			// contentEquals compares against the title's CharSequence without needing it to be a
			// String.
			if (label.contentEquals(item.getTitle())) {
				activity.onOptionsItemSelected(item);
				shadowOf(Looper.getMainLooper()).idle();
				return this;
			}
		}
		throw new AssertionError("no soft key " + label);
	}

	public App tap(int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Both events share the same time and position, so they form a tap at x, y with no
		// movement.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		return this;
	}

	/** Plays a list of key names: Android key names, "MENU:label", "TAP:x,y" or "TYPE:text". */
	public void play(String name) {
		// The prefixes MENU: and TYPE: are five characters long and TAP: is four; "TAP:12,34" taps
		// at 12, 34.
		if (name.startsWith("MENU:")) {
			menu(name.substring(5));
		} else if (name.startsWith("TAP:")) {
			String[] at = name.substring(4).split(",");
			tap(Integer.parseInt(at[0]), Integer.parseInt(at[1]));
		} else if (name.startsWith("TYPE:")) {
			type(name.substring(5));
		} else {
			// Any other name is an Android key name without its prefix, for example DPAD_CENTER
			// becomes KEYCODE_DPAD_CENTER. A name that is not recognised maps to KEYCODE_UNKNOWN
			// and is rejected.
			int keyCode = KeyEvent.keyCodeFromString("KEYCODE_" + name);
			if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
				throw new IllegalArgumentException("unknown key " + name);
			}
			key(keyCode);
		}
	}
}
