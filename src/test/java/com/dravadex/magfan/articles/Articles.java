/*
 * Helpers the article tests share. waitFor pumps the main looper while the app's background
 * threads finish, and offline takes the network away. The view helpers find a pager's WebViews by
 * the pos field of their JsUseJave interface. tapPicture replays what a page reports when it loads
 * its pictures and is tapped.
 */
package com.dravadex.magfan.articles;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;

/** What the article tests share: waiting for the app's threads and acting as the page would. */
final class Articles {

	/**
	 * Checks up to 200 times at 50 ms, about ten seconds, idling the main looper between checks so
	 * results posted from other threads run. It fails if still false, then idles once more so work
	 * posted by the final step also runs.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the shadow ConnectivityManager reports no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/**
	 * Depth first; a WebView's own children are not searched.
	 */
	static List<WebView> webViews(View v) {
		List<WebView> out = new ArrayList<WebView>();
		if (v instanceof WebView) {
			out.add((WebView) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(webViews(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}

	/** The WebView of pager page pos, or null while it loads (found through its JS interface). */
	static WebView page(View pager, int pos) {
		for (WebView w : webViews(pager)) {
			Object js = shadowOf(w).getJavascriptInterface("JsUseJave");
			try {
				// Every WebView under the pager is expected to carry a JsUseJave object with an
				// int field named pos; a missing field becomes an AssertionError.
				Field f = js.getClass().getDeclaredField("pos");
				f.setAccessible(true);
				if (f.getInt(js) == pos) {
					return w;
				}
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
		return null;
	}

	/** The page's root inside the pager. */
	static View root(View pager, WebView w) {
		View v = w;
		// Climbs parents until reaching the pager's direct child, so w must lie inside pager.
		while (v.getParent() != pager) {
			v = (View) v.getParent();
		}
		return v;
	}

	static String html(WebView w) {
		// The data of the most recent loadDataWithBaseURL call on this WebView.
		return shadowOf(w).getLastLoadDataWithBaseURL().data;
	}

	/** The pictures of the page, as its WebView reports them while loading, then a tap on one. */
	static void tapPicture(WebView w, int which) throws Exception {
		List<String> srcs = new ArrayList<String>();
		Matcher m = Pattern.compile("src=\"([^\"]+)\"").matcher(html(w));
		while (m.find()) {
			srcs.add(m.group(1));
		}
		String base = shadowOf(w).getLastLoadDataWithBaseURL().baseUrl;
		for (int i = 0; i < srcs.size(); i++) {
			srcs.set(i, srcs.get(i).startsWith("http") || base == null ? srcs.get(i) : base + srcs.get(i));
			shadowOf(w).getWebViewClient().onLoadResource(w, srcs.get(i));
		}
		Object js = shadowOf(w).getJavascriptInterface("JsUseJave");
		Method set = js.getClass().getMethod("setImgSrc", String.class);
		set.setAccessible(true);
		// The tap itself: setImgSrc receives the chosen source, with which counting src attributes
		// in document order from 0.
		set.invoke(js, srcs.get(which));
	}
}
