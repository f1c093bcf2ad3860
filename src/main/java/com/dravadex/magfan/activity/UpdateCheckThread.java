package com.dravadex.magfan.activity;

import com.dravadex.magfan.utils.file.CacheManager;

final class UpdateCheckThread extends Thread {
    final MoreUpdateClickListener listener;

    UpdateCheckThread(MoreUpdateClickListener moreUpdateClickListener) {
        this.listener = moreUpdateClickListener;
    }

    @Override
    public final void run() {
        // Results go through the activity handler because toasts and text views must be changed on
        // the UI thread.
        if (CacheManager.clearCache()) {
            this.listener.activity.handler.post(new UpdateSuccessRunnable(this));
        } else {
            this.listener.activity.handler.post(new UpdateFailRunnable(this));
        }
    }
}
