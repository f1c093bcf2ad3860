/*
 * Dismisses the popup pw and then starts MoreActivity, with the same steps as BaseAppListener and
 * a different target.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.view.View;

final class BaseMoreListener implements View.OnClickListener {

    BaseMoreListener(BaseActivity p1)
    {
        super();
        this.activity = p1;
    }

    public final void onClick(View arg3)
    {
        this.activity.pw.dismiss();
        Intent intent = new Intent(this.activity.getApplicationContext(), MoreActivity.class);
        this.activity.startActivity(intent);
    }

    final BaseActivity activity;
}
