package com.pelreren.client3.articlerelease;

import android.widget.ListView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.articlerelease.adapter.SuppliesDetailAdater;
import com.pelreren.client3.articlerelease.model.ArticleConfig;
import com.pelreren.client3.articlerelease.model.OnLineWorkParticularsListResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the item list of one request. Its id arrives in the "onlineWorkId" extra.
 */
public class ArtivleReleaseDetailActivity extends BaseActivity {
	@Override
	public void initView() {
		setContentView(R.layout.article_suppiles_detail);

	}

	@Override
	public void initData() {
		setTitle("物品明细");
		loadingDialog.showDialog();
		String id = getIntent().getStringExtra("onlineWorkId");
		// Without user info the request is never sent.
		if (SelletorApplication.Instance().getUserInfo() == null) {
			loadingDialog.closeDialog();
			return;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("onlineWorkId", id);
		HttpClient.post(ArticleConfig.ONLINE_WORK_DEAL_LIST_URL, params, new SimpleHttpListener<OnLineWorkParticularsListResult>() {

			@Override
			public void onSucceed(OnLineWorkParticularsListResult result) {
				initDetailListResult(result);
			}

			@Override
			public void onFailed(OnLineWorkParticularsListResult result) {
				loadingDialog.closeDialog();
				showToast(result.getDesc(), result.getCode());
			}
		});
	}

	private void initDetailListResult(OnLineWorkParticularsListResult result) {
		loadingDialog.closeDialog();
		// Only code 10000 fills the list. Other codes show the server message and leave the list
		// empty.
		if (result.getCode() == 10000) {
			((ListView) findViewById(R.id.lv_particulars)).setAdapter(new SuppliesDetailAdater(this, result.getResult()));
		} else {
			showToast(result.getDesc(), result.getCode());
		}
	}

}
