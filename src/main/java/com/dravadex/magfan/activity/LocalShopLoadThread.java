/*
 * Reads a cached shop page from files under the activity's sessionKey and posts either the parsed
 * goods or the empty state. The page text comes from shangcheng plus pageNumber plus .js, and the
 * page count comes from shangcheng.log.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.base.api.ShopGoodsParser;
import com.dravadex.magfan.utils.file.FileUtil;
import com.dravadex.magfan.vo.MagShopVO;

import java.util.ArrayList;

final class LocalShopLoadThread extends Thread {

    final MagShopListActivity activity;

    LocalShopLoadThread(MagShopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        byte[] bytes = FileUtil.readFileBytes(activity.sessionKey, "shangcheng"
                + activity.pageNumber + ".js");
        if (bytes != null) {
            String txt = new String(bytes);
            // 读LOG
            byte[] logBytes = FileUtil.readFileBytes(activity.sessionKey, "shangcheng.log");
            if (logBytes != null) {
                String logTxt = new String(logBytes);
                // The log must hold a plain decimal integer, or Integer.parseInt throws.
                activity.pageCount = Integer.parseInt(logTxt);
            }
            // A missing file and an empty file both end in showEmptyState.
            if (!"".equals(txt)) {
                ArrayList<MagShopVO> list = ShopGoodsParser.parseShopGoods(txt);
                activity.handler.post(new MagShopAppendRunnable(this, list));
            } else {
                activity.handler.post(activity::showEmptyState);
            }
        } else {
            activity.handler.post(activity::showEmptyState);
        }
    }

}
