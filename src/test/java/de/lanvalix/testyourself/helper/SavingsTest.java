/*
 * Checks that Savings survives a round trip through Serializer: every field set in the test comes
 * back, and a fresh Savings keeps a null appLanguage.
 */
package de.lanvalix.testyourself.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import de.belrovo.polish.io.Serializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

public class SavingsTest {

	/**
	 * Serializes into a byte buffer and reads it back as a new object, so the result holds only
	 * what serialization carried across.
	 */
	private static Savings roundTrip(Savings savings) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Serializer.serialize(savings, new DataOutputStream(bytes));
		return (Savings) Serializer.deserialize(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
	}

	@Test
	public void readTakesBackEveryFieldThatWriteStored() throws Exception {
		Savings savings = new Savings();
		savings.appLanguage = "es";
		savings.isFirstStart = false;
		savings.name = "Kim";
		savings.sex = 2;
		savings.soundEnabled = false;
		Savings read = roundTrip(savings);
		assertEquals("es", read.appLanguage);
		assertFalse(read.isFirstStart);
		assertEquals("Kim", read.name);
		assertEquals(2, read.sex);
		assertFalse(read.soundEnabled);
		// A null language must also survive the trip, coming back as null rather than as a string.
		assertNull(roundTrip(new Savings()).appLanguage);
	}
}
