/*
 * Click handler for SecondActivity that opens AppActivity with an explicit Intent, leaving
 * SecondActivity open beneath it.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.view.View;

final class SecondAppClickListener implements View.OnClickListener {
    final SecondActivity activity;

    SecondAppClickListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, AppActivity.class);
        this.activity.startActivity(intent);
    }
}
