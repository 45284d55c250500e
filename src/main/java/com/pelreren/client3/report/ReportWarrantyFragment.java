/*
 * Drives a repair-report form. The caller picks the report kind through newInstance. initView
 * builds the form and asks for location permission, and initData loads either the service
 * categories or the household contacts. The chosen service, contact and times live in fields that
 * click handlers, server callbacks and onActivityResult all overwrite. Submitting is a chain of
 * two steps: submitContent checks the form and starts the picture upload, then onUploadCompleted
 * calls toSubmitContent, which posts the report and opens the result screen on success. The
 * isSubmiting flag spans both steps and is cleared on each failure path, so the user can retry.
 */
package com.pelreren.client3.report;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelreren.base.BaseFragment;
import com.pelreren.base.picadd.PicAddView;
import com.pelreren.base.util.AmapLocationUtil;
import com.pelreren.base.util.GetLocationMessageEvent;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.report.model.BaseReportResult;
import com.pelreren.client3.service.model.ProjectServiceListResult;
import com.pelreren.client3.user.model.MyHouseUserResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.util.BaiduMapUtil;
import com.pelreren.lib3.util.PermissionUtils;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.NoScrollGridView;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.flowlayout.FlowLayout;
import com.pelreren.lib3.view.flowlayout.TagAdapter;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;
import com.pelreren.lib3.view.report_date.WheelActivity;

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
 * Gets its permission results, picture-upload outcomes and contact-list item clicks through the
 * three interfaces it implements.
 */
public class ReportWarrantyFragment extends BaseFragment implements PermissionUtils.PermissionCallback, PicAddView.PicAddListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.ll_public_report_type)
    LinearLayout     ll_public_report_type;
    @BindView(R.id.tag_flowlayout)
    TagFlowLayout    tag_flowlayout;
    @BindView(R.id.et_content)
    EditText         et_content;
    @BindView(R.id.gv_select_pic_list)
    NoScrollGridView gv_select_pic_list;
    @BindView(R.id.tv_handle_now)
    TextView         tv_handle_now;
    @BindView(R.id.tv_handle_appointment)
    TextView         tv_handle_appointment;
    @BindView(R.id.tv_handle_time_tip)
    TextView         tv_handle_time_tip;
    @BindView(R.id.rv_list)
    RecyclerView     rv_list;

    /**
     * When true at submit time, submitContent replaces both appointment times with the current
     * moment.
     */
    private boolean                               mIsHandleNow = true;
    private PicAddView                            picAddView;
    private List<ProjectServiceListResult.ProjectService> mServiceList;
    /**
     * An empty start or end time makes submitContent refuse the form. The appointment click clears
     * both until WheelActivity returns new values.
     */
    private String                                mStartTime;
    private String                                mEndTime;
    /**
     * The last tag view picked by a click in the service flow layout. It is deselected when a
     * different tag is clicked.
     */
    private View                                  selcetView;
    /**
     * 1 for a public-area report and 0 for a household one, read from the arguments in initView.
     */
    private int                                   reportType;
    /**
     * Latest location fix from messsageEventBus. It stays null until a fix arrives, and its
     * entries 0 and 1 are passed in that order to BaiduMapUtil.dealPointToBaidu at submit.
     */
    private double[]                              mLatitudeAndLongitude;
    /**
     * Shared with mAdapter. setAllHouseUser appends an empty placeholder as the last entry, and
     * onItemClick treats that entry as the add-contact button.
     */
    private List<MyHouseUserResult.UserHouseResult> mHouseUsers;
    private ReportContactAdapter                  mAdapter;
    private String                                mUserName;
    private String                                mPhoneNumber;
    private String                                mServiceName;
    private String                                mServiceCode;
    /**
     * Set when an upload starts and cleared only on the failure paths, so a successful report
     * leaves it set.
     */
    private boolean                               isSubmiting;

    /**
     * The type is stored under the same key that initView reads, so it comes back with the
     * arguments when the fragment is re-created.
     */
    public static ReportWarrantyFragment newInstance(int type) {
        ReportWarrantyFragment fragment = new ReportWarrantyFragment();
        Bundle arg = new Bundle();
        arg.putInt("REPROT_TYPE", type);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View initView() {
        // The inflated root is kept, so a later call reuses it and only rebinds the views.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_report_warranty, null);
        }
        ButterKnife.bind(this, mRootView);
        //1：公区
        //0：家庭
        reportType = getArguments().getInt("REPROT_TYPE");
        // Household reports have no category picker, so their service is fixed here. Public
        // reports get theirs from getProjectServiceList.
        ll_public_report_type.setVisibility(reportType == 1 ? View.VISIBLE : View.GONE);
        if (reportType == 0) {
            mServiceName = "居家维修";
            mServiceCode = "ET010101";
        }
        // Detaches a reused root from its old parent so it can be returned and attached again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // The entries of getTimeQuantum are used like this: 0 is shown in the tip, 1 and 2 are the
        // start and end times, and an empty entry 3 means handle now. onHandleNowClick repeats
        // these steps.
        String[] timeQuantum = TimeUtil.getTimeQuantum();
        mStartTime = timeQuantum[1];
        mEndTime = timeQuantum[2];
        mIsHandleNow = TextUtils.isEmpty(timeQuantum[3]);
        tv_handle_time_tip.setText("最快将在" + timeQuantum[0] + "为您服务");
        picAddView = new PicAddView(mContext, gv_select_pic_list);
        picAddView.setUploadListener(this);
        // Permission is requested on every view build. Location updates start only in
        // onPermissionGranted, so after a denial mLatitudeAndLongitude stays null and zeros are
        // posted.
        PermissionUtils.with(this)
                .addRequestCode(10002)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .rationale("没有获取地址权限")
                .request();
        return mRootView;
    }

    //立即处理
    @OnClick(R.id.tv_handle_now)
    public void onHandleNowClick() {
        // switchViewState sets mIsHandleNow to true, but the next lines overwrite it from entry 3.
        // A non-empty entry 3 therefore keeps the quantum times at submit.
        switchViewState(true);
        String[] timeQuantum = TimeUtil.getTimeQuantum();
        mStartTime = timeQuantum[1];
        mEndTime = timeQuantum[2];
        mIsHandleNow = TextUtils.isEmpty(timeQuantum[3]);
        tv_handle_time_tip.setText("最快将在" + timeQuantum[0] + "为您服务");
    }

    //预约处理
    @OnClick(R.id.tv_handle_appointment)
    public void onHandleAppointmentNowClick() {
        // Clearing the times makes submitContent refuse the form until WheelActivity returns a
        // choice through onActivityResult with result code 1.
        switchViewState(false);
        mStartTime = "";
        mEndTime = "";
        Intent intent = new Intent(mContext, WheelActivity.class);
        intent.putExtra("showIsNow", false);
        startActivityForResult(intent, 1999);
        getActivity().overridePendingTransition(2130772045, 2130772046);
    }

    /**
     * The chosen option gets the check icon and theme colour, and the other gets the unchecked
     * icon and past colour. The time tip is shown only for handle now.
     */
    private void switchViewState(boolean isHandleNow) {
        mIsHandleNow = isHandleNow;
        Drawable startDrawable = mContext.getResources().getDrawable(R.drawable.ic_check);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // first or the icon is not shown.
        startDrawable.setBounds(0, 0, startDrawable.getIntrinsicWidth(),
                startDrawable.getIntrinsicHeight());
        Drawable endDrawable = mContext.getResources().getDrawable(R.drawable.ic_uncheck);
        endDrawable.setBounds(0, 0, endDrawable.getIntrinsicWidth(),
                endDrawable.getIntrinsicHeight());
        if (isHandleNow) {
            tv_handle_now.setCompoundDrawables(startDrawable, null, null, null);
            tv_handle_now.setTextColor(mContext.getResources().getColor(R.color.color_theme));
            tv_handle_appointment.setCompoundDrawables(endDrawable, null, null, null);
            tv_handle_appointment.setTextColor(mContext.getResources().getColor(R.color.color_process_text_past));
            tv_handle_time_tip.setVisibility(View.VISIBLE);
        } else {
            tv_handle_appointment.setCompoundDrawables(startDrawable, null, null, null);
            tv_handle_appointment.setTextColor(mContext.getResources().getColor(R.color.color_theme));
            tv_handle_now.setCompoundDrawables(endDrawable, null, null, null);
            tv_handle_now.setTextColor(mContext.getResources().getColor(R.color.color_process_text_past));
            tv_handle_time_tip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The condition reduces to !loaded, so initData runs once per fragment instance even when
        // the view is built again.
        if ((innerJump && !loaded) || !loaded) {
            initData();
            innerJump = false;
            loaded = true;
        }
    }

    @Override
    public void initData() {
        // Only public reports fetch categories, because household reports already have their
        // service fixed in initView.
        if (reportType == 1) {
            getProjectServiceList();
        }
        mHouseUsers = new ArrayList<>();
        // Only a main relation type of "01" on a household report fetches the house's contacts.
        // Every other case seeds the list with the current user, marked selected.
        if ("01".equals(SelletorApplication.Instance().getUserInfo().getMainRelationType()) && reportType == 0) {
            getAllHouseUser();
        } else {
            UserInfo userInfo = SelletorApplication.Instance().getUserInfo();
            mHouseUsers.add(new MyHouseUserResult.UserHouseResult(userInfo.getUserName(), userInfo.getMobile(), true));
            setAllHouseUser();
        }
    }

    //分类
    private void getProjectServiceList() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        paramMap.put("parentCode", "PUBLIC");
        HttpClient.post(ReportConfig.PROJECT_SERVICE_LIST_URL, paramMap, new SimpleHttpListener<ProjectServiceListResult>() {
            @Override
            public void onSucceed(ProjectServiceListResult result) {
                setProjectServiceListResult(result);
            }

            @Override
            public void onFailed(ProjectServiceListResult result) {
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    //设置分类结果
    private void setProjectServiceListResult(final ProjectServiceListResult result) {
        // Code 10000 counts as success. An empty or null service list returns early and leaves
        // mServiceName and mServiceCode unset.
        if (result.getCode() == 10000) {
            mServiceList = result.getResult().getServiceList();
            if (mServiceList == null || mServiceList.isEmpty()) {
                return;
            }
            final LayoutInflater mInflater = LayoutInflater.from(mContext);
            TagAdapter tagAdapter = new TagAdapter<ProjectServiceListResult.ProjectService>(mServiceList) {
                @Override
                public View getView(FlowLayout parent, int position, ProjectServiceListResult.ProjectService service) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_report_type,
                            tag_flowlayout, false);
                    tv.setText(service.getServiceName());
                    return tv;
                }
            };
            tag_flowlayout.setAdapter(tagAdapter);
            // The first service is selected both in the layout and in the fields, so a report can
            // be sent without tapping a tag.
            tagAdapter.setSelectedList(0);
            mServiceName = mServiceList.get(0).getServiceName();
            mServiceCode = mServiceList.get(0).getServiceCode();
            tag_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Tapping the service that is already chosen only marks it selected again.
                    // Otherwise the previous tag view is cleared and the fields switch to the
                    // tapped service.
                    if (TextUtils.equals(mServiceCode, mServiceList.get(position).getServiceCode())) {
                        view.setSelected(true);
                        return false;
                    }
                    if (selcetView != null) {
                        selcetView.setSelected(false);
                    }
                    view.setSelected(true);
                    selcetView = view;
                    mServiceName = mServiceList.get(position).getServiceName();
                    mServiceCode = mServiceList.get(position).getServiceCode();
                    return false;
                }
            });
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    //获取所有联系人
    public void getAllHouseUser() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        HttpClient.post(UserConfig.GET_ALLHOUSE_USER, map, new SimpleHttpListener<MyHouseUserResult>() {
            @Override
            public void onSucceed(MyHouseUserResult myHouseUserResult) {
                // On success the first contact is marked selected. With any other code a toast is
                // shown, and the list that initData created stays in place.
                if (myHouseUserResult != null && myHouseUserResult.getCode() == 10000) {
                    mHouseUsers = myHouseUserResult.getResult();
                    if (mHouseUsers != null && !mHouseUsers.isEmpty()) {
                        mHouseUsers.get(0).setSelected(true);
                    }
                } else {
                    showToast(myHouseUserResult.getDesc(), myHouseUserResult.getCode());
                }
                // This path and onFailed both end in setAllHouseUser, so the list and its add
                // entry are shown whatever the outcome.
                setAllHouseUser();
            }

            @Override
            public void onFailed(MyHouseUserResult userHouseResults) {
                showToast(userHouseResults.getDesc(), userHouseResults.getCode());
                setAllHouseUser();
            }
        });
    }

    //展示所有联系人
    private void setAllHouseUser() {
        if (mHouseUsers == null) {
            mHouseUsers = new ArrayList<>();
        }
        // The placeholder becomes the add-contact entry that onItemClick finds by its last
        // position. For example, one real contact gives a size of 2, and a tap at position 1 opens
        // AddReportContactActivity.
        mHouseUsers.add(new MyHouseUserResult.UserHouseResult());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rv_list.setLayoutManager(layoutManager);
        // A new adapter is built on each call and shares the same list object, so later inserts
        // into mHouseUsers show up through it.
        mAdapter = new ReportContactAdapter(R.layout.item_report_contact, mHouseUsers);
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The first entry becomes the default contact. If the list holds only the placeholder,
        // that entry supplies the name and phone that submitContent then checks.
        if (mHouseUsers != null && !mHouseUsers.isEmpty()) {
            mUserName = mHouseUsers.get(0).getUserName();
            mPhoneNumber = mHouseUsers.get(0).getMobile();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any other position makes that entry the contact and passes its position to the adapter.
        if (position == mHouseUsers.size() - 1) {
            Intent intent = new Intent(mContext, AddReportContactActivity.class);
            startActivityForResult(intent, 1001);
        } else {
            mAdapter.refreshData(position);
            mUserName = mHouseUsers.get(position).getUserName();
            mPhoneNumber = mHouseUsers.get(position).getMobile();
        }
    }

    public void submitContent() {
        // Blocks a second tap while the upload or post from the first tap is still running.
        if (isSubmiting) {
            return;
        }
        String contentStr = "";
        if (et_content != null) {
            contentStr = et_content.getText().toString();
        }
        if (TextUtils.isEmpty(contentStr)) {
            showToast("报事内容不允许为空");
            return;
        }
        // Length is counted in chars: 500 passes and 501 is refused.
        if (contentStr.length() > 500) {
            showToast("最多可以输入500个字");
            return;
        }
        if (TextUtils.isEmpty(mUserName)) {
            showToast(getString(R.string.please_select_contact));
            return;
        }
        // The phone must be present and at least 11 chars long. For example, a 10-digit number is
        // refused.
        if (TextUtils.isEmpty(mPhoneNumber) || mPhoneNumber.length() < 11) {
            showToast(getString(R.string.please_select_contact_phone));
            return;
        }
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            showToast(getString(R.string.please_select_handle_time_zone));
            return;
        }
        // For handle now, both times become the current moment in yyyy-MM-dd HH:mm:ss form,
        // replacing the values from getTimeQuantum.
        if (mIsHandleNow) {
            mStartTime = mEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
        loadingDialog.showDialog();
        // The post happens later. PicAddView reports back through onUploadCompleted or
        // onUploadFail, and isSubmiting stays set until a failure path clears it.
        picAddView.startUpload(SystemConfig.WORKORDER);
        isSubmiting = true;
    }

    /**
     * Builds the report from the form fields and the stored user info. img is the uploaded picture
     * string, or null when no upload result came back.
     */
    public void toSubmitContent(String img, int state) {
        Map<String, Object> paramMap = new HashMap<>();
        String contentStr = et_content.getText().toString();
        double[] latitudeAndLongitude = mLatitudeAndLongitude;
        paramMap.put("serviceCode", mServiceCode);
        paramMap.put("serviceName", mServiceName);
        paramMap.put("contactor", mUserName);
        paramMap.put("contactMobile", mPhoneNumber);
        paramMap.put("appointmentBeginTime", mStartTime);
        paramMap.put("appointmentEndTime", mEndTime);
        paramMap.put("imgUrl", img);
        paramMap.put("content", contentStr);
        // A fix with both coordinates is converted with BaiduMapUtil.dealPointToBaidu. Without
        // one, a new double[2] sends 0.0 for both latitude and longitude.
        if (latitudeAndLongitude != null && latitudeAndLongitude.length > 1) {
            latitudeAndLongitude = BaiduMapUtil.dealPointToBaidu(latitudeAndLongitude[0], latitudeAndLongitude[1]);
        } else {
            latitudeAndLongitude = new double[2];
        }
        paramMap.put("latitude", latitudeAndLongitude[0]);
        paramMap.put("longitude", latitudeAndLongitude[1]);
        paramMap.put("pageSize", PAGE_SIZE);
        paramMap.put("reportUserType", "01");
        paramMap.put("reportUserName", SelletorApplication.Instance().getUserInfo().getUserName());
        paramMap.put("reportUserMobile", SelletorApplication.Instance().getUserInfo().getMobile());
        paramMap.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        paramMap.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
        paramMap.put("buildingCode", SelletorApplication.Instance().getUserInfo().getMainBuildingCode());
        paramMap.put("buildingName", SelletorApplication.Instance().getUserInfo().getMainBuildingName());
        paramMap.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        paramMap.put("houseName", SelletorApplication.Instance().getUserInfo().getMainHouseName());
        paramMap.put("source", "01");
        paramMap.put("address", SelletorApplication.Instance().getUserInfo().getMainHouseFullName());
        HttpClient.post(ReportConfig.REPORT_ADD_URL, paramMap, new SimpleHttpListener<BaseReportResult>() {
            @Override
            public void onSucceed(BaseReportResult result) {
                settAddResult(result);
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
     * Success opens ReportResultActivity with result 1 and the report id as a string, and leaves
     * isSubmiting set. Any other code shows the error and allows a retry.
     */
    private void settAddResult(BaseReportResult result) {
        loadingDialog.closeDialog();
        Intent intent = new Intent(getActivity(), ReportResultActivity.class);
        if (result.getCode() == 10000) {
            intent.putExtra("result", 1);
            intent.putExtra("reportId", result.getResult().getReportId() + "");
            startActivity(intent);
        } else {
            showToast(result.getDesc(), result.getCode());
            isSubmiting = false;
        }
    }

    @Override
    public void onUploadCompleted(UploadImgResult imgResult) {
        // A null upload result passes null as the image string, so the report is still posted.
        toSubmitContent(imgResult==null?null:imgResult.getUploadStr(), reportType);
    }

    @Override
    public void onUploadFail(BaseResultModel body) {
        loadingDialog.closeDialog();
        // Clearing the flag after the toast lets the user tap submit again.
        showToast(body.getDesc(), body.getCode());
        isSubmiting = false;
    }

    @Override
    public void onPause() {
        // Stops location updates while the fragment is paused.
        AmapLocationUtil.stopLocation();
        super.onPause();
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> grantedPermissions) {
        // Registering before starting location lets the GetLocationMessageEvent carrying the fix
        // reach messsageEventBus.
        registerEventBus();
        AmapLocationUtil.getLatitudeAndLongitude(mContext);
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system permission result to PermissionUtils, with this fragment as the
        // callback.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void registerEventBus() {
        // 注册EventBus订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(GetLocationMessageEvent o) {
        mLatitudeAndLongitude = o.getEvent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode, not requestCode. 1002 means a new contact, 1 means an
        // appointment time, and anything else goes to PicAddView for picture picking.
        if (resultCode == 1002 && data != null) {  //添加新的联系人返回
            mUserName = data.getStringExtra("userName");
            mPhoneNumber = data.getStringExtra("phoneNumber");
            // Inserting at index 0 keeps the placeholder last, so onItemClick still finds it. The
            // new contact also becomes the chosen one.
            mHouseUsers.add(0, new MyHouseUserResult.UserHouseResult(mUserName, mPhoneNumber, true));
            mAdapter.refreshData(0);
        } else if (resultCode == 1 && data != null) {  //预约时间设置返回的
            mStartTime = data.getStringExtra("appointBeginTime");
            mEndTime = data.getStringExtra("appointEndTime");
            // The tip is shown again because switchViewState hid it when the appointment option
            // was picked.
            tv_handle_time_tip.setText("最快将在" + data.getStringExtra("appointTime") + "为您服务");
            tv_handle_time_tip.setVisibility(View.VISIBLE);
        } else {
            picAddView.onActivityResult(requestCode, resultCode, data);
        }
    }


    @OnClick(R.id.tv_view_service_price)
    public void onViewServicePriceClick() {
        ViewServicePriceDialogFragment.newInstance().show(getFragmentManager(),"ViewServicePriceDialogFragment");
    }

    @Override
    public void onDestroy() {
        // Pairs with registerEventBus, so the handler gets no events after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
