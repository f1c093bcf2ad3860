/*
 * Click handler for MoreActivity that opens WeiboControlActivity only when NetworkUtils reports a
 * network; otherwise it shows the activity's network error dialog and starts nothing.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.view.View;

import com.dravadex.magfan.utils.NetworkUtils;

final class MoreWeiboClickListener implements View.OnClickListener {
    final MoreActivity activity;

    MoreWeiboClickListener(MoreActivity moreActivity) {
        this.activity = moreActivity;
    }

    @Override
    public final void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(this.activity)) {
            Intent intent = new Intent(this.activity, WeiboControlActivity.class);
            this.activity.startActivity(intent);
            return;
        }
        this.activity.showNetErrorDialog();
    }
}
