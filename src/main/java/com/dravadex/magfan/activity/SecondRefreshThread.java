/*
 * Polls SecondActivity.bannerReady about once a second and posts a SecondRefreshRunnable after
 * each wait until it turns true, so setupBanner may run many times.
 */
package com.dravadex.magfan.activity;

final class SecondRefreshThread extends Thread {
    final SecondActivity activity;

    SecondRefreshThread(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public final void run() {
        while (!this.activity.bannerReady) {
            try {
                sleep(1000L);
                this.activity.handler.post(new SecondRefreshRunnable(this));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
