/*
 * Back-button handler for the collection screen: a click finishes the CollectActivity it was
 * constructed with.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class CollectBackClickListener implements View.OnClickListener {

    final CollectActivity activity;

    CollectBackClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
