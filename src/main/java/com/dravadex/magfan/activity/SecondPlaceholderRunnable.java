/*
 * Swaps the whole content of SecondActivity's container for a new loading_placeholder view and
 * turns rightButton back on.
 */
package com.dravadex.magfan.activity;

import android.view.View;

import com.dravadex.magfan.R;

final class SecondPlaceholderRunnable implements Runnable {
    final SecondActivity activity;

    SecondPlaceholderRunnable(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public final void run() {
        this.activity.container.removeAllViews();
        // A null parent means the layout's root layout attributes are not applied.
        View view = this.activity.inflater.inflate(R.layout.loading_placeholder, null);
        this.activity.container.addView(view);
        this.activity.rightButton.setEnabled(true);
    }
}
