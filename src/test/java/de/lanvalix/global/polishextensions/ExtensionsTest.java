/*
 * Paints the backgrounds, the border and the text effects onto a 16 x 8 ARGB image and reads rows
 * back as letters, so expected layouts read as strings such as RRGGBB. Each object is also copied
 * with Externalized.copy, which checks that read restores what write saved, and the copy is
 * painted or inspected. Some tests write a state stream by hand, in the order read consumes it, to
 * start an animation at a chosen step. Text effects are logged by Recorder instead of being
 * checked on pixels.
 */
package de.lanvalix.global.polishextensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.lcdui.Image;
import de.belrovo.polish.io.Serializer;
import de.lanvalix.global.polishextensions.backgrounds.FlickeringBackground;
import de.lanvalix.global.polishextensions.backgrounds.HorizontalRepeatedCappedBackground;
import de.lanvalix.global.polishextensions.backgrounds.HorizontalRepeatedTopBackground;
import de.lanvalix.global.polishextensions.backgrounds.MovingImageBackround;
import de.lanvalix.global.polishextensions.backgrounds.SkinnableBackground;
import de.lanvalix.global.polishextensions.borders.SkinnableBorder;
import de.lanvalix.global.polishextensions.texteffects.EngravedTextEffect;
import de.lanvalix.global.polishextensions.texteffects.RealOutlineTextEffect;
import de.lanvalix.global.polishextensions.texteffects.SimpleShadowTextEffect;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;

/** The backgrounds, the border and the text effects, on real pixels. */
public class ExtensionsTest {
	private static final int RED = 0xFFFF0000;
	private static final int GREEN = 0xFF00FF00;
	private static final int BLUE = 0xFF0000FF;
	private static final int GRAY = 0xFF808080;
	private static final int WHITE = 0xFFFFFFFF;

	/**
	 * JUnit makes a new instance for each test, so every test starts on a fully transparent image.
	 */
	private final BufferedImage screen = new BufferedImage(16, 8, BufferedImage.TYPE_INT_ARGB);
	private final Graphics g = new Graphics(screen);

	/** The colours of one row as letters: R, G, B, W(hite), Y(gray), . (empty) or ? for others. */
	private String row(int y, int width) {
		StringBuilder letters = new StringBuilder();
		for (int x = 0; x < width; x++) {
			int pixel = screen.getRGB(x, y);
			// Any colour not listed shows as ?, so an unexpected pixel fails the string comparison
			// in plain sight.
			letters.append(pixel == RED ? 'R' : pixel == GREEN ? 'G' : pixel == BLUE ? 'B' : pixel == WHITE ? 'W'
					: pixel == GRAY ? 'Y' : pixel == 0 ? '.' : '?');
		}
		return letters.toString();
	}

	@Test
	public void flickeringBackgroundFlashesTheSecondImageInSequence() throws Exception {
		FlickeringBackground background = new FlickeringBackground("/ssc.png", "/strip.png");
		background.paint(0, 0, 16, 8, g);
		// Before any animate call only the first image shows, with gray at the top-left.
		assertEquals('Y', row(0, 1).charAt(0));
		// The first animate reports no change; the next four each do, alternating red from the
		// second image with gray from the first.
		assertFalse(background.animate());
		StringBuilder flashes = new StringBuilder();
		for (int tick = 0; tick < 4; tick++) {
			assertTrue(background.animate());
			background.paint(0, 0, 16, 8, g);
			flashes.append(row(0, 1));
		}
		assertEquals("RYRY", flashes.toString());
		// The copy resumes the sequence: its next animate reports a change and shows gray.
		FlickeringBackground copy = Externalized.copy(background, new FlickeringBackground());
		assertTrue(copy.animate());
		copy.paint(0, 0, 16, 8, g);
		assertEquals("Y", row(0, 1));

		// In its last flash step, with Random(1), whose first int is negative: the next flash waits.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeBoolean(true);
		Serializer.serialize(new Random(1), out);
		out.writeInt(3);
		out.writeLong(0);
		out.writeBoolean(false);
		Serializer.serialize(null, out);
		Serializer.serialize(null, out);
		FlickeringBackground lastStep = new FlickeringBackground();
		// read takes these values back in exactly the order they were written; any other order
		// would assign them to the wrong fields.
		lastStep.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		// The first call completes the last step; both calls after it report no change because the
		// next flash is still waiting.
		assertTrue(lastStep.animate());
		assertFalse(lastStep.animate());
		assertFalse(lastStep.animate());
	}

	@Test
	public void cappedBackgroundPutsCapsAtTheEndsAndRepeatsTheMiddle() throws Exception {
		// /strip.png: a red left cap, a green middle and a blue right cap, each 2 wide and 2 high.
		HorizontalRepeatedCappedBackground background = new HorizontalRepeatedCappedBackground("/strip.png");
		// For 9 x 6 the 2-high image sits vertically centred at rows 2..3, which leaves row 1
		// empty. The 2 px caps sit at both ends, and the 5 px between them take the 2 px green
		// middle as GG GG G.
		background.paint(0, 0, 9, 6, g);
		assertEquals("RRGGGGGBB", row(2, 9));
		assertEquals(".........", row(1, 9));
		// At width 3 the right cap is drawn whole and only one column of the left cap fits, giving
		// RBB at x 10..12.
		background.paint(10, 0, 3, 2, g);
		assertEquals("RBB", row(0, 13).substring(10));
		HorizontalRepeatedCappedBackground copy = Externalized.copy(background,
				new HorizontalRepeatedCappedBackground());
		copy.paint(0, 6, 9, 2, g);
		assertEquals("RRGGGGGBB", row(6, 9));
	}

	@Test
	public void topBackgroundFillsThenRepeatsTheImageAlongTheTop() throws Exception {
		HorizontalRepeatedTopBackground background = new HorizontalRepeatedTopBackground("/strip.png", 0xFFFFFF);
		// From x 1 and 14 wide, the top two rows repeat RRGGBB twice and then RR cut off by the
		// width. The rows below are filled with the given white, and columns 0 and 15 stay
		// untouched.
		background.paint(1, 0, 14, 4, g);
		assertEquals(".RRGGBBRRGGBBRR.", row(1, 16));
		assertEquals(".WWWWWWWWWWWWWW.", row(2, 16));
		Externalized.copy(background, new HorizontalRepeatedTopBackground()).paint(1, 4, 14, 4, g);
		assertEquals(".RRGGBBRRGGBBRR.", row(4, 16));
	}

	@Test
	public void movingBackgroundPansFromItsBasePointToItsTargetWithoutAJump() throws Exception {
		// A 2 x 2 window of the 6 x 2 strip: RR, RG, GG, GB or BB. Random(4096) picks the base point 0
		// (window BB), the target -3 (RG) and then -3 again for the next leg.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		Serializer.serialize(Image.createImage("/strip.png"), out);
		Serializer.serialize("/strip.png", out);
		out.writeBoolean(true);
		out.writeLong(0);
		Serializer.serialize(new Random(4096), out);
		out.writeInt(900);
		MovingImageBackround background = new MovingImageBackround();
		// Seeding the Random fixes the sequence of base point and targets, which makes the pan
		// path below repeatable.
		background.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		List<String> path = new ArrayList<>();
		long end = System.currentTimeMillis() + 1200;
		// Paints the 2 x 2 window for 1.2 s and records each change of window once; animate must
		// report a change on every frame.
		do {
			background.paint(0, 0, 2, 2, g);
			String window = row(0, 2);
			if (path.isEmpty() || !path.get(path.size() - 1).equals(window)) {
				path.add(window);
			}
			assertTrue(background.animate());
			Thread.sleep(5);
		} while (System.currentTimeMillis() < end);
		// Panning from 0 to -3 passes through every offset in between, BB at 0, GB at -1, GG at -2
		// and RG at -3, with none skipped.
		assertEquals(List.of("BB", "GB", "GG", "RG"), path);
		Externalized.copy(background, new MovingImageBackround()).paint(0, 4, 2, 2, g);
		// The copy's position depends on elapsed time, so only that it shows some 2 px slice of
		// the strip is checked.
		assertTrue("RRGGBB".contains(row(4, 2)));

		// Without an image, animate still reports a change but nothing is painted.
		MovingImageBackround withoutImage = new MovingImageBackround("/missing.png", 900);
		withoutImage.paint(0, 6, 2, 2, g);
		assertTrue(withoutImage.animate());
		assertEquals("..", row(6, 2));
	}

	private String nineSlice(int y) {
		StringBuilder sprites = new StringBuilder();
		for (int x = 0; x < 5; x++) {
			int pixel = screen.getRGB(x, y);
			// Maps each pixel's blue value back to its sprite number, for example blue 100 gives
			// 100 / 20 - 1 = 4; white shows as -.
			sprites.append(pixel == WHITE ? "-" : String.valueOf((pixel & 0xFF) / 20 - 1));
		}
		return sprites.toString();
	}

	@Test
	public void skinnableBackgroundBuildsANineSliceFromOneSheet() throws Exception {
		// /nine.png holds nine 1 x 1 sprites, sprite n with the blue value (n + 1) * 20.
		SkinnableBackground background = new SkinnableBackground("/nine.png");
		// With 1 x 1 sprites on 5 x 4, sprites 0, 2, 6 and 8 take the corners, 1 and 7 stretch
		// over the three middle columns, and rows 1 and 2 both use the middle sprites 3, 4 and 5.
		background.paint(0, 0, 5, 4, g);
		assertEquals("01112", nineSlice(0));
		assertEquals("34445", nineSlice(2));
		assertEquals("67778", nineSlice(3));
		// Painting still works after releaseResources and, over the white fill, gives the same
		// slices.
		background.releaseResources();
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, 16, 8);
		background.paint(0, 0, 5, 4, g);
		assertEquals("01112", nineSlice(0));
		// At height 6 only the middle rows grow, which moves the bottom row to 5.
		background.paint(0, 0, 5, 6, g);
		assertEquals("34445", nineSlice(3));
		assertEquals("67778", nineSlice(5));
		SkinnableBackground copy = Externalized.copy(background, new SkinnableBackground());
		g.fillRect(0, 0, 16, 8);
		copy.paint(0, 0, 5, 6, g);
		assertEquals("67778", nineSlice(5));
	}

	@Test
	public void skinnableBorderLeavesItsCentreTransparent() throws Exception {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, 16, 8);
		SkinnableBorder border = new SkinnableBorder("/nine.png", 1, 1, 1, 1);
		border.paint(0, 0, 5, 4, g);
		assertEquals("01112", nineSlice(0));
		// Only the edge sprites are drawn and the centre keeps the white fill, while the
		// background paints sprite 4 there.
		assertEquals("3---5", nineSlice(1));
		assertEquals("67778", nineSlice(3));
		SkinnableBorder copy = Externalized.copy(border, new SkinnableBorder());
		g.fillRect(0, 0, 16, 8);
		copy.paint(0, 0, 5, 4, g);
		assertEquals("67778", nineSlice(3));
	}

	/** Records each drawString as colour@x,y. */
	private static class Recorder extends Graphics {
		final List<String> calls = new ArrayList<>();
		private int color;

		Recorder() {
			super(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
		}

		public void setColor(int rgb) {
			color = rgb;
		}

		/**
		 * Logs the colour in hex without leading zeros, so 0xff shows as "ff", plus the position;
		 * nothing is drawn into the 1 x 1 image.
		 */
		public void drawString(String text, int x, int y, int anchor) {
			calls.add(Integer.toHexString(color) + "@" + x + "," + y);
		}
	}

	@Test
	public void textEffectsPaintTheirCopiesFirstAndTheTextOnTop() throws Exception {
		Recorder recorder = new Recorder();
		EngravedTextEffect engraved = new EngravedTextEffect() {
			{
				topLeftColor = 0x111111;
				bottomRightColor = 0x222222;
			}
		};
		// The top-left copy is drawn at (-1,-1) and the bottom-right one at (+1,+1), before the
		// text at the given point, so the text ends up on top.
		engraved.drawString("Hi", 0xff, 10, 20, 0, recorder);
		assertEquals(List.of("111111@9,19", "222222@11,21", "ff@10,20"), recorder.calls);
		// Used only for its write/read round-trip check.
		Externalized.copy(engraved, new EngravedTextEffect());

		recorder.calls.clear();
		RealOutlineTextEffect outline = new RealOutlineTextEffect();
		outline.outlineColor = 0x333333;
		outline.outlineSize = 2;
		// With outlineSize 2 and outlineFull off, copies are drawn 2 px up, left, right and down,
		// in that order, and then the text.
		outline.drawString("Hi", 0xff, 10, 20, 0, recorder);
		assertEquals(List.of("333333@10,18", "333333@8,20", "333333@12,20", "333333@10,22", "ff@10,20"),
				recorder.calls);
		outline.outlineFull = true;
		recorder.calls.clear();
		outline.drawString("Hi", 0xff, 10, 20, 0, recorder);
		// outlineFull adds the diagonals: eight copies and the text, starting at the top-left
		// corner (8,18).
		assertEquals(9, recorder.calls.size());
		assertEquals("333333@8,18", recorder.calls.get(0));
		RealOutlineTextEffect outlineCopy = Externalized.copy(outline, new RealOutlineTextEffect());
		assertEquals(2, outlineCopy.outlineSize);
		assertTrue(outlineCopy.outlineFull);

		recorder.calls.clear();
		SimpleShadowTextEffect shadow = new SimpleShadowTextEffect() {
			{
				shadowColor = 0x444444;
			}
		};
		shadow.drawString("Hi", 0xff, 10, 20, 0, recorder);
		// The shadow is drawn one pixel down and right, before the text.
		assertEquals(List.of("444444@11,21", "ff@10,20"), recorder.calls);
		Externalized.copy(shadow, new SimpleShadowTextEffect());
	}
}
