/*
 * Ends an accepted token share on the handler's thread: dismisses the progress dialog, shows
 * R.string.fasongchenggong briefly and closes ShareActivity, the same steps as
 * TokenShareFailRunnable with another toast.
 */
package com.dravadex.magfan.activity;

import android.widget.Toast;

import com.dravadex.magfan.R;

final class TokenShareSuccessRunnable implements Runnable {
    final TokenShareThread thread;

    TokenShareSuccessRunnable(TokenShareThread tokensharethread) {
        super();
        thread = tokensharethread;
    }

    public final void run() {
        thread.clickListener.activity.progressDialog
                .dismiss();
        Toast.makeText(
                thread.clickListener.activity.context,
                R.string.fasongchenggong, Toast.LENGTH_SHORT).show();
        thread.clickListener.activity.finish();
    }
}
