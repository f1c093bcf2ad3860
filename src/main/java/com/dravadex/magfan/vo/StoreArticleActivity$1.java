package com.dravadex.magfan.vo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class StoreArticleActivity$1 extends Handler
{
  final StoreArticleActivity activity;

  StoreArticleActivity$1(StoreArticleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 1:
      this.activity.sharemap.get(this.activity.aIds[this.activity.viewPager.getCurrentItem()]).setCollected("yes");
      this.activity.collect.setText(2131230795);
      Toast.makeText(this.activity, 2131230797, 0).show();
      break;
    case 2:
      Toast.makeText(this.activity, 2131230798, 0).show();
      break;
    case 3:
      this.activity.sharemap.get(this.activity.aIds[this.activity.viewPager.getCurrentItem()]).setCollected("no");
      this.activity.collect.setText("    " + this.activity.getResources().getString(2131230799) + "    ");
      Toast.makeText(this.activity, 2131230791, 0).show();
      break;
    case 4:
      Toast.makeText(this.activity, 2131230792, 0).show();
      break;
    default:
      break;
    }
  }
}
