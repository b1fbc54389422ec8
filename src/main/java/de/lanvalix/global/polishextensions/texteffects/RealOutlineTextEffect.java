/*
 * Outlines text by stamping copies in outlineColor at outlineSize pixels around the position, then
 * drawing the text in its own color on top. The color, full flag and size are serialized after the
 * base effect's data, in that order on both sides.
 */
package de.lanvalix.global.polishextensions.texteffects;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.ui.Style;
import de.belrovo.polish.ui.TextEffect;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class RealOutlineTextEffect extends TextEffect {
	public int outlineColor = 0;
	public int outlineSize = 1;
	public boolean outlineFull = false;
	
	public void setStyle(Style style) {
		super.setStyle(style);
	
	}

	public void drawString(String str, int color, int x, int y, int anchor, Graphics g) {
		g.setColor(this.outlineColor);
		// With outlineFull the four diagonal copies join the four straight ones, so eight copies
		// surround the text; e.g. size 1 at (10,10) then also covers (9,9) and (11,11).
		if (this.outlineFull) {
			g.drawString(str, x - this.outlineSize, y - this.outlineSize, anchor);
			g.drawString(str, x + this.outlineSize, y - this.outlineSize, anchor);
			g.drawString(str, x - this.outlineSize, y + this.outlineSize, anchor);
			g.drawString(str, x + this.outlineSize, y + this.outlineSize, anchor);
		}
		g.drawString(str, x, y - this.outlineSize, anchor);
		g.drawString(str, x - this.outlineSize, y, anchor);
		g.drawString(str, x + this.outlineSize, y, anchor);
		g.drawString(str, x, y + this.outlineSize, anchor);
		
		g.setColor(color);
		g.drawString(str, x, y, anchor);
	}

	public void read(DataInputStream in) throws IOException {
		super.read(in);
		this.outlineColor = in.readInt();
		this.outlineFull = in.readBoolean();
		this.outlineSize = in.readInt();
	}

	public void write(DataOutputStream out) throws IOException {
		super.write(out);
		out.writeInt(this.outlineColor);
		out.writeBoolean(this.outlineFull);
		out.writeInt(this.outlineSize);
	}

}
