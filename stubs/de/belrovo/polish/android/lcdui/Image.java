// Stand-in for the framework class: an image held as plain Java ARGB pixels.
package de.belrovo.polish.android.lcdui;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class Image {
	final BufferedImage image;

	private Image(BufferedImage image) {
		this.image = image;
	}

	/** Loads a PNG from the class path. */
	public static Image createImage(String name) throws IOException {
		InputStream in = Image.class.getResourceAsStream(name);
		if (in == null) {
			throw new IOException("resource not found: " + name);
		}
		BufferedImage read;
		try {
			read = ImageIO.read(in);
		} finally {
			in.close();
		}
		if (read == null) {
			throw new IOException("not an image: " + name);
		}
		BufferedImage argb = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
		argb.createGraphics().drawImage(read, 0, 0, null);
		return new Image(argb);
	}

	/** Without processAlpha every pixel is opaque. */
	public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
		BufferedImage argb = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		for (int i = 0; i < width * height; i++) {
			argb.setRGB(i % width, i / width, processAlpha ? rgb[i] : rgb[i] | 0xFF000000);
		}
		return new Image(argb);
	}

	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height) {
		image.getRGB(x, y, width, height, rgbData, offset, scanlength);
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}
}
