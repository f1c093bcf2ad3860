/*
 * Dismisses the progress dialog and finishes the activity that owns the WeiboShareThread's click
 * listener.
 */
package com.dravadex.magfan.activity;

final class DismissAndFinishRunnable implements Runnable {

    DismissAndFinishRunnable(WeiboShareThread p1)
    {
        super();
        this.outer = p1;
    }

    public final void run()
    {
        this.outer.clickListener.activity.progressDialog.dismiss();
        this.outer.clickListener.activity.finish();
    }

    final WeiboShareThread outer;
}
