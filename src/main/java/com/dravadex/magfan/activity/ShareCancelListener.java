/*
 * Clears shareEnabled when the share progress dialog is cancelled; the running ShareThread is not
 * stopped and still posts its result.
 */
package com.dravadex.magfan.activity;

import android.content.DialogInterface;

final class ShareCancelListener implements android.content.DialogInterface.OnCancelListener {
    final ShareClickListener clickListener;

    ShareCancelListener(ShareClickListener shareclicklistener) {
        super();
        clickListener = shareclicklistener;
    }

    public final void onCancel(DialogInterface dialoginterface) {
        clickListener.activity.shareEnabled = false;
    }
}
