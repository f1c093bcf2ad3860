/*
 * Account screen that draws each provider row from values in PrefsHelper and starts an avatar
 * thread for every bound row. Results come back on handler, a WeiboAvatarHandler; goNextActivity
 * posts AvatarBackgroundRunnable there with the tab it receives. The button and back listeners are
 * built with this activity and read its fields.
 */
package com.dravadex.magfan.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.magfan.R;
import com.dravadex.magfan.utils.AccountLoader;
import com.dravadex.magfan.utils.PrefsHelper;
import com.dravadex.magfan.utils.ShareCallback;

/**
 * Weibo accounts: a row each for Netease, Sina and Tencent, showing nickname, avatar and an unbind
 * button when signed in, the default name, logo and a bind button otherwise.
 */
public class WeiboControlActivity extends BaseActivity implements ShareCallback {
	PrefsHelper prefs;
	AccountLoader accountLoader;
	Handler handler;
	Bitmap netEaseAvatar;
	Bitmap sinaAvatar;
	Bitmap tencentAvatar;
	ImageView netEaseAvatarView;
	ImageView sinaAvatarView;
	ImageView tencentAvatarView;
	TextView netEaseNameText;
	TextView sinaNameText;
	TextView tencentNameText;
	Button netEaseButton;
	Button sinaButton;
	Button tencentButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibo);
		prefs = new PrefsHelper(this);
		// goNextActivity posts to handler, so it is created before the loader and the rows.
		handler = new WeiboAvatarHandler(this);
		// Type 0 with this activity as callback; SinaShareThread uses type 1.
		accountLoader = new AccountLoader(0, this, this);
		netEaseAvatarView = (ImageView) findViewById(R.id.imageView_wangyilogo);
		sinaAvatarView = (ImageView) findViewById(R.id.imageView_weibologo);
		tencentAvatarView = (ImageView) findViewById(R.id.imageView_tengxunlogo);
		netEaseNameText = (TextView) findViewById(R.id.textView_wangyinicheng);
		sinaNameText = (TextView) findViewById(R.id.textView_weibonicheng);
		tencentNameText = (TextView) findViewById(R.id.textView_tengxunnicheng);
		netEaseButton = (Button) findViewById(R.id.button_wangyi);
		sinaButton = (Button) findViewById(R.id.button_bangding);
		tencentButton = (Button) findViewById(R.id.button_tengxun);
		netEaseButton.setOnClickListener(new WangyiLogoutListener(this));
		sinaButton.setOnClickListener(new WeiboLogoutListener(this));
		tencentButton.setOnClickListener(new TencentLogoutListener(this));
		findViewById(R.id.back_btn).setOnClickListener(new WeiboBackListener(this));
		// Calling refreshAccounts again redraws all three rows and starts a new thread for each
		// bound one.
		refreshAccounts();
	}

	/** Shows each row from the stored token and nickname; a bound row also loads its avatar. */
	void refreshAccounts() {
		// Token and nickname keys per row: wangyi_accesstoken/wangyi_nicheng, token/screen_name,
		// access_token/tengxun_nicheng; ShareActivity.initWeiboApi reads the same access_token.
		if (showRow("wangyi_accesstoken", "wangyi_nicheng", netEaseNameText, netEaseButton,
				netEaseAvatarView, R.string.wangyiweibo, R.drawable.wangyi_logo1)) {
			new WangyiAvatarLoadThread(this).start();
		}
		if (showRow("token", "screen_name", sinaNameText, sinaButton, sinaAvatarView,
				R.string.userpersonalcenterweibo, R.drawable.sina_logo1)) {
			new WeiboAvatarLoadThread(this).start();
		}
		if (showRow("access_token", "tengxun_nicheng", tencentNameText, tencentButton,
				tencentAvatarView, R.string.tengxunweibo, R.drawable.tengxun_logo1)) {
			new TencentAvatarLoadThread(this).start();
		}
	}

	private boolean showRow(String tokenKey, String nameKey, TextView name, Button button,
			ImageView avatar, int defaultName, int logo) {
		// A missing key reads as empty through the default, so it counts as unbound.
		if ("".equals(prefs.getString(tokenKey, ""))) {
			name.setText(defaultName);
			button.setBackgroundResource(R.drawable.bangdingbutton);
			// Only the unbound state sets an image; a bound row keeps whatever the view already
			// shows.
			avatar.setImageResource(logo);
			return false;
		}
		// A bound token with no saved nickname shows an empty name.
		name.setText(prefs.getString(nameKey, ""));
		button.setBackgroundResource(R.drawable.zhuxiaobutton);
		return true;
	}

	@Override
	public void goNextActivity(int tab) {
		handler.post(new AvatarBackgroundRunnable(this, tab));
	}
}
