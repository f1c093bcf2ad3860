/*
 * Robolectric checks of CollectActivity, the favourites list. Online, the rows come from the stub
 * server's collection, paged with a footer; offline, they come from the local favourites table
 * through FavoriteDao. The last test taps a row to open StoreArticleActivity, long presses it and
 * cancels, then long presses again and confirms. The confirmed uncollect removes the article both
 * from the stub's collection and from the local table.
 */
package com.dravadex.magfan.screens;

import static com.dravadex.magfan.screens.Screens.await;
import static com.dravadex.magfan.screens.Screens.rows;
import static com.dravadex.magfan.stub.StubServer.collection;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.CollectActivity;
import com.dravadex.magfan.base.api.CollectApi;
import com.dravadex.magfan.database.DatabaseHelper;
import com.dravadex.magfan.database.FavoriteDao;
import com.dravadex.magfan.vo.FavoriteVO;
import com.dravadex.magfan.vo.MagazineVO;
import com.dravadex.magfan.vo.StoreArticleActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The favourites screen: server pages online, the favourites table offline, uncollect, back. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	/**
	 * JUnit builds a new test instance for each test method, so each test gets its own DAO over
	 * the app's database.
	 */
	private final FavoriteDao dao = new FavoriteDao(new DatabaseHelper(RuntimeEnvironment.getApplication()));

	@Before
	public void setUp() {
		com.dravadex.magfan.stub.StubServer.start();
		com.dravadex.magfan.stub.StubServer.reset();
	}

	/**
	 * Returns the list and passes the activity out through holder[0], since a method has only one
	 * return value. It waits until the list view exists, which happens only after the first load.
	 */
	private static ListView open(CollectActivity[] holder) throws InterruptedException {
		CollectActivity a = Robolectric.buildActivity(CollectActivity.class).setup().get();
		holder[0] = a;
		await(() -> a.findViewById(R.id.applist_content) != null);
		return (ListView) a.findViewById(R.id.applist_content);
	}

	@Test
	public void onlineShowsServerPagesWithImagesAndTheNextPageAtTheEnd() throws Exception {
		// Collects ids 102 to 110 inclusive on the stub before the screen opens.
		for (int id = 102; id <= 110; id++) {
			CollectApi.collect("" + id);
		}
		ListView list = open(new CollectActivity[1]);
		assertEquals(10, rows(list));
		assertEquals("Spring coats", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
		ImageView image = (ImageView) list.getChildAt(0).findViewById(R.id.image_title);
		await(() -> Screens.shows(image, "http://img.stub.example/red.jpg"));

		// The first scroll to the end loads one more row. The second finds no further page, and
		// the footer is removed.
		Screens.scrollToEnd(list);
		assertEquals(11, rows(list));
		Screens.scrollToEnd(list);
		assertEquals(0, list.getFooterViewsCount());
	}

	@Test
	public void offlineShowsEveryStoredRowAndTheEmptyTextWhenThereIsNone() throws Exception {
		// Offline with an empty table, the screen shows the no_collect text instead of a list.
		Screens.offline();
		CollectActivity empty = Robolectric.buildActivity(CollectActivity.class).setup().get();
		await(() -> empty.findViewById(R.id.app_empty) != null);
		assertEquals(empty.getString(R.string.no_collect), ((TextView) empty.findViewById(R.id.app_empty)).getText().toString());

		for (int i = 1; i <= 12; i++) {
			// Stores twelve rows with article ids 101 to 112.
			dao.addFavorite(new FavoriteVO(100 + i, 1, "http://img.stub.example/red.jpg", "Mina", "Stored " + i, ""));
		}
		ListView list = open(new CollectActivity[1]);
		// All twelve stored rows appear at once, in the order they were added.
		assertEquals(12, rows(list));
		assertEquals("Stored 1", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void tapOpensTheReaderLongPressUncollectsAndBackFinishes() throws Exception {
		dao.addFavorite(new FavoriteVO(101, 1, "http://img.stub.example/red.jpg", "Mina", "Spring coats", ""));
		CollectActivity[] a = new CollectActivity[1];
		ListView list = open(a);
		assertEquals(2, rows(list));

		list.getChildAt(0).performClick();
		Intent reader = shadowOf(a[0]).getNextStartedActivity();
		assertEquals(StoreArticleActivity.class.getName(), reader.getComponent().getClassName());
		assertEquals("101", reader.getStringExtra("articleid"));
		assertEquals("Spring coats", reader.getStringExtra("title"));
		assertEquals("http://img.stub.example/red.jpg", reader.getStringExtra("indexImg"));

		View row = list.getChildAt(0);
		// The long press is built from raw touch events. A full second of main-looper time passes
		// between down and up, longer than the platform's long-press timeout, so the long-press
		// callback fires before the up event.
		long t = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(a[0]).getNextStartedActivity()); // a long press opens no reader
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button dismisses the dialog without uncollecting, so 101 stays in the
		// stub's collection.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(collection().contains("101"));

		// performLongClick reaches the same confirmation dialog directly.
		list.getChildAt(0).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming removes the row once the uncollect completes, taking the list from two rows
		// to one.
		await(() -> rows(list) == 1);
		assertFalse(collection().contains("101"));
		assertEquals(a[0].getString(R.string.retry_collect_finish), ShadowToast.getTextOfLatestToast());
		// The local table no longer holds a row for article 101 either.
		for (MagazineVO stored : dao.getAllFavorites()) {
			assertTrue(stored.getArticleId() != 101);
		}

		a[0].findViewById(R.id.collect_btn_back).performClick();
		assertTrue(a[0].isFinishing());
	}
}
