/*
 * Renders the drawing view through its drawing cache, writes it as a JPEG into the activity's save
 * directory and asks the activity to scan the new file. Afterwards it either shows a two-button
 * dialog whose buttons lead to ShareImg with or without the dfd extra, or opens ShareImg straight
 * away. The choice uses SharedData.lastSaveTime and saveCount, which persist across saves for the
 * life of the process.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

final class SaveImageListener implements View.OnClickListener {
	final BgsClass activity;

	SaveImageListener(BgsClass bgsClass) {
		activity = bgsClass;
	}

	public final void onClick(View v) {
		activity.drawingView.getRootView();
		// The cache has to be enabled before getDrawingCache returns the rendered bitmap; it is
		// destroyed only after a successful write.
		activity.drawingView.setDrawingCacheEnabled(true);

		Bitmap bitmap = activity.drawingView.getDrawingCache();
		// The current time in milliseconds prefixes the name, so successive saves get distinct
		// files.
		activity.savedFile = new File(activity.saveDir.getAbsolutePath(),
				System.currentTimeMillis() + "erase.jpg");
		// A createNewFile failure is only logged; the FileOutputStream below creates the file
		// itself or throws.
		if (!activity.savedFile.exists()) {

			try {
				activity.savedFile.createNewFile();
			} catch (IOException e) {

				e.printStackTrace();
			}

		}
		FileOutputStream stream = null;

		try {
			stream = new FileOutputStream(activity.savedFile);
			// Quality 100 is the highest JPEG setting; the stream is closed here only when
			// compress returns without throwing.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			stream.close();
		} catch (IOException e) {

			e.printStackTrace();
			Toast.makeText(activity.getApplicationContext(), "image not saved",
					Toast.LENGTH_LONG).show();
			// On a write failure the method returns before scanning, showing the dialog or
			// navigating.
			return;
		}
		Toast.makeText(activity.getApplicationContext(), "image saved",
				Toast.LENGTH_LONG).show();

		activity.scanFile(activity.savedFile);
		activity.drawingView.destroyDrawingCache();

		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.customsavedialog);

		RelativeLayout mainDialogLayout = (RelativeLayout) dialog
				.findViewById(R.id.mainlayout);
		ViewGroup.LayoutParams layoutParams = mainDialogLayout
				.getLayoutParams();
		// Sizes come from the static screen dimensions: on a 1080×1920 screen the panel is 810×960
		// and each button 405×480.
		layoutParams.width = BgsClass.screenWidth - BgsClass.screenWidth / 4;
		layoutParams.height = BgsClass.screenHeight - BgsClass.screenHeight / 2;

		ImageView imageSharing = (ImageView) dialog
				.findViewById(R.id.imageView1);
		ViewGroup.LayoutParams imageSharingParams = imageSharing
				.getLayoutParams();
		imageSharingParams.width = (BgsClass.screenWidth - BgsClass.screenWidth / 4) / 2;
		imageSharingParams.height = (BgsClass.screenHeight - BgsClass.screenHeight / 2) / 2;
		ImageView saveImageView = (ImageView) dialog
				.findViewById(R.id.imageView2);
		ViewGroup.LayoutParams saveImageViewParams = saveImageView
				.getLayoutParams();
		saveImageViewParams.width = (BgsClass.screenWidth - BgsClass.screenWidth / 4) / 2;
		saveImageViewParams.height = (BgsClass.screenHeight - BgsClass.screenHeight / 2) / 2;

		imageSharing.setOnClickListener(new ShareAfterSaveListener(this,dialog));
		saveImageView.setOnClickListener(new OpenShareScreenListener(this,dialog));

		// The dialog shows on the first save, since saveCount starts at 1, or when the last dialog
		// was over 120000 ms (two minutes) ago; lastSaveTime starts at class load, so a second
		// save within two minutes of the first skips it.
		if (SharedData.lastSaveTime < (new Date()).getTime() - 120000
				|| SharedData.saveCount == 1) {

			dialog.show();

			SharedData.lastSaveTime = new Date().getTime();
			SharedData.saveCount++;

		} else {
			// Without the dialog, goes straight to ShareImg with the same path extra
			// OpenShareScreenListener sends and finishes this activity.
			Toast.makeText(activity.getApplicationContext(), "Image Saved",
					Toast.LENGTH_LONG).show();

			Intent intent = new Intent(activity, ShareImg.class);
			Bundle extras = new Bundle();
			extras.putString("imagepathh", activity.savedFile.getAbsolutePath());
			intent.putExtras(extras);
			activity.startActivity(intent);
			activity.finish();
		}

	}
}
