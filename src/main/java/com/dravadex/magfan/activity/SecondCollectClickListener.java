/*
 * Click handler for SecondActivity that opens CollectActivity with an explicit Intent;
 * SecondActivity is not finished.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.view.View;

final class SecondCollectClickListener implements View.OnClickListener {
    final SecondActivity activity;

    SecondCollectClickListener(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, CollectActivity.class);
        this.activity.startActivity(intent);
    }
}
