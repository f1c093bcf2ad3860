/*
 * Online loader for SecondActivity: fetches the currentPage of articles for magId from
 * ArticleListFetcher on a background thread and posts either SecondMagazineLoadSuccessRunnable or
 * SecondMagazineLoadErrorRunnable to the activity's handler.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.base.api.ArticleListFetcher;
import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.config.AppConfig;
import com.dravadex.magfan.vo.MagazineVO;
import com.dravadex.magfan.vo.PageInfo;

import java.util.ArrayList;

final class SecondMagazineLoadThread extends Thread {
    final SecondActivity activity;

    SecondMagazineLoadThread(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public final void run() {
        // Every argument goes as a string built by concatenation with an empty string: magId, the
        // literal 10, currentPage and AppConfig.screenWidth, so magId 12, page 3 and width 720
        // send 12, 10, 3 and 720.
        try {
            // A null page and an ApiException both post the error handler, which ends the load.
            PageInfo<MagazineVO> fetchArticles = ArticleListFetcher.fetchArticles("" + this.activity.magId, "10", "" + this.activity.currentPage, "" + AppConfig.screenWidth);
            if (fetchArticles != null) {
                ArrayList<MagazineVO> list = fetchArticles.getList();
                this.activity.handler.post(new SecondMagazineLoadSuccessRunnable(this, list));
            } else {
                this.activity.handler.post(new SecondMagazineLoadErrorRunnable(this));
            }
        } catch (ApiException e) {
            e.printStackTrace();
            this.activity.handler.post(new SecondMagazineLoadErrorRunnable(this));
        }
    }
}
