/*
 * Shows one locally stored article in a WebView and lets the user share it. onCreate reads the
 * ids, date, title, link and indexImg from the Intent extras, starts GetLocalArticleHtmlThread to
 * load the HTML, and builds picPath to the first image in the date folder. The fields handler,
 * date, articleid, rlcontainer and imageUrls are package-visible because the loader thread,
 * MyWebViewClient and JsUseJaveInterface read or fill them. Sharing goes to ShareActivity after a
 * stored-token check for each service, or directly through WXWebpageSender.
 */
package com.dravadex.magfan.vo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.BaseActivity;
import com.dravadex.magfan.activity.MainActivity;
import com.dravadex.magfan.activity.ShareActivity;
import com.dravadex.magfan.base.components.dialog.LoadingDialog;
import com.dravadex.magfan.base.exception.MagFanException;
import com.dravadex.magfan.utils.AccountLoader;
import com.dravadex.magfan.utils.PrefsHelper;
import com.dravadex.magfan.utils.ShareCallback;
import com.dravadex.magfan.wxapi.WXApiSupport;
import com.dravadex.magfan.wxapi.WXWebpageSender;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * 封面文章显示类
 * 
 *
 */
public class CoverArticleActivity extends BaseActivity implements ShareCallback {


	/**
	 * It is created while the activity is constructed on the main thread, so the Runnables
	 * GetLocalArticleHtmlThread posts to it run where views may be touched.
	 */
	Handler handler = new Handler();
	int date;
	private PrefsHelper prefs; // 配置文件工具类

	private Context context;
	
	RelativeLayout rlcontainer;
	
	int articleid;

	private int categoryid = 0;
	private String title = "";
	private String link = "";
	private String indexImg = "";

	String picPath;

	/**
	 * MyWebViewClient fills it with each distinct .jpg address the page loads, and
	 * JsUseJaveInterface reads it. It is created in onCreate just after the loader thread starts.
	 */
	ArrayList<CharSequence> imageUrls;
	


	/**
	 * 跳转到分享界面
	 */
	@Override
	public void goNextActivity(int weiboType) {
		// The shareTo methods call this directly when a token is stored, passing the same number
		// they would give AccountLoader, for example 2 from shareToTencent.
		Intent intent = new Intent();
		Bundle info = new Bundle();
		info.putInt("weiboType", weiboType);
		info.putString("title", title);
		info.putString("link", link);
		info.putString("picPath", picPath);
		info.putString("indexImg", indexImg);
		intent.putExtras(info);
		intent.setClass(context, ShareActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.proxy_show_article);
		context = this;
		prefs = new PrefsHelper(this);
		
		rlcontainer = (RelativeLayout)findViewById(R.id.rl_container);
		
		Bundle b = getIntent().getExtras(); // 接收传来参数
		if (b != null) {
			articleid = b.getInt("articleid");
			categoryid = b.getInt("categoryid");
			date = b.getInt("date");
			// URLDecoder.decode throws NullPointerException on a null string, so senders must
			// include a title in the extras.
			title = URLDecoder.decode(b.getString("title"));
			link = b.getString("link");
			indexImg = b.getString("indexImg");
		}

		// A categoryid of 0, which is also the value when no extras arrive, closes the activity
		// instead of loading; finish() does not stop the rest of onCreate from running.
		if (categoryid != 0) {
			new GetLocalArticleHtmlThread(this).start();
		} else {
			finish();
		}
		imageUrls = new ArrayList<CharSequence>();
		try {
			// Builds newCoverDir/date/image/1.jpg, so date 7 gives .../7/image/1.jpg. On
			// MagFanException picPath stays null.
			picPath = ((MagFanApplication) getApplication()).getNewCoverDir()
					+ File.separator + date + File.separator + "image"
					+ File.separator + 1 + ".jpg";
		} catch (MagFanException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens MainActivity and then closes this screen, instead of the default back
		// behaviour.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(CoverArticleActivity.this, MainActivity.class));
			finish();
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void shareToNeteasy() {
		// 判断网易是否第一次登录
		if ("".equals(prefs.getString("wangyi_accesstoken", ""))) {
			// An empty stored token sends the user through AccountLoader with code 0; otherwise
			// sharing continues with the same code.
			new AccountLoader(0, context, this).load();
		} else {

			goNextActivity(0);
		}

	}

	@Override
	protected void shareToQzone() {
		// 判断QQ空间是否第一次登录
		if ("".equals(prefs.getString("qzone_access_token", ""))) {
			new AccountLoader(4, context, this).load();
		} else {

			goNextActivity(4);
		}

	}

	@Override
	protected void shareToSina() {
		// 判断新浪是否第一次登录
		if ("".equals(prefs.getString("token", ""))) {
			new AccountLoader(1, context, this).load();
		} else {
			goNextActivity(1);
		}
	}

	@Override
	protected void shareToTencent() {
		// 判断腾讯是否第一次登录
		if ("".equals(prefs.getString("access_token", ""))) {
			new AccountLoader(2, context, this).load();
		} else {

			goNextActivity(2);
		}
	}

	@Override
	protected void shareToWx() {
		LoadingDialog loadingDialog;
		loadingDialog = new LoadingDialog(context, getResources().getString(R.string.loading));
		// ifHasWx and api are inherited from BaseActivity. The dialog is closed at the end
		// whichever branch ran.
		ifHasWx = api.isWXAppInstalled();
		loadingDialog.show();
		if (!ifHasWx) {
			Toast.makeText(context, this.getResources().getString(R.string.later_to_install_wx_after_share), Toast.LENGTH_SHORT)
					.show();
		} else {
			if (!new WXApiSupport().isTimelineSupported(api)) {
				Toast.makeText(context, this.getResources().getString(R.string.wx_is_lower_please_update), Toast.LENGTH_SHORT)
						.show();
			} else {
				try {
					picPath = ((MagFanApplication) getApplication()).getNewCoverDir()
							+ File.separator + date + File.separator + "image"
							+ File.separator + 1 + ".jpg";
				} catch (MagFanException e) {
					e.printStackTrace();
				}
				// The path is rebuilt and then set to null when the file is absent, so the sender
				// gets no image path.
				File file = new File(picPath);
				if (!file.exists()) {
					picPath = null;
				}
				WXWebURL = link;
				// The title and album text are built the same way: prefix string, article title,
				// suffix string.
				WXWebTitle =getResources().getString(R.string.wx_pre_share_title)+ title+getResources().getString(R.string.wx_mid_article_share_title_end);
				WXWebAlbum = getResources().getString(R.string.wx_pre_share_title)+title+getResources().getString(R.string.wx_mid_article_share_title_end);
				
				WXWebpageSender sender = new WXWebpageSender();
				sender.send(this, true, WXWebURL, WXWebTitle, WXWebAlbum, picPath);
			}
		}
		loadingDialog.close();
	}

}
