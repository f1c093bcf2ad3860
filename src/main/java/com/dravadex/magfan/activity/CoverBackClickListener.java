/*
 * Back-button handler for the cover ad article screen: a click finishes the CoverADArticleActivity
 * given to the constructor.
 */
package com.dravadex.magfan.activity;

import android.view.View;

final class CoverBackClickListener implements View.OnClickListener {

    final CoverADArticleActivity activity;

    CoverBackClickListener(CoverADArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
