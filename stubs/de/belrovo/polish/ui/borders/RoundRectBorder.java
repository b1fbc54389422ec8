// Stand-in for the framework class: a line with round corners around the area, inside it.
package de.belrovo.polish.ui.borders;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.ui.Border;

public class RoundRectBorder extends Border {
	private final int color;
	private final int arcWidth;
	private final int arcHeight;

	public RoundRectBorder(int color, int width, int arcWidth, int arcHeight) {
		super(width, width, width, width);
		this.color = color;
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
	}

	public void paint(int x, int y, int width, int height, Graphics g) {
		g.setColor(color);
		for (int i = 0; i < borderWidthTop; i++) {
			g.drawRoundRect(x + i, y + i, width - 1 - 2 * i, height - 1 - 2 * i, arcWidth, arcHeight);
		}
	}
}
