/*
 * Fetches one page of recommended apps, always asking for 50 per page, and returns them as a
 * PageInfo of AppVO with the page number and the server's total filled in. A single request is
 * made, with no retry. An error result throws ApiException with the server's code, and a
 * total-count that is missing or not an integer throws ApiException 901; both reach the caller.
 * Other exceptions are logged and give null.
 */
package com.dravadex.magfan.base.api;

import com.google.gson.Gson;
import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.base.net.ApiRequest;
import com.dravadex.magfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.magfan.utils.ParcelMap;
import com.dravadex.magfan.vo.AppVO;
import com.dravadex.magfan.vo.PageInfo;

import java.util.HashMap;

public final class RecommendAppApi
{
    public static PageInfo<AppVO> getRecommendedApps(int pageNo) throws ApiException
    {
    	UnEncryptionRequestParcelable paramsP = new UnEncryptionRequestParcelable("http://pp.publisher.example/software/recommend_for/magfan");

        HashMap<String, String> params = new HashMap<String, String>();
        // pageNo is sent as its decimal text, so 3 becomes "3".
        params.put("page-no", pageNo+"");
        params.put("page-size", "50");
        paramsP.setParams(params);

        ApiRequest request = new ApiRequest(paramsP);

        try
        {

            request.execute();

            String strResp = request.getResponseString();

            ParcelMap parcel = request.getParcelMap();

            if ("error".equals(parcel.get("result")))
            {
                throw new ApiException(parcel.get("error-code"));
            }

            if (strResp != null)
            {
                PageInfo<AppVO> pageInfo = new PageInfo<AppVO>();
                pageInfo.setPageNo(pageNo);
                String strTotal = parcel.get("total-count");
                try
                {
                    pageInfo.setTotalCount(Integer.parseInt(strTotal));
                }
                catch (Exception e1)
                {
                    throw new ApiException("901");
                }

                // An empty body leaves the list null while the page number and total stay set.
                pageInfo.setList(strResp == null || "".equals(strResp) ? null : new Gson().fromJson(strResp, new AppListType().getType()));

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
