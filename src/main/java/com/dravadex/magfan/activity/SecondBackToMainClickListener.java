/*
 * Click handler that starts MainActivity and then finishes SecondActivity, so going back from
 * MainActivity does not return here.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.view.View;

final class SecondBackToMainClickListener implements View.OnClickListener {
    final SecondActivity activity;

    SecondBackToMainClickListener(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
