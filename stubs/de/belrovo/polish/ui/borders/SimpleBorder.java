// Stand-in for the framework class: a line of one colour and width around the area, inside it.
package de.belrovo.polish.ui.borders;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.ui.Border;

public class SimpleBorder extends Border {
	private final int color;

	public SimpleBorder(int color, int width) {
		super(width, width, width, width);
		this.color = color;
	}

	public void paint(int x, int y, int width, int height, Graphics g) {
		g.setColor(color);
		g.fillRect(x, y, width, borderWidthTop);
		g.fillRect(x, y + height - borderWidthBottom, width, borderWidthBottom);
		g.fillRect(x, y, borderWidthLeft, height);
		g.fillRect(x + width - borderWidthRight, y, borderWidthRight, height);
	}
}
