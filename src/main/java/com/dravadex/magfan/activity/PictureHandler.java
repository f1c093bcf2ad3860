/*
 * Handler that HideControlsTask messages to toggle BigPictureActivity's controls; the message code
 * picks one visibility, which is applied to the gallery, the indicators and the save button
 * together.
 */
package com.dravadex.magfan.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dravadex.magfan.R;

/**
 * Runs on the UI thread: shows or hides the gallery, the indicators and the save button.
 */
final class PictureHandler extends Handler {

    static final int HIDE_CONTROLS = 1;
    static final int SHOW_CONTROLS = 2;

    final BigPictureActivity activity;

    PictureHandler(BigPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only HIDE_CONTROLS hides; SHOW_CONTROLS and any other code make the controls visible.
        // INVISIBLE, unlike GONE, keeps the space the views take in the layout.
        int visibility = msg.what == HIDE_CONTROLS ? View.INVISIBLE : View.VISIBLE;
        activity.gallery.setVisibility(visibility);
        activity.indicators.setVisibility(visibility);
        activity.findViewById(R.id.buttonSave).setVisibility(visibility);
    }

}
