// Stand-in for the framework class: creates players on the plain sound-device stand-in.
package de.belrovo.polish.android.media;

import java.io.IOException;
import java.io.InputStream;

public class Manager {
	public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
		if (stream == null) {
			throw new MediaException("no data");
		}
		try {
			return new Player(stream.readAllBytes(), type);
		} finally {
			stream.close();
		}
	}
}
