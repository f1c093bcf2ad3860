/*
 * Click handler for MoreActivity that opens SuggestionActivity through an explicit Intent without
 * finishing MoreActivity, so back returns to it.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.view.View;

final class MoreSuggestionClickListener implements View.OnClickListener {
    final MoreActivity activity;

    MoreSuggestionClickListener(MoreActivity moreActivity) {
        this.activity = moreActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, SuggestionActivity.class);
        this.activity.startActivity(intent);
    }
}
