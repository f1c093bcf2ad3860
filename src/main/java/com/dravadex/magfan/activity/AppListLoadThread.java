/*
 * Fetches one page of recommended apps for AppActivity.currentPage on a background thread and
 * hands the outcome back through the activity's handler, so any UI change runs on the handler's
 * thread.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.base.api.RecommendAppApi;
import com.dravadex.magfan.vo.AppVO;
import com.dravadex.magfan.vo.PageInfo;

import java.util.ArrayList;

final class AppListLoadThread extends Thread {
    final AppActivity activity;

    AppListLoadThread(AppActivity appActivity) {
        this.activity = appActivity;
    }

    @Override
    public final void run() {
        try {
            PageInfo<AppVO> recommendedApps = RecommendAppApi.getRecommendedApps(this.activity.currentPage);
            // A null page, a null list or an empty list posts ReloadTaskRunnable and leaves apps
            // and totalPages untouched.
            if (recommendedApps == null || recommendedApps.getList() == null || recommendedApps.getList().size() <= 0) {
                this.activity.handler.post(new ReloadTaskRunnable(this));
                return;
            }
            if (this.activity.apps == null) {
                this.activity.apps = new ArrayList<>();
            }
            this.activity.totalPages = recommendedApps.getTotalCount();
            this.activity.handler.post(new AddPageRunnable(this, recommendedApps));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the fetch posts ReloadRunnable in place of AddPageRunnable.
            this.activity.handler.post(new ReloadRunnable(this));
        }
    }
}
