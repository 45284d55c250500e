/*
 * Creates a new hot-work application, or edits an existing one when a DecorationFireInfo arrives
 * in the intent, and submits it to the server. initData fills the header from the logged-in user
 * and defaults both dates to today; in edit mode showEditData then overwrites the fields and loads
 * the stored pictures. Submitting runs in two asynchronous steps: onSubmitClick validates the form
 * and starts the picture upload, and picAddListener receives the uploaded image string and hands
 * it to setupData, which posts the form. On a success code the screen posts a "finish"
 * DecorationEvent, opens the completion screen and closes itself.
 */
package com.pelreren.client3.decoration;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.picadd.PicAddView;
import com.pelreren.base.picadd.PicAddView.PicAddListener;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.decoration.mode.CreatDecorationFireResult;
import com.pelreren.client3.decoration.mode.DecorationConfig;
import com.pelreren.client3.decoration.mode.DecorationEvent;
import com.pelreren.client3.decoration.mode.DecorationFireDetailResult.DecorationFireInfo;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.util.DateTimeUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.WheelSelectDateActivity;
import com.pelreren.lib3.view.picselect.SelectPicModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 
 * 益装--动火申请 创建/编辑
 */
public class DecorationFireActivity extends BaseActivity {

	/** 工程名称 */
	private TextView tv_house_name;
	/** 申请人名称 */
	private TextView tv_apply_name;
	/** 申请人电话 */
	private TextView tv_apply_phone;
	/** 装修起始时间 */
	private TextView tv_decoration_start_time;
	/** 装修结束时间 */
	private TextView tv_decoration_end_time;
	/** 动火位置 */
	private EditText et_fire_position;
	/** 动火方式 工具 */
	private EditText et_fire_way;
	/** 动火原因及必要性 */
	private EditText et_fire_reason;
	/** 作业安全措施 */
	private EditText et_fire_config;
	/** 作业人名称 */
	private EditText et_use_fire_name;
	/** 操作证号 */
	private EditText et_fire_card;
	/** 添加图片 */
	private PicAddView picAddView;

	/** 时间布局*/
	private RelativeLayout rl_decoration_start_time, rl_decoration_end_time;

	/** 传入 */
	private DecorationFireInfo detailInfo;

	/**
	 * Opens the form under the "detailInfo" extra that initData reads; passing null opens it in
	 * create mode.
	 */
	public static void startActivity(Context context, DecorationFireInfo detailInfo) {
		Intent intent = new Intent(context, DecorationFireActivity.class);
		intent.putExtra("detailInfo", detailInfo);
		context.startActivity(intent);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_decoration_fire);
		tv_house_name = (TextView) findViewById(R.id.tv_house_name);
		tv_apply_name = (TextView) findViewById(R.id.tv_apply_name);
		tv_apply_phone = (TextView) findViewById(R.id.tv_apply_phone);
		et_fire_position = (EditText) findViewById(R.id.et_fire_position);
		et_fire_way = (EditText) findViewById(R.id.et_fire_way);
		et_fire_reason = (EditText) findViewById(R.id.et_fire_reason);
		et_fire_config = (EditText) findViewById(R.id.et_fire_config);
		et_use_fire_name = (EditText) findViewById(R.id.et_use_fire_name);
		et_fire_card = (EditText) findViewById(R.id.et_fire_card);
		// PicAddView drives the picture grid and the upload; it needs this activity's results,
		// which onActivityResult forwards to it.
		picAddView = new PicAddView(this, (GridView) findViewById(R.id.gv_demo));
		rl_decoration_start_time = (RelativeLayout) findViewById(R.id.rl_decoration_start_time);
		// Request code 1 means the start date and 2 the end date; onActivityResult uses the same
		// codes to pick the field to fill.
		rl_decoration_start_time.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChoseTimeClick(1);
			}
		});
		rl_decoration_end_time = (RelativeLayout) findViewById(R.id.rl_decoration_end_time);
		rl_decoration_end_time.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onChoseTimeClick(2);
			}
		});
		tv_decoration_start_time = (TextView) findViewById(R.id.tv_decoration_start_time);
		tv_decoration_end_time = (TextView) findViewById(R.id.tv_decoration_end_time);
		// Both date fields share one watcher, so a change to either one re-checks the pair and
		// updates the date tip.
		tv_decoration_start_time.addTextChangedListener(textWatcher);
		tv_decoration_end_time.addTextChangedListener(textWatcher);
	}

	@Override
	public void initData() {
		// A null record means a new application. Otherwise showEditData overwrites the defaults set
		// below.
		detailInfo = getIntent().getParcelableExtra("detailInfo");
		setTitle("动火申请");
		setRightButton();
		// The house label joins project, building and house names with no separator, the same way
		// setupData builds "houseName".
		tv_house_name.setText(SelletorApplication.Instance().getUserInfo().getMainProjectName()
				+ SelletorApplication.Instance().getUserInfo().getMainBuildingName()
				+ SelletorApplication.Instance().getUserInfo().getMainHouseName());
		tv_apply_name.setText(SelletorApplication.Instance().getUserInfo().getUserName());
		tv_apply_phone.setText(SelletorApplication.Instance().getUserInfo().getMobile());
		// Both dates start as today; each setText fires textWatcher, so the tip state is worked
		// out right away.
		tv_decoration_start_time.setText(TimeUtil.getSimpleDate(TimeUtil.getDateTimeNow()));
		tv_decoration_end_time.setText(TimeUtil.getSimpleDate(TimeUtil.getDateTimeNow()));

		// Upload results arrive in picAddListener, which carries the submit on into setupData.
		picAddView.setUploadListener(picAddListener);

		if (detailInfo != null) {
			showEditData();
		}
	}

	/**
	 * 动火申请编辑
	 */
	private void showEditData() {
		tv_house_name.setText(detailInfo.getHouseName());
		tv_decoration_start_time.setText(TimeUtil.getSimpleDate(detailInfo.getBeginDate()));
		tv_decoration_end_time.setText(TimeUtil.getSimpleDate(detailInfo.getEndDate()));
		et_fire_position.setText(detailInfo.getLocation());
		et_fire_way.setText(detailInfo.getEquipment());
		et_fire_reason.setText(detailInfo.getReason());
		et_fire_config.setText(detailInfo.getSafety());
		et_use_fire_name.setText(detailInfo.getOperator());
		et_fire_card.setText(detailInfo.getOperationNo());

		// Stored pictures come as one comma-separated URL string; each URL becomes a
		// SelectPicModel holding only a web URL, e.g. "a.jpg,b.jpg" gives two models. If the split
		// returns null, an empty list is passed.
		ArrayList<String> webUrlList = StringUtil.spitString(detailInfo.getPermitImgUrl(), ",");
		ArrayList<SelectPicModel> modelList = new ArrayList<SelectPicModel>();
		if (webUrlList != null) {
			for (int i = 0; i < webUrlList.size(); i++) {
				SelectPicModel picModel = new SelectPicModel();
				picModel.setWebUrl(webUrlList.get(i));
				modelList.add(picModel);
			}
		}

		picAddView.setWebData(modelList);
	}

	private void setRightButton() {
		ImageView iv_title_right = (ImageView) findViewById(R.id.iv_title_right);
		iv_title_right.setVisibility(View.VISIBLE);
		iv_title_right.setImageDrawable(getResources().getDrawable(R.drawable.decoration_ic_agreement));
		iv_title_right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the agreement screen with type "02", the same code this screen passes to
				// DecorationCompleteActivity.
				DecorationAgreementActivity.startActivity(DecorationFireActivity.this, "02", false);
			}
		});
	}

	/**
	 * 弹出选择时间
	 */
	public void onChoseTimeClick(int requestCode) {
		// The request code goes along with the picker so its result comes back to the matching
		// date field.
		Intent intent = new Intent(DecorationFireActivity.this, WheelSelectDateActivity.class);
		intent.putExtra("dateNumber", 365);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 选择时间返回
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwarded before the null check so PicAddView sees every result, even cancelled ones.
		// Any result with code 1 or 2 and non-null data also sets a date, so those codes are taken
		// by the date picker.
		picAddView.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		if (requestCode == 1) {
			tv_decoration_start_time.setText(data.getStringExtra("Date"));
		} else if (requestCode == 2) {
			tv_decoration_end_time.setText(data.getStringExtra("Date"));
		}
	}

	/**
	 * 提交
	 */
	public void onSubmitClick(View view) {

		// Checks run in form order; the first empty field shows its toast and stops the submit
		// before any upload starts.
		if (TextUtils.isEmpty(tv_decoration_start_time.getText())) {
			showToast("动火开始时间不能为空");
			return;
		}
		if (TextUtils.isEmpty(tv_decoration_end_time.getText())) {
			showToast("动火结束时间不能为空");
			return;
		}

		if (TextUtils.isEmpty(et_fire_position.getText())) {
			showToast("动火位置不能为空");
			return;
		}

		if (TextUtils.isEmpty(et_fire_way.getText())) {
			showToast("动火方式和设备不能为空");
			return;
		}

		if (TextUtils.isEmpty(et_fire_reason.getText())) {
			showToast("动火原因不能为空");
			return;
		}

		if (TextUtils.isEmpty(et_fire_config.getText())) {
			showToast("动火作业安全措施不能为空");
			return;
		}

		if (TextUtils.isEmpty(et_use_fire_name.getText())) {
			showToast("动火作业人不能为空");
			return;
		}

		if (TextUtils.isEmpty(et_fire_card.getText())) {
			showToast("动火操作证号不能为空");
			return;
		}

		// At least one picture is required: a newly picked local image or, in edit mode, an
		// existing web URL.
		if (picAddView.getImageList().size() < 1 && TextUtils.isEmpty(picAddView.getWebUrl())) {
			showToast("请上传动火操作图片");
			return;
		}
		// The dialog stays up across the upload and the post; onUploadFail or the HTTP callbacks
		// in setupData close it.
		loadingDialog.showDialog();
		// Returns at once; the upload result comes back through picAddListener.
		picAddView.startUpload(SystemConfig.WORKORDER);
	}

	private PicAddListener picAddListener = new PicAddListener() {

		@Override
		public void onUploadCompleted(UploadImgResult result) {
			// A null result leaves uploadStr null; setupData turns that into "" in edit mode but
			// sends null as "permitImgUrl" in create mode.
			String uploadStr = null;
			if (result != null) {
				uploadStr = result.getUploadStr();
			}
			setupData(uploadStr);
		}

		@Override
		public void onUploadFail(BaseResultModel response) {
			loadingDialog.closeDialog();
			showToast(response.getDesc(), response.getCode());
		}
	};

	/**
	 * Builds the request from the current user and the form fields and posts it; detailInfo
	 * decides between create and edit.
	 */
	private void setupData(String uploadStr) {

		if (SelletorApplication.Instance().getUserInfo() == null) {
			return;
		}

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
		paramMap.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
		paramMap.put("houseName", SelletorApplication.Instance().getUserInfo().getMainProjectName()
				+ SelletorApplication.Instance().getUserInfo().getMainBuildingName()
				+ SelletorApplication.Instance().getUserInfo().getMainHouseName());
		paramMap.put("userName", SelletorApplication.Instance().getUserInfo().getUserName());
		paramMap.put("mobile", SelletorApplication.Instance().getUserInfo().getMobile());
		paramMap.put("beginDate", tv_decoration_start_time.getText().toString());
		paramMap.put("endDate", tv_decoration_end_time.getText().toString());
		paramMap.put("location", et_fire_position.getText().toString());
		paramMap.put("equipment", et_fire_way.getText().toString());
		paramMap.put("reason", et_fire_reason.getText().toString());
		paramMap.put("safety", et_fire_config.getText().toString());
		paramMap.put("operator", et_use_fire_name.getText().toString());
		paramMap.put("operationNo", et_fire_card.getText().toString());
		if (detailInfo != null) {
			// In edit mode the kept web URLs and the new upload string are joined directly; e.g.
			// web URL "x" and a null upload give "x".
			uploadStr = uploadStr == null ? "" : uploadStr;
			paramMap.put("permitImgUrl", picAddView.getWebUrl() + uploadStr);
			// "02" updates the record named by decorateId and keeps its createTime; the create
			// branch sends "01" with an empty decorateId.
			paramMap.put("operate", "02");
			paramMap.put("decorateId", detailInfo.getDecorateId());
			paramMap.put("createTime", detailInfo.getCreateTime());
		} else {
			paramMap.put("permitImgUrl", uploadStr);
			paramMap.put("operate", "01");
			paramMap.put("decorateId", "");
		}

		HttpClient.post(DecorationConfig.GET_CREAT_FIRE_URL, paramMap,
				new SimpleHttpListener<CreatDecorationFireResult>() {

					@Override
					public void onSucceed(CreatDecorationFireResult result) {
						loadingDialog.closeDialog();
						// 10000 is the success code. The "finish" event makes subscribers such as
						// DecorationFireDetailActivity close themselves before the completion
						// screen opens.
						if (result.getCode() == 10000) {
							EventBus.getDefault().post(new DecorationEvent("finish"));
							DecorationCompleteActivity.startActivity(DecorationFireActivity.this, "02",
									result.getResult());
							finish();
						} else {
							showToast(result.getDesc(), result.getCode());
						}
					}

					@Override
					public void onFailed(CreatDecorationFireResult code) {
						loadingDialog.closeDialog();
						showToast(code.getDesc(), code.getCode());
					}
				});
	}

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Runs only when both dates are filled; tv_date_tip is hidden when
			// DateTimeUtil.compareLengthTime returns true for (start, end) and shown when it
			// returns false.
			if (!TextUtils.isEmpty(tv_decoration_start_time.getText())
					&& !TextUtils.isEmpty(tv_decoration_end_time.getText())) {
				if (DateTimeUtil.compareLengthTime(tv_decoration_start_time.getText().toString(),
						tv_decoration_end_time.getText().toString())) {
					findViewById(R.id.tv_date_tip).setVisibility(View.GONE);
				} else {
					findViewById(R.id.tv_date_tip).setVisibility(View.VISIBLE);
				}
			}
		}
	};

}
