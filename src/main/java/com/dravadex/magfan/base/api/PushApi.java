/*
 * Fetches one page of push notifications and parses it into a PageInfo of PushVO; the page number
 * is part of the request path. No parameters are sent and no error map is checked; only the raw
 * body is used. ApiException passes through to the caller, and other failures are logged and give
 * null.
 */
package com.dravadex.magfan.base.api;

import com.google.gson.Gson;
import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.base.net.ApiRequest;
import com.dravadex.magfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.magfan.vo.PageInfo;
import com.dravadex.magfan.vo.PushVO;

public final class PushApi {
    public static PageInfo<PushVO> getPushList(int pageNo) throws ApiException {
        UnEncryptionRequestParcelable paramsP = new UnEncryptionRequestParcelable("http://notification.pp.publisher.example/magfan/today/" + pageNo + ".js");

        ApiRequest request = new ApiRequest(paramsP);

        try {
        	
        	request.execute();

            String strResp = request.getResponseString();

            // A null body skips parsing and ends in null. Otherwise the list holds whatever the
            // wrapped body parses to.
            if (strResp != null) {
                PageInfo<PushVO> pageInfo = new PageInfo<PushVO>();
                // the response is a single object; wrap it into a JSON array
                String jsonArray = "[" + strResp +"]";
                pageInfo.setList(jsonArray == null || "".equals(jsonArray) ? null
                        : new Gson().fromJson(jsonArray,
                                new PushListType().getType()));

                return pageInfo;
            }

        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
