/*
 * Gson type token capturing ArrayList<AboveRollingVO>, so list parsing keeps its element type.
 */
package com.dravadex.magfan.base.api;

import com.google.gson.reflect.TypeToken;
import com.dravadex.magfan.vo.AboveRollingVO;

import java.util.ArrayList;

final class AboveRollingListType extends TypeToken<ArrayList<AboveRollingVO>> {
}
