/*
 * Popup screen that shows a wheel of consecutive dates and returns the chosen one. onCreate builds
 * a WheelSelectDateAdapter and then reads the extras. "dateNumber" (default 6) is how many days
 * follow the start, and "title" replaces the heading when non-empty. "date" in yyyy-MM-dd sets the
 * start date; without it the start is today. Submit returns the selected date under "Date" with
 * result code 2, and cancel finishes without a result.
 */
package com.pelreren.lib3.view;

import com.pelreren.lib3.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelreren.lib3.view.report_date.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 选择时间的popWindow Activity
 * 
 */
public class WheelSelectDateActivity extends Activity {
	private WheelSelectDateAdapter		mAdapter;
	private WheelView				dayWv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_time);
		overridePendingTransition(R.anim.window_show_anim, R.anim.window_hidden_anim);
		mAdapter = new WheelSelectDateAdapter(this, R.layout.adapter_select_time_item, R.id.time_text);
		dayWv = (WheelView) findViewById(R.id.data_wv);
		dayWv.setViewAdapter(mAdapter);

		int number = getIntent().getIntExtra("dateNumber", 6);
		if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
			TextView title = (TextView) findViewById(R.id.time_title_text);
			title.setText(getIntent().getStringExtra("title"));
		}

		/** 时间 */
		Calendar date = Calendar.getInstance();
		if (!TextUtils.isEmpty(getIntent().getStringExtra("date"))) {
			try {
				// A date that fails to parse is only logged, and the wheel starts from the current
				// time.
				date.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(getIntent().getStringExtra("date")));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// Rebuilds the list the constructor made, so the wheel shows number + 1 dates, for example
		// 7 for the default 6.
		mAdapter.setEndTimeDaysNumber(number, date);
	}

	public void onSubmitClick(View view) {
		Intent resultIntent = new Intent();
		resultIntent.putExtra("Date", mAdapter.getCurrentSelectedDate());
		setResult(2, resultIntent);
		finish();
		overridePendingTransition(R.anim.window_show_anim, R.anim.window_hidden_anim);

	}

	public void onCancelTimeClick(View view) {
		finish();
		overridePendingTransition(R.anim.window_show_anim, R.anim.window_hidden_anim);
	}

}
