/*
 * Lists announcements for the user's main project and building in pages of 20, using the refresh
 * and paging flow of the base list activity. Each reply is stored in mResult, and the overrides
 * here hand it to the base class as adapter data, page data or an error message. Tapping a row
 * marks it read locally and opens the detail screen with its id. The header button posts a
 * clear-all request and then refreshes the list.
 */
package com.pelreren.client3.anno;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelreren.base.BaseListActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.anno.model.AnnoListResult;
import com.pelreren.client3.anno.model.AnnoModel;
import com.pelreren.client3.user.model.UserVerifyUtil;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class AnnoListActivity extends BaseListActivity<AnnoModel> {

	private AnnoListResult mResult;
	private AnnoAdapter mAnnoAdapter;

	private TextView btnRight;
	private UserVerifyUtil userVerifyUtil = new UserVerifyUtil();

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the rows on return so read flags set in onItemClick show up; the adapter is null
		// until getAdapter has run.
		if (mAnnoAdapter != null) {
			mAnnoAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void initView() {
		setTitle("全部公告");
		btnRight = (TextView) findViewById(R.id.btn_right);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setText("一键已读");
		btnRight.setTextColor(ContextCompat.getColor(this, R.color.c999999));
		btnRight.setOnClickListener(v -> {
			if (UserVerifyUtil.showVerifyInfoDialog(this)) {
				// The request is sent only when verification passes and rows are loaded; the
				// button stays disabled until one of the callbacks enables it again.
				if (mDatas != null && mDatas.size() > 0) {
					btnRight.setEnabled(false);
					readAll();
				}
			}
		});
		super.initView();
	}

	private void readAll() {
		loadingDialog.showDialog();
		Map<String, Object> params = new HashMap<>();
		params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
		// Sends the annoId of the last loaded row; with 40 rows loaded, that is the 40th row's id.
		params.put("annoId", mDatas.get(mDatas.size() - 1).getAnnoId());

		HttpClient.post(AnnoConfig.CLEAR_ALL_ANNO, params, new SimpleHttpListener<AnnoListResult>() {
			@Override
			public void onSucceed(AnnoListResult result) {
				loadingDialog.hideDialog();
				btnRight.setEnabled(true);
				// Starts the refresh layout's refresh so the list is fetched again after the
				// clear-all.
				refreshLayout.autoRefresh();
			}

			@Override
			public void onFailed(AnnoListResult result) {
				loadingDialog.hideDialog();
				btnRight.setEnabled(true);
				showToast(result.getDesc(), result.getCode());
			}
		});
	}

	@Override
	public void getData() {
		Map<String, Object> params = new HashMap<String, Object>();
		// Paging is keyed by the id of the last row, taken from getLastId, not by a page number.
		params.put("id", lastID);
		params.put("pageSize", 20);
		params.put("userType", "01");
		params.put("buildingCode", SelletorApplication.Instance().getUserInfo().getMainBuildingCode());
		params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());

		HttpClient.post(AnnoConfig.GET_ANNO_LIST_URL, params, new SimpleHttpListener<AnnoListResult>() {
			@Override
			public void onSucceed(AnnoListResult result) {
				// Both fields are set before setData so that the overrides below, which read
				// mResult, see this reply.
				mCode = result.getCode();
				mResult = result;
				setData();
			}

			@Override
			public void onFailed(AnnoListResult result) {
				if (refreshLayout != null) {
					refreshLayout.finishLoadMore();
					refreshLayout.finishRefresh();
				}
				showToast(result.getDesc(), result.getCode());
			}
		});
	}

	@Override
	protected BaseQuickAdapter getAdapter() {
		// mDatas is the reply's own list, so the adapter and this activity share one list object.
		mDatas = mResult.getResult();
		mAnnoAdapter = new AnnoAdapter(R.layout.item_annolist, mDatas);
		return mAnnoAdapter;
	}

	@Override
	protected Collection<? extends AnnoModel> getPageData() {
		return mResult.getResult();
	}

	@Override
	protected void showErrorToast() {
		showToast(mResult.getDesc(), mResult.getCode());
	}

	@Override
	protected String getLastId() {
		return mDatas.get(mDatas.size() - 1).getAnnoId();
	}

	@Override
	protected void onItemClick(View view, int position) {
		AnnoModel model = mDatas.get(position);
		// The row is marked read locally so its unread marker disappears without a refetch; the
		// detail screen posts the read mark to the server itself.
		model.setReadFlag("1");
		mAnnoAdapter.notifyDataSetChanged();
		Intent intent = new Intent(this, AnnoDetailActivity.class);
		intent.putExtra("title", "公告详情");
		intent.putExtra("id", model.getAnnoId());
		startActivity(intent);
	}

}
