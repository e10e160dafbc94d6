/*
 * Decodes the next of three drawable backgrounds off the main thread and puts it behind the
 * editor's drawing view, then hides the loading view and shows the content again. doInBackground
 * reads and advances the editor's backgroundIndex, so repeated runs cycle bg1, bg2, bg3, then bg1
 * again.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

final class BackgroundLoadTask extends AsyncTask<Void, Void, Bitmap> {
	private static final int[] BACKGROUNDS = { R.drawable.bg1, R.drawable.bg2, R.drawable.bg3 };

	final BgsClass activity;

	BackgroundLoadTask(BgsClass bgsClass) {
		super();
		activity = bgsClass;
	}

	protected final Bitmap doInBackground(Void... params) {
		int index = activity.backgroundIndex;
		// The index is advanced before decoding and wraps by modulo: after index 2 it becomes (2 +
		// 1) % 3 = 0.
		activity.backgroundIndex = (index + 1) % BACKGROUNDS.length;
		return BitmapFactory.decodeResource(activity.getResources(), BACKGROUNDS[index]);
	}

	protected final void onPostExecute(Bitmap background) {
		activity.drawingView.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), background));
		// Runs on the main thread after the drawable is set, so the content reappears already
		// showing the new background.
		activity.loadingView.setVisibility(View.INVISIBLE);
		activity.contentView.setVisibility(View.VISIBLE);
	}
}
