/*
 * Web progress callback for the goods detail page. It keeps the loading layout visible until
 * progress reaches 100, then hides it.
 */
package com.dravadex.magfan.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class GoodsChromeClient extends WebChromeClient {

    final GoodsDetailActivity activity;

    GoodsChromeClient(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.loadingLayout.setVisibility(View.GONE);
        } else {
            activity.loadingLayout.setVisibility(View.VISIBLE);
        }
    }

}
