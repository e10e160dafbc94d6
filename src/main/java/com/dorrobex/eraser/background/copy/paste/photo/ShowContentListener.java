/*
 * Hides the activity's loading view and reveals its content view, the reverse of
 * StartLoadingListener.
 */
package com.dorrobex.eraser.background.copy.paste.photo;

import android.view.View;

final class ShowContentListener implements View.OnClickListener {
    final BgsClass activity;


    ShowContentListener(BgsClass bgsClass) {
        activity = bgsClass;
    }

    public final void onClick(View v) {
        activity.loadingView.setVisibility(View.INVISIBLE);
        activity.contentView.setVisibility(View.VISIBLE);
    }
}
