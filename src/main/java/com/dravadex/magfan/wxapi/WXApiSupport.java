package com.dravadex.magfan.wxapi;

import com.tencent.mm.sdk.openapi.IWXAPI;

public final class WXApiSupport {
    /**
     * True only at or above the threshold; any lower value, including 0, gives false.
     */
    public static boolean isTimelineSupported(IWXAPI api) {
        Boolean result = false;
        int wxSdkVersion = api.getWXAppSupportAPI();
        // lowest WeChat API level that can share to the timeline
        if (wxSdkVersion >= 553779201) {
            result = true;
        }
        return result;
    }
}
