/*
 * Offline loader for the next page: reads the cache file for magId and currentPage under
 * sessionKey and posts exactly one of three handler tasks, for a parsed page, an empty file or a
 * missing file.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.base.api.MagazineListParser;
import com.dravadex.magfan.utils.file.FileUtil;
import com.dravadex.magfan.vo.MagazineVO;

import java.util.ArrayList;

final class MagazineLoadThread extends Thread {
    final SecondActivity activity;

    MagazineLoadThread(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public final void run() {
        // Same file name scheme as MagazineCacheLoadThread, so page 3 of magId 12 reads 123.js.
        byte[] readFileBytes = FileUtil.readFileBytes(this.activity.sessionKey, new StringBuilder(String.valueOf(this.activity.magId)).append(String.valueOf(this.activity.currentPage)).append(".js").toString());
        if (readFileBytes != null) {
            String str = new String(readFileBytes);
            if ("".equals(str)) {
                this.activity.handler.post(new MagazineLoadEmptyRunnable(this));
                return;
            }
            // Parsing happens here, off the UI thread; only the resulting list crosses to the
            // handler.
            ArrayList<MagazineVO> parseMagazines = MagazineListParser.parseMagazines(str);
            this.activity.handler.post(new MagazineLoadSuccessRunnable(this, parseMagazines));
            return;
        }
        this.activity.handler.post(new MagazineLoadErrorRunnable(this));
    }
}
