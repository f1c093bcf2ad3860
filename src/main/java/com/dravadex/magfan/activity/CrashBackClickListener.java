/*
 * Back-button handler for the crash report screen. It opens MainActivity and then finishes the
 * report activity, so the report screen is replaced by the main one.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.view.View;

final class CrashBackClickListener implements View.OnClickListener {

    final CrashReportActivity activity;

    CrashBackClickListener(CrashReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
