// Stand-in for the framework interface: receives the commands of a displayable.
package de.belrovo.polish.ui;

public interface CommandListener {
	void commandAction(Command command, Displayable displayable);
}
