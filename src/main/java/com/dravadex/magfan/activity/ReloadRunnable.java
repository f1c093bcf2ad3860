/*
 * Calls showEmptyView on the activity of its AppListLoadThread; it does the same as
 * ReloadTaskRunnable.
 */
package com.dravadex.magfan.activity;

final class ReloadRunnable implements Runnable {

    ReloadRunnable(AppListLoadThread p1)
    {
        super();
        this.outer = p1;
    }

    public final void run()
    {
        this.outer.activity.showEmptyView();
    }

    final AppListLoadThread outer;
}
