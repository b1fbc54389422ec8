// Stand-in for the framework class: draws on a plain Java image through Graphics2D.
package de.belrovo.polish.android.lcdui;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	private final Graphics2D g;

	public Graphics(BufferedImage target) {
		g = target.createGraphics();
		g.setClip(0, 0, target.getWidth(), target.getHeight());
	}

	public void setColor(int rgb) {
		g.setColor(new java.awt.Color(rgb & 0xFFFFFF));
	}

	public void fillRect(int x, int y, int width, int height) {
		g.fillRect(x, y, width, height);
	}

	public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		g.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
	}

	public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		g.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
	}

	public void drawImage(Image image, int x, int y, int anchor) {
		drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), 0, x, y, anchor);
	}

	/** Copies a region of the image; only transform 0 (none) is drawn. */
	public void drawRegion(Image src, int xSrc, int ySrc, int width, int height, int transform, int x, int y,
			int anchor) {
		if (width <= 0 || height <= 0) {
			return;
		}
		// Anchors are not checked here: BASELINE on an image is taken as TOP, where the framework
		// class throws IllegalArgumentException. HCENTER wins over RIGHT and VCENTER over BOTTOM.
		x = alignX(x, width, anchor);
		y = alignY(y, height, anchor);
		// The transform argument is never read, so a mirrored or rotated region is drawn unturned,
		// unlike the framework class.
		g.drawImage(src.image, x, y, x + width, y + height, xSrc, ySrc, xSrc + width, ySrc + height, null);
	}

	/** Without processAlpha every pixel is drawn opaque. */
	public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height,
			boolean processAlpha) {
		BufferedImage pixels = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		for (int row = 0; row < height; row++) {
			for (int col = 0; col < width; col++) {
				int argb = rgbData[offset + row * scanlength + col];
				pixels.setRGB(col, row, processAlpha ? argb : argb | 0xFF000000);
			}
		}
		g.drawImage(pixels, x, y, null);
	}

	public void drawString(String str, int x, int y, int anchor) {
		java.awt.FontMetrics metrics = g.getFontMetrics();
		x = alignX(x, metrics.stringWidth(str), anchor);
		if ((anchor & BASELINE) == 0) {
			y = alignY(y, metrics.getHeight(), anchor) + metrics.getAscent();
		}
		g.drawString(str, x, y);
	}

	public int stringWidth(String str) {
		return g.getFontMetrics().stringWidth(str);
	}

	public int getFontHeight() {
		return g.getFontMetrics().getHeight();
	}

	public void clipRect(int x, int y, int width, int height) {
		g.clipRect(x, y, width, height);
	}

	public void setClip(int x, int y, int width, int height) {
		g.setClip(x, y, width, height);
	}

	public int getClipWidth() {
		Rectangle clip = g.getClipBounds();
		return clip.width;
	}

	public int getClipHeight() {
		Rectangle clip = g.getClipBounds();
		return clip.height;
	}

	private static int alignX(int x, int width, int anchor) {
		if ((anchor & HCENTER) != 0) {
			return x - width / 2;
		}
		return (anchor & RIGHT) != 0 ? x - width : x;
	}

	private static int alignY(int y, int height, int anchor) {
		if ((anchor & VCENTER) != 0) {
			return y - height / 2;
		}
		return (anchor & BOTTOM) != 0 ? y - height : y;
	}
}
