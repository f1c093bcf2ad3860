/*
 * Small static lookups of connection state, the Wi-Fi address and this app's version name. Each
 * returns false or null when the answer is missing.
 */
package com.dravadex.magfan.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class NetworkUtils {

	/** Is there an active, connected network? */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which reads as offline.
		return info != null && info.isConnected();
	}

	/** The Wi-Fi MAC address, or null. */
	public static String getMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info == null ? null : info.getMacAddress();
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A package lookup failure gives null instead of an exception.
			return null;
		}
	}
}
