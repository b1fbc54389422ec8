// Stand-in for the framework class: the volume of a stand-in player, 0 to 100.
package de.belrovo.polish.android.media.control;

public class VolumeControl {
	private int level = 100;

	public int setLevel(int level) {
		this.level = Math.max(0, Math.min(100, level));
		return this.level;
	}
}
