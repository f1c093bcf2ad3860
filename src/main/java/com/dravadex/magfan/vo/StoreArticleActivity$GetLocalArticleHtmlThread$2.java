package com.dravadex.magfan.vo;

import android.view.View;
import android.widget.LinearLayout;

class StoreArticleActivity$GetLocalArticleHtmlThread$2
  implements Runnable
{
  final StoreArticleActivity$GetLocalArticleHtmlThread thread;

  StoreArticleActivity$GetLocalArticleHtmlThread$2(StoreArticleActivity$GetLocalArticleHtmlThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    LinearLayout layout = (LinearLayout)this.thread.view.findViewById(2131165219);
    View errorView = this.thread.activity.mInflater.inflate(2130903057, null);
    errorView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
    layout.removeAllViews();
    layout.addView(errorView);
    this.thread.view.invalidate();
  }
}
