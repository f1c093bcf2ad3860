package com.dravadex.magfan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.activity.MainActivity;
import com.dravadex.magfan.base.api.AdSlideApi;
import com.dravadex.magfan.database.DatabaseHelper;
import com.dravadex.magfan.database.DownCoverDao;
import com.dravadex.magfan.service.ResumeDownloadService;
import com.dravadex.magfan.stub.StubServer;
import com.dravadex.magfan.vo.ADSlideVO;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MainHandler's message 101 starts ResumeDownloadService, which fetches and unzips the cover. */
@RunWith(RobolectricTestRunner.class)
public class CoverDownloadTest {

	private static final String NEXT = "book_download_state_broadcast_intent_filter";

	@Test
	public void message101DownloadsAndUnzipsTheCover() throws Exception {
		StubServer.start();
		Application app = RuntimeEnvironment.getApplication();
		ADSlideVO slide = AdSlideApi.getAdSlides("480").get(0);

		// as NextDownloadThread does
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
		field("currentSlide").set(activity, slide);
		slide.setDownloadUrl(slide.getZip());
		((Handler) field("mainHandler").get(activity)).sendEmptyMessage(101);
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(ResumeDownloadService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(ResumeDownloadService.class, started).create().startCommand(0, 1);
		for (int i = 0; i < 100 && next(app).isEmpty(); i++) {
			Thread.sleep(100);
		}
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, next(app).size());
		assertEquals("next", next(app).get(0).getStringExtra("getnextzip"));
		assertEquals(3, new DownCoverDao(new DatabaseHelper(app)).getDownloadStateByDate(slide.getDate()));
		File dir = new File(MagFanApplication.getNewCoverDir(), String.valueOf(slide.getDate()));
		assertTrue(new File(dir, slide.getImage()).isFile());
		assertTrue(new File(dir, "image/1.jpg").isFile());
		assertTrue(new File(dir, slide.getArticleid() + ".html").isFile());
	}

	private static List<Intent> next(Application app) {
		List<Intent> found = new ArrayList<Intent>();
		for (Intent intent : new ArrayList<Intent>(shadowOf(app).getBroadcastIntents())) {
			if (NEXT.equals(intent.getAction())) {
				found.add(intent);
			}
		}
		return found;
	}

	private static Field field(String name) throws NoSuchFieldException {
		Field field = MainActivity.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
