/*
 * Keeps the share text and its 140-character limit in step with the edit box on each change,
 * showing the remaining or excess count and allowing a share only within the limit.
 */
package com.dravadex.magfan.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.dravadex.magfan.R;

final class CharCountWatcher implements TextWatcher {
    final ShareActivity activity;

    CharCountWatcher(ShareActivity shareactivity) {
        super();
        activity = shareactivity;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charsequence, int i,
                                        int j, int k) {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j,
                                    int k) {
        // Reads the whole box rather than the change arguments, and copies it into shareText, the
        // text that ShareThread, TokenShareThread and WeiboShareThread send.
        int charCount = activity.contentEdit.getText().toString().length();
        activity.shareText = activity.contentEdit.getText().toString();
        // At 100 characters the tip shows 40 in gray and the button is enabled; at 150 it shows 10
        // in red and the button is disabled; exactly 140 shows 0 and stays enabled.
        if (charCount <= 140) {
            charCount = 140 - charCount;
            activity.tipView.setTextColor(activity
                    .getResources().getColor(R.color.text_num_gray));
            if (!(activity.shareButton).isEnabled()) {
                (activity.shareButton).setEnabled(true);
            }
        } else {
            charCount = charCount - 140;
            activity.tipView.setTextColor(Color.RED);
            if ((activity.shareButton).isEnabled()) {
                (activity.shareButton).setEnabled(false);
            }
        }
        activity.tipView.setText(String.valueOf(charCount));
    }
}
