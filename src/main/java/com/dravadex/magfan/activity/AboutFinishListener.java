/*
 * Click listener that finishes the AboutActivity given to its constructor whenever the view it is
 * set on is clicked.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class AboutFinishListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutFinishListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
