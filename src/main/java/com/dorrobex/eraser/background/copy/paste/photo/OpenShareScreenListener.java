/*
 * Closes the save dialog, opens ShareImg with the saved file's absolute path under the key
 * imagepathh and finishes the editing activity. It differs from ShareAfterSaveListener only by
 * omitting the dfd extra.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class OpenShareScreenListener implements View.OnClickListener {
	final SaveImageListener parent;
	private final Dialog dialog;

	OpenShareScreenListener(SaveImageListener saveImageListener, Dialog dialog) {
		parent = saveImageListener;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(parent.activity, ShareImg.class);
		Bundle extras = new Bundle();
		extras.putString("imagepathh",
				parent.activity.savedFile.getAbsolutePath());
		intent.putExtras(extras);
		parent.activity.startActivity(intent);
		parent.activity.finish();
	}
}
