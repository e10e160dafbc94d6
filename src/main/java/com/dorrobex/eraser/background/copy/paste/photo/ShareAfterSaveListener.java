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

	public final void onClick(View arg0) {
		dialog.dismiss();
		Intent intent1 = new Intent(parent.activity, ShareImg.class);
		Bundle extras1 = new Bundle();
		extras1.putString("imagepathh",
				parent.activity.savedFile.getAbsolutePath());
		extras1.putInt("dfd", 1);
		intent1.putExtras(extras1);
		parent.activity.startActivity(intent1);
		parent.activity.finish();

	}
}
