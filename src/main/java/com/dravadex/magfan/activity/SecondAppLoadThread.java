package com.dravadex.magfan.activity;

import com.dravadex.magfan.base.api.ArticleListFetcher;
import com.dravadex.magfan.base.exception.ApiException;

final class SecondAppLoadThread extends Thread {
    final SecondActivity activity;

    SecondAppLoadThread(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public final void run() {
        try {
            // Fetches the rolling banner list. A null or empty result and an ApiException show the
            // fail banner.
            this.activity.bannerItems = ArticleListFetcher.fetchRollingList("480");
            if (this.activity.bannerItems == null || this.activity.bannerItems.size() <= 0) {
                this.activity.handler.post(new SecondAppEmptyRunnable(this));
            } else {
                this.activity.handler.post(new SecondAppSuccessRunnable(this));
            }
        } catch (ApiException e) {
            e.printStackTrace();
            this.activity.handler.post(new SecondAppEmptyRunnable(this));
        }
    }
}
