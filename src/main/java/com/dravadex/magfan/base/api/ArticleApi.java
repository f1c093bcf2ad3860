/*
 * Downloads one article's content by id, makes up to three attempts, and both caches and returns
 * it. Each attempt builds a fresh ApiRequest from the same parameters and reads the raw body and
 * the parsed reply map, moving on when either is missing. Error code 102 calls LoginApi.login
 * before the next attempt. Any other error code becomes an ApiException thrown straight out, as
 * does a failed re-login. On success the body and the title, link, collected, intro and img fields
 * go to ArticleCache and into the returned MagazineVO. After three attempts without success the
 * result is null.
 */
package com.dravadex.magfan.base.api;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.base.net.ApiRequest;
import com.dravadex.magfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.magfan.utils.ArticleCache;
import com.dravadex.magfan.utils.ParcelMap;
import com.dravadex.magfan.vo.MagazineVO;

import java.util.HashMap;

public final class ArticleApi {

    public static MagazineVO getArticle(String aid, String screenWidth) throws ApiException {
        UnEncryptionRequestParcelable paramsP = new UnEncryptionRequestParcelable(
                "http://as.publisher.example/magfan/article3/index/aid/" + aid);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("screenwidth", screenWidth);
        params.put("client", "android");
        
        paramsP.setParams(params);

        ApiRequest request = null;
        ParcelMap parcel = null;
        // There are three attempts in total, and a 102 re-login uses one of them. A 102 on the
        // last attempt (i = 2) therefore logs in and then leaves the loop with null.
        for (int i = 0; i < 3; i++) {
            request = new ApiRequest(paramsP);

            try {

                request.execute();

                String strResp = request.getResponseString();

                parcel = request.getParcelMap();

                if ( null == parcel ) {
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
                    // The cached MagazineVO is a separate object without the body, because
                    // saveContent stores the body on its own.
                    ArticleCache.saveContent(aid, strResp);
                    MagazineVO result = new MagazineVO();
                    result.setContent(strResp);
                    MagazineVO cache = new MagazineVO();
                    cache.setArticleTitle(parcel.get("title"));
                    cache.setLink(parcel.get("link"));
                    cache.setCollected(parcel.get("collected"));
                    cache.setIntro(parcel.get("intro"));
                    cache.setImg(parcel.get("img"));
                    result.setArticleTitle(parcel.get("title"));
                    result.setLink(parcel.get("link"));
                    result.setCollected(parcel.get("collected"));
                    result.setIntro(parcel.get("intro"));
                    result.setImg(parcel.get("img"));
                    ArticleCache.saveArticle(aid, cache);
                    return result;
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
