package com.dravadex.magfan.activity;

import android.widget.Toast;

import com.dravadex.magfan.R;

final class QqShareNoTokenRunnable implements Runnable {
    final QqShareThread thread;

    QqShareNoTokenRunnable(QqShareThread qqsharethread) {
        super();
        thread = qqsharethread;
    }

    /**
     * Dismisses the dialog and shows a long failure toast, but leaves the activity open.
     */
    public final void run() {
        thread.clickListener.activity.progressDialog
                .dismiss();
        Toast.makeText(
                thread.clickListener.activity.context,
                R.string.share_action_fail, Toast.LENGTH_LONG).show();
    }
}
