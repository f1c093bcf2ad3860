/*
 * Offline counterpart of LoadPageSuccessRunnable. It appends the locally stored favorites to
 * magazineCache. On the first load it builds the list with a delayed image loader; otherwise it
 * refreshes the adapter and clears noMore.
 */
package com.dravadex.magfan.activity;

import java.util.ArrayList;

final class LocalLoadSuccessRunnable implements Runnable {

    final LoadMagazinesThread task;
    final ArrayList list;

    LocalLoadSuccessRunnable(LoadMagazinesThread task, ArrayList list) {
        this.task = task;
        this.list = list;
    }

    @Override
    public void run() {
        // magazineCache was created by the worker thread before this runnable was posted.
        task.activity.magazineCache.addAll(list);
        if (task.activity.listView == null) {
            task.activity.adapter = new MagazineAdapter(task.activity, task.activity.magazineCache);
            // 影响UI的初始化设置
            CollectActivity.showMagazineList(task.activity, task.activity.magazineCache);
            // 随后加载【图片模块】
            new ImageLoadingThread(task.activity, 1000, task.activity.magazineCache).start();
        } else {
            task.activity.adapter.notifyDataSetChanged();
            task.activity.noMore = false;
        }
    }

}
