/*
 * Finds write/read mismatches without relying on equals: any field that write saves but read skips
 * or misplaces makes the second write differ from the first. The caller supplies the fresh object,
 * usually made with a no-argument constructor, and gets it back to paint or inspect.
 */
package de.lanvalix.global.polishextensions;

import static org.junit.Assert.assertArrayEquals;

import de.belrovo.polish.io.Externalizable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Writes an object, reads it into a fresh one and checks that the fresh one writes the same. */
public class Externalized {

	/**
	 * original is typed only as Externalizable, while fresh keeps its own type for the caller.
	 */
	public static <T extends Externalizable> T copy(Externalizable original, T fresh) throws IOException {
		byte[] written = write(original);
		fresh.read(new DataInputStream(new ByteArrayInputStream(written)));
		assertArrayEquals(written, write(fresh));
		return fresh;
	}

	private static byte[] write(Externalizable object) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// DataOutputStream does no buffering of its own, so the bytes are complete without a
		// flush.
		object.write(new DataOutputStream(bytes));
		return bytes.toByteArray();
	}
}
