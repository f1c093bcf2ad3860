/*
 * Robolectric checks of MagShopListActivity against StubServer, following the same pattern as the
 * magazine page tests. Each test opens the list with the "shangcheng" extra, waits through
 * Waterfalls for items, then reads titles, started intents and the refresh button, which is
 * enabled only when no load is running. Beyond the magazine cases, the tests check that a failed
 * next-page load still ends the load so a later scroll can retry it, and that the back key also
 * returns home. Offline cases rely on an online visit made earlier in the same test.
 */
package com.dravadex.magfan.magazine;

import static com.dravadex.magfan.magazine.Waterfalls.await;
import static com.dravadex.magfan.magazine.Waterfalls.awaitItems;
import static com.dravadex.magfan.magazine.Waterfalls.items;
import static com.dravadex.magfan.magazine.Waterfalls.scrollToEnd;
import static com.dravadex.magfan.magazine.Waterfalls.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.MagShopListActivity;
import com.dravadex.magfan.activity.MainActivity;
import com.dravadex.magfan.stub.StubServer;
import com.dravadex.magfan.vo.MagShopArticleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop list (MagShopListActivity) on the stub server's goods, online and offline. */
@RunWith(RobolectricTestRunner.class)
public class ShopListTest {

	@Before
	public void setUp() {
		// The stub is started and reset before each test, so every test sees the same stub state.
		StubServer.start();
		StubServer.reset();
	}

	private static MagShopListActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MagShopListActivity.class);
		// The key and the value of the extra are the same string.
		intent.putExtra("shangcheng", "shangcheng");
		return Robolectric.buildActivity(MagShopListActivity.class, intent).setup().get();
	}

	private static Button refresh(MagShopListActivity shop) {
		return shop.findViewById(R.id.button_shuaxin);
	}

	@Test
	public void opensWithShopThemeAndFirstPageOfGoods() throws Exception {
		MagShopListActivity shop = open();
		// The shop theme is recognised by the resource the title drawable was created from.
		assertEquals(R.drawable.shangchengtitle, shadowOf(((ImageView) shop.findViewById(R.id.textView_title)).getDrawable()).getCreatedFromResId());
		awaitItems(shop, 10);
		assertEquals("Wool scarf", title(items(shop).get(0)));
	}

	@Test
	public void tappingGoodsOpensTheShopItemReader() throws Exception {
		MagShopListActivity shop = open();
		awaitItems(shop, 10);
		// No main-looper idle comes between the click and the read, so this test expects the start
		// to happen inside performClick itself.
		items(shop).get(0).performClick();
		Intent started = shadowOf(shop).getNextStartedActivity();
		assertEquals(MagShopArticleActivity.class.getName(), started.getComponent().getClassName());
		Bundle extras = started.getExtras();
		// articleid is the goods id as a string; no categoryid is checked for the shop.
		assertEquals("9001", extras.getString("articleid"));
		assertEquals("Wool scarf", extras.getString("title"));
		assertEquals("http://img.stub.example/yellow.jpg", extras.getString("indexImg"));
	}

	@Test
	public void scrollingToTheEndAppendsTheNextPage() throws Exception {
		MagShopListActivity shop = open();
		awaitItems(shop, 10);
		scrollToEnd(shop);
		// The second page appends two items to the first ten.
		awaitItems(shop, 12);
	}

	@Test
	public void aFailedNextPageEndsTheLoadAndTheNextScrollLoadsIt() throws Exception {
		MagShopListActivity shop = open();
		awaitItems(shop, 10);
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1"); // nothing answers there: the next page fails
		try {
			scrollToEnd(shop);
			// The failed page must still re-enable refresh, which shows the load ended rather than
			// hanging.
			await(() -> refresh(shop).isEnabled());
		} finally {
			// The setting is restored in finally, so later steps and tests reach the stub
			// normally.
			System.setProperty("http.proxyPort", port);
		}
		// Scrolling back to the top first makes the next scrollToEnd a real change of position.
		// View.scrollTo does nothing when the position is unchanged, so otherwise the list would
		// get no scroll signal to load again.
		shop.findViewById(R.id.waterfall_scroll).scrollTo(0, 0);
		scrollToEnd(shop);
		// Twelve items means the page that failed before is now loaded and appended once.
		awaitItems(shop, 12);
	}

	@Test
	public void refreshReloadsFromTheFirstPage() throws Exception {
		MagShopListActivity shop = open();
		awaitItems(shop, 10);
		scrollToEnd(shop);
		awaitItems(shop, 12);
		await(() -> refresh(shop).isEnabled());

		refresh(shop).performClick();
		// The click disables the button synchronously, before the reload runs.
		assertFalse(refresh(shop).isEnabled());
		// The count returns from twelve to ten, because the reload replaces the list with the
		// first page.
		awaitItems(shop, 10);
		await(() -> refresh(shop).isEnabled());
	}

	@Test
	public void backButtonAndBackKeyReturnHome() {
		MagShopListActivity shop = open();
		((Button) shop.findViewById(R.id.imageView1)).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
		assertTrue(shop.isFinishing());

		// A second instance is needed because the first one is already finishing.
		MagShopListActivity other = open();
		other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(MainActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
		assertTrue(other.isFinishing());
	}

	@Test
	public void offlineReadsTheCachedShopPages() throws Exception {
		MagShopListActivity online = open();
		awaitItems(online, 10);
		scrollToEnd(online);
		awaitItems(online, 12);

		// From here the new instance can show only the pages the online visit read.
		Waterfalls.goOffline();
		MagShopListActivity shop = open();
		awaitItems(shop, 10);
		scrollToEnd(shop);
		awaitItems(shop, 12);
		// no cached page after the last: loading ends and refresh is allowed again
		scrollToEnd(shop);
		await(() -> refresh(shop).isEnabled());
		// The count stays at twelve after the extra scroll.
		assertEquals(12, items(shop).size());
	}

	@Test
	public void offlineWithoutCacheShowsTheEmptyState() throws Exception {
		Waterfalls.goOffline();
		// No online visit came first in this test, so the offline list has nothing to show.
		MagShopListActivity shop = open();
		await(() -> refresh(shop).isEnabled());
		ViewGroup container = shop.findViewById(R.id.container);
		assertTrue(items(shop).isEmpty());
		// The empty-state text is the first child of the container's first child.
		assertEquals("Nothing to show. Tap refresh to try again.", ((TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(0)).getText().toString());
	}
}
