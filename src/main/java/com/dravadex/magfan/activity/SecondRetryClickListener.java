/*
 * Retry handler that puts SecondActivity back into a loading state and starts its data load again
 * from scratch.
 */
package com.dravadex.magfan.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.dravadex.magfan.R;

final class SecondRetryClickListener implements View.OnClickListener {
    final SecondActivity activity;

    SecondRetryClickListener(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.rightButton.setEnabled(false);
        this.activity.resetForReload();
        // bannerPager can be null, so auto-scroll is stopped only when it exists.
        if (this.activity.bannerPager != null) {
            this.activity.bannerPager.stopAutoScroll();
        }
        View inflate = this.activity.inflater.inflate(R.layout.loading_spin, null);
        // MATCH_PARENT params are set by hand because inflating with a null parent drops the
        // layout's own size attributes.
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.activity.container.removeAllViews();
        this.activity.container.addView(inflate);
        this.activity.bannerItems = null;
        this.activity.loadData();
    }
}
