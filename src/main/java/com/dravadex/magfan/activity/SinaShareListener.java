/*
 * Click handler that forwards every click to the held activity's shareToSina, whatever view was
 * clicked.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class SinaShareListener implements View.OnClickListener {
    final BaseActivity activity;

    SinaShareListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.shareToSina();
    }
}
