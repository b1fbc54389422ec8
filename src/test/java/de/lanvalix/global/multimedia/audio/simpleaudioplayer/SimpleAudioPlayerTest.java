/*
 * Tests the simple audio players by reading their private fields through reflection: the player
 * field on the superclass of the audio object, and that player's state and data. After play the
 * state reads 400, and after stop, or after a new play replaces the player, it reads 200.
 */
package de.lanvalix.global.multimedia.audio.simpleaudioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import org.junit.Test;

public class SimpleAudioPlayerTest {

	/**
	 * getDeclaredField finds only fields declared on that exact class, so the caller passes the
	 * declaring class.
	 */
	private static Object field(Object owner, Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private static Object player(Object audio) throws Exception {
		// player is declared one level up, so for the anonymous subclass below it is read from
		// SimpleJ2meAudioPlayer itself.
		return field(audio, audio.getClass().getSuperclass(), "player");
	}

	@Test
	public void playStartsAPlayerOnTheFileAndStopReleasesIt() throws Exception {
		SimpleAudioPlayer audio = new SimpleAudioPlayer();
		// Calling stop before any play must not throw.
		audio.stop();
		audio.play("beep", 80);
		Object player = player(audio);
		assertEquals(400, field(player, player.getClass(), "state"));
		// The whole beep resource, 42 bytes, is loaded into the player's data.
		assertEquals(42, ((byte[]) field(player, player.getClass(), "data")).length);
		audio.stop();
		assertEquals(200, field(player, player.getClass(), "state"));
	}

	@Test
	public void playingAgainStopsThePreviousPlayer() throws Exception {
		SimpleAudioPlayer audio = new SimpleAudioPlayer();
		audio.play("beep", 80);
		Object first = player(audio);
		audio.play("beep", 80);
		assertEquals(200, field(first, first.getClass(), "state"));
		// The anonymous subclass checks that the same rule holds on SimpleJ2meAudioPlayer: a new
		// play stops the previous player.
		SimpleJ2meAudioPlayer looping = new SimpleJ2meAudioPlayer() { };
		looping.play("beep", 80);
		first = player(looping);
		assertEquals(400, field(first, first.getClass(), "state"));
		looping.play("beep", 80);
		assertEquals(200, field(first, first.getClass(), "state"));
		looping.stop();
	}

	@Test
	public void aMissingFileLeavesNoPlayer() throws Exception {
		SimpleAudioPlayer audio = new SimpleAudioPlayer();
		audio.play("missing", 80);
		// A resource that cannot be found leaves player null, and stop still works afterwards.
		assertNull(player(audio));
		audio.stop();
	}
}
