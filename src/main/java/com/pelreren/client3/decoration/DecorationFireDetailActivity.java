/*
 * Loads one hot-work application by the "decorateId" intent extra and shows its fields, permit
 * pictures and status history in a pull-to-refresh list. initData posts the id, and initDataResult
 * fills a list footer with the record, sets the action buttons from the first status entry and
 * fills the progress list. The left button cancels after a confirmation dialog: doCancel posts a
 * status change, reloads and broadcasts a DecorationEvent. The right button reopens the record in
 * DecorationFireActivity. The screen subscribes to DecorationEvent, so any such event reloads it
 * and a "finish" message closes it.
 */
package com.pelreren.client3.decoration;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.decoration.adapter.DecorationDatilImageAdapter;
import com.pelreren.client3.decoration.adapter.DecorationFireDetailPragressAdapter;
import com.pelreren.client3.decoration.mode.DecorationConfig;
import com.pelreren.client3.decoration.mode.DecorationEvent;
import com.pelreren.client3.decoration.mode.DecorationFireDetailResult;
import com.pelreren.client3.decoration.mode.DecorationFireDetailResult.DecorationFireInfo;
import com.pelreren.client3.decoration.mode.DecorationFireDetailResult.statusListData;
import com.pelreren.client3.decoration.mode.DecorationUpdateStatusResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.NoScrollGridView;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;
import com.pelreren.lib3.view.dialog.SweetAlertDialog.OnSweetClickListener;
import com.pelreren.lib3.view.pullrefresh.XListView;
import com.pelreren.lib3.view.pullrefresh.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 
 * 益装--动火申请列表进度
 */
public class DecorationFireDetailActivity extends BaseActivity implements IXListViewListener {

	private XListView lv_xlist_view;
	private View footer;

	/**
	 * 信息
	 */
	private DecorationFireInfo detailInfo;

	/**
	 * 撤销
	 */
	private TextView tv_button_left;

	/**
	 * 重新编辑
	 */
	private TextView tv_button_right;

	@Override
	public void initView() {
		setContentView(R.layout.activity_decoration_fire_detail);
		// The footer is inflated without a parent and added below the list rows, so the record's
		// fields scroll under the progress entries; its child views are found through
		// footer.findViewById.
		footer = LayoutInflater.from(this).inflate(R.layout.activity_decoration_fire_detail_footer, null);
		lv_xlist_view = (XListView) findViewById(R.id.lv_xlist_view);
		lv_xlist_view.setXListViewListener(this);
		// Only pull-to-refresh is active, and it reloads through onRefresh into initData.
		lv_xlist_view.setPullLoadEnable(false);
		lv_xlist_view.addFooterView(footer);

		// Registered here and unregistered in onDestroy, so events are received for the whole life
		// of the screen.
		registerEventBus();
	}

	@Override
	public void initData() {
		setTitle("动火申请详情");
		// With no logged-in user nothing is requested and the loading dialog is never shown.
		if (SelletorApplication.Instance().getUserInfo() == null) {
			return;
		}
		loadingDialog.showDialog();
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The same "decorateId" extra is sent again as "decorateId" when the application is
		// cancelled.
		paramMap.put("id", getIntent().getStringExtra("decorateId"));

		HttpClient.post(DecorationConfig.GET_DECORTATION_FIRE_DELAY_URL, paramMap,
				new SimpleHttpListener<DecorationFireDetailResult>() {

					@Override
					public void onSucceed(DecorationFireDetailResult result) {
						initDataResult(result);
					}

					@Override
					public void onFailed(DecorationFireDetailResult result) {
						lv_xlist_view.stopRefresh();
						loadingDialog.closeDialog();
						showToast(result.getDesc(), result.getCode());
					}
				});

	}

	private void initDataResult(DecorationFireDetailResult result) {
		// Refresh and dialog are stopped before the code is checked, so a pull ends whatever the
		// outcome.
		lv_xlist_view.stopRefresh();
		loadingDialog.closeDialog();
		if (result.getCode() == 10000) {
			detailInfo = result.getResult();
			if (detailInfo == null) {
				showToast("查询失败");
				return;
			}
			// The footer is filled before the status check, so the record still shows when the
			// progress list is empty.
			initFooterView();

			if (detailInfo.getStatusList() == null || detailInfo.getStatusList().size() < 1) {
				showToast("进度查询失败");
				return;
			}
			// The entry at index 0 sets which action buttons appear.
			initButton(detailInfo.getStatusList().get(0).getStatus());
			initAdatpter(detailInfo.getStatusList());
		} else {
			showToast(result.getDesc(), result.getCode());
		}

	}

	/**
	 * 适配器
	 */
	private void initAdatpter(final List<statusListData> mList) {
		if (detailInfo == null) {
			return;
		}
		if (detailInfo.getStatusList() != null) {
			final DecorationFireDetailPragressAdapter progressAdapter = new DecorationFireDetailPragressAdapter(this);
			lv_xlist_view.setAdapter(progressAdapter);
			// Two or fewer entries are shown in full; with more, only the first two show plus an
			// expand control. E.g. five entries show two, and a tap hides the control and shows
			// all five. Each load creates a new adapter, so a refresh collapses the list again.
			if (detailInfo.getStatusList().size() <= 2) {
				footer.findViewById(R.id.ll_progress_expand).setVisibility(View.GONE);
				progressAdapter.setData(mList);
			} else {
				footer.findViewById(R.id.ll_progress_expand).setVisibility(View.VISIBLE);
				progressAdapter.setData(mList.subList(0, 2));
				footer.findViewById(R.id.ll_progress_expand).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						footer.findViewById(R.id.ll_progress_expand).setVisibility(View.GONE);
						progressAdapter.setData(mList);
					}
				});
			}
		}
	}

	/**
	 * 控制按钮
	 */
	private void initButton(String status) {
		tv_button_left = (TextView) findViewById(R.id.tv_left_button);
		tv_button_right = (TextView) findViewById(R.id.tv_right_button);
		// The button bar is shown first and then hidden, with rl_progress, for 01, 05, 06 and 08.
		// 00 shows only re-edit, 02 and 04 only cancel, and 03 both; any other status keeps the
		// bar with the layout's own button states.
		findViewById(R.id.ll_button_visitors).setVisibility(View.VISIBLE);

		if ("01".equals(status) || "06".equals(status) || "05".equals(status) || "08".equals(status)) {
			findViewById(R.id.rl_progress).setVisibility(View.GONE);
			findViewById(R.id.ll_button_visitors).setVisibility(View.GONE);
		} else if ("00".equals(status)) {
			tv_button_left.setVisibility(View.GONE);
			tv_button_right.setVisibility(View.VISIBLE);
			tv_button_right.setText("重新编辑");
		} else if ("02".equals(status) || "04".equals(status)) {
			tv_button_left.setVisibility(View.VISIBLE);
			tv_button_right.setVisibility(View.GONE);
			tv_button_left.setText("取消申请");
		} else if ("03".equals(status)) {
			tv_button_left.setVisibility(View.VISIBLE);
			tv_button_right.setVisibility(View.VISIBLE);
			tv_button_right.setText("重新编辑");
			tv_button_left.setText("取消申请");
		}

	}

	/** 动火申请详情底部 */
	private void initFooterView() {

		((TextView) footer.findViewById(R.id.tv_house_name)).setText(detailInfo.getHouseName());

		((TextView) footer.findViewById(R.id.tv_apply_name)).setText(detailInfo.getUserName());

		((TextView) footer.findViewById(R.id.tv_apply_number)).setText(detailInfo.getMobile());

		((TextView) footer.findViewById(R.id.tv_start_time))
				.setText(TimeUtil.getSimpleDate(detailInfo.getBeginDate()));

		((TextView) footer.findViewById(R.id.tv_end_time))
				.setText(TimeUtil.getSimpleDate(detailInfo.getEndDate()));

		((TextView) footer.findViewById(R.id.tv_fire_position)).setText(detailInfo.getLocation());

		((TextView) footer.findViewById(R.id.tv_fire_way)).setText(detailInfo.getEquipment());

		((TextView) footer.findViewById(R.id.tv_fire_reason)).setText(detailInfo.getReason());

		((TextView) footer.findViewById(R.id.tv_fire_config)).setText(detailInfo.getSafety());
		
		((TextView) footer.findViewById(R.id.tv_use_fire_name)).setText(detailInfo.getOperator());

		((TextView) footer.findViewById(R.id.tv_fire_card)).setText(detailInfo.getOperationNo());

		// Shows the modify time when present, otherwise the create time.
		if (TextUtils.isEmpty(detailInfo.getModifyTime())) {
			((TextView) footer.findViewById(R.id.tv_time)).setText(detailInfo.getCreateTime());
		} else {
			((TextView) footer.findViewById(R.id.tv_time)).setText(detailInfo.getModifyTime());
		}

		// The comma-separated permit string is turned into a list for the image grid adapter.
		ArrayList<String> list = StringUtil.stringToHttpImgsArrayList(detailInfo.getPermitImgUrl(), ",");

		((NoScrollGridView) footer.findViewById(R.id.gv_demo)).setAdapter(new DecorationDatilImageAdapter(this, list));

	}

	/****************************** 事件处理 ********************************/

	public void registerEventBus() {
		// EventBus throws when a subscriber is registered twice, so registration is skipped if
		// already done.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Event 观察者
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void messsageEventBus(DecorationEvent event) {
		// After finish() the method still calls onRefresh, so a reload request is still sent.
		if ("finish".equals(event.getMsg())) {
			finish();
		}
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// A refresh re-runs the full load, including a new progress adapter and the button setup.
		this.initData();
	}

	@Override
	public void onLoadMore() {

	}

	/**
	 * Nothing is sent until the user confirms; the confirm handler closes the dialog before
	 * calling doCancel.
	 */
	public void onLeftButtonClick(View view) {
		SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
		sweetAlertDialog.setContentText("请确认是否要取消此申请？");
		sweetAlertDialog.setConfirmText("是");
		sweetAlertDialog.setCancelText("否");
		sweetAlertDialog.setCancelClickListener(new OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sDialog) {
				sDialog.dismiss();
			}
		});
		sweetAlertDialog.setConfirmClickListener(new OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sDialog) {
				sDialog.dismiss();
				doCancel();
			}
		});
		sweetAlertDialog.show();

	}

	/**
	 * 执行取消申请请求网络
	 */
	private void doCancel() {
		if (SelletorApplication.Instance().getUserInfo() == null) {
			return;
		}
		loadingDialog.showDialog();

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("decorateId", getIntent().getStringExtra("decorateId"));
		// The post sends status "00" with type "02"; "02" is also the code DecorationFireActivity
		// uses when it opens the agreement and completion screens.
		paramMap.put("status", "00");
		paramMap.put("type", "02");

		HttpClient.post(DecorationConfig.GET_DECORTATION_UPDATE_STATUS_URL, paramMap,
				new SimpleHttpListener<DecorationUpdateStatusResult>() {

					@Override
					public void onSucceed(DecorationUpdateStatusResult result) {
						loadingDialog.closeDialog();
						if (result.getCode() == 10000) {
							showToast("取消成功");
							// This activity also subscribes to DecorationEvent, so the empty event
							// makes messsageEventBus call onRefresh again and the screen loads a
							// second time.
							onRefresh();
							EventBus.getDefault().post(new DecorationEvent(""));
						} else {
							showToast(result.getDesc(), result.getCode());
						}
					}

					@Override
					public void onFailed(DecorationUpdateStatusResult result) {
						loadingDialog.closeDialog();
						showToast(result.getDesc(), result.getCode());
					}
				});
	}

	public void onRightButtonClick(View view) {
		// Passes the loaded record; if loading has not finished detailInfo is null and the form
		// opens in create mode. A successful edit posts "finish", which closes this screen.
		DecorationFireActivity.startActivity(this, detailInfo);
	}

}
