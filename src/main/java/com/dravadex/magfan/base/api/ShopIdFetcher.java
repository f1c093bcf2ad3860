/*
 * Fetches the ids of all shop goods as comma-separated text, caches it as shangcheng.log in the
 * article id directory and returns it split on commas. Up to three tries are made. Any error
 * result throws ApiException at once, with no login path, and null is returned when the reply map
 * or body is missing on all three tries.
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
 * 获取所有商品的ID。
 */
public final class ShopIdFetcher{
	
	private synchronized static void writeShopLog(String content){
		String logName = "shangcheng.log";
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(content);
			String targetDir = MagFanApplication.getInstance().getArticleIdsDir();
			File target = new File(targetDir, logName);
			// The stream is opened without append, so each call replaces the previous file; any
			// I/O error is printed and swallowed.
			FileOutputStream out = new FileOutputStream(target);
			out.write(sb.toString().getBytes("utf-8"));
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * 获取所有商品的ID。
	 * 
	 * @return 商品ID数组。
	 * @throws ApiException 接口抛出异常。
	 */
	public static String[] fetchShopIds() throws ApiException{
		UnEncryptionRequestParcelable requestParcelable = 
				new UnEncryptionRequestParcelable("http://pp.api.example/magfan/shop/all_taobao_ids");
		for(int i = 0; i < 3; i++){
			ApiRequest request = new ApiRequest(requestParcelable);
			try {
				request.execute();
				String body = request.getResponseString();
				ParcelMap rm = request.getParcelMap();
				if(rm != null){
					if("error".equals(rm.get("result"))){
						throw new ApiException(rm.get("error-code"));
					}else{
						if(body != null){
							writeShopLog(body);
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
