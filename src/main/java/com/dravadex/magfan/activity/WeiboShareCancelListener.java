/*
 * Clears shareEnabled when WeiboShareClickListener's progress dialog is cancelled;
 * WeiboShareThread is not stopped by it.
 */
package com.dravadex.magfan.activity;

import android.content.DialogInterface;

final class WeiboShareCancelListener implements android.content.DialogInterface.OnCancelListener {
    final WeiboShareClickListener clickListener;

    WeiboShareCancelListener(WeiboShareClickListener weiboshareclicklistener) {
        super();
        clickListener = weiboshareclicklistener;
    }

    public final void onCancel(DialogInterface dialoginterface) {
        clickListener.activity.shareEnabled = false;
    }
}
