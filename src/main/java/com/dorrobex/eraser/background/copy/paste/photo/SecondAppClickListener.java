/*
 * Opens the second parsed app's URL through an ACTION_VIEW intent; clicks do nothing until the
 * shared list holds at least two entries.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SecondAppClickListener implements View.OnClickListener {
	final MainActivity activity;

	SecondAppClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onClick(View v) {
		if (MainActivity.appList != null && MainActivity.appList.size() >= 2) {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(MainActivity.appList.get(1).getAppUrl()));
			activity.startActivity(intent);
		}
	}
}
