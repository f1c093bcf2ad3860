/*
 * Reads a cached magazine page for SecondActivity from files under sessionKey, parses it on this
 * background thread and posts MagazineCacheRunnable; a missing or empty page calls refreshBanner
 * instead.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.base.api.MagazineListParser;
import com.dravadex.magfan.utils.file.FileUtil;
import com.dravadex.magfan.vo.MagazineVO;

import java.util.ArrayList;

final class MagazineCacheLoadThread extends Thread {
    final SecondActivity activity;

    MagazineCacheLoadThread(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public final void run() {
        // The page file name is magId, then currentPage, then .js, so magId 12 and page 3 give
        // 123.js.
        byte[] readFileBytes = FileUtil.readFileBytes(this.activity.sessionKey, new StringBuilder(String.valueOf(this.activity.magId)).append(String.valueOf(this.activity.currentPage)).append(".js").toString());
        if (readFileBytes != null) {
            String str = new String(readFileBytes);
            // The magId.log file, when present, sets rowCount; its text must parse as an int.
            byte[] readFileBytes2 = FileUtil.readFileBytes(this.activity.sessionKey, new StringBuilder(String.valueOf(this.activity.magId)).append(".log").toString());
            if (readFileBytes2 != null) {
                String countText = new String(readFileBytes2);
                this.activity.rowCount = Integer.parseInt(countText);
            }
            if (!"".equals(str)) {
                ArrayList<MagazineVO> parseMagazines = MagazineListParser.parseMagazines(str);
                this.activity.handler.post(new MagazineCacheRunnable(this, parseMagazines));
                return;
            }
            // refreshBanner is called directly on this worker thread, not posted to the handler.
            this.activity.refreshBanner();
            return;
        }
        this.activity.refreshBanner();
    }
}
