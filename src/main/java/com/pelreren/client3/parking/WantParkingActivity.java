/*
 * Lists the user's cars in a paged pull-to-refresh list and checks whether any visitor
 * reservations exist, which decides where the invite button leads. initData sends two POST
 * requests. Each success callback closes the loading dialog and applies its result. Car paging
 * uses mLastId as a cursor: 0 rebuilds the adapter, and any other value appends a page. Results
 * from child screens trigger a car refresh or a reservation reload.
 */
package com.pelreren.client3.parking;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.parking.adapter.WantParkingAdapter;
import com.pelreren.client3.parking.model.FindParkingCarUsersResult;
import com.pelreren.client3.parking.model.FindReserveResult;
import com.pelreren.client3.parking.model.ParkConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WantParkingActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener{

	/**
	 * When a load finds no cars, this list holds a single placeholder entry with id -1, which
	 * makes a tap open the add-car screen.
	 */
	private List<FindParkingCarUsersResult.ParkingCarInfo> mDatas;
	private XListView lv_car_list;
	private WantParkingAdapter mAdapter;
	/**
	 * Sent as the "id" cursor. A value of 0 fetches the first page and makes initAdapter build a
	 * new adapter.
	 */
	private int mLastId = 0;
	
	private ArrayList<FindReserveResult.FindReserveInfo> result;
	/**
	 * 0 means not yet known, 1 means reservations exist (kept in result), and 2 means none.
	 * onAppointmentCar does nothing while this is 0.
	 */
	private int isEnter = 0;

	
	private static final int  HANDLER_GET_PARKING_CAR_LIST = 0;//我的车辆
	private static final int  HANDLER_GET_VISITOR_LIST = 1;//访客有没有订单

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setContentView(R.layout.activity_want_parking);
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public void initView() {
		setRigthDrawable();//设置右侧按钮
		lv_car_list = (XListView)this.findViewById(R.id.lv_car_list);
		lv_car_list.setOnItemClickListener(this);
		lv_car_list.setXListViewListener(this);
	}

	@Override
	public void initData(){
		setTitle("享停车");	
		initParkingCarList();//我的车辆列表
		initReserveList();//访客预约列表
	}
	
	/*
	 * 绑定我的车辆
	 */
	private void initParkingCarList(){
		// Without a logged-in user no request is sent, so the list stays unset.
		if (SelletorApplication.Instance().getUserInfo() == null) {
			return;
		}
		loadingDialog.showDialog();
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("id", mLastId);
		paramsMap.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
		HttpClient.post(ParkConfig.PARKING_GET_CAR_LIST, paramsMap,
				new SimpleHttpListener<FindParkingCarUsersResult>() {
					@Override
					public void onSucceed(
							FindParkingCarUsersResult findParkingCarUsersResult) {
						initParkingCarListResult(findParkingCarUsersResult);
					}

					@Override
					public void onFailed(
							FindParkingCarUsersResult findParkingCarUsersResult) {
						// On failure the refresh and load-more indicators are stopped so they do
						// not keep spinning.
						loadingDialog.closeDialog();
						lv_car_list.stopRefresh();
						lv_car_list.stopLoadMore();
						showToast(findParkingCarUsersResult.getDesc(), findParkingCarUsersResult.getCode());
					}
				});
	}
	
	private void initParkingCarListResult(FindParkingCarUsersResult findParkingCarUsersResult) {
		loadingDialog.closeDialog();
		lv_car_list.stopRefresh();
		lv_car_list.stopLoadMore();

		// Only code 10000 counts as success. Any other code shows its description as a toast.
		if (findParkingCarUsersResult.getCode() == 10000) {
			initAdapter(findParkingCarUsersResult.getResult());
		} else {
			showToast(findParkingCarUsersResult.getDesc(), findParkingCarUsersResult.getCode());
		}
		
	}

	/*
	 * 列表绑定
	 */
	private void initAdapter(List<FindParkingCarUsersResult.ParkingCarInfo> datas) {
		// For the first page, mDatas is set to the returned list and a fresh adapter is attached.
		// Later pages go through addDatas.
		if (mLastId == 0) {
			mDatas = datas;
			mAdapter = new WantParkingAdapter(this, mDatas,
					R.layout.activity_want_parking_car_item);
			lv_car_list.setAdapter(mAdapter);
		} else {
			mAdapter.addDatas(datas);
		}

		// With no cars, the add button is hidden and a placeholder with id -1 is inserted.
		if (mDatas.size() < 1) {//处理空数据
			setRightButtonGone();
			FindParkingCarUsersResult.ParkingCarInfo info = new FindParkingCarUsersResult.ParkingCarInfo();
			info.setId(-1);//-1代表空数据
			mDatas.add(info);
			mAdapter.notifyDataSetChanged();
		} else {
			this.findViewById(R.id.layout_topbar_imgbtn_right).setVisibility(View.VISIBLE);
			if (datas.size() > 0) {
				// The next cursor is the id of the last car in this page. If a page ends with id
				// 57, the next load-more sends id 57.
				mLastId = datas.get(datas.size() - 1).getId();
			}
		}
		// Load-more stays on only for full pages. For example, 20 items keep it enabled, while 19
		// items mark the last page.
		lv_car_list.setPullLoadEnable(datas.size() < 20 ? false : true);
	}

	/*
	 * 我的车辆详情
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//避免headerview 占位问题。
		int index = position - lv_car_list.getHeaderViewsCount();
		// position counts the list's header rows, so subtracting them gives the mDatas index. A
		// tap on a header gives a negative index and is ignored.
		if(index < 0){
			return;
		}
		try {
			// A lone placeholder means there are no cars, so the tap opens AddMyCarActivity
			// instead of a car's details.
			if (mDatas != null && mDatas.size() == 1 && mDatas.get(0).getId() == -1) {
				startActivityForResult(new Intent(this,AddMyCarActivity.class),1);
			} else {
				Intent it = new Intent(this,CarDetailActivity.class);
				it.putExtra("PlateNo", mDatas.get(index).getPlateNo());
				it.putExtra("ID", "" + mDatas.get(index).getId());
				// Request code 1 is used so that a result code of 1 refreshes the list in
				// onActivityResult.
				startActivityForResult(it,1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadMore() {
		initParkingCarList();
	}

	@Override
	public void onRefresh() {
		// Resetting the cursor makes initAdapter replace the list instead of appending to it.
		mLastId = 0;
		initParkingCarList();
	}
	
	
	private void setRigthDrawable() {
		//设置图标
		View btn = this.findViewById(R.id.layout_topbar_imgbtn_right);
		this.findViewById(R.id.layout_topbar_imgbtn_right).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onRightClick();
				
			}
		});
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btn.getLayoutParams();
		// 17 dp is converted to pixels, rounded by adding 0.5 before truncating. At density 2.0
		// this gives 34.5, so 34 px; at density 3.0 it gives 51.5, so 51 px.
		params.width = (int) (17*this.getResources().getDisplayMetrics().density+ 0.5f);
		params.height = (int) (17*this.getResources().getDisplayMetrics().density+ 0.5f);
		params.rightMargin = (int) (17*this.getResources().getDisplayMetrics().density+ 0.5f);
		btn.setLayoutParams(params);	
		Drawable drawable = this.getResources().getDrawable(R.drawable.ic_want_parking_topbar_add);
		btn.setBackgroundDrawable(drawable);	
	}
	
	/**
	 * 获取访客预约列表，用于判断是否已有预约
	 */
	private void initReserveList() {
		if (SelletorApplication.Instance().getUserInfo() == null) {
			return;
		}
		loadingDialog.showDialog();
		HashMap<String, Object> paramsMap = new HashMap<String, Object>();
		// Only the first page of reservations is requested, because this screen only needs to know
		// whether any exist.
		paramsMap.put("id", "0");
		String projectCode = SelletorApplication.Instance().getUserInfo().getMainProjectCode();
		paramsMap.put("projectCode", projectCode);
		HttpClient.post(ParkConfig.PARKING_GET_CAR_VISITOR_LIST, paramsMap, new SimpleHttpListener<FindReserveResult>() {

			@Override
			public void onSucceed(FindReserveResult object) {
				initCarVisitorsListResult(object);
			}

			@Override
			public void onFailed(FindReserveResult object) {
				loadingDialog.closeDialog();
				showToast(object.getDesc(), object.getCode());
			}
		});
		
	}
	/**
	 * 根据访客预约列表是否有数据设置邀请车来的状态（1：有预约，2：无预约）
	 * @param findReserveResult
	 */
	private void initCarVisitorsListResult(FindReserveResult findReserveResult) {
		loadingDialog.closeDialog();
		if (findReserveResult.getCode() == 10000) {
			// A non-empty list sets isEnter to 1 and keeps the reservations for
			// CarVisitorsActivity. An empty list sets it to 2. A failed reply leaves isEnter
			// unchanged.
			if(findReserveResult.getResult().size()>0){
				 isEnter = 1;
				 result = findReserveResult.getResult();
			}else{
				isEnter = 2;
			}
		} else {
			showToast(findReserveResult.getDesc(), findReserveResult.getCode());
		}
	}
	/**
	 * 通过handler更新UI
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Routes a message to the same result handlers that the HTTP callbacks use. msg.obj
			// must be the result type that matches msg.what, or the cast throws.
			switch (msg.what) {
				case HANDLER_GET_PARKING_CAR_LIST://获取我的车辆列表
					initParkingCarListResult((FindParkingCarUsersResult) msg.obj);
					break;
				case HANDLER_GET_VISITOR_LIST://问访客有没有预约我的车辆
					initCarVisitorsListResult((FindReserveResult) msg.obj);
			}
		};
	};
	
	/*
	 *  访客邀请车辆按钮
	 */
	public void onAppointmentCar(View view){
		// With reservations, opens CarVisitorsActivity with them (request code 2). With none,
		// opens AddCarVisitorsActivity (request code 5). While the state is still 0, a tap does
		// nothing.
		if(isEnter == 1){       //有记录
			
			Intent intent = new Intent(this,CarVisitorsActivity.class);
			intent.putExtra("FindReserveInfo", result);
			startActivityForResult(intent, 2);//返回处理在onActivityResult里
		}else if(isEnter == 2){     //无记录
			startActivityForResult(new Intent(this,AddCarVisitorsActivity.class), 5);//预约访客不带车牌号
		}
		
	}
	/*
	 *    添加我的车辆页
	 * 
	 */
	public void onRightClick(){
		startActivityForResult(new Intent(this,AddMyCarActivity.class),1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result of 1 for request 1 means a car was added or changed, so the car list reloads
		// from the first page.
		if (requestCode == 1 && resultCode == 1) {//添加我的车辆跳回来
			onRefresh();
		}
		//访客预约停车返回：邀请车来状态置为初始状态，并重新获取预约列表
		if(resultCode == 2||resultCode == 5){
			// This branch checks only resultCode, not requestCode. Resetting isEnter makes the
			// invite button do nothing until the new reservation reply arrives.
			isEnter = 0;
			initReserveList();
		}
	}

}
