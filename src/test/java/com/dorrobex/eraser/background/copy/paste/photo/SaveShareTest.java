/*
 * Tests saving from the editor and the share screen it leads to. Before each test,
 * SharedData.saveCount is set to 1 and one save is made. That first save writes a JPEG and shows a
 * dialog; a second save opens ShareImg and finishes the editor. The tests cover the written file,
 * a save into a missing folder, the dialog's two buttons, and the wallpaper size.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private BgsClass editor;

	@Before
	public void firstSave() throws Exception {
		// Static, so it is set before every test to make the first save behave the same each time.
		SharedData.saveCount = 1;
		editor = BgsClassTest.openEditor(folder.getRoot());
		editor.findViewById(R.id.save).performClick();
	}

	/**
	 * Checks that the intent targets ShareImg and carries the saved path in "imagepathh", then
	 * launches ShareImg from it.
	 */
	private ShareImg open(Intent intent) {
		assertEquals(ShareImg.class.getName(), intent.getComponent().getClassName());
		assertEquals(editor.savedFile.getAbsolutePath(), intent.getStringExtra("imagepathh"));
		return Robolectric.buildActivity(ShareImg.class, intent).setup().get();
	}

	@Test
	public void saveWritesAJpegThenShowsTheDialogOnlyTheFirstTime() throws Exception {
		assertEquals(editor.saveDir, editor.savedFile.getParentFile());
		byte[] jpeg = Files.readAllBytes(editor.savedFile.toPath());
		// A JPEG file begins with the bytes 0xFF 0xD8, the start-of-image marker.
		assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
		Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		// The saved image has the drawing view's size, so the save captures that view.
		assertEquals(editor.drawingView.getWidth(), saved.getWidth());
		assertEquals(editor.drawingView.getHeight(), saved.getHeight());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The first save only shows the dialog and starts nothing.
		assertNull(shadowOf(editor).getNextStartedActivity());

		editor.findViewById(R.id.save).performClick();
		open(shadowOf(editor).getNextStartedActivity());
		// The second save opens ShareImg and closes the editor.
		assertTrue(editor.isFinishing());
	}

	@Test
	public void aSaveThatCannotBeWrittenSaysSoAndOpensNothing() {
		// The folder is never created, so writing into it fails.
		editor.saveDir = new File(folder.getRoot(), "missing");
		editor.findViewById(R.id.save).performClick();
		// savedFile still names the intended path, but no file was written there.
		assertFalse(editor.savedFile.exists());
		assertEquals("image not saved", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(editor).getNextStartedActivity());
	}

	@Test
	public void theDialogsShareImageSharesAtOnceAndTheOtherOnlyOpensTheShareScreen() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// This button closes the dialog and opens ShareImg, which starts a chooser at once; that
		// only happens on ShareImg's "dfd" = 1 path.
		dialog.findViewById(R.id.imageView1).performClick();
		assertFalse(dialog.isShowing());
		ShareImg shared = open(shadowOf(editor).getNextStartedActivity());
		Intent chooser = shadowOf(shared).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the SEND intent in EXTRA_INTENT, and that intent carries the saved
		// file's URI as its stream.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(editor.savedFile), send.getParcelableExtra(Intent.EXTRA_STREAM));

		// The other button opens ShareImg without sharing, so ShareImg starts nothing.
		dialog.findViewById(R.id.imageView2).performClick();
		ShareImg opened = open(shadowOf(editor).getNextStartedActivity());
		assertNull(shadowOf(opened).getNextStartedActivity());
	}

	@Test
	public void wallpaperIsTheImageScaledToTheDisplay() {
		// A second save, because the first one in firstSave only showed the dialog.
		editor.findViewById(R.id.save).performClick();
		ShareImg share = open(shadowOf(editor).getNextStartedActivity());
		share.findViewById(R.id.wallpaper).performClick();

		// The shadow keeps the bitmap last set for the system wallpaper.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(share))
				.getBitmap(WallpaperManager.FLAG_SYSTEM);
		// The bitmap was scaled to ShareImg's display width and height.
		assertEquals(share.width, wallpaper.getWidth());
		assertEquals(share.height, wallpaper.getHeight());
	}
}
