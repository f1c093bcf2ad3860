/*
 * Robolectric checks of SecondActivity, the magazine page, run against StubServer. Each test opens
 * the page with a "magId" extra and lets the page's background loads finish through
 * Waterfalls.await. It then reads the waterfall items, the focus banner above them and the intents
 * the page starts. The refresh button serves as the loading signal: it is disabled while a load
 * runs and enabled again once the load ends, whether it succeeded or failed. Offline cases first
 * visit the same magId online within the same test and only then call Waterfalls.goOffline, so the
 * second instance can show only what the first one left behind.
 */
package com.dravadex.magfan.magazine;

import static com.dravadex.magfan.magazine.Waterfalls.await;
import static com.dravadex.magfan.magazine.Waterfalls.awaitItems;
import static com.dravadex.magfan.magazine.Waterfalls.items;
import static com.dravadex.magfan.magazine.Waterfalls.scrollToEnd;
import static com.dravadex.magfan.magazine.Waterfalls.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.magfan.R;
import com.dravadex.magfan.base.components.dialog.LoadingDialog;
import com.dravadex.magfan.base.components.lunbo.MyViewPager;
import com.dravadex.magfan.activity.AppActivity;
import com.dravadex.magfan.activity.CollectActivity;
import com.dravadex.magfan.activity.CoverADArticleActivity;
import com.dravadex.magfan.activity.MainActivity;
import com.dravadex.magfan.activity.SecondActivity;
import com.dravadex.magfan.stub.StubServer;
import com.dravadex.magfan.vo.MagArticleActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The magazine page (SecondActivity) on the stub server's data, online and offline. */
@RunWith(RobolectricTestRunner.class)
public class MagazinePageTest {

	@Before
	public void setUp() {
		// The stub is started and then reset before every test, so each test begins against the
		// stub in the same state.
		StubServer.start();
		StubServer.reset();
	}

	/**
	 * setup() takes the activity through create, start and resume before returning it. The loads
	 * the page begins are not finished by then, so callers still wait for their results.
	 */
	private static SecondActivity open(int magId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondActivity.class);
		intent.putExtra("magId", magId);
		return Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
	}

	/**
	 * Builds the same intent as open, but returns the controller so a test can drive pause and
	 * resume itself.
	 */
	private static ActivityController<SecondActivity> controller(int magId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondActivity.class);
		return Robolectric.buildActivity(SecondActivity.class, intent.putExtra("magId", magId)).setup();
	}

	/**
	 * The generic findViewById infers Button here, so an id whose view is not a Button fails with
	 * a ClassCastException at the call site.
	 */
	private static Button button(SecondActivity page, int id) {
		return page.findViewById(id);
	}

	@Test
	public void opensWithThemeFirstPageAndRollingBanner() throws Exception {
		SecondActivity page = open(1);
		// getCreatedFromResId gives the drawable resource a Drawable was inflated from, so the
		// theme is checked by resource id rather than by pixels.
		assertEquals(R.drawable.fenserepeat, shadowOf(page.findViewById(R.id.relativeLayout1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.minatitle, shadowOf(((ImageView) page.findViewById(R.id.textView_title)).getDrawable()).getCreatedFromResId());
		// Ten items is a full first page; the second page of magId 1 adds only two more.
		awaitItems(page, 10);
		// items lists the views column by column, so index 0 is the top of the first column.
		assertEquals("Spring coats", title(items(page).get(0)));

		// The focus view is looked up only after this wait, because it appears once the banner
		// data has arrived.
		await(() -> page.findViewById(R.id.viewpger_focusview) != null);
		ViewGroup focus = page.findViewById(R.id.viewpger_focusview);
		TextView caption = (TextView) focus.getChildAt(0);
		assertEquals("Mina: colour of the season", caption.getText().toString());
		assertEquals(4, ((ViewGroup) focus.getChildAt(1)).getChildCount());
		assertTrue(button(page, R.id.button_shuaxin).isEnabled());

		// Advancing the main looper's clock by five seconds runs the banner's timed roll, so the
		// caption moves from the first slide to the second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("Partner week: spring sale", caption.getText().toString());
	}

	@Test
	public void tappingAnArticleOpensTheReader() throws Exception {
		SecondActivity page = open(4);
		awaitItems(page, 10);
		items(page).get(0).performClick();
		// Running the pending main-looper tasks first makes sure any start the click posted has
		// happened before the intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(MagArticleActivity.class.getName(), started.getComponent().getClassName());
		Bundle extras = started.getExtras();
		// categoryid carries the magId the page was opened with (4 here), and articleid carries
		// the article id as a string.
		assertEquals(4, extras.getInt("categoryid"));
		assertEquals("401", extras.getString("articleid"));
		assertEquals("Breakfast in ten minutes", extras.getString("title"));
		// Only the prefix is checked; the rest of the image address comes from the stub data.
		assertTrue(extras.getString("indexImg").startsWith("http://img.stub.example/"));
	}

	@Test
	public void scrollingToTheEndAppendsTheNextPage() throws Exception {
		SecondActivity page = open(1);
		awaitItems(page, 10);
		scrollToEnd(page);
		// The second page is appended to the first rather than replacing it: 10 + 2 = 12.
		awaitItems(page, 12);
		// past the last page nothing more comes, and the page stays usable
		scrollToEnd(page);
		// A scroll past the last page still ends its load: refresh becomes enabled again while the
		// count stays at 12.
		await(() -> button(page, R.id.button_shuaxin).isEnabled());
		assertEquals(12, items(page).size());
	}

	@Test
	public void refreshReloadsFromTheFirstPage() throws Exception {
		SecondActivity page = open(5);
		awaitItems(page, 10);
		scrollToEnd(page);
		awaitItems(page, 12);
		// Waiting for refresh to be enabled makes sure the second page's load has ended, so the
		// click below is not made while a load is running.
		await(() -> button(page, R.id.button_shuaxin).isEnabled());

		button(page, R.id.button_shuaxin).performClick();
		// The button is disabled inside the click itself, before any reload result arrives.
		assertFalse(button(page, R.id.button_shuaxin).isEnabled());
		// The count drops from twelve back to ten, because the reload replaces the list with the
		// first page instead of appending to it.
		awaitItems(page, 10);
		await(() -> page.findViewById(R.id.viewpger_focusview) != null);
		await(() -> button(page, R.id.button_shuaxin).isEnabled());
	}

	@Test
	public void backOpensHomeAndBackKeyJustCloses() {
		SecondActivity page = open(27);
		// The top-left control opens MainActivity and finishes the page. The back key below only
		// finishes, which differs from the shop list, where the back key also opens MainActivity.
		button(page, R.id.imageView1).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertTrue(page.isFinishing());

		// A second instance is needed because the first one is already finishing.
		SecondActivity other = open(27);
		other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertNull(shadowOf(other).getNextStartedActivity());
		assertTrue(other.isFinishing());
	}

	@Test
	public void bottomButtonsOpenFavouritesAndApps() {
		SecondActivity page = open(1);
		// getNextStartedActivity hands back started intents one per call, in order, so each check
		// reads the intent of the click just before it.
		button(page, R.id.button_bottom_store).performClick();
		assertEquals(CollectActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		button(page, R.id.button_bottom_app).performClick();
		assertEquals(AppActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		assertFalse(page.isFinishing());
	}

	@Test
	public void bannerTapsOpenTheArticleTheAdPageAndTheDownloadDialog() throws Exception {
		SecondActivity page = open(1);
		await(() -> page.findViewById(R.id.viewpger_focusview) != null);
		MyViewPager pager = page.findViewById(R.id.viewpager);
		// Banner pages are tagged with their adapter position, so the current item finds the view
		// of the visible slide.
		int first = pager.getCurrentItem();
		pager.findViewWithTag(first).performClick();
		Intent article = shadowOf(page).getNextStartedActivity();
		assertEquals(MagArticleActivity.class.getName(), article.getComponent().getClassName());
		// The first slide links to article 107 of category 1. The next slide opens an ad page by
		// its URL, and the third shows the download dialog.
		assertEquals(1, article.getIntExtra("categoryid", 0));
		assertEquals("107", article.getStringExtra("articleid"));
		pager.findViewWithTag(first + 1).performClick();
		Intent ad = shadowOf(page).getNextStartedActivity();
		assertEquals(CoverADArticleActivity.class.getName(), ad.getComponent().getClassName());
		assertEquals("http://ad.stub.example/partner-week", ad.getStringExtra("url"));
		// Moving to first + 2 without animation and then idling lets the pager build that slide's
		// view, so findViewWithTag can reach it.
		pager.setCurrentItem(first + 2, false);
		shadowOf(Looper.getMainLooper()).idle();
		pager.findViewWithTag(first + 2).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void bannerStopsWhenLeftAndMovesOnAgainOnReturn() throws Exception {
		// The controller is kept rather than the activity so the test can pause and resume the
		// lifecycle.
		ActivityController<SecondActivity> controller = controller(1);
		await(() -> controller.get().findViewById(R.id.viewpger_focusview) != null);
		MyViewPager pager = controller.get().findViewById(R.id.viewpager);
		int item = pager.getCurrentItem();
		controller.pause();
		// Six seconds while paused is longer than the five-second roll seen in the first test, yet
		// the item stays put, so pausing holds the banner still.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(item, pager.getCurrentItem());
		controller.resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		// After resume, the same six seconds move the pager on by exactly one item.
		assertEquals(item + 1, pager.getCurrentItem());
	}

	@Test
	public void aFailedBannerLoadShowsTheFailureBannerAndAllowsRefresh() throws Exception {
		// The online visit to magId 5 leaves its first page for the offline instance; without it
		// the waterfall would show the empty placeholder instead of ten items.
		SecondActivity online = open(5);
		awaitItems(online, 10);
		Waterfalls.goOffline();
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1"); // nothing answers there: the banner load fails
		try {
			// Both goOffline and the proxy setting are in force here. The articles come from the
			// earlier visit, while the banner load fails.
			SecondActivity page = open(5);
			awaitItems(page, 10);
			await(() -> button(page, R.id.button_shuaxin).isEnabled());
			ViewGroup banner = page.findViewById(R.id.view_pager_container);
			// The failure banner is the container's first child, and its text is the first child
			// of that banner.
			assertEquals("Network error. Tap refresh to try again.",
					((TextView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).getText().toString());
		} finally {
			// The setting is restored in finally, so a failed assertion does not leave it in place
			// for later tests.
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void offlineReadsThePagesAnEarlierVisitCached() throws Exception {
		// The online visit reads both pages of magId 4, so both can be shown offline afterwards.
		SecondActivity online = open(4);
		awaitItems(online, 10);
		scrollToEnd(online);
		awaitItems(online, 12);

		Waterfalls.goOffline();
		SecondActivity page = open(4);
		awaitItems(page, 10);
		// The first title matches the online one, so the offline page is showing the earlier
		// visit's data.
		assertEquals("Breakfast in ten minutes", title(items(page).get(0)));
		scrollToEnd(page);
		awaitItems(page, 12);
	}

	@Test
	public void offlineWithoutCacheShowsTheEmptyPlaceholderAndAllowsRetry() throws Exception {
		Waterfalls.goOffline();
		// magId 27 was not visited online in this test, so there is nothing for the offline page
		// to show.
		SecondActivity page = open(27);
		await(() -> button(page, R.id.button_shuaxin).isEnabled());
		ViewGroup container = page.findViewById(R.id.container);
		// Exactly one child remains: the placeholder takes the place of the waterfall, whose item
		// list is empty.
		assertEquals(1, container.getChildCount());
		assertTrue(items(page).isEmpty());
		View placeholder = container.getChildAt(0);
		assertEquals("No articles. Tap refresh to try again.", ((TextView) ((ViewGroup) placeholder).getChildAt(0)).getText().toString());
	}
}
