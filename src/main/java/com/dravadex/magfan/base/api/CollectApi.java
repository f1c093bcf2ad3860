/*
 * Marks an article as collected on the server and returns the reply's result field, or null when
 * no attempt succeeds. Up to three attempts are made, each with a new ApiRequest, and a missing
 * reply map just moves on to the next. Error 102 logs in again through LoginApi and retries, while
 * any other error code ends the loop. No ApiException leaves this method: every failure is logged
 * and reported as null.
 */
package com.dravadex.magfan.base.api;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.base.net.ApiRequest;
import com.dravadex.magfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.magfan.utils.ParcelMap;

import java.util.HashMap;

public final class CollectApi {
    public static String collect(String aid) {
        UnEncryptionRequestParcelable paramsP = new UnEncryptionRequestParcelable("http://pp.publisher.example/magfan/aphone/collect");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("aid", aid);

        paramsP.setParams(params);

        ApiRequest request = null;
        ParcelMap parcel = null;
        for (int i = 0; i < 3; i++) {
            request = new ApiRequest(paramsP);

            try {

                request.execute();

                parcel = request.getParcelMap();

                if (parcel != null) {
                    if ("error".equals(parcel.get("result"))) {
                    	if (!"102".equals(parcel.get("error-code"))) {
                            throw new ApiException(parcel.get("error-code"));
                    	} else {
                    		// error 102: log in again, then retry
                    		LoginApi.login(MagFanApplication.getInstance()
                                    .getApplicationContext());
                    	}
                    } else {
                        return parcel.get("result");
                    }
                }
            } catch (ApiException e) {
                // A failed re-login also throws ApiException and ends the attempts here.
                e.printStackTrace();
                // an error code other than 102 ends the attempts; the caller gets null
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
