/*
 * Sends one click report per thread: builds an UnEncryptionRequestParcelable carrying slideid and
 * a client value of android, then runs it through ApiRequest.execute on this background thread.
 */
package com.dravadex.magfan.activity;

import com.dravadex.magfan.base.net.ApiRequest;
import com.dravadex.magfan.base.net.UnEncryptionRequestParcelable;

import java.util.HashMap;

/**
 * Reports a click on a slide to the statistics server.
 */
final class SlideClickThread extends Thread {
    final MainActivity activity;
    String slideId;

    SlideClickThread(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.slideId = str;
    }

    @Override
    public final void run() {
        try {
            String id = this.slideId;
            // The endpoint is fixed; only slideId varies from one click to the next.
            UnEncryptionRequestParcelable request = new UnEncryptionRequestParcelable("http://stats.example/app/lunbocount/slide_click");
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("slideid", id);
            hashMap.put("client", "android");
            request.setParams(hashMap);
            ApiRequest apiRequest = new ApiRequest(request);
            // Failures from execute are printed and swallowed, so a failed report never reaches
            // the caller or the UI.
            try {
                apiRequest.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
