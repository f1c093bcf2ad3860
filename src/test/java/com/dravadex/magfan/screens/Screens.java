/*
 * Helpers shared by the screen tests. await polls a condition while draining the main looper.
 * offline and serverDown break the network in two different ways. The rest count list rows, match
 * shown pictures and find the open dialog.
 */
package com.dravadex.magfan.screens;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import com.dravadex.magfan.base.components.dialog.LoadingDialog;
import com.dravadex.magfan.base.net.client.NetClient;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Waiting and network switches, for the screens' tests. */
final class Screens {

	/**
	 * Checks the condition before each round and fails with timed out once 10000 ms have passed.
	 * Otherwise it runs everything queued on the main looper and sleeps 20 ms. Without the idle,
	 * results posted to the UI thread would never land and every wait would time out.
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The tests treat a null active network as having no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Points the app's requests at a closed port, so every request fails. */
	static void serverDown() throws Exception {
		// Port 0 lets the system pick a free port. The socket closes when the try block ends, so
		// nothing is listening on the port saved in the property.
		try (ServerSocket s = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(s.getLocalPort()));
		}
	}

	/** Rows of the list, the loading footer left out. */
	static int rows(ListView list) {
		return list.getCount() - list.getFooterViewsCount();
	}

	/** Scrolls to the end and waits until more rows came or the footer went. */
	static void scrollToEnd(ListView list) throws InterruptedException {
		int before = rows(list);
		// The last position is the loading footer when one is present, so selecting it scrolls to
		// the bottom. The wait ends when the row count grows past the count taken before, or when
		// the footer is removed.
		list.setSelection(list.getCount() - 1);
		await(() -> rows(list) > before || list.getFooterViewsCount() == 0);
	}

	static boolean shows(ImageView view, String url) {
		// True only when NetClient holds a bitmap for the url and the view draws a BitmapDrawable
		// whose bitmap matches it by sameAs. sameAs compares size, config and pixels, not
		// identity.
		return NetClient.getInstance().hasBitmap(url) && view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(NetClient.getInstance().getBitmap(url));
	}

	/** BaseActivity's dialog (download, net error) that is showing. */
	static Dialog shownDialog() {
		// Returns the first LoadingDialog still showing, or null; callers that chain findViewById
		// on the result throw when no such dialog is shown.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof LoadingDialog && d.isShowing()) {
				return d;
			}
		}
		return null;
	}
}
