/*
 * Activity for the suggestion form. onCreate inflates the layout, keeps the two edit fields for
 * SuggestionSubmitListener to read, and wires the back and submit buttons. onPause and onResume
 * forward to MobclickAgent after the super call, so analytics follow the activity's visibility.
 */
package com.dravadex.magfan.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import com.dravadex.magfan.R;

/**
 * Suggestion screen: the suggestion text and a contact, sent by SuggestionSubmitListener.
 */
public class SuggestionActivity extends BaseActivity {

	boolean sending;
	EditText titleEdit;
	EditText contactEdit;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suggestion);
		titleEdit = (EditText) findViewById(R.id.editText1);
		contactEdit = (EditText) findViewById(R.id.editText2);
		findViewById(R.id.btn_back).setOnClickListener(new SuggestionBackListener(this));
		findViewById(R.id.button1).setOnClickListener(new SuggestionSubmitListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
}
