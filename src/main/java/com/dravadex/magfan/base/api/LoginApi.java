/*
 * Logs the device in by sending its IMEI, its MAC address and a channel name read from the app's
 * manifest meta-data. It then stores the returned session id in AppConfig.phpSessionId for later
 * requests. Up to three attempts are made: an error result throws ApiException at once, other
 * exceptions are logged and retried, and null comes back after three failures. ArticleApi,
 * CollectApi, CollectionListApi and UncollectApi call this method when a reply carries error 102.
 */
package com.dravadex.magfan.base.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.base.net.ApiRequest;
import com.dravadex.magfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.magfan.config.AppConfig;
import com.dravadex.magfan.utils.NetworkUtils;
import com.dravadex.magfan.utils.ParcelMap;

import java.util.HashMap;

public final class LoginApi
{
    public static String login(Context context) throws ApiException
    {
    	UnEncryptionRequestParcelable paramsP = new UnEncryptionRequestParcelable("http://pp.publisher.example/account/login/magfan/imei/android");

        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        String imei = tm.getDeviceId();
        String mac = NetworkUtils.getMacAddress(context);
        
        // This fallback channel stays in place when the package lookup throws
        // NameNotFoundException or the meta-data bundle is absent, which makes getString throw a
        // NullPointerException.
        String channel = "unkown";
        try {
        	ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        	channel = appInfo.metaData.getString("qudao");
        } catch (PackageManager.NameNotFoundException e) {
        	e.printStackTrace();
        } catch (NullPointerException e) {
        	e.printStackTrace();
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mac", mac);
        params.put("imei", imei);
        params.put("channel", channel);

        paramsP.setParams(params);

        ApiRequest request = null;
        ParcelMap parcel = null;
        for (int i = 0; i < 3; i++) {
            request = new ApiRequest(paramsP);

            try {

                request.execute();

                parcel = request.getParcelMap();
                if ("error".equals(parcel.get("result"))) {
                    throw new ApiException(parcel.get("error-code"));
                }
                // The session id is stored before returning, so requests made after this call see
                // the new value.
                AppConfig.phpSessionId = parcel.get("phpsessid");

                return parcel.get("result");

            } catch (ApiException e) {
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
