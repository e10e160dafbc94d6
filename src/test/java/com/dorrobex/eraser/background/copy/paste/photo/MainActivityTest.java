/*
 * Tests the main screen against a local FeedServer. The cases are: the full feed in stubs/site
 * filling all three slots, with a slot opening its store link; a hand-written feed of two entries,
 * the second without an image; and no feed at all. The app's HTTP traffic is routed to that server
 * through the http.proxyHost and http.proxyPort properties. AsyncTask work is queued on a paused
 * executor and run to the end before any assertion.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import feed.FeedServer;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer server;

	/** Opens the main screen with the feed stand-in serving the folder, and lets the feed load. */
	private MainActivity openWithFeedFrom(File site) throws Exception {
		// Port 0 lets the system choose a free port, which is read back for the proxy setting.
		server = FeedServer.start(0, site);
		// These properties are JVM-wide, so stopFeed clears them after each test.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		// appList is static and would keep the previous test's list; resetting it to null lets the
		// no-feed case show as null.
		MainActivity.appList = null;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the queued feed load; the idle that follows delivers its result to the slots.
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@After
	public void stopFeed() {
		// A delay of 0 stops the server without waiting for exchanges in progress.
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static Bitmap shown(ImageView slot) {
		return ((BitmapDrawable) slot.getDrawable()).getBitmap();
	}

	@Test
	public void theFeedFillsTheThreeSlotsAndASlotOpensItsApp() throws Exception {
		// A relative path, so this test expects the project root as its working directory.
		MainActivity activity = openWithFeedFrom(new File("stubs/site"));

		assertEquals(48, shown(activity.firstApp).getWidth());
		assertEquals(40, shown(activity.secondApp).getHeight());
		assertEquals(32, shown(activity.thirdApp).getWidth());
		activity.secondApp.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The second slot opens the second feed entry's URL as an ACTION_VIEW intent.
		assertEquals("http://apps.example/store/blue-clock", intent.getDataString());
	}

	@Test
	public void aSlotTheFeedLeftEmptyOpensNothing() throws Exception {
		// The feed is read from /background/index.xml, so the file is placed at that path under
		// the served folder.
		File feed = new File(folder.getRoot(), "background/index.xml");
		feed.getParentFile().mkdirs();
		// The first entry's image URL has no file behind it, so the server answers 404; the second
		// entry has no image element.
		Files.writeString(feed.toPath(), "<apps><app><image>http://apps.example/none.png</image>"
				+ "<name>One</name><url>http://one.example/</url></app>"
				+ "<app><name>Two</name><url>http://two.example/</url></app></apps>");
		MainActivity activity = openWithFeedFrom(folder.getRoot());

		assertEquals(2, MainActivity.appList.size());
		// The failed image leaves a BitmapDrawable whose bitmap is null.
		assertNull(shown(activity.firstApp));
		// Only two entries exist, so the third slot has no app to open.
		activity.thirdApp.performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void withNoFeedNoSlotOpensAnything() throws Exception {
		// The empty folder makes the feed request get a 404, so appList stays null.
		MainActivity activity = openWithFeedFrom(folder.getRoot());

		assertNull(MainActivity.appList);
		activity.firstApp.performClick();
		activity.secondApp.performClick();
		activity.thirdApp.performClick();
		// getNextStartedActivity removes what it returns, so null here means none of the three
		// taps started anything.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
