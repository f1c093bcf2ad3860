/*
 * Tests the two plain web screens opened from article links, GoodsDetailActivity and
 * CoverADArticleActivity, each built from an intent carrying only the url. loads checks what both
 * share. The goods test then follows a link inside the page and feeds it a load error.
 */
package com.dravadex.magfan.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.CoverADArticleActivity;
import com.dravadex.magfan.activity.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A link tapped in an article: the goods page (magazine, shop, collection) and the cover ad page. */
@RunWith(RobolectricTestRunner.class)
public class LinkScreensTest {

	/** Loads the url under its progress overlay, which goes at 100%; Back closes the screen. */
	static WebView loads(Activity a, String url) {
		WebView w = (WebView) a.findViewById(R.id.web_view);
		View overlay = a.findViewById(R.id.loading_layout);
		assertEquals(url, shadowOf(w).getLastLoadedUrl());
		// Progress is driven through the chrome client by hand: at 40 the overlay stays, at 100 it
		// goes.
		shadowOf(w).getWebChromeClient().onProgressChanged(w, 40);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		shadowOf(w).getWebChromeClient().onProgressChanged(w, 100);
		assertEquals(View.GONE, overlay.getVisibility());
		a.findViewById(R.id.web_btn_back).performClick();
		assertTrue(a.isFinishing());
		return w;
	}

	@Test
	public void goodsPageLoadsItsLinksInsideAndShowsLoadErrors() {
		String url = "http://goods.stub.example/a103";
		Activity a = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("url", url)).setup().get();
		WebView w = loads(a, url);
		// The goods page keeps links inside itself: shouldOverrideUrlLoading returns true and the
		// same WebView's last loaded url becomes the link.
		assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "http://goods.stub.example/9001"));
		assertEquals("http://goods.stub.example/9001", shadowOf(w).getLastLoadedUrl());
		// After the error the WebView is expected to hold exactly one child view.
		shadowOf(w).getWebViewClient().onReceivedError(w, -2, "host lookup", "http://goods.stub.example/9001");
		assertEquals(1, w.getChildCount());
	}

	@Test
	public void coverAdPageLoads() {
		String url = "http://www.stub.example/article/101";
		loads(Robolectric.buildActivity(CoverADArticleActivity.class, new Intent().putExtra("url", url)).setup().get(), url);
	}
}
