/*
 * Shows the progress of one loan order identified by the orderNo and orderId extras that
 * actionStart puts on the intent. Each resume and pull-down posts orderNo to the process endpoint.
 * displayData fills the header with the status icon, status text, tip and an optional action
 * button, and lists the process steps with a new adapter. Header clicks build an H5 address whose
 * p parameter is a DES-encoded payload with the order id, plus user and project data for some
 * targets. That address is opened in PelreRenH5Activity. loanProgressInfo holds the last
 * successful result, and onClick reads it to pick the target.
 */
package com.pelreren.client3.loan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.loan.model.LoanConfig;
import com.pelreren.client3.loan.model.LoanProgressInfo;
import com.pelreren.client3.loan.model.QueryGhomeOrderProcessResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.Des3_g;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 借贷进度
 *
 */
public class LoanProgressActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener {

	private XListView lv_loan_progress;
	private LoanProgressAdapter mAdapter;

	private View headView; 

	private ImageView iv_audit_status;
	private TextView tv_audit_status;
	private TextView tv_operate;
	private TextView tv_des_info;
	private RelativeLayout rl_review_info;

	/**
	 * Null until the first successful load, and replaced on each later one.
	 */
	private LoanProgressInfo loanProgressInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_loan_progress);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();

		getOrderProcess();
	}

	/**
	 * orderNo drives the progress query, while orderId goes into the encoded H5 payloads.
	 */
	public static void actionStart(Context context, String loanNo, String loanId) {
		Intent intent = new Intent(context, LoanProgressActivity.class);
		intent.putExtra("orderNo", loanNo);
		intent.putExtra("orderId", loanId);
		context.startActivity(intent);
	}

	@Override
	public void initView() {
		setTitle("贷款进度");
		lv_loan_progress = (XListView) findViewById(R.id.lv_loan_progress);
		lv_loan_progress.setXListViewListener(this);
		// All progress arrives in one response, so load-more stays off and onLoadMore does
		// nothing.
		lv_loan_progress.setPullLoadEnable(false);

		headView = LayoutInflater.from(this).inflate(R.layout.layout_review_progress, null);
		// The header is added before any adapter is set, which older ListView versions require.
		lv_loan_progress.addHeaderView(headView);

		iv_audit_status = (ImageView) headView.findViewById(R.id.iv_audit_status);
		tv_audit_status = (TextView) headView.findViewById(R.id.tv_audit_status);
		tv_operate = (TextView) headView.findViewById(R.id.tv_operate);
		tv_des_info = (TextView) headView.findViewById(R.id.tv_des_info);
		rl_review_info = (RelativeLayout) headView.findViewById(R.id.rl_review_info);

		tv_operate.setOnClickListener(this);
		rl_review_info.setOnClickListener(this);
	}

	@Override
	public void initData() {
		loadingDialog.showDialog();
	}

	/**
	 * 获取订单进度
	 */
	private void getOrderProcess() {
		Map<String, Object> params = new HashMap<>();
		params.put("orderNo", getIntent().getStringExtra("orderNo"));

		HttpClient.post(LoanConfig.LOAN_PROCESS_URL, params, new SimpleHttpListener<QueryGhomeOrderProcessResult>() {

			@Override
			public void onSucceed(QueryGhomeOrderProcessResult result) {
				displayData(result);
			}

			@Override
			public void onFailed(QueryGhomeOrderProcessResult result) {
				loadingDialog.closeDialog();
				lv_loan_progress.stopRefresh();
				showToast(result.getDesc(), result.getCode());
			}
		});
	}

	private void displayData(QueryGhomeOrderProcessResult result) {
		loadingDialog.closeDialog();
		lv_loan_progress.stopRefresh();
		// On success with no result body, the loading state is cleared but the previous display
		// stays as it was.
		if (result.getCode() == 10000) {
			if (result != null && result.getResult() != null) {
				loanProgressInfo = result.getResult();
				// Unknown statuses map to 0, which clears the image.
				iv_audit_status.setImageResource(getDrawableIcon(loanProgressInfo.getCurrStatus()));
				// 02 and 08 show "complete bank card", 06 shows "reapply", and any other status
				// hides the button.
				if ("02".equals(loanProgressInfo.getCurrStatus()) ||
				    "06".equals(loanProgressInfo.getCurrStatus()) ||
				    "08".equals(loanProgressInfo.getCurrStatus())) {
					if ("02".equals(loanProgressInfo.getCurrStatus()) ||
						"08".equals(loanProgressInfo.getCurrStatus())) {
						tv_operate.setText("完善银行卡");
					}else if ("06".equals(loanProgressInfo.getCurrStatus())) {
						tv_operate.setText("重新申请");
					}
					tv_operate.setVisibility(View.VISIBLE);
				}else {
					tv_operate.setVisibility(View.GONE);
				}
				tv_des_info.setText(loanProgressInfo.getTip());
				tv_audit_status.setText(loanProgressInfo.getCurrStatusText());

				// A new adapter is built on every load, replacing the previous one.
				mAdapter = new LoanProgressAdapter(this, loanProgressInfo.getProcess());
				lv_loan_progress.setAdapter(mAdapter);
			}
		}else {
			showToast(result.getDesc(), result.getCode());
		}
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onRefresh() {
		getOrderProcess();
	}

	@Override
	public void onClick(View v) {
		// The order id always comes from the launch intent, not from the loaded progress.
		String id = getIntent().getStringExtra("orderId");
		String url = null;
		if (v.getId() == R.id.tv_operate) {
			if ("02".equals(loanProgressInfo.getCurrStatus()) ||
				"08".equals(loanProgressInfo.getCurrStatus())) {
				try {
					// Payload text is "{id:<orderId>}", encoded with HttpUtil.DES_KEY and appended
					// as p; an encoding exception leaves url null.
					url = LoanConfig.LOAN_ADD_BANK_URL + "?shareType=pelreren_share&v=enjoy_link|ghome|6.4.4&p=" + Des3_g.encode("{id:" + id + "}", HttpUtil.DES_KEY);
					LogUtil.d(url);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}else if ("06".equals(loanProgressInfo.getCurrStatus())) {
				try {
					// A user who is browsing another community sends the browsed community code;
					// otherwise the main project code is sent.
					String projectCode = SelletorApplication.Instance().getUserInfo().isBrowsed() ? SelletorApplication.Instance().getUserInfo().getBrowsedCommunityCode() : SelletorApplication.Instance().getUserInfo().getMainProjectCode();
					url = LoanConfig.LOAN_REAPPLY_URL + "?shareType=pelreren_share&v=enjoy_link|ghome|6.4.4&p=" + Des3_g.encode("{orderId:" + id + ",userId:" + SelletorApplication.Instance().getUserInfo().getUserId() + ",projectCode:" + projectCode + "}", HttpUtil.DES_KEY);
					LogUtil.d(url);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}else if (v.getId() == R.id.rl_review_info) {
			try {
				// Detail payload carries orderId, userId and type:01 and, unlike the add-bank
				// branch, is not logged.
				url = LoanConfig.LOAN_DETAIL_URL + "?shareType=pelreren_share&v=enjoy_link|ghome|6.4.4&p=" + Des3_g.encode("{orderId:" + id + ",userId:" + SelletorApplication.Instance().getUserInfo().getUserId() + ",type:01}", HttpUtil.DES_KEY);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		// Runs for both clickable views; url is still null when encoding threw.
		PelreRenH5Activity.startH5Activity(this, url, false, false);
	}

	/**
	 * 00, 05 and 06 share the quota icon, and 07 and 08 share the revoked icon; any other status
	 * returns 0.
	 */
	private int getDrawableIcon(String currStatus) {
		int resId = 0;
		switch (currStatus) {
			case "01":
				resId = R.drawable.loan_state_submitted;
				break;

			case "02":
				resId = R.drawable.loan_state_approving;
				break;

			case "03":
				resId = R.drawable.loan_state_refused;
				break;

			case "04":
				resId = R.drawable.loan_state_agree;
				break;

			case "00":
			case "05":
			case "06":
				resId = R.drawable.loan_state_quota;
				break;

			case "07":
			case "08":
				resId = R.drawable.loan_state_revoked;
				break;

			default:
				resId = 0;
				break;
		}
		return resId;
	}
}
