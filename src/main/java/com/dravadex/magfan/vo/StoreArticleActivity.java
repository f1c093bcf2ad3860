/*
 * Shows a user's saved articles in a ViewPager and shares the current page to several social
 * platforms. onCreate reads the title, article id and cover image from the launching Intent, then
 * sets up the WeChat API, the favourites DAO and the screen metrics. It then starts one of two
 * loader threads, depending on whether the network is up. initviewpaper swaps in the pager layout
 * and opens it at index. The share entry points read link, title and picPath, so initShareData
 * must fill them for the current page first. It relies on aIds, imageUrls and sharemap being
 * filled before it runs.
 */
package com.dravadex.magfan.vo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.BaseActivity;
import com.dravadex.magfan.activity.ShareActivity;
import com.dravadex.magfan.base.components.dialog.LoadingDialog;
import com.dravadex.magfan.base.exception.MagFanException;
import com.dravadex.magfan.database.DatabaseHelper;
import com.dravadex.magfan.database.FavoriteDao;
import com.dravadex.magfan.utils.AccountLoader;
import com.dravadex.magfan.utils.FileNameUtils;
import com.dravadex.magfan.utils.NetworkUtils;
import com.dravadex.magfan.utils.PrefsHelper;
import com.dravadex.magfan.utils.ShareCallback;
import com.dravadex.magfan.wxapi.WXApiSupport;
import com.dravadex.magfan.wxapi.WXWebpageSender;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing ShareCallback lets AccountLoader call goNextActivity once an account token is
 * obtained.
 */
public class StoreArticleActivity extends BaseActivity implements
			ShareCallback {

	TextView collect;
	/**
	 * Keyed by article id, the values that aIds holds. The synchronized wrapper serializes access
	 * from different threads.
	 */
	Map<String, MagazineVO> sharemap = Collections.synchronizedMap(new HashMap<String, MagazineVO>());
	/**
	 * Keyed by pager position as a decimal string such as "0" or "1". Only the first URL of a page
	 * is used, as its share picture.
	 */
	HashMap<String, ArrayList<CharSequence>> imageUrls;
	ViewPager viewPager;
	Context context;
	LayoutInflater inflater;
	RelativeLayout rlcontainer;
	private PrefsHelper prefs;
	private LoadingDialog manage;
	private String link;
	private String title;
	// 找到微信的接口api,用来向微信后台发送消息
	private IWXAPI api;
	private Boolean ifHasWx;
	// 微信分享网页、所到达的页面
	private String WXWebURL;
	private String indexImg;
	// 微信分享网页的标题
	private String WXWebTitle;
	// 微信分享网页的内容
	private String WXWebAlbum;

	// 引入数据库帮助类
	private DatabaseHelper mDbHelper;
	FavoriteDao mFavoriteDao;

	List<MagazineVO> listtt;
	List<MagazineVO> dataList;
	// 本地收藏的文章id
	ArrayList<String> localArticleId;

	/**
	 * StoreHandler holds this activity so messages posted from other threads can reach it.
	 */
	Handler handler = new StoreHandler(this);

	private static final String CONSUMER_KEY = "YOUR_CONSUMER_KEY";// 替换为开发者的appkey
	private static final String CONSUMER_SECRET = "YOUR_CONSUMER_SECRET";// 替换为开发者的appsecret
	String picPath = null;
	/**
	 * Stays 480 only until onCreate reads the real display width.
	 */
	private int widthPixels = 480;
	float screenWidth = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onepage);
		context = this;
		rlcontainer = (RelativeLayout) findViewById(R.id.rlcontainer);
		/********* 微信相关 *************/
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
		// Checked once here and again in shareToWx, because the app may be installed or removed in
		// between.
		ifHasWx = api.isWXAppInstalled();
		api.registerApp("YOUR_WX_APP_ID");
		/********* /微信相关 *************/
		mItems[0] = getResources().getString(R.string.wangyi);
		mItems[1] = getResources().getString(R.string.wb);
		mItems[2] = getResources().getString(R.string.qzone);
		System.setProperty("tblog4j.oauth.consumerKey", "YOUR_TBLOG_CONSUMER_KEY");
		System.setProperty("tblog4j.oauth.consumerSecret",
				"YOUR_TBLOG_CONSUMER_SECRET");
		System.setProperty("tblog4j.debug", "false");
		// 初始化 数据库帮助类 、dao、
		mDbHelper = new DatabaseHelper(StoreArticleActivity.this);
		mFavoriteDao = new FavoriteDao(mDbHelper);
		// 初始化 列表
		dataList = Collections.synchronizedList(new ArrayList<MagazineVO>());
		// 首选项 初始化
		prefs = new PrefsHelper(this);
		// 初始化屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		widthPixels = dm.widthPixels;
		// Width in density-independent units. For example, 1080 px at density 3.0 gives 360.
		screenWidth = widthPixels / dm.density;

		// 接收 界面传递过来的参数
		Bundle mybundle = this.getIntent().getExtras();
		// Extras are optional. Without them title stays null and articleid keeps its ""
		// initializer.
		if (mybundle != null) {
			
			title = mybundle.getString("title");
			articleid = mybundle.getString("articleid");
			indexImg = mybundle.getString("indexImg");
		}
		// 判断网络状态
		if (!NetworkUtils.isNetworkAvailable(this)) {
			// 从本地获取 收藏文章的mId
			StoreGetLocalArticleIDThread ft = new StoreGetLocalArticleIDThread(this);
			ft.start();
		} else {
			// 从服务器获取mId 有网
			StoreGetAllArticleIDThread ft = new StoreGetAllArticleIDThread(this);
			ft.start();
		}
		imageUrls = new HashMap<String, ArrayList<CharSequence>>();
		inflater = LayoutInflater.from(this);
	}

	/**
	 * Pager position that initviewpaper opens first.
	 */
	int index = 0;
	/**
	 * Article ids indexed by pager position. initShareData maps the current page to its id through
	 * this array.
	 */
	String[] aIds = null;
	String articleid = "";

	@Override
	public void onPause() {
		super.onPause();
		// 友盟 统计 页面切换
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The prefs object is rebuilt on every resume, so the share methods see the current stored
		// tokens.
		prefs = new PrefsHelper(this.getApplicationContext());
		// 友盟 统计 页面切换
		MobclickAgent.onResume(this);
	}

	// 初始化 viewPage
	final void initviewpaper() {
		// Replaces the onepage layout set in onCreate, so rlcontainer is no longer on screen after
		// this call.
		setContentView(R.layout.pagerimage);
		viewPager = (ViewPager) findViewById(R.id.imagepager);
		StoreGuidePageAdapter adapter = new StoreGuidePageAdapter(this);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(index);

	}

	// 获取文章列表数据
	public static MagazineVO parseMagazineListFromJson(String jsonData) {
		MagazineVO magdata = null;
		if (jsonData != null && !"".equals(jsonData)) {
			Gson gson = new Gson();
			magdata = gson.fromJson(jsonData, new StoreMagazineTypeToken().getType());
		}
		return magdata;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/****************** 分享相关 *******************/

	// 分享平台名称
	String[] mItems = new String[3];

	// 网易微博
	@Override
	protected void shareToNeteasy() {
		// An empty token means the account is not yet authorized. AccountLoader then gets the
		// platform code (0 here) and calls goNextActivity later. Otherwise the share screen opens
		// at once.
		if ("".equals(prefs.getString("wangyi_accesstoken", ""))) {
			new AccountLoader(0, context, this).load();
		} else {
			goNextActivity(0);
		}
	}

	// QQ空间
	@Override
	protected void shareToQzone() {
		// Same pattern as above, with platform code 4.
		if ("".equals(prefs.getString("qzone_access_token", ""))) {
			new AccountLoader(4, context, this).load();
		} else {
			goNextActivity(4);
		}
	}

	// 新浪微博
	@Override
	protected void shareToSina() {
		// Same pattern as above, with platform code 1.
		if ("".equals(prefs.getString("token", ""))) {
			new AccountLoader(1, context, this).load();
		} else {
			goNextActivity(1);
		}
	}

	// 腾讯微博
	@Override
	protected void shareToTencent() {
		// Same pattern as above, with platform code 2.
		if ("".equals(prefs.getString("access_token", ""))) {
			new AccountLoader(2, context, this).load();
		} else {
			goNextActivity(2);
		}
	}

	/**
	 * 微信分享
	 */
	@Override
	protected void shareToWx() {
		LoadingDialog loadingDialog = new LoadingDialog(context,
				getResources().getString(R.string.loading));
		ifHasWx = api.isWXAppInstalled();
		loadingDialog.show();
		if (!ifHasWx) {
			Toast.makeText(context, getResources().getString(R.string.no_weixin), Toast.LENGTH_SHORT).show();
		} else {
			if (!WXApiSupport.isTimelineSupported(api)) {
				Toast.makeText(context, getResources().getString(R.string.weixin_unsupported),
						Toast.LENGTH_SHORT).show();
			} else {
				// A null picPath becomes "", which never exists, so it stays null. A stale path is
				// also cleared, and the page is sent without an image.
				File f = new File(picPath == null ? "" : picPath);
				if (!f.exists()) {
					picPath = null;
				}
				WXWebURL = link;
				// The decoded title sits between two fixed strings. The same text is used for both
				// the title and the description.
				WXWebTitle = getResources().getString(R.string.yonanzhe)
						+ URLDecoder.decode(title)
						+ getResources().getString(R.string.bao_qiching_kan);
				WXWebAlbum = getResources().getString(R.string.yonanzhe)
						+ URLDecoder.decode(title)
						+ getResources().getString(R.string.bao_qiching_kan);
				new WXWebpageSender().send(context, true, WXWebURL, WXWebTitle,
						WXWebAlbum, picPath);
			}
		}
		loadingDialog.close();
	}

	/**
	 * @Description: 初始化分享要用到的数据
	 */
	final void initShareData(boolean isLocal) {
		// Cleared first so a picture from a previously viewed page is never shared with this one.
		picPath = null;
		ArrayList<CharSequence> urls = imageUrls
				.get("" + viewPager.getCurrentItem());

		// The if guards only the try block; link and title below are set even when the page has no
		// image URLs.
		if (urls != null && !urls.isEmpty())
		try {
			// isLocal chooses the store directory for saved articles, otherwise the article
			// directory. The file name is FileNameUtils' form of the first URL plus ".jpg".
			if(isLocal ){
				MagFanApplication.getInstance();
				picPath = MagFanApplication.getStoreDir(aIds[viewPager.getCurrentItem()])
						+ File.separator + FileNameUtils.toFileName(urls.get(0).toString()) + ".jpg";
			}else{
				MagFanApplication.getInstance();
				picPath = MagFanApplication.getArticleDir(aIds[viewPager.getCurrentItem()])
						+ File.separator + FileNameUtils.toFileName(urls.get(0).toString()) + ".jpg";				
			}
		
			
			// If no such file exists, the raw first URL string is tried as the file name in the
			// same directory.
			if (!new File(picPath).exists()) {
				if(isLocal){
					MagFanApplication.getInstance();
					picPath = MagFanApplication.getStoreDir(aIds[viewPager.getCurrentItem()])
							+ File.separator + urls.get(0).toString();
				}else{
					MagFanApplication.getInstance();
					picPath = MagFanApplication.getArticleDir(aIds[viewPager.getCurrentItem()])
							+ File.separator + urls.get(0).toString();				
				}
			}
		} catch (MagFanException e) {
			e.printStackTrace();
		}
		// Link and title come from the sharemap entry for the current page's article id.
		link = sharemap.get(aIds[viewPager.getCurrentItem()]).getLink();
		title = sharemap.get(aIds[viewPager.getCurrentItem()]).getArticleTitle();

	}

	/**
	 * 分享界面的回调
	 */
	@Override
	public void goNextActivity(int weiboType) {
		// Passes title, link and picPath as set by initShareData, plus indexImg from the launching
		// Intent. The title is URL-decoded before it is sent.
		Intent i = new Intent();
		Bundle b = new Bundle();
		b.putInt("weiboType", weiboType);
		b.putString("title", URLDecoder.decode(title));
		b.putString("link", link);
		b.putString("picPath", picPath);
		b.putString("indexImg", indexImg);
		i.putExtras(b);
		i.setClass(context, ShareActivity.class);
		context.startActivity(i);
	}

	/****************** /分享相关 *******************/
}
