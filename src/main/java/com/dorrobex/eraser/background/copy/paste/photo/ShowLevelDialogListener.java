/*
 * Builds a new untitled dialog on each click and stores it and its seek bar in the activity. It
 * wires the seek bar to AlphaChangeListener and the OK button to DismissLevelDialogListener, both
 * of which reach the activity through this listener.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;

final class ShowLevelDialogListener implements View.OnClickListener {
    final BgsClass activity;

    ShowLevelDialogListener(BgsClass bgsClass) {
        activity = bgsClass;
    }

    public final void onClick(View v) {
        activity.levelDialog = new Dialog(activity);
        activity.levelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.levelDialog.setContentView(R.layout.dialog);

        activity.levelSeekBar = (SeekBar) activity.levelDialog
                .findViewById(R.id.radiusbar);

        Button levelOkButton = (Button) activity.levelDialog
                .findViewById(R.id.level_ok);

        activity.levelDialog.show();
        // Set after show, pinning the dialog to the top of the screen.
        activity.levelDialog.getWindow().setGravity(Gravity.TOP);

        activity.levelSeekBar.setMax(255);
        // The bar is reset to the full 255 on every open, and the listener is attached only
        // afterwards, so this reset leaves the activity's alpha and image unchanged.
        activity.levelSeekBar.setProgress(255);

        activity.levelSeekBar
                .setOnSeekBarChangeListener(new AlphaChangeListener(this));
        levelOkButton.setOnClickListener(new DismissLevelDialogListener(this));
    }
}
