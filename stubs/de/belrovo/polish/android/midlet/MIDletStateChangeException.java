// Stand-in for the framework class: a MIDlet refused a change of its state.
package de.belrovo.polish.android.midlet;

public class MIDletStateChangeException extends Exception {
}
