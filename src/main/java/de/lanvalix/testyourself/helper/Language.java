/*
 * Picks the app's translation and loads it as "/xx.loc" through Locale. The constructor takes the
 * device locale's two-letter code and loads it straight away. setBestLanguage reloads that code
 * only when it is on the supported list, and setAppLanguage retries with the alternative code for
 * id/in and zh/cn. getLanguageName maps a code to its display name.
 */
package de.lanvalix.testyourself.helper;

import de.belrovo.polish.util.Locale;
import de.lanvalix.global.arrays.StringArrayTool;
import de.lanvalix.global.strings.StringTool;

import java.io.IOException;

public class Language {
	
	// +++++++++++++++++++++++++++++++ CONSTS +++++++++++++++++++++++++ //
	private final String[][] longNames = new String[][] {
			new String[] { "de", "Deutsch" },
			new String[] { "en", "English" },
			new String[] { "fr", "Français" },
			new String[] { "es", "Español" },
			new String[] { "it", "Italiano" },
			new String[] { "in", "Bahasa Indonesia" },
			new String[] { "id", "Bahasa Indonesia" },
			new String[] { "ru", "русский язык" },
			new String[] { "zh", "Chinese" },
			new String[] { "cn", "Chinese" }
	};

	// +++++++++++++++++++++++++++++++ VARS +++++++++++++++++++++++++++ //
	public final String currentSystemLanguage;
	/**
	 * Changed only by a successful load, so it stays null if even the first load fails.
	 */
	public String currentAppLanguage;
	public final String[] availableLanguages;
	
	// +++++++++++++++++++++++++++++++ METHODS +++++++++++++++++++++++ //
	
	public Language() {
		currentSystemLanguage = readShortSystemLanguage();
		availableLanguages = readAvailableAppLanguages();
		
		setAppLanguage(currentSystemLanguage);
	}

	private String readShortSystemLanguage() {
		// "de-DE" becomes "de"; "id" and "cn" are changed to "in" and "zh".
		String language = System.getProperty("microedition.locale");

		// make sure language has a length of 2: (ISO 639)
		if (language.length() > 2)
			language = language.substring(0, 2);
		// replace known alternative language-codes:
		if (language.equals("id"))
			language = "in";
		else if (language.equals("cn"))
			language = "zh";

		return language;
	}
	
	public String[] readAvailableAppLanguages() {
		final String config = 
				"en, " +
				"fr, " +
				"it, " +
				"de, " +
				"es";
		// The five comma-separated codes here are the languages setBestLanguage accepts.
		return StringTool.split(config, ',', true);
	}
	
	/**
	 * set app-language
	 * @param language
	 * @return successfully set
	 */
	public boolean setAppLanguage(String language) {
		boolean success = false;
		try {
			Locale.loadTranslations("/" + language + ".loc");
			success = true;
		} catch (IOException e) {
			success = false;
			e.printStackTrace();
		}

		//klappt er nicht, dann id<->in bzw. zh<->cn verwenden!
		if (!success) {
			// swap known alternative language-codes:
			if (language.equals("id"))
				language = "in";
			else if (language.equals("in"))
				language = "id";
			// swap known alternative language-codes:
			if (language.equals("zh"))
				language = "cn";
			else if (language.equals("cn"))
				language = "zh";

			try {
				Locale.loadTranslations("/" + language + ".loc");
				success = true;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		if (success)
			currentAppLanguage = language;
		return success;
	}

	public void setBestLanguage() {
		// check if current system-language is available:
		if (StringArrayTool.contains(availableLanguages, currentSystemLanguage))
			setAppLanguage(currentSystemLanguage);
	}

	public String getLanguageName(String shortName) {
		for(int i = 0; i < longNames.length; i++)
			if(longNames[i][0].equals(shortName))
				return longNames[i][1];
		// Returns null for any code not in longNames.
		return null;
	}
}
