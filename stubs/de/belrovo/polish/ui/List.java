// Stand-in for the framework class: a screen of rows; FIRE or a tap on a row selects it and sends
// SELECT_COMMAND to the command listener.
package de.belrovo.polish.ui;

import de.belrovo.polish.android.lcdui.Image;

public class List extends Screen implements Choice {
	public static final Command SELECT_COMMAND = new Command("", Command.SCREEN, 0);

	public List(String title, int listType, Style style) {
		super(title, style, "list");
	}

	/** A row shows its text; the stand-in leaves the image out. */
	public int append(String text, Image image, Style style) {
		StringItem row = new StringItem(null, text);
		row.appearanceMode = Item.INTERACTIVE;
		add(row, style);
		return items.size() - 1;
	}

	public int getSelectedIndex() {
		return items.indexOf(focusedItem());
	}

	void activate(Item row) {
		_fire(SELECT_COMMAND);
	}
}
