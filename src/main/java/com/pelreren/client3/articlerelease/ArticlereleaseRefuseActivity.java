package com.pelreren.client3.articlerelease;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;

public class ArticlereleaseRefuseActivity extends BaseActivity {

	private EditText et_result;

	@Override
	public void initView() {
		setContentView(R.layout.article_release_refuse);
		et_result = (EditText) findViewById(R.id.ed_article_release_putup);
	}

	@Override
	public void initData() {
		setTitle("拒绝放行");
	}

	/**
	 * Requires a non-empty reason. The reason is returned under "result" with result code 1000,
	 * which the caller must check.
	 */
	public void PutUpClick(View v) {
		if (TextUtils.isEmpty(et_result.getText().toString())) {
			showToast("请描述拒绝放行原因");
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("result", et_result.getText().toString());
		setResult(1000, intent);
		finish();
	}
}
