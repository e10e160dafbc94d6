/*
 * Holds one app entry's bitmap, name and URL. appName has a setter but no getter here, so only the
 * image and the URL are ever read back.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.graphics.Bitmap;

public final class AppInfo {
	private Bitmap image;
	private String appName;
	private String appUrl;

	public final Bitmap getImage() {
		return image;
	}

	public final void setImage(Bitmap image) {
		this.image = image;
	}

	public final void setAppName(String appName) {
		this.appName = appName;
	}

	public final String getAppUrl() {
		return appUrl;
	}

	public final void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
}
