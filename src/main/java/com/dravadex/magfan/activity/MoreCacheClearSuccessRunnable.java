/*
 * UI-thread step that MoreCacheClearThread posts after CacheManager.clearCache returns true; it
 * reaches MoreActivity through the thread and its click listener, and runs on that activity's
 * handler.
 */
package com.dravadex.magfan.activity;

import android.widget.Toast;

import com.dravadex.magfan.R;
import com.dravadex.magfan.utils.file.CacheManager;

final class MoreCacheClearSuccessRunnable implements Runnable {
    final MoreCacheClearThread thread;

    MoreCacheClearSuccessRunnable(MoreCacheClearThread moreCacheClearThread) {
        this.thread = moreCacheClearThread;
    }

    @Override
    public final void run() {
        // Reports a successful cache clear, then refreshes the displayed size from CacheManager.
        Toast.makeText(this.thread.listener.activity, R.string.clear_cover_success, Toast.LENGTH_SHORT).show();
        this.thread.listener.activity.cacheSizeText.setText(CacheManager.getCacheSize());
    }
}
