/*
 * Shows a saved image and offers to share it or set it as wallpaper. The file path arrives in the
 * "imagepathh" extra. When the "dfd" extra is 1, the share handler fires at once, so the chooser
 * opens without a tap. width and height hold the display size, which the wallpaper is scaled to.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;

public class ShareImg extends Activity {
	File imageFile;
	FileInputStream imageStream;
	Bitmap bitmap, scaledBitmap;
	int width, height;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		width = metrics.widthPixels;
		height = metrics.heightPixels;
		// new File throws NullPointerException when this extra is missing.
		imageFile = new File(getIntent().getStringExtra("imagepathh"));
		bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
		((ImageView) findViewById(R.id.image)).setImageBitmap(bitmap);
		ShareImageListener shareListener = new ShareImageListener(this);
		findViewById(R.id.share).setOnClickListener(shareListener);
		findViewById(R.id.wallpaper).setOnClickListener(new SetWallpaperListener(this));
		if (getIntent().getIntExtra("dfd", 0) == 1) {
			// Calls the share handler directly with no view, standing in for a tap.
			shareListener.onClick(null);
		}
	}
}
