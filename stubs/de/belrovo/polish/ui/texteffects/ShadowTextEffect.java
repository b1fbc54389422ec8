// Stand-in for the framework class: draws a black copy of the text one pixel down and to the
// right, then the text over it.
package de.belrovo.polish.ui.texteffects;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.ui.TextEffect;

public class ShadowTextEffect extends TextEffect {
	private static final int SHADOW_COLOR = 0x000000;

	public void drawString(String text, int color, int x, int y, int anchor, Graphics g) {
		g.setColor(SHADOW_COLOR);
		g.drawString(text, x + 1, y + 1, anchor);
		super.drawString(text, color, x, y, anchor, g);
	}
}
