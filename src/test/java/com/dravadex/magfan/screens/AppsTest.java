/*
 * Robolectric checks of AppActivity, the recommended apps list, against StubServer. The first test
 * scrolls to the end repeatedly, adding a page each time, until the footer disappears. It then
 * compares the row count with the app lines in the stub's data file, taps a row to download, and
 * backs out. The second test shows the no-network text while the server is down.
 */
package com.dravadex.magfan.screens;

import static com.dravadex.magfan.screens.Screens.await;
import static com.dravadex.magfan.screens.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.AppActivity;
import com.dravadex.magfan.stub.StubServer;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recommended apps: pages up to the server's total, icons, download, the failure text, back. */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {

	@Before
	public void setUp() {
		StubServer.start();
		StubServer.reset();
	}

	@Test
	public void pagesUpToTheTotalWithIconsThenTapDownloadsAndReportsAndBackFinishes() throws Exception {
		AppActivity a = Robolectric.buildActivity(AppActivity.class).setup().get();
		await(() -> a.findViewById(R.id.applist_content) != null);
		ListView list = (ListView) a.findViewById(R.id.applist_content);
		// The first page holds 50 rows.
		assertEquals(50, rows(list));
		assertEquals("Notes 1", ((TextView) list.getChildAt(0).findViewById(R.id.boutique_app_name)).getText().toString());
		assertEquals("Take notes", ((TextView) list.getChildAt(0).findViewById(R.id.boutique_app_describe)).getText().toString());
		ImageView icon = (ImageView) list.getChildAt(0).findViewById(R.id.boutique_app_icon);
		await(() -> Screens.shows(icon, "http://img.stub.example/icon1.png"));

		// Counts the apps as the lines of stubs/data/apps.jsonl that start with "{", with the path
		// read relative to the working directory.
		long total = Files.lines(Paths.get("stubs/data/apps.jsonl")).filter(l -> l.startsWith("{")).count();
		assertTrue("paging past page 2 needs more than 100 apps", total > 100);
		// The footer stays while more pages remain, so the loop stops once the last page has
		// loaded.
		for (int page = 1; list.getFooterViewsCount() > 0; page++) {
			// Bounds the loop so that a footer which never goes away fails the test instead of
			// spinning; with 120 apps, for instance, the limit is 120 / 50 + 2 = 4 pages.
			assertTrue("too many pages", page <= total / 50 + 2);
			Screens.scrollToEnd(list);
		}
		assertEquals(total, rows(list));

		list.getChildAt(0).performClick();
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertTrue(open.getDataString().matches("http://dl.stub.example/app\\d+.apk"));
		String id = open.getDataString().replaceAll("\\D+", " ").trim().split(" ")[0];
		// The stub records the download report asynchronously, so the test waits for the record to
		// appear.
		await(() -> StubServer.records().contains("download " + id));

		a.findViewById(R.id.btn_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void failedLoadShowsTheNoNetText() throws Exception {
		Screens.serverDown();
		AppActivity a = Robolectric.buildActivity(AppActivity.class).setup().get();
		await(() -> a.findViewById(R.id.app_empty) != null);
		assertEquals(a.getString(R.string.no_net), ((TextView) a.findViewById(R.id.app_empty)).getText().toString());
	}
}
