// Stand-in for the framework class: a colour value, equal to any other of the same value.
package de.belrovo.polish.ui;

public class Color {
	private final int color;
	private final boolean isDynamic;

	public Color(int color, boolean isDynamic) {
		this.color = color;
		this.isDynamic = isDynamic;
	}

	public int getColor() {
		return color;
	}

	public boolean equals(Object other) {
		return other instanceof Color && ((Color) other).color == color && ((Color) other).isDynamic == isDynamic;
	}

	public int hashCode() {
		return color;
	}
}
