package com.dravadex.magfan.activity;

import android.view.View;

import com.dravadex.magfan.vo.MagazineVO;

final class MagazineLongClickListener implements View.OnLongClickListener {
    
    final MagazineAdapter adapter;
    final MagazineVO vo;

    MagazineLongClickListener(MagazineAdapter adapter, MagazineVO vo) {
        this.adapter = adapter;
        this.vo = vo;
    }
    
    /**
     * Returns false, so the long press is not marked as consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        // 搞个DIALOG，提示是否取消收藏
        CollectActivity.showDeleteDialog(adapter.activity, vo.getArticleId());
        return false;
    }

}
