/*
 * Draws text with an engraved look: a copy in topLeftColor one pixel up and left, a copy in
 * bottomRightColor one pixel down and right, then the text in the given color on top. Both colors
 * are stored after the base effect's data.
 */
package de.lanvalix.global.polishextensions.texteffects;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.TextEffect;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EngravedTextEffect extends TextEffect {
	protected int bottomRightColor;
	protected int topLeftColor;

	public void setStyle(Style style) {
		super.setStyle(style);
	}

	public void drawString(String string, int color, int x, int y, int anchor, Graphics g) {
		g.setColor(this.topLeftColor);
		g.drawString(string, x - 1, y - 1, anchor);
		g.setColor(this.bottomRightColor);
		g.drawString(string, x + 1, y + 1, anchor);
		g.setColor(color);
		g.drawString(string, x, y, anchor);
	}

	/**
	 * read takes the two ints in the same order write emits them, bottom-right first.
	 */
	public void read(DataInputStream in) throws IOException {
		super.read(in);
		this.bottomRightColor = in.readInt();
		this.topLeftColor = in.readInt();
	}

	public void write(DataOutputStream out) throws IOException {
		super.write(out);
		out.writeInt(this.bottomRightColor);
		out.writeInt(this.topLeftColor);
	}

}
