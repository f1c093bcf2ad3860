/*
 * Timer task that, when the timer fires, sends HIDE_CONTROLS to BigPictureActivity's
 * PictureHandler, which hides the gallery, indicators and save button.
 */
package com.dravadex.magfan.activity;

import java.util.TimerTask;

/**
 * Runs on the timer thread, so the hiding goes through the activity handler.
 */
final class HideControlsTask extends TimerTask {

    final BigPictureActivity activity;

    HideControlsTask(BigPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(PictureHandler.HIDE_CONTROLS);
    }

}
