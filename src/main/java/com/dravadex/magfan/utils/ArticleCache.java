package com.dravadex.magfan.utils;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.api.ArticleDetailFetcher;
import com.dravadex.magfan.vo.MagazineVO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The article's offline copy in its temp dir: <aid>.html and <aid>.log.
 */
public final class ArticleCache {

	/** Writes <aid>.html with its pictures pointed at the downloaders' file names. */
	public static void saveContent(String aid, String html) {
		ArticleDetailFetcher.writeArticleHtml(aid, html);
	}

	/** Writes <aid>.log: the VO as JSON, without its content. */
	public synchronized static void saveArticle(String aid, MagazineVO vo) {
		JsonObject json = new Gson().toJsonTree(vo).getAsJsonObject();
		json.remove("content");
		try {
			FileOutputStream out = new FileOutputStream(new File(MagFanApplication.getArticleTempDir(aid), aid + ".log"));
			out.write(json.toString().getBytes("utf-8"));
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
