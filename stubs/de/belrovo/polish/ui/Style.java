// Stand-in for the framework class: a named style with layout, background, border and raw
// attributes, each key standing beside its value.
package de.belrovo.polish.ui;

import java.util.Arrays;

public class Style {
	public static final Boolean TRUE = Boolean.TRUE;
	public static final Boolean FALSE = Boolean.FALSE;

	public final String name;
	public final int layout;
	public Background background;
	public Border border;
	private short[] keys;
	private Object[] values;

	public Style(String name, int layout, Background background, Border border, short[] keys, Object[] values) {
		this.name = name;
		this.layout = layout;
		this.background = background;
		this.border = border;
		this.keys = keys == null ? new short[0] : keys;
		this.values = values == null ? new Object[0] : values;
	}

	public short[] getRawAttributeKeys() {
		return keys;
	}

	public Object[] getRawAttributeValues() {
		return values;
	}

	public Object getObjectProperty(short key) {
		for (int i = 0; i < keys.length; i++) {
			if (keys[i] == key) {
				return values[i];
			}
		}
		return null;
	}

	/** Replaces the key's value, or adds the key when the style doesn't hold it. */
	public void addAttribute(short key, Object value) {
		for (int i = 0; i < keys.length; i++) {
			if (keys[i] == key) {
				values[i] = value;
				return;
			}
		}
		keys = Arrays.copyOf(keys, keys.length + 1);
		values = Arrays.copyOf(values, values.length + 1);
		keys[keys.length - 1] = key;
		values[values.length - 1] = value;
	}

	public void releaseResources() {
		if (background != null) {
			background.releaseResources();
		}
		if (border != null) {
			border.releaseResources();
		}
	}
}
