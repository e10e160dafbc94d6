/*
 * Closes the save dialog, opens ShareImg with the saved path under imagepathh plus the int extra
 * dfd set to 1, then finishes the editing activity.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class ShareAfterSaveListener implements View.OnClickListener {
	final SaveImageListener parent;
	private final Dialog dialog;

	ShareAfterSaveListener(SaveImageListener saveImageListener, Dialog dialog) {
		parent = saveImageListener;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(parent.activity, ShareImg.class);
		Bundle extras = new Bundle();
		extras.putString("imagepathh",
				parent.activity.savedFile.getAbsolutePath());
		// This extra is the only difference from OpenShareScreenListener.
		extras.putInt("dfd", 1);
		intent.putExtras(extras);
		parent.activity.startActivity(intent);
		parent.activity.finish();

	}
}
