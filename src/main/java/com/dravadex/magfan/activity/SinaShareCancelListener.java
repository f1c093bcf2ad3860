/*
 * Cancel listener on the progress dialog shown by SinaShareClickListener; it reaches ShareActivity
 * through that click listener and clears shareEnabled when the user cancels the dialog.
 */
package com.dravadex.magfan.activity;

import android.content.DialogInterface;

final class SinaShareCancelListener implements android.content.DialogInterface.OnCancelListener {
    final SinaShareClickListener clickListener;

    SinaShareCancelListener(SinaShareClickListener sinaShareClickListener) {
        super();
        clickListener = sinaShareClickListener;
    }

    /**
     * Clears the share flag only. SinaShareThread is not interrupted.
     */
    public final void onCancel(DialogInterface dialoginterface) {
        clickListener.activity.shareEnabled = false;
    }
}
