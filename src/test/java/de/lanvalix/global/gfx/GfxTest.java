/*
 * Tests the gfx helpers on real ARGB pixels: slicing and composing tiles in ImageLoader, GFX
 * filling and centring against a clip, and the Box, Point and Size value types. pixels reads a
 * whole image row by row into ints, so results can be compared as arrays.
 */
package de.lanvalix.global.gfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.lcdui.Image;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class GfxTest {
	private static final int RED = 0xFFFF0000;
	private static final int GREEN = 0xFF00FF00;
	private static final int BLUE = 0xFF0000FF;
	private static final int YELLOW = 0xFFFFFF00;

	private static int[] pixels(Image image) {
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		image.getRGB(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		return pixels;
	}

	@Test
	public void tilesAreNumberedFromOneAndComposedInOrderWithTheTopLeftPixelAsKey() {
		// /tiles.png: tile 1 is red, green / red, red; tile 2 is white, yellow / blue, white.
		ImageLoader loader = new ImageLoader("/tiles.png", 2, 1);
		// Read plainly, tile 1 keeps its four pixels exactly.
		assertEquals(java.util.Arrays.toString(new int[] { RED, GREEN, RED, RED }),
				java.util.Arrays.toString(pixels(loader.getTile(1, false))));
		// When composed with the key flag, each tile's own top-left pixel becomes transparent in
		// that tile and later tiles lie over earlier ones. For [1, 2], tile 1 keeps only its
		// green, and tile 2 then adds yellow and blue over it. For [2, 1], tile 2 keeps yellow and
		// blue, and tile 1's green then covers the yellow.
		assertEquals(java.util.Arrays.toString(new int[] { 0, YELLOW, BLUE, 0 }),
				java.util.Arrays.toString(pixels(loader.getTile(new int[] { 1, 2 }, true))));
		assertEquals(java.util.Arrays.toString(new int[] { 0, GREEN, BLUE, 0 }),
				java.util.Arrays.toString(pixels(loader.getTile(new int[] { 2, 1 }, true))));
		// A missing sheet gives a null tile rather than an exception.
		assertNull(new ImageLoader("/missing.png", 2, 1).getTile(1, false));
	}

	@Test
	public void fillBackgroundCoversTheClipSizeFromTheOriginAndImagesCentre() throws Exception {
		BufferedImage screen = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
		Graphics g = new Graphics(screen);
		// The fill spans 6 x 6 from the origin, painted only within the clip from 2, 2.
		g.setClip(2, 2, 6, 6);
		// The rectangle spans 0..5 each way, and only its overlap 2..5 with the clip is painted,
		// so (5,5) is blue while (6,6) and (1,1) stay empty. The colour is given as RGB and comes
		// out opaque.
		GFX.fillBackground(g, 0x0000FF);
		g.setClip(0, 0, 10, 10);
		assertEquals(BLUE, screen.getRGB(5, 5));
		assertEquals(0, screen.getRGB(6, 6));
		assertEquals(0, screen.getRGB(1, 1));
		// The 4 x 2 sheet centred on 10 x 10 lands at x 3..6, y 4..5: (3,4) is tile 1's red
		// corner, (5,5) is tile 2's blue, and (7,4) lies past its right edge.
		GFX.drawImageCentered(g, Image.createImage("/tiles.png"));
		assertEquals(RED, screen.getRGB(3, 4));
		assertEquals(BLUE, screen.getRGB(5, 5));
		assertEquals(0, screen.getRGB(7, 4));
	}

	@Test
	public void boxEdgesCountAsInside() {
		// Both edges count as inside: x 10..15 and y 20..25, so (15,25) hits while (16,22) and
		// (12,19) miss.
		Box box = new Box(10, 20, 5, 5);
		assertTrue(box.collidesWith(10, 20));
		assertTrue(box.collidesWith(15, 25));
		assertFalse(box.collidesWith(16, 22));
		assertFalse(box.collidesWith(12, 19));
	}

	@Test
	public void pointArithmetic() {
		Point point = new Point(3, 4);
		// add changes the point in place, (3,4) + (2,-1) = (5,3); getSub returns a new point, here
		// zero, and leaves the original unchanged.
		point.add(new Point(2, -1));
		assertEquals(5, point.x);
		assertEquals(3, point.y);
		Point difference = point.getSub(new Point(5, 3));
		assertTrue(difference.isSero());
		assertEquals(5, point.x);
		point.sub(new Point(1, 1));
		// (5,3) - (1,1) = (4,2), and averaging with (0,-7) gives (2, -5/2), which integer division
		// truncates to -2.
		point.average(new Point(0, -7));
		assertEquals(2, point.x);
		assertEquals(-2, point.y);
		// The copy constructor keeps the values, so the copy is non-zero.
		assertFalse(new Point(point).isSero());
	}

	@Test
	public void sizesAreEqualByWidthAndHeight() {
		assertTrue(new Size(3, 4).equals(new Size(3, 4)));
		assertFalse(new Size(3, 4).equals(new Size(4, 3)));
	}

	@Test
	public void simpleImageLoaderGivesNullWhenMissing() {
		// A missing resource gives null instead of throwing.
		assertNull(SimpleImageLoader.load("/missing.png"));
		assertNotNull(SimpleImageLoader.load("/tiles.png"));
	}
}
