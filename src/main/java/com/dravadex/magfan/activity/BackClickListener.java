/*
 * Closes the share screen: a click on the view holding this listener finishes ShareActivity.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener {
    final ShareActivity activity;

    BackClickListener(ShareActivity shareactivity) {
        super();
        activity = shareactivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
