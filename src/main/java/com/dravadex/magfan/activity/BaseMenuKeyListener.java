package com.dravadex.magfan.activity;

import android.view.KeyEvent;
import android.view.View;

final class BaseMenuKeyListener implements View.OnKeyListener {

    BaseMenuKeyListener(BaseActivity p1)
    {
        super();
        this.activity = p1;
    }

    /**
     * On a menu key press while pw is showing, it dismisses pw and consumes the event.
     */
    public final boolean onKey(View arg4, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_MENU) && (this.activity.pw.isShowing())) {
            this.activity.pw.dismiss();
            return true;
        }
        return false;
    }

    final BaseActivity activity;
}
