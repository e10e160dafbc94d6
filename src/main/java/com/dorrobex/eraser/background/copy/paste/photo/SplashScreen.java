/*
 * Shows the splash layout, then after DELAY milliseconds (3000) runs GoToMainRunnable, which
 * starts MainActivity and finishes this screen.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreen extends Activity {
	static final long DELAY = 3000;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new Handler().postDelayed(new GoToMainRunnable(this), DELAY);
	}
}
