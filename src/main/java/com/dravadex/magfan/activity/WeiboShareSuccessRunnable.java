/*
 * Finishes a send that returned errcode 0 and ret 0: on the handler's thread it dismisses the
 * progress dialog, shows R.string.fasongchenggong briefly and closes ShareActivity.
 */
package com.dravadex.magfan.activity;

import android.widget.Toast;

import com.dravadex.magfan.R;

final class WeiboShareSuccessRunnable implements Runnable {
    final WeiboShareThread thread;

    WeiboShareSuccessRunnable(WeiboShareThread weiboshareclicklistener) {
        super();
        thread = weiboshareclicklistener;
    }

    public final void run() {
        thread.clickListener.activity.progressDialog
                .dismiss();
        Toast.makeText(
                thread.clickListener.activity.context,
                R.string.fasongchenggong, Toast.LENGTH_SHORT).show();
        thread.clickListener.activity.finish();
    }
}
