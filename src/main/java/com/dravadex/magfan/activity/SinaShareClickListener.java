/*
 * Send-button listener for the Sina target of ShareActivity. Without a network it shows the
 * activity's error dialog. Otherwise it opens a cancelable progress dialog and starts
 * SinaShareThread, which reports through runnables posted to the activity's handler.
 */
package com.dravadex.magfan.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.dravadex.magfan.R;
import com.dravadex.magfan.utils.NetworkUtils;

final class SinaShareClickListener implements android.view.View.OnClickListener {
    final ShareActivity activity;

    SinaShareClickListener(ShareActivity shareactivity) {
        super();
        activity = shareactivity;
    }

    public final void onClick(View view) {
        // The flag is set before the network check. The progress dialog is cancelable, and
        // cancelling only clears the flag.
        activity.shareEnabled = true;
        if (!NetworkUtils.isNetworkAvailable(activity.context)) {
            activity.showNetErrorDialog();
        } else {
            // A new dialog replaces the field on each click. It must be assigned before the thread
            // starts, because SinaShareFailRunnable dismisses activity.progressDialog.
            activity.progressDialog = new ProgressDialog(activity.context);
            (activity.progressDialog).setTitle(R.string.progress_title);
            (activity.progressDialog).setMessage(activity
                    .getString(R.string.progress_msg));
            (activity.progressDialog).setCancelable(true);
            (activity.progressDialog)
                    .setOnCancelListener(new SinaShareCancelListener(this));
            (activity.progressDialog).show();
            (new SinaShareThread(this)).start();
        }
    }
}
