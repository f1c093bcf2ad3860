/*
 * Shows one category's magazine articles as swipeable pages, each rendered in its own WebView, and
 * lets the reader collect, uncollect and share the article on the current page. onCreate reads the
 * launching article and category, then a background thread fills aIds, either from a local id file
 * when offline or from the server, and posts initviewpaper to the main thread with index pointing
 * at the launching article. The pager adapter creates one page per id and starts a loader thread
 * for it; that thread fetches or reads the article, stores it in sharemap keyed by id, and posts
 * the WebView and button wiring back to the main thread. MyWebViewClient records each page's .jpg
 * urls in imageUrls by page position, and initShareData and JsUseJaveInterface later read them.
 * Collection changes run on GetIsStoreTask, which always acts on the pager's current item.
 */
package com.dravadex.magfan.vo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.R;
import com.dravadex.magfan.activity.BaseActivity;
import com.dravadex.magfan.activity.BigPictureActivity;
import com.dravadex.magfan.activity.GoodsDetailActivity;
import com.dravadex.magfan.activity.ShareActivity;
import com.dravadex.magfan.base.api.ArticleApi;
import com.dravadex.magfan.base.api.ArticleIdFetcher;
import com.dravadex.magfan.base.api.CollectApi;
import com.dravadex.magfan.base.api.UncollectApi;
import com.dravadex.magfan.base.components.dialog.LoadingDialog;
import com.dravadex.magfan.base.exception.AppException;
import com.dravadex.magfan.base.exception.StorageException;
import com.dravadex.magfan.base.net.download.CoverDownloader;
import com.dravadex.magfan.base.net.download.ImageDownloader;
import com.dravadex.magfan.database.DatabaseHelper;
import com.dravadex.magfan.database.FavoriteDao;
import com.dravadex.magfan.utils.AccountLoader;
import com.dravadex.magfan.utils.ArticleCache;
import com.dravadex.magfan.utils.FileNameUtils;
import com.dravadex.magfan.utils.NetworkUtils;
import com.dravadex.magfan.utils.PrefsHelper;
import com.dravadex.magfan.utils.ShareCallback;
import com.dravadex.magfan.utils.file.DeleteUtil;
import com.dravadex.magfan.utils.file.FileCopier;
import com.dravadex.magfan.utils.file.FileUtil;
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
 * 杂志文章内容Activity
 */
public class MagArticleActivity extends BaseActivity implements ShareCallback {

	Context context;
	ViewPager viewPager;
	RelativeLayout rlcontainer;

	/**
	 * Keyed by page position as a string ("0", "1", ...), not by article id, so initShareData and
	 * JsUseJaveInterface look it up with the pager position.
	 */
	HashMap<String, ArrayList<CharSequence>> imageUrls; // 用来保存每一篇文章的图片url
	List<MagazineVO> dataList;
	/**
	 * Keyed by article id; loader threads write to it while the main thread reads it for button
	 * state, sharing and collecting.
	 */
	Map<String, MagazineVO> sharemap = Collections.synchronizedMap(new HashMap<String, MagazineVO>());
	/**
	 * Built during field initialisation on the main thread, so every post from the worker threads
	 * runs on the UI thread; what 2 is a failed collect and what 4 is a failed uncollect.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				Toast.makeText(MagArticleActivity.this,
						R.string.add_collected_unsuccess, Toast.LENGTH_SHORT)
						.show();
				break;
			case 4:
				Toast.makeText(MagArticleActivity.this,
						R.string.delete_collected_unsuccess, Toast.LENGTH_SHORT)
						.show();
				break;
			}
		}
	};

	private PrefsHelper pu;
	TextView collect;
	/**
	 * Sent to the server with every article request, e.g. a 1080-pixel display gives "1080.0".
	 */
	float screenWidth = 0;
	int categoryid = 0;
	/**
	 * Start page for the pager; stays 0 when the launching article id is not found among aIds.
	 */
	int index = 0;
	/**
	 * Ordered article ids for the category; must be set before initviewpaper runs, since the
	 * adapter's page count and every page lookup read it.
	 */
	String aIds[] = null;
	String indexImg;// 缩略图
	String articleid = "";
	String magazineName = "";
	/**
	 * Set by initShareData from the current page's first image; shareToWx resets it to null when
	 * the file is missing.
	 */
	String picPath = null; // 图片在本地的地址
	private String link;
	private String title;

	private IWXAPI api;
	private Boolean ifHasWx;
	List<MagazineVO> listtt;

	LayoutInflater inflater;
	FavoriteDao mFavoriteDao;
	private DatabaseHelper mDbHelper;
	private String WXWebAlbum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_layout);

		context = this;
		rlcontainer = (RelativeLayout) findViewById(R.id.shareMainLayout);

		// ifHasWx is captured once here and checked again in shareToWx, because the messaging app
		// can be installed or removed while this screen is open.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
		ifHasWx = api.isWXAppInstalled();
		api.registerApp("YOUR_WX_APP_ID");

		// Process-wide system properties under the tblog4j prefix; they stay set for the life of
		// the process, not just this activity.
		System.setProperty("tblog4j.oauth.consumerKey", "YOUR_CONSUMER_KEY");
		System.setProperty("tblog4j.oauth.consumerSecret",
				"YOUR_CONSUMER_SECRET");
		System.setProperty("tblog4j.debug", "false");
		mDbHelper = new DatabaseHelper(this);
		mFavoriteDao = new FavoriteDao(mDbHelper);
		// Synchronized because every page's loader thread appends to it.
		dataList = Collections.synchronizedList(new ArrayList<MagazineVO>());
		pu = new PrefsHelper(this);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			articleid = bundle.getString("articleid");
			categoryid = bundle.getInt("categoryid");
			title = bundle.getString("title", "");
			indexImg = bundle.getString("indexImg");
			// Categories 1 to 4 map to a channel name; any other value leaves magazineName empty,
			// and that value is what goes into saved favorites.
			switch (categoryid) {
			case 1:
				magazineName = getResources().getString(
						R.string.menu_mag_change_channel);
				break;
			case 2:
				magazineName = getResources().getString(
						R.string.menu_mag_culture_channel);
				break;
			case 3:
				magazineName = getResources().getString(
						R.string.menu_mag_fashion_channel);
				break;
			case 4:
				magazineName = getResources().getString(
						R.string.menu_mag_history_channel);
				break;

			}
		}

		// A missing or zero category closes the screen; otherwise the network state picks the
		// local id file or the server as the source of ids.
		if (categoryid != 0) {
			if (!NetworkUtils.isNetworkAvailable(MagArticleActivity.this)) {
				new GetLocalArticleIDThread(this).start();
			} else {
				new GetAllArticleIDThread(this).start();
			}

		} else {
			finish();
		}

		// Safe to assign after starting the thread because initviewpaper reaches the main thread
		// through the handler, after onCreate has returned, so the adapter always finds inflater
		// set.
		imageUrls = new HashMap<String, ArrayList<CharSequence>>();
		inflater = LayoutInflater.from(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen directly; false is returned even though the key was acted on.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The preference helper is rebuilt from the application context on each resume; the share
		// methods read login tokens through it.
		pu = new PrefsHelper(getApplicationContext());
		// Pairs with the analytics call in onPause so the agent can time the session on this
		// screen.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void shareToWx() {
		LoadingDialog dialog = new LoadingDialog(context,
				getResources().getString(R.string.link_loading_title));
		// Rechecked here rather than trusting the value from onCreate.
		ifHasWx = api.isWXAppInstalled();
		dialog.show();
		if (!ifHasWx) {
			Toast.makeText(context,
					getResources().getString(R.string.share_wx_isnot_success), Toast.LENGTH_SHORT).show();
		} else {
			if (!new WXApiSupport().isTimelineSupported(api)) {
				Toast.makeText(context,
						getResources().getString(R.string.share_wx_unsupport),
						Toast.LENGTH_SHORT).show();
			} else {
				// A recorded picture that was never saved to disk is dropped so the sender gets no
				// image rather than a path to a missing file.
				if (picPath == null || !new File(picPath).exists()) {
					picPath = null;
				}
				
				// link and title hold whatever initShareData last stored; the share button always
				// calls it before showing the share window. Title and album text are built the
				// same way: a prefix, the decoded title, and a suffix.
				WXWebURL = link;
				WXWebTitle = getResources().getString(
						R.string.share_medium_title_first)
						+ URLDecoder.decode(title)
						+ getResources().getString(
								R.string.share_medium_wx_title_third);
				WXWebAlbum = getResources().getString(
						R.string.share_medium_title_first)
						+ URLDecoder.decode(title)
						+ getResources().getString(
								R.string.share_medium_wx_title_third);
				
				new WXWebpageSender().send(context, true, WXWebURL, WXWebTitle, WXWebAlbum,
						picPath);

			}
		}
		// Closed after the send call returns, on every branch including the two toast-only ones.
		dialog.close();
	}

	@Override
	protected void shareToSina() {
		// An empty stored token means no login for this service, so AccountLoader is started with
		// this activity as its ShareCallback; otherwise the same type code, 1 here, goes straight
		// to goNextActivity.
		String token = pu.getString("token", "");
		if ("".equals(token)) {
			new AccountLoader(1, context, this).load();
		} else {
			goNextActivity(1);
		}
	}

	@Override
	protected void shareToTencent() {
		// Same pattern as shareToSina with type code 2 and its own token key.
		String token = pu.getString("access_token", "");
		if ("".equals(token)) {
			new AccountLoader(2, context, this)
					.load();
		} else {
			goNextActivity(2);
		}
	}

	@Override
	protected void shareToNeteasy() {
		// Same pattern with type code 0.
		String token = pu.getString("wangyi_accesstoken", "");
		if ("".equals(token)) {
			new AccountLoader(0, context, this)
					.load();
		} else {
			goNextActivity(0);
		}
	}

	@Override
	protected void shareToQzone() {
		// Same pattern with type code 4.
		String token = pu.getString("qzone_access_token", "");
		if ("".equals(token)) {
			new AccountLoader(4, context, this).load();
		} else {
			goNextActivity(4);
		}

	}

	@Override
	public void goNextActivity(int weiboType) {

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("weiboType", weiboType);
		// title is kept URL-encoded in the field and decoded only when handed on; link and picPath
		// come from initShareData.
		bundle.putString("title", URLDecoder.decode(title));
		bundle.putString("link", link);
		bundle.putString("picPath", picPath);
		bundle.putString("indexImg", indexImg);

		intent.putExtras(bundle);
		intent.setClass(context, ShareActivity.class);
		context.startActivity(intent);
	}

	final void initviewpaper() {
		// Replaces the initial content layout with the pager layout, so it must run on the main
		// thread; both id threads reach it only through handler posts.
		setContentView(R.layout.gv_simple_coverflow);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new GuidePageAdapter(this));
		viewPager.setCurrentItem(index);

	}

	/**
	 * Offline source of ids: reads the id list saved for the category and builds the pager from
	 * it.
	 */
	static class GetLocalArticleIDThread extends Thread {
		String idtext;
		final MagArticleActivity activity;

		GetLocalArticleIDThread(MagArticleActivity magarticleactivity) {
			super();
			activity = magarticleactivity;
		}

		public void run() {
			try {
				// File name is the category number plus ".log", e.g. category 3 reads "3.log"; its
				// content is a comma-separated list of ids.
				byte abyte0[] = FileUtil.readFileBytes(
						MagFanApplication.getArticleIdsDir(),
						activity.categoryid + ".log");

				if (abyte0 != null) {
					idtext = new String(abyte0);
					// For "12,15,20" with articleid "15" this gives three pages and index 1.
					activity.aIds = idtext.split(",");

					if (activity.aIds != null && activity.aIds.length > 0
							&& activity.articleid != null) {
						for (int j = 0; j < activity.aIds.length; j++)
							if (activity.articleid.equals(activity.aIds[j])) {
								activity.index = j;
								break;
							}

					}
					activity.handler.post(new Runnable() {
						public void run() {
							activity.initviewpaper();
						}
					});
				} else {
					// No id file: the no-data layout goes into the still-visible initial layout,
					// and the pager is never built.
					activity.handler.post(new Runnable() {
						public void run() {
							LinearLayout lnmaincontainer = (LinearLayout) activity
									.findViewById(R.id.linearLayout_id);
							View view = activity.mInflater.inflate(
									R.layout.no_data_layout, null);
							view.setLayoutParams(new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
							lnmaincontainer.removeAllViews();
							lnmaincontainer.addView(view);

						}
					});
				}

			} catch (StorageException t_exception) {
				// A storage failure is only printed; neither the pager nor the no-data view is
				// shown.
				t_exception.printStackTrace();
			}
		}
	}

	/**
	 * Online source of ids: asks the server for the category's ids and opens the pager at the
	 * launching article.
	 */
	static class GetAllArticleIDThread extends Thread {

		final MagArticleActivity activity;

		GetAllArticleIDThread(MagArticleActivity magarticleactivity) {
			super();
			activity = magarticleactivity;

		}

		public void run() {
			try {
				// The category is sent as a string, e.g. "2".
				activity.aIds = ArticleIdFetcher.fetchArticleIds("" + activity.categoryid);
				if (activity.aIds != null && activity.aIds.length > 0
						&& activity.articleid != null) {
					for (int i = 0; i < activity.aIds.length; i++) {
						if (activity.articleid.equals(activity.aIds[i])) {
							activity.index = i;
							break;
						}
					}
				}
				// Posted even when no ids came back; the adapter then reports 0 pages.
				activity.handler.post(new Runnable() {
					public void run() {
						activity.initviewpaper();
					}
				});
			} catch (AppException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Online loader for one page. The constructor runs on the caller's thread (the adapter, on the
	 * main thread), so the WebView is built there, while run only does the network call and posts
	 * UI work back.
	 */
	static class LoadArticleHtmlThread extends Thread {

		String htmlLinkText;
		String datatext;
		WebView webView;
		final MagArticleActivity activity;
		View view;
		int position;
		String id;

		LoadArticleHtmlThread(MagArticleActivity magarticleactivity,
				View view1, int i) {
			super();
			activity = magarticleactivity;
			view = view1;
			position = i;
			// The id is captured now; position is kept for the later sharemap lookup.
			id = activity.aIds[i];
			webView = new WebView(magarticleactivity);

			android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			webView.setLayoutParams(layoutParams);
			android.webkit.WebSettings settings = webView.getSettings();
			settings.setSupportZoom(false);
			// Page JavaScript reaches JsUseJaveInterface under the name "JsUseJave", bound to this
			// page position.
			webView.addJavascriptInterface(new JsUseJaveInterface(
					magarticleactivity, i), "JsUseJave");
			settings.setJavaScriptEnabled(true);
			android.webkit.WebViewClient webviewclient = new MyWebViewClient(
					magarticleactivity, i, id);
			webView.setWebViewClient(webviewclient);

			webView.freeMemory();

		}

		public void run() {
			try {
				// The width goes out as the float's string form, e.g. "1080.0".
				MagazineVO magazinevo = ArticleApi
						.getArticle(String.valueOf(id), ""
								+ activity.screenWidth);
				if (magazinevo != null) {
					// sharemap is what the buttons, sharing and collecting read; dataList only
					// accumulates every loaded article.
					activity.dataList.add(magazinevo);
					htmlLinkText = magazinevo.getContent();
					activity.sharemap.put(id, magazinevo);
				} else {
					// The server returned no article: the page shows the no-data layout and the
					// thread stops.
					activity.handler.post(new Runnable() {

						public void run() {
							LinearLayout layout = (LinearLayout) view
									.findViewById(R.id.linearLayout_id);
							View view = activity.mInflater.inflate(
									R.layout.no_data_layout, null);
							android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
							view.setLayoutParams(layoutParams);
							layout.removeAllViews();
							layout.addView(view);
							// The inner local named view shadows the field, so the outer page view
							// is reached through LoadArticleHtmlThread.this.
							LoadArticleHtmlThread.this.view.invalidate();
						}
					});
					return;
				}

				activity.handler.post(new Runnable() {

					public void run() {
						// No base URL is given, so relative links in the HTML do not resolve; each
						// resource the page fetches passes through MyWebViewClient.onLoadResource.
						webView.loadDataWithBaseURL(null, htmlLinkText,
								"text/html", "utf-8", null);
						LinearLayout layout = (LinearLayout) view
								.findViewById(R.id.linearLayout_id);
						final Button btnCollected = (Button) view
								.findViewById(R.id.btnCollected);
						Button btnShare = (Button) view
								.findViewById(R.id.btnShare);

						// "yes" shows the collected icon and any other value shows the plain one;
						// with no sharemap entry the default background stays.
						if (activity.sharemap.get(activity.aIds[position]) != null) {
							if ("yes".equals(activity.sharemap
									.get(activity.aIds[position])
									.getCollected())) {
								btnCollected.setBackgroundDrawable(activity
										.getResources()
										.getDrawable(
												R.drawable.article_collected_icon));
							} else {
								btnCollected.setBackgroundDrawable(activity
										.getResources()
										.getDrawable(R.drawable.article_collect));
							}
						}

						btnCollected.setOnClickListener(new View.OnClickListener() {

							public void onClick(View v) {
								if (!NetworkUtils
										.isNetworkAvailable(activity)) {
									activity.showNetErrorDialog();
								} else {
									new GetIsStoreTask(activity, btnCollected)
											.start();
								}
							}

						});

						btnShare.setOnClickListener(new View.OnClickListener() {

							public void onClick(View v) {
								if (!NetworkUtils
										.isNetworkAvailable(activity)) {
									activity.showNetErrorDialog();
								} else {
									activity.initShareData();
									activity.showShareWindow(
											activity.context,
											activity.rlcontainer);
								}
							}
						});

						// Swaps the page's placeholder content for the WebView only after the
						// listeners are attached.
						layout.removeAllViews();
						layout.addView(webView);

						view.invalidate();
					}
				});
			} catch (AppException e) {
				// A server error also ends in the no-data layout.
				activity.handler.post(new Runnable() {

					public void run() {
						LinearLayout layout = (LinearLayout) view
								.findViewById(R.id.linearLayout_id);
						View view = activity.mInflater.inflate(
								R.layout.no_data_layout, null);
						android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
						view.setLayoutParams(layoutParams);
						layout.removeAllViews();
						layout.addView(view);
						LoadArticleHtmlThread.this.view.invalidate();
					}
				});
			} catch (Exception t_exception1) {
				// Any other failure is only printed, and the page keeps its initial placeholder
				// content.
				t_exception1.printStackTrace();
			}
		}
	}

	/**
	 * Offline loader for one page: same construction and UI wiring as LoadArticleHtmlThread, but
	 * the article comes from files in the article's temp directory.
	 */
	static class GetLocalArticleHtmlThread extends Thread {

		String htmlLinkText;
		String datatext;
		WebView webView;
		final MagArticleActivity activity;
		View view;
		int position;
		String id;

		GetLocalArticleHtmlThread(MagArticleActivity magarticleactivity,
				View view1, int i) {
			super();
			activity = magarticleactivity;
			view = view1;
			position = i;
			id = activity.aIds[i];
			webView = new WebView(magarticleactivity);

			android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			webView.setLayoutParams(layoutParams);
			android.webkit.WebSettings settings = webView.getSettings();
			settings.setSupportZoom(false);
			// File access is needed for the local base URL below; on Jelly Bean and later, pages
			// loaded from file URLs are still denied access to other files and to other origins.
			settings.setAllowFileAccess(true);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				settings.setAllowFileAccessFromFileURLs(false);
				settings.setAllowUniversalAccessFromFileURLs(false);
			}
			webView.addJavascriptInterface(new JsUseJaveInterface(
					magarticleactivity, i), "JsUseJave");
			settings.setJavaScriptEnabled(true);
			android.webkit.WebViewClient webviewclient = new MyWebViewClient(
					magarticleactivity, i, id);
			webView.setWebViewClient(webviewclient);

			webView.freeMemory();

		}

		public void run() {
			try {
				// 从文件中读取文章相关信息
				byte abyte0[] = FileUtil.readFileBytes(
						MagFanApplication.getArticleTempDir(String.valueOf(id)),
						id + ".html");
				// Both files share the article id as name: "<id>.html" holds the content and
				// "<id>.log" the article record as JSON.
				byte abyte[] = FileUtil.readFileBytes(
						MagFanApplication.getArticleTempDir(String.valueOf(id)),
						id + ".log");

				// The log file must be present and non-empty; the HTML file only has to exist.
				if (abyte0 != null && abyte != null && abyte.length > 0) {
					htmlLinkText = new String(abyte0);
					datatext = new String(abyte);
					// The record is parsed from the log file, then its content is replaced by the
					// separate HTML file before it is stored.
					MagazineVO magazinevo = MagArticleActivity
							.parseMagazineListFromJson(datatext);
					magazinevo.setContent(htmlLinkText);
					activity.dataList.add(magazinevo);
					activity.sharemap.put(id, magazinevo);
					// 加载图片操作(采用自定义实现webviewclient 的方式获取图片url)

					activity.handler.post(new Runnable() {

						public void run() {
							try {
								// The base URL is the article's temp directory with a trailing
								// separator, so relative image paths in the HTML resolve to files
								// saved there.
								webView.loadDataWithBaseURL("file://"
										+ MagFanApplication.getArticleTempDir(String.valueOf(id))
										+ File.separator, htmlLinkText,
										"text/html", "utf-8", null);
							} catch (StorageException t_exception) {
								// If the directory cannot be resolved, the WebView stays empty but
								// the buttons are still wired.
								t_exception.printStackTrace();
							}
							LinearLayout layout = (LinearLayout) view
									.findViewById(R.id.linearLayout_id);
							final Button btnCollected = (Button) view
									.findViewById(R.id.btnCollected);
							Button btnShare = (Button) view
									.findViewById(R.id.btnShare);

							if (activity.sharemap.get(activity.aIds[position]) != null) {
								if ("yes".equals(activity.sharemap
										.get(activity.aIds[position])
										.getCollected())) {
									btnCollected.setBackgroundDrawable(activity
											.getResources()
											.getDrawable(
													R.drawable.article_collected_icon));
								} else {
									btnCollected.setBackgroundDrawable(activity
											.getResources()
											.getDrawable(
													R.drawable.article_collect));
								}
							}

							btnCollected
									.setOnClickListener(new View.OnClickListener() {

										public void onClick(View v) {

											if (!NetworkUtils
													.isNetworkAvailable(activity)) {
												activity.showNetErrorDialog();
											} else {
												new GetIsStoreTask(activity,
														btnCollected).start();
											}
										}

									});

							btnShare.setOnClickListener(new View.OnClickListener() {

								public void onClick(View v) {

									if (!NetworkUtils
											.isNetworkAvailable(activity)) {
										activity.showNetErrorDialog();
									} else {
										activity.initShareData();
										activity.showShareWindow(
												activity.context,
												activity.rlcontainer);
									}
								}
							});

							layout.removeAllViews();
							layout.addView(webView);

							view.invalidate();
						}
					});

				} else {
					// 无数据处理
					activity.handler.post(new Runnable() {

						// Missing files end in the no-data layout for this page.
						public void run() {
							LinearLayout layout = (LinearLayout) view
									.findViewById(R.id.linearLayout_id);
							View view = activity.mInflater.inflate(
									R.layout.no_data_layout, null);
							android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
							view.setLayoutParams(layoutParams);
							layout.removeAllViews();
							layout.addView(view);

							GetLocalArticleHtmlThread.this.view.invalidate();

						}
					});
				}
			} catch (Exception t_exception1) {
				t_exception1.printStackTrace();
			}
		}
	}

	/**
	 * 保存图片url,通过自定义onLoadResource来完成
	 */
	static class MyWebViewClient extends WebViewClient {
		/**
		 * One client per page; pos picks the imageUrls entry and aid names the article the images
		 * are saved under.
		 */
		final MagArticleActivity activity;
		int pos = 0;
		String aid;
		
		public MyWebViewClient(MagArticleActivity magarticleactivity, int i,
				String s) {
			super();
			activity = magarticleactivity;
			pos = i;
			aid = s;
		}

		/**
		 * Saves each image under the article id, with true as the third argument.
		 */
		private void SavePicToLocal(String s, String s1) {
			ImageDownloader downloader = new ImageDownloader(activity);
			downloader.save(s, s1, true);
		}

		/**
		 * Called for every resource the page loads; only URLs containing ".jpg" are recorded, once
		 * each and in load order, so the first entry becomes the share picture in initShareData.
		 */
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
			ArrayList arraylist = (ArrayList) activity.imageUrls.get(""
					+ pos);
			if (arraylist == null) {
				arraylist = new ArrayList();
				activity.imageUrls.put(pos + "", arraylist);
			}
			if (!arraylist.contains(url) && url.contains(".jpg")) {
				arraylist.add(url);
				SavePicToLocal(url, aid);
			}
		}

		/**
		 * Every link tap opens GoodsDetailActivity with the URL; returning true stops the WebView
		 * from navigating itself.
		 */
		public boolean shouldOverrideUrlLoading(WebView webview, String s) {
			Intent intent = new Intent(activity,
					GoodsDetailActivity.class);
			intent.putExtra("url", s);
			activity.startActivity(intent);
			return true;
		}
	}

	/**
	 * One page per article id; every page is a fresh content layout filled in asynchronously by a
	 * loader thread.
	 */
	static class GuidePageAdapter extends PagerAdapter {
		final MagArticleActivity activity;

		GuidePageAdapter(MagArticleActivity magarticleactivity) {
			super();
			activity = magarticleactivity;
		}

		/**
		 * Removes the page view only; its loader thread and recorded image urls remain.
		 */
		public void destroyItem(View view, int i, Object obj) {
			((ViewPager) view).removeView((View) obj);
		}

		/**
		 * Reports 0 until an id thread has set aIds.
		 */
		public int getCount() {
			if (activity.aIds != null) {
				return activity.aIds.length;
			}
			return 0;
		}

		public int getItemPosition(Object obj) {
			return super.getItemPosition(obj);
		}

		/**
		 * Network state is checked per page, so pages created after connectivity changes use the
		 * other loader; a page recreated after being destroyed is fetched again.
		 */
		public Object instantiateItem(View view, int i) {
			View view1 = activity.inflater.inflate(R.layout.content_layout,
					null);
			if (!NetworkUtils.isNetworkAvailable(activity)) {
				new MagArticleActivity.GetLocalArticleHtmlThread(activity,
						view1, i).start();
			} else {
				new MagArticleActivity.LoadArticleHtmlThread(activity, view1, i)
						.start();
			}
			((ViewPager) view).addView(view1);
			return view1;
		}

		/**
		 * The page object returned by instantiateItem is the view itself.
		 */
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}

	}

	/**
	 * Toggles collection of the current article on the server, then updates the button, the
	 * favorites database, the cached record and the stored files to match.
	 */
	static class GetIsStoreTask extends Thread {

		final MagArticleActivity activity;
		Button button;

		GetIsStoreTask(MagArticleActivity magarticleactivity, Button button1) {
			super();
			activity = magarticleactivity;
			button = button1;
		}

		/**
		 * Each step re-reads viewPager.getCurrentItem(), so each acts on the page that is current
		 * when it runs. "no" means not yet collected; any other value takes the uncollect branch.
		 */
		public void run() {

			// 未收藏该文章
			if ("no".equals(activity.sharemap
					.get(activity.aIds[activity.viewPager.getCurrentItem()])
					.getCollected())) {
				// Only the exact reply "success" counts as collected.
				if ("success".equals(CollectApi
						.collect(activity.aIds[activity.viewPager.getCurrentItem()]))) {
					activity.handler.post(new Runnable() {

						public void run() {
							activity.sharemap.get(
									activity.aIds[activity.viewPager.getCurrentItem()])
									.setCollected("yes");
							button.setBackgroundDrawable(activity
									.getResources()
									.getDrawable(
											R.drawable.article_collected_icon));
							Toast.makeText(
									activity,
									activity.getResources().getString(
											R.string.add_collected_success),
									Toast.LENGTH_SHORT).show();
							// 将收藏信息同时保存到数据库
							FavoriteVO favoritevo = new FavoriteVO(
									Integer.parseInt(activity.aIds[activity.viewPager.getCurrentItem()]),
									activity.categoryid,
									activity.sharemap.get(activity.aIds[activity.viewPager.getCurrentItem()]).getImg(),
									activity.magazineName, URLDecoder
											.decode(activity.sharemap.get(
													activity.aIds[activity.viewPager.getCurrentItem()])
													.getArticleTitle()),
									URLDecoder.decode(activity.sharemap.get(
											activity.aIds[activity.viewPager.getCurrentItem()])
											.getIntro()));
							// The favorite is built from the id parsed as an int, the category,
							// image, channel name, and the decoded title and intro.
							activity.mFavoriteDao.addFavorite(favoritevo);
						}

					});
					// 重新缓存一下文章信息到本地
					MagazineVO magazinevo = activity.sharemap.get(activity.aIds[activity.viewPager.getCurrentItem()]);
					magazinevo.setCollected("yes");
					ArticleCache.saveArticle(activity.aIds[activity.viewPager.getCurrentItem()], magazinevo);
					// 收藏文章时要进行本地转存
					try {
						// Copies the article's temp files into the store directory; a copy failure
						// is only printed and the server-side collect stands.
						FileCopier.copyDir(
								MagFanApplication.getInstance().getArticleTempDir(activity.aIds[activity.viewPager.getCurrentItem()]),
								MagFanApplication.getInstance().getStoreDir(activity.aIds[activity.viewPager.getCurrentItem()]));
					} catch (Exception e) {
						e.printStackTrace();
					}

					new CoverDownloader().downloadCover(magazinevo.getImg(), true);

				} else {
					// 收藏失败
					activity.handler.post(new Runnable() {
						// Failure goes through two queue hops: this posted runnable sends message
						// 2, which the handler shows as a toast.
						public void run() {
							Message message = new Message();
							message.what = 2;
							activity.handler.sendMessage(message);
						}
					});
				}

			} else {

				// 取消收藏
				if ("success".equals(UncollectApi
						.uncollect(activity.aIds[activity.viewPager.getCurrentItem()]))) {
					// UI side of a successful uncollect: icon, toast and database row removal by
					// article id.
					activity.handler.post(new Runnable() {

						public void run() {
							activity.sharemap.get(
									activity.aIds[activity.viewPager.getCurrentItem()])
									.setCollected("no");
							button.setBackgroundDrawable(activity
									.getResources().getDrawable(
											R.drawable.article_collect));
							Toast.makeText(
									activity,
									activity.getResources().getString(
											R.string.delete_collected_success),
									Toast.LENGTH_SHORT).show();
							// 本地进行删除操作
							activity.mFavoriteDao
									.deleteByArticleId(Integer.parseInt(activity.aIds[activity.viewPager
											.getCurrentItem()]));
						}

					});
					// 本地化 缓存信息进行删除操作
					MagazineVO magazinevo = activity.sharemap
							.get(activity.aIds[activity.viewPager.getCurrentItem()]);
					// Content is cleared before caching, so the cached record keeps only the
					// article details, not the HTML.
					magazinevo.setCollected("no");
					magazinevo.setContent(null);
					ArticleCache.saveArticle(activity.aIds[activity.viewPager.getCurrentItem()], magazinevo);
					// 取消收藏删除本地文章信息
					try {
						// The stored copy is deleted; a failure is only printed.
						DeleteUtil.deleteDir(MagFanApplication.getInstance()
								.getStoreDir(activity.aIds[activity.viewPager
										.getCurrentItem()]));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					activity.handler.post(new Runnable() {
						public void run() {
							// Sends message 4 so the handler shows the uncollect failure toast.
							Message message = new Message();
							message.what = 4;
							activity.handler.sendMessage(message);
						}
					});
				}
			}
		}
	}

	 /**
	  * Prepares link, title and picPath for the page currently shown; called by the share buttons
	  * before the share window opens.
	  */
	 final void initShareData() {
		// Reset first so a page with no recorded images never reuses the previous page's picture.
		picPath = null;
		ArrayList imageUrlList = (ArrayList) imageUrls
				.get(viewPager.getCurrentItem() + "");
		if (imageUrlList != null) {
			try {
				// The first recorded image URL is converted by FileNameUtils.toFileName and given
				// ".jpg" inside the article's temp directory; if no such file exists, the raw URL
				// string is appended to the directory instead.
				picPath = MagFanApplication.getInstance()
						.getArticleTempDir(aIds[viewPager.getCurrentItem()])
						+ File.separator
						+ FileNameUtils.toFileName(imageUrlList.get(0)
								.toString()) + ".jpg";
				File file = new File(picPath);
				if (!file.exists()) {
					picPath = MagFanApplication.getInstance()
							.getArticleTempDir(aIds[viewPager.getCurrentItem()])
							+ File.separator
							+ imageUrlList.get(0).toString();
				}
			} catch (StorageException t_exception) {
				t_exception.printStackTrace();
			}
		}
		// Both values come from the sharemap record for the current id; title stays URL-encoded
		// until shareToWx or goNextActivity decodes it.
		link = sharemap.get(aIds[viewPager.getCurrentItem()]).getLink();
		title = sharemap.get(aIds[viewPager.getCurrentItem()]).getArticleTitle();

	}

	static final class JsUseJaveInterface {

		/**
		 * Called from page JavaScript with an image's src; opens the picture viewer over this
		 * page's recorded image list. The index is the src's position in that list, or -1 if it
		 * was never recorded, and nothing happens while the list is empty.
		 */
		@android.webkit.JavascriptInterface
		public final void setImgSrc(String s) {
			ArrayList arraylist = (ArrayList) activity.imageUrls
					.get(pos + "");
			if (arraylist != null && arraylist.size() > 0) {
				int i = arraylist.indexOf(s);
				Intent intent = new Intent(activity, BigPictureActivity.class);
				Bundle bundle = new Bundle();
				bundle.putCharSequenceArrayList("imagePath", arraylist);
				bundle.putInt("index", i);
				bundle.putString("aid", activity.aIds[pos]);
				bundle.putString("type", "zazhi");
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}
		}

		final MagArticleActivity activity;
		private int pos;

		public JsUseJaveInterface(MagArticleActivity magarticleactivity, int i) {
			super();
			activity = magarticleactivity;
			pos = i;
		}
	}

	/**
	 * Returns null for null or empty input; otherwise Gson maps the text to a single MagazineVO,
	 * not a list.
	 */
	public static MagazineVO parseMagazineListFromJson(String s) {
		MagazineVO magazine = null;
		if (s != null && !"".equals(s)) {
			Gson gson = new Gson();
			magazine = gson.fromJson(s, new TypeToken<MagazineVO>() {
			}.getType());
		}
		return magazine;
	}
}
