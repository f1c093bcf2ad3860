package com.dravadex.magfan.vo;

import android.view.View;
import android.widget.LinearLayout;

class StoreArticleActivity$GetLocalArticleIDThread$2
  implements Runnable
{
  final StoreArticleActivity$GetLocalArticleIDThread thread;

  StoreArticleActivity$GetLocalArticleIDThread$2(StoreArticleActivity$GetLocalArticleIDThread thread)
  {
    this.thread = thread;
  }

  @Override
  public void run()
  {
    LinearLayout layout = (LinearLayout)this.thread.activity.findViewById(2131165219);
    View errorView = this.thread.activity.mInflater.inflate(2130903057, null);
    errorView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
    layout.removeAllViews();
    layout.addView(errorView);
  }
}
