/*
 * Runs the startup report off the main thread. It logs in, then gathers the device id, version
 * code, channel and child-version metadata and the device model, and sends them through
 * AccessRecorder.recordAccess. Each step catches its own failure, so a failed login or missing
 * metadata still lets the report go out with fallback values. A non-empty tempPath from that call
 * posts LoadWebViewRunnable to slideHandler, and ApkDownloadThread later downloads from that same
 * path.
 */
package com.dravadex.magfan.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.api.AccessRecorder;
import com.dravadex.magfan.base.api.LoginApi;
import com.dravadex.magfan.base.exception.ApiException;

final class StartupInfoThread extends Thread
{
  final MainActivity activity;

  StartupInfoThread(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  public final void run()
  {
    try
    {
      LoginApi.login(MagFanApplication.getInstance().getApplicationContext());
    }
    catch (ApiException localApiException1)
    {
      localApiException1.printStackTrace();
    }
    TelephonyManager localTelephonyManager = (TelephonyManager)this.activity.getSystemService(Context.TELEPHONY_SERVICE);
    String str1;
    // getDeviceId needs the phone-state permission, and a null id is reported as "unknow".
    if (localTelephonyManager.getDeviceId() != null)
      str1 = localTelephonyManager.getDeviceId();
    else
      str1 = "unknow";
    int i;
    try
    {
      // If the package is not found, the version code falls back to 1.
      i = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 1).versionCode;
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
      localNameNotFoundException.printStackTrace();
      i = 1;
    }
    // These keep "unkown" only when the lookup throws or metaData is null. A missing key makes
    // getString return null, and that null is what gets sent.
    String str2 = "unkown";
    String str3 = "unkown";
    try
    {
      ApplicationInfo localApplicationInfo = this.activity.getPackageManager().getApplicationInfo(this.activity.getPackageName(), PackageManager.GET_META_DATA);
      str3 = localApplicationInfo.metaData.getString("qudao");
      str2 = localApplicationInfo.metaData.getString("childversion");
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
      localNameNotFoundException.printStackTrace();
    }
    catch (NullPointerException localNullPointerException)
    {
      localNullPointerException.printStackTrace();
    }
    String str4 = Build.MODEL;
    try
    {
      this.activity.tempPath = AccessRecorder.recordAccess("magfan", str2, str3, String.valueOf(i), str1, str4);
      // A null or empty result skips the web view and the update dialog.
      if ((this.activity.tempPath != null) && (!"".equals(this.activity.tempPath)))
        this.activity.slideHandler.post(new LoadWebViewRunnable(this));
    }
    catch (ApiException localApiException2)
    {
      localApiException2.printStackTrace();
    }
  }
}
