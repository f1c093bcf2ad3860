/*
 * Keeps the welcome screen for 2000 ms on its own thread, then posts WelcomeDelayPostRunnable to
 * the activity's handler. An interrupt during the sleep skips the post.
 */
package com.dravadex.magfan.activity;

final class WelcomeDelayThread extends Thread {

    WelcomeDelayThread(WelcomeActivity p1)
    {
        super();
        this.activity = p1;
    }

    public final void run()
    {
        try {
            Thread.sleep(2000);
            this.activity.handler.post(new WelcomeDelayPostRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    final WelcomeActivity activity;
}
