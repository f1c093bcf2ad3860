/*
 * Empties the share edit box once the clear dialog is confirmed, reaching the activity through the
 * listener that opened that dialog.
 */
package com.dravadex.magfan.activity;

import android.content.DialogInterface;

final class ClearTextConfirmListener implements android.content.DialogInterface.OnClickListener {
    final ClearTextClickListener clickListener;

    ClearTextConfirmListener(ClearTextClickListener cleartextclicklistener) {
        super();
        clickListener = cleartextclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        clickListener.activity.contentEdit.setText("");
    }
}
