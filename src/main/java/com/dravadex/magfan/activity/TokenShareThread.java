/*
 * Sends shareText and imageFile with a stored token on its own thread and posts the outcome
 * through the activity's handler; the client it builds is kept in activity.imageLoader.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.utils.AccountLoader;

final class TokenShareThread extends Thread {
    final TokenShareClickListener clickListener;

    TokenShareThread(TokenShareClickListener tokenshareclicklistener) {
        super();
        clickListener = tokenshareclicklistener;
    }

    public final void run() {
        // A com.a.a.i thrown by any step starts AccountLoader with 0 right here on this thread,
        // without posting a runnable or dismissing the dialog.
        try {
            clickListener.activity.imageLoader = new com.a.a.h(com.a.a.g.V2);
            // The token is read from prefs under "wangyi_accesstoken"; when absent an empty string
            // is passed.
            clickListener.activity.imageLoader.b(
                    clickListener.activity.prefs.getString(
                            "wangyi_accesstoken", ""));
            clickListener.activity.imageLoader.b();
            com.a.a.a.c results = clickListener.activity.imageLoader.a(
                    clickListener.activity.shareText,
                    clickListener.activity.imageFile);
            // A null results posts nothing; a non-empty results.a() counts as success and an empty
            // one as failure.
            if (results != null) {
                if (!"".equals(results.a())) {
                    clickListener.activity.handler
                            .post(new TokenShareSuccessRunnable(
                                    this));
                } else {
                    clickListener.activity.handler
                            .post(new TokenShareFailRunnable(this));
                }
            }
        } catch (com.a.a.i e) {
            (new AccountLoader(0, clickListener.activity.context,
                    clickListener.activity)).load();
        }
    }
}
