/*
 * Opens ShareActivity directly with the extras an article passes and checks each weibo type
 * against the SDK stubs. The types are 0 Netease, 1 Sina, 2 Tencent and 4 QZone, the numbers the
 * share window test pairs with each button. signIn() gets a token for a type through
 * AccountLoader, open() builds the screen, and send() clicks send and waits for the outcome. The
 * toasts and the stored tokens then show what happened. Tokens are read and planted through
 * PrefsHelper, so a test can put in an expired token before opening the screen.
 */
package com.dravadex.magfan.share;

import static com.dravadex.magfan.share.ShareWindowTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.ShareActivity;
import com.dravadex.magfan.utils.AccountLoader;
import com.dravadex.magfan.utils.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The share screen as an article opens it. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final PrefsHelper prefs = new PrefsHelper(app);

	/**
	 * Loads the account for the given weibo type with a callback that does nothing. It then drains
	 * the main looper so that results posted there are applied before the test goes on.
	 */
	private void signIn(int tab) {
		new AccountLoader(tab, app, weiboType -> { }).load();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Every share uses the same link, so the share box starts as the title, a space and that link.
	 */
	private ShareActivity open(int weiboType, String title, String picPath) {
		Intent intent = new Intent().putExtra("weiboType", weiboType).putExtra("title", title)
				.putExtra("link", "http://www.stub.example/a/7").putExtra("picPath", picPath)
				.putExtra("indexImg", "http://img.stub.example/m1.jpg");
		return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
	}

	private static EditText box(ShareActivity a) {
		return (EditText) a.findViewById(R.id.etEdit);
	}

	/**
	 * Waits until the activity finishes or the latest alert dialog is no longer showing. That
	 * covers both a send that closes the screen and one that leaves it open.
	 */
	private static void send(final ShareActivity a) throws InterruptedException {
		a.findViewById(R.id.btnSend).performClick();
		waitUntil(() -> a.isFinishing() || !((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).isShowing());
	}

	/**
	 * Accepts the latest alert dialog and drains the looper so the confirmed action has run before
	 * the next assertion.
	 */
	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Writes a real 40 by 40 JPEG to the cache directory, so the activity has a readable file to
	 * show and post.
	 */
	private String picture() throws Exception {
		File f = new File(app.getCacheDir(), "pic.jpg");
		try (FileOutputStream out = new FileOutputStream(f)) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return f.getPath();
	}

	@Test
	public void tencentSendsWhatTheBoxHoldsThenRefusesTheSameTextTwice() throws Exception {
		signIn(2);
		ShareActivity a = open(2, "Tencent one", null);
		assertEquals("Tencent one http://www.stub.example/a/7", box(a).getText().toString());
		box(a).setText("My own words on issue 7");
		// Tencent sends what the box holds, not the title. The second screen puts in the same
		// words and gets bunengchongfufabu for the repeat, yet it still finishes.
		send(a);
		assertEquals(a.getString(R.string.fasongchenggong), ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
		ShareActivity again = open(2, "Tencent two", null);
		box(again).setText("My own words on issue 7");
		send(again);
		assertEquals(a.getString(R.string.bunengchongfufabu), ShadowToast.getTextOfLatestToast());
		assertTrue(again.isFinishing());
	}

	@Test
	public void counterTurnsRedAndDisablesSendPast140() {
		ShareActivity a = open(4, "Counter", null);
		TextView tip = (TextView) a.findViewById(R.id.tv_text_limit);
		Button sendButton = (Button) a.findViewById(R.id.btnSend);
		// The counter shows 140 minus the text length: 100 characters leave 40, and sending stays
		// enabled.
		box(a).setText(new String(new char[100]).replace('\0', 'a'));
		assertEquals("40", tip.getText().toString());
		assertTrue(sendButton.isEnabled());
		// At 150 characters the counter shows 10, the amount over the limit rather than a negative
		// number. It turns opaque red (0xffff0000), and the send button is disabled.
		box(a).setText(new String(new char[150]).replace('\0', 'a'));
		assertEquals("10", tip.getText().toString());
		assertEquals(0xffff0000, tip.getCurrentTextColor());
		assertFalse(sendButton.isEnabled());
	}

	@Test
	public void clearTextAndHidePictureAfterConfirming() throws Exception {
		signIn(0);
		ShareActivity a = open(0, "Netease pic", picture());
		assertEquals(View.VISIBLE, a.findViewById(R.id.flPic).getVisibility());
		// Both the picture delete and the text clear ask first, and confirm() accepts. Afterwards
		// the picture frame is gone, and the empty box resets the counter to 140.
		a.findViewById(R.id.ivDelPic).performClick();
		confirm();
		assertEquals(View.GONE, a.findViewById(R.id.flPic).getVisibility());
		a.findViewById(R.id.ll_text_limit_unit).performClick();
		confirm();
		assertEquals("", box(a).getText().toString());
		assertEquals("140", ((TextView) a.findViewById(R.id.tv_text_limit)).getText().toString());
		box(a).setText("Netease without picture");
		send(a);
		assertEquals(a.getString(R.string.fasongchenggong), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void neteaseExpiredTokenSignsInAgainAndStays() throws Exception {
		// Planted without a sign-in. The part after the last dot is the expiry in milliseconds,
		// and Tokens.check reads 1 as long past, so the token counts as expired.
		prefs.putString("wangyi_accesstoken", "netease.reader.1");
		ShareActivity a = open(0, "Expired", null);
		// The first send signs in again, stores a fresh netease. token and leaves the screen open;
		// only the second send goes out.
		send(a);
		String token = prefs.getString("wangyi_accesstoken", "");
		assertTrue(token.startsWith("netease."));
		assertNotEquals("netease.reader.1", token);
		assertFalse(a.isFinishing());
		send(a);
		assertEquals(a.getString(R.string.fasongchenggong), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tencentExpiredTokenIsRefreshedFromTheRefreshToken() throws Exception {
		prefs.putString("access_token", "tencent.reader.1");
		// Before any sign-in, the expired Tencent token cannot be replaced, so the send fails and
		// the toast carries erro_code 37 and ret 3.
		send(open(2, "No refresh token", null));
		assertEquals(app.getString(R.string.fasongshibai) + ";erro_code:37;ret = 3", ShadowToast.getTextOfLatestToast());
		// After signIn(2), the same expired token is planted again. This time the send replaces it
		// with a new tencent. token and the screen finishes.
		signIn(2);
		prefs.putString("access_token", "tencent.reader.1");
		ShareActivity a = open(2, "Refresh", null);
		send(a);
		String token = prefs.getString("access_token", "");
		assertTrue(token.startsWith("tencent."));
		assertNotEquals("tencent.reader.1", token);
		assertTrue(a.isFinishing());
	}

	@Test
	public void sinaPostsWithPictureAndReportsARepeat() throws Exception {
		signIn(1);
		ShareActivity a = open(1, "Sina pic", picture());
		// The first post carries the picture. The second screen has no picture but the same
		// default text, title plus link. The stubbed Sina client (com.c.a.m) rejects the repeated
		// text with repeat_content, which is appended to share_action_fail, and the screen stays
		// open.
		send(a);
		assertEquals(a.getString(R.string.share_action_success), ShadowToast.getTextOfLatestToast());
		ShareActivity again = open(1, "Sina pic", null);
		send(again);
		assertEquals(a.getString(R.string.share_action_fail) + ":repeat_content", ShadowToast.getTextOfLatestToast());
		assertFalse(again.isFinishing());
	}

	@Test
	public void qzoneSharesAfterSignInAndRefusesAnEmptyComment() throws Exception {
		signIn(4);
		ShareActivity a = open(4, "QZone", null);
		// An empty comment makes the stubbed QZone client answer 100000. That shows as
		// share_action_fail with no code, and the screen stays open for another try.
		box(a).setText("");
		send(a);
		assertEquals(a.getString(R.string.share_action_fail), ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		box(a).setText("QZone words");
		send(a);
		assertEquals(a.getString(R.string.share_action_success), ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}

	@Test
	public void tencentOtherCodesShowBothAndCloseButtonCloses() throws Exception {
		signIn(2);
		ShareActivity a = open(2, "Empty", null);
		// An empty Tencent text fails with erro_code 1 and ret 1 in the toast. The close button on
		// a second screen simply finishes it.
		box(a).setText("");
		send(a);
		assertEquals(a.getString(R.string.fasongshibai) + ";erro_code:1;ret = 1", ShadowToast.getTextOfLatestToast());
		ShareActivity b = open(2, "Close", null);
		b.findViewById(R.id.btnClose).performClick();
		assertTrue(b.isFinishing());
	}
}
