// Stand-in for the framework class: an editable text of at most maxSize characters.
package de.belrovo.polish.ui;

import de.belrovo.polish.android.lcdui.Graphics;

public class TextField extends Item {
	private final StringBuilder text;
	private final int maxSize;

	public TextField(String label, String text, int maxSize, int constraints, Style style) {
		super(LAYOUT_DEFAULT, style);
		this.text = new StringBuilder(text == null ? "" : text);
		this.maxSize = maxSize;
		appearanceMode = INTERACTIVE;
	}

	public String getText() {
		return text.toString();
	}

	/** A printable key is typed at the end, backspace removes the last character. */
	void type(int keyCode) {
		if (keyCode == '\b') {
			text.setLength(Math.max(0, text.length() - 1));
		} else if (keyCode >= ' ' && text.length() < maxSize) {
			text.append((char) keyCode);
		}
	}

	int paintContent(Graphics g, int x, int y, int width) {
		int height = paintText(g, text + "|", x, y, width);
		itemWidth = width;
		return height;
	}

	String text() {
		return "[" + text + "]";
	}
}
