/*
 * Starts a shop list load. Logged-in users fetch through MagShopFetchThread, and others read
 * through MagShopCacheLoadThread.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class MagShopLoadRunnable implements Runnable {

    final MagShopListActivity activity;

    MagShopLoadRunnable(MagShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.rightButton.setEnabled(false);
        // 如果已经登陆
        if (activity.loggedIn) {
            // The loading flag keeps a second thread from starting while one runs. The disabled
            // button and visible loading view apply either way.
            if (activity.loading == false) {
                activity.loading = true;
                new MagShopFetchThread(activity).start();
            }
        }
        else {
            if (activity.loading == false) {
                activity.loading = true;
                new MagShopCacheLoadThread(activity).start();
            }
        }
        activity.loadingView.setVisibility(View.VISIBLE);
    }

}
