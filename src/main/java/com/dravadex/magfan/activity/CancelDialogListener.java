/*
 * Dialog button handler for CollectActivity that cancels its dialog whichever button was pressed,
 * which also runs the dialog's cancel path.
 */
package com.dravadex.magfan.activity;

import android.content.DialogInterface;

final class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
    
    final CollectActivity activity;

    CancelDialogListener(CollectActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
