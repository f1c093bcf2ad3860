/*
 * Opens CollectActivity when the view it is set on is clicked. It builds the intent from the
 * activity's context field and starts it from MainActivity.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.view.View;

final class CollectClickListener
  implements View.OnClickListener
{
  final MainActivity activity;

  CollectClickListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.activity.context, CollectActivity.class);
    this.activity.startActivity(localIntent);
  }
}
