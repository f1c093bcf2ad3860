/*
 * Gson type token for ArrayList<PushVO>, used when parsing push notification pages.
 */
package com.dravadex.magfan.base.api;

import com.google.gson.reflect.TypeToken;
import com.dravadex.magfan.vo.PushVO;

import java.util.ArrayList;

final class PushListType extends TypeToken<ArrayList<PushVO>>
{
}
