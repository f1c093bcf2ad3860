/*
 * Ends a refused token share on the handler's thread: dismisses the progress dialog, shows
 * R.string.bunengchongfufabu briefly and closes ShareActivity, so a failure also leaves the share
 * screen.
 */
package com.dravadex.magfan.activity;

import android.widget.Toast;

import com.dravadex.magfan.R;

final class TokenShareFailRunnable implements Runnable {
    final TokenShareThread thread;

    TokenShareFailRunnable(TokenShareThread tokensharethread) {
        super();
        thread = tokensharethread;
    }

    public final void run() {
        thread.clickListener.activity.progressDialog
                .dismiss();
        Toast.makeText(
                thread.clickListener.activity.context,
                R.string.bunengchongfufabu, Toast.LENGTH_SHORT).show();
        thread.clickListener.activity.finish();
    }
}
