package com.dravadex.magfan.vo;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.R;
import com.dravadex.magfan.base.exception.MagFanException;

import java.io.File;

class StoreLocalArticleHtmlRunnable
  implements Runnable
{
  final StoreGetLocalArticleHtmlThread thread;

  StoreLocalArticleHtmlRunnable(StoreGetLocalArticleHtmlThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    try
    {
      // The base directory follows where the files were found, so relative resource paths in the
      // HTML resolve beside the saved copy.
      if (this.thread.ifHaveStoreHtml == true)
      {
        System.out.println("loadDataWithBaseURL1");
        WebView webView = this.thread.webView;
        this.thread.activity.getApplication();
        webView.loadDataWithBaseURL("file://" + MagFanApplication.getStoreDir(String.valueOf(this.thread.id)) + File.separator, this.thread.htmlLinkText, "text/html", "utf-8", null);
      }
      else
      {
        System.out.println("loadDataWithBaseURL2");
        WebView webView = this.thread.webView;
        this.thread.activity.getApplication();
        webView.loadDataWithBaseURL("file://" + MagFanApplication.getArticleDir(String.valueOf(this.thread.id)) + File.separator, this.thread.htmlLinkText, "text/html", "utf-8", null);
      }
    }
    catch (MagFanException e)
    {
      // If the directory lookup throws, the WebView stays empty but is still attached below.
      e.printStackTrace();
    }
    LinearLayout layout = (LinearLayout)this.thread.view.findViewById(R.id.categoryListview);
    Button collectBtn = (Button)this.thread.view.findViewById(R.id.button_shoucang);
    Button shareBtn = (Button)this.thread.view.findViewById(R.id.button_fenxiang);
    // Without a sharemap entry the button keeps its layout background.
    if (this.thread.activity.sharemap.get(this.thread.activity.aIds[this.thread.position]) != null)
    {
      if ("yes".equals(this.thread.activity.sharemap.get(this.thread.activity.aIds[this.thread.position]).getCollected()))
        collectBtn.setBackgroundDrawable(this.thread.activity.getResources().getDrawable(R.drawable.smallshoucang2));
      else
        collectBtn.setBackgroundDrawable(this.thread.activity.getResources().getDrawable(R.drawable.articlelist_bottom_store1));
    }
    collectBtn.setOnClickListener(new StoreLocalCollectClickListener(this, collectBtn));
    shareBtn.setOnClickListener(new StoreLocalShareClickListener(this));
    layout.removeAllViews();
    layout.addView(this.thread.webView);
    this.thread.view.invalidate();
  }
}
