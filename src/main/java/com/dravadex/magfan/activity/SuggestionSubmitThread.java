/*
 * Sends the title and contact text through SuggestionApi off the UI thread and reports back
 * through a SuggestionResultHandler on the main looper. Only the result string "success" counts as
 * success. Any other string, or an ApiException, sends what 1. Nothing is reported once a cancel
 * has cleared sending.
 */
package com.dravadex.magfan.activity;

import android.os.Looper;
import android.os.Message;

import com.dravadex.magfan.base.api.SuggestionApi;
import com.dravadex.magfan.base.exception.ApiException;

final class SuggestionSubmitThread extends Thread {

    SuggestionSubmitThread(SuggestionSubmitListener p1)
    {
        super();
        this.outer = p1;
    }

    public final void run()
    {
        try {
            String result = SuggestionApi.sendSuggestion(this.outer.activity.titleEdit.getText().toString(), this.outer.activity.contactEdit.getText().toString());
            // sending is read after the network call returns, so a cancel during the call
            // suppresses the toast.
            if (this.outer.activity.sending) {
                if ("success".equals(result)) {
                    // A new handler bound to the main looper lets this worker thread reach the UI.
                    SuggestionResultHandler suggestionResultHandler = new SuggestionResultHandler(this.outer.activity, Looper.getMainLooper());
                    Message msg = new Message();
                    msg.what = 0;
                    suggestionResultHandler.sendMessage(msg);
                } else {
                    SuggestionResultHandler suggestionResultHandler = new SuggestionResultHandler(this.outer.activity, Looper.getMainLooper());
                    Message msg = new Message();
                    msg.what = 1;
                    suggestionResultHandler.sendMessage(msg);
                }
            }
        } catch (ApiException e) {
            e.printStackTrace();
            // A refused suggestion is a failure too: what 1, unless the send was cancelled.
            if (this.outer.activity.sending) {
                new SuggestionResultHandler(this.outer.activity, Looper.getMainLooper()).sendEmptyMessage(1);
            }
        }
    }

    final SuggestionSubmitListener outer;
}
