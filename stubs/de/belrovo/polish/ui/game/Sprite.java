// Stand-in for the framework class: frames cut from an image left to right, then row by row; paints
// the current frame at its position.
package de.belrovo.polish.ui.game;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.lcdui.Image;

/**
 * Paints the current frame at its position; unlike the MIDP Sprite, it has no frame sequence,
 * transform or visibility flag.
 */
public class Sprite {
	private final Image image;
	private final int frameWidth;
	private final int frameHeight;
	private int frame;
	private int x;
	private int y;

	public Sprite(Image image, int frameWidth, int frameHeight) {
		if (frameWidth <= 0 || frameHeight <= 0 || image.getWidth() % frameWidth != 0
				|| image.getHeight() % frameHeight != 0) {
			throw new IllegalArgumentException("the image is no whole number of frames");
		}
		this.image = image;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
	}

	public void setFrame(int frame) {
		if (frame < 0 || frame >= (image.getWidth() / frameWidth) * (image.getHeight() / frameHeight)) {
			throw new IndexOutOfBoundsException("frame " + frame);
		}
		this.frame = frame;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void paint(Graphics g) {
		int columns = image.getWidth() / frameWidth;
		g.drawRegion(image, (frame % columns) * frameWidth, (frame / columns) * frameHeight, frameWidth,
				frameHeight, 0, x, y, Graphics.TOP | Graphics.LEFT);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return frameWidth;
	}

	public int getHeight() {
		return frameHeight;
	}
}
