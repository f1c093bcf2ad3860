/*
 * Two BaseActivity flows checked under Robolectric. The first saves the ad slides from AdSlideApi
 * into the cover table with download state 3, then opens MainActivity. It taps the slide tagged
 * 1002 and confirms the dialog, expecting a view intent for the app's address, a closed dialog and
 * a download report on the stub. The second lets CrashReporter handle an uncaught exception on a
 * plain thread, then follows the crash screen back to the home screen.
 */
package com.dravadex.magfan.screens;

import static com.dravadex.magfan.screens.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.CrashReportActivity;
import com.dravadex.magfan.activity.MainActivity;
import com.dravadex.magfan.base.api.AdSlideApi;
import com.dravadex.magfan.database.DatabaseHelper;
import com.dravadex.magfan.database.DownCoverDao;
import com.dravadex.magfan.stub.StubServer;
import com.dravadex.magfan.utils.CrashReporter;
import com.dravadex.magfan.vo.ADSlideVO;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** BaseActivity's download dialog (from the home screen's download slide) and the crash report. */
@RunWith(RobolectricTestRunner.class)
public class DownloadAndCrashTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		StubServer.start();
		StubServer.reset();
		// Granting READ_PHONE_STATE in the shadow application makes permission checks in the code
		// under test succeed.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	@Test
	public void downloadSlideConfirmOpensTheAddressAndReportsIt() throws Exception {
		DownCoverDao covers = new DownCoverDao(new DatabaseHelper(app));
		// The slide request runs on the test thread and its rows are saved before the home screen
		// is built.
		for (ADSlideVO slide : AdSlideApi.getAdSlides("480")) {
			slide.setDownloadState(3);
			covers.saveOrUpdate(slide);
		}
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		ViewPager pager = (ViewPager) home.get().findViewById(R.id.viewpager);
		// The adapter is set only after the home screen's slides have loaded.
		await(() -> pager.getAdapter() != null);
		// Jumps straight to position 1002 without animation, then waits until the pager has built
		// the view with that tag, so the tap reaches a real slide.
		pager.setCurrentItem(1002, false);
		await(() -> pager.findViewWithTag(1002) != null);
		pager.findViewWithTag(1002).performClick();

		Dialog dialog = Screens.shownDialog();
		dialog.findViewById(R.id.btn_confirm).performClick();
		Intent open = shadowOf(home.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://dl.stub.example/app1.apk", open.getDataString());
		// Confirming both starts the download view and dismisses the dialog.
		assertFalse(dialog.isShowing());
		await(() -> StubServer.records().contains("download 1"));
		// The home screen is taken through pause, stop and destroy at the end of the test.
		home.pause().stop().destroy();
	}

	@Test
	public void uncaughtExceptionIsLoggedAndOpensTheCrashScreenWhoseButtonGoesHome() throws Exception {
		// Any default handler is cleared before init and cleared again after the crash, so later
		// tests do not run with the reporter installed.
		Thread.setDefaultUncaughtExceptionHandler(null);
		CrashReporter.getInstance().init(app);
		Thread crashing = new Thread(() -> {
			throw new IllegalStateException("crash for the report");
		});
		crashing.start();
		// join returns only after the thread's uncaught-exception handler has run, since the JVM
		// calls that handler on the dying thread; the log and the started intent exist by then.
		crashing.join();
		Thread.setDefaultUncaughtExceptionHandler(null);

		File[] logs = new File(MagFanApplication.getCrashLogDir()).listFiles();
		// Exactly one crash log is expected in the directory.
		assertEquals(1, logs.length);
		assertTrue(new String(Files.readAllBytes(logs[0].toPath())).contains("crash for the report"));
		// The crash screen is started from the application context, so the intent is read from the
		// application's shadow.
		Intent crash = shadowOf(app).getNextStartedActivity();
		assertEquals(CrashReportActivity.class.getName(), crash.getComponent().getClassName());

		CrashReportActivity screen = Robolectric.buildActivity(CrashReportActivity.class, crash).setup().get();
		screen.findViewById(R.id.btn_back).performClick();
		// The crash screen's back button goes to MainActivity and finishes.
		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}
}
