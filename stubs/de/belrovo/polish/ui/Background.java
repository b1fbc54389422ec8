// Stand-in for the framework class: the base of backgrounds; it holds no state of its own to
// write or read.
package de.belrovo.polish.ui;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.io.Externalizable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class Background implements Externalizable {

	public abstract void paint(int x, int y, int width, int height, Graphics g);

	/** Gives true when the background changed and wants a repaint. */
	public boolean animate() {
		return false;
	}

	public void releaseResources() {
	}

	public void showNotify() {
	}

	public void hideNotify() {
	}

	public void write(DataOutputStream out) throws IOException {
	}

	public void read(DataInputStream in) throws IOException {
	}
}
