/*
 * Turns a JSON array of shop goods into a list of MagShopVO objects via Gson; null or empty input
 * gives null.
 */
package com.dravadex.magfan.base.api;

import com.google.gson.Gson;
import com.dravadex.magfan.vo.MagShopVO;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 商城商品JSON数据解析器。
 */
public final class ShopGoodsParser{

	/**
	 * 解析商城商品JSON
	 * 
	 * @param json 需要解析的JSON数组
	 * @return JSON数组解析后的{@link MagShopVO}列表
	 */
	public static ArrayList<MagShopVO> parseShopGoods(String json){
		ArrayList<MagShopVO> vos;
		
		if(json == null || "".equals(json)){
			vos = null;
		}else{
			Gson gson = new Gson();
			// The type token carries the generic list type that Gson needs.
			Type t = new ShopGoodsTypeToken().getType();
			vos = gson.fromJson(json, t);
		}
		
		return vos;
	}
}
