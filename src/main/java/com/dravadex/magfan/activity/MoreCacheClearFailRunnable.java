/*
 * UI-thread step posted by MoreCacheClearThread when CacheManager.clearCache returns false: it
 * shows the clear_cover_fail toast on MoreActivity and rewrites cacheSizeText, reaching the
 * activity through the thread and its click listener.
 */
package com.dravadex.magfan.activity;

import android.widget.Toast;

import com.dravadex.magfan.R;
import com.dravadex.magfan.utils.file.CacheManager;

final class MoreCacheClearFailRunnable implements Runnable {
    final MoreCacheClearThread thread;

    MoreCacheClearFailRunnable(MoreCacheClearThread moreCacheClearThread) {
        this.thread = moreCacheClearThread;
    }

    @Override
    public final void run() {
        Toast.makeText(this.thread.listener.activity, R.string.clear_cover_fail, Toast.LENGTH_SHORT).show();
        // The size is refreshed on failure too, so the shown value matches what CacheManager
        // reports now.
        this.thread.listener.activity.cacheSizeText.setText(CacheManager.getCacheSize());
    }
}
