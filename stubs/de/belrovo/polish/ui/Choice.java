// Stand-in for the framework interface: the kinds of a choice.
package de.belrovo.polish.ui;

public interface Choice {
	int IMPLICIT = 3;
}
