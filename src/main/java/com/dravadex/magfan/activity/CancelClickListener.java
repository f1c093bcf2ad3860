/*
 * Dialog button handler that only cancels the dialog it belongs to. It never uses the activity it
 * holds.
 */
package com.dravadex.magfan.activity;

import android.content.DialogInterface;

final class CancelClickListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  CancelClickListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
  }
}
