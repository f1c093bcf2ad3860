/*
 * Sends user feedback text and a contact email to the server and returns the reply's result field.
 * Up to three attempts are made, moving on when the reply map is missing or an unexpected
 * exception occurs. Any error result throws ApiException at once, and there is no re-login for
 * 102. Null means all three attempts failed.
 */
package com.dravadex.magfan.base.api;

import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.base.net.ApiRequest;
import com.dravadex.magfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.magfan.utils.ParcelMap;

import java.net.URLEncoder;
import java.util.HashMap;

public final class SuggestionApi {
    public static String sendSuggestion(String suggestion, String sugEmail) throws ApiException {
        UnEncryptionRequestParcelable paramsP = new UnEncryptionRequestParcelable("http://pp.publisher.example/suggestion/send/magfan");

        HashMap<String, String> params = new HashMap<String, String>();
        // Both arguments must be non-null, since URLEncoder.encode throws on null before any
        // request is made. The one-argument form encodes with the platform default charset.
        params.put("suggestion", URLEncoder.encode(suggestion));
        params.put("sugemail", URLEncoder.encode(sugEmail));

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
                        throw new ApiException(parcel.get("error-code"));
                    } else {
                        return parcel.get("result");
                    }
                }
            } catch (ApiException e) {
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
