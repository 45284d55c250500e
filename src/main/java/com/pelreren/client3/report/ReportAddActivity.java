/*
 * Shows a form for filing a service report, collects contact details, content, an appointment
 * time, photos and the device location, then posts it to the server. onCreate restores saved form
 * state and asks for location permission; a grant starts location lookup, whose result arrives on
 * the EventBus subscriber and fills latitude and longitude. The type and time pickers are separate
 * activities, and onActivityResult writes their results into type, typeName, startTime and
 * endTime. Submitting validates the form, uploads pictures through PicAddView, and that upload's
 * callback calls submitContent, whose response goes to initAddResult. The isSubmiting flag blocks
 * repeat submits while this chain is running.
 */
package com.pelreren.client3.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.picadd.PicAddView;
import com.pelreren.base.util.AmapLocationUtil;
import com.pelreren.base.util.GetLocationMessageEvent;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.report.model.BaseReportResult;
import com.pelreren.client3.report.model.ProtocolResult;
import com.pelreren.client3.report.model.SetProtocolResult;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.util.BaiduMapUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.PermissionUtils;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.report_date.WheelActivity;
import com.pelreren.lib3.view.report_date.WheelDateForHouseKeepingActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the permission result through PermissionUtils.PermissionCallback; either result is
 * delivered with the request code given in onCreate.
 */
public class ReportAddActivity extends BaseActivity implements PermissionUtils.PermissionCallback {


    /**
     * Chooses which date picker onSelectTimeClick opens, and is passed on to the type-selection
     * screen.
     */
    boolean isHouseKeeping = false;
    /**
     * Set only when the incoming type is "-1"; it then adds the isHome extra when the
     * type-selection screen is opened.
     */
    Boolean isOther = false;

    /**
     * The "01" default is overwritten in initData with the intent's type extra, which may be null.
     */
    private String type = "01";

    private String typeName = "";

    /**
     * Either both empty, both "0" for an immediate request, or the begin and end strings returned
     * by the picker. onSubmitClick refuses to continue while either one is empty.
     */
    private String startTime;
    private String endTime;
    /**
     * Stay 0 until a location event arrives, so a report sent before then carries the converted
     * value of (0, 0).
     */
    private double latitude = 0;
    private double longitude = 0;

    private PicAddView picAddView;// 图片和视频编辑
    private EditText et_add_report_name;
    private EditText et_report_content;
    private EditText et_add_report_phone;
    private TextView tv_add_report_time;
    private TextView tv_type;
    private RelativeLayout rl_service_time;
    /**
     * Set once the picture upload starts. Every failure path clears it; a successful submit leaves
     * it set.
     */
    private boolean isSubmiting;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtil.d("ReportAddActivity onSaveInstanceState");
        // Only pictures, type, type name, content and the housekeeping flag are saved. Name, phone
        // and the chosen times are not.
        outState.putSerializable("picList", picAddView.getPicList());
        outState.putString("type", type);
        outState.putString("typeName", typeName);
        outState.putString("content", et_report_content.getText().toString());
        outState.putBoolean("isHouseKeeping", isHouseKeeping);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The restore below dereferences picAddView and et_report_content, so they must already be
        // assigned by the time super.onCreate returns.
        setContentView(R.layout.activity_report_add);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            ArrayList picList = (ArrayList) savedInstanceState.getSerializable("picList");
            if (picList != null)
                picAddView.setData(picList);
            // Restored values replace whatever type and typeName held after startup.
            type = savedInstanceState.getString("type");
            typeName = savedInstanceState.getString("typeName");
            isHouseKeeping = savedInstanceState.getBoolean("isHouseKeeping");
            et_report_content.setText(savedInstanceState.getString("content"));
        }
        // Request code 10002. A grant reaches onPermissionGranted, which starts location lookup; a
        // denial leaves the coordinates at 0.
        PermissionUtils.with(this).
                addRequestCode(10002).
                permissions(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION).
                rationale("没有获取地址权限").
                request();

    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra("Title"));
        // PicAddView drives the GridView and reports the upload result to picAddListener, which
        // continues the submit chain.
        picAddView = new PicAddView(this, (GridView) findViewById(R.id.gv_pic));
        picAddView.setUploadListener(picAddListener);
        et_add_report_name = (EditText) findViewById(R.id.et_add_report_name);
        et_report_content = (EditText) findViewById(R.id.et_report_content);
        et_add_report_phone = (EditText) findViewById(R.id.et_add_report_phone);
        tv_add_report_time = (TextView) findViewById(R.id.tv_add_report_time);
        tv_type = (TextView) findViewById(R.id.tv_type);
        rl_service_time = (RelativeLayout) findViewById(R.id.rl_service_time);

    }

    @Override
    public void initData() {
        loadingDialog.setCancelable(false);
        //获取报事类型
        type = getIntent().getStringExtra("type");
        typeName = getIntent().getStringExtra("typeName");
        isHouseKeeping = getIntent().getBooleanExtra("isHouseKeeping", false);
        // The type row is shown when the caller passed no type name or the "-1" type, so the user
        // can pick a type from it.
        if (StringUtil.isEmpty((typeName)) || type.equals("-1")) {
            findViewById(R.id.rl_type).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rl_type).setVisibility(View.GONE);
        }
        if ("-1".equals(type)) {
            isOther = true;
        }
        // Name and phone start with the logged-in user's values and stay editable. submitContent
        // sends both these edited values and the account values.
        et_add_report_name.setText(SelletorApplication.Instance().getUserInfo().getUserName());
        et_add_report_phone.setText(SelletorApplication.Instance().getUserInfo().getMobile());
        initEditHintContent();

    }

    private void initEditHintContent() {
        // Each known type code gets its own content hint; any other code keeps the layout's
        // default hint. Only ET010104 also loads a protocol.
        if ("ET010106".equals(type)) {
            //工具租赁
            et_report_content.setHint(R.string.report_sub_hint_zl);
        } else if ("ET010101".equals(type)) {
            et_report_content.setHint(R.string.report_sub_hint_bj);
        } else if ("ET010103".equals(type)) {
            et_report_content.setHint(R.string.report_sub_hint_jyly);
        } else if ("ET010102".equals(type)) {
            et_report_content.setHint(R.string.report_sub_hint_tswb);
        } else if ("ET010104".equals(type)) {
            et_report_content.setHint(R.string.report_sub_hint_sxqj);
            loadProtocol();
        } else if ("ET010108".equals(type)) {
            //贵金属
            et_report_content.setHint(R.string.report_sub_hint_gjs);
        } else if ("ET010107".equals(type)) {
            //物品寄送
            et_report_content.setHint(R.string.report_sub_hint_wpjs);
        } else if ("ET02".equals(type)) {
            //垃圾处理
            et_report_content.setHint(R.string.report_sub_hint_ljcl);
        } else if ("ET0103".equals(type)) {
            et_report_content.setHint(R.string.report_sub_hint_fwys);
        }
    }

    private CollectionPackageFragment dialogFragment;
    private String protocolCode = "";

    /**
     * Runs only for type ET010104. A non-cancelable agreement dialog is shown unless the server
     * reports sign status "02". setProtocol sends that same "02" status once the user accepts. The
     * loading dialog is shown before the request and closed in both callbacks.
     */
    private void loadProtocol() {
        loadingDialog.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("protocolType", "01");
        HttpClient.post(ReportConfig.REPORT_PROTOCOL, map, new SimpleHttpListener<ProtocolResult>() {
            @Override
            public void onSucceed(ProtocolResult result) {
                loadingDialog.closeDialog();
                // Only code 10000 counts as success. Any other code in a delivered response closes
                // this screen, while a failed request only shows a toast and leaves the form open.
                if (result.getCode() == 10000) {
                    if (!"02".equals(result.getResult().getSignStatus())) {
                        protocolCode = result.getResult().getProtocolCode();
                        // protocolCode is saved here because setProtocol must send it back when
                        // the user accepts.
                        dialogFragment = new CollectionPackageFragment(result.getResult().getContent());
                        dialogFragment.setCancelable(false);
                        dialogFragment.setCallBack(new CollectionPackageFragment.CheckRefuseCallBack() {
                            @Override
                            public void onRefuseSubmit(String result) {
                                // The dialog reports refusal as the string "false", and that
                                // closes the whole screen. Any other value is treated as
                                // acceptance.
                                if ("false".equals(result)) {
                                    finish();
                                } else {
                                    setProtocol();
                                }
                            }
                        });
                        dialogFragment.show(getSupportFragmentManager(), "CollectionPackageFragment");

                    }

                } else {
                    showToast(result.getDesc(), result.getCode());
                    finish();
                }
            }

            @Override
            public void onFailed(ProtocolResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
        // Runs right after the request is queued, not after its response, so the time row's label
        // changes even if loading fails.
        tv_add_report_time.setText("预计取件时间");
    }

    /**
     * Dismisses the agreement dialog only on code 10000. On any other outcome the dialog stays
     * open and cannot be cancelled, so the user must respond to it again.
     */
    private void setProtocol() {
        loadingDialog.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("protocolCode", protocolCode);
        map.put("status", "02");
        HttpClient.post(ReportConfig.REPORT_SET_PROTOCOL,map,new SimpleHttpListener<SetProtocolResult>(){
            @Override
            public void onSucceed(SetProtocolResult result) {
                loadingDialog.closeDialog();
                if ( result.getCode() == 10000) {
                    dialogFragment.dismiss();
                }else {
                    showToast(result.getDesc(), result.getCode());
                }
            }

            @Override
            public void onFailed(SetProtocolResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * 初始化经纬度
     */
    private void initLocation() {
        AmapLocationUtil.getLatitudeAndLongitude(this);
    }

    /**
     * Request code 3; onActivityResult reads reportTypeName and reportType from the returned
     * intent.
     */
    public void onSelectTypeClick(View view) {
        Intent intent = new Intent(this, SelectReportTypeActivity.class);
        if (isOther) {
            intent.putExtra("isHome", true);
        }
        intent.putExtra("isHouseKeeping", isHouseKeeping);
        startActivityForResult(intent, 3);
    }

    /**
     * Runs on the main thread, so the coordinate fields are written on the same thread that reads
     * them when submitting. Element 0 is stored as latitude and element 1 as longitude.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(GetLocationMessageEvent event) {
        latitude = event.getEvent()[0];
        longitude = event.getEvent()[1];
    }

    /**
     * A type is required first, because the picker's options depend on it. Housekeeping uses a
     * separate picker that gets addDays 2 for two type codes. The ordinary picker gets a custom
     * title only for ET010104.
     */
    public void onSelectTimeClick(View view) {
        if (StringUtil.isEmpty(type)) {
            showToast("请选择类型");
            return;
        }
        Intent intent = null;
        if (isHouseKeeping) {
            intent = new Intent(this, WheelDateForHouseKeepingActivity.class);
            if (type.equals("ET010302") || type.equals("ET010304")) {
                intent.putExtra("addDays", 2);
            }
        } else {
            intent = new Intent(this, WheelActivity.class);
            if ("ET010104".equals(type)) {
                intent.putExtra("title", "预计取件时间");
            }
        }
        // Request code 2; onActivityResult turns the picker's reply into startTime and endTime.
        startActivityForResult(intent, 2);
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    /**
     * 点击提交按钮
     */
    public void onSubmitClick(View view) {
        // Drops taps while an upload or post is running, so the same report is not sent twice.
        if (isSubmiting) {
            return;
        }
        String add_report_name = et_add_report_name.getText().toString();
        String add_report_phone = et_add_report_phone.getText().toString();
        String content = et_report_content.getText().toString();
        if (StringUtil.isEmpty(typeName) || StringUtil.isEmpty(type)) {
            showToast("请选择类型");
            return;
        }
        if (add_report_name.length() < 1) {
            showToast(getString(R.string.report_sub_toast_nm));
            return;
        }
        // Any phone string shorter than 11 characters is rejected. Longer ones pass unchecked.
        if (add_report_phone.length() < 11) {
            showToast(getString(R.string.report_sub_toast_zf));
            return;
        }
        if (content.length() < 1) {
            showToast("报事内容不允许为空");
            return;
        }
        // Content must be 1 to 500 characters long. For example, 501 characters stop here and
        // nothing is uploaded.
        if (content.length() > 500) {
            showToast("最多可以输入500个字");
            return;

        }
        if (TextUtils.isEmpty(startTime)||TextUtils.isEmpty(endTime)){
            showToast(getString(R.string.report_sub_toast_time));
            return;
        }
        // "0" marks an immediate request. Both fields are then replaced with the same current
        // timestamp in yyyy-MM-dd HH:mm:ss form, so the server receives a real time.
        if (startTime.equals("0") || endTime.equals("0")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            startTime = format.format(new Date());
            endTime = startTime;
        }

        loadingDialog.setCanShow(true);
        loadingDialog.showDialog();
        // The post does not happen here. It waits for picAddListener, which calls submitContent
        // once the upload completes.
        picAddView.startUpload(SystemConfig.WORKORDER);
        // Set after startUpload. A callback that ran synchronously inside startUpload and cleared
        // the flag would be overwritten here.
        isSubmiting = true;
    }

    // 图片上传回调
    private PicAddView.PicAddListener picAddListener = new PicAddView.PicAddListener() {
        @Override
        public void onUploadCompleted(UploadImgResult result) {
            // A null upload result is allowed and sends a null imgUrl.
            String imgUrl = result != null ? result.getUploadStr() : null;
            submitContent(imgUrl, type);

        }

        @Override
        public void onUploadFail(BaseResultModel result) {
            loadingDialog.closeDialog();
            // Clearing the flag lets the user submit again after a failed upload.
            showToast(result.getDesc(), result.getCode());
            isSubmiting = false;

        }

    };

    /**
     * 提交报事信息
     *
     * @param type 报事类型
     */
    private void submitContent(final String imgUrl, final String type) {
        // The type parameter hides the field of the same name; the listener passes in the field's
        // value.
        Map<String, Object> map = new HashMap<String, Object>();
        String add_report_name = et_add_report_name.getText().toString();
        String add_report_phone = et_add_report_phone.getText().toString();
        String content = et_report_content.getText().toString();
        map.put("pageSize", 20);
        map.put("serviceCode", type);
        map.put("serviceName", typeName);
        map.put("content", content);
        // The stored coordinates are converted into a separate point, which is sent as strings.
        double[] point = BaiduMapUtil.dealPointToBaidu(latitude, longitude);
        double baiduLatitude = point[0];
        double baiduLongitude = point[1];
        // Both coordinates are sent as decimal strings built by concatenation rather than as
        // numbers.
        map.put("longitude", "" + baiduLongitude);
        map.put("latitude", "" + baiduLatitude);
        map.put("reportUserType", "01");
        // The report carries both the account's name and mobile and the editable contact name and
        // phone, which may differ.
        map.put("reportUserName", SelletorApplication.Instance().getUserInfo().getUserName());
        map.put("reportUserMobile", SelletorApplication.Instance().getUserInfo().getMobile());
        map.put("contactor", add_report_name);
        map.put("contactMobile", add_report_phone);
        map.put("appointmentBeginTime", startTime);
        map.put("appointmentEndTime", endTime);
        map.put("imgUrl", imgUrl);
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
        map.put("buildingCode", SelletorApplication.Instance().getUserInfo().getMainBuildingCode());
        map.put("buildingName", SelletorApplication.Instance().getUserInfo().getMainBuildingName());
        map.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        map.put("houseName", SelletorApplication.Instance().getUserInfo().getMainHouseName());
        map.put("source", "01");
        map.put("address", SelletorApplication.Instance().getUserInfo().getMainHouseFullName());
        HttpClient.post(ReportConfig.REPORT_ADD_URL, map, new SimpleHttpListener<BaseReportResult>() {
            @Override
            public void onSucceed(BaseReportResult result) {
                initAddResult(result);
            }

            @Override
            public void onFailed(BaseReportResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
                isSubmiting = false;
            }
        });
    }

    /**
     * 提交成功回调
     */
    private void initAddResult(BaseReportResult result) {
        // The loading dialog closes on both outcomes. Success opens the result screen with result
        // 1 and the report id as a string, and this screen is not finished.
        loadingDialog.closeDialog();
        Intent intent = new Intent(this, ReportResultActivity.class);
        if (result.getCode() == 10000) {
            intent.putExtra("result", 1);
            intent.putExtra("reportId", "" + result.getResult().getReportId());
            startActivity(intent);// 跳转结果
        } else {
            showToast(result.getDesc(), result.getCode());
            // Only a rejected submit clears the flag. After success it stays set, so returning to
            // this screen cannot post the report again.
            isSubmiting = false;
        }
    }


    @Override
    public void onPermissionGranted(int requestCode, List<String> permissions) {
        // Ignores the request code and permission list; any grant starts location lookup.
        initLocation();
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> permissions) {
        //授权拒绝
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to PermissionUtils, which calls onPermissionGranted or
        // onPermissionDenied.
        PermissionUtils.onRequestPermissionsResult(this,
                requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PicAddView sees every result first, whatever the request code, so its own picker replies
        // are handled here too.
        picAddView.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && data != null) {
            // An immediate choice is stored as "0" in both fields, and onSubmitClick swaps it for
            // the current time.
            if (data.getBooleanExtra("isNow", false)) {// 没有预约时间话
                startTime = "0";
                endTime = "0";
                tv_add_report_time.setText("立即");
            } else {
                startTime = data.getStringExtra("appointBeginTime");
                endTime = data.getStringExtra("appointEndTime");
                tv_add_report_time.setText(data.getStringExtra("appointTime"));
            }
        }
        // Changing the type clears both times and the time label, so the user must pick a time
        // again before onSubmitClick lets the report through.
        if (requestCode == 3 && data != null) {
            typeName = data.getStringExtra("reportTypeName");
            type = data.getStringExtra("reportType");
            tv_type.setText(typeName);
            setTitle(typeName);
            startTime = "";
            endTime = "";
            tv_add_report_time.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering ends location event delivery to this destroyed activity, and the location
        // lookup started in initLocation is stopped.
        EventBus.getDefault().unregister(this);
        AmapLocationUtil.stopLocation();
    }
}
