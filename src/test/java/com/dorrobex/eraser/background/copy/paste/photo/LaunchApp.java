/*
 * Drives the launch path in Robolectric: SplashScreen, its delayed jump to MainActivity, then the
 * feed load. It prints the number of feed apps and, for each slot, its image size and the URL a
 * tap opens. It asserts nothing, so it passes whenever this runs without throwing.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: plays Android's part in launching the app (splash, then the main screen), then prints
 * what the main screen holds. Run it as the README says, with the feed stand-in up.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() {
		PausedExecutorService executor = new PausedExecutorService();
		// With the paused executor, LoadAppsTask waits in the queue until runAll below.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Advances the looper's clock by exactly DELAY so the splash's posted runnable fires.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.DELAY));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The splash's intent is only recorded, so the main screen is built from it by hand.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		executor.runAll();
		// Delivers onPostExecute, which runAll left posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();

		// A null list, meaning no feed was loaded, is printed as 0.
		System.out.println("Main screen: " + (MainActivity.appList == null ? 0 : MainActivity.appList.size())
				+ " apps from the feed");
		ImageView[] slots = { main.firstApp, main.secondApp, main.thirdApp };
		for (int i = 0; i < slots.length; i++) {
			// An empty slot still holds a BitmapDrawable whose bitmap is null, as MainActivityTest
			// checks, hence the null test below.
			Bitmap image = ((BitmapDrawable) slots[i].getDrawable()).getBitmap();
			slots[i].performClick();
			// Null when the tap started nothing; it is then printed as nothing.
			Intent opened = shadowOf(main).getNextStartedActivity();
			System.out.println("slot " + (i + 1) + ": "
					+ (image == null ? "no image" : "image " + image.getWidth() + "x" + image.getHeight())
					+ ", tap opens " + (opened == null ? "nothing" : opened.getDataString()));
		}
	}
}
