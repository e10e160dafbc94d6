/*
 * Mirrors the level dialog's seek bar into the editing activity: every progress change is stored
 * as the activity's alpha and applied to its image view at once.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.widget.SeekBar;

final class AlphaChangeListener implements SeekBar.OnSeekBarChangeListener {
    final ShowLevelDialogListener parent;

    AlphaChangeListener(ShowLevelDialogListener showLevelDialogListener) {
        parent = showLevelDialogListener;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress,
                                        boolean fromUser) {
        // The fromUser flag is ignored, so a programmatic progress change made after this listener
        // is attached updates the alpha the same way as a drag.
        parent.activity.alpha = progress;
        parent.activity.imageView.setAlpha(progress);
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
