/*
 * Full-screen picture viewer for the image paths passed in the intent extras. It shows them in a
 * ViewPager, with a Gallery strip and indicator dots. onCreate reads the start index and paths,
 * sizes the bitmaps array to the path count and attaches adapters and listeners, each of which is
 * given the activity. It then moves both the pager and the gallery to the start index and starts a
 * one-shot timer. The static helpers work on an activity passed in, changing its timer and
 * autoScroll fields.
 */
package com.dravadex.magfan.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dravadex.magfan.R;
import com.dravadex.magfan.base.net.ImageLoader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.WeakHashMap;

public class BigPictureActivity extends BaseActivity {
	// 图片缓存
	WeakHashMap<String, WeakReference<Bitmap>> bitmapCache = new WeakHashMap<String, WeakReference<Bitmap>>();
	ImageLoader imageLoader;
	// 初始显示的图片位置
	private int index = 0;
	// 左右滑动 gallery翻页
	ViewPager viewPager;
	Gallery gallery;
	// 传递过来的参数：1文章id，2图片type
	String articleId;
	String pictureType;
	// 当前图片位置
	int position;
	// 保存图片按钮
	private ImageButton closeButton;
	// 封面日期
	private int coverDate;
	// 滑动对象
	private PicturePagerAdapter pageChangeListener;
	// 获取多个图片地址
	ArrayList<CharSequence> imagePaths;
	Bitmap[] bitmaps;
	File imageFile;
	long startTime = 0;
	Handler handler = new PictureHandler(this);

	Timer timer;
	boolean autoScroll;
	// 圆点
	LinearLayout indicators;

	/**
	 * One-shot task run after 1500 ms. Each call cancels the previous Timer and makes a new one.
	 */
	final void startAutoScroll() {
		cancelTimer(this);
		timer = new Timer();
		timer.schedule(new HideControlsTask(this), 1500);
	}

	static void cancelTimer(BigPictureActivity activity) {
		// timer is null before the first startAutoScroll, so that first call has nothing to
		// cancel.
		if (activity.timer != null) {
			activity.timer.cancel();
		}
	}

	static boolean stopAutoScroll(BigPictureActivity activity) {
		// Only clears autoScroll; the value returned is always false.
		activity.autoScroll = false;
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before any listener is attached, so every handler starts with auto scroll enabled.
		autoScroll = true;
		setContentView(R.layout.big_picture);
		imageLoader = ImageLoader.getInstance();

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			index = bundle.getInt("index");
			imagePaths = bundle.getCharSequenceArrayList("imagePath");
			articleId = bundle.getString("aid");
			pictureType = bundle.getString("type");
			// coverDate is read only when type equals this value; otherwise it stays 0.
			if (pictureType != null && "fengmian".equals(pictureType)) {
				coverDate = bundle.getInt("date");
			}
		}
		// One bitmap slot per image path.
		bitmaps = new Bitmap[imagePaths.size()];
		viewPager = (ViewPager) findViewById(R.id.bigPictureViewPager);
		gallery = (Gallery) findViewById(R.id.gallerys);

		indicators = (LinearLayout) findViewById(R.id.indicatorss);

		this.closeButton = (ImageButton) findViewById(R.id.buttonSave);

		pageChangeListener = new PicturePagerAdapter(this);
		viewPager.setAdapter(pageChangeListener);
		viewPager.setOnPageChangeListener(new BigPicturePageListener(this) );
		gallery.setAdapter(new GalleryAdapter(this,this));
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		gallery.setOnTouchListener(new PictureTouchListener(this));
		closeButton.setOnClickListener(new SavePictureClickListener(this));
		// Both selections are set after the adapters are attached; index is 0 when the extra is
		// absent, because getInt defaults to 0.
		viewPager.setCurrentItem(index);
		gallery.setSelection(index);
		startAutoScroll();
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);

	}

}
