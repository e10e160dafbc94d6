/*
 * Scales the ShareImg activity's loaded bitmap to that activity's width and height and installs it
 * as the system wallpaper through WallpaperManager, showing a toast with the outcome.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;

final class SetWallpaperListener implements View.OnClickListener {
	final ShareImg activity;
	
	SetWallpaperListener(ShareImg shareImg) {
		activity = shareImg;
	}
	public final void onClick(View v) {
		try {
			try {
				// The file is opened and closed at once without reading, so the wallpaper always
				// comes from the bitmap already held by the activity.
				activity.imageStream = new FileInputStream(activity.imageFile);
				activity.imageStream.close();
			} catch (IOException e) {

				e.printStackTrace();
			}
			// With filtering on, the bitmap is stretched to exactly width×height; the aspect ratio
			// is not kept.
			activity.scaledBitmap = Bitmap.createScaledBitmap(activity.bitmap,activity.width, activity.height,true);
			WallpaperManager wallpaperManager = WallpaperManager
					.getInstance(activity);
			wallpaperManager.setWallpaperOffsetSteps(1, 1);
			wallpaperManager.suggestDesiredDimensions(activity.width, activity.height);
			WallpaperManager wm = WallpaperManager
					.getInstance(activity.getApplicationContext());
			// An IOException from setBitmap is only logged and shows no toast; other exceptions,
			// such as from a null bitmap, reach the outer catch and show "wallpaper not set".
			try {
				
				wm.setBitmap(activity.scaledBitmap);
				wm.suggestDesiredDimensions(activity.width, activity.height);
				

				Toast.makeText(activity.getApplicationContext(),
						"wallpaper set", 1000).show();

			} catch (IOException e) {

				e.printStackTrace();
			}

		} catch (Exception e) {
			Toast.makeText(activity.getApplicationContext(), "wallpaper not set",
					1000).show();
		}

	}
}
