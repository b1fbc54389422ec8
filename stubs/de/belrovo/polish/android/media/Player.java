// Stand-in for the framework class: a plain sound-device player that takes the data and keeps its
// state; no sound is made.
package de.belrovo.polish.android.media;

import de.belrovo.polish.android.media.control.VolumeControl;

public class Player {
	public static final int UNREALIZED = 100;
	public static final int REALIZED = 200;
	public static final int STARTED = 400;

	private final byte[] data;
	private final String type;
	private final VolumeControl volume = new VolumeControl();
	private int state = UNREALIZED;
	private int loopCount = 1;

	Player(byte[] data, String type) {
		this.data = data;
		this.type = type;
	}

	public void realize() throws MediaException {
		if (state == UNREALIZED) {
			state = REALIZED;
		}
	}

	public void setLoopCount(int count) {
		loopCount = count;
	}

	public Object getControl(String name) {
		return "VolumeControl".equals(name) ? volume : null;
	}

	public void start() throws MediaException {
		state = STARTED;
	}

	/** Stopping or releasing a started player leaves it realized. */
	public void stop() throws MediaException {
		deallocate();
	}

	public void deallocate() {
		if (state == STARTED) {
			state = REALIZED;
		}
	}
}
