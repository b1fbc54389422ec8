// Stand-in for the framework class: opens resources from the class path.
package de.belrovo.polish.android.helper;

import java.io.IOException;
import java.io.InputStream;

public class ResourcesHelper {
	public static InputStream getResourceAsStream(Class<?> owner, String name) throws IOException {
		InputStream in = owner.getResourceAsStream(name);
		if (in == null) {
			throw new IOException("resource not found: " + name);
		}
		return in;
	}
}
