/*
 * Shows a swipeable run of shop articles, each page rendered in its own WebView, starting at the
 * article whose id came in the launch intent. onCreate starts one of two background threads, which
 * gets the full id list from the network or from a comma-separated file on disk, finds the start
 * index and posts initviewpaper to the main thread, which swaps in the pager layout. For every
 * page the adapter starts a loader thread; that thread fetches or reads the article, stores it in
 * sharemap under its id and posts a filled WebView into the page. MyWebViewClient records each
 * page's resource URLs in imageUrls, which the JavaScript bridge and initShareData read to open
 * pictures or pick a share image. The handler applies collect and uncollect results to sharemap
 * and the favorite table.
 */
package com.dravadex.magfan.vo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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
import com.dravadex.magfan.activity.MagShopListActivity;
import com.dravadex.magfan.activity.ShareActivity;
import com.dravadex.magfan.base.api.ArticleDetailFetcher;
import com.dravadex.magfan.base.api.ShopIdFetcher;
import com.dravadex.magfan.base.components.dialog.LoadingDialog;
import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.base.exception.MagFanException;
import com.dravadex.magfan.base.net.download.ImageDownloader;
import com.dravadex.magfan.database.DatabaseHelper;
import com.dravadex.magfan.database.FavoriteDao;
import com.dravadex.magfan.utils.AccountLoader;
import com.dravadex.magfan.utils.FileNameUtils;
import com.dravadex.magfan.utils.NetworkUtils;
import com.dravadex.magfan.utils.PrefsHelper;
import com.dravadex.magfan.utils.ShareCallback;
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
 * goNextActivity is the ShareCallback method; the share methods call it directly when a token is
 * already stored, and otherwise pass this object to AccountLoader.
 */
public class MagShopArticleActivity extends BaseActivity implements
		ShareCallback {

	/**
	 * Link of the article being shared, set by initShareData from the current page's MagazineVO
	 * and read by shareToWx and goNextActivity.
	 */
	private String link;
	/**
	 * Label toggled between the collect and uncollect strings by handler cases 3 and 1.
	 */
	TextView collect;

	Context context;
	LayoutInflater inflater;
	LinearLayout rlcontainer;
	List<MagazineVO> listtt;
	private PrefsHelper preferences;
	ViewPager viewPager;
	/**
	 * Every article loaded by either html thread is appended here; the list is synchronized
	 * because several loader threads can add to it at the same time.
	 */
	List<MagazineVO> dataList;
	/**
	 * Resource URLs per page, keyed by the page position as a string (page 3 uses "3"), in the
	 * order the WebView loaded them.
	 */
	HashMap<String, ArrayList<CharSequence>> imageUrls;
	ArrayList<CharSequence> list;
	private Boolean ifHasWx;
	/**
	 * Starts as the intent's title extra; initShareData overwrites it with the current article's
	 * title, which is URL-decoded before it is shared.
	 */
	private String title;
	private String indexImg;

	// 微信开放平台分享
	private IWXAPI api;
	private String WXWebURL;
	private String WXWebTitle;
	private String WXWebAlbum;
	List<TextView> subMenuList;
	/**
	 * Loaded articles keyed by article id, written by loader threads and read on the main thread;
	 * a page whose load failed has no entry, and onPrepareOptionsMenu relies on that to hide the
	 * menu.
	 */
	Map<String, MagazineVO> sharemap = Collections.synchronizedMap(new HashMap<String, MagazineVO>());
	/**
	 * Created while the activity is built on the main thread, so it runs posted Runnables and
	 * messages there; loader threads reach the UI only through it.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Case 1 marks the current page's article as collected and stores it as a
				// favorite; the id string goes through Integer.parseInt, so a non-numeric id
				// throws here.
				sharemap.get(aIds[viewPager.getCurrentItem()])
						.setCollected("yes");
				collect.setText(R.string.UNCOLLECT);
				Toast.makeText(MagShopArticleActivity.this, R.string.succeed_1,
						Toast.LENGTH_SHORT).show();
				// 向收藏数据库添加数据
				FavoriteVO favoriteVO = new FavoriteVO(
						Integer.parseInt(aIds[viewPager.getCurrentItem()]), categoryid,
						sharemap.get(aIds[viewPager.getCurrentItem()]).getImg(),
						magazineName,
						URLDecoder.decode(sharemap.get(aIds[viewPager.getCurrentItem()])
								.getArticleTitle()),
						URLDecoder.decode(sharemap.get(aIds[viewPager.getCurrentItem()])
								.getIntro()));
				mFavoriteDao.addFavorite(favoriteVO);
				break;
			case 2:
				Toast.makeText(MagShopArticleActivity.this, R.string.failed_1,
						Toast.LENGTH_SHORT).show();
				break;
			case 3:
				// Case 3 reverses case 1: the flag returns to "no" and the favorite row with this
				// article id is deleted.
				sharemap.get(aIds[viewPager.getCurrentItem()])
						.setCollected("no");
				// Padded with four spaces on each side, the same way as the share label in the
				// menu.
				collect.setText("    " + getResources().getString(R.string.COLLECT) + "    ");
				Toast.makeText(MagShopArticleActivity.this,
						R.string.UNCOLLECT_succeed, Toast.LENGTH_SHORT).show();
				mFavoriteDao
						.deleteByArticleId(Integer.parseInt(aIds[viewPager.getCurrentItem()]));
				break;
			case 4:
				Toast.makeText(MagShopArticleActivity.this,
						R.string.UNCOLLECT_failed, Toast.LENGTH_SHORT).show();
				break;
			case 10:
				Toast.makeText(MagShopArticleActivity.this,
						R.string.net_error_view, Toast.LENGTH_LONG).show();
				break;
			}

		}

	};

	/**
	 * Default used only until onCreate reads the real display width.
	 */
	private int widthPixels = 480;
	/**
	 * Width in density-independent units, sent to the server as a string so the article HTML fits
	 * the screen.
	 */
	float screenWidth = 0;

	int categoryid = 0;
	/**
	 * Pager position opened first; it stays 0 when the intent's id is not in aIds.
	 */
	int index = 0;
	/**
	 * Article ids in pager order; null until a loader thread sets it, and getCount returns 0 while
	 * it is null.
	 */
	String aIds[] = null;
	/**
	 * Bundle.getString can return null when the extra is absent, which is why the searches check
	 * it for null.
	 */
	String taobao_id = "";
	private DatabaseHelper mDbHelper;
	FavoriteDao mFavoriteDao;
	String magazineName = "";

	String picPath = null;
	/**
	 * Three share-target labels, filled from resources in onCreate.
	 */
	String[] mItems = new String[3];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// First layout, shown while ids load; rlcontainer comes from it and later anchors the
		// share window.
		this.setContentView(R.layout.article_content);

		this.context = this;
		this.rlcontainer = (LinearLayout) this.findViewById(R.id.rl_container);
		// 注册api到微信
		api = WXAPIFactory.createWXAPI(MagShopArticleActivity.this, "YOUR_WX_APP_ID", true);
		// Checked once here and again in shareToWx, since the app can be installed or removed
		// while this screen is open.
		ifHasWx = api.isWXAppInstalled();
		api.registerApp("YOUR_WX_APP_ID");

		mItems[0] = this.getResources().getString(R.string.share_to_qzone);
		mItems[1] = this.getResources().getString(R.string.share_to_sina);
		mItems[2] = this.getResources().getString(R.string.share_to_tencent);
		// These system properties are process-wide, so they affect every user of the tblog4j
		// prefix, not only this screen.
		System.setProperty("tblog4j.oauth.consumerKey", "YOUR_CONSUMER_KEY");
		System.setProperty("tblog4j.oauth.consumerSecret",
				"YOUR_CONSUMER_SECRET");

		System.setProperty("tblog4j.debug", "false");

		mDbHelper = new DatabaseHelper(this);
		mFavoriteDao = new FavoriteDao(mDbHelper);
		this.dataList = Collections.synchronizedList(new ArrayList<MagazineVO>());
		this.preferences = new PrefsHelper(MagShopArticleActivity.this);
		// 获取Android设备屏幕分辨率,适配各种分辨率
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.widthPixels = dm.widthPixels;

		float density = dm.density;
		// Example: 720 pixels at density 2.0 gives a screenWidth of 360.0.
		this.screenWidth = widthPixels / density;

		Bundle extras = getIntent().getExtras();

		if (extras != null) {

			taobao_id = extras.getString("articleid");
			title = extras.getString("title");
			indexImg = extras.getString("indexImg");
		}

		// Offline, the ids come from the file saved on disk; online, they come from ShopIdFetcher.
		if (!NetworkUtils.isNetworkAvailable(this)) {

			new GetLocalArticleIDThread().start();
		} else {

			new GetAllArticleIDThread().start();
		}
		// Set after the threads start, yet still ready in time: the threads reach the pages only
		// through initviewpaper, which is posted to the main thread and so runs after onCreate
		// returns.
		this.imageUrls = new HashMap<String, ArrayList<CharSequence>>();
		this.inflater = LayoutInflater.from(this);

	}

	class GetAllArticleIDThread extends Thread {


		@Override
		public void run() {
			try {
				aIds = ShopIdFetcher.fetchShopIds();
				// Linear search for the start page: with aIds {"12","40","7"} and taobao_id "40",
				// index becomes 1.
				if (aIds != null && aIds.length > 0 && taobao_id != null) {
					for (int i = 0; i < aIds.length; i++) {
						if (taobao_id.equals(aIds[i])) {
							index = i;
							break;
						}
					}
				}
				// Posted even when aIds is null; the pager then has zero pages and case 10 shows
				// the network error.
				handler.post(new Runnable() {
					@Override
					public void run() {
						initviewpaper();
					}
				});
				// 取不到商品id（网络错误）时提示
				if (aIds == null) {
					handler.sendEmptyMessage(10);
				}
			} catch (ApiException e) {
				e.printStackTrace();
				// On ApiException no pager is built, so the first layout stays on screen under the
				// error toast.
				handler.sendEmptyMessage(10);
			}

		}
	}

	/**
	 * 从本地加载文章中id
	 * 
	 */
	class GetLocalArticleIDThread extends Thread {
		private String idtext;

		@Override
		public void run() {
			try {
				// The file holds ids separated by commas, such as "12,40,7", which split turns
				// into three pages.
				byte[] ids = FileUtil.readFileBytes(MagFanApplication.getArticleIdsDir(), "shangcheng.log");
				if (ids != null) {
					idtext = new String(ids);
					aIds = idtext.split(",");
					if (aIds != null && aIds.length > 0 && taobao_id != null) {
						for (int i = 0; i < aIds.length; i++) {
							if (taobao_id.equals(aIds[i])) {
								index = i;
								break;
							}
						}
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							initviewpaper();
						}
					});
				} else {
					// With no saved id file, the exception layout replaces the content of the
					// first layout's ll_webview.
					handler.post(new Runnable() {
						@Override
						public void run() {
							LinearLayout ll_webview = (LinearLayout) MagShopArticleActivity.this
									.findViewById(R.id.ll_webview);
							View view = mInflater
									.inflate(R.layout.exception, null);
							view.setLayoutParams(new LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.FILL_PARENT));
							ll_webview.removeAllViews();
							ll_webview.addView(view);

						}
					});
				}
			} catch (MagFanException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Must run on the main thread after the current page has an entry in sharemap;
	 * onPrepareOptionsMenu only builds the share menu when that entry exists.
	 */
	final void initShareData() {
		picPath = null;
		ArrayList<CharSequence> list = imageUrls.get("" + viewPager.getCurrentItem());
		// The if has no braces, so it controls the whole try; picPath stays null when the page has
		// recorded no URLs.
		if (list != null && !list.isEmpty())
		try {
			// Uses the first recorded URL of the page: first the cached file named by
			// FileNameUtils.toFileName plus ".jpg", then the raw URL string used as a file name in
			// the same folder.
			picPath = MagFanApplication.getInstance().getArticleTempDir(aIds[viewPager.getCurrentItem()]) + File.separator + FileNameUtils.toFileName(list.get(0).toString()) + ".jpg";
			if (!new File(picPath).exists()) {
				picPath = MagFanApplication.getInstance().getArticleTempDir(aIds[viewPager.getCurrentItem()]) + File.separator + list.get(0).toString();
			}
		} catch (MagFanException e) {
			e.printStackTrace();
		}
		link = sharemap.get(aIds[viewPager.getCurrentItem()]).getLink();
		title = sharemap.get(aIds[viewPager.getCurrentItem()]).getArticleTitle();

	}

	/**
	 * Exposed to page scripts as "JsUseJave"; each WebView gets its own instance bound to its page
	 * position, and the first constructor argument is ignored.
	 */
	private final class JsUseJaveInterface {

		private int pos;

		public JsUseJaveInterface(MagShopArticleActivity mComWebViewActivity,
				int pos) {
			this.pos = pos;
		}

		@android.webkit.JavascriptInterface
		public final void setImgSrc(String img) {
			ArrayList<CharSequence> list = imageUrls.get("" + pos);
			if (list != null && list.size() > 0) {
				// indexOf gives -1 when the clicked image was never recorded, and that value is
				// passed on unchanged.
				int index = list.indexOf(img);
				Intent intent = new Intent(MagShopArticleActivity.this,
						BigPictureActivity.class);
				Bundle bundle = new Bundle();
				bundle.putCharSequenceArrayList("imagePath", list);
				bundle.putInt("index", index);
				bundle.putString("aid", aIds[pos]);
				bundle.putString("type", "shangcheng");
				intent.putExtras(bundle);
				startActivity(intent);

			}

		}
	}

	/**
	 * Offline loader: the WebView is built in the constructor, which runs on the main thread
	 * inside instantiateItem, because Android requires WebViews to be created on the UI thread.
	 */
	class GetLocalArticleHtmlThread extends Thread {

		String htmlLinkText;
		String datatext;
		View view;

		String id;
		int arg1;
		WebView webView;

		public GetLocalArticleHtmlThread(MagShopArticleActivity context,
				View view, int arg1) {
			this.view = view;
			this.arg1 = arg1;
			id = aIds[arg1];
			webView = new WebView(context);
			LayoutParams mWebViewLp = new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

			webView.setLayoutParams(mWebViewLp);
			WebSettings settings = webView.getSettings();

			settings.setSupportZoom(false);
			settings.setAllowFileAccess(true);

			webView.addJavascriptInterface(
					new JsUseJaveInterface(context, arg1), "JsUseJave");
			settings.setJavaScriptEnabled(true);
			MyWebViewClient mWebViewClient = new MyWebViewClient(context, arg1,
					id);

			webView.setWebViewClient(mWebViewClient);

			webView.freeMemory();
		}

		public void run() {
			try {
				// Both the saved html and the saved .log JSON must exist; if either is missing,
				// the page shows the exception layout.
				byte[] htmlText = FileUtil.readFileBytes(MagFanApplication
						.getArticleTempDir(String.valueOf(id)), id + ".html");
				byte[] data = FileUtil.readFileBytes(MagFanApplication
						.getArticleTempDir(String.valueOf(id)), id + ".log");
				if (htmlText != null && data != null) {
					htmlLinkText = new String(htmlText);
					datatext = new String(data);
					MagazineVO str = parseMagazineListFromJson(datatext);
					str.setContent(htmlLinkText);
					dataList.add(str);
					sharemap.put(id, str);
					handler.post(new Runnable() {
						@Override
						public void run() {
							try {
								// The base URL ends with a separator so that relative references
								// in the HTML resolve inside the article folder.
								webView.loadDataWithBaseURL("file://"
										+ MagFanApplication
												.getArticleTempDir(String
														.valueOf(id))
										+ File.separator, htmlLinkText,
										"text/html", "utf-8", null);
							} catch (MagFanException e) {
								e.printStackTrace();
							}

							LinearLayout ll_webview = (LinearLayout) view
									.findViewById(R.id.ll_webview);
							ll_webview.removeAllViews();
							ll_webview.addView(webView);
							view.invalidate();
						}
					});
				} else {
					handler.post(new Runnable() {
						@Override
						public void run() {
							LinearLayout ll_webview = (LinearLayout) view
									.findViewById(R.id.ll_webview);
							View view = mInflater
									.inflate(R.layout.exception, null);
							view.setLayoutParams(new LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.FILL_PARENT));
							ll_webview.removeAllViews();
							ll_webview.addView(view);
							// The outer view field is named in full because the local view
							// declared just above hides it.
							GetLocalArticleHtmlThread.this.view.invalidate();
						}
					});
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	/**
	 * One client per page, so onLoadResource can file URLs under that page's position and article
	 * id.
	 */
	class MyWebViewClient extends WebViewClient {
		int pos = 0;
		String aid;

		public MyWebViewClient(MagShopArticleActivity articleContentActivity,
				int pos, String aid) {
			this.pos = pos;
			this.aid = aid;
		}

		private void SavePicToLocal(String img2, String aid) {
			ImageDownloader loader = new ImageDownloader(
					MagShopArticleActivity.this);
			// Every loaded resource, including the skipped goBuy.png, is handed to ImageDownloader
			// under this article id.
			loader.save(img2, aid, true);

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Intent i = new Intent(MagShopArticleActivity.this,
					GoodsDetailActivity.class);
			i.putExtra("url", url);
			startActivity(i);
			return true;
		}

		@Override
		public void onLoadResource(WebView view, String url) {

			super.onLoadResource(view, url);
			// Creates the page's list on its first resource, then adds each URL in load order; the
			// first one becomes the share image in initShareData.
			list = imageUrls.get("" + pos);
			if (list == null) {
				list = new ArrayList<CharSequence>();
				imageUrls.put("" + pos, list);
			}
			if (!url.contains("goBuy.png")) {
				list.add(url);
			}

			SavePicToLocal(url, aid);
		}

	}

	/**
	 * Online loader: same WebView setup without file access, and the HTML from
	 * ArticleDetailFetcher is loaded with a null base URL.
	 */
	class LoadArticleHtmlThread extends Thread {

		String htmlLinkText;
		String datatext;
		View view;

		String id;
		int arg1;
		WebView webView;

		private LoadArticleHtmlThread(MagShopArticleActivity context,
				View view, int arg1) {
			this.view = view;
			this.arg1 = arg1;
			id = aIds[arg1];
			webView = new WebView(context);
			LayoutParams mWebViewLp = new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

			webView.setLayoutParams(mWebViewLp);
			WebSettings settings = webView.getSettings();

			settings.setSupportZoom(false);

			webView.addJavascriptInterface(
					new JsUseJaveInterface(context, arg1), "JsUseJave");
			settings.setJavaScriptEnabled(true);
			MyWebViewClient mWebViewClient = new MyWebViewClient(context, arg1,
					id);

			webView.setWebViewClient(mWebViewClient);

			webView.freeMemory();
		}

		public void run() {
			try {
				// screenWidth goes as a string, so 360.0 is sent as "360.0".
				MagazineVO str = ArticleDetailFetcher.fetchArticleDetail(
						String.valueOf(id), screenWidth + "");
				if (str != null) {
					dataList.add(str);
					htmlLinkText = str.getContent();
					sharemap.put(id, str);

					handler.post(new Runnable() {
						@Override
						public void run() {

							webView.loadDataWithBaseURL(null, htmlLinkText,
									"text/html", "utf-8", null);
							LinearLayout ll_webview = (LinearLayout) view
									.findViewById(R.id.ll_webview);
							ll_webview.removeAllViews();
							ll_webview.addView(webView);
							view.invalidate();
						}
					});
				} else {
					handler.post(new Runnable() {
						@Override
						public void run() {
							LinearLayout ll_webview = (LinearLayout) view
									.findViewById(R.id.ll_webview);
							View view = mInflater
									.inflate(R.layout.exception, null);
							view.setLayoutParams(new LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.FILL_PARENT));
							ll_webview.removeAllViews();
							ll_webview.addView(view);
							LoadArticleHtmlThread.this.view.invalidate();
						}
					});

				}
			} catch (ApiException e) {
				// An API failure gets the same exception layout as a null result, while other
				// exceptions are only printed and leave the page blank.
				handler.post(new Runnable() {
					@Override
					public void run() {

						LinearLayout ll_webview = (LinearLayout) view
								.findViewById(R.id.ll_webview);
						View view = mInflater
								.inflate(R.layout.exception, null);
						view.setLayoutParams(new LayoutParams(
								LayoutParams.FILL_PARENT,
								LayoutParams.FILL_PARENT));
						ll_webview.removeAllViews();
						ll_webview.addView(view);
						LoadArticleHtmlThread.this.view.invalidate();

					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	class GuidePageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Zero pages while aIds is null, as after a failed id fetch.
			if (aIds != null) {
				return aIds.length;
			} else {
				return 0;
			}
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(View container, int pos) {
			// Each page inflates its own article_content and chooses its loader by the network
			// state at the moment the page is created.
			View view = inflater.inflate(R.layout.article_content, null);

			if (!NetworkUtils.isNetworkAvailable(MagShopArticleActivity.this)) {

				new GetLocalArticleHtmlThread(MagShopArticleActivity.this,
						view, pos).start();

			} else {
				new LoadArticleHtmlThread(MagShopArticleActivity.this, view,
						pos).start();
			}

			((ViewPager) container).addView(view);

			return view;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {

			((ViewPager) container).removeView((View) object);

		}

		@Override
		public int getItemPosition(Object object) {
			// Keeps the default result, so pages are never recreated when the adapter changes.
			return super.getItemPosition(object);
		}

	};

	/**
	 * Must run on the main thread; it replaces the whole layout and jumps to the start index.
	 */
	final void initviewpaper() {
		this.setContentView(R.layout.guide_view);
		viewPager = (ViewPager) this.findViewById(R.id.guidePages);
		viewPager.setAdapter(new GuidePageAdapter());
		viewPager.setCurrentItem(index);
	}

	/*
	 * 获取JSON数据
	 */
	public static MagazineVO parseMagazineListFromJson(String datatext) {
		// Null or empty input yields null instead of a Gson parse.
		if (datatext == null || "".equals(datatext))
			return null;
		Gson gson = new Gson();
		MagazineVO result = gson.fromJson(datatext,
				new TypeToken<MagazineVO>() {
				}.getType());
		return result;

	}

	/**
	 * Back always opens the list screen with the "shangcheng" extra and finishes this activity
	 * rather than returning to the previous screen.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 跳转至文章目录界面
			Intent intent = new Intent(MagShopArticleActivity.this,
					MagShopListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("shangcheng", "shangcheng");
			intent.putExtras(bundle);
			startActivity(intent);
			this.finish();
			return false;
		} else
			return super.onKeyDown(keyCode, event);

	}

	/**
	 * 微信分享到朋友圈
	 */
	@Override
	protected void shareToWx() {
		LoadingDialog dialog = new LoadingDialog(context, getResources()
				.getString(R.string.share));
		// The loading dialog is shown and closed within this one call, around the checks and the
		// send.
		ifHasWx = api.isWXAppInstalled();
		dialog.show();

		if (!ifHasWx) {
			Toast.makeText(
					context,
					getResources().getString(R.string.has_not_wxapp),
					Toast.LENGTH_SHORT).show();
		} else if (!new WXApiSupport().isTimelineSupported(api)) {
			Toast.makeText(
					context,
					getResources().getString(R.string.not_support_wxtimeline),
					Toast.LENGTH_SHORT).show();
		} else {
			// A missing image file is turned into null so the sender gets no picture rather than a
			// bad path.
			if (picPath == null || !(new File(picPath)).exists()) {
				picPath = null;
			}
			WXWebURL = link;
			// Title and description are built the same way, from the decoded article title between
			// two resource strings.
			WXWebTitle = getResources().getString(R.string.from)
					+ URLDecoder.decode(title)
					+ getResources().getString(R.string.from_album);
			WXWebAlbum = getResources().getString(R.string.from)
					+ URLDecoder.decode(title)
					+ getResources().getString(R.string.from_album);
			WXWebpageSender sender = new WXWebpageSender();
			sender.send(context, true, WXWebURL, WXWebTitle, WXWebAlbum,
					picPath);
		}
		dialog.close();
	}

	/**
	 * QQ空间分享
	 */
	@Override
	protected void shareToQzone() {

		// Each share method follows one pattern: an empty stored token starts AccountLoader with
		// the platform's weibo type (4 here), and a stored token goes straight to goNextActivity.
		if ("".equals(preferences.getString("qzone_access_token", ""))) {
			new AccountLoader(4, context, this)
					.load();

		} else {

			goNextActivity(4);
		}

	}

	/**
	 * 腾讯微博分享
	 */
	@Override
	protected void shareToTencent() {

		// Weibo type 2, checked against the "access_token" preference.
		if ("".equals(preferences.getString("access_token", ""))) {
			new AccountLoader(2, context, this)
					.load();
		} else {

			goNextActivity(2);

		}
	}

	/**
	 * 网易微博分享
	 */
	@Override
	protected void shareToNeteasy() {
		// Weibo type 0, checked against the "wangyi_accesstoken" preference.
		if ("".equals(preferences.getString("wangyi_accesstoken", ""))) {
			new AccountLoader(0, context, this)
					.load();

		} else {

			goNextActivity(0);
		}

	}

	/***
	 * 新浪微博分享
	 */
	@Override
	protected void shareToSina() {
		// Weibo type 1, checked against the "token" preference.
		if ("".equals(preferences
				.getString("token", ""))) {
			new AccountLoader(1, context, this)
					.load();

		} else {

			goNextActivity(1);
		}

	}

	@Override
	public void goNextActivity(int weiboType) {

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Hands ShareActivity the values initShareData set for the current page, plus the intent's
		// indexImg.
		bundle.putInt("weiboType", weiboType);
		bundle.putString("title", URLDecoder.decode(title));
		bundle.putString("link", link);
		bundle.putString("picPath", picPath);
		bundle.putString("indexImg", indexImg);
		intent.putExtras(bundle);
		intent.setClass(context, ShareActivity.class);
		context.startActivity(intent);
	}

	public void setArticleContentActivityMenu() {
		// Rebuilt from scratch every time the menu is prepared, so it always holds exactly one
		// share entry.
		subMenuList = new ArrayList<TextView>();
		subMenuList.clear();
		// 分享
		TextView share = new TextView(this);
		share.setTextColor(Color.rgb(255, 255, 255));
		share.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 1));
		share.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.share, 0, 0);
		share.setGravity(Gravity.CENTER);
		share.setText("    "
				+ getResources().getString(R.string.share)
				+ "    ");
		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				pw.dismiss();
				if (!NetworkUtils
						.isNetworkAvailable(MagShopArticleActivity.this)) {
					// initShareData runs just before the window opens, so link, title and picPath
					// match the page on screen.
					showNetErrorDialog();
				} else {
					initShareData();
					showShareWindow(context, rlcontainer);
				}
			}
		});
		subMenuList.add(share);

	}

	/**
	 * Returning false suppresses the menu for pages whose article never loaded, since there is
	 * nothing to share.
	 */
	public boolean onPrepareOptionsMenu(Menu menu) {
		// 文章未加载成功的页没有可分享的内容，不显示菜单
		if (aIds != null && viewPager != null && aIds[viewPager.getCurrentItem()] != null
				&& sharemap.get(aIds[viewPager.getCurrentItem()]) != null) {
			setArticleContentActivityMenu();
			setSubMenuList(subMenuList);
			return super.onPrepareOptionsMenu(menu);
		} else {
			return false;
		}

	}

	/**
	 * 友盟统计
	 */

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		// The preferences helper is rebuilt on each resume, with the application context.
		this.preferences = new PrefsHelper(getApplicationContext());
		MobclickAgent.onResume(this);
	}

}
