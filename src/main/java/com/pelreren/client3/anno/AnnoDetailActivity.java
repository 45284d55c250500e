/*
 * Shows one announcement's detail page. On start it posts a detail request for the id extra and,
 * if the user may report, also posts a "read" mark. A reply with code 10000 loads the page URL
 * into the WebView and shows the like count and icon; any other code shows a toast and closes the
 * screen. Likes go to the same read-or-like endpoint and reach the same result handler, so isLaud
 * tells that handler whether to update the like views. Whether this user already liked the
 * announcement is kept locally in per-user SharedPreferences and is not fetched from the server.
 */
package com.pelreren.client3.anno;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.anno.model.AnnoDetailResult;
import com.pelreren.client3.anno.model.AnnoReadOrLaudResult;
import com.pelreren.client3.user.model.WebViewBuilder;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.picselect.PicShowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AnnoDetailActivity extends BaseMiniProgramActivity implements WebViewBuilder.WebViewLoadProgressListener, WebViewBuilder.StartPicShowActivityListener {


	@BindView(R.id.wv_detail)
	WebView wv_detail;
	@BindView(R.id.progressbar)
	ProgressBar progressbar;
	@BindView(R.id.iv_laud)
	ImageView iv_laud;
	@BindView(R.id.tv_laud)
	TextView tv_laud;

	private String mId;
	private AnnoDetailResult detail;
	/**
	 * Set only by a like click, so the reply to the "read" request, which goes through the same
	 * handler, does not change the like views; it is cleared after a successful like.
	 */
	private boolean isLaud = false;

	@Override
	public int getLayoutResID() {
		return R.layout.activity_annodetail;
	}

	@Override
	public void initView() {
		// 允许加载混合内容
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// This setter exists only from Lollipop on.
			wv_detail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initData() {
		loadingDialog.showDialog();
		// The id is stored before any request because the read-or-like call and the local like
		// record are both keyed by mId.
		mId = getIntent().getStringExtra("id");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", mId);
		HttpClient.post(AnnoConfig.GET_ANNO_DETAIL_URL, params, new SimpleHttpListener<AnnoDetailResult>() {
			@Override
			public void onSucceed(AnnoDetailResult result) {
				setDetailResult(result);
			}

			@Override
			public void onFailed(AnnoDetailResult result) {
				loadingDialog.closeDialog();
				showToast(result.getDesc(), result.getCode());
			}
		});

		// 在这请求已读接口
		if (SelletorApplication.Instance().getUserInfo().canAddReport()) {
			// This runs alongside the detail request; setBelaudResult ignores its reply because
			// isLaud is still false.
			requestBelaud("read");
		}

	}

	/**
	 * 从本地记录中读取当前用户是否已对本条公告点赞
	 *
	 * @return 是否点击过点赞按钮
	 */
	private boolean checkIsLaud() {
		// For user id 42 and announcement id 7, this reads key ANNO_7_LAUD from the file
		// ANNO_INFO_42; a missing key counts as not liked.
		SharedPreferences p = getSharedPreferences("ANNO_INFO_" + SelletorApplication.Instance().getUserInfo().getUserId(), MODE_PRIVATE);
		boolean rsLaud = p.getBoolean("ANNO_" + mId + "_LAUD", false);
		return rsLaud;
	}

	/**
	 * 记录用户点赞的那条id,
	 * 文件名为： ANNO_INFO_USERID
	 * 参数为： ANNO_ANNOID_LAUD
	 * 用来在再次打开公告的时候判断用户是否点赞
	 */
	private void writeLaudInfo() {
		SharedPreferences p = getSharedPreferences("ANNO_INFO_" + SelletorApplication.Instance().getUserInfo().getUserId(), MODE_PRIVATE);
		SharedPreferences.Editor edit = p.edit();
		edit.putBoolean("ANNO_" + mId + "_LAUD", true);
		// apply updates the in-memory preferences at once and writes to disk later, so checkIsLaud
		// sees the like immediately.
		edit.apply();
	}


	protected void setDetailResult(AnnoDetailResult detail) {
		loadingDialog.closeDialog();
		// The result is kept so that setBelaudResult can add one to the like count the server
		// sent.
		if (detail.getCode() == 10000) {
			this.detail = detail;
			WebViewBuilder wb = new WebViewBuilder();
			wb.setProgressListener(this);
			wb.setStartPicShowActivityListener(this);
			wb.initWebView(wv_detail, detail.getResult().getAnnoUrl(), progressbar);

			// 当点赞数量为0的时候，隐藏view
			if (detail.getResult().getLaudCount() > 0) {
				tv_laud.setVisibility(View.VISIBLE);
			} else {
				tv_laud.setVisibility(View.GONE);
			}
			tv_laud.setText(detail.getResult().getLaudCount() + "");
			// 设置点赞图标
			if (checkIsLaud()) {
				iv_laud.setBackgroundResource(R.drawable.icon_laud_selected);
			} else {
				iv_laud.setBackgroundResource(R.drawable.icon_thumbs_up);
			}
		} else {
			showToast(detail.getDesc(), detail.getCode());
			finish();
		}
	}

	/**
	 * Returns early when the verification check fails or a like is already recorded on this
	 * device, so a liked announcement is not liked again.
	 */
	public void onLaudClick(View v) {
		if (!checkVerifyInfo()) {
			return;
		}
		if (checkIsLaud()) {
			return;
		}
		isLaud = true;
		requestBelaud("laud");
	}


	/**
	 * The shown callers pass "read" or "laud". Both go to the same endpoint and the same result
	 * handler.
	 */
	private void requestBelaud(String type) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", mId);
		params.put("type", type);
		HttpClient.post(AnnoConfig.GET_ANNO_READ_OR_LAUD_URL, params, new SimpleHttpListener<AnnoReadOrLaudResult>() {
			@Override
			public void onSucceed(AnnoReadOrLaudResult result) {
				setBelaudResult(result);
			}

			@Override
			public void onFailed(AnnoReadOrLaudResult result) {
				loadingDialog.closeDialog();
				showToast(result.getDesc(), result.getCode());
			}
		});
	}

	private void setBelaudResult(AnnoReadOrLaudResult result) {
		//10000:设置已读/点赞成功
		if (result.getCode() == 10000 && isLaud) {
			isLaud = false;
			tv_laud.setText((detail.getResult().getLaudCount() + 1) + "");
			tv_laud.setVisibility(View.VISIBLE);
			iv_laud.setBackgroundResource(R.drawable.icon_thumbs_up_s);
			writeLaudInfo();
		}
	}

	@Override
	public void onComplete() {

	}

	@Override
	public void onError() {

	}

	@Override
	public void onStartPicShowActivity(ArrayList<String> imgUrls, int index) {
		// The image URL list and the index of the tapped image are passed as the picList and index
		// extras.
		Intent intent = new Intent(this, PicShowActivity.class);
		intent.putExtra("picList", imgUrls);
		intent.putExtra("index", index);
		startActivity(intent);
	}

}
