/*
 * Shows a logo whose horizontal strips open like a blind, stay, then close, after which a listener
 * is told it is done. paint drives the state machine from fade-in to waiting to fade-out to done,
 * timed from startTime, which the base class sets when showNotify starts the animation thread. A
 * key or pointer release while waiting skips straight to fade-out. Each strip shows the top
 * currentHeight rows of its 10-pixel band.
 */
package de.lanvalix.global.ui;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.lcdui.Image;

import java.io.IOException;

public class AnimatedLogoScreen extends AnimationScreen {

	private final int BACKGROUND_COLOR = 0x00FFFFFF;	//RGB	
	private final String IMAGE_FILENAME = "/fms.png";
	private final int JALOUSIE_THICKNESS = 10;
	private final long FADE_IN_ANIMATION_DURATION = 500;
      	private final long MAX_SHOW_DURATION = 2000;
	
	private final int STATUS_FADEIN = 1;
	private final int STATUS_WAITING = 2;
	private final int STATUS_FADEOUT = 3;
	private final int STATUS_DONE = 4;
	
	private int status = STATUS_FADEIN;
	
	private long timeStartFadeOut;
	
	private final IAnimatedLogoScreen iListener;	
	
	/**
	 * Stays null if the image can't be loaded; paint then only fills the background.
	 */
	private Image image = null;
		
	public AnimatedLogoScreen(IAnimatedLogoScreen iListener) {		
		this.iListener = iListener;
		try {
			image = Image.createImage(IMAGE_FILENAME);
		} catch (IOException e) {			
			e.printStackTrace();
		}
	}
	@Override
	protected void doLogic() {
		
	}
	@Override
	protected void keyPressed(int p_keyCode) {			
		if(status == STATUS_WAITING) {
			timeStartFadeOut = System.currentTimeMillis();
			status = STATUS_FADEOUT;
		}
					
	}
	@Override
	protected void paint(Graphics g) {				
		g.setColor(BACKGROUND_COLOR);
		g.fillRect(0, 0, getWidth(), getHeight());
		if(image != null) {
			try{
				int currentHeight = 0;
				if(status == STATUS_FADEIN) {
					// Elapsed time is scaled by 1000 before dividing so integer division keeps the
					// fraction; e.g. 250 ms gives 250000/500 = 500, times 10 over 1000 = 5 pixels.
					currentHeight = (int) (( ( (System.currentTimeMillis() - startTime) * 1000) / FADE_IN_ANIMATION_DURATION) * JALOUSIE_THICKNESS  / 1000);
					// Only a value above 10 clamps, so the switch to waiting comes at 550 ms
					// elapsed.
					if(currentHeight > JALOUSIE_THICKNESS) {
						currentHeight = JALOUSIE_THICKNESS;
						status = STATUS_WAITING;
					}
				} else if(status == STATUS_WAITING) {
					currentHeight = JALOUSIE_THICKNESS;
					// Waiting ends 2500 ms after start even without input.
					if(System.currentTimeMillis() - startTime > MAX_SHOW_DURATION + FADE_IN_ANIMATION_DURATION) {
						timeStartFadeOut = System.currentTimeMillis();
						status = STATUS_FADEOUT;							
					}
				} else if(status == STATUS_FADEOUT) {
					currentHeight = (int) (( ( (System.currentTimeMillis() - timeStartFadeOut) * 1000) / FADE_IN_ANIMATION_DURATION) * JALOUSIE_THICKNESS  / 1000);
					currentHeight = JALOUSIE_THICKNESS -currentHeight;
					// Below zero means the fade-out is over. The listener, told once, decides what
					// is shown next.
					if(currentHeight <0) {
						currentHeight = 0;
						status = STATUS_DONE;
						changeDisplayable();
					}
				}
				
				int jalousiePositionX = (getWidth() -image.getWidth()) /2;
				int jalousiePositionY = (getHeight()-image.getHeight()) /2;
				// Integer division leaves a remainder band; e.g. a 105-pixel image gives 10 full
				// bands and a 5-pixel rest drawn below, capped at currentHeight.
				int anzahlJalousieElemente = image.getHeight() / JALOUSIE_THICKNESS;
				for(int i=0;i<anzahlJalousieElemente ; i++) {
					g.drawRegion(image, 0, i * JALOUSIE_THICKNESS, image.getWidth(), currentHeight,
							0, jalousiePositionX, jalousiePositionY + i * JALOUSIE_THICKNESS, Graphics.TOP | Graphics.LEFT);
				}
				int rest = image.getHeight() - (anzahlJalousieElemente * JALOUSIE_THICKNESS);
				if(rest > currentHeight)
					rest = currentHeight;
				if(rest > 0) {
					g.drawRegion(image, 0, anzahlJalousieElemente * JALOUSIE_THICKNESS, image.getWidth(), rest,
							0, jalousiePositionX, jalousiePositionY + anzahlJalousieElemente * JALOUSIE_THICKNESS , Graphics.TOP | Graphics.LEFT);					
				}								
			} catch(Exception e){e.printStackTrace();}		
							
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
	
	@Override
	protected void pointerReleased(int x, int y) {		
		// A pointer release acts like a key press, so a tap while waiting starts the fade-out.
		keyPressed(0);
	}
	

	
}
