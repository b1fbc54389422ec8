// Stand-in for the framework class: an item of a screen, measured and painted plainly.
package de.belrovo.polish.ui;

import de.belrovo.polish.android.lcdui.Graphics;

import java.awt.image.BufferedImage;

public abstract class Item {
	public static final int PLAIN = 0;
	public static final int INTERACTIVE = 1;

	public static final int LAYOUT_DEFAULT = 0;
	public static final int LAYOUT_LEFT = 1;
	public static final int LAYOUT_RIGHT = 2;
	public static final int LAYOUT_CENTER = 3;
	public static final int LAYOUT_TOP = 0x10;
	public static final int LAYOUT_BOTTOM = 0x20;
	public static final int LAYOUT_VCENTER = 0x30;
	public static final int LAYOUT_EXPAND = 0x800;

	/** Measuring paints here, where nothing is kept. */
	private static final Graphics MEASURE = new Graphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
	/** The style key of the font colour. */
	private static final short FONT_COLOR = -17;

	public Screen screen;
	public Item parent;
	public String cssSelector;
	public int relativeX;
	public int relativeY;
	public int itemWidth;
	public int itemHeight;
	public int appearanceMode = PLAIN;
	protected Style style;
	protected int layout;
	Command defaultCommand;
	ItemCommandListener itemCommandListener;
	/** Where the screen painted the item last. */
	int screenX;
	int screenY;

	Item(int layout, Style style) {
		this.layout = layout;
		if (style != null) {
			setStyle(style);
		}
	}

	void setStyle(Style style) {
		this.style = style;
		this.cssSelector = style.name;
		this.layout |= style.layout;
	}

	public void setDefaultCommand(Command command) {
		defaultCommand = command;
		appearanceMode = INTERACTIVE;
	}

	public void setItemCommandListener(ItemCommandListener listener) {
		itemCommandListener = listener;
	}

	/** The lower-case name of the framework class the item is. */
	protected String createCssSelector() {
		Class<?> type = getClass();
		while (type.getPackage() != Item.class.getPackage()) {
			type = type.getSuperclass();
		}
		return type.getSimpleName().toLowerCase();
	}

	/** Measures the item: sets itemWidth and itemHeight and gives the height. */
	public int getItemHeight(int firstLineWidth, int availWidth, int availHeight) {
		itemHeight = paintContent(MEASURE, 0, 0, availWidth);
		return itemHeight;
	}

	public boolean isLayoutRight() {
		return (layout & LAYOUT_CENTER) == LAYOUT_RIGHT;
	}

	public boolean isLayoutVerticalCenter() {
		return (layout & LAYOUT_VCENTER) == LAYOUT_VCENTER;
	}

	public boolean isLayoutBottom() {
		return (layout & LAYOUT_VCENTER) == LAYOUT_BOTTOM;
	}

	/** Paints the content at x, y within width, sets itemWidth and gives the height. */
	abstract int paintContent(Graphics g, int x, int y, int width);

	/** The item's text as the screen describes it. */
	abstract String text();

	/** Paints the text in the style's font colour, wrapped at spaces and line breaks. */
	int paintText(Graphics g, String text, int x, int y, int width) {
		Object color = style == null ? null : style.getObjectProperty(FONT_COLOR);
		g.setColor(color instanceof Color ? ((Color) color).getColor() : 0);
		int top = y;
		itemWidth = 0;
		for (String paragraph : text.split("\n", -1)) {
			String line = "";
			for (String word : paragraph.split(" ")) {
				String longer = line.isEmpty() ? word : line + " " + word;
				if (!line.isEmpty() && g.stringWidth(longer) > width) {
					y = paintLine(g, line, x, y);
					line = word;
				} else {
					line = longer;
				}
			}
			y = paintLine(g, line, x, y);
		}
		return y - top;
	}

	private int paintLine(Graphics g, String line, int x, int y) {
		g.drawString(line, x, y, Graphics.TOP | Graphics.LEFT);
		itemWidth = Math.max(itemWidth, g.stringWidth(line));
		return y + g.getFontHeight();
	}
}
