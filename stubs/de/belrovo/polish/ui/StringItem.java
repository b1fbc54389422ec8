// Stand-in for the framework class: an item showing a text.
package de.belrovo.polish.ui;

import de.belrovo.polish.android.lcdui.Graphics;

/**
 * Paints only its text; the framework also shows the label.
 */
public class StringItem extends Item {
	private final String text;

	public StringItem(String label, String text) {
		this(label, text, null);
	}

	public StringItem(String label, String text, Style style) {
		super(LAYOUT_DEFAULT, style);
		this.text = text == null ? "" : text;
	}

	public String getText() {
		return text;
	}

	int paintContent(Graphics g, int x, int y, int width) {
		return paintText(g, text, x, y, width);
	}

	String text() {
		return text;
	}
}
