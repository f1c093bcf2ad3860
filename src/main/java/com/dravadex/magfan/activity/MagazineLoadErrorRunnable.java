/*
 * Posted when no cached page file could be read; like the empty case it resets dataLoaded, hides
 * loadingView and re-enables rightButton, leaving currentPage unchanged.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class MagazineLoadErrorRunnable implements Runnable {
    final MagazineLoadThread loader;

    MagazineLoadErrorRunnable(MagazineLoadThread magazineLoadThread) {
        this.loader = magazineLoadThread;
    }

    @Override
    public final void run() {
        this.loader.activity.dataLoaded = false;
        this.loader.activity.loadingView.setVisibility(View.INVISIBLE);
        this.loader.activity.rightButton.setEnabled(true);
    }
}
