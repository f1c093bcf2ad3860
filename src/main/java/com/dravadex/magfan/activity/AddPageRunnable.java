package com.dravadex.magfan.activity;

import com.dravadex.magfan.vo.PageInfo;

final class AddPageRunnable implements Runnable {
    final AppListLoadThread loader;
    final PageInfo info;

    AddPageRunnable(AppListLoadThread applistloadthread, PageInfo pageinfo) {
        super();
        loader = applistloadthread;
        info = pageinfo;
    }

    public final void run() {
    	
        loader.activity.appList.addAll(info.getList());
        // Reconciles appCount with what arrived. A page short of 50 while below the count means no
        // more pages, so 50+50+12 against 120 sets the count to 112. A list larger than the count
        // raises it.
        if (loader.activity.appList.size() < loader.activity.appCount
                && info.getList().size() != 50) {
            loader.activity.appCount = loader.activity.appList.size();
        } else if (loader.activity.appList.size() > loader.activity.appCount) {
            loader.activity.appCount = loader.activity.appList.size();
        }
        
        // A null listView marks the first page: the adapter is built, the list is shown and icon
        // loading starts. Later pages clear the loading flag and refresh the adapter.
        if (loader.activity.listView == null) {
            loader.activity.adapter = new AppListAdapter(
            		loader.activity, loader.activity.appList);
            loader.activity.showApps(loader.activity.appList);
            (new AppIconLoadThread(
            		loader.activity, 1000, loader.activity.appList)).start();
        } else {
        	loader.activity.loading = false;
            if (loader.activity.adapter != null) {
            	loader.activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
