// Stand-in for the framework class: each record is a file in the app's private files dir, so it
// outlives a restart.
package de.belrovo.polish.io;

import de.belrovo.polish.android.midlet.MidletBridge;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class RmsStorage {

	public void save(Object object, String name) throws IOException {
		File dir = directory();
		dir.mkdirs();
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(dir, name)))) {
			Serializer.serialize(object, out);
		}
	}

	/** Gives null when nothing is stored under the name. */
	public Object read(String name) throws IOException {
		File file = new File(directory(), name);
		if (!file.exists()) {
			return null;
		}
		try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
			return Serializer.deserialize(in);
		}
	}

	public void deleteAll() throws IOException {
		File[] records = directory().listFiles();
		if (records != null) {
			for (File record : records) {
				if (!record.delete()) {
					throw new IOException("cannot delete " + record);
				}
			}
		}
	}

	private static File directory() {
		return new File(MidletBridge.getInstance().getFilesDir(), "rms");
	}
}
