/*
 * Online page loader: the constructor, run on the main thread, builds a script-enabled WebView for
 * one pager position. run() fetches the article through ArticleApi and posts the render runnable
 * or the error runnable to the handler.
 */
package com.dravadex.magfan.vo;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dravadex.magfan.base.api.ArticleApi;
import com.dravadex.magfan.base.exception.ApiException;

// 从服务器加载文章
class StoreLoadArticleHtmlThread extends Thread
{
  String datatext;
  String htmlLinkText;
  final StoreArticleActivity activity;
  View view;
  int position;
  String id;
  WebView webView;

  StoreLoadArticleHtmlThread(StoreArticleActivity activity, View view, int position)
  {
    this.activity = activity;
    this.view = view;
    this.position = position;
    // The id is fixed at construction, so later changes to aIds do not affect this page.
    this.id = activity.aIds[position];
    this.webView = new WebView(activity);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    this.webView.setLayoutParams(params);
    // 禁止放大缩小
    WebSettings webSettings = this.webView.getSettings();
    webSettings.setSupportZoom(false);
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
      // The screen width is sent along as a string with the article id.
      MagazineVO vo = ArticleApi.getArticle(this.id + "", this.activity.screenWidth + "");
      if (vo != null)
      {
        this.activity.dataList.add(vo);
        this.htmlLinkText = vo.getContent();
        // The record is registered in sharemap before the render runnable is posted, so the
        // collect icon lookup finds it.
        this.activity.sharemap.put(this.id, vo);
      }
      else
      {
        // 取不到文章时显示错误页
        this.activity.handler.post(new StoreArticleHtmlErrorRunnable(this));
        // Returning here keeps the render runnable from also being posted.
        return;
      }
      this.activity.handler.post(new StoreArticleHtmlRunnable(this));
    }
    catch (ApiException e)
    {
      // ApiException and any other exception both end in the error view; only the latter prints a
      // trace.
      this.activity.handler.post(new StoreArticleHtmlErrorRunnable(this));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.activity.handler.post(new StoreArticleHtmlErrorRunnable(this));
    }
  }
}
