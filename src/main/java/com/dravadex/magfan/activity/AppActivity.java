/*
 * Shows a paged list of apps inside the app_content area of its layout. onCreate wires up the
 * views and then starts AppListLoadThread, handing it the activity. Loaded data reaches the screen
 * through showAppList, which swaps in a fresh ListView with a loading footer and an
 * AppScrollListener, or through showEmptyView. Unlike the other screens here, it extends Activity
 * directly, so it has none of BaseActivity's popup menu, share window or dialog helpers.
 */
package com.dravadex.magfan.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravadex.magfan.R;
import com.dravadex.magfan.base.net.client.NetClient;
import com.dravadex.magfan.vo.AppVO;

import java.util.ArrayList;

public class AppActivity extends Activity {

	Context context;
	// 消息处理
	Handler handler = new Handler();
	int currentPage = 0;
	boolean loading = false;
	boolean finished = false;
	ListView listView;

	ArrayList<AppVO> apps;
	LayoutInflater inflater;
	AppListAdapter adapter;

	int totalPages;
	NetClient netManager;

	// title中的返回按钮
	private Button backButton;
	// content部分
	private LinearLayout contentLayout;

	/**
	 * 判断字符串是否为空
	 */
	protected static boolean isEmpty(String str) {
		// null, the empty string and the literal text "null" all count as empty, so
		// isEmpty("null") returns true.
		return str == null || "".equals(str) || "null".equals(str);
	}

	// 显示暂无应用
	public final void showEmptyView() {
		View view = inflater.inflate(R.layout.app_empty, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		TextView textView = (TextView) view.findViewById(R.id.app_empty);
		// The empty view shows the no_net string, so an empty result reads as a network message.
		textView.setText(R.string.no_net);
		contentLayout.removeAllViews();
		contentLayout.addView(view);

	}

	public final void showAppList(ArrayList<AppVO> appList) {
		View view = inflater.inflate(R.layout.applist, null);
		listView = (ListView) view.findViewById(R.id.applist_content);
		final LinearLayout loadingLayout = (LinearLayout) inflater.inflate(
				R.layout.list_loading, null);
		// The footer is added before setAdapter, because older ListView versions refuse
		// addFooterView once an adapter is set.
		listView.addFooterView(loadingLayout);

		listView.setAdapter(adapter);
		listView.setOnScrollListener(new AppScrollListener(this, appList,
				loadingLayout));

		contentLayout.removeAllViews();
		contentLayout.addView(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app);
		context = this;
		netManager = NetClient.getInstance();
		inflater = LayoutInflater.from(context);
		backButton = (Button) findViewById(R.id.btn_back);
		contentLayout = (LinearLayout) findViewById(R.id.app_content);

		backButton.setOnClickListener(new AppBackClickListener(this));

		// Started last, after inflater and contentLayout are assigned, because both display
		// methods read them.
		new AppListLoadThread(this).start();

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
