/*
 * Touch listener that stops BigPictureActivity's automatic scrolling on any touch, by calling the
 * static stopAutoScroll and returning its result as the consumed flag.
 */
package com.dravadex.magfan.activity;

import android.view.MotionEvent;
import android.view.View;

final class PictureTouchListener implements View.OnTouchListener {

    final BigPictureActivity activity;

    PictureTouchListener(BigPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // false: the gallery still handles the touch.
        return BigPictureActivity.stopAutoScroll(activity);
    }

}
