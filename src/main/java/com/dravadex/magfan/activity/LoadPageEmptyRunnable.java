/*
 * Handles an empty or failed page fetch. It clears noMore so scrolling can trigger a fetch again,
 * then shows a toast if rows are already on screen, or otherwise switches to the empty view.
 */
package com.dravadex.magfan.activity;

import android.widget.Toast;

import com.dravadex.magfan.R;

final class LoadPageEmptyRunnable implements Runnable {
    
    final LoadMagazinesThread task;

    LoadPageEmptyRunnable(LoadMagazinesThread task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.noMore = false;
        if (task.activity.magazines != null && task.activity.magazines.size() > 0) {
            Toast.makeText(task.activity.context, R.string.fetach_more_notice, Toast.LENGTH_SHORT).show();
        } else {
            CollectActivity.showEmptyView(task.activity);
        }
    }

}
