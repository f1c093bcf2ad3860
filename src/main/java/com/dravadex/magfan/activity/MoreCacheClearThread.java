/*
 * Worker thread that clears the cache through CacheManager and hands the outcome to MoreActivity's
 * handler as a success or fail runnable. Those runnables reach the activity and its cacheSizeText
 * through this thread's listener field.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.utils.file.CacheManager;

final class MoreCacheClearThread extends Thread {
    final MoreCacheClearClickListener listener;

    MoreCacheClearThread(MoreCacheClearClickListener moreCacheClearClickListener) {
        this.listener = moreCacheClearClickListener;
    }

    @Override
    public final void run() {
        // Results go through the activity handler because toasts and text views must be changed on
        // the UI thread.
        if (CacheManager.clearCache()) {
            this.listener.activity.handler.post(new MoreCacheClearSuccessRunnable(this));
        } else {
            this.listener.activity.handler.post(new MoreCacheClearFailRunnable(this));
        }
    }
}
