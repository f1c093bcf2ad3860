package com.dravadex.magfan.activity;

import android.content.DialogInterface;

final class QqShareCancelListener implements android.content.DialogInterface.OnCancelListener {
    final QqShareClickListener clickListener;

    QqShareCancelListener(QqShareClickListener qqshareclicklistener) {
        super();
        clickListener = qqshareclicklistener;
    }

    /**
     * Clears the share flag only. QqShareThread is not interrupted.
     */
    public final void onCancel(DialogInterface dialoginterface) {
        clickListener.activity.shareEnabled = false;
    }
}
