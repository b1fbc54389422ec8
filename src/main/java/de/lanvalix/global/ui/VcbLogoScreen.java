/*
 * Shows a logo centred on a black background and reveals it as horizontal strips that grow during
 * the fade-in, stay full while waiting, then shrink during the fade-out, after which the listener
 * is told the screen is finished. The status field moves from FADEIN to WAITING to FADEOUT to
 * DONE. Every step happens inside paint, by comparing the current time with the inherited
 * startTime or with timeStartFadeOut. A key press or a pointer release during WAITING starts the
 * fade-out early. showNotify and hideNotify start and stop the inherited animation.
 */
package de.lanvalix.global.ui;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.lcdui.Image;

import java.io.IOException;

public class VcbLogoScreen extends AnimationScreen {

	/**
	 * Set at the moment status becomes FADEOUT; the shrinking strip height is measured from it.
	 */
	private long timeStartFadeOut;

	// +++++++++++++++++++++++++++++++ SETTINGS +++++++++++++++++++++++ //
	private final int BACKGROUND_COLOR = 0x000000;
	private final String IMAGE_FILENAME = "/vcbLogo.png";
	/**
	 * Height in pixels of each image band; it is also the largest visible height of a strip.
	 */
	private final int JALOUSIE_THICKNESS = 10;
	private final long FADE_IN_ANIMATION_DURATION = 500;
	/**
	 * Measured from startTime, the same as the fade-in, so the automatic fade-out begins after 500
	 * + 2000 = 2500 ms.
	 */
	private final long MAX_SHOW_DURATION = 2000;

	// +++++++++++++++++++++++++++++++ VARS +++++++++++++++++++++++++++ //
	private final int STATUS_FADEIN = 1;
	private final int STATUS_WAITING = 2;
	private final int STATUS_FADEOUT = 3;
	private final int STATUS_DONE = 4;
	private int status = STATUS_FADEIN;
	private final IAnimatedLogoScreen iListener;
	private Image image;

	// +++++++++++++++++++++++++++++++ METHODS +++++++++++++++++++++++ //

	public VcbLogoScreen(IAnimatedLogoScreen iListener) {
		this.iListener = iListener;

		// Init Image:
		try {
			// If loading fails, image stays null and paint only fills the background.
			image = Image.createImage(IMAGE_FILENAME);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void doLogic() {
	}

	@Override
	protected void keyPressed(int keyCode) {
		// Input counts only while the logo is fully shown; presses during fade-in or fade-out are
		// ignored.
		if (status == STATUS_WAITING) {
			timeStartFadeOut = System.currentTimeMillis();
			status = STATUS_FADEOUT;
		}
	}

	@Override
	protected void paint(Graphics g) {
		g.setColor(BACKGROUND_COLOR);
		g.fillRect(0, 0, getWidth(), getHeight());

		if (image != null) {
			try {
				int currentHeight = 0;

				// ++++++ Calculate Height: ++++++
				if (status == STATUS_FADEIN) {
					// Scaling by 1000 keeps integer precision; at 250 ms this gives 250*1000/500 =
					// 500, then *10/1000 = 5 px. The height first exceeds 10 at 550 ms, which ends
					// the fade-in.
					currentHeight = (int) (((System.currentTimeMillis() - startTime) * 1000 / FADE_IN_ANIMATION_DURATION
							* JALOUSIE_THICKNESS / 1000));
					if (currentHeight > JALOUSIE_THICKNESS) {
						currentHeight = JALOUSIE_THICKNESS;
						status = STATUS_WAITING;
					}
				} else if (status == STATUS_WAITING) {
					currentHeight = JALOUSIE_THICKNESS;
					// startTime is not reset, so this elapsed time includes the fade-in.
					if (System.currentTimeMillis() - startTime > MAX_SHOW_DURATION + FADE_IN_ANIMATION_DURATION) {
						timeStartFadeOut = System.currentTimeMillis();
						status = STATUS_FADEOUT;
					}
				} else if (status == STATUS_FADEOUT) {
					currentHeight = (int) (((System.currentTimeMillis() - timeStartFadeOut) * 1000 / FADE_IN_ANIMATION_DURATION
							* JALOUSIE_THICKNESS / 1000));
					// The growth formula is run backwards; at 250 ms into the fade-out the height
					// is 10 - 5 = 5 px.
					currentHeight = JALOUSIE_THICKNESS - currentHeight;
					if (currentHeight < 0) {
						currentHeight = 0;
						status = STATUS_DONE;
						// Status has already left FADEOUT, so the listener is called only once
						// from this branch.
						changeDisplayable();
					}
				}
				

				// ++++++ Paint Jalousie: ++++++
				int jalousiePositionX = (getWidth() - image.getWidth()) / 2;
				int jalousiePositionY = (getHeight() - image.getHeight()) / 2;
				// Only whole bands are counted; an image 95 px high gives 9 strips, and the
				// remaining 5 rows are handled below.
				int anzahlJalousieElemente = image.getHeight() / JALOUSIE_THICKNESS;
				for (int i = 0; i < anzahlJalousieElemente; i++) {
					// Each strip copies the top currentHeight rows of its own band to the same
					// offset, so every strip opens and closes at the same time.
					g.drawRegion(image, 
							0, i * JALOUSIE_THICKNESS,
							image.getWidth(), currentHeight,
							0, 
							jalousiePositionX,
							jalousiePositionY + i * JALOUSIE_THICKNESS, Graphics.LEFT | Graphics.TOP);
				}

				// ++++++ Restausschnitt: ++++++
				int rest = image.getHeight() - anzahlJalousieElemente * JALOUSIE_THICKNESS;
				// The partial last band is limited to currentHeight, so it grows and shrinks in
				// step with the full strips.
				if (rest > currentHeight)
					rest = currentHeight;
				if (rest > 0) {
					g.drawRegion(image, 0, anzahlJalousieElemente * JALOUSIE_THICKNESS,
							image.getWidth(), rest, 0, jalousiePositionX,
							jalousiePositionY + anzahlJalousieElemente * JALOUSIE_THICKNESS, Graphics.LEFT | Graphics.TOP);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected void showNotify() {
		super.showNotify();
		StartAnimation();
	}

	protected void hideNotify() {
		super.hideNotify();
		StopAnimation();
	}

	private void changeDisplayable() {
		iListener.animatedLogoScreenDone();
	}

	protected void pointerReleased(int x, int y) {
		// A tap is handled the same way as a key press.
		keyPressed(0);
	}

}
