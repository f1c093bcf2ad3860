package com.dravadex.magfan.base.api;

import com.google.gson.reflect.TypeToken;
import com.dravadex.magfan.vo.MagShopVO;

import java.util.ArrayList;

/**
 * 类型描述。
 */
final class ShopGoodsTypeToken extends TypeToken<ArrayList<MagShopVO>>{

}
