/*
 * Key listener for BaseActivity's share window; it consumes a key only when it closes the window
 * and passes every other key on.
 */
package com.dravadex.magfan.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * MENU or BACK pressed while the share window shows closes it.
 */
final class ShareWindowKeyListener implements View.OnKeyListener {
    final BaseActivity activity;

    ShareWindowKeyListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is checked, so the matching ACTION_UP returns false and passes on.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK)
                && activity.shareWindow.isShowing()) {
            activity.shareWindow.dismiss();
            return true;
        }
        return false;
    }
}
