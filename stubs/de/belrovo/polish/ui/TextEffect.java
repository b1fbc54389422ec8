// Stand-in for the framework class: the base of text effects; it draws the text as it is and holds
// no state of its own to write or read.
package de.belrovo.polish.ui;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.io.Externalizable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class TextEffect implements Externalizable {
	protected Style style;

	public void setStyle(Style style) {
		this.style = style;
	}

	public void drawString(String text, int color, int x, int y, int anchor, Graphics g) {
		g.setColor(color);
		g.drawString(text, x, y, anchor);
	}

	/** Gives true when the effect changed and wants a repaint. */
	public boolean animate() {
		return false;
	}

	public void write(DataOutputStream out) throws IOException {
	}

	public void read(DataInputStream in) throws IOException {
	}
}
