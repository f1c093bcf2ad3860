/*
 * Read-only title and content pair; both stay null unless filled from outside.
 */
package com.dravadex.magfan.vo;

/**
 * Today's push message.
 */
public class PushVO {

	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
