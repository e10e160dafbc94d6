/*
 * Process-wide static state: the save-dialog throttle read by SaveImageListener and the three app
 * bitmaps that LoadAppsTask fills.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.graphics.Bitmap;

import java.util.Date;

public final class SharedData {

	public static long lastSaveTime = new Date().getTime();
	public static int saveCount = 1;

	public static Bitmap firstBitmap;
	public static Bitmap secondBitmap;
	public static Bitmap thirdBitmap;

}
