/*
 * Lays items out in two vertical columns inside a scroll view, always adding to the column whose
 * summed picture height is smaller, and loads each picture through NetClient. The constructor
 * inflates the page, builds the columns, hooks the scroll listener and adds the first batch. Later
 * batches go through addItems and keep adding to the same running heights. Image callbacks arrive
 * off the main thread and are posted back through the main-looper handler before touching views.
 */
package com.dravadex.magfan.base.components.pubuliu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravadex.magfan.R;
import com.dravadex.magfan.base.net.callback.ImageLoadCallback;
import com.dravadex.magfan.base.net.client.NetClient;
import com.dravadex.magfan.vo.PuBuVO;

import java.util.ArrayList;

/**
 * Waterfall list: items in two columns, each added to the shorter one, with an optional header above
 * and the footer below. Reaching the end of the scroll asks the load listener for more.
 */
public class WaterfallLayout {
	private static final int COLUMNS = 2;

	public View rootView;
	private final Context context;
	private final LayoutInflater inflater;
	private final LinearLayout[] columns = new LinearLayout[COLUMNS];
	/**
	 * Sum of the picture heights placed in each column, in pixels; title text heights are not
	 * counted.
	 */
	private final int[] heights = new int[COLUMNS];
	private final int columnWidth;
	private final WaterfallItemListener itemListener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Running request number handed to NetClient.download, raised once for each picture not
	 * already in memory.
	 */
	private int count;

	public WaterfallLayout(Context context, ArrayList<PuBuVO> items, View header, View footer, int magId,
			WaterfallItemListener itemListener, final WaterfallLoadListener loadListener) {
		this.context = context;
		this.itemListener = itemListener;
		inflater = LayoutInflater.from(context);
		rootView = inflater.inflate(R.layout.waterfall_page, null);
		if (header != null)
			((LinearLayout) rootView.findViewById(R.id.headview)).addView(header);
		((LinearLayout) rootView.findViewById(R.id.footview)).addView(footer);
		LinearLayout container = (LinearLayout) rootView.findViewById(R.id.waterfall_container);
		for (int i = 0; i < COLUMNS; i++) {
			columns[i] = new LinearLayout(context);
			columns[i].setOrientation(LinearLayout.VERTICAL);
			container.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		// Half the screen width, used as each column's width when scaling pictures.
		columnWidth = context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
		final ScrollView scroll = (ScrollView) rootView.findViewById(R.id.waterfall_scroll);
		scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			@Override
			public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
				// True once the visible bottom reaches the content's bottom; it stays true for
				// every scroll event there, so onLoadMore can be called several times in a row.
				if (y + scroll.getHeight() >= scroll.getChildAt(0).getHeight())
					loadListener.onLoadMore();
			}
		});
		addItems(items);
	}

	public void addItems(ArrayList<PuBuVO> items) {
		for (final PuBuVO vo : items) {
			// Picks the shorter column, with ties going to the lower index: heights {300, 200}
			// choose column 1, and the first item always goes to column 0.
			int col = 0;
			for (int i = 1; i < COLUMNS; i++)
				if (heights[i] < heights[col])
					col = i;
			View item = inflater.inflate(R.layout.waterfall_item, columns[col], false);
			ImageView pic = (ImageView) item.findViewById(R.id.news_pic);
			// Keeps the picture's aspect ratio at column width: 400x300 in a 540 px column gives
			// 540*300/400 = 405 px. A width of 0 gives a square.
			int height = vo.getImgW() > 0 ? columnWidth * vo.getImgH() / vo.getImgW() : columnWidth;
			pic.getLayoutParams().height = height;
			((TextView) item.findViewById(R.id.news_title)).setText(vo.getTitle());
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemListener.onItemClick(vo);
				}
			});
			columns[col].addView(item);
			heights[col] += height;
			loadImage(pic, vo.getImg());
		}
	}

	private void loadImage(final ImageView pic, String url) {
		final NetClient client = NetClient.getInstance();
		// A missing url loads nothing and leaves the item's picture empty.
		if (url == null || "".equals(url))
			return;
		if (client.hasBitmap(url)) {
			pic.setImageBitmap(client.getBitmap(url));
			return;
		}
		client.download(context, count++, url, new ImageLoadCallback() {
			@Override
			public void onImageLoaded(int index, final String loaded) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Checked again because the bitmap may have left the memory cache before
						// this runnable runs.
						if (client.hasBitmap(loaded))
							pic.setImageBitmap(client.getBitmap(loaded));
					}
				});
			}
		});
	}
}
