/*
 * Application entry point. startApp publishes the instance, restores the saved settings, selects a
 * translation, builds the questions and shows the logo screen. The two callbacks then chain the
 * screens: logo, then splash, then main menu. exitMidlet saves the settings and offers a
 * get-more-games screen whose image depends on the device locale.
 */
package de.lanvalix.match;

import de.belrovo.polish.android.midlet.MIDletStateChangeException;
import de.belrovo.polish.ui.Display;
import de.lanvalix.global.cidlet.Cidlet;
import de.lanvalix.global.ui.GetMoreGamesCanvas;
import de.lanvalix.global.ui.IAnimatedLogoScreen;
import de.lanvalix.global.ui.ISplashScreen;
import de.lanvalix.global.ui.SplashScreen;
import de.lanvalix.global.ui.VcbLogoScreen;
import de.lanvalix.testyourself.helper.Fragen;
import de.lanvalix.testyourself.helper.Language;
import de.lanvalix.testyourself.helper.Savings;
import de.lanvalix.testyourself.screens.MainMenuScreen;

public class Main extends Cidlet implements IAnimatedLogoScreen, ISplashScreen {
	
	// +++++++++++++++++++++++++++++++ CONSTS +++++++++++++++++++++++++ //
	public static Main instance;
	
	// +++++++++++++++++++++++++++++++ VARS & POINTERS +++++++++++++++++ //
	public Language language;
	public Savings savings;
	public Fragen questions;
	
	// +++++++++++++++++++++++++++++++ VARS +++++++++++++++++++++++++++ //
	public int focusedButton = 0;
	public int currentTest = 0;
	public int currentQuestion = -1;

	// +++++++++++++++++++++++++++++++ METHODS +++++++++++++++++++++++ //

	@Override
	protected void startApp() throws MIDletStateChangeException {
		instance = this;
		// Must run before savings is read on the next line. The Language constructor has already
		// loaded the system language, and the branch below may replace it.
		load();
		language = new Language();
		if(savings.appLanguage == null)
			language.setBestLanguage();
		else
			language.setAppLanguage(savings.appLanguage);
		// Runs after the language is chosen, because Fragen reads its texts through Locale.get.
		initQuestions();
		
		setScreen(new VcbLogoScreen(this));
	}
	
	public void initQuestions() {
		questions = new Fragen();
	}

	@Override
	protected void pauseApp() {

	}

	@Override
	protected void destroyApp(boolean arg0)
			throws MIDletStateChangeException {
		Display.getDisplay(this).setCurrent(null);
		notifyDestroyed();
	}
	
	private void load() {
		// A null result from loadAppData means no stored data, so default settings are used.
		Savings newSavings = (Savings)loadAppData();
		if(newSavings == null)
			newSavings = new Savings();
		savings = newSavings;
	}
	
	public void save() {
		saveAppData(savings);
	}
	
	public String getMidletVersion() {
		String version = null;
		try {
			version = this.getAppProperty("MIDlet-Version");
		} catch (Exception e) {
			// do nothing
		}
		// A blank property is turned into null, so callers only need to check for null.
		if ((version != null) && (version.trim().length() == 0)) {
			version = null;
		}
		return version;
	}

	public void exitMidlet() {
		this.save();
		String gmgFileName = "/gmg_en.png";
		// Only the first two characters of the locale are used; "de" and "fr" get their own image
		// and every other locale uses the English one.
		String locale = System.getProperty("microedition.locale").substring(0, 2);
		if (locale.equals("de") | locale.equals("fr"))
			gmgFileName = "/gmg_" + locale + ".png";
		GetMoreGamesCanvas getMoreGamesCanvas = new GetMoreGamesCanvas(this);
		getMoreGamesCanvas.setSpriteFileName(gmgFileName);
		getMoreGamesCanvas.showIfUseful();
	}

	@Override
	public void splashScreenScreenDone() {
		Display.getDisplay(this).setCurrent(new MainMenuScreen());
	}

	@Override
	public void animatedLogoScreenDone() {
		// Once the logo finishes, the splash screen is shown; it then calls
		// splashScreenScreenDone.
		Display.getDisplay(this).setCurrent(new SplashScreen(this, 0xFCFD00, true));
	}
}
