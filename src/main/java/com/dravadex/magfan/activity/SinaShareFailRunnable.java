/*
 * UI-thread step posted by SinaShareThread when the token is empty or sending the text throws an
 * I/O error; it reaches ShareActivity through the thread's click listener.
 */
package com.dravadex.magfan.activity;

import android.widget.Toast;

import com.dravadex.magfan.R;

final class SinaShareFailRunnable implements Runnable {
    final SinaShareThread thread;

    SinaShareFailRunnable(SinaShareThread sinaShareThread) {
        super();
        thread = sinaShareThread;
    }

    /**
     * Dismisses the dialog and shows a long failure toast, but leaves the activity open.
     */
    public final void run() {
        // progressDialog is non-null here because SinaShareClickListener sets it before starting
        // the thread.
        thread.clickListener.activity.progressDialog
                .dismiss();
        Toast.makeText(
                thread.clickListener.activity.context,
                R.string.share_action_fail, Toast.LENGTH_LONG).show();
    }
}
