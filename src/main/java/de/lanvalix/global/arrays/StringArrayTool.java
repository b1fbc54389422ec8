/*
 * Reports whether any element equals the search string, comparing with equals and stopping at the
 * first match.
 */
package de.lanvalix.global.arrays;

public class StringArrayTool {

	public static boolean contains(String[] strings, String searchString) {
		for (int i = 0; i < strings.length; i++) {
			if (strings[i].equals(searchString)) {
				return true;
			}
		}
		return false;
	}

}
