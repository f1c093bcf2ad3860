/*
 * Opens SecondActivity with the int extra magId set to 1 when the view is clicked. The extra
 * travels in a Bundle added with putExtras, and the activity's context field serves as the
 * intent's context.
 */
package com.dravadex.magfan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class MagId1ClickListener
  implements View.OnClickListener
{
  final MainActivity activity;

  MagId1ClickListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity.context, SecondActivity.class);
    Bundle localBundle = new Bundle();
    localBundle.putInt("magId", 1);
    localIntent.putExtras(localBundle);
    this.activity.startActivity(localIntent);
  }
}
