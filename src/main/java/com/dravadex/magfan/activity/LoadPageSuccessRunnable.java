/*
 * Appends a fetched page to the favorites list and corrects the expected total. It then builds the
 * list on the first load, or refreshes it on later loads.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.vo.PageInfo;

final class LoadPageSuccessRunnable implements Runnable {
    
    final LoadMagazinesThread task;
    final PageInfo info;

    LoadPageSuccessRunnable(LoadMagazinesThread task, PageInfo info) {
        this.task = task;
        this.info = info;
    }
    
    public void run() {
        task.activity.magazines.addAll(info.getList());
        // A short page means there is no more data. With total 25, 23 loaded and a last page of 3,
        // currentPage becomes 23, so the scroll listener removes the footer.
        if (task.activity.magazines.size() < task.activity.currentPage
                && info.getList().size() != 10) {
            task.activity.currentPage = task.activity.magazines
                    .size();
        } else if (task.activity.magazines.size() > task.activity.currentPage) {
            task.activity.currentPage = task.activity.magazines.size();
        }
        // A null listView marks the first load, which builds the adapter, the list and a delayed
        // image loader.
        if (task.activity.listView == null) {
            task.activity.adapter = new MagazineAdapter(task.activity, task.activity.magazines);
            // 影响UI的初始化设置
            CollectActivity.showMagazineList(task.activity, task.activity.magazines);
            // 先延迟加载【先显示字】
            new ImageLoadingThread(task.activity, 1000, task.activity.magazines).start();
        } else {
            task.activity.adapter.notifyDataSetChanged();
            task.activity.noMore = false;
        }
    }

}
