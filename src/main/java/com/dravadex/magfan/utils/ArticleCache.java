/*
 * Thin static entry points that pass the article id and content straight to ArticleDetailFetcher,
 * which does all the file writing.
 */
package com.dravadex.magfan.utils;

import com.dravadex.magfan.base.api.ArticleDetailFetcher;
import com.dravadex.magfan.vo.MagazineVO;

/**
 * The article's offline copy in its temp dir: <aid>.html and <aid>.log.
 */
public final class ArticleCache {

	/** Writes <aid>.html with its pictures pointed at the downloaders' file names. */
	public static void saveContent(String aid, String html) {
		ArticleDetailFetcher.writeArticleHtml(aid, html);
	}

	/** Writes <aid>.log: the VO as JSON, a null content left out. */
	public static void saveArticle(String aid, MagazineVO vo) {
		ArticleDetailFetcher.writeDetailLog(aid, vo);
	}
}
