/*
 * Starts the token-based share: without network it shows the error dialog; otherwise it opens a
 * cancellable progress dialog, stored on the activity for the result runnables to dismiss, and
 * runs TokenShareThread.
 */
package com.dravadex.magfan.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.dravadex.magfan.R;
import com.dravadex.magfan.utils.NetworkUtils;

final class TokenShareClickListener implements android.view.View.OnClickListener {
    final ShareActivity activity;

    TokenShareClickListener(ShareActivity shareactivity) {
        super();
        activity = shareactivity;
    }

    public final void onClick(View view) {
        // Raised before the network check, so it stays true when only the error dialog appears;
        // TokenShareCancelListener is what clears it.
        activity.shareEnabled = true;
        if (!NetworkUtils.isNetworkAvailable(activity.context)) {
            activity.showNetErrorDialog();
        } else {
            activity.progressDialog = new ProgressDialog(activity.context);
            (activity.progressDialog).setTitle(R.string.progress_title);
            (activity.progressDialog).setMessage(activity
                    .getString(R.string.progress_msg));
            (activity.progressDialog).setCancelable(true);
            (activity.progressDialog)
                    .setOnCancelListener(new TokenShareCancelListener(
                            this));
            (activity.progressDialog).show();
            (new TokenShareThread(this)).start();
        }
    }
}
