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
     * On a menu key press (action 0, key 82) while pw is showing, it dismisses pw and consumes the
     * event.
     */
    public final boolean onKey(View arg4, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == 0) && (keyCode == 82) && (this.activity.pw.isShowing())) {
            this.activity.pw.dismiss();
            return true;
        }
        return false;
    }

    final BaseActivity activity;
}
