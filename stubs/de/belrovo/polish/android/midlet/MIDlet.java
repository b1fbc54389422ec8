// Stand-in for the framework class: the app's life cycle, run by MidletBridge, and its descriptor.
package de.belrovo.polish.android.midlet;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import de.belrovo.polish.android.io.ConnectionNotFoundException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public abstract class MIDlet {
	/** The app's descriptor: "Name: value" lines. */
	private static final String DESCRIPTOR = "/midlet.jad";

	private final MidletBridge bridge = MidletBridge.getInstance();

	protected abstract void startApp() throws MIDletStateChangeException;

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional) throws MIDletStateChangeException;

	/** A system property of the same name overrides the descriptor's line, as a JAD does a manifest. */
	public String getAppProperty(String key) {
		return System.getProperty(key, readDescriptor().get(key));
	}

	static Map<String, String> readDescriptor() {
		Map<String, String> properties = new HashMap<>();
		InputStream in = MIDlet.class.getResourceAsStream(DESCRIPTOR);
		if (in == null) {
			return properties;
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				int separator = line.indexOf(':');
				if (separator > 0) {
					properties.put(line.substring(0, separator).trim(), line.substring(separator + 1).trim());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return properties;
	}

	public void notifyDestroyed() {
		bridge.finish();
	}

	/** Opens the URL with Android's VIEW intent; the app goes on running. */
	public boolean platformRequest(String url) throws ConnectionNotFoundException {
		try {
			bridge.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			throw new ConnectionNotFoundException(url);
		}
		return false;
	}

	public MidletBridge _getMidletBridge() {
		return bridge;
	}
}
