/*
 * Checks the launch path. The welcome screen opens the guide on first run and the home screen
 * afterwards, or shows a toast when external storage is missing. The guide leaves for home by its
 * last-page button or by the back key. Whether the guide was seen is kept as the boolean isfrist
 * in the "first" preferences, which guideShown reads and one test writes directly.
 */
package com.dravadex.magfan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.GuideUseActivity;
import com.dravadex.magfan.activity.MainActivity;
import com.dravadex.magfan.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Launch (welcome → guide or home) and the guide's two ways out. */
@RunWith(RobolectricTestRunner.class)
public class LaunchGuideTest {

	/**
	 * Polls up to 100 times, sleeping 50 ms and idling the main looper each round, so a delayed
	 * start is caught within about five seconds. Returns null if nothing was started.
	 */
	private static Intent nextStarted(Activity a) throws InterruptedException {
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(a).getNextStartedActivity();
		}
		return next;
	}

	private static boolean guideShown() {
		// The stored flag defaults to true, so this is true only after something has written
		// false.
		return !RuntimeEnvironment.getApplication().getSharedPreferences("first", Context.MODE_PRIVATE).getBoolean("isfrist", true);
	}

	@Test
	public void welcomeOpensGuideOnFirstRunAndHomeAfterwards() throws Exception {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// Nothing starts straight after setup, so the welcome screen waits before moving on;
		// nextStarted then picks up the guide.
		assertNull(shadowOf(welcome).peekNextStartedActivity());
		Intent next = nextStarted(welcome);
		assertEquals(GuideUseActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.isFinishing());

		// Writing false with commit makes the next launch behave as a return visit and open
		// MainActivity.
		RuntimeEnvironment.getApplication().getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false).commit();
		welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
	}

	@Test
	public void welcomeWithoutSdCardShowsToast() {
		// With external storage reported as removed, launching must show the sdkabucunzai toast;
		// idling runs whatever the activity posted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sdkabucunzai), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void guideStartButtonOnLastPageRecordsAndOpensHome() {
		GuideUseActivity guide = Robolectric.buildActivity(GuideUseActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPages);
		assertEquals(5, pager.getAdapter().getCount());
		// The iknow button exists only on the last of the five pages, so it is absent until page 4
		// is selected and the looper is idled to build it.
		assertTrue(guide.findViewById(R.id.iknow) == null);
		pager.setCurrentItem(4);
		shadowOf(Looper.getMainLooper()).idle();
		guide.findViewById(R.id.iknow).performClick();
		// The click records the guide as shown, opens home and finishes the guide.
		assertTrue(guideShown());
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void guideBackKeyRecordsAndOpensHome() {
		GuideUseActivity guide = Robolectric.buildActivity(GuideUseActivity.class).setup().get();
		// Back on any page has the same effect as the last-page button.
		guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(guideShown());
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}
}
