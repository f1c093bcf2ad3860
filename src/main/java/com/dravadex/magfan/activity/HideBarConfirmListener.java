/*
 * Drops the attached picture once the hide dialog is confirmed.
 */
package com.dravadex.magfan.activity;

import android.content.DialogInterface;
import android.view.View;

final class HideBarConfirmListener implements android.content.DialogInterface.OnClickListener {
    final HideBarClickListener clickListener;

    HideBarConfirmListener(HideBarClickListener hidebarclicklistener) {
        super();
        clickListener = hidebarclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        // GONE, so the picture area also stops taking layout space.
        clickListener.activity.picLayout.setVisibility(View.GONE);
        // Both picture references go: picPath is what WeiboShareThread passes with the text and
        // imageFile what TokenShareThread passes, so later sends give null for the picture.
        clickListener.activity.picPath = null;
        clickListener.activity.imageFile = null;
    }
}
