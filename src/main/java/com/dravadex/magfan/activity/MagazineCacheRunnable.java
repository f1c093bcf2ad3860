/*
 * Runs on SecondActivity's handler with magazines parsed from the cache, turns each into a PuBuVO
 * and builds the waterfall from scratch through initWaterfall.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.vo.MagazineVO;
import com.dravadex.magfan.vo.PuBuVO;

import java.util.ArrayList;

final class MagazineCacheRunnable implements Runnable {
    final MagazineCacheLoadThread thread;
    final ArrayList list;

    MagazineCacheRunnable(MagazineCacheLoadThread magazineCacheLoadThread, ArrayList arrayList) {
        this.thread = magazineCacheLoadThread;
        this.list = arrayList;
    }

    @Override
    public final void run() {
        ArrayList arrayList = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            PuBuVO puBuVO = new PuBuVO();
            MagazineVO magazineVO = (MagazineVO) this.list.get(i);
            // articleId goes in as its String.valueOf text; the image, its size and the title are
            // copied as they are.
            puBuVO.setArticleid(String.valueOf(magazineVO.getArticleId()));
            puBuVO.setImg(magazineVO.getImg());
            puBuVO.setImgH(magazineVO.getImgH());
            puBuVO.setImgW(magazineVO.getImgW());
            puBuVO.setTitle(magazineVO.getArticleTitle());
            arrayList.add(puBuVO);
        }
        this.thread.activity.initWaterfall(arrayList);
        // currentPage advances only after this page is shown, so the next load reads the following
        // page number.
        this.thread.activity.currentPage++;
    }
}
