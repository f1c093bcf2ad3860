/*
 * Reports a suggestion send result on the looper it was built with: what 0 means success and what
 * 1 failure, and any other code is ignored. Both handled codes first dismiss the progress dialog.
 */
package com.dravadex.magfan.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.dravadex.magfan.R;

public final class SuggestionResultHandler extends Handler {

    public SuggestionResultHandler(SuggestionActivity p1, Looper p2)
    {
        super(p2);
        this.activity = p1;
    }

    public final void handleMessage(Message p3)
    {
        switch (p3.what) {
            case 0:
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, R.string.fasongchenggong, Toast.LENGTH_LONG).show();
                // Only success closes the screen. On failure the user keeps the typed text and can
                // send again.
                this.activity.finish();

                break;
            case 1:
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, R.string.fasongshibai, Toast.LENGTH_LONG).show();

                break;
        }
    }

    final SuggestionActivity activity;
}
