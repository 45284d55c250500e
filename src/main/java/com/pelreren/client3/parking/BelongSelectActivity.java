/*
 * Shows the province abbreviations as a grid and returns the tapped one to the caller. onCreate
 * computes the cell width and builds the list before creating the adapter, which needs both, with
 * the caller's current prefix highlighted. A tap finishes with result code 3, carrying the
 * abbreviation in "Date" and its index in "Key". Back closes without a result and uses the same
 * slide-out animation.
 */
package com.pelreren.client3.parking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pelreren.client3.R;
import com.pelreren.client3.parking.adapter.BelongSelectAdapter;
import com.pelreren.lib3.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BelongSelectActivity extends Activity implements AdapterView.OnItemClickListener {
	private GridView gridView;
	private List<String> listitem;
	private int belong_Id;
	private int imageWidth;
	private BelongSelectAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_belong_select_list);
		countImageWidth();
		initData();
		initView();
		this.overridePendingTransition(R.anim.hold, R.anim.push_out);

	}

	/**
	 * @Title: countImageWidth
	 * @Description: 计算图标显示出来的宽度
	 * @return void
	 */
	@SuppressWarnings("deprecation")
	public void countImageWidth() {

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int windth;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point point = new Point();
			wm.getDefaultDisplay().getSize(point);
			windth = point.x;
		} else {
			windth = wm.getDefaultDisplay().getWidth();
		}
		// Subtracts 40dp twice, 10dp four times and 15dp twice (150dp of spacing) from the screen
		// width and splits the rest across five columns; at 3 px per dp a 1080 px screen gives
		// (1080 - 450) / 5 = 126 px.
		imageWidth = (windth - DensityUtil.dip2px(this, 40) * 2 - DensityUtil.dip2px(this, 10) * 2 * 2 - DensityUtil.dip2px(this, 15) * 2) / 5;
	}

	public void initView() {
		gridView = (GridView) findViewById(R.id.mgrid);
		gridView.setOnItemClickListener(this);
		belong_Id = this.getIntent().getIntExtra("Key", 0);
		adapter = new BelongSelectAdapter(this, listitem, imageWidth, getCurrentPosition(this.getIntent().getStringExtra("name")));
		gridView.setAdapter(adapter);

	}

	public void initData() {
		// Each character becomes one entry, giving 31 single-character strings; the index returned
		// as "Key" refers to this order.
		String resu = "粤京沪鄂陕苏浙津辽渝川鲁湘桂赣吉云皖黑晋冀豫闽贵甘蒙新青藏琼宁";
		listitem = new ArrayList<String>();
		for (int i = 0; i < resu.length(); i++) {
			listitem.add(resu.substring(i, i + 1));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent();
		adapter.setItem(position);
		intent.putExtra("Date", listitem.get(position));
		intent.putExtra("Key", position);
		// Result code 3 is the value AddMyCarActivity.onActivityResult matches.
		BelongSelectActivity.this.setResult(3, intent);
		BelongSelectActivity.this.finish();
		BelongSelectActivity.this.overridePendingTransition(R.anim.hold, R.anim.push_out);
	}

	/**
	 * @Title: onKeyDown
	 * @Description: 点击返回键--关闭界面
	 * @return boolean
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			BelongSelectActivity.this.overridePendingTransition(R.anim.hold, R.anim.push_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 定位出原来选中的图片
	 * 
	 * @param name
	 *            原来选中的省份简称
	 * @return 在列表中的位置，找不到时为0
	 */
	private int getCurrentPosition(String name) {
		for (int i = 0; i < listitem.size(); i++) {

			// Calling equals on name means a null name throws; a name absent from the list selects
			// index 0, the first entry.
			if (name.equals(listitem.get(i))) {
				return i;
			}
		}
		return 0;
	}
}
