/*
 * Runs the XML parse off the UI thread, then on the UI thread copies the images of the first three
 * parsed apps into SharedData and shows them in the activity's three app views.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.os.AsyncTask;

import java.util.ArrayList;

final class LoadAppsTask extends AsyncTask<String, Void, Boolean> {
	final MainActivity activity;

	LoadAppsTask(MainActivity mainActivity) {
		super();
		activity = mainActivity;
	}

	/**
	 * Returns false only if the parser throws; parseXmlData catches its own exceptions, so a
	 * failed download still reports true.
	 */
	protected final Boolean doInBackground(String... params) {
		try {
			AppsXmlParser parser = new AppsXmlParser();
			parser.parseXmlData("http://apps.example/background/index.xml");
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	protected final void onPostExecute(Boolean result) {
		ArrayList<AppInfo> apps = MainActivity.appList;
		// A null list or a short one leaves the missing slots null, which clears those views; with
		// two apps, firstBitmap and secondBitmap are set and thirdBitmap becomes null.
		int count = apps == null ? 0 : apps.size();
		SharedData.firstBitmap = count > 0 ? apps.get(0).getImage() : null;
		SharedData.secondBitmap = count > 1 ? apps.get(1).getImage() : null;
		SharedData.thirdBitmap = count > 2 ? apps.get(2).getImage() : null;
		activity.firstApp.setImageBitmap(SharedData.firstBitmap);
		activity.secondApp.setImageBitmap(SharedData.secondBitmap);
		activity.thirdApp.setImageBitmap(SharedData.thirdBitmap);
	}
}
