/*
 * Offline page loader: the constructor, run on the main thread, builds a configured WebView. run()
 * then reads the article's .html and .log files, preferring the store directory and falling back
 * to the article directory. It parses the .log into a MagazineVO and posts either the render
 * runnable or the error runnable.
 */
package com.dravadex.magfan.vo;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.utils.file.FileUtil;

// 从本地缓存加载文章，优先读取收藏目录
class StoreGetLocalArticleHtmlThread extends Thread
{
  String datatext;
  String htmlLinkText;
  final StoreArticleActivity activity;
  /**
   * True only when both the .html and the .log file came from the store directory;
   * StoreLocalArticleHtmlRunnable uses it to pick the WebView's base directory.
   */
  boolean ifHaveStoreHtml = true;
  View view;
  int position;
  String id;
  WebView webView;

  StoreGetLocalArticleHtmlThread(StoreArticleActivity activity, View view, int position)
  {
    this.activity = activity;
    this.view = view;
    this.position = position;
    this.id = activity.aIds[position];
    this.webView = new WebView(activity);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    this.webView.setLayoutParams(params);
    // 禁止放大缩小
    WebSettings webSettings = this.webView.getSettings();
    webSettings.setSupportZoom(false);
    webSettings.setAllowFileAccess(true);
    // 大图查看
    this.webView.addJavascriptInterface(new StoreJsUseJaveInterface(activity, position), "JsUseJave");
    // 允许JavaScript执行
    webSettings.setJavaScriptEnabled(true);
    // 页面脚本不可读取其他本地文件
    webSettings.setAllowFileAccessFromFileURLs(false);
    webSettings.setAllowUniversalAccessFromFileURLs(false);
    StoreWebViewClient client = new StoreWebViewClient(activity, position, this.id);
    this.webView.setWebViewClient(client);
    // 释放资源
    this.webView.freeMemory();
  }

  @Override
  public void run()
  {
    try
    {
      this.activity.getApplication();
      // readFileBytes returns null for a missing file, which triggers the fallback read below.
      byte[] buffer = FileUtil.readFileBytes(MagFanApplication.getStoreDir(String.valueOf(this.id)), this.id + ".html");
      if (buffer == null)
      {
        System.out.println(";a;a;a;a;a;");
        this.activity.getApplication();
        buffer = FileUtil.readFileBytes(MagFanApplication.getArticleDir(String.valueOf(this.id)), this.id + ".html");
        this.ifHaveStoreHtml = false;
      }
      this.activity.getApplication();
      byte[] bufferlog = FileUtil.readFileBytes(MagFanApplication.getStoreDir(String.valueOf(this.id)), this.id + ".log");
      if (bufferlog == null)
      {
        System.out.println(";b;b;b;b;b;");
        this.ifHaveStoreHtml = false;
        this.activity.getApplication();
        bufferlog = FileUtil.readFileBytes(MagFanApplication.getArticleDir(String.valueOf(this.id)), this.id + ".log");
      }
      // Both files are required; if either is missing from both directories, the error view is
      // shown.
      if ((buffer != null) && (bufferlog != null))
      {
        this.htmlLinkText = new String(buffer);
        this.datatext = new String(bufferlog);
        // The .log holds the article's JSON record; its content is filled in from the .html, and
        // the record is registered in sharemap for the collect and share buttons.
        MagazineVO vo = StoreArticleActivity.parseMagazineListFromJson(this.datatext);
        vo.setContent(this.htmlLinkText);
        this.activity.dataList.add(vo);
        this.activity.sharemap.put(this.id, vo);
        this.activity.handler.post(new StoreLocalArticleHtmlRunnable(this));
      }
      else
      {
        this.activity.handler.post(new StoreLocalArticleHtmlErrorRunnable(this));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Any exception, including a failed directory lookup or JSON parse, also ends in the error
      // view.
      this.activity.handler.post(new StoreLocalArticleHtmlErrorRunnable(this));
    }
  }
}
