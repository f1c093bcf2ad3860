package com.dravadex.magfan.vo;

import com.google.gson.reflect.TypeToken;

final class StoreArticleActivity$2 extends TypeToken<MagazineVO>
{
}
