/*
 * Turns a JSON array of articles into a list of MagazineVO objects with Gson, returning null for
 * null or empty input.
 */
package com.dravadex.magfan.base.api;

import com.google.gson.Gson;
import com.dravadex.magfan.vo.MagazineVO;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 解析文章列表JSON。
 */
public final class MagazineListParser{
	
	/**
	 * 解析JSON
	 * 
	 * @param json 需要解析的JSON数组
	 * @return JSON数组解析后的{@link MagazineVO}数组
	 */
	public static ArrayList<MagazineVO> parseMagazines(String json){
		ArrayList<MagazineVO> vos;
		
		if(json == null || "".equals(json)){
			vos = null;
		}else{
     	   Gson gson = new Gson();
  	   	   // The type token keeps the generic element type that Gson needs.
  	   	   Type t = new MagazineListTypeToken().getType();
  	   	   vos = gson.fromJson(json, t);
		}
		
		return vos;
	}
}
