/*
 * Read-only banner record: fields are private with getters only, so values come from outside the
 * class, and categoryid is 0 when never set.
 */
package com.dravadex.magfan.vo;

/**
 * A banner of the magazine page; type is "0" (article), "1" (web page) or "2" (app).
 */
public class AboveRollingVO {

	private String image;
	private String title;
	private String link;
	private String type;
	private int categoryid;

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getType() {
		return type;
	}

	public int getCategoryid() {
		return categoryid;
	}
}
