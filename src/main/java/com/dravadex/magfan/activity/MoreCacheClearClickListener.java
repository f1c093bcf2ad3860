/*
 * Click listener for MoreActivity's cache clearing: each click starts a new MoreCacheClearThread,
 * which reports back through the success or fail runnables.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class MoreCacheClearClickListener implements View.OnClickListener {
    final MoreActivity activity;

    MoreCacheClearClickListener(MoreActivity moreActivity) {
        this.activity = moreActivity;
    }

    @Override
    public final void onClick(View v) {
        // Clearing runs on a worker thread, which keeps the file I/O off the UI thread.
        new MoreCacheClearThread(this).start();
    }
}
