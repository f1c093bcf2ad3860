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
    	
        loader.activity.apps.addAll(info.getList());
        // Reconciles totalPages with what arrived. A page short of 50 while below the count means no
        // more pages, so 50+50+12 against 120 sets the count to 112. A list larger than the count
        // raises it.
        if (loader.activity.apps.size() < loader.activity.totalPages
                && info.getList().size() != 50) {
            loader.activity.totalPages = loader.activity.apps.size();
        } else if (loader.activity.apps.size() > loader.activity.totalPages) {
            loader.activity.totalPages = loader.activity.apps.size();
        }
        
        // A null listView marks the first page: the adapter is built, the list is shown and icon
        // loading starts. Later pages clear the finished flag and refresh the adapter.
        if (loader.activity.listView == null) {
            loader.activity.adapter = new AppListAdapter(
            		loader.activity, loader.activity.apps);
            loader.activity.showAppList(loader.activity.apps);
            (new AppIconLoadThread(
            		loader.activity, 1000, loader.activity.apps)).start();
        } else {
        	loader.activity.finished = false;
            if (loader.activity.adapter != null) {
            	loader.activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
