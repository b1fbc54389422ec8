/*
 * Tests the static StyleSheet registry through the shared map returned by getStyles and its lookup
 * methods. The registry looks up styles by name and by an item's selector chain, caches images,
 * swaps style attributes for names that match a pattern, and lists its dynamic styles. All tests
 * share that one map, so every selector a test puts in is removed again, in a finally block where
 * asserts in between could fail.
 */
package de.belrovo.polish.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.lcdui.Image;
import de.belrovo.polish.ui.backgrounds.SimpleBackground;

import java.io.IOException;

import org.junit.Test;

/** The project's own style sheet: lookups, the image cache, attribute replacement and release. */
public class StyleSheetTest {

	/**
	 * Builds a Style with no background or border and a single Color attribute, so
	 * replaceStyleAttributes has a property value it can compare with the from style and swap.
	 */
	private static Style style(String name) {
		return new Style(name, 0, null, null, new short[] { -17 }, new Object[] { new Color(1, false) });
	}

	@Test
	public void styleByNameRetriesInLowerCase() {
		// Both spellings give the same instance, so a miss on the given name is retried in lower
		// case; an unknown name gives null, not defaultStyle.
		assertSame(StyleSheet.textbigStyle, StyleSheet.getStyle("textbig"));
		assertSame(StyleSheet.textbigStyle, StyleSheet.getStyle("TextBig"));
		assertNull(StyleSheet.getStyle("nosuchstyle"));
	}

	@Test
	public void itemStyleFollowsTheSelectorChainAndIsCached() {
		Style screenStyle = style("chainscreen");
		Style descendant = style("chain-descendant");
		// The descendant selector "screen item" applies when the item is appended to a form
		// carrying that screen style.
		StyleSheet.getStyles().put("chainscreen stringitem", descendant);
		Form form = new Form("", screenStyle);
		StringItem item = new StringItem(null, "text");
		form.append(item);
		assertSame(descendant, item.style);
		// After the descendant key is removed, the same style is still found under
		// "chainscreen>stringitem": resolution stored it under the child-selector key, and the
		// later item is served from there.
		StyleSheet.getStyles().remove("chainscreen stringitem");
		assertSame(descendant, StyleSheet.getStyles().get("chainscreen>stringitem"));
		StringItem later = new StringItem(null, "later");
		form.append(later);
		assertSame(descendant, later.style);

		Style inContainer = style("chain-child");
		// The child sits inside a container, so its chain starts with the container and
		// "container>stringitem" matches.
		StyleSheet.getStyles().put("container>stringitem", inContainer);
		Container container = new Container(false);
		StringItem child = new StringItem(null, "child");
		container.add(child);
		form.append(container);
		assertSame(inContainer, child.style);
		StyleSheet.getStyles().remove("container>stringitem");
		// An item with no parent screen falls back to defaultStyle.
		assertSame(StyleSheet.defaultStyle, StyleSheet.getStyle(new StringItem(null, "alone")));
	}

	@Test
	public void screenStyleIsTheOneOfItsSelector() {
		// A screen resolves to its own style only when that style is registered under its name; an
		// unregistered one gives defaultStyle.
		assertSame(StyleSheet.helpscreenStyle, StyleSheet.getStyle(new Form("", StyleSheet.helpscreenStyle)));
		assertSame(StyleSheet.defaultStyle, StyleSheet.getStyle(new Form("", style("unregistered"))));
	}

	@Test
	public void imagesAreCachedUntilResourcesAreReleased() throws Exception {
		// Loading with true caches the image, and a call with false then returns that cached
		// instance. An image that was never loaded with true is loaded afresh on every call, as
		// the two different /nine.png results show.
		Image cached = StyleSheet.getImage("/strip.png", null, true);
		assertSame(cached, StyleSheet.getImage("/strip.png", null, false));
		assertNotSame(StyleSheet.getImage("/nine.png", null, false), StyleSheet.getImage("/nine.png", null, false));
		try {
			// A missing resource throws IOException instead of returning null.
			StyleSheet.getImage("/missing.png", null, true);
			fail();
		} catch (IOException expected) {
		}
		// A one-element array lets the anonymous background count calls, because a captured local
		// must be effectively final.
		int[] released = new int[1];
		Background counting = new Background() {
			public void paint(int x, int y, int width, int height, Graphics g) {
			}

			public void releaseResources() {
				released[0]++;
			}
		};
		// releaseResources reaches backgrounds through the registered styles, so this one is put
		// in the map only for that call.
		StyleSheet.getStyles().put("releasing", new Style("releasing", 0, counting, null, null, null));
		StyleSheet.releaseResources();
		StyleSheet.getStyles().remove("releasing");
		// The background was released exactly once, and the image cache was emptied, so loading
		// the same path again gives a new instance.
		assertEquals(1, released[0]);
		assertNotSame(cached, StyleSheet.getImage("/strip.png", null, true));
	}

	@Test
	public void replaceStyleAttributesMatchesNamesByPattern() {
		Style start = style("alphaone");
		Style end = style("onealpha");
		Style middle = style("xalphax");
		Background oldBackground = new SimpleBackground(1);
		middle.background = oldBackground;
		for (Style style : new Style[] { start, end, middle }) {
			StyleSheet.getStyles().put(style.name, style);
		}
		Style from = new Style("from", 0, oldBackground, null, new short[] { -17 }, new Object[] { new Color(1, false) });
		Background newBackground = new SimpleBackground(2);
		Style to = new Style("to", 0, newBackground, null, new short[] { -17 }, new Object[] { new Color(2, false) });
		try {
			// "alpha*" matches name prefixes: alphaone gets colour 2, while onealpha keeps colour
			// 1.
			StyleSheet.replaceStyleAttributes(from, to, "alpha*");
			assertEquals(new Color(2, false), start.getObjectProperty((short) -17));
			assertEquals(new Color(1, false), end.getObjectProperty((short) -17));
			// "*alpha" matches suffixes, so onealpha now changes; xalphax, with alpha in the
			// middle, still does not.
			StyleSheet.replaceStyleAttributes(from, to, "*alpha");
			assertEquals(new Color(2, false), end.getObjectProperty((short) -17));
			assertEquals(new Color(1, false), middle.getObjectProperty((short) -17));
			// "*lph*" matches a substring. The background of xalphax equals the from style's, so
			// it is replaced by the to style's as well.
			StyleSheet.replaceStyleAttributes(from, to, "*lph*");
			assertEquals(new Color(2, false), middle.getObjectProperty((short) -17));
			assertSame(newBackground, middle.background);
		} finally {
			for (Style style : new Style[] { start, end, middle }) {
				StyleSheet.getStyles().remove(style.name);
			}
		}
	}

	@Test
	public void dynamicStylesAreTheDefaultAndTheUnregisteredFocusedOne() {
		// The dynamic styles are defaultStyle followed by focusedStyle, yet focusedStyle cannot be
		// found by name.
		Style[] dynamic = StyleSheet.getDynamicStyles();
		assertSame(StyleSheet.defaultStyle, dynamic[0]);
		assertSame(StyleSheet.focusedStyle, dynamic[1]);
		assertNull(StyleSheet.getStyle("focused"));
	}
}
