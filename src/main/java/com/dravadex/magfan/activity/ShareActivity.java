/*
 * Share screen that fills its edit box from the intent extras, shows the optional picture, and
 * binds the send button to a listener chosen by weiboType. The listeners and their threads read
 * this activity's fields (context, handler, prefs, contentEdit, picPath, shareText,
 * progressDialog, shareEnabled) directly, so onCreate must have run before any of them fires.
 * Worker results come back through handler, which is created on the UI thread in onCreate.
 */
package com.dravadex.magfan.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.magfan.R;
import com.dravadex.magfan.utils.PrefsHelper;
import com.dravadex.magfan.utils.ShareCallback;
import com.tencent.weibo.oauthv2.OAuthV2;

import java.io.File;

/**
 * Share screen for one target (extra weiboType: 0 Netease, 1 Sina, 2 Tencent, 4 QZone) with the
 * article's text (title and link) and picture (picPath); the send button posts what the box holds.
 */
public class ShareActivity extends BaseActivity implements ShareCallback {
	Context context;
	Handler handler;
	ProgressDialog progressDialog;
	boolean shareEnabled;
	EditText contentEdit;
	TextView tipView;
	Button shareButton;
	View picLayout;
	PrefsHelper prefs;
	String title;
	String link;
	String picPath;
	String indexImg;
	String shareText;
	com.a.a.h imageLoader;
	File imageFile;
	com.tencent.weibo.a.c tencentClient;
	String pendingText;
	OAuthV2 weiboApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		handler = new Handler();
		prefs = new PrefsHelper(this);
		Bundle extras = getIntent().getExtras();
		// getExtras is used without a null check, so the intent must carry extras; a missing
		// weiboType reads as 0.
		int weiboType = extras.getInt("weiboType");
		title = extras.getString("title");
		link = extras.getString("link");
		picPath = extras.getString("picPath");
		indexImg = extras.getString("indexImg");
		setContentView(R.layout.share_page);
		contentEdit = (EditText) findViewById(R.id.etEdit);
		tipView = (TextView) findViewById(R.id.tv_text_limit);
		shareButton = (Button) findViewById(R.id.btnSend);
		picLayout = findViewById(R.id.flPic);
		// The watcher is added before setText, so it also sees the prefilled text.
		contentEdit.addTextChangedListener(new CharCountWatcher(this));
		// A null title or link is appended as the word null by string concatenation.
		contentEdit.setText(title + " " + link);
		findViewById(R.id.btnClose).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.ll_text_limit_unit).setOnClickListener(new ClearTextClickListener(this));
		findViewById(R.id.ivDelPic).setOnClickListener(new HideBarClickListener(this));
		// A missing path, or one naming no existing file, sets picPath to null, which
		// SinaShareThread takes as text only, and hides the picture frame.
		if (TextUtils.isEmpty(picPath) || !new File(picPath).exists()) {
			picPath = null;
			picLayout.setVisibility(View.GONE);
		} else {
			imageFile = new File(picPath);
			((ImageView) findViewById(R.id.ivImage)).setImageBitmap(BitmapFactory.decodeFile(picPath));
		}
		TextView weiboTitle = (TextView) findViewById(R.id.weibotitle);
		// Any weiboType other than 0, 1 or 2, including 4, gets the QZone title and
		// ShareClickListener.
		switch (weiboType) {
		case 0:
			weiboTitle.setText(R.string.wangyiweibo);
			shareButton.setOnClickListener(new TokenShareClickListener(this));
			break;
		case 1:
			weiboTitle.setText(R.string.userpersonalcenterweibo);
			shareButton.setOnClickListener(new SinaShareClickListener(this));
			break;
		case 2:
			weiboTitle.setText(R.string.tengxunweibo);
			shareButton.setOnClickListener(new WeiboShareClickListener(this));
			break;
		default:
			weiboTitle.setText(R.string.qzone);
			shareButton.setOnClickListener(new ShareClickListener(this));
			break;
		}
	}

	/** Tencent account from the stored tokens, for WeiboShareThread. */
	void initWeiboApi() {
		weiboApi = new OAuthV2();
		weiboApi.accessToken = prefs.getString("access_token", "");
		weiboApi.refreshToken = prefs.getString("refresh_token", "");
	}

	/** Sina post with picture; the result is posted to the UI thread. */
	static void publishWithImage(ShareActivity activity, com.c.a.m client, String token, String picPath,
			String text, String lat, String lon) {
		// A null picPath is how publishTextOnly asks for a text-only post. Success and com.c.a.r
		// each post a runnable to the UI thread; any other exception propagates to the calling
		// thread.
		try {
			client.a(token, text, picPath);
			activity.handler.post(new ShareSuccessRunnable(activity));
		} catch (com.c.a.r e) {
			activity.handler.post(new ShareErrorRunnable(activity, e));
		}
	}

	static void publishTextOnly(ShareActivity activity, com.c.a.m client, String token, String text,
			String lat, String lon) {
		publishWithImage(activity, client, token, null, text, lat, lon);
	}

	/** Signed in again after a refused token: the box stays for a resend. */
	@Override
	public void goNextActivity(int weiboType) {
		// shareEnabled is not reset here, and nothing is resent automatically.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
