// Stand-in for the framework class: fills the area as a rectangle with round corners.
package de.belrovo.polish.ui.backgrounds;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.ui.Background;

public class RoundRectBackground extends Background {
	private final int color;
	private final int arcWidth;
	private final int arcHeight;

	public RoundRectBackground(int color, int arcWidth, int arcHeight) {
		this.color = color;
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
	}

	public void paint(int x, int y, int width, int height, Graphics g) {
		g.setColor(color);
		g.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
	}
}
