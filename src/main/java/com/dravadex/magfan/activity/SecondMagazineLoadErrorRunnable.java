/*
 * Final step of a failed server load: clears dataLoaded, hides loadingView and re-enables
 * rightButton; currentPage is left as is, so the next load asks for the same page.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class SecondMagazineLoadErrorRunnable implements Runnable {
    final SecondMagazineLoadThread loader;

    SecondMagazineLoadErrorRunnable(SecondMagazineLoadThread secondMagazineLoadThread) {
        loader = secondMagazineLoadThread;
    }

    @Override
    public final void run() {
        loader.activity.dataLoaded = false;
        loader.activity.loadingView.setVisibility(View.INVISIBLE);
        loader.activity.rightButton.setEnabled(true);
    }
}
