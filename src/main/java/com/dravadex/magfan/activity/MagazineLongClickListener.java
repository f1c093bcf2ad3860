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
     * Returns true, so the long press is consumed and the row's click does not follow it.
     */
    @Override
    public boolean onLongClick(View v) {
        // 搞个DIALOG，提示是否取消收藏
        CollectActivity.showDeleteDialog(adapter.activity, vo.getArticleId());
        return true;
    }

}
