package com.dravadex.magfan.activity;

import android.content.DialogInterface;

final class HideBarConfirmListener implements android.content.DialogInterface.OnClickListener {
    final HideBarClickListener clickListener;

    HideBarConfirmListener(HideBarClickListener hidebarclicklistener) {
        super();
        clickListener = hidebarclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        // 8 is View.GONE, so the picture area also stops taking layout space.
        clickListener.activity.picLayout.setVisibility(8);
        clickListener.activity.picPath = null;
        clickListener.activity.imageFile = null;
    }
}
