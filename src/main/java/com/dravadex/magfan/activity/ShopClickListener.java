/*
 * Opens MagShopListActivity when clicked and passes the string extra shangcheng, whose value is
 * the same word. That word also prefixes the cache files that MagShopCacheLoadThread reads.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class ShopClickListener
  implements View.OnClickListener
{
  final MainActivity activity;

  ShopClickListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity.context, MagShopListActivity.class);
    Bundle localBundle = new Bundle();
    localBundle.putString("shangcheng", "shangcheng");
    localIntent.putExtras(localBundle);
    this.activity.startActivity(localIntent);
  }
}
