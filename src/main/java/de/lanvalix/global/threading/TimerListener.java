/*
 * Callback interface; onTimer receives the SimpleTimer task that fired.
 */
package de.lanvalix.global.threading;

public interface TimerListener {
	public void onTimer(SimpleTimer timer);
}
