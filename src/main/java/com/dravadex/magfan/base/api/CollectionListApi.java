/*
 * Fetches one page of the user's collected articles as a PageInfo of MagazineVO, making up to
 * three attempts. The page size and number are sent as strings. The number is also parsed back to
 * an int for the result, so a non-numeric pageNo throws NumberFormatException; the generic catch
 * logs it on every attempt, and the method then returns null. Error 102 logs in again and retries.
 * Other error codes throw ApiException to the caller, and three failed attempts return null.
 */
package com.dravadex.magfan.base.api;

import com.google.gson.Gson;
import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.base.net.ApiRequest;
import com.dravadex.magfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.magfan.utils.ParcelMap;
import com.dravadex.magfan.vo.MagazineVO;
import com.dravadex.magfan.vo.PageInfo;

import java.util.HashMap;

public final class CollectionListApi {
	
    public static PageInfo<MagazineVO> getCollections(String pageSize, String pageNo) throws ApiException {
        UnEncryptionRequestParcelable paramsP = new UnEncryptionRequestParcelable("http://pp.publisher.example/magfan/aphone/collections");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page-size", pageSize);
        params.put("page-no", pageNo);

        paramsP.setParams(params);

        ApiRequest request = null;
        ParcelMap parcel = null;
        for (int i = 0; i < 3; i++) {
            request = new ApiRequest(paramsP);

            try {

                request.execute();

                String strResp = request.getResponseString();

                parcel = request.getParcelMap();

                if (parcel == null) {
                	continue;
                }
                if ("error".equals(parcel.get("result"))) {
                	if (!"102".equals(parcel.get("error-code"))) {
                        throw new ApiException(parcel.get("error-code"));
                	} else {
                		// error 102: log in again, then retry
                		LoginApi.login(MagFanApplication.getInstance()
                                .getApplicationContext());
                	}
                } else {

                    if (strResp == null) {
                    	continue;
                    }

                    PageInfo<MagazineVO> pageInfo = new PageInfo<MagazineVO>();
                    pageInfo.setPageNo(Integer.parseInt(pageNo));
                    // total-count must parse as an int. A missing or non-numeric value is turned
                    // into ApiException 901, which is rethrown rather than retried.
                    String strTotal = parcel.get("total-count");
                    try {
                        pageInfo.setTotalCount(Integer.parseInt(strTotal));
                    } catch (Exception e1) {
                    	throw new ApiException("901");
                    }

                    // An empty body gives a null list while the page number and total are still
                    // set, for example page 2 with a total of 0.
                    pageInfo.setList(strResp == null || "".equals(strResp) ? null
                            : new Gson().fromJson(strResp,
                                    new MagazineListType().getType()));
                    
                    return pageInfo;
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
