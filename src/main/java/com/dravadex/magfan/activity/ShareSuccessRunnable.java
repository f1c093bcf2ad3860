/*
 * Ends a successful share on the handler's thread: dismisses the progress dialog, shows the
 * success toast, then closes ShareActivity.
 */
package com.dravadex.magfan.activity;

import android.widget.Toast;

import com.dravadex.magfan.R;

final class ShareSuccessRunnable implements Runnable {
    final ShareActivity activity;

    ShareSuccessRunnable(ShareActivity shareactivity) {
        super();
        activity = shareactivity;
    }

    public final void run() {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.context,
                R.string.share_action_success, Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
