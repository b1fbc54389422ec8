/*
 * Checks small helpers on fixed inputs: StringTool splitting and character counting, lookups in
 * ObjectArrayTool by reference against StringArrayTool by equality, and KeyMapping handing back
 * codes it has no mapping for.
 */
package de.lanvalix.global.strings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lanvalix.global.arrays.ObjectArrayTool;
import de.lanvalix.global.arrays.StringArrayTool;
import de.lanvalix.global.keymapping.KeyMapping;

import org.junit.Test;

public class StringsAndKeysTest {

	@Test
	public void splitKeepsEmptyTokensAndTrimsOnRequest() {
		assertArrayEquals(new String[] { " a", "", " b " }, StringTool.split(" a,, b ", ',', false));
		assertArrayEquals(new String[] { "a", "", "b" }, StringTool.split(" a,, b ", ',', true));
		// A lone separator gives two empty tokens, one on each side of it, so here the tokens
		// number one more than the separators.
		assertArrayEquals(new String[] { "", "" }, StringTool.split(",", ',', true));
		assertArrayEquals(new String[] { "abc" }, StringTool.split(" abc ", ',', true));
		// Every comma counts, including the trailing ones with empty tokens between them.
		assertEquals(3, StringTool.countChar("a,b,,", ','));
	}

	@Test
	public void arrayLookups() {
		// new String gives an object that is equal to "de" but distinct, so the two lookups below
		// can tell identity from equality.
		String text = new String("de");
		Object[] objects = { "en", text };
		assertEquals(1, ObjectArrayTool.getIndexOf(objects, text));
		// An equal but different object is not found, so getIndexOf compares references; contains,
		// below, does find an equal copy of "fr".
		assertEquals(-1, ObjectArrayTool.getIndexOf(objects, new String("de")));
		assertTrue(StringArrayTool.contains(new String[] { "en", "fr" }, new String("fr")));
		assertFalse(StringArrayTool.contains(new String[] { "en", "fr" }, "de"));
	}

	@Test
	public void unassignedAdditionalKeyCodesPassThrough() {
		assertEquals(-5, KeyMapping.convertAdditionalKeyCode(-5));
		assertEquals('7', KeyMapping.convertAdditionalKeyCode('7'));
		// Negative codes, a digit character and even the smallest int all come back as given.
		assertEquals(Integer.MIN_VALUE, KeyMapping.convertAdditionalKeyCode(Integer.MIN_VALUE));
	}
}
