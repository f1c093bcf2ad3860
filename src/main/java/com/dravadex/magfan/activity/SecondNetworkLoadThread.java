/*
 * Worker thread for SecondActivity's article list: it fetches page activity.currentPage of
 * activity.magId at the screen width, stores the total count in rowCount, and hands the list to
 * ConvertArticlesTask on the handler. Every other path calls activity.refreshBanner directly from
 * this worker thread.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.config.AppConfig;
import com.dravadex.magfan.base.api.ArticleListFetcher;
import com.dravadex.magfan.vo.MagazineVO;
import com.dravadex.magfan.vo.PageInfo;

import java.util.ArrayList;

/**
 * Background fetch of one page of articles, ten per page, for the current magazine. Results reach
 * the UI only through the activity's handler.
 */
final class SecondNetworkLoadThread extends Thread {
    final SecondActivity activity;

    SecondNetworkLoadThread(SecondActivity secondActivity) {
        super();
        activity = secondActivity;
    }

    public final void run() {
        try {
        	// All arguments go as strings made by appending an empty string, e.g. magId 7, page 2,
        	// width 720 become "7", "10", "2", "720".
        	PageInfo<MagazineVO> article = ArticleListFetcher.fetchArticles(activity.magId + "", "10",
        			activity.currentPage + "", AppConfig.screenWidth + "");
            // A null page, a null list or any exception skips conversion and only refreshes the
            // banner.
            if (null != article) {
                // rowCount is set before the list is checked, so a page with a null list still
                // updates the total.
                activity.rowCount = article.getTotalCount();
                ArrayList<MagazineVO> list = article.getList();
                if (list != null) {
                	// Conversion and list updates run on the handler thread, and currentPage
                	// advances there.
                	activity.handler.post(new ConvertArticlesTask(this, list));
                } else {
                	activity.refreshBanner();
                }
            } else {
            	activity.refreshBanner();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.refreshBanner();
        }
    }
}
