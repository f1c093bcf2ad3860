/*
 * Click handler for AppActivity's back control: any click on the attached view finishes the
 * activity passed to the constructor.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class AppBackClickListener implements View.OnClickListener {

    final AppActivity activity;

    AppBackClickListener(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
