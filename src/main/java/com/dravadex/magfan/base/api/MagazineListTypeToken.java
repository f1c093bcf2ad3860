package com.dravadex.magfan.base.api;

import com.google.gson.reflect.TypeToken;
import com.dravadex.magfan.vo.MagazineVO;

import java.util.ArrayList;

/**
 * Gson 通用类型描述。
 */
final class MagazineListTypeToken extends TypeToken<ArrayList<MagazineVO>>{
	
}
