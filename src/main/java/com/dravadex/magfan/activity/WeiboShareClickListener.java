/*
 * Starts the share that WeiboShareThread sends: with no network it shows the error dialog,
 * otherwise it prepares weiboApi, opens a cancellable progress dialog and starts the thread.
 */
package com.dravadex.magfan.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.dravadex.magfan.R;
import com.dravadex.magfan.utils.NetworkUtils;

final class WeiboShareClickListener implements android.view.View.OnClickListener {
    final ShareActivity activity;

    WeiboShareClickListener(ShareActivity shareactivity) {
        super();
        activity = shareactivity;
    }

    public final void onClick(View view) {
        activity.shareEnabled = true;
        if (!NetworkUtils.isNetworkAvailable(activity.context)) {
            activity.showNetErrorDialog();
        } else {
            // Runs before the thread starts, since WeiboShareThread passes activity.weiboApi to
            // both the send and the token refresh.
            activity.initWeiboApi();
            // Stored on the activity so the runnables the thread posts can dismiss it.
            activity.progressDialog = new ProgressDialog(activity.context);
            (activity.progressDialog).setTitle(R.string.progress_title);
            (activity.progressDialog).setMessage(activity
                    .getString(R.string.progress_msg));
            (activity.progressDialog).setCancelable(true);
            (activity.progressDialog)
                    .setOnCancelListener(new WeiboShareCancelListener(
                            this));
            (activity.progressDialog).show();
            (new WeiboShareThread(this)).start();
        }
    }
}
