package com.dravadex.magfan.activity;

import android.widget.Toast;

import com.dravadex.magfan.R;

/**
 * Works like DismissAndFinishRunnable, but shows the bunengchongfufabu toast between dismissing
 * the dialog and finishing. The toast uses the activity's context and stays visible after finish.
 */
final class DismissAndFinishToastRunnable implements Runnable {

    DismissAndFinishToastRunnable(WeiboShareThread p1)
    {
        super();
        this.outer = p1;
    }

    public final void run()
    {
        this.outer.clickListener.activity.progressDialog.dismiss();
        Toast.makeText(this.outer.clickListener.activity.context, R.string.bunengchongfufabu, Toast.LENGTH_SHORT).show();
        this.outer.clickListener.activity.finish();
    }

    final WeiboShareThread outer;
}
