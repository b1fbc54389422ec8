package de.lanvalix.global.ui;

/**
 * The callback may come from the timer thread or from key and pointer input.
 */
public interface ISplashScreen {
	/**
	 * SSC ist abgeschlossen
	 */
	public void splashScreenScreenDone();
}
