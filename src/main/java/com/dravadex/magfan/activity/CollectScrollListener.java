/*
 * Scroll listener for the collection list. It loads more favorites when the bottom is reached and
 * pauses image loading during flings. It shares noMore, page, currentPage and loading with
 * CollectActivity and the loader threads.
 */
package com.dravadex.magfan.activity;

import android.widget.AbsListView;
import android.widget.LinearLayout;

import java.util.List;

final class CollectScrollListener implements AbsListView.OnScrollListener {

    final CollectActivity activity;
    final List list;
    final LinearLayout footer;

    CollectScrollListener(CollectActivity activity, List list, LinearLayout footer) {
        this.activity = activity;
        this.list = list;
        this.footer = footer;
    }

    @Override
    public void onScroll(AbsListView view, int first, int count, int total) {
        // 滚动到末尾
        if (activity.noMore == false && (first + count == activity.adapter.getCount() + 1)) {
            // 还有更多数据，加载下一页
            if (activity.adapter.getCount() < activity.currentPage) {
                // The end check counts the footer row, so 10 rows seen from first 5 with count 6
                // gives 11 = 10 + 1. currentPage holds the total count, so fewer loaded rows means
                // another page is fetched.
                activity.page++;
                // noMore works as a busy flag here, blocking new fetches until a load runnable
                // sets it back to false.
                activity.noMore = true;
                new LoadMagazinesThread(activity).start();
            } 
            // 已经到末尾，移除末尾的加载提示
            else {
                activity.listView.removeFooterView(footer);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 开始fling
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            // While this flag is set, ImageLoadingThread's loop stops and ImageViewRunnable sets
            // no images.
            activity.loading = true;
        }
        // 非fling状态，加载可见行的图片
        else {
            activity.loading = false;
            new ImageLoadingThread(activity, 0, list).start();
        }
    }

}
