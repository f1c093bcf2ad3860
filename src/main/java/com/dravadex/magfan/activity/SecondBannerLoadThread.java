/*
 * Worker thread for SecondActivity that loads the rolling banner list into activity.bannerItems,
 * then posts SecondBannerSuccessRunnable or SecondBannerEmptyRunnable to the activity's handler.
 * bannerItems is written on this thread, before the post.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.base.api.ArticleListFetcher;
import com.dravadex.magfan.base.exception.ApiException;

final class SecondBannerLoadThread extends Thread {
    final SecondActivity activity;

    SecondBannerLoadThread(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public final void run() {
        try {
            // Fetches the rolling banner list. A null or empty result and an ApiException show the
            // fail banner.
            this.activity.bannerItems = ArticleListFetcher.fetchRollingList("480");
            if (this.activity.bannerItems == null || this.activity.bannerItems.size() <= 0) {
                this.activity.handler.post(new SecondBannerEmptyRunnable(this));
            } else {
                this.activity.handler.post(new SecondBannerSuccessRunnable(this));
            }
        } catch (ApiException e) {
            e.printStackTrace();
            this.activity.handler.post(new SecondBannerEmptyRunnable(this));
        }
    }
}
