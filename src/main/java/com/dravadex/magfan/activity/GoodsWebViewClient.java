/*
 * Web client for the goods detail page. It keeps navigation inside the same WebView, aborts pages
 * with SSL errors and swaps in an error layout when loading fails.
 */
package com.dravadex.magfan.activity;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.dravadex.magfan.R;

final class GoodsWebViewClient extends WebViewClient {
    
    final GoodsDetailActivity activity;

    GoodsWebViewClient(GoodsDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL here keeps every link inside this WebView.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling aborts the load on any certificate error.
        handler.cancel();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        View errorView = activity.mInflater.inflate(R.layout.web_error_view, null);
        errorView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Old children are removed first, so repeated errors leave a single error view filling the
        // WebView.
        view.removeAllViews();
        view.addView(errorView);
    }

}
