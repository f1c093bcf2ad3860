/*
 * Turns ShareThread's int result into the outcome on the handler's thread: 0 dismisses the
 * progress dialog, closes the screen and reports success; any other value dismisses it and reports
 * failure, leaving the screen open with its text.
 */
package com.dravadex.magfan.activity;

import android.widget.Toast;

import com.dravadex.magfan.R;

final class ShareResultRunnable implements Runnable {
    final ShareThread thread;
    final int result;

    ShareResultRunnable(ShareThread sharethread, int i) {
        super();
        thread = sharethread;
        result = i;
    }

    public final void run() {
        switch (result) {
        case 0:
            thread.clickListener.activity.progressDialog
                    .dismiss();
            thread.clickListener.activity.finish();
            Toast.makeText(
                    thread.clickListener.activity.context,
                    R.string.share_action_success, Toast.LENGTH_LONG).show();
            break;

        default:
            thread.clickListener.activity.progressDialog
                    .dismiss();
            Toast.makeText(
                    thread.clickListener.activity.context,
                    R.string.share_action_fail, Toast.LENGTH_LONG).show();
            break;
        }
    }
}
