package com.pelreren.client3.articlerelease;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.picadd.PicAddView;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.articlerelease.model.ArticleConfig;
import com.pelreren.client3.articlerelease.model.DetailInfo;
import com.pelreren.client3.articlerelease.model.OnLineWorkApplyResult;
import com.pelreren.client3.articlerelease.view.MyLinearLayout;
import com.pelreren.client3.articlerelease.view.MyLinearLayoutList;
import com.pelreren.client3.parking.view.FirstEvent;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.WheelSelectDateActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Form for filing an item-release request. It collects a date, up to 15 item rows and photos. The
 * photos are uploaded first, and only then is the request posted.
 */
public class ArticleReleaseInPutActivity extends BaseActivity {

	private PicAddView picAddView;
	private MyLinearLayoutList ly_my_add_view;
	private PicAddView.PicAddListener picAddListener = new PicAddView.PicAddListener() {

		// A successful upload carries on with the submit. A null result still submits, with imgUrl
		// sent as null.
		@Override
		public void onUploadCompleted(UploadImgResult result) {
			String uploadStr = null;
			if (result != null) {
				uploadStr = result.getUploadStr();
			}
			setupData(uploadStr);
		}

		// Re-enables the submit button that onTakeClick disabled, so the user can retry.
		@Override
		public void onUploadFail(BaseResultModel baseModel) {
			loadingDialog.closeDialog();
			findViewById(R.id.btn_submit).setClickable(true);
			showToast(baseModel.getDesc(), baseModel.getCode());
		}
	};

	@Override
	public void initView() {
		setContentView(R.layout.article_release_in_put);
		ly_my_add_view = (MyLinearLayoutList) findViewById(R.id.ly_my_add_view);
		ly_my_add_view.setNumberView(4);
		picAddView = new PicAddView(this, (GridView) findViewById(R.id.gv_upload_photo));
	}

	@Override
	public void initData() {
		findViewById(R.id.right_title).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.right_title)).setText("办理须知");
		((TextView) findViewById(R.id.right_title)).setTextColor(getResources().getColor(R.color.title_bar_color));
		findViewById(R.id.right_title).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onRightClick();
			}
		});
		setTitle("物品放行");
		picAddView.setUploadListener(picAddListener);
	}

	private ArrayList<DetailInfo> newDetailList;

	public void addItmeClick(View view) {
		// Caps the list at 15 detail rows. The check is for equality, so it holds only because
		// rows are added one at a time here.
		if (ly_my_add_view.getAllContent().size() == 15) {
			showToast("最多可添加15条明细");
			return;
		}
		ly_my_add_view.addItem();
	}

	// 选择日期
	public void onChoseTimeClick(View v) {
		Intent time = new Intent(this, WheelSelectDateActivity.class);
		// Request code 2 is not checked on return; onActivityResult matches on result code 2
		// instead.
		startActivityForResult(time, 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is passed to picAddView first so its photo-picking results are handled. The
		// date branch is separate.
		picAddView.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 2) {
			((TextView) findViewById(R.id.tv_choon_date)).setText(data.getStringExtra("Date"));
		}
	}

	public void onTakeClick(View v) {
		String time = ((TextView) findViewById(R.id.tv_choon_date)).getText().toString();
		// The placeholder text counts as no date chosen.
		if (TextUtils.isEmpty(time) || "请选择时间".equals(time)) {
			showToast("请选择搬运日期");
			return;
		}
		// Rebuilt on every attempt. setupData sends this list after the upload, so it must be
		// filled before the upload starts.
		newDetailList = new ArrayList<DetailInfo>();
		for (int i = 0; i < ly_my_add_view.getAllContent().size(); i++) {
			// Rows with both name and quantity empty are skipped without a message.
			if (!StringUtil.isEmpty(((MyLinearLayout) ly_my_add_view.getAllContent().get(i)).getMainContent())
					|| !StringUtil.isEmpty(((MyLinearLayout) ly_my_add_view.getAllContent().get(i)).getEditNumber())) {
				// A positive quantity with no name stops the submit. A quantity of zero or less
				// with no name is ignored, like an empty row.
				if (StringUtil.isEmpty(((MyLinearLayout) ly_my_add_view.getAllContent().get(i)).getMainContent()) && !StringUtil.isEmpty(((MyLinearLayout) ly_my_add_view.getAllContent().get(i)).getEditNumber())
						&& Integer.valueOf(((MyLinearLayout) ly_my_add_view.getAllContent().get(i)).getEditNumber()) > 0) {
					showToast("请输入物品名称");
					return;
				}
				// A name with an empty, zero or negative quantity stops the submit.
				if ((!StringUtil.isEmpty(((MyLinearLayout) ly_my_add_view.getAllContent().get(i)).getMainContent()))
						&& (StringUtil.isEmpty(((MyLinearLayout) ly_my_add_view.getAllContent().get(i)).getEditNumber()) || Integer.valueOf(((MyLinearLayout) ly_my_add_view.getAllContent().get(i)).getEditNumber()) <= 0)) {
					showToast("请输入搬运物品的数量");
					return;
				}
				// Only rows with a name and a positive quantity are kept. The quantity is stored
				// as the entered text in extraContent.
				if (!StringUtil.isEmpty(((MyLinearLayout) ly_my_add_view.getAllContent().get(i)).getMainContent()) && !StringUtil.isEmpty(((MyLinearLayout) ly_my_add_view.getAllContent().get(i)).getEditNumber())
						&& Integer.valueOf(((MyLinearLayout) ly_my_add_view.getAllContent().get(i)).getEditNumber()) > 0) {
					DetailInfo detailInfo = new DetailInfo();
					detailInfo.setMainContent(((MyLinearLayout) ly_my_add_view.getAllContent().get(i)).getMainContent());
					detailInfo.setExtraContent(((MyLinearLayout) ly_my_add_view.getAllContent().get(i)).getEditNumber());
					newDetailList.add(detailInfo);
				}

			}

		}
		if (newDetailList.size() < 1) {
			showToast("请输入物品明细");
			return;
		}
		// The button stays disabled until the upload fails, the request fails or a response
		// arrives, which blocks double submits.
		loadingDialog.showDialog();
		findViewById(R.id.btn_submit).setClickable(false);
		picAddView.startUpload(SystemConfig.WORKORDER);
	}

	public void setupData(String uploadStr) {
		// Nothing is posted when there is no logged-in user.
		if (SelletorApplication.Instance().getUserInfo() == null) {
			loadingDialog.closeDialog();
			findViewById(R.id.btn_submit).setClickable(true);
			return;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("onlineWorkId", "");
		params.put("typeCode", "OLW0001");
		params.put("typeName", "物品放行");
		params.put("contactor", SelletorApplication.Instance().getUserInfo().getUserName());
		params.put("mobile", SelletorApplication.Instance().getUserInfo().getMobile());
		params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
		params.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
		params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
		params.put("relationType", SelletorApplication.Instance().getUserInfo().getMainRelationType());
		// Sends the date text exactly as shown, in whatever format the date picker returned.
		params.put("appointmentEndTime", ((TextView) findViewById(R.id.tv_choon_date)).getText());
		params.put("imgUrl", uploadStr);
		params.put("detailList", newDetailList);
		HttpClient.post(ArticleConfig.ONLINE_WORK_APPLY_URL, params, new SimpleHttpListener<OnLineWorkApplyResult>() {

			@Override
			public void onSucceed(OnLineWorkApplyResult result) {
				initApplyResult(result);
			}

			@Override
			public void onFailed(OnLineWorkApplyResult result) {
				loadingDialog.closeDialog();
				findViewById(R.id.btn_submit).setClickable(true);
			}
		});
	}

	private void initApplyResult(OnLineWorkApplyResult result) {
		loadingDialog.dismiss();
		findViewById(R.id.btn_submit).setClickable(true);
		// 10000 is the success code. On success, FirstEvent is posted to listeners and the form
		// closes. Any other code shows the server message and keeps the form open for editing.
		if (result.getCode() == 10000) {
			EventBus.getDefault().post(new FirstEvent(""));
			showToast("提交成功");
			finish();
		} else {
			showToast(result.getDesc(), result.getCode());
		}
	}

	public void onRightClick() {
		Intent intent = new Intent();
		// The page is opened by class name string, so renaming that activity is not caught at
		// compile time.
		intent.setClassName(this, "com.pelreren.client3.user.base.CommonWebViewActivity");
		intent.putExtra("title", "办理须知");
		intent.putExtra("url", ArticleConfig.ONLINE_GOODS_NOTICE);
		startActivity(intent);
	}

}
