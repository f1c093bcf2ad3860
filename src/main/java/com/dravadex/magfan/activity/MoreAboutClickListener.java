/*
 * Click handler for MoreActivity that opens AboutActivity with an explicit Intent; MoreActivity is
 * not finished, so back returns to it.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.view.View;

final class MoreAboutClickListener implements View.OnClickListener {
    final MoreActivity activity;

    MoreAboutClickListener(MoreActivity moreActivity) {
        this.activity = moreActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, AboutActivity.class);
        this.activity.startActivity(intent);
    }
}
