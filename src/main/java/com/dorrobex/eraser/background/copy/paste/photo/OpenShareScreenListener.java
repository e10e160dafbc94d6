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

	public final void onClick(View arg0) {
		dialog.dismiss();
		Intent intent2 = new Intent(parent.activity, ShareImg.class);
		Bundle extras2 = new Bundle();
		extras2.putString("imagepathh",
				parent.activity.savedFile.getAbsolutePath());
		intent2.putExtras(extras2);
		parent.activity.startActivity(intent2);
		parent.activity.finish();
	}
}
