/*
 * Checks the suggestion form on click. If the checks pass, it shows a cancellable progress dialog
 * and starts SuggestionSubmitThread. sending is set to true before the checks. The dialog's cancel
 * listener clears it again, so the thread stays silent.
 */
package com.dravadex.magfan.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.dravadex.magfan.R;
import com.dravadex.magfan.utils.NetworkUtils;

final class SuggestionSubmitListener implements View.OnClickListener {

    SuggestionSubmitListener(SuggestionActivity p1)
    {
        super();
        this.activity = p1;
    }

    public final void onClick(View p5)
    {
        this.activity.sending = true;
        if (!NetworkUtils.isNetworkAvailable(this.activity)) {
            this.activity.showNetErrorDialog();
        } else if ((this.activity.titleEdit.getText().toString() != null) && ("".equals(this.activity.titleEdit.getText().toString()))) {
            Toast.makeText(this.activity, R.string.fankuineirongkong, Toast.LENGTH_LONG).show();
        } else if ((this.activity.contactEdit.getText().toString() == null) || (!"".equals(this.activity.contactEdit.getText().toString()))) {
            this.activity.progressDialog = new ProgressDialog(this.activity);
            this.activity.progressDialog.setTitle(R.string.buttonsend);
            this.activity.progressDialog.setMessage(this.activity.getString(R.string.sending));
            this.activity.progressDialog.setCancelable(true);
            // Cancelling the dialog does not stop the thread; it only clears sending.
            this.activity.progressDialog.setOnCancelListener(new ProgressCancelListener(this));
            this.activity.progressDialog.show();
            new SuggestionSubmitThread(this).start();
        } else {
            Toast.makeText(this.activity, R.string.lianxifangshikong, Toast.LENGTH_LONG).show();
        }
    }

    final SuggestionActivity activity;
}
