/*
 * Dialog button handler that removes a favorite on the server. Offline, it shows the network error
 * dialog; online, it starts RetryLoadThread with the stored id.
 */
package com.dravadex.magfan.activity;

import android.content.DialogInterface;

import com.dravadex.magfan.utils.NetworkUtils;

final class RetryDialogListener implements android.content.DialogInterface.OnClickListener {

    final CollectActivity activity;
    /**
     * Used further on as the article id, both for the server call and the local delete.
     */
    final int position;

    RetryDialogListener(CollectActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (NetworkUtils.isNetworkAvailable(activity.context) == false) {
            activity.showNetErrorDialog();
            return;
        }
        RetryLoadThread task = new RetryLoadThread(this);
        task.start();
    }

}
