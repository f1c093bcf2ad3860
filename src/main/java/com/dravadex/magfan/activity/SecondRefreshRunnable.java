/*
 * Handler task posted by SecondRefreshThread that calls setupBanner on SecondActivity from the
 * handler's thread.
 */
package com.dravadex.magfan.activity;

final class SecondRefreshRunnable implements Runnable {
    final SecondRefreshThread thread;

    SecondRefreshRunnable(SecondRefreshThread secondRefreshThread) {
        this.thread = secondRefreshThread;
    }

    @Override
    public final void run() {
        this.thread.activity.setupBanner();
    }
}
