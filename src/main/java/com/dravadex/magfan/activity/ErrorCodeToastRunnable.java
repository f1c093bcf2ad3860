package com.dravadex.magfan.activity;

import android.widget.Toast;

import com.dravadex.magfan.R;

/**
 * Ends a failed share: dismisses the progress dialog, shows the fasongshibai text with both codes
 * appended, then finishes the activity. With errorCode 5 and returnCode 1, the toast ends in
 * ";erro_code:5;ret = 1". Duration 0 is LENGTH_SHORT.
 */
final class ErrorCodeToastRunnable implements Runnable {

    ErrorCodeToastRunnable(WeiboShareThread p1, int p2, int p3)
    {
        super();
        this.outer = p1;
        this.errorCode = p2;
        this.returnCode = p3;
    }

    public final void run()
    {
        this.outer.clickListener.activity.progressDialog.dismiss();
        Toast.makeText(this.outer.clickListener.activity.context, this.outer.clickListener.activity.getString(R.string.fasongshibai) + ";erro_code:" + this.errorCode + ";ret = " + this.returnCode, 0).show();
        this.outer.clickListener.activity.finish();
    }

    final int errorCode;
    final WeiboShareThread outer;
    final int returnCode;
}
