// Stand-in for the framework class: fills the area with one colour.
package de.belrovo.polish.ui.backgrounds;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.ui.Background;
import de.belrovo.polish.ui.Color;

public class SimpleBackground extends Background {
	private final int color;

	public SimpleBackground(int color) {
		this.color = color;
	}

	public SimpleBackground(Color color) {
		this(color.getColor());
	}

	public void paint(int x, int y, int width, int height, Graphics g) {
		g.setColor(color);
		g.fillRect(x, y, width, height);
	}
}
