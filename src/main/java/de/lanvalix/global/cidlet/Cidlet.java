package de.lanvalix.global.cidlet;

import de.belrovo.polish.android.midlet.MIDlet;
import de.belrovo.polish.android.midlet.MIDletStateChangeException;
import de.belrovo.polish.io.RmsStorage;
import de.belrovo.polish.ui.Display;
import de.belrovo.polish.ui.Displayable;

import java.io.IOException;

/**
 * Base MIDlet keeping all app data as a single object under one storage name.
 */
public class Cidlet extends MIDlet {

	private static final String RmsStorageName = "appRms";
	public final RmsStorage storage = new RmsStorage();

	protected void startApp() throws MIDletStateChangeException {
	}


	protected void pauseApp() {
	}


	protected void destroyApp(boolean unconditional)
			throws MIDletStateChangeException { 
	}


	/**
	 * SpeicherMetode: spechichert die Daten in den RecordStore.
	 *
	 * @param data
	 *            - speicherdaten 
	 *
	 * @return true wenn gespeichert ist, falsch wenn nicht.
	 */
	public boolean saveAppData(Object data) {
		try
		{
			// Clears the whole store first so only the latest object remains; on IOException the
			// store may already be empty.
			storage.deleteAll();
			storage.save(data, RmsStorageName);
			return true;
		} 
		catch (IOException ex) { ex.printStackTrace(); }

		return false;
	}


	/**
	 * ladeMetode: ladet die daten von recordStore.
	 *
	 * @return object
	 */
	public Object loadAppData() {
		Object result = null;

		try {
			// Gives null both when nothing is stored and when reading fails.
			result = storage.read(RmsStorageName);
		} catch (IOException ex) { ex.printStackTrace(); }

		return result;
	}


	/**
	 * Liest die MIDlet-Version aus; null, wenn sie fehlt, leer ist
	 * oder nicht gelesen werden kann.
	 */
	public String getMidletVersion() {
		String version = null;

		try {
			version = getAppProperty("MIDlet-Version");
		} catch (Exception e) {
			// kann eventuell nicht ausgelesen werden
			return version; 
		}

		if (version != null)
			if (version.trim().length() == 0)
				version = null;

		return version;
	}

	// ===============
	// Generische
	// ===============

	public Display getDisplay() {
		return Display.getDisplay(this);
	}


	public void setScreen(Displayable screen) {
		getDisplay().setCurrent(screen);
	}
	
	public void backlightOn() {
		_getMidletBridge().backlightOn();
	}

}
