/*
 * Checks that SplashScreen starts nothing at first, and that once the main looper's clock has
 * advanced by DELAY, it has started MainActivity and is finishing.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void opensTheMainScreenAfterItsDelayAndFinishes() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// peek leaves the recorded intent in place, unlike getNextStartedActivity, which removes
		// it.
		assertNull(shadowOf(splash).peekNextStartedActivity());

		// Moves the looper's clock forward by exactly DELAY, which runs the runnable the splash
		// posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.DELAY));

		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
