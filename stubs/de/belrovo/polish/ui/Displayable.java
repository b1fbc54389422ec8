// Stand-in for the framework class: the base of canvases and screens, with their commands and the
// pixels they last painted.
package de.belrovo.polish.ui;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.midlet.MidletBridge;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public abstract class Displayable {
	private final List<Command> commands = new ArrayList<>();
	CommandListener commandListener;
	Display display;
	private BufferedImage screenImage;

	public void addCommand(Command command) {
		if (!commands.contains(command)) {
			commands.add(command);
		}
	}

	public void setCommandListener(CommandListener listener) {
		commandListener = listener;
	}

	/** The bridge's screen size. */
	public int getWidth() {
		return MidletBridge.getInstance().getResources().getDisplayMetrics().widthPixels;
	}

	public int getHeight() {
		return MidletBridge.getInstance().getResources().getDisplayMetrics().heightPixels;
	}

	protected void showNotify() {
	}

	protected void hideNotify() {
	}

	abstract void paintScreen(Graphics g);

	/** Paints into the screen image now. */
	synchronized void render() {
		if (screenImage == null || screenImage.getWidth() != getWidth() || screenImage.getHeight() != getHeight()) {
			screenImage = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
		}
		paintScreen(new Graphics(screenImage));
		if (display != null) {
			display.changed();
		}
	}

	public BufferedImage _image() {
		return screenImage;
	}

	/** The texts on the displayable, one a line. */
	public abstract String _describe();

	public abstract void _keyPressed(int keyCode);

	public abstract void _keyReleased(int keyCode);

	public abstract void _pointerPressed(int x, int y);

	public abstract void _pointerReleased(int x, int y);

	public List<Command> _commands() {
		return commands;
	}

	public void _fire(Command command) {
		if (commandListener != null) {
			commandListener.commandAction(command, this);
		}
	}

	/** The back key fires the BACK command, else the CANCEL one. */
	public void _back() {
		for (int type : new int[] { Command.BACK, Command.CANCEL }) {
			for (Command command : commands) {
				if (command.getCommandType() == type) {
					_fire(command);
					return;
				}
			}
		}
	}
}
