/*
 * UI-thread step that SecondBannerLoadThread posts for a non-empty banner list; it calls
 * SecondActivity.setupBanner on the handler's thread.
 */
package com.dravadex.magfan.activity;

final class SecondBannerSuccessRunnable implements Runnable {
    final SecondBannerLoadThread thread;

    SecondBannerSuccessRunnable(SecondBannerLoadThread secondBannerLoadThread) {
        this.thread = secondBannerLoadThread;
    }

    /**
     * Posted only when the banner list has at least one item.
     */
    @Override
    public final void run() {
        this.thread.activity.setupBanner();
    }
}
