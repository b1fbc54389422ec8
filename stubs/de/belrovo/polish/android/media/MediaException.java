// Stand-in for the framework class: a player could not do what was asked.
package de.belrovo.polish.android.media;

public class MediaException extends Exception {
	public MediaException(String message) {
		super(message);
	}
}
