package com.dravadex.magfan.vo;

import android.widget.Button;
import android.widget.LinearLayout;

class StoreArticleActivity$LoadArticleHtmlThread$1
  implements Runnable
{
  final StoreArticleActivity$LoadArticleHtmlThread thread;

  StoreArticleActivity$LoadArticleHtmlThread$1(StoreArticleActivity$LoadArticleHtmlThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    this.thread.webView.loadDataWithBaseURL(null, this.thread.htmlLinkText, "text/html", "utf-8", null);
    LinearLayout layout = (LinearLayout)this.thread.view.findViewById(2131165219);
    Button studioBtn = (Button)this.thread.view.findViewById(2131165299);
    Button sharedBtn = (Button)this.thread.view.findViewById(2131165300);
    if (this.thread.activity.sharemap.get(this.thread.activity.aIds[this.thread.position]) != null)
    {
      if ("yes".equals(this.thread.activity.sharemap.get(this.thread.activity.aIds[this.thread.position]).getCollected()))
        studioBtn.setBackgroundDrawable(this.thread.activity.getResources().getDrawable(2130837650));
      else
        studioBtn.setBackgroundDrawable(this.thread.activity.getResources().getDrawable(2130837509));
    }
    studioBtn.setOnClickListener(new StoreArticleActivity$LoadArticleHtmlThread$1$1(this, studioBtn));
    sharedBtn.setOnClickListener(new StoreArticleActivity$LoadArticleHtmlThread$1$2(this));
    layout.removeAllViews();
    layout.addView(this.thread.webView);
    this.thread.view.invalidate();
  }
}
