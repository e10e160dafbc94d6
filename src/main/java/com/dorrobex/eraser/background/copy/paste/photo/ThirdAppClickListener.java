/*
 * Opens the third parsed app's URL through an ACTION_VIEW intent; clicks do nothing until the
 * shared list holds at least three entries.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ThirdAppClickListener implements View.OnClickListener {
	final MainActivity activity;

	ThirdAppClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onClick(View v) {
		if (MainActivity.appList != null && MainActivity.appList.size() >= 3) {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(MainActivity.appList.get(2).getAppUrl()));
			activity.startActivity(intent);
		}
	}
}
