package de.lanvalix.global.ui;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.lcdui.Image;
import de.belrovo.polish.ui.Canvas;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Full-screen splash that notifies its listener after 5000 ms or on the first key or pointer
 * release. The timer starts in the constructor, not when the screen is shown.
 */
public class SplashScreen extends Canvas {
	
	/**
	 * Splashfiles
	 */
	private static final String SPLASHFILE_GENERIC = "/ssc.png";
	private static final String SPLASHFILE_PORTRAIT = "/ssc-p.png";
	private static final String SPLASHFILE_LANDSCAPE = "/ssc-l.png";
	
	/**
	 * Orientations
	 */
	private static final int ORIENTATION_UNKNOWN = -1;
	private static final int ORIENTATION_LANDSCAPE = 1;
	private static final int ORIENTATION_PORTRAIT = 2;
	private static final int ORIENTATION_SQUARE = 3;
	
	/**
	 * Delay in milliseconds before quitScreen runs on the timer thread.
	 */
	private static final int TIME = 5000; // timer
		
    private int BgColor = 0xFFFFFF;	   //Beispielweise  0x00FFFFFF für WEISS
    
    private Image sscImage = null;
    
    private ISplashScreen iSplashScreen = null;
	private Timer timer = null;
	
	private boolean centerImage = false;
	
	/**
	 * -2 matches no orientation constant, so the first paint always loads an image.
	 */
	private int orientation = -2; // default value

	/**
	 * normaler SplashScreen mit weissem Hintergrund und naturgetreuem Bild (~keine Skalierung).
     * @param iSplashScreen der Screen, der sich um die Weiterleitung kuemmert
	 */
	public SplashScreen(ISplashScreen iSplashScreen) {
		this.iSplashScreen = iSplashScreen;
		init();
	}
	
	/**
	 * wie DefaultSplashScreen, nur mit eigener Farbe.
     * @param iSplashScreen der Screen, der sich um die Weiterleitung kuemmert
	 */
	public SplashScreen(ISplashScreen iSplashScreen, int bgColor) {
		BgColor = bgColor;
		this.iSplashScreen = iSplashScreen;
		init();
	}
	
	/**
	 * wie DefaultSplashScreen, nur mit eigener Farbe und optional zentriertem Bild.
     * @param iSplashScreen der Screen, der sich um die Weiterleitung kuemmert
	 */
	public SplashScreen(ISplashScreen iSplashScreen, int bgColor, boolean centerImage) {
		this.centerImage = centerImage;
		BgColor = bgColor;
		this.iSplashScreen = iSplashScreen;
		init();
	}

	private void init() {
    	this.setFullScreenMode(true);
		startTimer();	// timer zum Verschwinden starten
	
	} 
	
	
	@Override
	public void paint(Graphics g) {
		g.setColor(BgColor);
		g.fillRect(0, 0, getWidth(), getHeight());
		
		// Checked on every paint, so a rotated screen swaps the image.
		loadSscImageIfNecessary(getWidth(), getHeight());
		
		if (sscImage != null){
			if(centerImage) {
				g.drawImage(sscImage, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
			}else {
				g.drawImage(sscImage, 0, 0, 0);
			}
		}
	}
		
	
	/**
	 * laedt das SplashScreenImage, wenn sich die Orientation (Hoch-, Quer- oder Quadratformat) geaendert hat.
	 * @param newWidth	Breite des Screens
	 * @param newHeight	Hoehe des Screens
	 */
	private void loadSscImageIfNecessary(int newWidth, int newHeight) {
		
		int currentOrientation = ORIENTATION_UNKNOWN;
		// Ermittle die "neue" Orientation
		if (newWidth == newHeight) {
			currentOrientation = ORIENTATION_SQUARE;
		}else if (newWidth > newHeight) {
			currentOrientation = ORIENTATION_LANDSCAPE;
		}else if (newWidth < newHeight){
			currentOrientation = ORIENTATION_PORTRAIT;
		}
		
		Image tmpSscImage = null;
		// Nur laden, wenn tatsaechlich die Orientation variiert
		if (currentOrientation != orientation) {
			// zugehoeriges Image holen, sofern noetig
			if (currentOrientation == ORIENTATION_LANDSCAPE){
				try {
					tmpSscImage = Image.createImage(SPLASHFILE_LANDSCAPE);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}else if (currentOrientation == ORIENTATION_PORTRAIT){
				try {
					tmpSscImage = Image.createImage(SPLASHFILE_PORTRAIT);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			// Wenn tmpImage jetzt null, dann generic laden
			if (tmpSscImage == null) {
				try {
					tmpSscImage = Image.createImage(SPLASHFILE_GENERIC);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Setze das evtl. geladene Bild
			sscImage = tmpSscImage;
			// Orientation merken
			orientation = currentOrientation;
		}
	}
	
	
	/**
	 * The first key release ends the screen early and cancels the pending timer.
	 */
	protected synchronized void keyReleased(int p_keyCode){
	   if (this.timer != null) {
		   this.timer.cancel();
		   iSplashScreen.splashScreenScreenDone();
	   }
	   this.timer = null;
	
	}
	
	protected void startTimer() {		
		
		TimerTask task = new TimerTask() {
			public void run(){    							
				quitScreen();
			}

		};
		
		timer = new Timer();
		timer.schedule(task, TIME);
		
	}
	  
	
	@Override
	protected void pointerReleased(int x, int y){
		keyReleased(0);
	}
	  
	/**
	 * Runs on the timer thread, not the UI thread.
	 */
	protected synchronized void quitScreen(){
	   	if (this.timer != null) {
	   		this.timer.cancel();
	   		iSplashScreen.splashScreenScreenDone();
	   	}
	   	this.timer = null;
	}
}
