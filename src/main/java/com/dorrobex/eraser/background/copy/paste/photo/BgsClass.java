/*
 * Editor screen. It decodes the picked photo from the intent's URI into imageView and creates a
 * PhotoBackground folder on external storage. It then wires the buttons: level opens an opacity
 * dialog, background starts loading the next backdrop, and save writes a JPEG into that folder.
 * Fields are package-visible because these listeners and BackgroundLoadTask read and write them
 * directly.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileNotFoundException;

public class BgsClass extends Activity {
	/**
	 * Static, so each onCreate overwrites them and they are shared by every instance.
	 */
	static int screenWidth, screenHeight;

	View contentView, loadingView, drawingView;
	ImageView imageView;
	/**
	 * Photo opacity from 0 to 255; the level dialog's seek bar starts at this value and writes the
	 * new value back here.
	 */
	int alpha = 255;
	/**
	 * Which entry of BackgroundLoadTask's list comes next; starts at 0 and is advanced by that
	 * task.
	 */
	int backgroundIndex;
	Dialog levelDialog;
	SeekBar levelSeekBar;
	/**
	 * savedFile is set by the save action to the path it writes, and is set even when the write
	 * fails.
	 */
	File saveDir, savedFile;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		setContentView(R.layout.bgs);
		contentView = findViewById(R.id.content);
		loadingView = findViewById(R.id.loading);
		drawingView = findViewById(R.id.drawing);
		imageView = (ImageView) findViewById(R.id.photo);
		saveDir = new File(Environment.getExternalStorageDirectory(), "PhotoBackground");
		saveDir.mkdirs();
		try {
			// A URI that cannot be opened is only logged, leaving imageView empty; the wiring
			// below still runs.
			imageView.setImageBitmap(BitmapFactory.decodeStream(
					getContentResolver().openInputStream(getIntent().getData())));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		imageView.setOnTouchListener(new MatrixTouchListener());
		findViewById(R.id.level).setOnClickListener(new ShowLevelDialogListener(this));
		findViewById(R.id.background).setOnClickListener(new StartLoadingListener(this));
		findViewById(R.id.save).setOnClickListener(new SaveImageListener(this));
		loadingView.setOnClickListener(new ShowContentListener(this));
	}

	void scanFile(File file) {
		// Passes no MIME types and no callback, so the scan runs without any result being reported
		// here.
		MediaScannerConnection.scanFile(this, new String[] { file.getAbsolutePath() }, null, null);
	}
}
