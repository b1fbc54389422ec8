// Stand-in for the framework class: a line of one colour and width along the bottom of the area.
package de.belrovo.polish.ui.borders;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.ui.Border;

public class BottomBorder extends Border {
	private final int color;

	public BottomBorder(int color, int width) {
		super(0, 0, width, 0);
		this.color = color;
	}

	public void paint(int x, int y, int width, int height, Graphics g) {
		g.setColor(color);
		g.fillRect(x, y + height - borderWidthBottom, width, borderWidthBottom);
	}
}
