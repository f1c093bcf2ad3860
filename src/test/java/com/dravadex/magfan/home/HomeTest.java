/*
 * Covers the home activity's jobs against the stub server: the cover slider and its taps, the
 * navigation buttons, the update dialog and package download, the repeating alarm, the menu popup
 * and the quit dialog. Each test builds the activity through a controller, which tearDown winds
 * down if set. waitFor and now are shared with CoverDownloadTest; waitFor advances the main
 * looper's clock in 20 ms steps while real time passes, so both posted timers and background work
 * make progress. storeCovers seeds the database with covers marked as downloaded, which decides
 * whether a slide shows its cover and reacts to taps.
 */
package com.dravadex.magfan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.AppActivity;
import com.dravadex.magfan.activity.CollectActivity;
import com.dravadex.magfan.activity.CoverADArticleActivity;
import com.dravadex.magfan.activity.MagShopListActivity;
import com.dravadex.magfan.activity.MainActivity;
import com.dravadex.magfan.activity.MoreActivity;
import com.dravadex.magfan.activity.SecondActivity;
import com.dravadex.magfan.base.api.AdSlideApi;
import com.dravadex.magfan.base.components.dialog.LoadingDialog;
import com.dravadex.magfan.database.DatabaseHelper;
import com.dravadex.magfan.database.DownCoverDao;
import com.dravadex.magfan.receiver.NormalAlarmReceiver;
import com.dravadex.magfan.stub.StubServer;
import com.dravadex.magfan.utils.PrefsHelper;
import com.dravadex.magfan.vo.ADSlideVO;
import com.dravadex.magfan.vo.CoverArticleActivity;

import java.io.File;
import java.time.Clock;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen's jobs: slider, navigation, update check, alarm, menu popup and quit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private ActivityController<MainActivity> controller;
	/**
	 * Real time at the moment home() built the activity, used to check that the slider's first
	 * advance waited at least five seconds.
	 */
	private long built;

	@Before
	public void setUp() {
		StubServer.start();
		StubServer.reset();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	@After
	public void tearDown() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	static boolean waitFor(long ms, BooleanSupplier done) throws InterruptedException {
		// Each round idles the looper by 20 ms of its own clock, checks the condition and sleeps
		// 20 ms of real time. A 5000 ms wait therefore gives background threads real time while
		// posted timers still fire. It returns false rather than throwing when the deadline
		// passes.
		for (long end = now() + ms; now() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (done.getAsBoolean()) {
				return true;
			}
		}
		return false;
	}

	/** Real time (the sandbox's System.currentTimeMillis is the looper's clock). */
	static long now() {
		return Clock.systemUTC().millis();
	}

	/** Stores the server's slides as downloaded covers, those of the given locations only. */
	static void storeCovers(int... locations) throws Exception {
		DownCoverDao dao = new DownCoverDao(new DatabaseHelper(RuntimeEnvironment.getApplication()));
		// Fetches the slide list from the server with the argument "480", then saves each slide
		// whose location is listed, with download state 3. A location not in the list stays
		// unstored, and a location listed twice is saved twice through saveOrUpdate.
		for (ADSlideVO slide : AdSlideApi.getAdSlides("480")) {
			for (int location : locations) {
				if (slide.getLocation() == location) {
					slide.setDownloadState(3);
					dao.saveOrUpdate(slide);
				}
			}
		}
	}

	private MainActivity home() throws InterruptedException {
		built = now();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		ViewPager pager = controller.get().findViewById(R.id.viewpager);
		// Setup returns before the slider has data, so the test waits up to five seconds for the
		// adapter to be set.
		assertTrue(waitFor(5000, () -> pager.getAdapter() != null));
		return controller.get();
	}

	private static <T extends Dialog> T shown(Class<T> type) {
		// Returns the first dialog of the given type that is still showing, skipping those already
		// dismissed, or null when none is.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (type.isInstance(d) && d.isShowing()) {
				return type.cast(d);
			}
		}
		return null;
	}

	@Test
	public void slideTapsOpenCoverArticleAdPageAndDownloadDialogAndAreReported() throws Exception {
		storeCovers(1, 2, 3, 4, 5);
		MainActivity home = home();
		ViewPager pager = home.findViewById(R.id.viewpager);
		// The slider starts at item 1000, and pages are found by tag, so tags 1000, 1001 and 1002
		// are the first three slides.
		assertEquals(1000, pager.getCurrentItem());

		pager.findViewWithTag(1000).performClick();
		Intent article = shadowOf(home).getNextStartedActivity();
		assertEquals(CoverArticleActivity.class.getName(), article.getComponent().getClassName());
		// The first slide opens the cover article with id 101 and the slide's date 20240301 as int
		// extras.
		assertEquals(101, article.getIntExtra("articleid", 0));
		assertEquals(20240301, article.getIntExtra("date", 0));

		pager.findViewWithTag(1001).performClick();
		Intent ad = shadowOf(home).getNextStartedActivity();
		assertEquals(CoverADArticleActivity.class.getName(), ad.getComponent().getClassName());
		assertEquals("http://ad.stub.example/spring-sale", ad.getStringExtra("url"));

		// Jumping to 1002 without animation and idling the looper lets the pager build that page,
		// so its tag can be found.
		pager.setCurrentItem(1002, false);
		shadowOf(Looper.getMainLooper()).idle();
		pager.findViewWithTag(1002).performClick();
		assertTrue(shown(LoadingDialog.class).findViewById(R.id.btn_confirm).isShown());
		// Taps are reported to the server apart from opening the screens, so the test waits for
		// the three slide_click records rather than checking them at once.
		assertTrue(waitFor(5000, () -> StubServer.records().containsAll(
				Arrays.asList("slide_click 1", "slide_click 2", "slide_click 3"))));
	}

	@Test
	public void placeholdersWhereNoCoverIsStored() throws Exception {
		storeCovers(1);
		MainActivity home = home();
		ViewPager pager = home.findViewById(R.id.viewpager);
		// With only location 1 stored, the first slide reacts to taps. The second has no listener,
		// shows the bg2 placeholder, and keeps type 8 in the activity's pendingSlides.
		assertTrue(pager.findViewWithTag(1000).hasOnClickListeners());
		ImageView second = pager.findViewWithTag(1001);
		assertFalse(second.hasOnClickListeners());
		assertEquals(R.drawable.bg2, shadowOf(second.getDrawable()).getCreatedFromResId());
		assertEquals(8, home.pendingSlides.get(1).getType());
	}

	@Test
	public void sliderAdvancesEveryFiveSecondsAndPausesWhileSwipedOrLeft() throws Exception {
		MainActivity home = home();
		ViewPager pager = home.findViewById(R.id.viewpager);
		// Waits up to eight seconds for the first automatic step from 1000 to 1001, then checks in
		// real time that it did not happen before five seconds.
		assertTrue(waitFor(8000, () -> pager.getCurrentItem() == 1001));
		assertTrue(now() - built >= 5000);

		// slideTimer is private, so reflection reads it to see whether the timer runs. It is null
		// while a drag is in progress or the activity is paused, and set again once the drag ends
		// or the activity resumes.
		java.lang.reflect.Field timer = MainActivity.class.getDeclaredField("slideTimer");
		timer.setAccessible(true);
		pager.beginFakeDrag();
		pager.fakeDragBy(-60);
		assertNull(timer.get(home));
		pager.endFakeDrag();
		assertTrue(timer.get(home) != null);
		controller.pause();
		assertNull(timer.get(home));
		controller.resume();
		assertTrue(timer.get(home) != null);
	}

	@Test
	public void navButtonsOpenMagazinesShopAndFavourites() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity home = controller.get();
		// Buttons and magazine ids are paired by index, so reordering one array without the other
		// breaks the loop's check.
		int[] buttons = { R.id.button_mina, R.id.button_kana, R.id.button_jinri, R.id.button_fengshang };
		int[] magIds = { 1, 5, 4, 27 };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(magIds[i], next.getIntExtra("magId", 0));
		}
		// The shop screen is opened with a "shangcheng" extra holding the same string.
		home.findViewById(R.id.button_shangcheng).performClick();
		Intent shop = shadowOf(home).getNextStartedActivity();
		assertEquals(MagShopListActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("shangcheng", shop.getStringExtra("shangcheng"));
		home.findViewById(R.id.shoucang).performClick();
		assertEquals(CollectActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void updateOkDownloadsPackageWithProgressAndOpensInstaller() throws Exception {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity home = controller.get();
		// The update check runs in the background at startup, so the test waits up to five seconds
		// for its alert dialog.
		assertTrue(waitFor(5000, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling after the positive click lets the progress dialog appear before it is looked up
		// as the latest dialog.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		assertTrue(waitFor(5000, () -> shadowOf(home).peekNextStartedActivity() != null));
		Intent install = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		// The package is saved as download_cache/MagFan.apk and must be non-empty, and by the time
		// the installer intent starts, the progress dialog has closed.
		assertTrue(apk.getPath().endsWith("download_cache/MagFan.apk") && apk.length() > 0);
		assertFalse(progress.isShowing());
		// The regex requires childversion=1 as a whole key, followed by a comma or closing brace,
		// in a recorded access request, so childversion=10 would not match.
		assertTrue(StubServer.records().stream().anyMatch(r -> r.matches("access \\{.*\\bchildversion=1[,}].*")));
	}

	@Test
	public void updateDownloadFailingClosesTheDialogWithoutInstalling() throws Exception {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity home = controller.get();
		assertTrue(waitFor(5000, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
		// The http.proxyPort system property is set to 1 before the confirm click. The test
		// expects the download that click starts to fail, close the progress dialog, start no
		// installer and show the failed_1 toast.
		System.setProperty("http.proxyPort", "1");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The progress dialog is taken right after the click, before any idling, so it is the
		// dialog the failure must close.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(waitFor(5000, () -> !progress.isShowing()));
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals(home.getString(R.string.failed_1), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void updateCancelClosesTheDialog() throws Exception {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(waitFor(5000, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancelling must close the dialog and start no activity, so no download begins.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void alarmRegisteredUnlessThisHourIsStored() {
		Context app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Startup schedules a repeating ELAPSED_REALTIME_WAKEUP alarm with an interval of exactly
		// 2340000 ms, whose pending intent targets NormalAlarmReceiver.
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
		assertEquals(2340000L, alarm.getIntervalMs());
		assertEquals(NormalAlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		// Storing the current hour of day under mHour makes a fresh home activity skip the alarm,
		// so after its full lifecycle the shadow reports no next alarm.
		new PrefsHelper(app).putInt("mHour", Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
		Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
		assertNull(alarms.getNextScheduledAlarm());
	}

	/**
	 * Sends a down then an up event to the decor view so the activity's key handling sees a
	 * complete press.
	 */
	private static void pressMenu(MainActivity home) {
		View decor = home.getWindow().getDecorView();
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
	}

	@Test
	public void menuKeyShowsPopupWhoseEntriesOpenScreensAndMenuAgainClosesIt() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity home = controller.get();
		Class<?>[] screens = { CollectActivity.class, AppActivity.class, MoreActivity.class };
		for (int i = 0; i < screens.length; i++) {
			pressMenu(home);
			assertTrue(home.pw.isShowing());
			// The popup's top row holds three entries, clicked in turn to open CollectActivity,
			// AppActivity and MoreActivity. Each click must close the popup before its screen
			// starts, so the menu is pressed again for the next entry.
			LinearLayout top = home.pw.getContentView().findViewById(R.id.sub_menu_top_layout);
			assertEquals(3, top.getChildCount());
			top.getChildAt(i).performClick();
			assertFalse(home.pw.isShowing());
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		pressMenu(home);
		// After reopening, idling lets the popup attach its views. A menu key sent to the popup's
		// own root view must then close it.
		shadowOf(Looper.getMainLooper()).idle();
		home.pw.getContentView().getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertFalse(home.pw.isShowing());
	}

	@Test
	public void backAsksToQuitAndTickedConfirmDeletesTempCache() throws Exception {
		// A temp/article directory is created before the activity so the quit path has something
		// to delete.
		File temp = new File(MagFanApplication.getAppDir(), "temp");
		new File(temp, "article").mkdirs();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity home = controller.get();
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		LoadingDialog quit = shown(LoadingDialog.class);
		((CheckBox) quit.findViewById(R.id.menu_exit_cache_selected)).setChecked(true);
		quit.findViewById(R.id.btn_confirm).performClick();
		assertFalse(quit.isShowing());
		assertTrue(home.isFinishing());
		assertTrue(waitFor(5000, () -> !temp.exists()));
	}
}
