/*
 * Posted by RetryLoadThread when the server does not answer success; it shows the failure toast.
 */
package com.dravadex.magfan.activity;

import android.widget.Toast;

import com.dravadex.magfan.R;

final class RetryFailRunnable implements Runnable {

    final RetryLoadThread thread;

    RetryFailRunnable(RetryLoadThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        Toast.makeText(thread.clickListener.activity.context, R.string.retry_collect_failure, Toast.LENGTH_SHORT).show();
    }

}
