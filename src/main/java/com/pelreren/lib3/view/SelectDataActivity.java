/*
 * Popup screen that shows the strings passed in the "DataList" extra on a wheel and returns the
 * chosen entry. onCreate hands the list to a SelectDataAdapter bound to the wheel. Submit reads
 * the adapter's selected item and returns it under "Data" with result code 2. Cancel and the back
 * key finish without setting a result. Every exit plays the same transition.
 */
package com.pelreren.lib3.view;

import com.pelreren.lib3.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.pelreren.lib3.view.report_date.WheelView;

import java.util.List;

/**
 * 选择数据的popWindow Activity
 * 
 */
public class SelectDataActivity extends Activity {
	private SelectDataAdapter		mAdapter;
	private WheelView				dayWv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_time);

		List<String> dateList = getIntent().getStringArrayListExtra("DataList");
		// With a null or empty list the screen finishes at once and mAdapter is never created.
		if (dateList != null && dateList.size() > 0) {
			TextView title = (TextView) findViewById(R.id.time_title_text);
			title.setText(getIntent().getStringExtra("Title"));
			overridePendingTransition(R.anim.window_show_anim, R.anim.window_hidden_anim);
			mAdapter = new SelectDataAdapter(this, R.layout.adapter_select_time_item, R.id.time_text);
			dayWv = (WheelView) findViewById(R.id.data_wv);
			mAdapter.setmDateList(dateList);
			dayWv.setViewAdapter(mAdapter);
		} else {
			finish();
		}
	}

	public void onSubmitClick(View view) {
		Intent resultIntent = new Intent();
		resultIntent.putExtra("Data", mAdapter.getItemData());
		// Callers get the pick only with result code 2; the cancel paths set no result.
		setResult(2, resultIntent);
		finish();
		overridePendingTransition(R.anim.window_show_anim, R.anim.window_hidden_anim);

	}

	public void onCancelTimeClick(View view) {
		finish();
		overridePendingTransition(R.anim.window_show_anim, R.anim.window_hidden_anim);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.window_show_anim, R.anim.window_hidden_anim);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
