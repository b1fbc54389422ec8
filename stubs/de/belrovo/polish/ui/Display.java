// Stand-in for the framework class: the one display of a MIDlet, holding its current displayable.
package de.belrovo.polish.ui;

import de.belrovo.polish.android.midlet.MIDlet;
import de.belrovo.polish.android.midlet.MidletBridge;

import java.util.Map;
import java.util.WeakHashMap;

public class Display {
	private static final Map<MIDlet, Display> displays = new WeakHashMap<>();
	private final MidletBridge bridge;
	private volatile Displayable current;

	private Display(MidletBridge bridge) {
		this.bridge = bridge;
	}

	public static synchronized Display getDisplay(MIDlet midlet) {
		return displays.computeIfAbsent(midlet, m -> new Display(m._getMidletBridge()));
	}

	public Displayable getCurrent() {
		return current;
	}

	/**
	 * The old displayable gets hideNotify, the new one showNotify, then it is current and painted
	 * (painting tells the bridge); null clears the display. Any thread may call this.
	 */
	public void setCurrent(Displayable next) {
		Displayable old = current;
		if (old != null && old != next) {
			old.hideNotify();
		}
		if (next != null && next != old) {
			next.showNotify();
		}
		current = next;
		if (next != null) {
			next.display = this;
			next.render();
		} else {
			changed();
		}
	}

	void changed() {
		if (bridge != null) {
			bridge.screenChanged();
		}
	}
}
