/*
 * Timer tick that moves to the UI thread through runOnUiThread to run SlideAdvanceRunnable;
 * activity.context must be an Activity for the cast.
 */
package com.dravadex.magfan.activity;

import android.app.Activity;

import java.util.TimerTask;

final class SlideTimerTask extends TimerTask {
    final MainActivity activity;

    SlideTimerTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        ((Activity) this.activity.context).runOnUiThread(new SlideAdvanceRunnable(this));
    }
}
