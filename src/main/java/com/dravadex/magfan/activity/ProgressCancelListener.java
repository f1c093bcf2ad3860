package com.dravadex.magfan.activity;

import android.content.DialogInterface;

/**
 * When the user cancels the send progress dialog, clears sending, so SuggestionSubmitThread drops
 * the server's answer instead of reporting it.
 */
final class ProgressCancelListener implements DialogInterface.OnCancelListener {

    ProgressCancelListener(SuggestionSubmitListener p1)
    {
        super();
        this.outer = p1;
    }

    public final void onCancel(DialogInterface arg2)
    {
        this.outer.activity.sending = false;
    }

    final SuggestionSubmitListener outer;
}
