package de.lanvalix.global.ui;

import de.belrovo.polish.android.io.ConnectionNotFoundException;
import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.lcdui.Image;
import de.belrovo.polish.android.midlet.MIDlet;
import de.belrovo.polish.ui.Canvas;
import de.belrovo.polish.ui.Display;
import de.belrovo.polish.ui.game.Sprite;

import java.io.IOException;

/**
 * wird benötigt um optional in einem jad den Entwickler dessen Seite zu verlinken.
 * Diese Seite wird im Browser geöffnet, wenn man auf einen Button klickt.
 * Ist kein Wert gesetzt, ist er leer oder gleich dem Platzhalter "GMGL",
 * wird angenommen, dass kein Link gesetzt ist und dieser Screen
 * niemals erscheint.
 *
 */
public class GetMoreGamesCanvas extends AnimationScreen{

	/**
	 * Manifest key used unless setJadKey sets another.
	 */
	private static final String DEAFAULT_JAD_KEY="Basic-Get-More-URL";
	/**
	 * Placeholder value, treated the same as no link.
	 */
	private static final String DEFAULT_GMG_LINK = "GMGL";
	/**
	 * One image holding four equal-width frames. Both buttons are cut from it.
	 */
	private static final String DEFAULT_SPRITE_FILE_NAME = "/gmg.png";

	private final MIDlet midlet;

	private Sprite btnLinkSprite;
	private Sprite btnQuitSprite;

	private static final int BACKGROUND_COLOR = 0x0;

	private String gmgLink;
	
	/**
	 * 0 is the link button, 1 the quit button.
	 */
	private int currentFocus;
	private static final int DEFAULT_FOCUSED_BUTTON = 0;
	
	private boolean graphicInitDone = false;

	/**
	 * der Schlüssel im Manifest.mf Dokument,
	 * unter welchem der Link zur Webseite gespeichtert ist
	 */
	private String jadKey;

	/**
	 * der Name der PNG Datei mit den Buttons
	 */
	private String spriteFileName;


	/**
	 * nutzt standamt-Werte um das Erzeugen und Verweden des Screens zu ermöglichen
	 *
	 * @param midlet											das verweisende midlet
	 */
	public GetMoreGamesCanvas (MIDlet midlet) {

		// The link is read at once, so gmgLinkAvailable is valid right after construction.
		this.midlet = midlet;

		jadKey=DEAFAULT_JAD_KEY;
		currentFocus = DEFAULT_FOCUSED_BUTTON;
		spriteFileName = DEFAULT_SPRITE_FILE_NAME;

		loadGmgLink();
	}

	/**
	 * setzt den Schlüssel im Manifest.mf Dokument,
	 * unter welchem der Link zur Webseite gespeichtert ist
	 *
	 * @param jadKey					der Key im Manifest.mf
	 */
	public void setJadKey(String jadKey) {
		// Rereads the link immediately under the new key.
		this.jadKey = jadKey;
		loadGmgLink();
	}

	/**
	 * holt den Wert aus dem Manifest.mf File, welcher angeblich einen Link enthält
	 *
	 * @return der Link oder null, wenn keiner gesetzt ist
	 */
	private String getGmgLink() {

		String tempLink = null;
		// Any exception from the lookup counts as no link; tempLink is still null then.
		try {
			tempLink = midlet.getAppProperty(jadKey);
		} catch (Exception e1) {
			return tempLink;
		}

		// Blank or placeholder values, after trimming, mean no link. A valid value is returned
		// untrimmed.
		if (tempLink == null || tempLink.trim().length() == 0 || tempLink.trim().equals(DEFAULT_GMG_LINK)) {
			return null;
		}
		return tempLink;
	}

	/**
	 * holt den Wert aus dem Manifest.mf File, welcher angeblich einen Link enthält
	 * und schreibt den Inhalt in eine Variable ab.
	 * Wenn der String Müll war wird die Variable auf null gesetzt.
	 */
	private void loadGmgLink(){

		gmgLink = getGmgLink();
	}

	/**
	 * sagt, ob der Link verfügbar ist.
	 *
	 * @return true, wenn ein Link gesetzt ist
	 */
	public boolean gmgLinkAvailable(){

		return gmgLink != null;
	}

	/**
	 * Either shows this screen or ends the app. Neither path returns control to a previous screen.
	 */
	public void showIfUseful(){

		if (gmgLinkAvailable()) {
			show();
		}else {
			exitApplication();
		}
	}

	/**
	 * zeigt den Screen. das Display wird dazu gleich mitgesetzt.
	 */
	public void show() {
		Display display = Display.getDisplay(midlet);

		// Nothing is shown if no display is found.
		if (display != null) {
			display.setCurrent(this);
		}
	}

	
	/**
	 * zum Beenden der App, z.B. wenn kein Link existiert.
	 */
	private void exitApplication() {
		midlet.notifyDestroyed();
	}

	/**
	 * initialisiert alles, was den Canvas selber angeht
	 */
	private void initGraphics(int clipWidth, int clipHeight){
		
		// Runs from paint, where the clip size is known. Any load or slicing failure ends the app.
		Image mainImage;
		try {
			mainImage = Image.createImage(spriteFileName);
		} catch (IOException e) {
			e.printStackTrace();
			exitApplication();
			return;
		}

		Sprite tempLinkSprite;
		Sprite tempQuitSprite;
		try{
			// Each frame is a quarter of the image width. A 400x50 image gives four 100x50 frames.
			// Both sprites share the image but keep their own frame and position.
			tempLinkSprite = new Sprite(mainImage,mainImage.getWidth()/4,mainImage.getHeight());
			tempQuitSprite = new Sprite(mainImage,mainImage.getWidth()/4,mainImage.getHeight());
		}catch (Exception e) {
			e.printStackTrace();
			exitApplication();
			return;
		}

		btnLinkSprite = tempLinkSprite;
		btnQuitSprite = tempQuitSprite;

		calculatePositions(clipWidth, clipHeight);
		// Set only on success, so after a failure every paint tries again.
		graphicInitDone = true;
	}

	/**
	 * berechnet die Positionen der Buttons.
	 * es gilt folgendes:
	 * Jeder Button beginnt horizontal mittig.
	 * Der Link-Button liegt oberhalb der Mitte. Also gleiche Höhe wie Quit (Ausstieg).
	 *
	 * @param clipWidth				Breite des sichtbaren Clips (Canvas) in Pixeln
	 * @param clipHeight			Höhe des sichtbaren Clips (Canvas) in Pixeln
	 */
	private void calculatePositions(int clipWidth, int clipHeight) {
		// Both buttons share one x, centered by the link button's width. The link button ends at
		// the vertical middle and quit starts there. On a 480-high clip with 50-pixel frames, link
		// spans 190 to 240 and quit 240 to 290.
		final int commonX = (clipWidth-btnLinkSprite.getWidth())/2;
		final int linkY = (clipHeight/2)-btnLinkSprite.getHeight();
		final int quitY = clipHeight/2;

		btnLinkSprite.setPosition(commonX,linkY);
		btnQuitSprite.setPosition(commonX,quitY);
	}

	@Override
	protected void doLogic() {
		// Auch den Fokussierungs-Zustand setzen
		if (btnLinkSprite != null & btnQuitSprite != null) {

			// Each button has two frames in the strip: link uses 0 and 1, quit uses 2 and 3. Which
			// frame shows follows currentFocus.
			if (currentFocus == 0) {
				btnLinkSprite.setFrame(1);
				btnQuitSprite.setFrame(2);
			}else {
				btnLinkSprite.setFrame(0);
				btnQuitSprite.setFrame(3);
			}
		}
	}

	@Override
	protected void keyPressed(int p_keyCode) {
		int action = getGameAction(p_keyCode);

		// With only two buttons, any direction key toggles the focus.
		if (action == Canvas.UP | action == Canvas.DOWN | action == Canvas.LEFT | action == Canvas.RIGHT) {
			if (currentFocus == 0) {
				currentFocus = 1;
			}else {
				currentFocus = 0;
			}
		}else if (action == Canvas.FIRE) {

			if (currentFocus == 0) {
				launchLinkAndExit();
			}else {
				exitApplication();
			}
		}
	}

	/**
	 * öffnet den Link und beendet danach die App
	 */
	private void launchLinkAndExit() {

		// Stops the animation thread before leaving. The app exits whether or not the platform
		// request succeeded.
		StopAnimation();

		try {
			midlet.platformRequest(gmgLink);
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}
		exitApplication();
	}

	@Override
	protected void paint(Graphics g){

		// Hintergrund
		g.setColor(BACKGROUND_COLOR);
		g.fillRect(0, 0, getWidth(), getHeight());

		// Init. grapghics if options changed (Theme)
		if (!graphicInitDone) {
			// Uses the clip size of the first paint after a reset. Buttons move only when
			// setSpriteFileName clears the flag again.
			initGraphics(g.getClipWidth(), g.getClipHeight());
		}

		// Buttons
		boolean ok = btnLinkSprite != null & btnQuitSprite != null;
		if (ok) {

			btnLinkSprite.paint(g);
			btnQuitSprite.paint(g);
		}
	}
	
	@Override
	protected void pointerPressed(int x, int y) {
		// Taps outside both buttons do nothing.
		int aimedButton = getButtonUnderPionter(x,y);
		if (aimedButton == 0) {
			launchLinkAndExit();
		}else if (aimedButton == 1) {
			exitApplication();
		}
	}
	
	/**
	 * holt wegen übergebenen Koordinaten den Index des Buttons
	 */
	private int getButtonUnderPionter(int x, int y) {
		
		// Only the link button's x range is checked; both buttons share the same x and frame
		// width. Edges count as inside, so the shared boundary at the middle picks the link
		// button.
		if (x>=btnLinkSprite.getX() & x<=btnLinkSprite.getX()+btnLinkSprite.getWidth()) {
			if (y>=btnLinkSprite.getY() & y<=btnLinkSprite.getY()+btnLinkSprite.getHeight()) {
				return 0;
			}else if (y>=btnQuitSprite.getY() & y<=btnQuitSprite.getY()+btnQuitSprite.getHeight()) {
				return 1;
			}
		}
		
		return -1;
	}

	@Override
	protected void showNotify() {
		super.showNotify();
		StartAnimation();
	}

	@Override
	protected void hideNotify() {
		super.hideNotify();
		StopAnimation();
	}

	/**
	 * Forces the sprites to be rebuilt on the next paint.
	 */
	public void setSpriteFileName(String spriteFileName) {
		this.spriteFileName = spriteFileName;
		graphicInitDone = false;
	}


}
