/*
 * Home screen: three image slots for promoted apps and a start button that opens the system image
 * picker. LoadAppsTask fills the static appList and the slots in the background. The picked
 * image's URI comes back in onActivityResult and is forwarded to BgsClass as the intent data.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.ArrayList;

public class MainActivity extends Activity {
	static final int PICK_PHOTO = 1;

	/**
	 * Static, so it outlives this activity; it stays null when no feed was loaded.
	 */
	public static ArrayList<AppInfo> appList;

	ImageView firstApp, secondApp, thirdApp;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		firstApp = (ImageView) findViewById(R.id.app1);
		secondApp = (ImageView) findViewById(R.id.app2);
		thirdApp = (ImageView) findViewById(R.id.app3);
		firstApp.setOnClickListener(new FirstAppClickListener(this));
		secondApp.setOnClickListener(new SecondAppClickListener(this));
		thirdApp.setOnClickListener(new ThirdAppClickListener(this));
		findViewById(R.id.start).setOnClickListener(new PickPhotoListener(this));
		// Started after the listeners are set, so the slots are already clickable while the feed
		// loads.
		new LoadAppsTask(this).execute();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful reply to the picker's request code goes on; a cancel leaves this
		// screen as it is.
		if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {
			startActivity(new Intent(this, BgsClass.class).setData(data.getData()));
		}
	}
}
