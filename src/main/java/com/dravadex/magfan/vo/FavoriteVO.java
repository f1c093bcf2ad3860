/*
 * Immutable favorite row: every field is final and set once by the constructor, whose argument
 * order must match callers because the four String parameters are positional and unchecked.
 */
package com.dravadex.magfan.vo;

/**
 * A row of the favorite table.
 */
public class FavoriteVO {

	private final int articleId;
	private final int magId;
	private final String img;
	private final String magName;
	private final String title;
	private final String description;

	/**
	 * Values are stored as given, nulls included.
	 */
	public FavoriteVO(int articleId, int magId, String img, String magName, String title, String description) {
		this.articleId = articleId;
		this.magId = magId;
		this.img = img;
		this.magName = magName;
		this.title = title;
		this.description = description;
	}

	public int getArticleId() {
		return articleId;
	}

	public int getMagId() {
		return magId;
	}

	public String getImg() {
		return img;
	}

	public String getMagName() {
		return magName;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}
}
