/*
 * Click listener that calls shareToWx on the BaseActivity it was given.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class ShareWxListener implements View.OnClickListener {
    final BaseActivity activity;

    ShareWxListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.shareToWx();
    }
}
