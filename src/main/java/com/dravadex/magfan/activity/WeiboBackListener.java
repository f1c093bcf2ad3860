/*
 * Finishes WeiboControlActivity when clicked, with no other cleanup.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class WeiboBackListener implements View.OnClickListener {

    WeiboBackListener(WeiboControlActivity p1)
    {
        super();
        this.activity = p1;
    }

    public final void onClick(View arg2)
    {
        this.activity.finish();
    }

    final WeiboControlActivity activity;
}
