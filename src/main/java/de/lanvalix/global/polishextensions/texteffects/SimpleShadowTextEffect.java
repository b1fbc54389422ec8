/*
 * Draws text with a drop shadow: a copy in shadowColor one pixel right and down, then the text in
 * its own color over it. The shadow color is serialized after the base effect's data.
 */
package de.lanvalix.global.polishextensions.texteffects;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.TextEffect;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SimpleShadowTextEffect extends TextEffect {
	protected int shadowColor;
	
	public void setStyle(Style style) {
		super.setStyle(style);
	}

	public void drawString(String string, int color, int x, int y, int anchor, Graphics g) {
		g.setColor(this.shadowColor);
		g.drawString(string, x + 1, y + 1, anchor);
		g.setColor(color);
		g.drawString(string, x, y, anchor);
	}

	public boolean animate() {
		return super.animate();
	}

	/**
	 * Reads back the single int that write appends.
	 */
	public void read(DataInputStream in) throws IOException {
		super.read(in);
		this.shadowColor = in.readInt();
	}

	public void write(DataOutputStream out) throws IOException {
		super.write(out);
		out.writeInt(this.shadowColor);
	}
}
