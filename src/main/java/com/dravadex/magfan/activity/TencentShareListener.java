/*
 * Click handler that forwards every click to the held activity's shareToTencent, whatever view was
 * clicked.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class TencentShareListener implements View.OnClickListener {
    final BaseActivity activity;

    TencentShareListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.shareToTencent();
    }
}
