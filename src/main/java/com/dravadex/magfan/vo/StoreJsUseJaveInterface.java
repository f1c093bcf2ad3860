/*
 * JavaScript bridge exposed as "JsUseJave": when page script passes a tapped image's URL, it opens
 * BigPictureActivity with that page's image list and the image's index.
 */
package com.dravadex.magfan.vo;

import android.content.Intent;
import android.os.Bundle;

import com.dravadex.magfan.activity.BigPictureActivity;

import java.util.ArrayList;

// JS调用JAVA 大图功能
final class StoreJsUseJaveInterface
{
  final StoreArticleActivity activity;
  private int pos;

  public StoreJsUseJaveInterface(StoreArticleActivity activity, int pos)
  {
    this.activity = activity;
    this.pos = pos;
  }

  /**
   * The annotation makes setImgSrc callable from script; such calls arrive on a WebView background
   * thread.
   */
  @android.webkit.JavascriptInterface
  public final void setImgSrc(String imgSrc)
  {
    ArrayList<CharSequence> urls = this.activity.imageUrls.get("" + this.pos);
    if ((urls != null) && (urls.size() > 0))
    {
      // indexOf gives -1 when imgSrc is not in the list, and that value is passed on unchanged.
      int index = urls.indexOf(imgSrc);
      Intent intent = new Intent(this.activity, BigPictureActivity.class);
      Bundle bundle = new Bundle();
      bundle.putCharSequenceArrayList("imagePath", urls);
      bundle.putInt("index", index);
      bundle.putString("aid", this.activity.aIds[this.pos]);
      bundle.putString("type", "zazhi");
      intent.putExtras(bundle);
      this.activity.startActivity(intent);
    }
  }
}
