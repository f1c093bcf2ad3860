/*
 * Drives the collected-article reader in a simulated Android runtime against a stub server, which
 * is started and reset before each test. Each test opens the reader for article 402 through
 * open(), which waits until the image pager exists, then finds pages in that pager and taps their
 * collect and share buttons. The pager holds two articles: 101 on page 0 and 402 on page 1. The
 * tests check toasts, button backgrounds, share intents and the per-article log files that record
 * whether an article is collected. The last test collects an article in the magazine reader first
 * and then reads it offline here.
 */
package com.dravadex.magfan.articles;

import static com.dravadex.magfan.articles.Articles.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.R;
import com.dravadex.magfan.stub.StubServer;
import com.dravadex.magfan.utils.PrefsHelper;
import com.dravadex.magfan.vo.MagArticleActivity;
import com.dravadex.magfan.vo.StoreArticleActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The collected article reader, as the favourites list (MagazineClickListener) opens it. */
@RunWith(RobolectricTestRunner.class)
public class StoreArticleTest {

	@Before
	public void server() {
		StubServer.start();
		StubServer.reset();
	}

	/**
	 * Builds the reader with the extras it reads (the article id, a title and a cover image URL)
	 * and runs its full setup lifecycle. Only the pager is awaited here, so callers must still
	 * wait for individual pages.
	 */
	static StoreArticleActivity open(String id) throws Exception {
		Intent i = new Intent().putExtra("articleid", id).putExtra("title", "Rain").putExtra("indexImg", "http://img.stub.example/red.jpg");
		StoreArticleActivity a = Robolectric.buildActivity(StoreArticleActivity.class, i).setup().get();
		waitFor(() -> a.findViewById(R.id.imagepager) != null);
		return a;
	}

	@Test
	public void readsTheCollectionUncollectsAndCollectsAgain() throws Exception {
		StoreArticleActivity a = open("402");
		ViewPager pager = (ViewPager) a.findViewById(R.id.imagepager);
		assertEquals(2, pager.getAdapter().getCount());
		// Opening 402 selects the second of the two pages, so the reader places the opened article
		// inside the whole collection rather than starting at page 0.
		assertEquals(1, pager.getCurrentItem());
		waitFor(() -> page(pager, 0) != null && page(pager, 1) != null);
		assertTrue(html(page(pager, 0)).contains("Spring coats"));
		assertTrue(html(page(pager, 1)).contains("A greener balcony"));
		Button collect = (Button) root(pager, page(pager, 1)).findViewById(R.id.button_shoucang);
		// The collect button starts on the smallshoucang2 background, which the first click treats
		// as collected: it answers with the uncollect toast and switches to
		// articlelist_bottom_store1, and a second click reverses both.
		assertEquals(R.drawable.smallshoucang2, shadowOf(collect.getBackground()).getCreatedFromResId());

		collect.performClick();
		waitFor(() -> a.getString(R.string.shoucangquxiaochenggong).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(R.drawable.articlelist_bottom_store1, shadowOf(collect.getBackground()).getCreatedFromResId());
		collect.performClick();
		waitFor(() -> a.getString(R.string.shoucangchenggong).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(R.drawable.smallshoucang2, shadowOf(collect.getBackground()).getCreatedFromResId());
	}

	@Test
	public void uncollectStaysWithTheTappedArticleWhenTheReaderSwipesAway() throws Exception {
		StoreArticleActivity a = open("402");
		ViewPager pager = (ViewPager) a.findViewById(R.id.imagepager);
		waitFor(() -> page(pager, 0) != null && page(pager, 1) != null);
		// Holding the StubServer class lock keeps the server from replying while the click, a
		// half-second pause and the swipe to page 0 all happen, so the reply lands when a
		// different article is current.
		synchronized (StubServer.class) { // the server answers only after the swipe
			root(pager, page(pager, 1)).findViewById(R.id.button_shoucang).performClick();
			Thread.sleep(500);
			pager.setCurrentItem(0);
		}
		waitFor(() -> a.getString(R.string.shoucangquxiaochenggong).equals(ShadowToast.getTextOfLatestToast()));
		// The log of article 101, the page swiped to, must still say collected, while 402, the
		// page tapped, says not collected; a reply applied to whatever page is current would swap
		// these.
		assertTrue(new String(Files.readAllBytes(new File(MagFanApplication.getArticleTempDir("101"), "101.log").toPath())).contains("\"collected\":\"yes\""));
		assertTrue(new String(Files.readAllBytes(new File(MagFanApplication.getArticleTempDir("402"), "402.log").toPath())).contains("\"collected\":\"no\""));
	}

	@Test
	public void sharesTheArticleSwipedTo() throws Exception {
		StoreArticleActivity a = open("402");
		ViewPager pager = (ViewPager) a.findViewById(R.id.imagepager);
		waitFor(() -> page(pager, 0) != null);
		// Swiping to page 0 before tapping share checks that share takes the title and link of
		// article 101, the page on screen, not of 402, which the reader was opened with.
		pager.setCurrentItem(0);
		new PrefsHelper(a).putString("wangyi_accesstoken", "netease.reader.1");
		root(pager, page(pager, 0)).findViewById(R.id.button_fenxiang).performClick();
		a.shareWindow.getContentView().findViewById(R.id.neteasy).performClick();
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals("Spring coats", share.getStringExtra("title"));
		assertEquals("http://www.stub.example/article/101", share.getStringExtra("link"));
	}

	@Test
	public void weChatShareWithoutWeChatSaysSoAndClosesItsDialog() throws Exception {
		StoreArticleActivity a = open("402");
		ViewPager pager = (ViewPager) a.findViewById(R.id.imagepager);
		waitFor(() -> page(pager, 1) != null);
		root(pager, page(pager, 1)).findViewById(R.id.button_fenxiang).performClick();
		// With no WeChat present, the wx entry must show the no_weixin toast and leave the latest
		// dialog closed rather than waiting on it.
		a.shareWindow.getContentView().findViewById(R.id.wx).performClick();
		assertEquals(a.getString(R.string.no_weixin), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void readsOfflineWhatTheMagazineReaderCollected() throws Exception {
		MagArticleActivity mag = MagArticleTest.open("104");
		waitFor(() -> mag.findViewById(R.id.viewPager) != null && page(mag.findViewById(R.id.viewPager), 3) != null);
		View magPage = root(mag.findViewById(R.id.viewPager), page(mag.findViewById(R.id.viewPager), 3));
		// Collecting page 3 of magazine 104 writes 104.log under that article's store directory,
		// and that file is the signal awaited before going offline.
		magPage.findViewById(R.id.btnCollected).performClick();
		waitFor(() -> new File(MagFanApplication.getStoreDir("104"), "104.log").exists());

		offline();
		StoreArticleActivity a = open("104");
		View pager = a.findViewById(R.id.imagepager);
		waitFor(() -> page(pager, 0) != null);
		WebView w = page(pager, 0);
		// The page is loaded with the store directory as its base URL, so relative references in
		// the stored HTML resolve to files collected earlier instead of the network.
		assertEquals("file://" + MagFanApplication.getStoreDir("104") + "/", shadowOf(w).getLastLoadDataWithBaseURL().baseUrl);
		assertTrue(html(w).contains("Soft knits"));
	}
}
