/*
 * Asks for confirmation before emptying the share text; only the confirm button, through
 * ClearTextConfirmListener, clears it.
 */
package com.dravadex.magfan.activity;

import android.view.View;

import com.dravadex.magfan.R;

final class ClearTextClickListener implements android.view.View.OnClickListener {
    final ShareActivity activity;

    ClearTextClickListener(ShareActivity shareactivity) {
        super();
        activity = shareactivity;
    }

    /**
     * The cancel button has no listener, so it only dismisses the dialog and leaves the text as it
     * was.
     */
    public final void onClick(View view) {
        (new android.app.AlertDialog.Builder(activity.context))
                .setTitle(R.string.warning_dialog_title)
                .setMessage(R.string.warning_dialog_content)
                .setPositiveButton(
                        R.string.warning_dialog_confirm_btn,
                        new ClearTextConfirmListener(this))
                .setNegativeButton(R.string.warning_dialog_cancel_btn,
                        null).create().show();
    }
}
