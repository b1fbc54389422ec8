package de.lanvalix.global.gfx;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.lcdui.Image;

public class GFX {

	/**
	 * Fills from the origin with the clip's width and height; the clip's own position is not used.
	 */
	public static void fillBackground(Graphics p_GraGraphics, int p_Color)
	{
		p_GraGraphics.setColor(p_Color);
		p_GraGraphics.fillRect(0, 0, p_GraGraphics.getClipWidth(), p_GraGraphics.getClipHeight());
	}
	/**
	 * Draw Image at the Center of the Screen
	 * @param p_GraGraphics the Graphics Object to draw
	 * @param p_Source The Source Image to draw at Center
	 */
	public static void drawImageCentered(Graphics p_GraGraphics, Image p_Source)
	{
		// Integer division rounds toward zero, e.g. clip 240 and image 101 gives 69. An image
		// larger than the clip gets a negative offset and overhangs evenly.
		int t_PositionX = (p_GraGraphics.getClipWidth() - p_Source.getWidth()) / 2;
		int t_PositionY = (p_GraGraphics.getClipHeight() - p_Source.getHeight()) / 2;
		p_GraGraphics.drawImage(p_Source, t_PositionX, t_PositionY, Graphics.TOP | Graphics.LEFT);
	}
}
