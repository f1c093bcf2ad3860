/*
 * Loads an article's HTML from disk off the main thread and shows it inside CoverArticleActivity.
 * The constructor builds a WebView with JavaScript and file access enabled, registers
 * JsUseJaveInterface as JsUseJave, and attaches MyWebViewClient. run then reads
 * date/articleid.html from the new-cover directory. It posts to the activity's handler either a
 * Runnable that loads the page and wires the share button, or one that shows a failure layout.
 */
package com.dravadex.magfan.vo;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.R;
import com.dravadex.magfan.base.exception.MagFanException;
import com.dravadex.magfan.utils.NetworkUtils;
import com.dravadex.magfan.utils.file.FileUtil;

import java.io.File;

class GetLocalArticleHtmlThread extends Thread {
	final CoverArticleActivity activity;
	String datatext;
	WebView webView;
	String id;
	String htmlLinkText;

	/**
	 * Creates a WebView, so it must be constructed on the main thread; onCreate does this before
	 * calling start.
	 */
	GetLocalArticleHtmlThread(CoverArticleActivity activity) {
		this.activity = activity;
		webView = new WebView(activity);

		android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.FILL_PARENT,
				android.widget.LinearLayout.LayoutParams.FILL_PARENT);
		webView.setLayoutParams(params);
		WebSettings settings = webView.getSettings();
		settings.setSupportZoom(false);
		settings.setAllowFileAccess(true);
		webView.addJavascriptInterface(new JsUseJaveInterface(activity), "JsUseJave");
		settings.setJavaScriptEnabled(true);
		MyWebViewClient wc = new MyWebViewClient(activity);
		webView.setWebViewClient(wc);
		webView.freeMemory();
	}

	@Override
	public void run() {
		try {
			byte[] br = FileUtil.readFileBytes(MagFanApplication.getInstance().getNewCoverDir()
					+ File.separator + activity.date + File.separator, activity.articleid +".html");
			// A null result from readFileBytes selects the failure layout. An exception anywhere
			// in this try is only printed, and then nothing is posted.
			if (br != null) {
				htmlLinkText = new String(br);
				htmlLinkText = htmlLinkText.replaceAll("http://[^\"'\\s<>]+?/image/", "./image/");
				activity.handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							// The base URL is the date folder the file came from, which lets the
							// rewritten ./image/ paths resolve on disk.
							webView.loadDataWithBaseURL("file://" + MagFanApplication.getInstance().getNewCoverDir()
									+ File.separator + activity.date + File.separator, htmlLinkText, "text/html", "utf-8", null);
						} catch (MagFanException e) {
							e.printStackTrace();
						}
						LinearLayout container = (LinearLayout) activity.findViewById(R.id.webViewLayout);
						// 分享按钮逻辑
						Button id_btn_share_article = (Button) activity.findViewById(R.id.id_btn_share_article);
						id_btn_share_article.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (!NetworkUtils.isNetworkAvailable(activity)) {
									activity.showNetErrorDialog();
								} else {
									activity.showShareWindow(activity, activity.rlcontainer);
								}
							}
						});
						// Clearing first leaves the WebView as the only child of the container.
						container.removeAllViews();
						container.addView(webView);
					}
				});
			} else {
				activity.handler.post(new Runnable() {

					@Override
					public void run() {
						LinearLayout container = (LinearLayout) activity.findViewById(R.id.webViewLayout);
						View view = activity.mInflater.inflate(R.layout.article_content_load_failure_layout, null);
						view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
						container.removeAllViews();
						container.addView(view);

					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
