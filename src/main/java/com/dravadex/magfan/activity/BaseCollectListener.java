/*
 * Dismisses the popup pw and opens CollectActivity. The target is set with setClass against the
 * application context, and the start goes through the activity.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.view.View;

final class BaseCollectListener implements View.OnClickListener {

    BaseCollectListener(BaseActivity p1)
    {
        super();
        this.activity = p1;
    }

    public final void onClick(View arg3)
    {
        this.activity.pw.dismiss();
        Intent intent = new Intent();
        intent.setClass(this.activity.getApplicationContext(), CollectActivity.class);
        this.activity.startActivity(intent);
    }

    final BaseActivity activity;
}
