// Stand-in for the framework class: a connection (such as a platform request) that can't be made.
package de.belrovo.polish.android.io;

import java.io.IOException;

public class ConnectionNotFoundException extends IOException {
	public ConnectionNotFoundException(String message) {
		super(message);
	}
}
