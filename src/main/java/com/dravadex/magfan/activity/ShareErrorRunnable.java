/*
 * Reports a failed share on the handler's thread: it closes the progress dialog, shows the error's
 * message after the failure text, and starts an account reload for two token errors.
 */
package com.dravadex.magfan.activity;

import android.widget.Toast;

import com.dravadex.magfan.R;
import com.dravadex.magfan.utils.AccountLoader;

final class ShareErrorRunnable implements Runnable {
    final ShareActivity activity;
    final com.c.a.r error;

    ShareErrorRunnable(ShareActivity shareactivity, com.c.a.r exception) {
        super();
        activity = shareactivity;
        error = exception;
    }

    public final void run() {
        activity.progressDialog.dismiss();
        Toast.makeText(
                activity.context,
                String.format(activity.context
                        .getString(R.string.share_action_fail)
                        + ":%s", error.getMessage()), Toast.LENGTH_LONG).show();
        // Only an exact "expired_token" or "invalid_access_token" message starts AccountLoader
        // with 1; other errors only show their message.
        if ("expired_token".equals(error.getMessage())
                || "invalid_access_token".equals(error.getMessage())) {
            (new AccountLoader(1, activity.context,
                    activity)).load();
        }
    }
}
