/*
 * Posted when the cached page file exists but is empty: clears dataLoaded so a later load can
 * start, hides loadingView and re-enables rightButton.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class MagazineLoadEmptyRunnable implements Runnable {
    final MagazineLoadThread loader;

    MagazineLoadEmptyRunnable(MagazineLoadThread magazineLoadThread) {
        this.loader = magazineLoadThread;
    }

    @Override
    public final void run() {
        this.loader.activity.dataLoaded = false;
        this.loader.activity.loadingView.setVisibility(View.INVISIBLE);
        this.loader.activity.rightButton.setEnabled(true);
    }
}
