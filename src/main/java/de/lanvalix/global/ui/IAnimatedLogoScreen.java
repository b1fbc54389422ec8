/*
 * Callback the animated logo screen calls when its fade-out has finished.
 */
package de.lanvalix.global.ui;

public interface IAnimatedLogoScreen {
	public void animatedLogoScreenDone();
}
