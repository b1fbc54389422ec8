package de.lanvalix.global.arrays;

public class StringArrayTool {

	/**
	 * Calls equals on each element, so no element may be null.
	 */
	public static boolean contains(String[] langString, String surAKString) {
		for (int i = 0; i < langString.length; i++) {
			if (langString[i].equals(surAKString)) {
				return true;
			}
		}
		return false;
	}

}
