// Stand-in for the framework class: a displayable that paints itself; the bridge passes keys and
// taps on.
package de.belrovo.polish.ui;

import de.belrovo.polish.android.lcdui.Graphics;

public abstract class Canvas extends Displayable {
	public static final int UP = 1;
	public static final int LEFT = 2;
	public static final int RIGHT = 5;
	public static final int DOWN = 6;
	public static final int FIRE = 8;

	/** The key codes the bridge gives for the D-pad. */
	public static final int KEY_UP = -1;
	public static final int KEY_DOWN = -2;
	public static final int KEY_LEFT = -3;
	public static final int KEY_RIGHT = -4;
	public static final int KEY_FIRE = -5;

	private volatile boolean repaintRequested;

	/** The stand-in always shows a canvas on the whole screen. */
	public void setFullScreenMode(boolean mode) {
	}

	/**
	 * Only marks the canvas: nothing paints it until serviceRepaints or Display.setCurrent runs,
	 * unlike the framework class, whose repaint gets paint called later without further calls.
	 */
	public void repaint() {
		repaintRequested = true;
	}

	/** Paints a requested repaint now. */
	public void serviceRepaints() {
		if (repaintRequested) {
			repaintRequested = false;
			render();
		}
	}

	public int getGameAction(int keyCode) {
		return gameAction(keyCode);
	}

	static int gameAction(int keyCode) {
		switch (keyCode) {
		case KEY_UP:
			return UP;
		case KEY_DOWN:
			return DOWN;
		case KEY_LEFT:
			return LEFT;
		case KEY_RIGHT:
			return RIGHT;
		case KEY_FIRE:
			return FIRE;
		default:
			return 0;
		}
	}

	protected abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	void paintScreen(Graphics g) {
		paint(g);
	}

	public String _describe() {
		return "";
	}

	public void _keyPressed(int keyCode) {
		keyPressed(keyCode);
	}

	public void _keyReleased(int keyCode) {
		keyReleased(keyCode);
	}

	public void _pointerPressed(int x, int y) {
		pointerPressed(x, y);
	}

	public void _pointerReleased(int x, int y) {
		pointerReleased(x, y);
	}
}
