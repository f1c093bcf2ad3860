/*
 * WebView client for one page of StoreArticleActivity's pager. Each distinct .jpg the page loads
 * is recorded in the activity's imageUrls under this page and saved locally under the article id.
 * Every link the page follows opens GoodsDetailActivity instead.
 */
package com.dravadex.magfan.vo;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dravadex.magfan.activity.GoodsDetailActivity;
import com.dravadex.magfan.base.net.download.ImageDownloader;

import java.util.ArrayList;

class StoreWebViewClient extends WebViewClient
{
  final StoreArticleActivity activity;
  /**
   * pos becomes the string key into imageUrls, so page 2's list is stored under "2".
   */
  int pos = 0;
  String aid;

  public StoreWebViewClient(StoreArticleActivity activity, int pos, String aid)
  {
    this.activity = activity;
    this.pos = pos;
    this.aid = aid;
  }

  private void SavePicToLocal(String url, String orderId)
  {
    new ImageDownloader(this.activity).save(url, orderId, false);
  }

  // 记录页面中的jpg图片并缓存到本地
  @Override
  public void onLoadResource(WebView view, String url)
  {
    super.onLoadResource(view, url);
    ArrayList<CharSequence> urls = this.activity.imageUrls.get("" + this.pos);
    // The list is created on first use and put back into the map, so later loads for the same page
    // append to it.
    if (urls == null)
    {
      urls = new ArrayList<CharSequence>();
      this.activity.imageUrls.put("" + this.pos, urls);
    }
    // The check is a plain substring test, so a url like a.jpg?w=1 also counts; a url already in
    // the list is neither added nor saved again.
    if ((!urls.contains(url)) && (url.contains(".jpg")))
    {
      urls.add(url);
      SavePicToLocal(url, this.aid);
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    Intent intent = new Intent(this.activity, GoodsDetailActivity.class);
    intent.putExtra("url", url);
    this.activity.startActivity(intent);
    Toast.makeText(view.getContext(), " " + url, Toast.LENGTH_LONG).show();
    // Returning true stops the WebView from loading the url itself.
    return true;
  }
}
