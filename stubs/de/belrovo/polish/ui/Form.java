// Stand-in for the framework class: a screen of appended items.
package de.belrovo.polish.ui;

import de.belrovo.polish.android.lcdui.Image;

public class Form extends Screen {

	public Form(String title, Style style) {
		super(title, style, "form");
	}

	public int append(Item item) {
		return append(item, null);
	}

	public int append(Item item, Style style) {
		add(item, style);
		return items.size() - 1;
	}

	public int append(String text, Style style) {
		return append(new StringItem(null, text), style);
	}

	public int append(Image image, Style style) {
		return append(new ImageItem(null, image, Item.LAYOUT_DEFAULT, null, null), style);
	}

	public void focus(Item item) {
		focusItem(item);
	}

	/** The focused item's index within the container that holds it. */
	public int getCurrentIndex() {
		Item item = focusedItem();
		if (item == null) {
			return -1;
		}
		return item.parent instanceof Container ? ((Container) item.parent).items.indexOf(item) : items.indexOf(item);
	}
}
