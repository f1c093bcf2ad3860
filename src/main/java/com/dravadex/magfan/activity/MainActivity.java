/*
 * Home screen with an ad slide carousel, six navigation buttons and background startup work.
 * onCreate loads cached ads for locations 1 to 5, wires the buttons, and registers a receiver for
 * the book download broadcast, which onDestroy unregisters. It then starts the next-download,
 * ad-load and startup-info threads and may schedule a repeating alarm. A Timer advances the
 * carousel: startSlide and stopSlide manage it, onPause stops it, and onResume restarts it once
 * initSlidePager has run. The update flow goes through showUpdateDialog, checkUpdate
 * (ApkDownloadThread) and installApk, and mainHandler receives what-codes from sendHandlerMessage.
 */
package com.dravadex.magfan.activity;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;
import com.dravadex.magfan.R;
import com.dravadex.magfan.base.net.client.NetClient;
import com.dravadex.magfan.database.DatabaseHelper;
import com.dravadex.magfan.database.DownCoverDao;
import com.dravadex.magfan.receiver.NormalAlarmReceiver;
import com.dravadex.magfan.utils.PrefsHelper;
import com.dravadex.magfan.vo.ADSlideVO;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;

public class MainActivity extends BaseActivity {
	
	WebView webView;

	private Button navButton1;
	private Button navButton2;
	private Button navButton3;
	private Button navButton4;
	private Button navButton5;
	private Button navButton6;
	
	ViewPager viewPager;
	AdSlideAdapter pagerAdapter;
	/**
	 * Despite its name, this holds the pager's starting position, 1000, set in initSlidePager.
	 */
	int scrollDuration;
	int slideIndex = 0;

	public ArrayList<ADSlideVO> slides = null;
	public ArrayList<ADSlideVO> pendingSlides = null;
	int[] iconIds = new int[] { R.drawable.bg6, R.drawable.bg2,
			R.drawable.bg3, R.drawable.bg4, R.drawable.bg5 };

	Context context;
	boolean autoPlay = true;
	ADSlideVO currentSlide;
	String tempPath = "";
	String downloadDir = "";
	private PrefsHelper prefs;
	private DatabaseHelper dbHelper;
	DownCoverDao adRepo;
	ADSlideVO adSlide1;
	ADSlideVO adSlide2;
	ADSlideVO adSlide3;
	ADSlideVO adSlide4;
	ADSlideVO adSlide5;
	NetClient netClient;
	
	private Timer slideTimer;
	
	/**
	 * Both the first delay and the period of the slide timer, in milliseconds.
	 */
	private final int slideInterval = 5000;
	
	Handler slideHandler = new Handler();
	Handler mainHandler = new MainHandler(this);
	ArrayList<Integer> indicatorIds;
	/**
	 * Stays true until initSlidePager runs; onResume restarts the timer only once it is false.
	 */
	boolean initialized = true;

	protected static boolean isNullOrEmpty(String value) {
		// The literal text "null" also counts as empty: "null" and "" give true, while " " gives
		// false.
		return value == null || "".equals(value) || "null".equals(value);
	}

	void sendHandlerMessage(int what) {
		// Only what is set; the message carries no arguments or object.
		Message message = new Message();
		message.what = what;
		mainHandler.sendMessage(message);
	}

	// Opens the package installer for the downloaded APK
	void installApk(String path) {
		File file = new File(path);
		Intent intent = new Intent();
		// NEW_TASK is added so the installer activity opens in its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		startActivity(intent);
	}

	void initSlidePager() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// The page change listener is set before the adapter and the start position.
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		pagerAdapter = new AdSlideAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		scrollDuration = 1000;
		// Starts at position 1000 rather than 0, so the carousel has pages on both sides of where
		// it starts.
		viewPager.setCurrentItem(scrollDuration);
		startSlide();
		// Cleared only after the first start, so from now on each onResume restarts the timer that
		// onPause stopped.
		initialized = false;
	}

	/**
	 * 开始定时器，开始轮播
	 */
	public final void startSlide() {
		// A Timer is created only when none is kept; stopSlide clears it so this branch runs
		// again.
		if (slideTimer == null) {
			slideTimer = new Timer();
		}
		// The task first runs 5000 ms after scheduling and then every 5000 ms, on the Timer's own
		// background thread, not the UI thread.
		slideTimer.schedule(new SlideTimerTask(this), slideInterval,
				slideInterval);
	}

	
	/**
	 * 关闭定时器，停止轮播
	 */
	public final void stopSlide() {
		if (slideTimer != null) {
			// A cancelled Timer can no longer schedule tasks, which is why the field is set to
			// null so startSlide builds a fresh one.
			slideTimer.cancel();
		}
		slideTimer = null;
	}
	
	public final void showUpdateDialog() {
		// The positive button goes to DownloadConfirmListener and the negative button to
		// CancelClickListener.
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.prompt)
				.setView(webView)
				.setMessage(R.string.shifougengxin)
				.setPositiveButton(R.string.ok, new DownloadConfirmListener(this))
				.setNegativeButton(R.string.quxiaogengxin, new CancelClickListener(this))
				.show();
	}
	
	public final void checkUpdate(){
		ApkDownloadThread apkDownloadThread = new ApkDownloadThread(this);
		apkDownloadThread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		dbHelper = new DatabaseHelper(this);
		adRepo = new DownCoverDao(dbHelper);
		prefs = new PrefsHelper(getApplicationContext());
		netClient = new NetClient();
		
		// The latest stored ad for each location 1 to 5 is read before the layout is set.
		adSlide1 = adRepo.findLatestByLocation(1);
		adSlide2 = adRepo.findLatestByLocation(2);
		adSlide3 = adRepo.findLatestByLocation(3);
		adSlide4 = adRepo.findLatestByLocation(4);
		adSlide5 = adRepo.findLatestByLocation(5);
		
		setContentView(R.layout.mainpage);

		navButton1 = (Button) findViewById(R.id.button_mina);
		navButton2 = (Button) findViewById(R.id.button_kana);
		navButton3 = (Button) findViewById(R.id.button_jinri);
		navButton4 = (Button) findViewById(R.id.button_fengshang);
		navButton5 = (Button) findViewById(R.id.button_shangcheng);
		navButton6 = (Button) findViewById(R.id.shoucang);

		navButton1.setOnClickListener(new MagId1ClickListener(this));
		navButton2.setOnClickListener(new MagId5ClickListener(this));
		navButton3.setOnClickListener(new MagId4ClickListener(this));
		navButton4.setOnClickListener(new MagId27ClickListener(this));
		navButton5.setOnClickListener(new ShopClickListener(this));
		navButton6.setOnClickListener(new CollectClickListener(this));
		
		// receiver is a field initializer, so it already exists here even though it is declared
		// further down.
		context.registerReceiver(receiver, new IntentFilter(
				"book_download_state_broadcast_intent_filter"));
		NextDownloadThread nextDownloadThread = new NextDownloadThread(this, 0);
		nextDownloadThread.start();
		
		AdSlideLoadThread adSlideLoadThread = new AdSlideLoadThread(this);
		adSlideLoadThread.start();
		
		String bt = Environment.getExternalStorageDirectory().getPath();
		// For example, an external storage path of /storage/emulated/0 gives
		// /storage/emulated/0/download_cache.
		downloadDir = bt + "/download_cache";
		
		StartupInfoThread startupInfoThread = new StartupInfoThread(this);
		startupInfoThread.start();
		
		Calendar calendar = Calendar.getInstance();
		lastHour = calendar.get(Calendar.HOUR_OF_DAY);
		// The alarm is set only when the stored "mHour" differs from the current hour; with both
		// at 14, nothing is scheduled.
		if(prefs.getInt("mHour") != lastHour){
			Intent alarmIntent = new Intent(this, NormalAlarmReceiver.class);
			// The same intent with request code 0 yields a matching PendingIntent, so setting the
			// alarm again replaces the earlier one.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);
			
			// 2340000 ms is 39 minutes between inexact wake-ups; the first one is due right away
			// at now.
			final long interval = 2340000L;
			long now = SystemClock.elapsedRealtime();
			
			AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, now, interval, pendingIntent);
		}
		
	}

	private int lastHour = 0;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate.
		context.unregisterReceiver(receiver);
	}
	
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back opens the quit dialog instead of finishing, and super is skipped.
			showMenuQuitDialog();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		// viewPager stays null until initSlidePager runs, so there is no timer to stop before
		// then.
		if (viewPager != null) {
			stopSlide();
		}
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	public int pageStep;
	public int pageOffset;

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	public BroadcastReceiver receiver = new NextZipReceiver(this);

	@Override
	protected void onResume() {
		super.onResume();
		if (pagerAdapter != null) {
			// Refreshes the carousel pages in case the slide lists changed while the screen was
			// away.
			pagerAdapter.notifyDataSetChanged();
		}
		if (!initialized) {
			if (viewPager != null) {
				startSlide();
			}
		}
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		// Pending requests on netClient are cancelled whenever the screen is no longer visible.
		netClient.cancelAll();
		super.onStop();
	}
	
}
