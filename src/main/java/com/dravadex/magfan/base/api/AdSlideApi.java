/*
 * Fetches the ad slide list for a given screen width with one unencrypted request and parses the
 * JSON body into ADSlideVO objects. The parsed reply map is checked first: a result of error
 * becomes an ApiException carrying the server's error code, and that exception reaches the caller
 * unchanged. Any other failure is logged and the method returns null, so callers must treat null
 * as having no slides.
 */
package com.dravadex.magfan.base.api;

import com.google.gson.Gson;
import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.base.net.ApiRequest;
import com.dravadex.magfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.magfan.utils.ParcelMap;
import com.dravadex.magfan.vo.ADSlideVO;

import java.util.ArrayList;
import java.util.HashMap;

public final class AdSlideApi {
    public static ArrayList<ADSlideVO> getAdSlides(String width) throws ApiException {
        UnEncryptionRequestParcelable paramsP = new UnEncryptionRequestParcelable("http://as.publisher.example/magfan/lunboandroid");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("screenWidth", width);
        params.put("client", "android");

        paramsP.setParams(params);

        ApiRequest request = new ApiRequest(paramsP);

        try {

            request.execute();

            String strResp = request.getResponseString();

            ParcelMap parcel = request.getParcelMap();

            if ("error".equals(parcel.get("result"))) {
                throw new ApiException(parcel.get("error-code"));
            }

            if (strResp != null) {

                // An empty body gives null rather than an empty list.
                return strResp == null || "".equals(strResp) ? null : new Gson()
                        .fromJson(strResp, new AdSlideListType().getType());
            }

        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
