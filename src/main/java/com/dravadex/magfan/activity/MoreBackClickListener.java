/*
 * Click handler that closes MoreActivity by calling finish, returning to the screen beneath it.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class MoreBackClickListener implements View.OnClickListener {
    final MoreActivity activity;

    MoreBackClickListener(MoreActivity moreActivity) {
        this.activity = moreActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
