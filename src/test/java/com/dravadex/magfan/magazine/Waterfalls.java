/*
 * Helpers shared by the magazine and shop tests. await polls a condition while letting both
 * background threads and the Robolectric main looper run. The other helpers read or drive the
 * waterfall's views the way a user sees them, or cut the network.
 */
package com.dravadex.magfan.magazine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravadex.magfan.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Waiting for the app's threads and reading the waterfall the way a user sees it. */
final class Waterfalls {

	/**
	 * Polls up to 500 times. Each round sleeps 20 ms of real time for background threads and
	 * advances the main looper's clock by 20 ms, running whatever comes due, so it gives up after
	 * about ten seconds of each and fails with "timed out". Because the looper clock moves as
	 * well, timed work such as the banner roll can run during a wait.
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/**
	 * Reads the columns in order and each column top to bottom, and returns an empty list when the
	 * waterfall container is not in the layout.
	 */
	static List<View> items(Activity activity) {
		List<View> items = new ArrayList<View>();
		ViewGroup columns = activity.findViewById(R.id.waterfall_container);
		for (int c = 0; columns != null && c < columns.getChildCount(); c++) {
			ViewGroup column = (ViewGroup) columns.getChildAt(c);
			for (int i = 0; i < column.getChildCount(); i++) {
				items.add(column.getChildAt(i));
			}
		}
		return items;
	}

	static String title(View item) {
		return ((TextView) item.findViewById(R.id.news_title)).getText().toString();
	}

	static void awaitItems(Activity activity, int count) throws InterruptedException {
		await(() -> items(activity).size() == count);
	}

	/**
	 * Scrolls by the full content height, then idles so the scroll callbacks run. It does not wait
	 * for any load; callers do that with awaitItems.
	 */
	static void scrollToEnd(Activity activity) {
		ScrollView scroll = activity.findViewById(R.id.waterfall_scroll);
		scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Clearing the shadow's active network info makes getActiveNetworkInfo return null for the
	 * app.
	 */
	static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}
}
