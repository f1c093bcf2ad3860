/*
 * Downloads the file at MainActivity.tempPath to MagFan.apk in downloadDir and reports through
 * sendHandlerMessage. The content length goes into pageStep and the running byte total into
 * pageOffset. MainHandler turns these into a percentage on message 123. Message 124 reports
 * success and 125 reports failure.
 */
package com.dravadex.magfan.activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread
{
  final MainActivity activity;

  ApkDownloadThread(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  public final void run()
  {
    try
    {
      HttpURLConnection localHttpURLConnection = (HttpURLConnection)new URL(this.activity.tempPath).openConnection();
      InputStream localInputStream = localHttpURLConnection.getInputStream();
      // getContentLength gives -1 when the server sends no length.
      this.activity.pageStep = localHttpURLConnection.getContentLength();
      FileOutputStream localFileOutputStream = new FileOutputStream(new File(this.activity.downloadDir + "/MagFan.apk"));
      byte[] arrayOfByte = new byte[1024];
      this.activity.pageOffset = 0;
      this.activity.sendHandlerMessage(0);
      // The streams are closed however the copy ends.
      try
      {
      while (true)
      {
        int i = localInputStream.read(arrayOfByte);
        if (i == -1)
          break;
        localFileOutputStream.write(arrayOfByte, 0, i);
        // Example: after reads of 1024 and 500 bytes, pageOffset is 1524.
        this.activity.pageOffset = i + this.activity.pageOffset;
        this.activity.sendHandlerMessage(123);
      }
      }
      finally
      {
      localInputStream.close();
      localFileOutputStream.close();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // A failed download is not installed: 125 closes the dialog with the failure toast.
      this.activity.sendHandlerMessage(125);
      return;
    }
    // Reached only when the copy and both closes succeeded.
    this.activity.sendHandlerMessage(124);
  }
}
