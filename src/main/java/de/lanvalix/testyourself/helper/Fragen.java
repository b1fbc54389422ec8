/*
 * Holds one test of nine questions, each with three answers, plus three result texts with minimum
 * and maximum score bounds, all read from the loaded translations by numeric key. Each raw
 * question and answer string starts with one character that is not shown; for answers that
 * character is a digit used as the answer's score. setSexTo rebuilds the displayed texts of one
 * test, choosing one side of each "{a/b}" choice and inserting the saved name for "#Name#".
 * Translations must already be loaded when the constructor runs.
 */
package de.lanvalix.testyourself.helper;

import de.belrovo.polish.util.Locale;
import de.lanvalix.brokenheart.Main;

public class Fragen {
	public FragenSet[] myFragenSet;
	public boolean sexSet = false;

	/**
	 * Raw fields keep the markers from the translation; the plain text fields receive the resolved
	 * strings from setSexTo.
	 */
	public class FragenSet {
		public FragenDaten[] frage;
		public String Auswertung1text;
		public String Auswertung1text_raw;
		public int Auswertung1min;
		public int Auswertung1max;
		public String Auswertung2text;
		public String Auswertung2text_raw;
		public int Auswertung2min;
		public int Auswertung2max;
		public String Auswertung3text;
		public String Auswertung3text_raw;
		public int Auswertung3min;
		public int Auswertung3max;

		public FragenSet() {
			// Fixed at nine questions; the constructor below fills indexes 0 to 8.
			frage = new FragenDaten[9];
			for (int i = 0; i < frage.length; i++) {
				frage[i] = new FragenDaten();
			}
			
			Auswertung1text = "";
			Auswertung1text_raw = "";
			Auswertung1min = 0;
			Auswertung1max = 0;
			Auswertung2text = "";
			Auswertung2text_raw = "";
			Auswertung2min = 0;
			Auswertung2max = 0;
			Auswertung3text = "";
			Auswertung3text_raw = "";
			Auswertung3min = 0;
			Auswertung3max = 0;
		}
	}

	public class FragenDaten {
		public String Frage_raw;
		public String Frage;
		public String Antwort1;
		public String Antwort1_raw;
		public String Antwort2;
		public String Antwort2_raw;
		public String Antwort3;
		public String Antwort3_raw;
		public int Wert1;
		public int Wert2;
		public int Wert3;
		public int gegebeneAnwort;

		public FragenDaten() {
			Frage_raw = "";
			Frage = "";
			
			Antwort1 = "";
			Antwort1_raw = "";
			Antwort2 = "";
			Antwort2_raw = "";
			Antwort3 = "";
			Antwort3_raw = "";
			
			Wert1 = 0;
			Wert2 = 0;
			Wert3 = 0;
			gegebeneAnwort = 0;
		}
	}

	public Fragen() {
		myFragenSet = new FragenSet[1];

		myFragenSet[0] = new FragenSet();
		// Keys follow a pattern of four per question: for question i the answers use 16+4i, 17+4i
		// and 18+4i and the question uses 19+4i. Question 0 therefore uses keys 16, 17, 18 and 19.
		myFragenSet[0].frage[0].Frage_raw = Locale.get(19);
		myFragenSet[0].frage[1].Frage_raw = Locale.get(23);
		myFragenSet[0].frage[2].Frage_raw = Locale.get(27);
		myFragenSet[0].frage[3].Frage_raw = Locale.get(31);
		myFragenSet[0].frage[4].Frage_raw = Locale.get(35);
		myFragenSet[0].frage[5].Frage_raw = Locale.get(39);
		myFragenSet[0].frage[6].Frage_raw = Locale.get(43);
		myFragenSet[0].frage[7].Frage_raw = Locale.get(47);
		myFragenSet[0].frage[8].Frage_raw = Locale.get(51);
		
		myFragenSet[0].frage[0].Antwort1_raw = Locale.get(16);
		myFragenSet[0].frage[1].Antwort1_raw = Locale.get(20);
		myFragenSet[0].frage[2].Antwort1_raw = Locale.get(24);
		myFragenSet[0].frage[3].Antwort1_raw = Locale.get(28);
		myFragenSet[0].frage[4].Antwort1_raw = Locale.get(32);
		myFragenSet[0].frage[5].Antwort1_raw = Locale.get(36);
		myFragenSet[0].frage[6].Antwort1_raw = Locale.get(40);
		myFragenSet[0].frage[7].Antwort1_raw = Locale.get(44);
		myFragenSet[0].frage[8].Antwort1_raw = Locale.get(48);
		
		myFragenSet[0].frage[0].Antwort2_raw = Locale.get(17);
		myFragenSet[0].frage[1].Antwort2_raw = Locale.get(21);
		myFragenSet[0].frage[2].Antwort2_raw = Locale.get(25);
		myFragenSet[0].frage[3].Antwort2_raw = Locale.get(29);
		myFragenSet[0].frage[4].Antwort2_raw = Locale.get(33);
		myFragenSet[0].frage[5].Antwort2_raw = Locale.get(37);
		myFragenSet[0].frage[6].Antwort2_raw = Locale.get(41);
		myFragenSet[0].frage[7].Antwort2_raw = Locale.get(45);
		myFragenSet[0].frage[8].Antwort2_raw = Locale.get(49);
		
		myFragenSet[0].frage[0].Antwort3_raw = Locale.get(18);
		myFragenSet[0].frage[1].Antwort3_raw = Locale.get(22);
		myFragenSet[0].frage[2].Antwort3_raw = Locale.get(26);
		myFragenSet[0].frage[3].Antwort3_raw = Locale.get(30);
		myFragenSet[0].frage[4].Antwort3_raw = Locale.get(34);
		myFragenSet[0].frage[5].Antwort3_raw = Locale.get(38);
		myFragenSet[0].frage[6].Antwort3_raw = Locale.get(42);
		myFragenSet[0].frage[7].Antwort3_raw = Locale.get(46);
		myFragenSet[0].frage[8].Antwort3_raw = Locale.get(50);
		
		myFragenSet[0].Auswertung1text_raw = Locale.get(9);
		// Each result's minimum key comes just before its maximum key, and the maximum key is the
		// lower number. Integer.valueOf throws NumberFormatException if the text is not an
		// integer.
		myFragenSet[0].Auswertung1min = Integer.valueOf(Locale.get(8));
		myFragenSet[0].Auswertung1max = Integer.valueOf(Locale.get(7));
		
		myFragenSet[0].Auswertung2text_raw = Locale.get(12);
		myFragenSet[0].Auswertung2min = Integer.valueOf(Locale.get(11));
		myFragenSet[0].Auswertung2max = Integer.valueOf(Locale.get(10));
		
		myFragenSet[0].Auswertung3text_raw = Locale.get(15);
		myFragenSet[0].Auswertung3min = Integer.valueOf(Locale.get(14));
		myFragenSet[0].Auswertung3max = Integer.valueOf(Locale.get(13));
		
		// ,,,,,,,,,,
		// WENN NEUE FRAGEN HINZUGEFÜGT WERDEN, UNBEDINGT ANZAHL HOCHZÄHLEN!
		// ,,,,,,,,,,
		for (int j = 0; j < myFragenSet.length; j++) {
			for (int i = 0; i < myFragenSet[j].frage.length; i++) {
				// Removes the leading character. An answer "3Yes" becomes text "Yes", and the
				// digit becomes its score below. Every raw string must be at least one character
				// long.
				myFragenSet[j].frage[i].Frage = myFragenSet[j].frage[i].Frage_raw.substring(1);
				myFragenSet[j].frage[i].Antwort1 = myFragenSet[j].frage[i].Antwort1_raw.substring(1);
				myFragenSet[j].frage[i].Antwort2 = myFragenSet[j].frage[i].Antwort2_raw.substring(1);
				myFragenSet[j].frage[i].Antwort3 = myFragenSet[j].frage[i].Antwort3_raw.substring(1);

				// Only one character is read, so each answer score is in the range 0 to 9.
				myFragenSet[j].frage[i].Wert1 = Integer.valueOf(myFragenSet[j].frage[i].Antwort1_raw.substring(0, 1));
				myFragenSet[j].frage[i].Wert2 = Integer.valueOf(myFragenSet[j].frage[i].Antwort2_raw.substring(0, 1));
				myFragenSet[j].frage[i].Wert3 = Integer.valueOf(myFragenSet[j].frage[i].Antwort3_raw.substring(0, 1));
			}
		}
	}
	
	public void setSexTo(int sex, int TestNr) {
		// Reads the name from de.lanvalix.brokenheart.Main.instance, which must already be
		// assigned.
		String name = Main.instance.savings.name;
		
		for (int i = 0; i < myFragenSet[TestNr].frage.length; i++) {
			// Always rebuilt from the raw strings, so calling again with a different sex does not
			// build on an earlier result. The gender choice is resolved before the name is
			// inserted, so braces inside a name are never parsed.
			myFragenSet[TestNr].frage[i].Frage = getSexString(myFragenSet[TestNr].frage[i].Frage_raw.substring(1), sex);
			myFragenSet[TestNr].frage[i].Antwort1 = getSexString(myFragenSet[TestNr].frage[i].Antwort1_raw.substring(1), sex);
			myFragenSet[TestNr].frage[i].Antwort2 = getSexString(myFragenSet[TestNr].frage[i].Antwort2_raw.substring(1), sex);
			myFragenSet[TestNr].frage[i].Antwort3 = getSexString(myFragenSet[TestNr].frage[i].Antwort3_raw.substring(1), sex);
			
			myFragenSet[TestNr].frage[i].Frage = setNameInString(myFragenSet[TestNr].frage[i].Frage, name);
			myFragenSet[TestNr].frage[i].Antwort1 = setNameInString(myFragenSet[TestNr].frage[i].Antwort1, name);
			myFragenSet[TestNr].frage[i].Antwort2 = setNameInString(myFragenSet[TestNr].frage[i].Antwort2, name);
			myFragenSet[TestNr].frage[i].Antwort3 = setNameInString(myFragenSet[TestNr].frage[i].Antwort3, name);
		}
		
		// AUSWERTE TEXTE GESCHLECHTSSPEZIFISCH SETZEN
		String temp1 = getSexString(myFragenSet[TestNr].Auswertung1text_raw, sex);
		String temp2 = getSexString(myFragenSet[TestNr].Auswertung2text_raw, sex);
		String temp3 = getSexString(myFragenSet[TestNr].Auswertung3text_raw, sex);

		// AUSWERTE TEXTE NAME SETZEN
		myFragenSet[TestNr].Auswertung1text = setNameInString(temp1, name);
		myFragenSet[TestNr].Auswertung2text = setNameInString(temp2, name);
		myFragenSet[TestNr].Auswertung3text = setNameInString(temp3, name);
	}
	
	private String setNameInString(String input, String NewName) {
		String searchString = "#Name#";
		// Replaces every occurrence, one per pass: with name "Ann", "Hi #Name#!" becomes "Hi
		// Ann!".
		while (input.indexOf(searchString) >= 0) {
			input = input.substring(0, input.indexOf(searchString)) +
					NewName +
					input.substring(
							input.indexOf(searchString) + searchString.length());
		}
		return input;
	}
	
	private String getSexString(String input, int sex) {
		// Resolves the first "{...}" group on each pass until none remain. With sex 1, "{er/sie}
		// ist" becomes "er ist"; with any other value it becomes "sie ist". Each "{" must be
		// followed by a "/" and a "}".
		while (input.indexOf("{") >= 0) {
			if (sex == 1) {
				input = 
						input.substring(0, input.indexOf("{")) +
						input.substring(input.indexOf("{") + 1, input.indexOf("/", input.indexOf("{"))) +
						input.substring(input.indexOf("}", input.indexOf("{")) + 1);
			} else {
				input = 
						input.substring(0, input.indexOf("{")) +
						input.substring(input.indexOf("/", input.indexOf("{")) + 1, input.indexOf("}", input.indexOf("{"))) +
						input.substring(input.indexOf("}", input.indexOf("{")) + 1);
			}
		}
		return input;
	}
}
