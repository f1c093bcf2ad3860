/*
 * Worker thread for a Sina share from ShareActivity. It takes client from com.c.a.m.a(), captures
 * the edit box text, and publishes through ShareActivity's static helpers, which post success or
 * error to the UI thread. An empty token or an I/O error on the text-only path posts
 * SinaShareFailRunnable. A NullPointerException starts an AccountLoader of type 1 with the
 * activity as callback.
 */
package com.dravadex.magfan.activity;

import android.text.TextUtils;

import com.dravadex.magfan.utils.AccountLoader;

import java.io.IOException;
import java.net.MalformedURLException;

final class SinaShareThread extends Thread {
    final SinaShareClickListener clickListener;

    SinaShareThread(SinaShareClickListener sinaShareClickListener) {
        super();
        clickListener = sinaShareClickListener;
    }

    public final void run() {
        // client is assigned before the try, so an exception from this call is not caught by the
        // handlers below.
        com.c.a.m client = com.c.a.m.a();
        try {
            // This block never throws and has no effect at run time.
            if (false) {
                throw (com.c.a.r) null;
            }
            // An empty token posts the no-token failure. A null anywhere in client.b().a() lands
            // in the NullPointerException handler, which reloads the account.
            if (!TextUtils.isEmpty(client.b().a())) {
                // The text is re-read from the field at send time, so it matches what the counter
                // last checked.
                clickListener.activity.shareText = clickListener.activity.contentEdit
                        .getText().toString();
                // A non-empty picture path selects the image publish. Otherwise the text is sent
                // alone, and an I/O error dismisses the dialog with the failure toast.
                if (!TextUtils.isEmpty(clickListener.activity.picPath)) {
                    ShareActivity.publishWithImage(
                            clickListener.activity, client, client
                                    .b().a(),
                            clickListener.activity.picPath,
                            clickListener.activity.shareText, "", "");
                } else {
                    try {
                        if (false) {
                            throw new MalformedURLException();
                        }
                        ShareActivity.publishTextOnly(
                                clickListener.activity, client, client
                                        .b().a(),
                                clickListener.activity.shareText, "", "");
                    } catch (MalformedURLException malformedurlexception) {
                        malformedurlexception.printStackTrace();
                        clickListener.activity.handler.post(new SinaShareFailRunnable(this));
                    } catch (IOException ioexception) {
                        ioexception.printStackTrace();
                        clickListener.activity.handler.post(new SinaShareFailRunnable(this));
                    }
                }
            } else {
                clickListener.activity.handler
                        .post(new SinaShareFailRunnable(this));
            }
        } catch (NullPointerException nullpointerexception) {
            // No runnable is posted on this path, so nothing here dismisses the progress dialog
            // opened by the click.
            nullpointerexception.printStackTrace();
            (new AccountLoader(1, clickListener.activity.context,
                    clickListener.activity)).load();
        } catch (com.c.a.r e) {
            // publishWithImage already catches com.c.a.r and posts ShareErrorRunnable, so this
            // handler only logs.
            e.printStackTrace();
        }
    }
}
