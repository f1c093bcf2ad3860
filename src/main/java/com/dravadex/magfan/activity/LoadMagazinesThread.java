/*
 * Worker that fetches one page of the user's favorites and posts the outcome to CollectActivity's
 * handler. Online, it asks CollectionListApi for page activity.page with a page size of 10.
 * Offline, it reads the favorites from the local DAO instead. The lists are only extended inside
 * the posted runnables; this thread just creates them when they are null.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.base.api.CollectionListApi;
import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.utils.NetworkUtils;
import com.dravadex.magfan.vo.MagazineVO;
import com.dravadex.magfan.vo.PageInfo;

import java.util.ArrayList;

/**
 * 加载收藏数据的异步线程
 */
final class LoadMagazinesThread extends Thread {

    final CollectActivity activity;

    LoadMagazinesThread(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (NetworkUtils.isNetworkAvailable(activity.context)) {
            try {
                PageInfo<MagazineVO> resultInfo = CollectionListApi.getCollections(
                        "10", activity.page + "");
                if (resultInfo != null
                        && resultInfo.getList() != null
                        && resultInfo.getList().size() > 0) {
                    if (activity.magazines == null) {
                        activity.magazines = new ArrayList<MagazineVO>();
                    }
                    // currentPage receives the server's total count, which CollectScrollListener
                    // compares with the loaded row count.
                    activity.currentPage = resultInfo.getTotalCount();
                    activity.handler.post(new LoadPageSuccessRunnable(this, resultInfo));
                } else {
                    activity.handler.post(new LoadPageEmptyRunnable(this));
                }
            } catch (ApiException e) {
                e.printStackTrace();
                // An API failure is reported the same way as an empty page.
                activity.handler.post(new LoadPageEmptyRunnable(this));
            }
        } else {
            // Offline, page is not used, and getAllFavorites is read in one go.
            ArrayList<MagazineVO> localMagazines = activity.magazineDao.getAllFavorites();
            if (localMagazines != null && localMagazines.size() > 0) {
                if (activity.magazineCache == null) {
                    activity.magazineCache = new ArrayList<MagazineVO>();
                }
                activity.handler.post(new LocalLoadSuccessRunnable(this, localMagazines));
            } else {
                activity.handler.post(new LocalLoadEmptyRunnable(this));
            }
        }
    }

}
