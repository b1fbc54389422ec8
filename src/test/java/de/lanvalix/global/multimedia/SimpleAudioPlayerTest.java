package de.lanvalix.global.multimedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.lanvalix.global.multimedia.audio.simpleaudioplayer.SimpleAudioPlayer;

import java.lang.reflect.Field;

import org.junit.Test;

public class SimpleAudioPlayerTest {

	private static Object field(Object owner, Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private static Object player(SimpleAudioPlayer audio) throws Exception {
		return field(audio, SimpleAudioPlayer.class.getSuperclass(), "player");
	}

	@Test
	public void playStartsAPlayerOnTheFileAndStopReleasesIt() throws Exception {
		SimpleAudioPlayer audio = new SimpleAudioPlayer();
		audio.stop();
		audio.play("beep", 80);
		Object player = player(audio);
		assertEquals(400, field(player, player.getClass(), "state"));
		assertEquals(42, ((byte[]) field(player, player.getClass(), "data")).length);
		audio.stop();
		assertEquals(200, field(player, player.getClass(), "state"));
	}

	@Test
	public void aMissingFileLeavesNoPlayer() throws Exception {
		SimpleAudioPlayer audio = new SimpleAudioPlayer();
		audio.play("missing", 80);
		assertNull(player(audio));
		audio.stop();
	}
}
