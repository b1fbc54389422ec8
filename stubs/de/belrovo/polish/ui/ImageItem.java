// Stand-in for the framework class: an item showing an image, or its alternative text without one.
package de.belrovo.polish.ui;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.lcdui.Image;

public class ImageItem extends Item {
	private final Image image;
	private final String altText;

	public ImageItem(String label, Image image, int layout, String altText, Style style) {
		super(layout, style);
		this.image = image;
		this.altText = altText == null ? "" : altText;
	}

	int paintContent(Graphics g, int x, int y, int width) {
		if (image == null) {
			return paintText(g, altText, x, y, width);
		}
		g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
		itemWidth = image.getWidth();
		return image.getHeight();
	}

	String text() {
		return "[image " + altText + "]";
	}
}
