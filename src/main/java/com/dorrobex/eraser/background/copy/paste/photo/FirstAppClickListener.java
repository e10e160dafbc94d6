/*
 * Opens the first parsed app's URL through an ACTION_VIEW intent; clicks do nothing while the
 * shared app list is null or empty.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FirstAppClickListener implements View.OnClickListener {
	final MainActivity activity;

	FirstAppClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onClick(View v) {
		if (MainActivity.appList != null && MainActivity.appList.size() > 0) {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(MainActivity.appList.get(0).getAppUrl()));
			activity.startActivity(intent);
		}
	}
}
