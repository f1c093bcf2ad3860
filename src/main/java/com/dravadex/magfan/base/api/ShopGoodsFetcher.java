/*
 * Fetches one page of shop goods and saves the raw JSON as shangcheng plus pageNo plus .js in the
 * list content directory. It saves the total count there as shangcheng.log and returns a PageInfo
 * whose list comes from ShopGoodsParser. A single try is made: an error result of any code throws
 * ApiException, and non-API exceptions are printed and give null.
 */
package com.dravadex.magfan.base.api;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.base.net.ApiRequest;
import com.dravadex.magfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.magfan.utils.ParcelMap;
import com.dravadex.magfan.vo.MagShopVO;
import com.dravadex.magfan.vo.PageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * 获取商城的商品。
 */
public final class ShopGoodsFetcher{

	/**
	 * 获取商城满足以下条件的商品列表。
	 * 
	 * @param pageSize 每页条数
	 * @param pageNo 页号
	 * @param screenWidth 屏幕宽度
	 * @return 商城商品列表分页信息
	 * @throws ApiException 接口抛出异常。
	 */
	public static PageInfo<MagShopVO> fetchShopGoods(String pageSize, 
			String pageNo, String screenWidth) throws ApiException{
		UnEncryptionRequestParcelable requestParcelable = 
				new UnEncryptionRequestParcelable("http://pp.api.example/magfan/shop/goods");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page-size", pageSize);
		params.put("page-no", pageNo);
		params.put("screenwidth", screenWidth);
		requestParcelable.setParams(params);
		
		ApiRequest request = new ApiRequest(requestParcelable);
		try {
			request.execute();
			String body = request.getResponseString();
			ParcelMap rm = request.getParcelMap();
			if("error".equals(rm.get("result"))){
				throw new ApiException(rm.get("error-code"));
			}
			if(body != null){
				
				//写文件保存json
				String jsName = "shangcheng" + pageNo + ".js";
				// Page 3 is saved as shangcheng3.js; opening the stream truncates any older file.
				try {
					StringBuffer sb = new StringBuffer();
					sb.append(body);
					String targetDir = MagFanApplication.getInstance().getArticleListContentDir();
					File target = new File(targetDir, jsName);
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
				
				PageInfo<MagShopVO> pageInfo = new PageInfo<MagShopVO>();
				// A non-numeric pageNo throws here after the page file is written, and the generic
				// catch returns null.
				pageInfo.setPageNo(Integer.parseInt(pageNo));
				String totalCountStr = rm.get("total-count");
				
				//写文件保存总条数
				String logName = "shangcheng" + ".log";
				// Every page overwrites the same shangcheng.log, so it holds the count from the
				// latest fetched page; a missing count is written as the text null.
				try {
					StringBuffer sb = new StringBuffer();
					sb.append(totalCountStr);
					String targetDir = MagFanApplication.getInstance().getArticleListContentDir();
					File target = new File(targetDir, logName);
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
				
				try {
					pageInfo.setTotalCount(Integer.parseInt(totalCountStr));
				} catch (Exception e) {
					// Code 901 is thrown when total-count is missing or not an integer.
					throw new ApiException("901");
				}
				pageInfo.setList(ShopGoodsParser.parseShopGoods(body));
				return pageInfo;
			}
		} catch(ApiException ae){
			throw ae;
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return null;
	}
}
