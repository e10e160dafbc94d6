/*
 * Opens the system content picker for any image type, tagged with PICK_PHOTO so that
 * MainActivity.onActivityResult recognises the reply.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.content.Intent;
import android.view.View;

final class PickPhotoListener implements View.OnClickListener {
	final MainActivity activity;

	PickPhotoListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(intent, MainActivity.PICK_PHOTO);
	}
}
