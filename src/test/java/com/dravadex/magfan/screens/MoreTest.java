/*
 * Drives the More screen under Robolectric and follows what each row opens: the cache size label
 * and its clear row, the about screen, the suggestion form, and the weibo accounts row. Each test
 * builds MoreActivity through more(), which also stores it in the field that open() clicks
 * through, so more() must run before open() or suggestion(). StubServer.records() shows whether a
 * suggestion reached the server. Screens.offline() or Screens.serverDown() cause the network
 * failures, and Screens.await drains the main looper while waiting for results that arrive later.
 */
package com.dravadex.magfan.screens;

import static com.dravadex.magfan.screens.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.AboutActivity;
import com.dravadex.magfan.activity.MoreActivity;
import com.dravadex.magfan.activity.SuggestionActivity;
import com.dravadex.magfan.activity.WeiboControlActivity;
import com.dravadex.magfan.config.AppConfig;
import com.dravadex.magfan.stub.StubServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The More screen and what it opens: about, suggestion, weibo accounts, cache clearing. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	/**
	 * Set only by more(); open() and suggestion() read it, so they throw NullPointerException if
	 * more() has not run in the same test.
	 */
	private MoreActivity more;

	/**
	 * Runs before every test; the suggestion tests read StubServer.records() afterwards to tell
	 * whether a send reached the server.
	 */
	@Before
	public void setUp() {
		StubServer.start();
		StubServer.reset();
	}

	private MoreActivity more() {
		return more = Robolectric.buildActivity(MoreActivity.class).setup().get();
	}

	/**
	 * Clicks a row of the More screen and takes the next intent the activity started. Robolectric
	 * returns null when the click started nothing, and the offline weibo check relies on that.
	 * Taking the intent also removes it, so two calls never see the same one.
	 */
	private Intent open(int row) {
		more.findViewById(row).performClick();
		return shadowOf(more).getNextStartedActivity();
	}

	/**
	 * Opens the suggestion row (relativeLayout4) and checks that the intent names
	 * SuggestionActivity. It then builds that activity from the same intent, so the activity sees
	 * whatever extras the More screen put in.
	 */
	private SuggestionActivity suggestion() {
		Intent intent = open(R.id.relativeLayout4);
		assertEquals(SuggestionActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(SuggestionActivity.class, intent).setup().get();
	}

	@Test
	public void showsTheCacheSizeAndClearCacheEmptiesIt() throws Exception {
		// The file is written before more() builds the screen, so the size shown at creation
		// counts it: 2048 bytes over 1024 gives the expected 2.0K label.
		File cached = new File(AppConfig.cachePath, "picture");
		try (FileOutputStream out = new FileOutputStream(cached)) {
			out.write(new byte[2048]);
		}
		TextView size = (TextView) more().findViewById(R.id.cacheSize);
		assertEquals("2.0K", size.getText().toString());

		// Clearing completes later, so the test waits for the label to read 0.0K before it checks
		// that the file is gone and that the success toast showed.
		more.findViewById(R.id.relativeLayout7).performClick();
		await(() -> "0.0K".equals(size.getText().toString()));
		assertFalse(cached.exists());
		assertEquals(more.getString(R.string.clear_cover_success), ShadowToast.getTextOfLatestToast());

		// imageView1 acts as the screen's back control: clicking it finishes MoreActivity.
		more.findViewById(R.id.imageView1).performClick();
		assertTrue(more.isFinishing());
	}

	@Test
	public void aboutShowsTheVersionNameAndBackFinishes() {
		more();
		Intent intent = open(R.id.relativeLayout2);
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		// The about screen is expected to show version name 1.0.
		assertEquals("1.0", ((TextView) about.findViewById(R.id.tx_version)).getText().toString());
		about.findViewById(R.id.btn_back).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void suggestionChecksBothFieldsThenSendsAndSaysSo() throws Exception {
		more();
		SuggestionActivity s = suggestion();
		// A click with both fields empty must stop at the fankuineirongkong toast. The next click,
		// with only the content filled, must stop at lianxifangshikong. Neither click may put a
		// suggestion line in the server records.
		s.findViewById(R.id.button1).performClick();
		assertEquals(s.getString(R.string.fankuineirongkong), ShadowToast.getTextOfLatestToast());
		((EditText) s.findViewById(R.id.editText1)).setText("More recipes, please");
		s.findViewById(R.id.button1).performClick();
		assertEquals(s.getString(R.string.lianxifangshikong), ShadowToast.getTextOfLatestToast());
		assertTrue(StubServer.records().stream().noneMatch(r -> r.startsWith("suggestion")));

		((EditText) s.findViewById(R.id.editText2)).setText("reader@example.com");
		s.findViewById(R.id.button1).performClick();
		// With both fields set the send goes out, and the activity finishes once it succeeds. The
		// server records the line as suggestion, then the content, then the contact in angle
		// brackets.
		await(s::isFinishing);
		assertEquals(s.getString(R.string.fasongchenggong), ShadowToast.getTextOfLatestToast());
		assertTrue(StubServer.records().contains("suggestion More recipes, please <reader@example.com>"));
	}

	@Test
	public void suggestionNotSentSaysSoAndStays() throws Exception {
		more();
		SuggestionActivity s = suggestion();
		((EditText) s.findViewById(R.id.editText1)).setText(" ");
		((EditText) s.findViewById(R.id.editText2)).setText("reader@example.com");
		// A single space still gets past the field checks, since the expected toast is
		// fasongshibai rather than fankuineirongkong; the send itself then fails.
		s.findViewById(R.id.button1).performClick();
		await(() -> s.getString(R.string.fasongshibai).equals(ShadowToast.getTextOfLatestToast()));
		// Clears the last toast; otherwise the next await would pass at once on the first
		// failure's text.
		ShadowToast.reset();
		((EditText) s.findViewById(R.id.editText1)).setText("Bigger text");
		// Now the content is valid but requests go to a closed port, so the same fasongshibai
		// toast must come from the network failure. The screen stays open until back is pressed.
		Screens.serverDown();
		s.findViewById(R.id.button1).performClick();
		await(() -> s.getString(R.string.fasongshibai).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(s.isFinishing());
		s.findViewById(R.id.btn_back).performClick();
		assertTrue(s.isFinishing());
	}

	@Test
	public void offlineSuggestionShowsTheNetDialogWhoseButtonOpensWirelessSettings() {
		more();
		SuggestionActivity s = suggestion();
		// Going offline after the form has opened means the connection is checked at send time:
		// the click shows the net error dialog instead of sending.
		Screens.offline();
		((EditText) s.findViewById(R.id.editText1)).setText("Bigger text");
		((EditText) s.findViewById(R.id.editText2)).setText("reader@example.com");
		s.findViewById(R.id.button1).performClick();
		Screens.shownDialog().findViewById(R.id.net_error_settings).performClick();
		// The dialog's settings button starts the wireless settings action for a result, with
		// request code 0.
		ShadowActivity.IntentForResult settings = shadowOf(s).getNextStartedActivityForResult();
		assertEquals("android.settings.WIRELESS_SETTINGS", settings.intent.getAction());
		assertEquals(0, settings.requestCode);
		assertTrue(StubServer.records().stream().noneMatch(r -> r.startsWith("suggestion")));
	}

	@Test
	public void weiboRowOpensTheAccountsOnlineAndTheNetDialogOffline() {
		more();
		assertEquals(WeiboControlActivity.class.getName(), open(R.id.relativeLayout5).getComponent().getClassName());
		Screens.offline();
		// Offline, the same row starts no activity, so open() returns null and the net error
		// dialog shows instead.
		assertNull(open(R.id.relativeLayout5));
		assertTrue(Screens.shownDialog().findViewById(R.id.net_error_settings).isShown());
	}
}
