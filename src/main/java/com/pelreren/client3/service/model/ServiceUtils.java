/*
 * Routes a service entry, given as a function code or a web address, to the screen, web page,
 * external app or dialog that serves it, and holds the helpers that routing needs.
 * startFunctionPageActivity is the hub: it checks the address, the user's verification state and
 * the minimum version, then branches on the exact code. startH5PageActivity and
 * startFunctionActivity split a "title$address" string and feed the parts back into the hub. The
 * hub stores the Context in an instance field that the dialogs, toasts, popup and network
 * callbacks all read, so those must run after it has been called on the same instance. Two static
 * methods keep a JSON copy of the project service list in SharedPreferences.
 */
package com.pelreren.client3.service.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.anno.AnnoListActivity;
import com.pelreren.client3.articlerelease.ArticleReleaseHomeActivity;
import com.pelreren.client3.articlerelease.ArticleReleaseInPutActivity;
import com.pelreren.client3.articlerelease.model.ArticleConfig;
import com.pelreren.client3.articlerelease.model.OnLineWorkListResult;
import com.pelreren.client3.bracelet.BraceletActivity;
import com.pelreren.client3.decoration.DecorationHomeActivity;
import com.pelreren.client3.door.InvitingVisitorsActivity;
import com.pelreren.client3.door.MyKeyNewActivity;
import com.pelreren.client3.door.bluetooth.open.BlueToothDoorDeviceListActivity;
import com.pelreren.client3.door.bluetooth.open.BlueToothDoorQuickOpenActivity;
import com.pelreren.client3.door.bluetooth.open.FromPage;
import com.pelreren.client3.door.model.BlueToothDeviceModel;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.homewarranty.ApplyHomeWarrantyActivity;
import com.pelreren.client3.insurance.model.InsuranceConfig;
import com.pelreren.client3.loan.ProductListActivity;
import com.pelreren.client3.loan.model.LoanConfig;
import com.pelreren.client3.myhousekeeper.HouseKeeperEvaluationActivity;
import com.pelreren.client3.myhousekeeper.model.MyHouseKeeperDetailResult;
import com.pelreren.client3.newcommunity.CommunityActivity;
import com.pelreren.client3.parking.WantParkingActivity;
import com.pelreren.client3.praise.PropertyPraisedActivity;
import com.pelreren.client3.property.Property3Activity;
import com.pelreren.client3.report.ReportAddActivity;
import com.pelreren.client3.report.ReportOrderDetailActivity2;
import com.pelreren.client3.report.ReportWarrantyActivity;
import com.pelreren.client3.user.integral.UserIntegralActivity;
import com.pelreren.client3.user.model.CheckVersionResult;
import com.pelreren.client3.user.model.DeviceInfos;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.client3.user.model.UserVerifyUtil;
import com.pelreren.client3.user.update.UpdateService;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.GsonUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceUtils {

	private static final String SERVICE_PRICE_INFO = "ServiceListInfo";
	private static final String SERVICE_PRICE_LIST = "servicelist";

	/**
	 * Rebuilt from the user's device infos on every showPopwindow call and used as the list
	 * adapter's data.
	 */
	private List<String> deviceName;
	/**
	 * Created on the first showPopwindow call and reused afterwards, with only its content view
	 * replaced.
	 */
	private PopupWindow window;
	/**
	 * Static, so the view last passed to startFunctionPageActivity by any instance is what the two
	 * "title$address" entry points forward.
	 */
	private static View rootView;

	/**
	 * Set only by startFunctionPageActivity; every method that shows UI or starts an activity
	 * through this field needs that call first.
	 */
	private Context context;
	/**
	 * Created lazily by the two verify dialog helpers and then reused.
	 */
	private UserVerifyUtil userVerifyUtil;

	// what 0: version check result, what 2: goods list result
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// msg.obj is cast to the type that matches what, so a message carrying another object
			// type throws ClassCastException.
			switch (msg.what) {
				case 0:
					initCheckVersionResult((CheckVersionResult) msg.obj);
					break;
				case 2:
					initGoodsListResult((OnLineWorkListResult) msg.obj);
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Serializes the result to JSON with GsonUtil and writes it with commit, so the write has
	 * finished before returning; mode 0 is Context.MODE_PRIVATE, the same file getCacheServiceData
	 * opens.
	 */
	public static void cacheServiceData(Context mContext,
			ProjectServiceBySortResult cacheResult) {
		String data = GsonUtil.objToString(cacheResult);
		SharedPreferences sp = mContext.getSharedPreferences(
				PROJECT_SERVICE_LIST, 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(PROJECT_SERVICE_LIST_DATA, data);
		editor.commit();
	}

	private static final String PROJECT_SERVICE_LIST = "ProjectServiceList";
	private static final String PROJECT_SERVICE_LIST_DATA = "ServiceListData";

	/**
	 * When nothing was stored, the string passed to GsonUtil is null; any exception from parsing
	 * is printed and the method returns null.
	 */
	public static ProjectServiceBySortResult getCacheServiceData(Context mContext) {
		SharedPreferences sp = mContext.getSharedPreferences(PROJECT_SERVICE_LIST, Context.MODE_PRIVATE);
		String data = sp.getString(PROJECT_SERVICE_LIST_DATA, null);
		ProjectServiceBySortResult result = null;
		try {
			result = GsonUtil.jsonToObj(data, ProjectServiceBySortResult.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Checks run in a fixed order and each can end the call. An empty address shows a toast, an
	 * unverified user on an entry whose needVerify is "00" gets the verify dialog, and a required
	 * minimum version can bring up the update dialog. After that, a web address opens a web page
	 * and anything else is matched against exact codes; an unmatched code also shows the update
	 * dialog. Several branches cast context to Activity, so callers should pass an Activity.
	 */
	public void startFunctionPageActivity(String title, String functionAddr,
			String appId, String needVerify, String androidMinVersion, Context context, View view) {
		this.context = context;
		rootView = view;
		if (TextUtils.isEmpty(functionAddr)) {
			ShadowToast.show(Toast.makeText(this.context, "当前社区暂不支持此功能", Toast.LENGTH_SHORT));
			return;
		}
		// LS101 is exempt here because its own branch below runs a tourist check instead.
		if (!SelletorApplication.Instance().getUserInfo().canAddReport() && "00".equals(needVerify)&& !functionAddr.equals("LS101")) {
			showVerifyInfoDialog();
			return;
		}
		// A result of 1 from comparing the required version with the fixed "6.4.4" stops the
		// launch and offers an update; an empty required version skips the check.
		if (!TextUtils.isEmpty(androidMinVersion)
				&& StringUtil.isServerComparisonSize(androidMinVersion, "6.4.4") == 1) {
			showAlertDialog();
			return;
		}

		// Web addresses end the method here, so none of the code branches below ever sees one.
		if (functionAddr.startsWith("http")
				|| functionAddr.startsWith("https")) {
			// Inside the web activity the new address is loaded in place instead of stacking
			// another web activity.
			if (this.context instanceof PelreRenH5Activity) {
				((PelreRenH5Activity) this.context).loadNewUrl(functionAddr);
			}else {
				// Tourists are stopped at the charge page, matched by its path suffix, before any
				// web activity opens.
				if (functionAddr.endsWith("/gshop/charge/index.html") && SelletorApplication.Instance().getUserInfo().isTourist()) {
					showVerifyInfoDialog();
					return;
				}
				PelreRenH5Activity
						.startH5Activity(this.context, functionAddr, true, false);
			}
			return;
		}

		// Codes with the ET0101 prefix go to the report flow, except ET010101, which is kept out
		// so it reaches the ReportWarrantyActivity branch with ET02. For example, ET010105 opens
		// ReportAddActivity while ET010101 does not.
		if (!functionAddr.equals("ET010101") && functionAddr.startsWith("ET0101")) {
			if (functionAddr.equals("ET010106")) {

				// checkVerifyInfo shows its own dialog when it fails, so this branch just returns.
				if (!checkVerifyInfo()) {
					return;
				}
				Intent reportIntent = new Intent(this.context,
						PropertyPraisedActivity.class);

				reportIntent.putExtra("Title", title);
				reportIntent.putExtra("type", functionAddr);
				reportIntent.putExtra("typeName", title);
			this.context.startActivity(reportIntent);
			} else {
				Intent reportIntent = new Intent(this.context,
						ReportAddActivity.class);
				reportIntent.putExtra("Title", title);
				reportIntent.putExtra("type", functionAddr);
				reportIntent.putExtra("typeName", title);
                // REORDER_TO_FRONT brings an already running ReportAddActivity forward instead of
                // creating another one.
                reportIntent
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			this.context.startActivity(reportIntent);
			}
		} else if (functionAddr.equals("ET9902")) {
			Intent annoyIntent = new Intent(this.context, AnnoListActivity.class);
		this.context.startActivity(annoyIntent);
		} else if (functionAddr.equals("ET9903")) {
			Intent keyIntent = new Intent(this.context, MyKeyNewActivity.class);

		// The slide animation is applied right after startActivity, and the cast requires context
		// to be an Activity.
		this.context.startActivity(keyIntent);
			((Activity) this.context).overridePendingTransition(
					R.anim.in_from_right, R.anim.out_to_left);
		} else if (functionAddr.equals("ET9915")) {
			Intent inviteIntent = new Intent(this.context, InvitingVisitorsActivity.class);
			this.context.startActivity(inviteIntent);
			((Activity) this.context).overridePendingTransition(
					R.anim.in_from_right, R.anim.out_to_left);
		} else if (functionAddr.equals("ET9904")) {
			// These four codes open the same screen, each through a cast of context to Activity.
			Property3Activity.actionStart((Activity)context);
		} else if (functionAddr.equals("ET9999")) {
			Property3Activity.actionStart((Activity)context);
		} else if (functionAddr.equals("ET9998")) {
			Property3Activity.actionStart((Activity)context);
		} else if (functionAddr.equals("ET9997")) {
			Property3Activity.actionStart((Activity)context);
		}else if(functionAddr.equals("ET9901")){
				CommunityActivity.actionStart(this.context, CommunityActivity.CommunityType.COMMUNITY);
		}else if (functionAddr.equals("ET9905")) {
			// Nothing starts here directly; the screen is chosen when the goods list request
			// answers, in initGoodsListResult.
			getGoodsListData();

		} else if (functionAddr.equals("ET02") || functionAddr.equals("ET010101")) {

			Intent intent = new Intent(this.context, ReportWarrantyActivity.class);
			intent.putExtra("Title", title);
			intent.putExtra("type", functionAddr);

		this.context.startActivity(intent);
			((Activity) this.context).overridePendingTransition(
					R.anim.in_from_right, R.anim.out_to_left);
		} else if (functionAddr.equals("ET0103")) {
			onHouseKepeingClick();
		} else if (functionAddr.equals("ET9908")) {
			onCreditClick();

		} else if (functionAddr.equals("ET9909")) {
			onInsuranceClick();
		} else if (functionAddr.equals("ET9906")) {
			// getLaunchIntentForPackage returns null when that package is not installed or has no
			// launcher entry, which the toast branch covers.
			PackageManager packageManager = this.context.getPackageManager();
			Intent intent = packageManager
					.getLaunchIntentForPackage("com.sdu.didi.psnger");
			if (intent == null) {
				ShadowToast.show(Toast
						.makeText(this.context.getApplicationContext(), "赶紧下载安装滴滴出行吧", Toast.LENGTH_SHORT));

			} else {
			this.context.startActivity(intent);
			}
		} else if (functionAddr.equals("ET9910")) {
			Intent parkLotIntent = new Intent(this.context,
					WantParkingActivity.class);
			parkLotIntent.putExtra("Title", title);

			this.context.startActivity(parkLotIntent);

		} else if (functionAddr.equals("ET9913")) {
			// Only users allowed to add reports get through; the activity is named by a string, so
			// it is resolved at run time rather than by a class reference.
			if (SelletorApplication.Instance().getUserInfo().canAddReport()) {
                Intent intent = new Intent();
                intent.setClassName(this.context, "com.pelreren.client3.intercom.IntercomListActivity");
				intent.putExtra("Title", title);
				intent.putExtra("type", functionAddr);
				intent.putExtra("typeName", title);
				this.context.startActivity(intent);
			} else {
				showVerifyInfoDialog();
			}

		} else if (functionAddr.equals("LS101")) {
			// This tourist check stands in for the needVerify check that skipped this code at the
			// top.
			if (SelletorApplication.Instance().getUserInfo().isTourist()) {
				showVerifyInfoDialog();
				return;
			}
			Intent istegralIntent = new Intent(this.context, UserIntegralActivity.class);
		this.context.startActivity(istegralIntent);
		} else if (functionAddr.equals("ET9912")) {
			// Uses the device list already cached by the device list screen; with none cached,
			// only a toast appears, since code 1 triggers neither logout nor restart in showToast.
			List<BlueToothDeviceModel> mBlueToothDeviceList = BlueToothDoorDeviceListActivity.Companion.getCurCacheBlueToothDeviceList();
			if (mBlueToothDeviceList == null || mBlueToothDeviceList.isEmpty()) {
				showToast("未找到相关门禁设备，请重试", 1);
			} else {
				BlueToothDoorQuickOpenActivity.Companion.quickOpen(this.context, FromPage.OtherPage);
			}

		} else if (functionAddr.equals("ET9914")) {
			// The bracelet screen needs API level 17 (JELLY_BEAN_MR1) or above.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				Intent intent = new Intent(this.context, BraceletActivity.class);
				this.context.startActivity(intent);
			} else {
				showToast("手机蓝牙版本不支持该功能", 1);
			}
		} else if (functionAddr.equals("ET020202")) {
			Intent intent = new Intent(this.context, DecorationHomeActivity.class);
			this.context.startActivity(intent);
		} else if (functionAddr.equals("ES0101")) {
			Intent istegralIntent = new Intent(this.context, ApplyHomeWarrantyActivity.class);
			this.context.startActivity(istegralIntent);
		} else if (functionAddr.equals("LQ0000")) {
			// appId is reused as the order id here and as an employee id for LQ0002; both entry
			// points that split "title$address" pass null for it.
			Intent repairdetail = new Intent(this.context, ReportOrderDetailActivity2.class);
			repairdetail.putExtra("id", appId);
			this.context.startActivity(repairdetail);
		}else if (functionAddr.equals("LQ0001")) {
		}else if (functionAddr.equals("LQ0002")) {
			MyHouseKeeperDetailResult.MyHouseKeeperDetail employee = new MyHouseKeeperDetailResult.MyHouseKeeperDetail();
			employee.setEmployeeId(appId);
			HouseKeeperEvaluationActivity.actionStart(this.context, employee);
		}else if (functionAddr.equals("LQ0003")) {
			Property3Activity.actionStart(this.context);
		}else {
			// Reached by any code not matched above; LQ0001 is matched but does nothing, so it
			// never lands here.
			this.showAlertDialog();
		}
	}


	/**
	 * Uses the context field, so startFunctionPageActivity must have run on this instance. Each
	 * call inflates a fresh view and puts it into the one reused window. The list shows the
	 * current user's intercom device names, and picking an item, tapping the confirm text or
	 * tapping the outer layout only dismisses the window.
	 */
	public void showPopwindow(View parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.window_pop_view, null);
		if(window ==null){
			window = new PopupWindow(view,
					WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		} else {
			window.setContentView(view);
		}
		window.setFocusable(true);
		// Color 0 gives a fully transparent background over the full-screen window.
		ColorDrawable colorDrawable=new ColorDrawable(0);
		window.setBackgroundDrawable(colorDrawable);
		window.setAnimationStyle(R.style.AnimationPreview);
		window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		TextView sure_open = (TextView) view
				.findViewById(R.id.sure_open);
		ListView main_list = (ListView) view
				.findViewById(R.id.main_list);
		RelativeLayout pop_rela = (RelativeLayout) view
				.findViewById(R.id.pop_rela);
		sure_open.setOnClickListener(popupwdClickListener);
		pop_rela.setOnClickListener(popupwdClickListener);
deviceName = new ArrayList<>();
		for (int i = 0; i < SelletorApplication.Instance().getUserInfo().getDeviceInfos().size(); i++) {
deviceName.add(((DeviceInfos) SelletorApplication.Instance().getUserInfo().getDeviceInfos().get(i)).getIntercomDeviceName());
		}

		ArrayAdapter<String> name = new ArrayAdapter<>(this.context,
				R.layout.list_item_intercom_info2, deviceName);
		main_list.setAdapter(name);

		main_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				window.dismiss();
			}
		});

		window.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				window.dismiss();
			}
		});
	}

	/**
	 * Shared by the popup's confirm text and its outer layout.
	 */
	View.OnClickListener popupwdClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			window.dismiss();
		}
	};

	public void startH5PageActivity(String functionUrl, Context mContext) {
		if (StringUtil.isEmpty(functionUrl) || !functionUrl.contains("$")) {
			return;
		}
		String title = functionUrl.substring(0, functionUrl.indexOf("$"));
		functionUrl = functionUrl.substring(functionUrl.indexOf("$") + 1);
		if (functionUrl.startsWith("http")) {
			PelreRenH5Activity
					.startH5Activity(mContext, functionUrl, true, false);
		} else {

			startFunctionPageActivity(title, functionUrl, null, "", "", mContext, rootView);
		}
	}

	/**
	 * Same split as startH5PageActivity, but every remainder, web address or code, goes through
	 * startFunctionPageActivity. Since needVerify and the version are passed empty, only the
	 * checks inside the individual branches apply.
	 */
	public void startFunctionActivity(final String functionAddr,
			final Context context) {
		if (StringUtil.isEmpty(functionAddr) || !functionAddr.contains("$")) {
			return;
		}
		String title = functionAddr.substring(0, functionAddr.indexOf("$"));
		String addrUrl = functionAddr.substring(functionAddr.indexOf("$") + 1);
		startFunctionPageActivity(title, addrUrl, null, "", "", context, rootView);
	}

	/*
	 * 保险介绍
	 */
	private void onInsuranceClick() {
		// Tourists get the verify dialog. Otherwise the same LOAD/notRead flag that onCreditClick
		// reads is cleared, so once this page has opened, the credit entry skips its introduction
		// page.
		if (SelletorApplication.Instance().getUserInfo().isTourist()) {
			showVerifyInfoDialog();
			return;
		}
		context.getSharedPreferences("LOAD", Context.MODE_PRIVATE).edit()
				.putBoolean("notRead", false)
				.commit();
		PelreRenH5Activity.startH5Activity(context,
				InsuranceConfig.INSURANCE_INTRODUCE_DETAIL, true, false);
	}

	/*
	 * 邻家特工
	 */
	private void onHouseKepeingClick() {
		// Opens the report screen in its housekeeping mode with a fixed title and type ET0103;
		// users not allowed to add reports get the verify dialog instead.
		if (SelletorApplication.Instance().getUserInfo().canAddReport()) {

			Intent intent = new Intent(context, ReportAddActivity.class);
			intent.putExtra("Title", "邻家特工");
			intent.putExtra("isHouseKeeping", true);
			intent.putExtra("type", "ET0103");
			context.startActivity(intent);
		} else {
			showVerifyInfoDialog();
		}

	}

	/**
	 * The first call by a permitted user opens the introduction web page and clears the flag;
	 * later calls, or any call after onInsuranceClick, open the product list. Users not allowed to
	 * add reports get the verify dialog.
	 */
	public void onCreditClick() {

		if (SelletorApplication.Instance().getUserInfo().canAddReport()) {
			boolean notRead = context
					.getSharedPreferences("LOAD", Context.MODE_PRIVATE)
					.getBoolean("notRead", true);
			if (notRead) {
				context.getSharedPreferences("LOAD", Context.MODE_PRIVATE).edit()
						.putBoolean("notRead", false).commit();
				PelreRenH5Activity.startH5Activity(context,
						LoanConfig.LOAN_COMPANY_INTRODUCE_URL, true, false);
			} else {
				Intent intent = new Intent(context, ProductListActivity.class);
				context.startActivity(intent);
			}
		} else {
			showVerifyInfoDialog();
		}
	}

	/**
	 * Code 10000 counts as success: an empty list opens the input screen marked First, otherwise
	 * the home screen receives the list. Any other code goes to showToast, which can log out or
	 * restart the app.
	 */
	private void initGoodsListResult(OnLineWorkListResult response) {

		if (response.getCode() == 10000) {
			Intent intent = null;
			if (response.getResult().size() == 0) {
				intent = new Intent(context,
						ArticleReleaseInPutActivity.class);
				intent.putExtra("First", true);
			} else {
				intent = new Intent(context,
						ArticleReleaseHomeActivity.class);
				intent.putExtra("GoodsListInfo", response.getResult());

			}
			context.startActivity(intent);
		} else {
			showToast(response.getDesc(), response.getCode());
		}

	}

	private void getGoodsListData() {
		// Requests the first page, id "0" with up to 20 entries, for the main project; both
		// callbacks use the context field.
		Map<String, Object> map = new HashMap<>();
		map.put("id", "0");
		map.put("pageSize", 20);
		map.put("userType", "01");
		map.put("ProjectCode", SelletorApplication.Instance()
				.getUserInfo().getMainProjectCode());
		HttpClient.post(ArticleConfig.ONLINE_WORK_LIST_URL, map,
				new SimpleHttpListener<OnLineWorkListResult>() {
					@Override
					public void onSucceed(OnLineWorkListResult result) {
						initGoodsListResult(result);
					}

					@Override
					public void onFailed(OnLineWorkListResult result) {
						showToast(result.getDesc(),
								result.getCode());
					}
				});

	}

	/**
	 * Confirm dismisses the dialog and then sends the version check; cancel only dismisses.
	 */
	public void showAlertDialog() {

		SweetAlertDialog swa = new SweetAlertDialog(context);
		swa.setContentText("为了提供更好的体验,该功能已经优化升级,请更新至最新版本,谢谢!")
				.setConfirmText("确认更新")
				.setConfirmClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sweetAlertDialog) {
								sweetAlertDialog.dismiss();
								checkVersionRequest();
							}
						}).setCancelText("下次再说")
				.setCancelClickListener(
						new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sweetAlertDialog) {
								sweetAlertDialog.dismiss();
							}
						}).show();
	}

	private void checkVersionRequest() {
		// mobileOs and the project code are the only parameters; initCheckVersionResult handles
		// the answer.
		Map<String, Object> map = new HashMap<>();
		map.put("mobileOs", "01");
		map.put("ProjectCode", SelletorApplication.Instance()
				.getUserInfo().getMainProjectCode());
		HttpClient.post(UserConfig.CHECK_VERSION_URL, map,
				new SimpleHttpListener<CheckVersionResult>() {
					@Override
					public void onSucceed(CheckVersionResult result) {
						initCheckVersionResult(result);
					}

					@Override
					public void onFailed(CheckVersionResult result) {
						showToast(result.getDesc(),
								result.getCode());
					}
				});
	}

	/**
	 * Only code 10003 with updateType "01" starts a download; other codes and types, and a missing
	 * result, do nothing here.
	 */
	public void initCheckVersionResult(CheckVersionResult response) {

		if (response.getCode() == 10000) {
			// 无更新
		} else if (response.getCode() == 10003) {
			// 强制更新
			if (response.getResult() != null
					&& response.getResult().getUpdateType()
					.equals("01")) {
				updateVersion(response.getResult()
						.getVersionUrl());
			}
		}
	}

	private void updateVersion(String updateUrl) {
		// Hands the app name and the APK address to UpdateService, started as a service.
		Intent updateIntent = new Intent(context,
				UpdateService.class);
		updateIntent.putExtra("app_name", context
				.getResources().getString(R.string.app_name));
		updateIntent.putExtra("apkURL", updateUrl);
		context.startService(updateIntent);

	}

	private void showVerifyInfoDialog() {
		// Reuses one UserVerifyUtil per instance.
		if (userVerifyUtil == null) {
			userVerifyUtil = new UserVerifyUtil();
		}
		userVerifyUtil.showVerifyInfoDialog(context);

	}

	/**
	 * True only when the user may add reports and has a non-empty nickname; otherwise a dialog is
	 * shown, and its flag tells it which of the two conditions failed.
	 */
	protected boolean checkVerifyInfo() {

		if (SelletorApplication.Instance().getUserInfo().canAddReport()) {
			if (!TextUtils.isEmpty(SelletorApplication.Instance()
					.getUserInfo().getNickName())) {
				return true;
			} else {
				showVerifyInfoNickDialog(true);
				return false;
			}
		} else {
			showVerifyInfoNickDialog(false);
			return false;
		}

	}

	public void showVerifyInfoNickDialog(boolean canAddReport) {
		if (userVerifyUtil == null) {
			userVerifyUtil = new UserVerifyUtil();
		}
		userVerifyUtil.showVerifyInfoDialog(context, canAddReport);
	}

	public void showToast(String msg, int code) {
		// -10001 shows the message and then logs out, -6 restarts the app without a message, and
		// every other code only shows the message.
		if (code == -10001) {
			ShadowToast.show(Toast.makeText(context, msg, Toast.LENGTH_SHORT));
			SelletorApplication.Instance().logout();
		} else if (code == -6) {
			SelletorApplication.Instance().restart();
		} else {
			ShadowToast.show(Toast.makeText(context, msg, Toast.LENGTH_SHORT));
		}
	}
}
