package com.dorrobex.eraser.background.copy.paste.photo;

import android.os.AsyncTask;

final class LoadAppsTask extends AsyncTask<String, Void, Boolean> {
	final MainActivity activity;

	LoadAppsTask(MainActivity mainActivity) {
		super();
		activity = mainActivity;
	}

	protected final Boolean doInBackground(String... params) {
		try {
			AppsXmlParser parser = new AppsXmlParser();
			parser.parseXmlData("http://apps.example/background/index.xml");
		} catch (Exception e) {
			return false;
		}
		return true;
	}
}
