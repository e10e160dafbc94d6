/*
 * Swaps the content view for the loading view and starts a new BackgroundLoadTask for the activity
 * on every click.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.view.View;

final class StartLoadingListener implements View.OnClickListener {
	final BgsClass activity;

	StartLoadingListener(BgsClass bgsClass) {
		activity = bgsClass;
	}

	public final void onClick(View v) {
		activity.contentView.setVisibility(View.INVISIBLE);
		activity.loadingView.setVisibility(View.VISIBLE);
		new BackgroundLoadTask(activity).execute();
	}
}
