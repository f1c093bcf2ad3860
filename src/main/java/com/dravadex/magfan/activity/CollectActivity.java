/*
 * Lists the magazines saved as favourites, read through FavoriteDao over a DatabaseHelper.
 * onCreate sets up the views and starts LoadMagazinesThread. Every resume after the first clears
 * the loaded lists, resets page to 0 and starts that thread again, so the list is rebuilt. The
 * static helpers take the activity and do one of three things: install a fresh ListView with a
 * loading footer and CollectScrollListener, show an empty message, or ask for confirmation on one
 * row.
 */
package com.dravadex.magfan.activity;

import android.app.AlertDialog;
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
import com.dravadex.magfan.database.DatabaseHelper;
import com.dravadex.magfan.database.FavoriteDao;
import com.dravadex.magfan.vo.MagazineVO;

import java.util.List;

public class CollectActivity extends BaseActivity {

		/**
		 * 收藏页面
		 * **/
		Context context;

		List<MagazineVO> magazines;
		int currentPage;
		// 显示页板
		LinearLayout contentLayout;
		// ListView显示杂志数字视觉
		ListView listView;
		// titile中返回按钮
		private Button backButton;
		// 收藏数据库
		FavoriteDao magazineDao;
		// 收藏缓存
		List<MagazineVO> magazineCache;

		MagazineAdapter adapter;
		int page = 0;
		// 主动更新界面
		Handler handler = new Handler();
		NetClient netManager;
		private DatabaseHelper dbHelper;
		LayoutInflater inflater;
		// 是否加载中
		boolean loading = false;
		// 是否没有数据
		boolean noMore = false;

		protected static boolean isEmpty(String str) {
			// null, the empty string and the text "null" all count as empty.
			return str == null || "".equals(str) || "null".equals(str);
		}

		// 确认对话框，position为所操作的条目
		static void showDeleteDialog(CollectActivity activity, int position) {
			// position goes to the positive-button listener, so a confirmation applies to the row
			// that was chosen.
			new AlertDialog.Builder(activity).setIcon(R.drawable.prompt).setMessage(R.string.collect_dialog_message)
					.setPositiveButton(R.string.confirm, new RetryDialogListener(activity, position))
					.setNegativeButton(R.string.cancel, new CancelDialogListener(activity))
					.show();
		}

		static void showMagazineList(CollectActivity activity, List list) {
			View view = activity.inflater.inflate(R.layout.applist, null);
			activity.listView = (ListView) view.findViewById(R.id.applist_content);
			LinearLayout loadingLayout = (LinearLayout) activity.inflater.inflate(R.layout.collect_list_loading, null);
			// The footer is added before setAdapter, as older ListView versions require.
			activity.listView.addFooterView(loadingLayout);
			activity.listView.setAdapter(activity.adapter);
			activity.listView.setOnScrollListener(new CollectScrollListener(activity, list, loadingLayout));
			activity.contentLayout.removeAllViews();
			activity.contentLayout.addView(view);
		}

		// 显示暂无收藏
		static void showEmptyView(CollectActivity activity) {
			// Looks up collect_content again; it is the same view already held in contentLayout.
			LinearLayout layout = (LinearLayout) activity.findViewById(R.id.collect_content);
			View view = activity.inflater.inflate(R.layout.app_empty, null);
			view.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			((TextView) view.findViewById(R.id.app_empty)).setText(R.string.no_collect);
			layout.removeAllViews();
			layout.addView(view);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
	        setContentView(R.layout.collect);
			context = this;
			netManager = NetClient.getInstance();
			// The DAO wraps this helper, so both are created before the loader thread starts.
			dbHelper = new DatabaseHelper(this);
			magazineDao = new FavoriteDao(dbHelper);	

			inflater = LayoutInflater.from(this);
			contentLayout = (LinearLayout) findViewById(R.id.collect_content);
		
			backButton = (Button) findViewById(R.id.collect_btn_back);
			backButton.setOnClickListener(new CollectBackClickListener(this));

			new LoadMagazinesThread(this).start();
		}

		@Override
		public void onPause() {
			super.onPause();
			com.umeng.analytics.MobclickAgent.onPause(this);
		
		}
		/**
		 * Field initialisers run before onCreate. The first onResume therefore follows the load
		 * onCreate has already started, and it skips reloading.
		 */
		private boolean firstResume = true;//第一次onResume不执行

		@Override
		protected void onResume() {
			if(firstResume){
				firstResume = false;
			}else{
				// The null checks cover a resume before the loader has assigned these lists.
				if (this.magazines != null)
					this.magazines.clear();
				if (this.magazineCache != null)
					this.magazineCache.clear();
				page = 0;
				new LoadMagazinesThread(this).start();
			}
			com.umeng.analytics.MobclickAgent.onResume(this);
			super.onResume();
		}


}
