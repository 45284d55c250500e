/*
 * Lists recent visitors in pages of 20, with pull-to-refresh and load-more, and opens a visitor's
 * details on tap. initData prepares the calendar, shows the loading dialog and makes the first
 * request. Each request sends lastID as the cursor. setVisitorListResult either builds the adapter
 * (on the first load, or after a refresh when lastID is "0") or appends to mDatas, then stores the
 * last item's passId as the next cursor. The isTT intent extra chooses the endpoint, the date
 * format and how details open, and a posted VisitorModel event finishes the screen.
 */
package com.pelreren.client3.door;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelreren.base.BaseCoroutineActivity;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.door.model.VisitorListResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.DateTimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 近期访客列表
 */
public class RecentVisitorListActivity extends BaseCoroutineActivity implements OnRefreshLoadMoreListener {

	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.rv_list)
	RecyclerView rv_list;

	private Unbinder unbinder;
	private ComAdapter<VisitorListResult.VisitorModel> mAdapter;
	private List<VisitorListResult.VisitorModel> mDatas;
	private Calendar calendar;
	private String lastID = ""; //访客列表最后一条的信息id
	/**
	 * Read from the intent in initView. It selects the request URL, how createDate is parsed, and
	 * whether a tap opens an activity or a dialog.
	 */
	private boolean isTT = false;

	private static final String KEY_IS_TT = "KEY_IS_TT";

	public static void start(Context context, boolean isTT) {
		Intent starter = new Intent(context, RecentVisitorListActivity.class);
		starter.putExtra(KEY_IS_TT, isTT);
		context.startActivity(starter);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_my_visitor_list);
		unbinder = ButterKnife.bind(this);
		setTitle("全部");

		isTT = getIntent().getBooleanExtra(KEY_IS_TT, false);

		// Load-more stays off until a page arrives; setVisitorListResult turns it on when the list
		// size is a multiple of 20.
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.setEnableRefresh(true);
		refreshLayout.setOnRefreshLoadMoreListener(this);
	}

	@Override
	public void initData() {
		// One Calendar is reused by every row bind to turn visitDate into a month and a day.
		calendar = Calendar.getInstance();
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));//获取北京时间
		loadingDialog.showDialog();
		getMyVisitorList();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);//注册
		}
	}

	private void getMyVisitorList() {
		Map<String, Object> map = new HashMap<>();
		map.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
		// lastID is sent under both id and passId. It is empty on the first load, "0" after a
		// refresh, and otherwise the passId of the last loaded item.
		map.put("id", lastID);
		map.put("passId", lastID);
		map.put("pageSize", 20);
		map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
		String url;
		if (isTT) {
			url = "app/ghome/openDoor/getLatelyVisitorList.do";
		} else {
			url = "ghome/pass/getPassList.do";
		}
		SimpleHttpListener<VisitorListResult> listener = new SimpleHttpListener<VisitorListResult>() {
			@Override
			public void onSucceed(VisitorListResult jsObject) {
				setVisitorListResult(jsObject);
			}

			@Override
			public void onFailed(VisitorListResult jsObject) {
				// refreshLayout is set to null by unbind in onDestroy, so a response that arrives
				// after that is ignored.
				if (loadingDialog != null && refreshLayout != null) {
					loadingDialog.closeDialog();
					refreshLayout.finishRefresh();
					refreshLayout.finishLoadMore();
					showToast(jsObject.getDesc(), jsObject.getCode());
				}
			}
		};
		HttpClient.post(url, map, listener);
	}

	private void setVisitorListResult(VisitorListResult jsModel) {
		if (loadingDialog == null || refreshLayout == null) return;
		loadingDialog.closeDialog();

		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
		// A missing or empty page leaves the current list as it is; the spinners were already
		// stopped above.
		if (jsModel == null || jsModel.getResult() == null || jsModel.getResult().isEmpty()) return;
		// A new adapter is built on the first response (mAdapter still null) and after a
		// pull-to-refresh, which sets lastID to "0". Every other response appends to mDatas.
		if (mAdapter == null || "0".equals(lastID)) {
			mDatas = jsModel.getResult();
			mAdapter = new ComAdapter<VisitorListResult.VisitorModel>(this, R.layout.item_my_visitor_list, mDatas) {
				@Override
				public void convert(ComHolder holder, final VisitorListResult.VisitorModel model) {
					holder.setText(R.id.tv_visitor_name, model.getName());
					if (!TextUtils.isEmpty(model.getSex())) {
						// Sex code "01" shows the male icon and any other non-empty code shows the
						// female icon. An empty code falls back to male.
						if ("01".equals(model.getSex())) {
							holder.setImageView(R.id.iv_gender, R.mipmap.img_male);
						} else {
							holder.setImageView(R.id.iv_gender, R.mipmap.img_famale);
						}
					} else {
						holder.setImageView(R.id.iv_gender, R.mipmap.img_male);
					}
					if (TextUtils.isEmpty(model.getPlateNumber())) {
						holder.setVisiable(R.id.tv_carNumber, View.GONE);
					} else {
						holder.setVisiable(R.id.tv_carNumber, View.VISIBLE);
						// Plates longer than 3 characters get a dot after the second character, so
						// "AB12345" becomes "AB·12345". Shorter plates are shown unchanged.
						if (model.getPlateNumber().length() > 3) {
							holder.setText(R.id.tv_carNumber, model.getPlateNumber().substring(0, 2) + "·" + model.getPlateNumber().substring(2));
						} else {
							holder.setText(R.id.tv_carNumber, model.getPlateNumber());
						}
					}
					if (!TextUtils.isEmpty(model.getVisitDate())) {
						// Calendar.MONTH is zero-based, hence the +1 below; a MONTH value of 2
						// prints as 3.
						calendar.setTime(DateTimeUtil.parseDate(model.getVisitDate(), DateTimeUtil.YYYY_MM_DD));
						holder.setText(R.id.tv_create_time,
								(calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日到访");
					} else {
						holder.setText(R.id.tv_create_time, "");
					}
					if (model.getCreateDate() != null) {
						// With isTT, createDate is a date string reformatted to minute precision.
						// Otherwise it is parsed as epoch milliseconds. If parsing fails, the
						// invite text is not set.
						try {
							if (isTT) {
								holder.setText(R.id.tv_invite_time, "邀请于 " + DateTimeUtil.formatOtherDate(model.getCreateDate(),
										DateTimeUtil.YYYY_MM_DD_HH_MM_SS, DateTimeUtil.YYYY_MM_DD_HH_MM));
							} else {
								holder.setText(R.id.tv_invite_time, "邀请于 " + DateTimeUtil.longToDateStr(Long.parseLong(model.getCreateDate()), "yyyy-MM-dd HH:mm"));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Only statuses "02" and "03" show a status label; any other value hides it.
					if ("02".equals(model.getStatus())) {
						holder.setVisiable(R.id.tv_status, View.VISIBLE);
						holder.setText(R.id.tv_status, "已使用");
					} else if ("03".equals(model.getStatus())) {
						holder.setVisiable(R.id.tv_status, View.VISIBLE);
						holder.setText(R.id.tv_status, "已过期");
					} else {
						holder.setVisiable(R.id.tv_status, View.GONE);
					}

					holder.setOnItemClickListener(v -> showDetailFragmentDialog(model.getPassId()));
				}
			};
			LinearLayoutManager manager = new LinearLayoutManager(this);
			rv_list.setLayoutManager(manager);
			rv_list.setAdapter(mAdapter);
		} else {
			mDatas.addAll(jsModel.getResult());
			mAdapter.notifyDataSetChanged();
		}
		// A full page keeps load-more on: 40 items gives 40 % 20 == 0, while 35 items turns it
		// off. When the total is an exact multiple of 20, the next request may come back empty and
		// reach the early return above.
		refreshLayout.setEnableLoadMore(mDatas.size() % 20 == 0);
		// The last item's passId becomes the cursor for the next load-more request.
		lastID = mDatas.get(mDatas.size() - 1).getPassId();
	}

	/**
	 * 显示邀请函详情
	 *
	 * @param passId
	 */
	private void showDetailFragmentDialog(String passId) {
		// With isTT, the detail activity opens; otherwise a dialog fragment is shown for the pass.
		if (isTT) {
			NewInviteVisitorsActivity.Companion.toDetail(this, passId);
		} else {
			InvitingVisitorsOpenDoorDialogFragment newInstance = InvitingVisitorsOpenDoorDialogFragment.newInstance(passId);
			newInstance.show(getSupportFragmentManager(), "InvitingVisitorsOpenDoorDialogFragment");
		}
	}

	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		// Setting "0" makes the next response replace the list instead of appending to it.
		lastID = "0";
		getMyVisitorList();
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		getMyVisitorList();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAppointmentAgainMsg(VisitorListResult.VisitorModel model) {
		if (model != null) {
			this.finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Unbinding sets refreshLayout to null, which the HTTP callbacks check before touching any
		// views.
		super.onDestroy();
		if (unbinder != null) {
			unbinder.unbind();
		}
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);//反注册
		}
	}
}
