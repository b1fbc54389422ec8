// Stand-in for the framework class: translations from .loc resources, UTF-8 "key=value" lines
// with "\n" for a line break. Before any load they are those of /en.loc.
package de.belrovo.polish.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Locale {
	private static Map<Integer, String> translations = new HashMap<>();

	static {
		try {
			loadTranslations("/en.loc");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String get(int key) {
		return translations.get(key);
	}

	/** Replaces all translations by those of the resource; they stay as they were when it is missing. */
	public static void loadTranslations(String url) throws IOException {
		InputStream in = Locale.class.getResourceAsStream(url);
		if (in == null) {
			throw new IOException("translations not found: " + url);
		}
		Map<Integer, String> loaded = new HashMap<>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				int separator = line.indexOf('=');
				if (separator > 0) {
					loaded.put(Integer.valueOf(line.substring(0, separator).trim()),
							line.substring(separator + 1).replace("\\n", "\n"));
				}
			}
		}
		translations = loaded;
	}
}
