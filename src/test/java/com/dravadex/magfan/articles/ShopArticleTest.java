/*
 * Tests MagShopArticleActivity, the shop item reader, against the stub server. It covers paging
 * between items, opening a picture, Back returning to MagShopListActivity, and sharing from the
 * menu, which a failed item must not offer. It also checks the toast when the item list cannot be
 * fetched and offline reading from the cache. open waits for the guidePages pager, which exists
 * only once loading has finished, so each test starts from a built pager.
 */
package com.dravadex.magfan.articles;

import static com.dravadex.magfan.articles.Articles.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.webkit.WebView;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.MagShopListActivity;
import com.dravadex.magfan.stub.StubServer;
import com.dravadex.magfan.vo.MagShopArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shop item reader, as MagShopListActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class ShopArticleTest {

	static MagShopArticleActivity open(String id) throws Exception {
		Intent i = new Intent().putExtra("articleid", id).putExtra("title", "Leather%20tote")
				.putExtra("indexImg", "http://img.stub.example/purple.jpg");
		MagShopArticleActivity a = Robolectric.buildActivity(MagShopArticleActivity.class, i).setup().get();
		waitFor(() -> a.findViewById(R.id.guidePages) != null);
		return a;
	}

	@Test
	public void readsItemsOpensPictureAndGoesBackToTheShop() throws Exception {
		StubServer.start();
		MagShopArticleActivity a = open("9002");
		ViewPager pager = (ViewPager) a.findViewById(R.id.guidePages);
		// Item 9002 opens on pager item 1; item 9001 sits at item 0, as the offline test relies
		// on.
		assertEquals(1, pager.getCurrentItem());
		waitFor(() -> page(pager, 1) != null && page(pager, 2) != null);
		assertTrue(html(page(pager, 1)).contains("Leather tote"));
		assertTrue(html(page(pager, 2)).contains("Silk blouse"));

		tapPicture(page(pager, 1), 0);
		Intent big = shadowOf(a).getNextStartedActivity();
		assertEquals("shangcheng", big.getStringExtra("type"));
		assertEquals("9002", big.getStringExtra("aid"));
		// The picture at the intent's index must be purple.jpg, the first picture tapped on page
		// 1.
		assertEquals("http://img.stub.example/purple.jpg", big.getCharSequenceArrayListExtra("imagePath").get(big.getIntExtra("index", -1)));

		// Back is sent straight to onKeyDown: it must start MagShopListActivity with shangcheng
		// set and finish this screen.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent back = shadowOf(a).getNextStartedActivity();
		assertEquals(MagShopListActivity.class.getName(), back.getComponent().getClassName());
		assertEquals("shangcheng", back.getStringExtra("shangcheng"));
		assertTrue(a.isFinishing());
	}

	/**
	 * Depth first search for a TextView whose text equals text exactly.
	 */
	static boolean shows(View v, String text) {
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
		}
		return v instanceof TextView && text.equals(((TextView) v).getText().toString());
	}

	/**
	 * A down and an up event are both sent so the decor view sees a full Menu key press.
	 */
	static void pressMenu(MagShopArticleActivity a) {
		a.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		a.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
	}

	@Test
	public void sharesALoadedItemButOffersNoShareWhereTheItemFailed() throws Exception {
		StubServer.start();
		MagShopArticleActivity a = open("9002");
		ViewPager pager = (ViewPager) a.findViewById(R.id.guidePages);
		waitFor(() -> page(pager, 1) != null);
		pressMenu(a);
		((LinearLayout) a.pw.getContentView().findViewById(R.id.sub_menu_top_layout)).getChildAt(0).performClick();
		assertTrue(a.shareWindow.isShowing());
		a.shareWindow.dismiss();

		String port = System.getProperty("http.proxyPort");
		// Port 1 has nothing listening, so item 3 fails and shows its failure text; the port is
		// restored in finally.
		System.setProperty("http.proxyPort", "1"); // nothing answers there: the item fails to load
		try {
			pager.setCurrentItem(3);
			waitFor(() -> shows(pager, "This item could not be loaded."));
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		// With the failed item shown, Menu must not open the popup.
		pressMenu(a);
		assertFalse(a.pw.isShowing());
	}

	@Test
	public void saysSoWhenTheItemsCannotBeFetched() throws Exception {
		StubServer.start();
		String port = System.getProperty("http.proxyPort");
		// Set before open, so even the item list cannot be fetched and the net_error_view toast
		// appears.
		System.setProperty("http.proxyPort", "1");
		try {
			MagShopArticleActivity a = open("9002");
			waitFor(() -> a.getString(R.string.net_error_view).equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void readsOfflineFromTheCache() throws Exception {
		StubServer.start();
		// Opening 9001 online fills its cache; the activity is finished before the offline open
		// reads from it.
		MagShopArticleActivity online = open("9001");
		waitFor(() -> page(online.findViewById(R.id.guidePages), 0) != null);
		online.finish();

		offline();
		MagShopArticleActivity a = open("9001");
		waitFor(() -> page(a.findViewById(R.id.guidePages), 0) != null);
		WebView w = page(a.findViewById(R.id.guidePages), 0);
		assertEquals("file://" + MagFanApplication.getArticleTempDir("9001") + "/", shadowOf(w).getLastLoadDataWithBaseURL().baseUrl);
		assertTrue(html(w).contains("Wool scarf"));
	}
}
