/*
 * Launches the app and moves it through its first screens. Starting loads the stored Savings, or
 * defaults, picks a language from them or from the system, creates the question data and opens the
 * animated logo. The logo-done callback opens the splash screen, and the splash-done callback
 * opens the main menu. Leaving saves the settings first.
 */
package de.lanvalix.romantic;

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
	public static Main instance;
		
	public Language language;
	public Savings savings;
	public Fragen questions;
	
	public int focusedButton = 0;
	public int currentTest = 0;
	public int currentQuestion = -1;

	@Override
	protected void startApp() throws MIDletStateChangeException {
		instance = this;
		// savings is read right after this, so it must be loaded first.
		load();
		language = new Language();
		if (savings.appLanguage == null)
			language.setBestLanguage();
		else
			language.setAppLanguage(savings.appLanguage);
		// Fragen pulls its texts from the loaded translations, so it is created after the language
		// is set.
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
	protected void destroyApp(boolean arg0) throws MIDletStateChangeException {
		Display.getDisplay(this).setCurrent(null);
		notifyDestroyed();
	}
	
	private void load() {
		Savings newSavings = (Savings)loadAppData();
		// With nothing stored, a new Savings with default values is used.
		if(newSavings == null)
			newSavings = new Savings();
		savings = newSavings;
	}
	
	public void save() {
		saveAppData(savings);
	}

	@Override
	public String getMidletVersion() {
		String version = null;
		try {
			version = this.getAppProperty("MIDlet-Version");
		} catch (Exception e) {
			// do nothing
		}
		// An empty or whitespace-only version is reported as null.
		if ((version != null) && (version.trim().length() == 0)) {
			version = null;
		}
		return version;
	}

	public void exitMidlet() {
		this.save();
		String gmgFileName = "/gmg_en.png";
		String locale = System.getProperty("microedition.locale").substring(0, 2);
		// Locales other than "de" or "fr" use "/gmg_en.png".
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
		// The splash screen calls back splashScreenScreenDone, which opens the main menu.
		Display.getDisplay(this).setCurrent(new SplashScreen(this, 0xFCFD00, true));
	}
}
