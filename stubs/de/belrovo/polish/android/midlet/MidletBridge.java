// Stand-in for the framework class: the Android activity that runs the MIDlet named by the
// descriptor's MIDlet-1 line, shows its current displayable and passes keys, taps and commands on.
package de.belrovo.polish.android.midlet;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import de.belrovo.polish.ui.Canvas;
import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Display;
import de.belrovo.polish.ui.Displayable;

import java.awt.image.BufferedImage;
import java.util.List;

public class MidletBridge extends Activity {
	private static MidletBridge instance;
	private MIDlet midlet;
	private View view;

	public static MidletBridge getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		java.util.Locale locale = getResources().getConfiguration().getLocales().get(0);
		System.setProperty("microedition.locale", locale.getCountry().isEmpty() ? locale.getLanguage()
				: locale.getLanguage() + "-" + locale.getCountry());
		ViewGroup root = (ViewGroup) getLayoutInflater()
				.inflate(getResources().getIdentifier("main", "layout", getPackageName()), null);
		view = new ScreenView(this);
		root.addView(view);
		setContentView(root);
		String midletClass = MIDlet.readDescriptor().get("MIDlet-1").split(",")[2].trim();
		try {
			midlet = (MIDlet) Class.forName(midletClass).getDeclaredConstructor().newInstance();
			midlet.startApp();
		} catch (ReflectiveOperationException | MIDletStateChangeException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Nothing here calls startApp again when the activity comes back, as the framework's
		// bridge does after a pause.
		midlet.pauseApp();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			midlet.destroyApp(true);
		} catch (MIDletStateChangeException e) {
			e.printStackTrace();
		}
	}

	public void backlightOn() {
		runOnUiThread(() -> getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
	}

	/** Called by the display when its current displayable changed or painted. */
	public void screenChanged() {
		view.postInvalidate();
	}

	private Displayable current() {
		return midlet == null ? null : Display.getDisplay(midlet).getCurrent();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		Displayable current = current();
		int keyCode = toMidletKeyCode(event);
		if (current == null || event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
			return super.dispatchKeyEvent(event);
		}
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				current._back();
			}
		} else if (keyCode == 0) {
			return super.dispatchKeyEvent(event);
		} else if (event.getAction() == KeyEvent.ACTION_DOWN) {
			current._keyPressed(keyCode);
		} else if (event.getAction() == KeyEvent.ACTION_UP) {
			current._keyReleased(keyCode);
		}
		return true;
	}

	private static int toMidletKeyCode(KeyEvent event) {
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_DPAD_UP:
			return Canvas.KEY_UP;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return Canvas.KEY_DOWN;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return Canvas.KEY_LEFT;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return Canvas.KEY_RIGHT;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			return Canvas.KEY_FIRE;
		case KeyEvent.KEYCODE_DEL:
			return '\b';
		default:
			return event.getUnicodeChar();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		Displayable current = current();
		if (current == null) {
			return super.dispatchTouchEvent(event);
		}
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			current._pointerPressed((int) event.getX(), (int) event.getY());
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			current._pointerReleased((int) event.getX(), (int) event.getY());
		}
		return true;
	}

	/** The options menu lists the current displayable's commands, each under its index. */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.clear();
		Displayable current = current();
		if (current != null) {
			List<Command> commands = current._commands();
			for (int i = 0; i < commands.size(); i++) {
				menu.add(Menu.NONE, i, i, commands.get(i).getLabel());
			}
		}
		return menu.size() > 0;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Displayable current = current();
		if (current == null || item.getItemId() >= current._commands().size()) {
			return super.onOptionsItemSelected(item);
		}
		current._fire(current._commands().get(item.getItemId()));
		return true;
	}

	/** Draws the current displayable's pixels and describes its texts. */
	private class ScreenView extends View {
		ScreenView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(android.graphics.Canvas canvas) {
			Displayable current = current();
			BufferedImage image = current == null ? null : current._image();
			if (image != null) {
				int width = image.getWidth();
				int height = image.getHeight();
				int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
				canvas.drawBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888), 0, 0, null);
			}
		}

		@Override
		public CharSequence getContentDescription() {
			Displayable current = current();
			return current == null ? null : current._describe();
		}
	}
}
