/*
 * Tests the share window of a cover article and the WeChat answer screen. openShareWindow() writes
 * the article's page and picture into the cover directory named by the date extra and starts
 * CoverArticleActivity. It waits for the share button to get its listener, then opens the window.
 * The weibo buttons sign in and start ShareActivity. The WeChat button goes through WXAPIFactory,
 * whose static fields decide whether WeChat counts as installed and record the last request;
 * noWeChat restores them after every test.
 */
package com.dravadex.magfan.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.MainActivity;
import com.dravadex.magfan.activity.ShareActivity;
import com.dravadex.magfan.utils.PrefsHelper;
import com.dravadex.magfan.vo.CoverArticleActivity;
import com.dravadex.magfan.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Share window of a cover article and the WeChat answer screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareWindowTest {
	/**
	 * Used both as the link in the intent and as the link expected on ShareActivity and in the
	 * WeChat request.
	 */
	private static final String LINK = "http://www.stub.example/cover/101";

	/**
	 * Polls up to 250 rounds of a 20 ms sleep and a main-looper drain, about 5 seconds in all. It
	 * asserts only at the end, so a timeout shows as a plain assertion failure. ShareActivityTest
	 * and WeiboControlTest use it too.
	 */
	static void waitUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** A cover article with its page and picture on disk, its share window open. */
	private CoverArticleActivity openShareWindow() throws Exception {
		// The folder name matches the date extra and the page name matches the articleid extra,
		// 101, so the activity finds this page and image/1.jpg.
		File dir = new File(MagFanApplication.getNewCoverDir(), "20240301");
		new File(dir, "image").mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, "101.html"))) {
			out.write("<html><body>Spring issue</body></html>".getBytes("UTF-8"));
		}
		try (FileOutputStream out = new FileOutputStream(new File(dir, "image/1.jpg"))) {
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The title has a plus where a space goes. The first test below expects Spring issue on
		// ShareActivity, so the plus is turned into a space on the way.
		Intent intent = new Intent().putExtra("categoryid", 1).putExtra("articleid", 101).putExtra("date", 20240301)
				.putExtra("title", "Spring+issue").putExtra("link", LINK).putExtra("indexImg", "http://img.stub.example/m1.jpg");
		final CoverArticleActivity a = Robolectric.buildActivity(CoverArticleActivity.class, intent).setup().get();
		// The share button gets its listener only after the article has loaded, so a click before
		// that would do nothing.
		waitUntil(() -> a.findViewById(R.id.id_btn_share_article).hasOnClickListeners());
		a.findViewById(R.id.id_btn_share_article).performClick();
		assertTrue(a.shareWindow.isShowing());
		return a;
	}

	@After
	public void noWeChat() {
		// WXAPIFactory keeps these values in static fields, so they outlive the test that changed
		// them. This restores the not-installed state and the supportApi value that the too-old
		// test goes one below.
		WXAPIFactory.installed = false;
		WXAPIFactory.supportApi = 553779201;
	}

	@Test
	public void eachWeiboTargetSignsInThenOpensShareScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		CoverArticleActivity a = openShareWindow();
		// Each pair is a window button and the weiboType that the started ShareActivity must
		// carry. tokenKeys holds, at the same index, the preference key that must be filled after
		// that button's sign-in.
		int[][] targets = {{R.id.neteasy, 0}, {R.id.sina, 1}, {R.id.tencent, 2}, {R.id.qzone, 4}};
		String[] tokenKeys = {"wangyi_accesstoken", "token", "access_token", "qzone_access_token"};
		for (int i = 0; i < 4; i++) {
			a.shareWindow.getContentView().findViewById(targets[i][0]).performClick();
			// Sign-in results are posted to the main looper, so it is drained before the token is
			// read.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(new PrefsHelper(app).getString(tokenKeys[i], "").isEmpty());
			Intent next = shadowOf(app).getNextStartedActivity();
			assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(targets[i][1], next.getIntExtra("weiboType", -1));
			assertEquals("Spring issue", next.getStringExtra("title"));
			assertEquals(LINK, next.getStringExtra("link"));
			// The picture path must name a file that exists.
			assertTrue(new File(next.getStringExtra("picPath")).exists());
		}
	}

	@Test
	public void cancelOrMenuClosesTheWindow() throws Exception {
		CoverArticleActivity a = openShareWindow();
		a.shareWindow.getContentView().findViewById(R.id.btnCancel).performClick();
		assertFalse(a.shareWindow.isShowing());
		a.findViewById(R.id.id_btn_share_article).performClick();
		assertTrue(a.shareWindow.isShowing());
		View root = a.findViewById(R.id.rl_container);
		root.requestFocus();
		// The menu key, sent to the focused root view, closes the window just as cancel does.
		root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertFalse(a.shareWindow.isShowing());
	}

	@Test
	public void weChatMissingOrTooOldSaysSo() throws Exception {
		CoverArticleActivity a = openShareWindow();
		View wx = a.shareWindow.getContentView().findViewById(R.id.wx);
		// With WeChat not installed, the default restored after each test, the button shows
		// later_to_install_wx_after_share.
		wx.performClick();
		assertEquals(a.getString(R.string.later_to_install_wx_after_share), ShadowToast.getTextOfLatestToast());
		WXAPIFactory.installed = true;
		// Installed, but with supportApi one below the value restored after each test, the button
		// shows wx_is_lower_please_update.
		WXAPIFactory.supportApi = 553779200;
		wx.performClick();
		assertEquals(a.getString(R.string.wx_is_lower_please_update), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weChatGetsThePageWithThumbnailOnTheTimeline() throws Exception {
		WXAPIFactory.installed = true;
		// Cleared so that the wait below ends only on a request this test caused.
		WXAPIFactory.lastReq = null;
		CoverArticleActivity a = openShareWindow();
		a.shareWindow.getContentView().findViewById(R.id.wx).performClick();
		waitUntil(() -> WXAPIFactory.lastReq != null);
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastReq;
		// The request goes to scene 1 and carries the article link as a webpage object. Its title
		// holds the decoded article title, and it has thumbnail bytes.
		assertEquals(1, req.scene);
		assertEquals(LINK, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
		assertTrue(req.message.title.contains("Spring issue"));
		assertNotNull(req.message.thumbData);
	}

	@Test
	public void weChatAnswersShowAsToastsAndAShownMessageOpensHome() {
		Application app = RuntimeEnvironment.getApplication();
		// Command type 2 with errcode -2 is answered with the errcode_cancel toast, and the screen
		// finishes.
		Intent resp = new Intent().putExtra("_wxapi_command_type", 2).putExtra("_wxapi_baseresp_errcode", -2);
		WXEntryActivity e = Robolectric.buildActivity(WXEntryActivity.class, resp).setup().get();
		assertEquals(app.getString(R.string.errcode_cancel), ShadowToast.getTextOfLatestToast());
		assertTrue(e.isFinishing());
		// Command type 4 with a title and extInfo makes the screen start MainActivity and then
		// finish. The intent carries the title and a message that includes extInfo: issue=7.
		Intent show = new Intent().putExtra("_wxapi_command_type", 4).putExtra("_wxobject_title", "Hello")
				.putExtra("_wxappextendobject_extInfo", "issue=7");
		e = Robolectric.buildActivity(WXEntryActivity.class, show).setup().get();
		Intent home = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertEquals("Hello", home.getStringExtra("showmsg_title"));
		assertTrue(home.getStringExtra("showmsg_message").contains("extInfo: issue=7"));
		assertTrue(e.isFinishing());
	}
}
