/*
 * Binds and unbinds the Netease, Sina and Tencent accounts on WeiboControlActivity in turn. Each
 * entry of rows lists its button, nickname text, logo image and the string the nickname shows
 * while unbound. tokenKeys gives the preference key for the same row. The same button binds on the
 * first click and unbinds on the second.
 */
package com.dravadex.magfan.share;

import static com.dravadex.magfan.share.ShareWindowTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.WeiboControlActivity;
import com.dravadex.magfan.stub.StubServer;
import com.dravadex.magfan.utils.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Weibo accounts screen: bind shows nickname and avatar, unbind resets the row, back. */
@RunWith(RobolectricTestRunner.class)
public class WeiboControlTest {

	@Test
	public void bindThenUnbindEachAccount() throws Exception {
		// The avatar shown after binding is a picture the stub server serves, so the server is
		// started before the screen.
		StubServer.start();
		final WeiboControlActivity a = Robolectric.buildActivity(WeiboControlActivity.class).setup().get();
		PrefsHelper prefs = new PrefsHelper(a);
		int[][] rows = {
				{R.id.button_wangyi, R.id.textView_wangyinicheng, R.id.imageView_wangyilogo, R.string.wangyiweibo},
				{R.id.button_bangding, R.id.textView_weibonicheng, R.id.imageView_weibologo, R.string.userpersonalcenterweibo},
				{R.id.button_tengxun, R.id.textView_tengxunnicheng, R.id.imageView_tengxunlogo, R.string.tengxunweibo}};
		String[] tokenKeys = {"wangyi_accesstoken", "token", "access_token"};
		for (int i = 0; i < 3; i++) {
			final TextView name = (TextView) a.findViewById(rows[i][1]);
			final ImageView avatar = (ImageView) a.findViewById(rows[i][2]);
			assertEquals(a.getString(rows[i][3]), name.getText().toString());
			// Kept so the test can tell when the downloaded avatar has replaced the default logo.
			final Drawable logo = avatar.getDrawable();
			a.findViewById(rows[i][0]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Once bound, the row shows Build.MODEL as the nickname, and the avatar arrives later.
			assertEquals(Build.MODEL, name.getText().toString());
			waitUntil(() -> avatar.getDrawable() != logo);
			// A second click unbinds: the stored token becomes empty, the yiquxiaobangding toast
			// shows, and the nickname returns to the row's default string.
			a.findViewById(rows[i][0]).performClick();
			assertEquals("", prefs.getString(tokenKeys[i], ""));
			assertEquals(a.getString(R.string.yiquxiaobangding), ShadowToast.getTextOfLatestToast());
			assertEquals(a.getString(rows[i][3]), name.getText().toString());
		}
		a.findViewById(R.id.back_btn).performClick();
		assertTrue(a.isFinishing());
	}
}
