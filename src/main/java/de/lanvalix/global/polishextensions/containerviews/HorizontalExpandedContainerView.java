/*
 * Lays out a container's items in a single row, left to right, with paddingHorizontal between
 * them, and keeps the focused item scrolled into view. initContent positions the items and sets
 * the content size. It also decides whether painting must clip and whether the row is pinned to
 * the right border, and focusItem and paintContent act on those flags. The flags are written and
 * read after the superclass state.
 */
package de.lanvalix.global.polishextensions.containerviews;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.ui.Container;
import de.belrovo.polish.ui.ContainerView;
import de.belrovo.polish.ui.Item;
import de.belrovo.polish.ui.Style;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class HorizontalExpandedContainerView extends ContainerView
{

	private boolean					allowRoundTrip;
	private static final int		DISTRIBUTE_EQUALS	= 1;
	private boolean					isClippingRequired;
	private boolean					isExpandRightLayout;

	public HorizontalExpandedContainerView()
	{
		super();
		// dies ist eine horizontale ContainerView ohne automatisches
		// Traversieren des Fokus
		this.allowsAutoTraversal = false;
		this.isHorizontal = true;
		this.isVertical = false;
	}

	/**
	 * The first pass measures each item against the full available width, tracks the tallest one,
	 * and sets relativeX to the running width. Example: width 100, items 30 and 20 wide, padding
	 * 5. The first item starts at 0 and the running width becomes 35; a right-aligned last item
	 * then starts at 100 - 20 = 80 and the total becomes 100.
	 */
	protected void initContent(Item parentItm, int firstLineWidth,
			int availWidth, int availHeight)
	{
		Container parent = (Container) parentItm;

		this.availableWidth = availWidth;

		int selectedItemIndex = parent.getFocusedIndex();
		int maxHeight = 0;
		int completeWidth = 0;
		Item[] items = parent.getItems();

		int availItemWidth = availWidth;
		for (int i = 0; i < items.length; i++)
		{
			Item item = items[i];
			int itemHeight = item.getItemHeight(availItemWidth, availItemWidth,
					availHeight);

			int itemWidth = item.itemWidth;
			if (itemHeight > maxHeight)
			{
				maxHeight = itemHeight;
			}
			boolean isLast = i == items.length - 1;
			if (isLast && item.isLayoutRight()
					&& item.itemWidth + completeWidth < availWidth)
			{
				completeWidth = availWidth - item.itemWidth;
			}
			int startX = completeWidth;
			item.relativeX = completeWidth;
			item.relativeY = 0;
			completeWidth += itemWidth + (isLast ? 0 : this.paddingHorizontal);
			// If the focused item starts left of the visible area, the view scrolls so it starts
			// at 0. If it ends past availWidth, the view scrolls so its end meets the right edge.
			if (i == selectedItemIndex)
			{
				// scroll the focused item into view
				if ((getScrollXOffset() + startX) < 0)
				{
					setScrollXOffset(-startX, true);
				} else if ((getScrollTargetXOffset() + completeWidth) > availWidth)
				{
					setScrollXOffset(availWidth - completeWidth, true);
				}
				this.focusedItem = item;
			}
			// Any item that is not plain makes the whole view interactive.
			if (item.appearanceMode != Item.PLAIN)
			{
				this.appearanceMode = Item.INTERACTIVE;
			}
		}
		
		// The second pass aligns each item vertically against the tallest one. Centring adds half
		// the difference: in a 40-tall row, a 25-tall item moves down (40-25)>>1 = 7.
		for (int i = 0; i < items.length; i++)
		{
			Item item = items[i];

			// correctly align the items to the new line:
			if (item.isLayoutVerticalCenter())
			{
				item.relativeY += ((maxHeight - item.itemHeight) >> 1);
			} else if (item.isLayoutBottom())
			{
				item.relativeY += (maxHeight - item.itemHeight);
			}
			if (i == items.length - 1 && item.isLayoutRight()
					&& completeWidth < availWidth)
			{
				item.relativeX = availWidth - item.itemWidth;
				completeWidth = availWidth;
			}
		}
		this.contentHeight = maxHeight;

		// A row wider than the available width needs clipping and scrolling.
		if (completeWidth > availWidth)
		{
			this.isClippingRequired = true;
		} else
		{
			this.isClippingRequired = false;
		}
		this.contentWidth = completeWidth;

		// The row is pinned right only when both the RIGHT and EXPAND bits are set in the parent's
		// layout.
		if (((parent.getLayout() & Item.LAYOUT_RIGHT) == Item.LAYOUT_RIGHT)
				&& ((parent.getLayout() & Item.LAYOUT_EXPAND) == Item.LAYOUT_EXPAND))
		{
			this.isExpandRightLayout = true;
		} else
		{
			this.isExpandRightLayout = false;
		}
	}

	/**
	 * Returns null without focusing when item is null. Otherwise, and only while clipping is
	 * needed, it scrolls the item fully into view before handing it to the superclass.
	 */
	public Style focusItem(int focIndex, Item item, int direction,
			Style focStyle)
	{

		Style result = null;
		if (item != null)
		{
			if (this.isClippingRequired)
			{
				// check if the item is fully visible:
				if ((getScrollTargetXOffset() + item.relativeX) < 0)
				{
					// this item is out of view on the left side, show it now:
					setScrollXOffset(-item.relativeX, true);
				} else if ((getScrollTargetXOffset() + item.relativeX + item.itemWidth) > this.availableWidth)
				{
					// this item is out of view on the right side, show it now:
					setScrollXOffset(
							(this.availableWidth - item.relativeX - item.itemWidth),
							true);
				}
			}
			result = super.focusItem(focIndex, item, direction, focStyle);
		}
		return result;
	}

	protected void setStyle(Style style)
	{
		super.setStyle(style);
	}

	protected void paintContent(Container container, Item[] myItems, int x,
			int y, int leftBorder, int rightBorder, int clipX, int clipY,
			int clipWidth, int clipHeight, Graphics g)
	{
		// Moves the start so that the row's right end meets rightBorder.
		if (this.isExpandRightLayout)
		{
			x = rightBorder - this.contentWidth;
		}
		if (this.isClippingRequired)
		{
			// Confines drawing to the view's area so overflowing items are cut off. The clip
			// passed in is restored afterwards so later painting is not confined.
			g.clipRect(x, y, rightBorder - x + 1, this.contentHeight + 1);
		}
		super.paintContent(container, myItems, x, y, leftBorder, rightBorder,
				clipX, clipY, clipWidth, clipHeight, g);
		if (this.isClippingRequired)
		{
			g.setClip(clipX, clipY, clipWidth, clipHeight);
		}
	}

	/**
	 * Reads the three flags in the same order that write stores them.
	 */
	public void read(DataInputStream stream) throws IOException
	{
		super.read(stream);
		this.allowRoundTrip = stream.readBoolean();
		this.isClippingRequired = stream.readBoolean();
		this.isExpandRightLayout = stream.readBoolean();
	}

	public void write(DataOutputStream stream) throws IOException
	{
		super.write(stream);
		stream.writeBoolean(this.allowRoundTrip);
		stream.writeBoolean(this.isClippingRequired);
		stream.writeBoolean(this.isExpandRightLayout);
	}

}
