/*
 * Fetches list data for the article screens. fetchArticles requests one page of a category and
 * saves the raw JSON as categoryId followed by pageNo plus .js. It saves the total count as
 * categoryId.log in the list content directory, then returns a PageInfo whose list comes from
 * MagazineListParser. fetchRollingList requests the rolling list from a second host and parses it
 * straight into AboveRollingVO objects without saving anything. Both make a single try and turn an
 * error result into an ApiException.
 */
package com.dravadex.magfan.base.api;

import com.google.gson.Gson;
import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.base.net.ApiRequest;
import com.dravadex.magfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.magfan.utils.ParcelMap;
import com.dravadex.magfan.vo.AboveRollingVO;
import com.dravadex.magfan.vo.MagazineVO;
import com.dravadex.magfan.vo.PageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 获取指定分类的文章列表。
 */
public final class ArticleListFetcher{
	
	/**
	 * 获取指定分类文章列表。
	 * 
	 * @param categoryId 文章分类ID。
	 * @param pageSize 每页条数。
	 * @param pageNo 页号。
	 * @param screenWidth 屏幕宽度。
	 * @return 文章列表分页信息。
	 * @throws ApiException 接口抛出异常。
	 */
	public static PageInfo<MagazineVO> fetchArticles(String categoryId, 
			String pageSize, String pageNo, String screenWidth) throws ApiException{
		UnEncryptionRequestParcelable requestParcelable = 
				new UnEncryptionRequestParcelable("http://pp.api.example/magfan/aphone/articles");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("categoryid", categoryId);
		params.put("page-size", pageSize);
		params.put("page-no", pageNo);
		params.put("screenwidth", screenWidth);
		requestParcelable.setParams(params);
		
		ApiRequest request = new ApiRequest(requestParcelable);
		try {
			request.execute();
			String body = request.getResponseString();
			ParcelMap rm = request.getParcelMap();
			// Unlike the id fetchers there is no login path here: every error code, 102 included,
			// is thrown.
			if("error".equals(rm.get("result"))){
				throw new ApiException(rm.get("error-code"));
			}
			if(body != null){
				
				//写文件保存json
				String jsName = categoryId + pageNo + ".js";
				// For category 7 and page 2 the file is 72.js; an existing file is deleted before
				// the new text is written.
				try {
					StringBuffer sb = new StringBuffer();
					sb.append(body);
					String targetDir = MagFanApplication.getInstance().getArticleListContentDir();
					File target = new File(targetDir, jsName);
					if(target.exists()) target.delete();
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
				
				PageInfo<MagazineVO> pageInfo = new PageInfo<MagazineVO>();
				// A non-numeric pageNo throws here, after the JSON file is already written; the
				// generic catch prints it and null is returned.
				pageInfo.setPageNo(Integer.parseInt(pageNo));
				String totalCountStr = rm.get("total-count");
				
				//写文件保存总条数
				String logName = categoryId + ".log";
				try {
					StringBuffer sb = new StringBuffer();
					// If total-count is absent, StringBuffer appends the text null, so the log is
					// written even when parsing below fails.
					sb.append(totalCountStr);
					String targetDir = MagFanApplication.getInstance().getArticleListContentDir();
					File target = new File(targetDir, logName);
					if(target.exists()) target.delete();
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
					// Any parse failure, including a missing value, is reported as an ApiException
					// with code 901.
					pageInfo.setTotalCount(Integer.parseInt(totalCountStr));
				} catch (Exception e) {
					throw new ApiException("901");
				}
				pageInfo.setList(MagazineListParser.parseMagazines(body));
				return pageInfo;
			}
		} catch(ApiException ae){
			throw ae;
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return null;
	}
	
   /**
    * Sends screenwidth and client=android and returns the Gson-parsed list. It returns null for a
    * null or empty body or for any non-API exception.
    */
   public static ArrayList<AboveRollingVO> fetchRollingList(String screenWidth) throws ApiException {
	   UnEncryptionRequestParcelable requestParcelable = new UnEncryptionRequestParcelable("http://as.api.example/magfan/lunbosecondandroid");
	   HashMap<String, String> params = new HashMap<String, String>();
	   params.put("screenwidth", screenWidth);
	   params.put("client", "android");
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
				ArrayList<AboveRollingVO> vos;
				if(body == null || "".equals(body)){
					vos = null;
				}else{
		     	   Gson gson = new Gson();
		  	   	   Type t = new AboveRollingListType().getType();
		  	   	   vos = gson.fromJson(body, t);
		  	   	 return vos;
				}
			}
   } catch(ApiException ae){
    throw ae;
   } catch (Exception e) {
    e.printStackTrace();
   } 
		return null;
   }
}
