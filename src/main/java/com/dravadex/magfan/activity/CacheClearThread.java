/*
 * Deletes the temp folder under the app directory on a background thread. A MagFanException from
 * either call is only printed.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.base.exception.MagFanException;
import com.dravadex.magfan.utils.file.DeleteUtil;

import java.io.File;

final class CacheClearThread extends Thread {

    CacheClearThread(BaseCacheClearListener p1)
    {
        super();
        this.outer = p1;
    }

    public final void run()
    {
        try {
            MagFanApplication.getInstance();
            // The path is the app directory joined to temp with the platform separator, which is
            // "/" on Android.
            DeleteUtil.deleteDir(MagFanApplication.getAppDir() + File.separator + "temp");
        } catch (MagFanException e) {
            e.printStackTrace();
        }
    }

    final BaseCacheClearListener outer;
}
