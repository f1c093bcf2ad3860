/*
 * Gson type token for ArrayList<MagazineVO>, used by the collection list parser.
 */
package com.dravadex.magfan.base.api;

import com.google.gson.reflect.TypeToken;
import com.dravadex.magfan.vo.MagazineVO;

import java.util.ArrayList;

final class MagazineListType extends TypeToken<ArrayList<MagazineVO>>{
}
