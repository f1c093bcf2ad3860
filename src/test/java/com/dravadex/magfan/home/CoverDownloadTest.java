/*
 * Checks that the home screen starts the cover download service once per cover, one at a time, and
 * starts the next only after the previous cover is stored. Nothing runs the service automatically
 * here. runNextDownload takes each started intent, passes it through a parcel, runs the service
 * with it and waits until the database marks that date as state 3. The DAO and the application are
 * shared by the helper and both tests, and tearDown expects every test to have built the home
 * activity.
 */
package com.dravadex.magfan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Parcel;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.activity.MainActivity;
import com.dravadex.magfan.database.DatabaseHelper;
import com.dravadex.magfan.database.DownCoverDao;
import com.dravadex.magfan.service.ResumeDownloadService;
import com.dravadex.magfan.stub.StubServer;
import com.dravadex.magfan.vo.ADSlideVO;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Background cover downloads started by the home screen, one after another. */
@RunWith(RobolectricTestRunner.class)
public class CoverDownloadTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final DownCoverDao dao = new DownCoverDao(new DatabaseHelper(app));
	private ActivityController<MainActivity> controller;

	@Before
	public void setUp() {
		StubServer.start();
		StubServer.reset();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	@After
	public void tearDown() {
		controller.pause().stop().destroy();
	}

	/** Waits for the next start of the download service and runs it until its cover is stored. */
	private int runNextDownload() throws Exception {
		// A one-element array lets the polling lambda hand the found intent back out.
		Intent[] started = new Intent[1];
		assertTrue(HomeTest.waitFor(5000, () -> (started[0] = shadowOf(app).getNextStartedService()) != null));
		assertEquals("book_download_action", started[0].getAction());
		Parcel p = Parcel.obtain(); // the task reaches the service through a parcel, as between processes
		started[0].writeToParcel(p, 0);
		p.setDataPosition(0);
		Intent sent = Intent.CREATOR.createFromParcel(p);
		// The extras class loader must be set on the unparceled copy, or the ADSlideVO extra could
		// not be read back from it.
		sent.setExtrasClassLoader(ADSlideVO.class.getClassLoader());
		assertEquals("android", ((ADSlideVO) sent.getParcelableExtra("TaskVO")).getDevice());
		int date = ((ADSlideVO) sent.getParcelableExtra("TaskVO")).getDate();
		// Flags 0 and start id 1 go to the service's start command. The test then polls the DAO
		// for up to five seconds until that date reaches state 3.
		Robolectric.buildService(ResumeDownloadService.class, sent).create().startCommand(0, 1);
		assertTrue(HomeTest.waitFor(5000, () -> dao.getDownloadStateByDate(date) == 3));
		return date;
	}

	@Test
	public void coversDownloadOneAfterAnotherUntilFiveAreStored() throws Exception {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		for (int i = 0; i < 5; i++) {
			// Dates are expected in ascending order from 20240301, one per call, which holds only
			// if each download starts after the one before it is stored.
			assertEquals(20240301 + i, runNextDownload());
		}
		assertEquals(5, dao.getAllDates().size());
		assertTrue(new File(MagFanApplication.getNewCoverDir(), "20240305/cover.jpg").exists());
		assertTrue(new File(MagFanApplication.getNewCoverDir(), "20240305/503.html").exists());
		assertTrue(new File(MagFanApplication.getNewCoverDir(), "20240305/image/1.jpg").exists());
		// The condition never holds, so this only lets half a second pass with the looper running,
		// giving the activity time to start a sixth download that must not appear.
		HomeTest.waitFor(500, () -> false);
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void aCoverAlreadyStoredIsSkipped() throws Exception {
		HomeTest.storeCovers(1);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The first slide's cover is already stored, so the first service started carries the next
		// date.
		assertEquals(20240302, runNextDownload());
	}
}
