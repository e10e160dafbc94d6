/*
 * Starts MainActivity from the splash screen and then finishes the splash screen, so back does not
 * return to it.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.content.Intent;

final class GoToMainRunnable implements Runnable {
	final SplashScreen activity;

	GoToMainRunnable(SplashScreen splashScreen) {
		activity = splashScreen;
	}

	public final void run() {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
