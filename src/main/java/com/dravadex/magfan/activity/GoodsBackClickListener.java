/*
 * Back-button handler for the goods detail screen: a click finishes the GoodsDetailActivity it was
 * built with.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class GoodsBackClickListener implements View.OnClickListener {

    final GoodsDetailActivity activity;

    GoodsBackClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
