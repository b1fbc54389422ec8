// Stand-in for the framework class: a displayable of items with a focus. Up and down move the focus
// over the interactive items (a container's children one by one), FIRE or a tap sends the focused
// item's default command; painting is plain: background, title, then the items top to bottom.
package de.belrovo.polish.ui;

import de.belrovo.polish.android.lcdui.Graphics;

import java.util.ArrayList;
import java.util.List;

public abstract class Screen extends Displayable {
	private static final int MARGIN = 4;
	private static final int FOCUS_COLOR = 0xFF0000;

	private final String title;
	private final Style style;
	public String cssSelector;
	final List<Item> items = new ArrayList<>();
	private Item focused;

	Screen(String title, Style style, String cssSelector) {
		this.title = title == null ? "" : title;
		this.style = style;
		this.cssSelector = style == null ? cssSelector : style.name;
	}

	void add(Item item, Style itemStyle) {
		items.add(item);
		attach(item, itemStyle);
	}

	/** An item without a style takes the one the style sheet gives it. */
	void attach(Item item, Style itemStyle) {
		item.screen = this;
		if (itemStyle != null) {
			item.setStyle(itemStyle);
		} else if (item.style == null) {
			item.cssSelector = item.createCssSelector();
			item.style = StyleSheet.getStyle(item);
		}
		if (item instanceof Container) {
			for (Item child : ((Container) item).items) {
				attach(child, null);
			}
		}
	}

	public void deleteAll() {
		items.clear();
	}

	private static void collectInteractive(List<Item> from, List<Item> into) {
		for (Item item : from) {
			if (item instanceof Container) {
				collectInteractive(((Container) item).items, into);
			} else if (item.appearanceMode != Item.PLAIN) {
				into.add(item);
			}
		}
	}

	private List<Item> interactiveItems() {
		List<Item> interactive = new ArrayList<>();
		collectInteractive(items, interactive);
		return interactive;
	}

	/** The focused item; the first interactive one until another is focused. */
	Item focusedItem() {
		List<Item> interactive = interactiveItems();
		if (interactive.contains(focused)) {
			return focused;
		}
		return interactive.isEmpty() ? null : interactive.get(0);
	}

	void focusItem(Item item) {
		focused = item;
	}

	void activate(Item item) {
		if (item.defaultCommand != null && item.itemCommandListener != null) {
			item.itemCommandListener.commandAction(item.defaultCommand, item);
		}
	}

	public void _keyPressed(int keyCode) {
		int action = Canvas.gameAction(keyCode);
		Item item = focusedItem();
		if (action == Canvas.FIRE) {
			if (item != null) {
				activate(item);
			}
			return;
		}
		if (action == Canvas.UP || action == Canvas.DOWN) {
			List<Item> interactive = interactiveItems();
			int next = interactive.indexOf(item) + (action == Canvas.DOWN ? 1 : -1);
			if (next >= 0 && next < interactive.size()) {
				focused = interactive.get(next);
			}
		} else if (item instanceof TextField) {
			((TextField) item).type(keyCode);
		}
		render();
	}

	public void _keyReleased(int keyCode) {
	}

	public void _pointerPressed(int x, int y) {
	}

	/** A tap on an interactive item focuses it and sends its command. */
	public void _pointerReleased(int x, int y) {
		for (Item item : interactiveItems()) {
			if (x >= item.screenX && x < item.screenX + item.itemWidth && y >= item.screenY
					&& y < item.screenY + item.itemHeight) {
				focused = item;
				activate(item);
				return;
			}
		}
	}

	void paintScreen(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (style != null && style.background != null) {
			style.background.paint(0, 0, getWidth(), getHeight(), g);
		}
		int width = getWidth() - 2 * MARGIN;
		int y = MARGIN + new StringItem(null, title).paintContent(g, MARGIN, MARGIN, width);
		paintItems(g, items, y, width, focusedItem());
	}

	private int paintItems(Graphics g, List<Item> list, int y, int width, Item focus) {
		for (Item item : list) {
			if (item instanceof Container) {
				y = paintItems(g, ((Container) item).items, y, width, focus);
				continue;
			}
			item.screenX = MARGIN;
			item.screenY = y;
			item.itemHeight = item.paintContent(g, MARGIN, y, width);
			if (item == focus) {
				g.setColor(FOCUS_COLOR);
				g.drawRoundRect(MARGIN - 2, y - 2, item.itemWidth + 3, item.itemHeight + 3, 4, 4);
			}
			y += item.itemHeight + MARGIN;
		}
		return y;
	}

	/** The title, then a line an item, the focused one marked with "> ". */
	public String _describe() {
		StringBuilder description = new StringBuilder(title);
		describe(items, focusedItem(), description);
		return description.toString();
	}

	private static void describe(List<Item> list, Item focus, StringBuilder description) {
		for (Item item : list) {
			if (item instanceof Container) {
				describe(((Container) item).items, focus, description);
			} else {
				description.append('\n').append(item == focus ? "> " : "  ").append(item.text());
			}
		}
	}
}
