package de.lanvalix.global.threading;

import java.util.Timer;
import java.util.TimerTask;

public class SimpleTimer extends TimerTask {
	
	private final TimerListener timerListener;
	private final Timer timer;
	
	/**
	 * Schedules itself once, on its own new Timer. onTimer runs a single time after timeMillisec,
	 * on that timer's thread.
	 */
	public SimpleTimer(TimerListener timerListener, long timeMillisec) {
		this.timerListener = timerListener;
		timer = new Timer();
		timer.schedule(this, timeMillisec);
	}

	public void run() {
		// The timer runs this task only once, so its thread may end now.
		timer.cancel();
		if (timerListener != null) {
			timerListener.onTimer(this);
		}
	}
}
