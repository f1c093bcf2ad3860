/*
 * Gson type token for ArrayList<AppVO>, used to parse recommended app lists.
 */
package com.dravadex.magfan.base.api;

import com.google.gson.reflect.TypeToken;
import com.dravadex.magfan.vo.AppVO;

import java.util.ArrayList;

final class AppListType extends TypeToken<ArrayList<AppVO>>
{
}
