// Stand-in for the framework class: fills the area with a colour, then draws the image from
// StyleSheet.getImage at the anchor's place in the area, moved by the offsets.
package de.belrovo.polish.ui.backgrounds;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.lcdui.Image;
import de.belrovo.polish.ui.Background;
import de.belrovo.polish.ui.StyleSheet;

import java.io.IOException;

public class ImageBackground extends Background {
	private final int color;
	private final String url;
	private final int anchor;
	private final int xOffset;
	private final int yOffset;

	public ImageBackground(int color, String url, int anchor, int xOffset, int yOffset) {
		this.color = color;
		this.url = url;
		this.anchor = anchor;
		this.xOffset = xOffset;
		this.yOffset = yOffset;
	}

	public void paint(int x, int y, int width, int height, Graphics g) {
		g.setColor(color);
		g.fillRect(x, y, width, height);
		Image image;
		try {
			image = StyleSheet.getImage(url, this, true);
		} catch (IOException e) {
			return;
		}
		int left = (anchor & Graphics.HCENTER) != 0 ? x + width / 2 : (anchor & Graphics.RIGHT) != 0 ? x + width : x;
		int top = (anchor & Graphics.VCENTER) != 0 ? y + height / 2 : (anchor & Graphics.BOTTOM) != 0 ? y + height : y;
		g.drawImage(image, left + xOffset, top + yOffset, anchor);
	}
}
