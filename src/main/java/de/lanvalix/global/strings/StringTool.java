package de.lanvalix.global.strings;

public class StringTool {

	/**
	 * erzeugt ein String array aus einem String.
	 *
	 * @param sourceString 			zu zerteilender String
	 * @param thesplitter 			Trennzeichen
	 * @param trim						Sollen die Token angetrimmed werden
	 * @return 							Array von Token
	 */
	public static String[] split(String sourceString, char thesplitter, boolean trim) {

		String workString = new String(sourceString);
		// The result always has one more token than there are separators, and empty tokens are
		// kept: "a,,b" split on ',' gives "a", "", "b". A null sourceString throws.
		int charAmount = countChar(sourceString, thesplitter);
		String[] outStringArray = new String[charAmount + 1];	// erstmal nur nach Anzahl der Trenner setzen
		if (charAmount > 0) {	// Es gibt also einen Splitter im String

			/**
			 * Hol nach jedem Trenner, was bis dahin war
			 */
			int counter = 0;
			int index = sourceString.indexOf(thesplitter); //first occurrence
			while(index >= 0) {
				if (trim) {
					outStringArray[counter] = workString.substring(0, index).trim();
				} else {
					outStringArray[counter] = workString.substring(0, index);
				}
				// Drops the token and its separator, so the next indexOf finds the following
				// separator.
				workString = workString.substring(index + 1);

				index = workString.indexOf(thesplitter); // nächster Treffer

				counter++;
			}
			/**
			 * hol nun den Rest (hinterm letzten Splitter) rein
			 */
			if (trim) {
				outStringArray[counter] = workString.trim();
			} else {
				outStringArray[counter] = workString;
			}
		} else {
			// kein Trenner: der ganze String ist das einzige Token
			outStringArray[0] = trim ? workString.trim() : workString;
		}

		return(outStringArray);
	}

	/**
	 * Counts every occurrence. split sizes its array from this count.
	 */
	public static int countChar(String sourceString, char toFind) {
		int amount = 0;
		for(int i = sourceString.indexOf(toFind, 0);i >= 0;i = sourceString.indexOf(toFind, i + 1))
		{
			amount++;
		}
		return amount;
	}
}
