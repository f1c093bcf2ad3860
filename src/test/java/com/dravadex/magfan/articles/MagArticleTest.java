/*
 * Tests MagArticleActivity against the stub server, which is reset before each test. Articles 101,
 * 102 and 103 of category 1 sit on pager pages 0, 1 and 2. The tests cover paging, picture and
 * goods links, a netease share, collecting, a page that fails to load, a share from an intent
 * without a title, and offline reading from the article cache. Most tests wait for viewPager to
 * exist, since it is not yet there when the activity is set up.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.webkit.WebView;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.BigPictureActivity;
import com.dravadex.magfan.activity.GoodsDetailActivity;
import com.dravadex.magfan.activity.ShareActivity;
import com.dravadex.magfan.database.DatabaseHelper;
import com.dravadex.magfan.database.FavoriteDao;
import com.dravadex.magfan.stub.StubServer;
import com.dravadex.magfan.utils.PrefsHelper;
import com.dravadex.magfan.vo.MagArticleActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The magazine article reader, as SecondOpenArticleRunnable opens it. */
@RunWith(RobolectricTestRunner.class)
public class MagArticleTest {

	@Before
	public void server() {
		// The server is reset before every test so earlier tests do not affect this one.
		StubServer.start();
		StubServer.reset();
	}

	static MagArticleActivity open(String articleid) {
		Intent i = new Intent().putExtra("categoryid", 1).putExtra("articleid", articleid)
				.putExtra("title", "Denim").putExtra("indexImg", "http://img.stub.example/green.jpg");
		return Robolectric.buildActivity(MagArticleActivity.class, i).setup().get();
	}

	@Test
	public void readsPagesOpensPictureAndLink() throws Exception {
		MagArticleActivity a = open("102");
		waitFor(() -> a.findViewById(R.id.viewPager) != null);
		ViewPager pager = (ViewPager) a.findViewById(R.id.viewPager);
		// Article 102 opens on pager item 1.
		assertEquals(1, pager.getCurrentItem());
		waitFor(() -> page(pager, 1) != null);
		assertTrue(html(page(pager, 1)).contains("Denim every day"));

		pager.setCurrentItem(2);
		// Waits for page 3, the neighbour beyond the new page, before reading page 2's html.
		waitFor(() -> page(pager, 3) != null);
		assertTrue(html(page(pager, 2)).contains("The white shirt"));

		// Taps page 2's second picture: the viewer intent must carry index 1, article 103, type
		// zazhi and the page's picture list, where m1.jpg is entry 1.
		tapPicture(page(pager, 2), 1);
		Intent big = shadowOf(a).getNextStartedActivity();
		assertEquals(BigPictureActivity.class.getName(), big.getComponent().getClassName());
		assertEquals(1, big.getIntExtra("index", -1));
		assertEquals("103", big.getStringExtra("aid"));
		assertEquals("zazhi", big.getStringExtra("type"));
		assertEquals("http://img.stub.example/m1.jpg", big.getCharSequenceArrayListExtra("imagePath").get(1));

		shadowOf(page(pager, 2)).getWebViewClient().shouldOverrideUrlLoading(page(pager, 2), "http://goods.stub.example/a103");
		Intent link = shadowOf(a).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), link.getComponent().getClassName());
		assertEquals("http://goods.stub.example/a103", link.getStringExtra("url"));

		// A wangyi_accesstoken is stored first; the neteasy choice below is expected to start a
		// share with the article's title and link.
		new PrefsHelper(a).putString("wangyi_accesstoken", "netease.reader.1");
		// The share and collect buttons live in the page root, the pager child holding the
		// WebView, not in the activity layout.
		View shown = root(pager, page(pager, 2));
		shown.findViewById(R.id.btnShare).performClick();
		a.shareWindow.getContentView().findViewById(R.id.neteasy).performClick();
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals("The white shirt", share.getStringExtra("title"));
		assertEquals("http://www.stub.example/article/103", share.getStringExtra("link"));
		shown.findViewById(R.id.btnCollected).performClick();
		FavoriteDao favourites = new FavoriteDao(new DatabaseHelper(a));
		// Collecting finishes in the background; the stored image is blue.jpg, not the green.jpg
		// index image given in the intent.
		waitFor(() -> favourites.getFavoriteArticleIds().contains("103"));
		assertEquals("http://img.stub.example/blue.jpg", favourites.getAllFavorites().get(0).getImg());
	}

	@Test
	public void aPageTheServerFailsToGiveSaysSoWithItsButtonsIdle() throws Exception {
		MagArticleActivity a = open("101");
		waitFor(() -> a.findViewById(R.id.viewPager) != null);
		ViewPager pager = (ViewPager) a.findViewById(R.id.viewPager);
		waitFor(() -> page(pager, 1) != null);
		// http.proxyPort is pointed at port 1, where nothing answers, so the next page load fails;
		// the old value is restored in finally.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1"); // nothing answers there: page 2 fails to load
		try {
			pager.setCurrentItem(1);
			// Child 2 is taken as the page that failed: its progress bar gives way to a view with
			// no WebView, and its share button gets no listener.
			View failed = pager.getChildAt(2);
			LinearLayout content = (LinearLayout) failed.findViewById(R.id.linearLayout_id);
			waitFor(() -> !(content.getChildAt(0) instanceof ProgressBar));
			assertEquals(0, webViews(failed).size());
			assertFalse(failed.findViewById(R.id.btnShare).hasOnClickListeners());
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void anArticleOpenedFromTheBannerWithoutTitleIsShared() throws Exception {
		// The token is stored before start-up. With no title in the intent, the shared title must
		// come from the loaded page, Denim every day.
		new PrefsHelper(RuntimeEnvironment.getApplication()).putString("wangyi_accesstoken", "netease.reader.1");
		Intent i = new Intent().putExtra("categoryid", 1).putExtra("articleid", "102");
		MagArticleActivity a = Robolectric.buildActivity(MagArticleActivity.class, i).setup().get();
		waitFor(() -> a.findViewById(R.id.viewPager) != null);
		waitFor(() -> page((ViewPager) a.findViewById(R.id.viewPager), 1) != null);
		root(a.findViewById(R.id.viewPager), page((ViewPager) a.findViewById(R.id.viewPager), 1)).findViewById(R.id.btnShare).performClick();
		a.shareWindow.getContentView().findViewById(R.id.neteasy).performClick();
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Denim every day", share.getStringExtra("title"));
	}

	@Test
	public void collectsAndUncollects() throws Exception {
		MagArticleActivity a = open("103");
		waitFor(() -> a.findViewById(R.id.viewPager) != null);
		ViewPager pager = (ViewPager) a.findViewById(R.id.viewPager);
		waitFor(() -> page(pager, 2) != null);
		Button collect = (Button) root(pager, page(pager, 2)).findViewById(R.id.btnCollected);
		FavoriteDao favourites = new FavoriteDao(new DatabaseHelper(a));
		// The stored html file appears on collect and disappears on uncollect, so each wait marks
		// one step as finished.
		File stored = new File(MagFanApplication.getStoreDir("103"), "103.html");

		collect.performClick();
		waitFor(() -> stored.exists());
		assertEquals(a.getString(R.string.add_collected_success), ShadowToast.getTextOfLatestToast());
		// The background's resource id shows the button switching between article_collected_icon
		// and article_collect.
		assertEquals(R.drawable.article_collected_icon, shadowOf(collect.getBackground()).getCreatedFromResId());
		assertTrue(favourites.getFavoriteArticleIds().contains("103"));

		collect.performClick();
		waitFor(() -> !stored.exists());
		assertEquals(a.getString(R.string.delete_collected_success), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.article_collect, shadowOf(collect.getBackground()).getCreatedFromResId());
		assertFalse(favourites.getFavoriteArticleIds().contains("103"));
	}

	@Test
	public void readsOfflineFromTheCacheAndSaysWhenThereIsNone() throws Exception {
		// The online open fills the cache for 101; it is finished before going offline so only the
		// cache is left.
		MagArticleActivity online = open("101");
		waitFor(() -> online.findViewById(R.id.viewPager) != null);
		waitFor(() -> page(online.findViewById(R.id.viewPager), 0) != null);
		online.finish();

		offline();
		MagArticleActivity a = open("101");
		waitFor(() -> a.findViewById(R.id.viewPager) != null);
		View pager = a.findViewById(R.id.viewPager);
		waitFor(() -> page(pager, 0) != null);
		WebView w = page(pager, 0);
		assertEquals("file://" + MagFanApplication.getArticleTempDir("101") + "/", shadowOf(w).getLastLoadDataWithBaseURL().baseUrl);
		assertTrue(html(w).contains("Spring coats"));
		tapPicture(w, 0);
		assertTrue(shadowOf(a).getNextStartedActivity().getCharSequenceArrayListExtra("imagePath").get(0).toString().startsWith("file://"));

		// Category 2, article 201 was never opened, so there is no cache and the reader shows its
		// no-article message instead of a WebView.
		Intent other = new Intent().putExtra("categoryid", 2).putExtra("articleid", "201");
		MagArticleActivity none = Robolectric.buildActivity(MagArticleActivity.class, other).setup().get();
		LinearLayout content = (LinearLayout) none.findViewById(R.id.linearLayout_id);
		waitFor(() -> !(content.getChildAt(0) instanceof ProgressBar));
		assertEquals(0, webViews(none.getWindow().getDecorView()).size());
		assertEquals("No article here yet. Connect to the network and try again.",
				((TextView) ((LinearLayout) content.getChildAt(0)).getChildAt(0)).getText().toString());
	}
}
