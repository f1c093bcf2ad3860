package com.dravadex.magfan.activity;

import android.widget.Toast;

final class WeiboShareSuccessRunnable implements Runnable {
    final WeiboShareThread thread;

    WeiboShareSuccessRunnable(WeiboShareThread weiboshareclicklistener) {
        super();
        thread = weiboshareclicklistener;
    }

    /**
     * Same steps and message resource as TokenShareSuccessRunnable: dismiss the dialog, show a
     * short toast, then finish.
     */
    public final void run() {
        thread.clickListener.activity.progressDialog
                .dismiss();
        Toast.makeText(
                thread.clickListener.activity.context,
                2131230769, 0).show();
        thread.clickListener.activity.finish();
    }
}
