/*
 * Dialog button handler that makes sure downloadDir exists, shows the progress dialog and then
 * calls checkUpdate on MainActivity.
 */
package com.dravadex.magfan.activity;

import android.content.DialogInterface;

import java.io.File;

final class DownloadConfirmListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;

  DownloadConfirmListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    File localFile = new File(this.activity.downloadDir);
    // mkdir creates only the last directory, so the parent of downloadDir must already exist.
    if (!localFile.exists())
      localFile.mkdir();
    this.activity.showProgressDialog();
    this.activity.checkUpdate();
  }
}
