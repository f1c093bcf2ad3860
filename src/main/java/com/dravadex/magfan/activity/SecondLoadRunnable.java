/*
 * Starts the next page load for SecondActivity; dataLoaded acts as a guard, so a second call
 * before a completion runnable clears the flag starts no thread.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class SecondLoadRunnable implements Runnable {
    final SecondActivity activity;

    SecondLoadRunnable(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public final void run() {
        // rightButton is disabled even when a load is already running; the load's completion
        // runnable enables it again.
        this.activity.rightButton.setEnabled(false);
        // Online: fetch the next page from the server; offline: read it from the cache files
        if (this.activity.loggedIn) {
            if (!this.activity.dataLoaded) {
                this.activity.dataLoaded = true;
                new SecondMagazineLoadThread(this.activity).start();
            }
        } else if (!this.activity.dataLoaded) {
            this.activity.dataLoaded = true;
            new MagazineLoadThread(this.activity).start();
        }
        this.activity.loadingView.setVisibility(View.VISIBLE);
    }
}
