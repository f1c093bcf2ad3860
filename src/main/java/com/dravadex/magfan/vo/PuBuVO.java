/*
 * Mutable waterfall-list item with a getter and a setter per field; articleid is a String, unlike
 * the int articleId of MagazineVO, and imgW and imgH stay 0 until set.
 */
package com.dravadex.magfan.vo;

/**
 * An item of the waterfall list.
 */
public class PuBuVO {

	private String articleid;
	private String img;
	private int imgW;
	private int imgH;
	private String title;

	public String getArticleid() {
		return articleid;
	}

	public void setArticleid(String articleid) {
		this.articleid = articleid;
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

	public void setImgW(int imgW) {
		this.imgW = imgW;
	}

	public int getImgH() {
		return imgH;
	}

	public void setImgH(int imgH) {
		this.imgH = imgH;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
