/*
 * Plays one mp3 resource at a time: play stops the previous player, creates one from the resource
 * named by the file name plus the extension, sets its volume and starts it, printing IO or media
 * failures.
 */
package de.lanvalix.global.multimedia.audio.simpleaudioplayer;

import de.belrovo.polish.android.helper.ResourcesHelper;
import de.belrovo.polish.android.media.Manager;
import de.belrovo.polish.android.media.MediaException;
import de.belrovo.polish.android.media.Player;
import de.belrovo.polish.android.media.control.VolumeControl;

import java.io.IOException;

abstract class SimpleAndroidAudioPlayer {

	private Player player;
	private static final String fileExtension = "mp3";

	public void play(String fileName, int volume) {
		System.out.println(fileName);
		stop();
		try {
			player = Manager.createPlayer(
					ResourcesHelper.getResourceAsStream(getClass(), "/" + fileName + "." + fileExtension),
					"audio/mp3");
			player.realize();
			((VolumeControl) player.getControl("VolumeControl")).setLevel(volume);
			player.start();
		} catch (IOException exception) {
			exception.printStackTrace();
		} catch (MediaException exception) {
			exception.printStackTrace();
		}
	}

	public void stop() {
		try {
			// Null before the first play; that exception, like any release failure, is ignored.
			player.deallocate();
		} catch (Exception ex) {
		}
	}
}
