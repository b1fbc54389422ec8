// Stand-in for the framework interface: receives the default command of an item.
package de.belrovo.polish.ui;

public interface ItemCommandListener {
	void commandAction(Command command, Item item);
}
