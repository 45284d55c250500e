/*
 * Lists the user's loan orders in a pull-to-refresh list paged by a cursor. Each resume or
 * pull-down resets the cursor and posts for a first page of 20, while load-more posts with the
 * cursor set to the last loaded order id. On success code 10000, initAdapter either replaces the
 * rows with a new adapter or appends to the shared list, then moves the cursor. An empty result
 * shows a tappable empty view that retries. Tapping a row opens LoanProgressActivity for that
 * order.
 */
package com.pelreren.client3.loan;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.loan.model.LoanConfig;
import com.pelreren.client3.loan.model.QueryGhomeOrderListResult;
import com.pelreren.client3.loan.model.QueryGhomeOrderListResult.LoanInfo;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 刷单类金融借贷列表
 *
 */
public class BrushLoanListActivity extends BaseActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

	private XListView lv_loan_list;
	private BrushLoanListAdapter mAdapter;
	private ArrayList<LoanInfo> mDatas;

	private LinearLayout emptyView;
	/**
	 * Paging cursor: empty means the first page, otherwise the order id of the last loaded row,
	 * sent as the "id" parameter.
	 */
	private String id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_loan_list);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloads the first page on every resume, including the first one, so statuses are fresh
		// after returning from the progress screen.
		onRefresh();
	}

	@Override
	public void initView() {
		lv_loan_list = (XListView) findViewById(R.id.lv_loan_list);
		lv_loan_list.setXListViewListener(this);
		lv_loan_list.setOnItemClickListener(this);

		emptyView = (LinearLayout) findViewById(R.id.ll_empty_mid);

		emptyView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				emptyView.setVisibility(View.GONE);
				// Retry path: hides the empty view and shows the dialog again before reloading the
				// first page.
				loadingDialog.showDialog();
				onRefresh();
			}
		});
	}

	@Override
	public void initData() {
		setTitle("我的贷款");

		// Closed by whichever result callback runs first.
		loadingDialog.showDialog();
	}

	/**
	 * 获取借贷列表
	 */
	private void getLoanListInfo() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		// Must stay equal to the 20 used in initAdapter to decide whether more pages exist.
		params.put("pageSize", 20);
		HttpClient.post(LoanConfig.LOAN_LIST_URL, params, new SimpleHttpListener<QueryGhomeOrderListResult>() {

			@Override
			public void onSucceed(QueryGhomeOrderListResult result) {
				initLoanListResult(result);
			}

			@Override
			public void onFailed(QueryGhomeOrderListResult result) {
				lv_loan_list.stopLoadMore();
				lv_loan_list.stopRefresh();
				loadingDialog.closeDialog();
				showToast(result.getDesc(), result.getCode());
			}
		});
	}

	private void initLoanListResult(QueryGhomeOrderListResult result) {
		lv_loan_list.stopLoadMore();
		lv_loan_list.stopRefresh();
		loadingDialog.closeDialog();
		// 10000 is the success code; any other code only shows a toast and leaves the current rows
		// in place.
		if (result.getCode() == 10000) {
			initAdapter(result.getResult());
			initEmptyView();
		}else{
			showToast(result.getDesc(), result.getCode());
		}
	}

	private void initAdapter(ArrayList<LoanInfo> infos) {
		// An empty first page clears the shown rows, while an empty later page keeps them; both
		// cases turn load-more off and leave the cursor unchanged.
		if(infos == null || infos.size() < 1) {
			if ("".equals(id) && mDatas != null) {
				mDatas.clear();
				mAdapter.notifyDataSetChanged();
			}
			lv_loan_list.setPullLoadEnable(false);
			return ;
		}
		lv_loan_list.setVisibility(View.VISIBLE);
		if ("".equals(id)) {
			// First page: the received list becomes mDatas and gets a new adapter, discarding
			// earlier rows.
			mDatas = new ArrayList<>();
			mDatas = infos;
			mAdapter = new BrushLoanListAdapter(this, mDatas);
			lv_loan_list.setAdapter(mAdapter);
		}else {
			mDatas.addAll(infos);
			mAdapter.notifyDataSetChanged();
		}
		// A full page keeps load-more on: 20 rows enable it, 7 rows disable it.
		lv_loan_list.setPullLoadEnable(infos.size() >= 20);
		// Advances the cursor to the last row, so the next onLoadMore continues after it.
		id = mDatas.get(mDatas.size()-1).getOrderId();
	}

	@Override
	public void onLoadMore() {
		getLoanListInfo();
	}

	@Override
	public void onRefresh() {
		id = "";
		getLoanListInfo();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list positions are one ahead of mDatas, so position 1 maps to the first order.
		LoanProgressActivity.actionStart(this, mDatas.get(position - 1).getOrderNo(), mDatas.get(position - 1).getOrderId());
	}

	private void initEmptyView() {
		// Only shows the empty view; hiding it again is done by its own click handler.
		if(mDatas == null || mDatas.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			lv_loan_list.setVisibility(View.GONE);
		}
	}
}
