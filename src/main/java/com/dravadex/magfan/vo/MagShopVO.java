/*
 * Read-only shop item with getters only; imgW and imgH hold the image's dimensions and stay 0 when
 * absent from the data.
 */
package com.dravadex.magfan.vo;

/**
 * A shop item (shop/goods); Gson field names are the JSON keys.
 */
public class MagShopVO {

	private String taobao_id;
	private String img;
	private int imgW;
	private int imgH;
	private String title;

	public String getTaobao_id() {
		return taobao_id;
	}

	public String getImg() {
		return img;
	}

	public int getImgW() {
		return imgW;
	}

	public int getImgH() {
		return imgH;
	}

	public String getTitle() {
		return title;
	}
}
