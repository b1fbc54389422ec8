/*
 * Returns the first index whose element is the very same reference (==), or -1 if none is.
 */
package de.lanvalix.global.arrays;

public class ObjectArrayTool {

	public static int getIndexOf(Object[] datensatz, Object selektion) {
		for (int i = 0; i < datensatz.length; i++) {
			if (datensatz[i] == selektion) {
				return i;
			}
		}
		return -1;
	}

	
}
