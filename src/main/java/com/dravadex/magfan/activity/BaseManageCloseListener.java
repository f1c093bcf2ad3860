/*
 * Calls close on the activity's manage object when clicked, doing the same as BaseManageListener.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class BaseManageCloseListener implements View.OnClickListener {

    BaseManageCloseListener(BaseActivity p1)
    {
        super();
        this.activity = p1;
    }

    public final void onClick(View arg2)
    {
        this.activity.manage.close();
    }

    final BaseActivity activity;
}
