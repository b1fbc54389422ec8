/*
 * Lays image items out with HorizontalExpandedContainerView and checks their relative positions,
 * the horizontal scroll offset and clipped painting. view sets the gap paddingHorizontal in the
 * initializer of an anonymous subclass, so it is in place before initContent runs.
 */
package de.lanvalix.global.polishextensions.containerviews;

import static org.junit.Assert.assertEquals;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.lcdui.Image;
import de.belrovo.polish.ui.Command;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.Form;
import de.belrovo.polish.ui.ImageItem;
import de.belrovo.polish.ui.Item;
import de.lanvalix.global.polishextensions.Externalized;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class HorizontalExpandedContainerViewTest {
	private static final int RED = 0xFFFF0000;

	private static ImageItem image(String name, int layout) throws Exception {
		ImageItem item = new ImageItem(null, Image.createImage(name), layout, null, null);
		// Every item gets the same default Select command.
		item.setDefaultCommand(new Command("Select", Command.OK, 1));
		return item;
	}

	private static HorizontalExpandedContainerView view(int padding) {
		return new HorizontalExpandedContainerView() {
			{
				paddingHorizontal = padding;
			}
		};
	}

	@Test
	public void oneRowWithPaddingCentringAndARightAlignedLastItem() throws Exception {
		// /tiles.png is 4 x 2, /male.png 64 x 64, /strip.png 6 x 2.
		Container row = new Container(false);
		ImageItem centred = image("/tiles.png", Item.LAYOUT_VCENTER);
		ImageItem tall = image("/male.png", Item.LAYOUT_DEFAULT);
		ImageItem right = image("/strip.png", Item.LAYOUT_RIGHT | Item.LAYOUT_BOTTOM);
		row.add(centred);
		row.add(tall);
		row.add(right);
		HorizontalExpandedContainerView view = view(1);
		// Tiles at x 0, then padding 1, puts male at 4 + 1 = 5. The row is as tall as the tallest
		// item, 64, so tiles centred vertically sits at (64 - 2) / 2 = 31. The strip aligned right
		// and bottom sits at 100 - 6 = 94 and 64 - 2 = 62.
		view.initContent(row, 100, 100, 100);
		assertEquals(0, centred.relativeX);
		assertEquals(31, centred.relativeY);
		assertEquals(5, tall.relativeX);
		assertEquals(94, right.relativeX);
		assertEquals(62, right.relativeY);
		Externalized.copy(view, new HorizontalExpandedContainerView());
	}

	@Test
	public void aRowWiderThanTheSpaceScrollsTheFocusedItemIntoView() throws Exception {
		Container row = new Container(false);
		ImageItem wide = image("/male.png", Item.LAYOUT_DEFAULT);
		ImageItem small = image("/tiles.png", Item.LAYOUT_DEFAULT);
		row.add(wide);
		row.add(small);
		Form form = new Form("", null);
		form.append(row);
		form.focus(small);
		HorizontalExpandedContainerView view = view(0);
		// The row is 64 + 4 = 68 wide in 50, and small ends at 68, so focusing it scrolls by 50 -
		// 68 = -18, which brings its right edge to the view's.
		view.initContent(row, 50, 50, 100);
		assertEquals(-18, view.getScrollXOffset());

		BufferedImage screen = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
		Graphics g = new Graphics(screen);
		// Red is left at x 46 and nothing at 48, so the row is cut off there, and the graphics
		// clip width is back to 100 after painting.
		view.paintContent(row, row.getItems(), 0, 0, 0, 47, 0, 0, 100, 100, g);
		assertEquals(RED, screen.getRGB(46, 0));
		assertEquals(0, screen.getRGB(48, 0));
		assertEquals(100, g.getClipWidth());

		// Focusing the first item scrolls back to 0.
		view.focusItem(0, wide, 0, null);
		assertEquals(0, view.getScrollXOffset());
	}
}
