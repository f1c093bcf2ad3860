/*
 * Calls close on the activity's manage object when clicked, exactly as BaseManageCloseListener
 * does.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class BaseManageListener implements View.OnClickListener {

    BaseManageListener(BaseActivity p1)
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
