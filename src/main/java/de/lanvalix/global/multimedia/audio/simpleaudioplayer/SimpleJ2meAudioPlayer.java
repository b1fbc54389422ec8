/*
 * Plays one resource at a time on an endless loop: play stops the current player, creates one from
 * the resource named by the file name plus the extension, uses the MIME type that getContentType
 * derives from that extension, then sets the volume and starts; any exception is printed.
 */
package de.lanvalix.global.multimedia.audio.simpleaudioplayer;

import de.belrovo.polish.android.helper.ResourcesHelper;
import de.belrovo.polish.android.media.Manager;
import de.belrovo.polish.android.media.Player;
import de.belrovo.polish.android.media.control.VolumeControl;

import java.io.InputStream;

abstract class SimpleJ2meAudioPlayer {

    private Player player;
    private static final String fileExtension = "mp3";
    /**
     * Computed during construction, which works since fileExtension is a static constant; with mp3
     * it is audio/mpeg.
     */
    private final String contentType = getContentType();

    public SimpleJ2meAudioPlayer() {
    }

    public void play(String fileName, int volume) {
        stop();
        try {
            InputStream inputStream = ResourcesHelper.getResourceAsStream(getClass(), "/" + fileName + "." + fileExtension);
            player = Manager.createPlayer(inputStream, contentType);
            player.realize();
            // A count of -1 loops until stop.
            player.setLoopCount(-1);
            ((VolumeControl) player.getControl("VolumeControl")).setLevel(volume);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        try { player.stop();} catch (Exception e) {}
    }
    
    private String getContentType()
    {
    	if("aac".equals(fileExtension))
    	{
    		return "audio/aac";
    	}
    	if("amr".equals(fileExtension))
    	{
    		return "audio/amr";
    	}
    	if("mmf".equals(fileExtension))
    	{
    		return "audio/mmf";
    	}
    	if("mp3".equals(fileExtension))
    	{
    		return "audio/mpeg";
    	}
    	
    	return null;
    }
}
