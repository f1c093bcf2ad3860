/*
 * Dialog built from the dialog_parent layout with the platform title bar removed; the constructor
 * sets the title text and wires the close button to close(), which dismisses the dialog.
 */
package com.dravadex.magfan.base.components.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.magfan.R;

/**
 * A titled dialog with a close button; setContent puts a view under the title.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, String title) {
		super(context);
		// requestWindowFeature must come before setContentView, or the platform rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_parent);
		((TextView) findViewById(R.id.dialog_title)).setText(title);
		findViewById(R.id.dialog_closeBtn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				close();
			}
		});
	}

	/**
	 * Each call appends below earlier content; nothing is removed first.
	 */
	public void setContent(View content) {
		((LinearLayout) findViewById(R.id.dialog_parent_layout)).addView(content);
	}

	public void close() {
		dismiss();
	}
}
