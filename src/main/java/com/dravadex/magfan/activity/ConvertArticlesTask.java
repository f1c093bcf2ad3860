/*
 * Turns a page of fetched articles into waterfall items, hands them to the activity and then
 * advances its page counter.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.vo.MagazineVO;
import com.dravadex.magfan.vo.PuBuVO;

import java.util.ArrayList;

final class ConvertArticlesTask implements Runnable {
    final ArrayList articles;
    final SecondNetworkLoadThread loader;

    ConvertArticlesTask(SecondNetworkLoadThread secondNetworkLoadThread, ArrayList arraylist) {
        super();
        loader = secondNetworkLoadThread;
        articles = arraylist;
    }

    /**
     * Every element of articles must be a MagazineVO or the cast throws; the article id is turned
     * into its string form by concatenation.
     */
    public final void run() {
        ArrayList<PuBuVO> alArticleList = new ArrayList<PuBuVO>();
        for (int i = 0; i < articles.size(); i++) {
            PuBuVO pvo = new PuBuVO();
            MagazineVO mvo = (MagazineVO) articles.get(i);
            pvo.setArticleid(mvo.getArticleId() + "");
            pvo.setImg(mvo.getImg());
            pvo.setImgH(mvo.getImgH());
            pvo.setImgW(mvo.getImgW());
            pvo.setTitle(mvo.getArticleTitle());
            alArticleList.add(pvo);
        }

        loader.activity.initWaterfall(alArticleList);
        // The counter moves only after initWaterfall returns, so a throw there leaves currentPage
        // unchanged.
        loader.activity.currentPage++;
    }
}
