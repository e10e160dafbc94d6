/*
 * Closes the level dialog that ShowLevelDialogListener created, reaching it through that parent
 * listener's activity field.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.view.View;

final class DismissLevelDialogListener implements View.OnClickListener {
    final ShowLevelDialogListener parent;

    DismissLevelDialogListener(ShowLevelDialogListener showLevelDialogListener) {
        parent = showLevelDialogListener;
    }

    public final void onClick(View v) {
        parent.activity.levelDialog.dismiss();
    }
}
