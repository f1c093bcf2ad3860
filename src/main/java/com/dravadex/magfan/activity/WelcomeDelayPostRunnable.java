/*
 * Sends message 1 through the welcome activity's handler. WelcomeHandler takes that code as the
 * signal to leave the welcome screen.
 */
package com.dravadex.magfan.activity;

import android.os.Message;

final class WelcomeDelayPostRunnable implements Runnable {

    WelcomeDelayPostRunnable(WelcomeDelayThread p1)
    {
        super();
        this.outer = p1;
    }

    public final void run()
    {
        Message msg = new Message();
        msg.what = 1;
        this.outer.activity.handler.sendMessage(msg);
    }

    final WelcomeDelayThread outer;
}
