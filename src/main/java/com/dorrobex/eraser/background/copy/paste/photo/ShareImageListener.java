/*
 * Offers the ShareImg activity's image file to other apps through an ACTION_SEND chooser with an
 * image MIME type, and shows a toast if building or starting the intent throws.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class ShareImageListener implements View.OnClickListener {
	final ShareImg activity;

	ShareImageListener(ShareImg shareImg) {
		activity = shareImg;
	}

	public final void onClick(View v) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		try {
			intent.putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(activity.imageFile));

			// Marks the chosen activity to be cleared when the task is reset from the launcher.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			activity.startActivity(Intent.createChooser(intent, "Share via"));

		} catch (Exception e) {
			Toast.makeText(activity.getApplicationContext(), "image not saved",
					Toast.LENGTH_SHORT).show();
		}

	}
}
