/*
 * Fetches the comma-separated ids of collected articles, caches the raw text as store.log in the
 * article id directory and returns the ids as an array. The request carries no parameters, and up
 * to three tries are made. Error code 102 triggers a login before the next try, other error codes
 * throw ApiException, and null is returned after three failed tries.
 */
package com.dravadex.magfan.base.api;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.base.net.ApiRequest;
import com.dravadex.magfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.magfan.utils.ParcelMap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 获取收藏文章ID。
 */
public final class CollectionIdFetcher{
	
	/**
	 * 写日志。
	 * @param content 文章id列表内容。
	 */
	private synchronized static void writeCollectionLog(String content){
		String logName = "store.log";
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(content);
			String targetDir = MagFanApplication.getInstance().getArticleIdsDir();
			File target = new File(targetDir, logName);
			// Each call overwrites store.log with the latest list; write errors are printed and
			// ignored.
			FileOutputStream out = new FileOutputStream(target);
			try {
				out.write(sb.toString().getBytes("utf-8"));
				out.flush();
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	/**
	 * 获取收藏文章ID。
	 * @return 收藏文章ID数组。
	 * @throws ApiException 接口抛出异常。
	 */
	public static String[] fetchCollectionIds() throws ApiException{
		UnEncryptionRequestParcelable requestParcelable = 
				new UnEncryptionRequestParcelable("http://pp.api.example/magfan/aphone/collection_ids");
		for(int i = 0; i < 3; i++){
			ApiRequest request = new ApiRequest(requestParcelable);
			try {
				request.execute();
				String body = request.getResponseString();
				ParcelMap rm = request.getParcelMap();
				if(rm != null){
					if("error".equals(rm.get("result"))){
						if(!"102".equals(rm.get("error-code"))){
							throw new ApiException(rm.get("error-code"));
						}else{
							LoginApi.login(MagFanApplication.getInstance().getApplicationContext());
						}
					}else{
						if(body != null){
							writeCollectionLog(body);
							// Each element is one id string; a body of "3,9" gives ["3","9"].
							return body.split(",");
						}
					}
				}
			} catch(ApiException ae){
				throw ae;
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		return null;
	}
}
