/*
 * Retry handler for the shop list. It replaces the container content with the loading layout,
 * resets the page and list, then loads again.
 */
package com.dravadex.magfan.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.dravadex.magfan.R;

final class MagShopRetryClickListener implements View.OnClickListener {

    final MagShopListActivity activity;

    MagShopRetryClickListener(MagShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rightButton.setEnabled(false);
        View v = activity.inflater.inflate(R.layout.mag_shop_load, null);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        activity.container.removeAllViews();
        activity.container.addView(v);
        // Both resets happen before loadData, so the new load starts from the reset state.
        activity.resetPage();
        activity.resetShopList();
        activity.loadData();
    }

}
