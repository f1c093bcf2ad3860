/*
 * Applies a page parsed from the cache to SecondActivity on its handler: each MagazineVO becomes a
 * PuBuVO appended to the existing waterfall, then the loading state is cleared.
 */
package com.dravadex.magfan.activity;

import android.view.View;

import com.dravadex.magfan.vo.MagazineVO;
import com.dravadex.magfan.vo.PuBuVO;

import java.util.ArrayList;

final class MagazineLoadSuccessRunnable implements Runnable {
    final ArrayList list;
    final MagazineLoadThread thread;

    MagazineLoadSuccessRunnable(MagazineLoadThread magazineLoadThread, ArrayList arrayList) {
        this.thread = magazineLoadThread;
        this.list = arrayList;
    }

    @Override
    public final void run() {
        ArrayList<PuBuVO> arrayList = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            PuBuVO puBuVO = new PuBuVO();
            MagazineVO magazineVO = (MagazineVO) this.list.get(i);
            puBuVO.setArticleid(String.valueOf(magazineVO.getArticleId()));
            puBuVO.setImg(magazineVO.getImg());
            puBuVO.setImgH(magazineVO.getImgH());
            puBuVO.setImgW(magazineVO.getImgW());
            puBuVO.setTitle(magazineVO.getArticleTitle());
            arrayList.add(puBuVO);
        }
        // Without a waterfall the items are dropped and currentPage stays put, so the same page is
        // read again next time.
        if (this.thread.activity.waterfall != null) {
            this.thread.activity.waterfall.addItems(arrayList);
            this.thread.activity.currentPage++;
        }
        // These three resets run in every case, which lets SecondLoadRunnable start another load.
        this.thread.activity.dataLoaded = false;
        this.thread.activity.loadingView.setVisibility(View.INVISIBLE);
        this.thread.activity.rightButton.setEnabled(true);
    }
}
