// Stand-in for the framework class: lays out and paints a container's items; plainly one below the
// other, a scroll offset moves them sideways at once.
package de.belrovo.polish.ui;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.io.Externalizable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ContainerView implements Externalizable {
	protected boolean allowsAutoTraversal = true;
	protected boolean isHorizontal;
	protected boolean isVertical = true;
	protected int availableWidth;
	protected int contentWidth;
	protected int contentHeight;
	protected int paddingHorizontal;
	protected int appearanceMode = Item.PLAIN;
	protected Item focusedItem;
	protected Style style;
	private int xOffset;
	private int targetXOffset;

	public int getScrollXOffset() {
		return xOffset;
	}

	public int getScrollTargetXOffset() {
		return targetXOffset;
	}

	/** The stand-in scrolls at once, smoothly or not. */
	public void setScrollXOffset(int offset, boolean smooth) {
		xOffset = offset;
		targetXOffset = offset;
	}

	protected void initContent(Item parent, int firstLineWidth, int availWidth, int availHeight) {
		availableWidth = availWidth;
		contentWidth = 0;
		contentHeight = 0;
		for (Item item : ((Container) parent).getItems()) {
			item.relativeX = 0;
			item.relativeY = contentHeight;
			contentHeight += item.getItemHeight(availWidth, availWidth, availHeight);
			contentWidth = Math.max(contentWidth, item.itemWidth);
		}
	}

	/** Focuses the item with the given style and gives the style it had. */
	public Style focusItem(int focIndex, Item item, int direction, Style focStyle) {
		Style previous = item.style;
		if (focStyle != null) {
			item.style = focStyle;
		}
		focusedItem = item;
		return previous;
	}

	protected void setStyle(Style style) {
		this.style = style;
	}

	/** Paints each item at its relative place, moved by the scroll offset. */
	protected void paintContent(Container container, Item[] myItems, int x, int y, int leftBorder, int rightBorder,
			int clipX, int clipY, int clipWidth, int clipHeight, Graphics g) {
		for (Item item : myItems) {
			item.paintContent(g, x + xOffset + item.relativeX, y + item.relativeY, item.itemWidth);
		}
	}

	public void write(DataOutputStream out) throws IOException {
		out.writeBoolean(allowsAutoTraversal);
		out.writeBoolean(isHorizontal);
		out.writeBoolean(isVertical);
		out.writeInt(availableWidth);
		out.writeInt(contentWidth);
		out.writeInt(contentHeight);
		out.writeInt(paddingHorizontal);
		out.writeInt(appearanceMode);
		out.writeInt(xOffset);
		out.writeInt(targetXOffset);
	}

	public void read(DataInputStream in) throws IOException {
		allowsAutoTraversal = in.readBoolean();
		isHorizontal = in.readBoolean();
		isVertical = in.readBoolean();
		availableWidth = in.readInt();
		contentWidth = in.readInt();
		contentHeight = in.readInt();
		paddingHorizontal = in.readInt();
		appearanceMode = in.readInt();
		xOffset = in.readInt();
		targetXOffset = in.readInt();
	}
}
