/*
 * Mutable article record shared through the store screens: loaders put it into sharemap, and the
 * collect task flips collected and clears content before caching it.
 */
package com.dravadex.magfan.vo;

/**
 * An article of a magazine list; Gson field names are the server's JSON keys. Title and intro
 * are URL-encoded, collected is "yes"/"no".
 */
public class MagazineVO {

	private int articleId;
	private String articleTitle;
	private String img;
	private int imgW;
	private int imgH;
	private String intro;
	private String link;
	/**
	 * Compared by exact equals elsewhere: only "yes" shows the collected icon, and only "no" makes
	 * a tap collect, so null or any other value makes a tap uncollect.
	 */
	private String collected;
	/**
	 * The article HTML that the WebView renders; it is null in the copy saved to ArticleCache.
	 */
	private String content;
	private int magId;
	private String magName;

	public int getArticleId() {
		return articleId;
	}

	public void setArticleId(int articleId) {
		this.articleId = articleId;
	}

	public String getArticleTitle() {
		return articleTitle;
	}

	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public int getImgW() {
		return imgW;
	}

	public int getImgH() {
		return imgH;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getCollected() {
		return collected;
	}

	public void setCollected(String collected) {
		this.collected = collected;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * magId and magName have setters but no getters here.
	 */
	public void setMagId(int magId) {
		this.magId = magId;
	}

	public void setMagName(String magName) {
		this.magName = magName;
	}
}
