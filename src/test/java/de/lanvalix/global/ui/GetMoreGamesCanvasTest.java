/*
 * Checks when a GetMoreGamesCanvas reports a link, read from a system property whose name
 * setJadKey sets: blank text and the GMGL placeholder, even with padding, count as no link.
 */
package de.lanvalix.global.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lanvalix.brokenheart.Main;

import org.junit.After;
import org.junit.Test;

public class GetMoreGamesCanvasTest {
	private static final String KEY = "Test-Get-More-URL";

	@After
	public void clear() {
		// System properties are JVM-wide, so clearing the key stops a value set in one test from
		// reaching the next.
		System.clearProperty(KEY);
	}

	private static boolean linkAvailable(String value) {
		System.setProperty(KEY, value);
		GetMoreGamesCanvas games = new GetMoreGamesCanvas(new Main());
		games.setJadKey(KEY);
		return games.gmgLinkAvailable();
	}

	@Test
	public void blankOrPlaceholderLinksCountAsNone() {
		assertFalse(linkAvailable("  "));
		assertFalse(linkAvailable(" GMGL "));
		assertTrue(linkAvailable("https://example.org"));
		// A canvas left on its default key reports no link here.
		assertFalse(new GetMoreGamesCanvas(new Main()).gmgLinkAvailable());
	}
}
