package com.dravadex.magfan.activity;

final class SecondAppSuccessRunnable implements Runnable {
    final SecondAppLoadThread thread;

    SecondAppSuccessRunnable(SecondAppLoadThread secondAppLoadThread) {
        this.thread = secondAppLoadThread;
    }

    /**
     * Posted only when the banner list has at least one item.
     */
    @Override
    public final void run() {
        this.thread.activity.setupBanner();
    }
}
