/*
 * Calls UncollectApi for the stored id on its own thread and posts a success or failure runnable
 * to the activity handler.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.base.api.UncollectApi;

final class RetryLoadThread extends Thread {

    final RetryDialogListener clickListener;

    RetryLoadThread(RetryDialogListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        String result = UncollectApi.uncollect(clickListener.position + "");
        // Only an exact "success" counts; null or any other reply takes the failure path.
        if ("success".equals(result)) {
            clickListener.activity.handler.post(new RetrySuccessRunnable(this));
        } else {
            clickListener.activity.handler.post(new RetryFailRunnable(this));
        }
    }

}
