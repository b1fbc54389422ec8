// Stand-in for the framework class: an item holding items; a screen focuses its children one by one.
package de.belrovo.polish.ui;

import de.belrovo.polish.android.lcdui.Graphics;

import java.util.ArrayList;
import java.util.List;

public class Container extends Item {
	final List<Item> items = new ArrayList<>();

	public Container(boolean focusFirst) {
		this(focusFirst, null);
	}

	public Container(boolean focusFirst, Style style) {
		super(LAYOUT_DEFAULT, style);
	}

	public void add(Item item) {
		item.parent = this;
		items.add(item);
		if (screen != null) {
			screen.attach(item, null);
		}
	}

	public Item[] getItems() {
		return items.toArray(new Item[0]);
	}

	/** The index of the screen's focused item among the children, -1 when it is none of them. */
	public int getFocusedIndex() {
		return screen == null ? -1 : items.indexOf(screen.focusedItem());
	}

	public int getLayout() {
		return layout;
	}

	/** The children one below the other. */
	int paintContent(Graphics g, int x, int y, int width) {
		int height = 0;
		int widest = 0;
		for (Item item : items) {
			height += item.paintContent(g, x, y + height, width);
			widest = Math.max(widest, item.itemWidth);
		}
		itemWidth = widest;
		return height;
	}

	String text() {
		return "";
	}
}
