/*
 * Gson type token for ArrayList<ADSlideVO>, used when parsing the ad slide response.
 */
package com.dravadex.magfan.base.api;

import com.google.gson.reflect.TypeToken;
import com.dravadex.magfan.vo.ADSlideVO;

import java.util.ArrayList;

final class AdSlideListType extends TypeToken<ArrayList<ADSlideVO>>
{
}
