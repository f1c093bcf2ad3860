/*
 * UI-thread step posted by SecondBannerLoadThread when the rolling banner list is empty or fails
 * to load: it replaces the contents of SecondActivity's bannerContainer with the fail_banner
 * layout, sized to fill the container.
 */
package com.dravadex.magfan.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.dravadex.magfan.R;

final class SecondBannerEmptyRunnable implements Runnable {
    final SecondBannerLoadThread thread;

    SecondBannerEmptyRunnable(SecondBannerLoadThread secondBannerLoadThread) {
        this.thread = secondBannerLoadThread;
    }

    @Override
    public final void run() {
        // Skipped once the banner is ready or its container is gone, so a late empty result cannot
        // replace a working banner.
        if (this.thread.activity.bannerContainer != null && !this.thread.activity.bannerReady) {
            // Removing all views first leaves a single fail banner even if this runs more than
            // once.
            this.thread.activity.bannerContainer.removeAllViews();
            // Inflated with a null parent; the match-parent params passed to addView below size
            // it.
            View inflate = this.thread.activity.inflater.inflate(R.layout.fail_banner, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            this.thread.activity.bannerContainer.addView(inflate, layoutParams);
            // rightButton is re-enabled only when the fail banner is shown.
            this.thread.activity.rightButton.setEnabled(true);
        }
    }
}
