/*
 * Reports one access by this client to a fixed endpoint and returns the update address from the
 * reply. recordAccess sends its six arguments as parameters and tries up to three times. When the
 * server answers with error code 102, it logs in through LoginApi before the next try; any other
 * error code ends the call with an ApiException.
 */
package com.dravadex.magfan.base.api;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.base.net.ApiRequest;
import com.dravadex.magfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.magfan.utils.ParcelMap;

import java.util.HashMap;

/**
 * 记录用户访问量并返回更新地址。
 */
public final class AccessRecorder{
	
	/**
	 * 记录访问，获取更新地址。
	 * 
	 * @param product 产品名称。
	 * @param childversion 子版本。
	 * @param qudao 渠道。
	 * @param versionCode 版本号。
	 * @param imei 手机标识。
	 * @param petname 手机昵称。
	 * @return 更新地址。
	 * @throws ApiException 接口抛出异常。
	 */
	public static String recordAccess(String product, String childversion,
			String qudao, String versionCode, String imei, 
			String petname) throws ApiException{
		UnEncryptionRequestParcelable requestParcelable = 
				new UnEncryptionRequestParcelable("http://pp.api.example/record/access/aphone");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("product", product);
		params.put("childversion", childversion);
		params.put("qudao", qudao);
		params.put("versioncode", versionCode);
		params.put("imei", imei);
		params.put("petname", petname);
		requestParcelable.setParams(params);
		
		// Each pass builds a new ApiRequest over the same parameters. A pass falls through to the
		// next when the reply map is null, the error code is 102, or a non-API exception occurred,
		// and null is returned after the third pass.
		for(int i = 0; i < 3; i++){
			ApiRequest request = new ApiRequest(requestParcelable);
			try {
				request.execute();
				ParcelMap rm = request.getParcelMap();
				if(rm != null){
					if("error".equals(rm.get("result"))){
						if(!"102".equals(rm.get("error-code"))){
							throw new ApiException(rm.get("error-code"));
						}else{
							LoginApi.login(MagFanApplication.getInstance().getApplicationContext());
						}
					}else{
						return rm.get("updateurl");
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
