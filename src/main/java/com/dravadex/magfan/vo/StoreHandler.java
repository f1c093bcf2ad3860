/*
 * Main-thread handler for collect results, keyed by message.what: 1 collected, 2 collect failed, 3
 * uncollected, 4 uncollect failed.
 */
package com.dravadex.magfan.vo;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dravadex.magfan.R;

class StoreHandler extends Handler
{
  final StoreArticleActivity activity;

  StoreHandler(StoreArticleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 1:
      // Cases 1 and 3 act on the pager's current item at handling time, not on a stored article
      // id, and update the collect label.
      this.activity.sharemap.get(this.activity.aIds[this.activity.viewPager.getCurrentItem()]).setCollected("yes");
      this.activity.collect.setText(R.string.delete_bookmarks);
      Toast.makeText(this.activity, R.string.shoucangchenggong, Toast.LENGTH_SHORT).show();
      break;
    case 2:
      // Failure cases only show a toast and leave sharemap unchanged.
      Toast.makeText(this.activity, R.string.shoucangshibai, Toast.LENGTH_SHORT).show();
      break;
    case 3:
      this.activity.sharemap.get(this.activity.aIds[this.activity.viewPager.getCurrentItem()]).setCollected("no");
      // The label is padded with four spaces on each side.
      this.activity.collect.setText("    " + this.activity.getResources().getString(R.string.shoucang) + "    ");
      Toast.makeText(this.activity, R.string.shoucangquxiaochenggong, Toast.LENGTH_SHORT).show();
      break;
    case 4:
      Toast.makeText(this.activity, R.string.shoucangquxiaoshibai, Toast.LENGTH_SHORT).show();
      break;
    default:
      break;
    }
  }
}
