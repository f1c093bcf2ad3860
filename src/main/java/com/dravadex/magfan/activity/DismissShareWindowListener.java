/*
 * Click listener that dismisses the given BaseActivity's share window; it reads
 * activity.shareWindow at click time, so that window must exist by then.
 */
package com.dravadex.magfan.activity;

import android.view.View;

/**
 * Cancel button of the share window: closes it.
 */
final class DismissShareWindowListener implements View.OnClickListener {
    final BaseActivity activity;

    DismissShareWindowListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.shareWindow.dismiss();
    }
}
