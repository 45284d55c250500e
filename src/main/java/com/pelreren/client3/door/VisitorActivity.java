/*
 * Shows the visitor passes for the user's main house as a pull-to-refresh list, paged 20 at a time
 * by a cursor holding the last loaded passId. Refresh resets the cursor to "0" and load-more
 * reuses it. Both go through initDataByPageIndex, whose success path replaces or appends rows and
 * sets whether load-more is allowed. Tapping a row opens VisitorDetailActivity for that pass. The
 * create button opens VisiteCreateActivity with the visitor-permission flag. An EventBus message
 * from the detail screen reloads the list from the first page.
 */
package com.pelreren.client3.door;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.door.adapter.VisitorListAdapter;
import com.pelreren.client3.door.model.DoorEvent;
import com.pelreren.client3.door.model.VisitorListResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.CommonEmptyView;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitorActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

	private XListView xListView;
	private TextView tv_house;
	private List<VisitorListResult.VisitorModel> dataList;
	private VisitorListAdapter adapter;
	// id of the last loaded pass, "0" requests the first page
	private String lastID = "0";
	private CommonEmptyView emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.door_activity_visitor);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		xListView = (XListView) findViewById(R.id.xListView);
		tv_house = (TextView) findViewById(R.id.tv_house);
		// Shown when there are no passes. Tapping it retries from the first page.
		emptyView = (CommonEmptyView) findViewById(R.id.base_common_empty_view);
		xListView.setXListViewListener(this);
		xListView.setPullLoadEnable(true);
		xListView.setOnItemClickListener(this);
		emptyView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				emptyView.setVisibility(View.GONE);
				loadingDialog.showDialog();
				onRefresh();
			}
		});
		// Registered here and unregistered in onDestroy. The isRegistered check stops a double
		// registration from throwing.
		registerEventBus();
	}

	@Override
	public void initData() {
		setTitle("社区通行");
		setRightButtonGone();
		tv_house.setText(SelletorApplication.Instance().getUserInfo().getMainProjectName()+SelletorApplication.Instance().getUserInfo().getMainBuildingName()+SelletorApplication.Instance().getUserInfo().getMainHouseName());
		loadingDialog.showDialog();
		initDataByPageIndex();
		
	}
	private void initDataByPageIndex() {
		// Load-more is off while a request is pending; initAdapter turns it back on only after a
		// full page, and a failed request turns it back on.
		xListView.setPullLoadEnable(false);
		if (SelletorApplication.Instance().getUserInfo()==null) {
			// Leaves load-more off and sends no request when no user is signed in.
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
		// Cursor paging: the server returns passes after this id.
		map.put("id", lastID);
		map.put("pageSize", 20);
		HttpClient.post("ghome/pass/getPassList.do", map,
				new SimpleHttpListener<VisitorListResult>() {
					@Override
					public void onSucceed(VisitorListResult result) {
						initVisitorResult(result);
					}

					@Override
					public void onFailed(VisitorListResult result) {
						xListView.stopRefresh();
						xListView.stopLoadMore();
						// Re-enables load-more so the user can retry after a failure.
						xListView.setPullLoadEnable(true);
						loadingDialog.closeDialog();
						showToast(result.getDesc(), result.getCode());
					}
				});

	}
	private void initVisitorResult(VisitorListResult result) {
		xListView.stopRefresh();
		xListView.stopLoadMore();
		loadingDialog.closeDialog();
		// 10000 is the success code. Other codes only show the server's message and leave rows and
		// cursor unchanged.
		if (result.getCode() == 10000) {

			initAdapter(result.getResult());
			initEmptyView();
			
		} else {
			showToast(result.getDesc(), result.getCode());
		}
	}
	private void initEmptyView() {
		if(dataList==null||dataList.size()==0){
			emptyView.setContent("暂无访客通行码");
			emptyView.setVisibility(View.VISIBLE);
			tv_house.setVisibility(View.GONE);
		}else{
			tv_house.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}
	private void initAdapter(List<VisitorListResult.VisitorModel> list) {
		// An empty first page clears the rows; otherwise an empty page changes neither the rows nor the cursor, and load-more stays off.
		if(list==null||list.size()==0){
			if(lastID.equals("0")&&dataList!=null){
				dataList.clear();
				adapter.notifyDataSetChanged();
			}
			return;
		}
		
		if(lastID.equals("0")){
			// A first page replaces the list and gets a fresh adapter.
			dataList = list;
			adapter = new VisitorListAdapter(this, dataList);
			xListView.setAdapter(adapter);
		}else{
			dataList.addAll(list);
			adapter.notifyDataSetChanged();
		}
		
		// a full page means more may follow
		xListView.setPullLoadEnable(list.size()%20==0);
		// Moves the cursor to the last row so the next load continues after it.
		lastID = dataList.get(dataList.size()-1).getPassId();
	}

	public void onCreateVisitorCodeClick(View v) {
		// Passes this screen's own flag on so the create screen can decide about the bluetooth
		// key.
		boolean isVistorPromiss = getIntent().getBooleanExtra("isVistorPromiss", false);
		Intent intent = new Intent(this, VisiteCreateActivity.class);
		intent.putExtra("isVistorPromiss", isVistorPromiss);
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		// Resetting the cursor makes initAdapter replace the rows instead of appending.
		lastID = "0";
		initDataByPageIndex();

	}

	@Override
	public void onLoadMore() {
		initDataByPageIndex();
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Converts the list position to a data index by removing the header rows.
		int headerViewsCount = position - xListView.getHeaderViewsCount();
		// Ignores taps on headers and on the row just past the data, the list's footer.
		if(headerViewsCount < 0 || headerViewsCount == adapter.getCount()){
			return;
		}
		Intent intent = new Intent(this,VisitorDetailActivity.class);
		intent.putExtra("passId", dataList.get(headerViewsCount).getPassId());
		intent.putExtra("status", dataList.get(headerViewsCount).getStatus());
		intent.putExtra("isGenerate", false);
		startActivity(intent);
	}
	
	public void registerEventBus(){
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
	}
	
	
	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	@Subscribe(threadMode=ThreadMode.MAIN)
	public void messsageEventBus(DoorEvent event){
		// Only the detail screen's message reloads the list. It runs on the main thread because it
		// touches views.
		if("VisitorDetailActivity".equals(event.getMsg())){
			onRefresh();
		}
	}
}
