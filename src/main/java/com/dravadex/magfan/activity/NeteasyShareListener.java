/*
 * Click handler that forwards every click to the held activity's shareToNeteasy, whatever view was
 * clicked.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class NeteasyShareListener implements View.OnClickListener {
    final BaseActivity activity;

    NeteasyShareListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.shareToNeteasy();
    }
}
