// Stand-in for the framework class: a size in pixels or percent, equal to any other of the same value.
package de.belrovo.polish.ui;

public class Dimension {
	private final int value;
	private final boolean isPercent;

	public Dimension(int value, boolean isPercent) {
		this.value = value;
		this.isPercent = isPercent;
	}

	public boolean equals(Object other) {
		return other instanceof Dimension && ((Dimension) other).value == value
				&& ((Dimension) other).isPercent == isPercent;
	}

	public int hashCode() {
		return isPercent ? ~value : value;
	}
}
