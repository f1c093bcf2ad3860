/*
 * Clears shareEnabled when the token share's progress dialog is cancelled; TokenShareThread keeps
 * running and may still post its outcome.
 */
package com.dravadex.magfan.activity;

import android.content.DialogInterface;

final class TokenShareCancelListener implements android.content.DialogInterface.OnCancelListener {
    final TokenShareClickListener clickListener;

    TokenShareCancelListener(TokenShareClickListener tokenshareclicklistener) {
        super();
        clickListener = tokenshareclicklistener;
    }

    public final void onCancel(DialogInterface dialoginterface) {
        clickListener.activity.shareEnabled = false;
    }
}
