/*
 * Fetches one article's detail page and caches it in that article's temp directory.
 * fetchArticleDetail makes a single request. On success it writes the body through
 * writeArticleHtml, with image and url('...') references rewritten to local file names, and writes
 * the title, link and collected flag as JSON through writeDetailLog. Both writers are static
 * synchronized, so they share the class lock and never write at the same time. Both print and
 * swallow their I/O errors.
 */
package com.dravadex.magfan.base.api;

import com.google.gson.Gson;
import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.exception.ApiException;
import com.dravadex.magfan.base.net.ApiRequest;
import com.dravadex.magfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.magfan.utils.FileNameUtils;
import com.dravadex.magfan.utils.ParcelMap;
import com.dravadex.magfan.vo.MagazineVO;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 获取文章详情。
 */
public final class ArticleDetailFetcher{
	
	/**
	 * 获取文章详情。
	 * 
	 * @param aid 文章ID。
	 * @param screenWidth 屏幕宽度。
	 * @return 文章详情正文，或null。
	 * @throws ApiException 接口抛出异常。
	 */
	public static MagazineVO fetchArticleDetail(String aid, 
			String screenWidth) throws ApiException{
		UnEncryptionRequestParcelable requestParcelable = 
				new UnEncryptionRequestParcelable("http://pp.api.example/magfan/shop/detail/" + aid);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("aid", aid);
		params.put("screenwidth", screenWidth);
		requestParcelable.setParams(params);
		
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
					if(body != null) {
						writeArticleHtml(aid, body);
						
						//添加需要保存的标题、链接和收藏信息
						MagazineVO vo = new MagazineVO();
						// The returned VO keeps the body as received; only the copy on disk has
						// rewritten resource paths.
						vo.setContent(body);
						// mVO carries the same three fields without the content, so the .log file
						// holds only the small metadata record.
						MagazineVO mVO = new MagazineVO();
						mVO.setArticleTitle(rm.get("title"));
						mVO.setLink(rm.get("link"));
						mVO.setCollected(rm.get("collected"));
						vo.setArticleTitle(rm.get("title"));
						vo.setLink(rm.get("link"));
						vo.setCollected(rm.get("collected"));
						writeDetailLog(aid, mVO);
						return vo;
					}
				}
			}
		} catch(ApiException ae){
			throw ae;
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return null;
	}
	
	/**
	 * 写文章标题、链接和收藏信息。
	 * @param aid	路径名称。
	 * @param vo 详情VO内容。
	 */
	public synchronized static void writeDetailLog(String aid, MagazineVO vo){
		Gson gson = new Gson();
		String logName = aid + ".log";
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(gson.toJson(vo));
			String targetDir = MagFanApplication.getInstance().getArticleTempDir(aid);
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
	}
	/**
	 * 写入内容。
	 * @param aid	路径名称。
	 * @param html 内容。
	 */
	public synchronized static void writeArticleHtml(String aid, String html){
		StringBuffer sb = new StringBuffer();
		String htmlName = aid + ".html";
		try {
			String tmpHtml = html;
			// Captures the src value of each img tag, in either kind of quote, and every
			// occurrence of that value in the text is replaced; for example src='a/b.png' becomes
			// the toFileName result for a/b.png followed by .jpg.
			Pattern p = Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
			Matcher m = p.matcher(html);
			while(m.find()){
				tmpHtml = tmpHtml.replace(m.group(1), FileNameUtils.toFileName(m.group(1)) + ".jpg");
			}
			// The lookbehind and lookahead keep url(' and ') out of the match, so only the inner
			// path is swapped. This pass runs on the already rewritten text and adds no suffix.
			Pattern p2 = Pattern.compile("(?<=url\\(')[^()]*(?='\\))");
			Matcher m2 = p2.matcher(tmpHtml);
			while(m2.find()){
				tmpHtml = tmpHtml.replace(m2.group(), FileNameUtils.toFileName(m2.group()));
			}
			sb.append(tmpHtml);
			String targetDir = MagFanApplication.getInstance().getArticleTempDir(aid);
			File target = new File(targetDir, htmlName);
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
}
