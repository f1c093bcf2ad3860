/*
 * Click listener that starts a QZone share by calling shareToQzone on the BaseActivity it was
 * given.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class ShareQzoneListener implements View.OnClickListener {
    final BaseActivity activity;

    ShareQzoneListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.shareToQzone();
    }
}
