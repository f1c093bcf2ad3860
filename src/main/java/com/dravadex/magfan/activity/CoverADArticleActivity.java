/*
 * Shows a web page for a cover advertisement. The URL comes from the intent's "url" extra and is
 * loaded into a WebView with JavaScript on and CoverChromeClient attached; a back button sits
 * alongside.
 */
package com.dravadex.magfan.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dravadex.magfan.R;

//封面广告
public class CoverADArticleActivity extends BaseActivity {
	//HTML
	private WebView webView;
	// 进度加载
	LinearLayout loadingLayout;
	//左上角返回
	private Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cover);

		//对应layout.cover界面
		webView = (WebView) findViewById(R.id.web_view);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		backButton = (Button) findViewById(R.id.web_btn_back);
		//返回按钮
		backButton.setOnClickListener(new CoverBackClickListener(this));

		// 获取要加载的网址
		String url = getIntent().getStringExtra("url");
		webView.requestFocus();
		// 设置支持JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		// JavaScript and the chrome client are set before loadUrl, so they apply to the first
		// page.
		webView.setWebChromeClient(new CoverChromeClient(this));
		webView.loadUrl(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Passes every key straight to the base class.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);

	}

	
	
	
}
