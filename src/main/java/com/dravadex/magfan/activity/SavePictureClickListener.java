/*
 * Save-button listener of BigPictureActivity: it takes the bitmap for the pager's current page
 * from the shared bitmaps array and, once the file is written, records it in activity.imageFile.
 */
package com.dravadex.magfan.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.dravadex.magfan.MagFanApplication;
import com.dravadex.magfan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the picture on screen as a JPEG under store/pic.
 */
final class SavePictureClickListener implements View.OnClickListener {

    final BigPictureActivity activity;

    SavePictureClickListener(BigPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bitmap bitmap = activity.bitmaps[activity.viewPager.getCurrentItem()];
        // Nothing happens while the current page's bitmap has not loaded.
        if (bitmap == null) {
            return;
        }
        // The file name is the current time in milliseconds followed by .jpg.
        File file = new File(MagFanApplication.getPicStoreDir(), System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 90 on the 0 to 100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            activity.imageFile = file;
            Toast.makeText(activity, R.string.is_saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // On an I/O error only the stack trace is printed: no toast is shown and imageFile
            // keeps its old value.
            e.printStackTrace();
        }
    }

}
