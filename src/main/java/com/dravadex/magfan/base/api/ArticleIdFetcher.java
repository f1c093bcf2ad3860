/*
 * Downloads the comma-separated id list of one article category, caches the raw text as
 * categoryId.log in the article id directory and returns it split into an array. Up to three tries
 * are made. Error code 102 causes a login before the next try, any other error code throws
 * ApiException, and null comes back when every try fails.
 */
package com.dravadex.magfan.base.api;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.base.net.ApiRequest;
import com.dravadex.magfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.magfan.utils.ParcelMap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * 获取指定文章分类的全部文章ID。
 */
public final class ArticleIdFetcher{
	
	/**
	 * 写日志。
	 * @param categoryId 分类id。
	 * @param content  文章id列表内容。
	 */
	private synchronized static void writeLog(String categoryId, String content){
		String logName = categoryId + ".log";
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(content);
			String targetDir = MagFanApplication.getInstance().getArticleIdsDir();
			File target = new File(targetDir, logName);
			// The stream is opened without append, so each call replaces the previous list for
			// that category; a failure is only printed.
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
	 * 获取分类下的全部文章ID。
	 * 
	 * @param categoryId 文章分类ID。
	 * @return 文章ID数组。
	 * @throws ApiException 接口抛出异常。
	 */
	public static String[] fetchArticleIds(String categoryId) 
			throws ApiException{
		UnEncryptionRequestParcelable requestParcelable = 
				new UnEncryptionRequestParcelable("http://pp.api.example/magfan/aphone/article_ids");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("categoryid", categoryId);
		requestParcelable.setParams(params);
		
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
							writeLog(categoryId, body);
							// split drops trailing empty strings, so "12,15," gives ["12","15"],
							// while an empty body gives one empty string.
							return body.split(",");
						}
					}
				}
			} catch(ApiException ae){
				// This catch must stay before the generic one; otherwise server errors would be
				// printed and retried instead of reaching the caller.
				throw ae;
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		return null;
	}
}
