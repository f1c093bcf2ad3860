/*
 * Records image addresses as the WebView loads them, and sends every link navigation to
 * CoverADArticleActivity instead of loading it in place.
 */
package com.dravadex.magfan.vo;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dravadex.magfan.activity.CoverADArticleActivity;

class MyWebViewClient extends WebViewClient {
	final CoverArticleActivity activity;

	MyWebViewClient(CoverArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
		// 记录加载过的jpg图片地址
		if (!activity.imageUrls.contains(url) && url.contains(".jpg")) {
			activity.imageUrls.add(url);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Intent intent = new Intent(activity, CoverADArticleActivity.class);
		intent.putExtra("url", url);
		activity.startActivity(intent);
		Toast.makeText(view.getContext(), " " + url, Toast.LENGTH_LONG).show();
		// Returning true keeps the WebView on the article page.
		return true;
	}
}
