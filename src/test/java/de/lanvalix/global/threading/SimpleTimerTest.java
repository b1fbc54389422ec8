/*
 * Checks that a SimpleTimer built with a listener and a 300 ms delay calls that listener exactly
 * once, passing the timer itself, and not before the delay.
 */
package de.lanvalix.global.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class SimpleTimerTest {

	@Test
	public void firesItsListenerOnceAfterTheDelay() throws Exception {
		AtomicInteger fired = new AtomicInteger();
		AtomicReference<SimpleTimer> firedBy = new AtomicReference<>();
		SimpleTimer timer = new SimpleTimer(t -> {
			firedBy.set(t);
			fired.incrementAndGet();
		}, 300);
		// At about 100 ms the 300 ms delay has not passed; at about 700 ms it has, which leaves
		// room for scheduling lag.
		Thread.sleep(100);
		assertEquals(0, fired.get());
		Thread.sleep(600);
		assertEquals(1, fired.get());
		assertSame(timer, firedBy.get());
	}
}
