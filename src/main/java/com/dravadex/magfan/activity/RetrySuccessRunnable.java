/*
 * After a successful server removal, shows a toast, deletes the same article id from the local DAO
 * and then invokes the activity's onResume.
 */
package com.dravadex.magfan.activity;

import android.widget.Toast;

import com.dravadex.magfan.R;

final class RetrySuccessRunnable implements Runnable {

    final RetryLoadThread thread;

    RetrySuccessRunnable(RetryLoadThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        Toast.makeText(thread.clickListener.activity.context, R.string.retry_collect_finish, Toast.LENGTH_SHORT).show();
        thread.clickListener.activity.magazineDao.deleteByArticleId(thread.clickListener.position);
        thread.clickListener.activity.onResume();
    }

}
