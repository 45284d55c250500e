/*
 * Lists the user's visitor-car reservations and sends taps to the detail screen. initData shows a
 * list passed in the launching intent when there is one; otherwise it fetches from the server with
 * id "0". Refresh, a tap on the empty view and some child results all lead back to that same
 * request. Responses go through initCarVisitorsListResult, which stops the loading indicators and,
 * only for code 10000, rebuilds the adapter and toggles the empty view. Result codes set here and
 * read from child screens link this list with the detail and add-visitor screens.
 */
package com.pelreren.client3.parking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.parking.adapter.CarVisitorsAdapter;
import com.pelreren.client3.parking.model.FindReserveResult;
import com.pelreren.client3.parking.model.ParkConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.CommonEmptyView;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarVisitorsActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {
	private XListView lv_car_list;
	private CarVisitorsAdapter mAdapter;

	private List<FindReserveResult.FindReserveInfo> info;
	/**
	 * Sent as the id parameter of every request; in this class it is only ever set to "0", and
	 * loading more is disabled in initView with onLoadMore left empty.
	 */
	private String lastID = "0";
	private CommonEmptyView emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_car_visitors);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		lv_car_list = (XListView) findViewById(R.id.lv_car_list);
		lv_car_list.setXListViewListener(this);
		lv_car_list.setOnItemClickListener(this);
		lv_car_list.setPullLoadEnable(false);

		emptyView = (CommonEmptyView) findViewById(R.id.emptyView);
		emptyView.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the empty view hides it and retries the same first request through
				// onRefresh.
				emptyView.setVisibility(View.GONE);
				onRefresh();
			}
		});
	}

	@Override
	public void initData() {
		setTitle("我的访客");

		// A list handed over in the intent is shown as is and skips the network request, so the
		// empty view is never toggled on this path.
		info = (List<FindReserveResult.FindReserveInfo>) getIntent().getSerializableExtra("FindReserveInfo");
		if (info != null) {
			initAdapter(info);
		} else {
			loadingDialog.showDialog();
			initReserveList();
		}
	}

	/**
	 * 查询访客车辆预约列表
	 */
	private void initReserveList() {
		// Without a logged-in user no request is made, and the dialog opened by the caller is
		// closed here so it does not stay up.
		if (SelletorApplication.Instance().getUserInfo() == null) {
			loadingDialog.closeDialog();
			return;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", lastID);
		params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());

		HttpClient.post(ParkConfig.PARKING_GET_CAR_VISITOR_LIST, params, new SimpleHttpListener<FindReserveResult>() {

			@Override
			public void onSucceed(FindReserveResult t) {
				initCarVisitorsListResult(t);
			}

			@Override
			public void onFailed(FindReserveResult t) {
				loadingDialog.closeDialog();
				lv_car_list.stopRefresh();
				lv_car_list.stopLoadMore();
				showToast(t.getDesc(), t.getCode());
			}
		});
	}

	/**
	 * 车辆预约列表判断
	 * 
	 * @param result
	 */
	private void initCarVisitorsListResult(FindReserveResult result) {
		loadingDialog.closeDialog();
		lv_car_list.stopRefresh();
		lv_car_list.stopLoadMore();

		// Any code other than 10000 leaves the current adapter and empty view untouched and only
		// shows the server's message.
		if (result.getCode() == 10000) {
			initAdapter(result.getResult());
			// 查询后判断显不显示
			initEmptyView(result.getResult());
		} else {
			showToast(result.getDesc(), result.getCode());
		}
	}

	/**
	 * 初始化显示缺省页面
	 */
	private void initEmptyView(List<FindReserveResult.FindReserveInfo> info) {

		if (info == null || info.size() < 1) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * 预约列表适配器
	 * 
	 * @param info
	 */
	private void initAdapter(List<FindReserveResult.FindReserveInfo> info) {
		// An empty or null list replaces any earlier adapter with an empty one. The empty
		// view is toggled separately by initEmptyView.
		if (info == null || info.size() < 1) {
			mAdapter = new CarVisitorsAdapter(this, new ArrayList<FindReserveResult.FindReserveInfo>(), R.layout.carlist_items);
			lv_car_list.setAdapter(mAdapter);
			return;
		}

		mAdapter = new CarVisitorsAdapter(this, info, R.layout.carlist_items);
		lv_car_list.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		// The list position counts header views, so they are subtracted to get the adapter index,
		// and a tap on a header gives a negative index and is ignored; with one header, position 1
		// maps to item 0.
		int index = position - lv_car_list.getHeaderViewsCount();
		if (index < 0) {
			return;
		}
		Intent intent = new Intent(this, CarVisitorsDetailActivity.class);
		intent.putExtra("ParkingCarInfo", mAdapter.getItem(index));
		startActivityForResult(intent, 5);
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onRefresh() {
		lastID = "0";
		initReserveList();
		// Result 5 is set on every refresh, so the caller receives it when this screen closes,
		// unless a later setResult replaces it.
		setResult(5);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A child returning 5 closes this screen with result 2; CarVisitorsDetailActivity forwards
		// a 5 when its own add-visitor child returned 5.
		if (resultCode == 5) {
			setResult(2);
			finish();
		}
		// Result 3 comes from CarVisitorsDetailActivity after a successful cancellation and
		// reloads the list with the loading dialog shown.
		if (requestCode == 5 && resultCode == 3) {
			loadingDialog.showDialog();
			onRefresh();
		}
	}

	public void onAppointmentCar(View view) {
		Intent intent = new Intent(this, AddCarVisitorsActivity.class);
		// Uses the same request code 5 as the detail screen, so onActivityResult treats results
		// from both children alike.
		startActivityForResult(intent, 5);
	}
}
