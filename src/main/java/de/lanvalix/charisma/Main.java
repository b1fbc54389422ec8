/*
 * Starts one quiz app on top of the Cidlet base and runs its start and exit flow. startApp
 * publishes the instance and restores Savings, which must be loaded before the language is chosen
 * from it. It then builds the Fragen object and shows the logo screen, and the logo and splash
 * callbacks step on to the splash screen and then the main menu. exitMidlet writes Savings back
 * before it shows the more-games canvas.
 */
package de.lanvalix.charisma;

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

public class Main extends Cidlet implements IAnimatedLogoScreen, ISplashScreen
{

	/**
	 * Set at the start of startApp, so it stays null until the platform first starts the app.
	 */
	public static Main instance;
	public Language language;
	public Fragen questions;
	public Savings savings;

	public int focusedButton = 0;
	public int currentTest = 0;
	public int currentQuestion = -1;

	protected void startApp() throws MIDletStateChangeException {
		Main.instance = this;

		load();
		this.language = new Language();

		// A null stored language falls back to setBestLanguage; otherwise the saved choice is
		// restored.
		if (savings.appLanguage == null)
			language.setBestLanguage();
		else
			language.setAppLanguage(savings.appLanguage); 

		initQuestions();

		setScreen(new VcbLogoScreen(this));
	}


	public void initQuestions() {
		this.questions = new Fragen();
	}

	protected void pauseApp() {
		;
	}


	protected void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {

		// Clears the current screen before notifyDestroyed tells the platform that the MIDlet has
		// ended.
		Display.getDisplay(this).setCurrent(null);

		notifyDestroyed();
	}


	private void load() {
		// loadAppData yields null when its read throws IOException, so a fresh Savings takes its
		// place and savings never stays null.
		Savings temp = (Savings) loadAppData();

		if (temp == null)
			temp = new Savings();

		this.savings = temp;
	}


	public void save() {
		saveAppData(savings);
	}


	public String getMidletVersion() {
		String version = null;

		try {
			version = getAppProperty("MIDlet-Version");
		} catch (Exception e) {
			// kann eventuell nicht ausgelesen werden
			return version; 
		}

		// Blank values count as missing: "  " gives null, while " 1.0" is returned untrimmed.
		if (version != null)
			if (version.trim().length() == 0)
				version = null;

		return version;
	}


	/**
	 * Speichert den Spielstand und zeigt beim Beenden ggf. den
	 * Get-More-Games-Bildschirm in der Systemsprache.
	 */
	public void exitMidlet()
	{
		save();

		GetMoreGamesCanvas gmg;

		String gmg_name = "/gmg_en.png";
		// Only the first two locale characters matter: "fr-CA" gives "/gmg_fr.png", while "es-ES"
		// keeps "/gmg_en.png".
		String lang = System.getProperty("microedition.locale").substring(0, 2);

		if (lang.equals("de") | lang.equals("fr"))
			gmg_name = "/gmg_" + lang + ".png";

		gmg = new GetMoreGamesCanvas(this);
		gmg.setSpriteFileName(gmg_name);
		gmg.showIfUseful();
	}


	public void splashScreenScreenDone() {
		Display.getDisplay(this).setCurrent(new MainMenuScreen());
	}


	public void animatedLogoScreenDone() {
		Display.getDisplay(this).setCurrent(new SplashScreen(this, 16579840, true));
	}

}
