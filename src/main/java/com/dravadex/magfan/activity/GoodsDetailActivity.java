/*
 * Shows a goods detail page: the "url" intent extra is loaded into a WebView with JavaScript
 * enabled. GoodsChromeClient and GoodsWebViewClient are each handed this activity, and a back
 * button is wired up.
 */
package com.dravadex.magfan.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravadex.magfan.R;

public class GoodsDetailActivity extends BaseActivity {
	// 商品详情网页
	private WebView webView;
	// 标题
	private TextView titleView;
	// 返回上一层
	private Button backButton;
	// 加载中动画
	private ProgressBar progressBar;
	/**
	 * Package-private, unlike the other view fields, so classes in the same package can reach it
	 * through the activity.
	 */
	LinearLayout loadingLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_detail);

		webView = (WebView) findViewById(R.id.web_view);
		titleView = (TextView) findViewById(R.id.goods_pro_list_bar_title);
		progressBar = (ProgressBar) findViewById(R.id.load_progress);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		backButton = (Button) findViewById(R.id.web_btn_back);
		backButton.setOnClickListener(new GoodsBackClickListener(this));

		// 根据url获取网页地址
		String url = getIntent().getStringExtra("url");
		webView.requestFocus();
		// 设置支持JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new GoodsChromeClient(this));
		// Both clients are attached before loadUrl, so they see the first page load from its
		// start.
		webView.setWebViewClient(new GoodsWebViewClient(this));

		webView.loadUrl(url);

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
