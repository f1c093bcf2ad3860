/*
 * Gson type token for MagazineVO, used to parse JSON into that type.
 */
package com.dravadex.magfan.vo;

import com.google.gson.reflect.TypeToken;

final class StoreMagazineTypeToken extends TypeToken<MagazineVO>
{
}
