/*
 * Robolectric tests of the editor: opening a picked photo, dragging and pinch-scaling it, the
 * opacity dialog, and cycling backgrounds. Each test writes a 40x30 PNG into a temporary folder
 * and launches BgsClass with its file URI. Tests that involve AsyncTask install a
 * PausedExecutorService, so background work runs only on executor.runAll(). That lets them check
 * the loading state in between.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class BgsClassTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Holds queued AsyncTask work until runAll; it only takes effect once
	 * ShadowPausedAsyncTask.overrideExecutor is given it.
	 */
	private final PausedExecutorService executor = new PausedExecutorService();

	/** A 40x30 photo, as the picker hands it back. */
	private static Uri writePhoto(File folder) throws Exception {
		File photo = new File(folder, "photo.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// A blank bitmap; only its 40x30 size matters to these tests.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(photo);
	}

	static BgsClass openEditor(File folder) throws Exception {
		// setup() drives the activity through create, start and resume, so onCreate has already
		// decoded the photo when this returns.
		return Robolectric.buildActivity(BgsClass.class, new Intent().setData(writePhoto(folder))).setup().get();
	}

	/**
	 * Takes x, y pairs, one per pointer, with pointer ids 0, 1 and so on; with (100, 100, 140,
	 * 100) it makes two pointers, and an odd trailing value is dropped by the division.
	 */
	private static MotionEvent touch(int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Both times are 0, precision is 1 and the remaining flags are 0; only the action and the
		// coordinates vary between calls.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private static float[] values(Matrix matrix) {
		// The nine values are in row-major order; Matrix.MTRANS_X and the like index into this
		// array.
		float[] values = new float[9];
		matrix.getValues(values);
		return values;
	}

	@Test
	public void aPickedPhotoOpensInTheEditor() throws Exception {
		// Installed before MainActivity starts its LoadAppsTask, so that task is queued and never
		// run in this test.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.start).performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		// Plays the picker's reply; MainActivity's resulting startActivity is recorded rather than
		// launched, and it is built by hand below.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(writePhoto(folder.getRoot())));
		Intent open = shadowOf(main).getNextStartedActivity();
		BgsClass editor = Robolectric.buildActivity(BgsClass.class, open).setup().get();

		Bitmap shown = ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap();
		// 40 by 30 shows the photo was decoded at full size from the URI.
		assertEquals(40, shown.getWidth());
		assertEquals(30, shown.getHeight());
	}

	@Test
	public void aDragMovesThePhotoAndASpreadScalesIt() throws Exception {
		BgsClass editor = openEditor(folder.getRoot());
		// The listener's matrix is static, shared across editors and tests, so it is reset before
		// each gesture.
		MatrixTouchListener.matrix.reset();

		editor.imageView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
		editor.imageView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 60));
		editor.imageView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 60));
		float[] moved = values(editor.imageView.getImageMatrix());
		// A drag from (10, 10) to (40, 60) translates by 40 - 10 = 30 and 60 - 10 = 50.
		assertEquals(30, moved[Matrix.MTRANS_X], 0.01);
		assertEquals(50, moved[Matrix.MTRANS_Y], 0.01);

		MatrixTouchListener.matrix.reset();
		editor.imageView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		// The second finger goes down at pointer index 1; the two fingers start 140 - 100 = 40
		// apart.
		editor.imageView.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN
				| (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 140, 100));
		// The fingers move to 80 and 160, now 80 apart, so the scale is 80 / 40 = 2.
		editor.imageView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 80, 100, 160, 100));
		assertEquals(2, values(editor.imageView.getImageMatrix())[Matrix.MSCALE_X], 0.01);
	}

	@Test
	public void levelSetsThePhotosOpacityAndOkClosesIt() throws Exception {
		BgsClass editor = openEditor(folder.getRoot());
		editor.findViewById(R.id.level).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		SeekBar bar = (SeekBar) dialog.findViewById(R.id.radiusbar);
		// 255 matches the editor's initial alpha.
		assertEquals(255, bar.getProgress());

		// Moving the bar updates both the field and the image at once; no press of OK is needed.
		bar.setProgress(100);
		assertEquals(100, editor.alpha);
		assertEquals(100, editor.imageView.getImageAlpha());

		dialog.findViewById(R.id.level_ok).performClick();
		assertFalse(dialog.isShowing());
	}

	/**
	 * Taps background, checks that the loading view replaced the content, runs the queued load,
	 * and returns the top-left pixel of the new background.
	 */
	private int backgroundAfterTap(BgsClass editor) {
		editor.findViewById(R.id.background).performClick();
		assertEquals(View.VISIBLE, editor.loadingView.getVisibility());
		assertEquals(View.INVISIBLE, editor.contentView.getVisibility());
		// runAll runs doInBackground; onPostExecute is posted to the main looper and only runs
		// when that looper idles.
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, editor.loadingView.getVisibility());
		assertEquals(View.VISIBLE, editor.contentView.getVisibility());
		return ((BitmapDrawable) editor.drawingView.getBackground()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void backgroundShowsTheLoadingViewThenTheNextBackgroundInTurn() throws Exception {
		// Set before the editor opens, so every load it starts waits for runAll.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		BgsClass editor = openEditor(folder.getRoot());

		// backgroundIndex starts at 0, so the first tap shows bg1 and the second shows bg2; each
		// call checks one drawable's corner colour.
		assertEquals(0xFF2060C0, backgroundAfterTap(editor));
		assertEquals(0xFF30A040, backgroundAfterTap(editor));
	}
}
