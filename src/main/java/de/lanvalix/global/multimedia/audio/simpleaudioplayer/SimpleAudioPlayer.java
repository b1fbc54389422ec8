/*
 * Public concrete player that takes all playback behaviour from SimpleAndroidAudioPlayer.
 */
package de.lanvalix.global.multimedia.audio.simpleaudioplayer;

public class SimpleAudioPlayer
		extends SimpleAndroidAudioPlayer
{
}
