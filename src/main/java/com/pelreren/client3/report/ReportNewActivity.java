/*
 * Runs a form for reporting an issue or repair request and posting it to the server. initData
 * starts three requests: project config for the fee-standard link, the service tag list, and the
 * house users. It also asks for location permission. The results fill shared fields: service code
 * and name, contact name and phone, appointment window, the immediate-handling flag and
 * coordinates. Later taps and onActivityResult update those same fields. Submission always runs in
 * order: submitContent validates, then uploads pictures; PicAddView then calls onUploadCompleted,
 * which calls toSubmitContent, and its response goes to settAddResult. isSubmitting blocks double
 * submits, and every failure path resets it.
 */
package com.pelreren.client3.report;

import com.pelreren.client3.R;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.base.picadd.PicAddView;
import com.pelreren.base.util.AmapLocationUtil;
import com.pelreren.base.util.GetLocationMessageEvent;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.report.model.BaseReportResult;
import com.pelreren.client3.report.model.ProjectConfigResult;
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
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.PermissionUtils;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.NoScrollGridView;
import com.pelreren.lib3.view.flowlayout.FlowLayout;
import com.pelreren.lib3.view.flowlayout.TagAdapter;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;
import com.pelreren.lib3.view.picselect.PicShowActivity;
import com.pelreren.lib3.view.picselect.SelectPicModel;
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
 * 报事报修
 */
public class ReportNewActivity extends BaseMiniProgramActivity implements PicAddView.PicAddListener, PermissionUtils.PermissionCallback {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_alter_time)
    TextView tvAlterTime;
    @BindView(R.id.tag_flowlayout)
    TagFlowLayout tagFlowlayout;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.gv_select_pic_list)
    NoScrollGridView gvSelectPicList;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.tv_standard)
    TextView tv_standard;

    /**
     * Name and phone of the chosen contact. A chip click, the house-user load or a contact
     * returned from AddReportContactActivity sets them, and submitContent needs both to be
     * non-empty.
     */
    private String mUserName;
    /**
     * The appointment window sent with the report. selectTime clears both, so if the picker is
     * cancelled, submission is refused until a time is chosen again.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Set to true once picture upload starts. It goes back to false on upload failure, on request
     * failure and on a non-10000 add result; on success the activity finishes instead.
     */
    private boolean isSubmitting;
    /**
     * Starts as the first service tag once the list loads, so a report can be sent without tapping
     * any tag.
     */
    private String mServiceCode;
    private String mServiceName;

    private ComAdapter<MyHouseUserResult.UserHouseResult> mAdapter;
    private List<com.pelreren.client3.service.model.ProjectServiceListResult.ProjectService> mServiceList;

    /**
     * Backing list shared with mAdapter. Every change here is followed by notifyDataSetChanged so
     * the chips redraw.
     */
    private List<MyHouseUserResult.UserHouseResult> mHouseUsers = new ArrayList<>();
    private PicAddView picAddView;
    private String mPhoneNumber;
    /**
     * The tag view last picked by a click, kept so it can be deselected when a different tag is
     * picked.
     */
    private View selectView;
    /**
     * When true, submitContent replaces both appointment times with the current timestamp.
     */
    private boolean mIsHandleNow = true;
    /**
     * Filled by the location event. Index 0 and 1 go to dealPointToBaidu as latitude and
     * longitude; it stays null until an event arrives.
     */
    private double[] mLatitudeAndLongitude;

    /**
     * Kept as a field so onActivityResult can forward results for EditReportDialog.PICADD_TAG to
     * the open dialog.
     */
    private EditReportDialog dialog = null;

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, ReportNewActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_report_new;
    }

    @Override
    public void initView() {

        setTitle("报事报修");

        // The activity is the upload listener, so the end of picture upload drives the rest of the
        // submission.
        picAddView = new PicAddView(this, gvSelectPicList);
        picAddView.setUploadListener(this);
        picAddView.setChangedListener((position) -> {
            if (position == 8) {   //变化值为 8 时重新显示增加按钮并手动刷新
                picAddView.getPicList().add(new SelectPicModel(true));//把标志位改成 true 增加按钮就会显示
                picAddView.refresh();
            }
        });

        // INVISIBLE rather than GONE hides an empty picture grid but keeps its space. The same
        // check is repeated after every change to the pictures.
        gvSelectPicList.setVisibility(picAddView.getImageList().size() == 0 ? View.INVISIBLE : View.VISIBLE);

    }

    @Override
    public void initData() {
        // The adapter must exist before the branch below calls notifyDataSetChanged on it.
        getAdapter();

        getProjectConfig();

        getProjectServiceList();

        // Users whose relation type is "01" load every house user. Anyone else gets a single
        // preselected chip built from their own name and mobile.
        if (!"01".equals(SelletorApplication.Instance().getUserInfo().getMainRelationType())) {
            UserInfo userInfo = SelletorApplication.Instance().getUserInfo();
            mHouseUsers.clear();
            mHouseUsers.add(new MyHouseUserResult.UserHouseResult(userInfo.getUserName(), userInfo.getMobile(), true));
            mHouseUsers.get(0).setSelected(true);

            mUserName = mHouseUsers.get(0).getUserName();
            mPhoneNumber = mHouseUsers.get(0).getMobile();
            mAdapter.notifyDataSetChanged();
        } else {
            getAllHouseUser();
        }

        // Index 0 is the display text and indexes 1 and 2 are the start and end. An empty index 3
        // means immediate handling.
        String[] times = TimeUtil.getTimeQuantum();
        mStartTime = times[1];
        mEndTime = times[2];
        mIsHandleNow = TextUtils.isEmpty(times[3]);
        tvTime.setText("最快将在" + times[0] + "为您服务");

        // Request code 10002. When granted, onPermissionGranted registers for EventBus and starts
        // location lookup.
        PermissionUtils.with(this)
                .addRequestCode(10002)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .rationale("没有获取地址权限")
                .request();
    }

    private void getAdapter()

    {

        mAdapter = new ComAdapter<MyHouseUserResult.UserHouseResult>(this, R.layout.item_report_contact_chip, mHouseUsers) {
            @Override
            public void convert(ComHolder holder, MyHouseUserResult.UserHouseResult bean) {

                // A selected chip shows "name/mobile", for example "Li/13800000000", with the
                // theme color and a checked icon. An unselected chip shows only the name.
                holder.setText(R.id.tv_contact, bean.isSelected() ? bean.getUserName() + "/" + bean.getMobile() : bean.getUserName());
                holder.setBackground(R.id.tv_contact, bean.isSelected() ? R.drawable.bg_contact_chip_selected : R.drawable.bg_contact_chip_normal);
                holder.setTextColor(R.id.tv_contact, bean.isSelected() ? getResources().getColor(R.color.color_theme) : getResources().getColor(R.color.color_contact_normal));

                Drawable drawable = getResources().getDrawable(bean.isSelected() ? R.drawable.ic_contact_checked : R.drawable.ic_contact_unchecked);
                ((TextView) holder.getView(R.id.tv_contact)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection matches on user name, so every entry that shares the tapped
                        // name is marked selected. The phone still comes from the tapped entry.
                        for (MyHouseUserResult.UserHouseResult houseUser : mHouseUsers) {
                            if (TextUtils.equals(houseUser.getUserName(), bean.getUserName()))
                                houseUser.setSelected(true);
                            else
                                houseUser.setSelected(false);
                        }

                        notifyDataSetChanged();
                        mUserName = bean.getUserName();
                        mPhoneNumber = bean.getMobile();
                    }
                });
            }
        };

        // Horizontal layout, so the contact chips scroll sideways in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvContact.setLayoutManager(linearLayoutManager);
        rvContact.setAdapter(mAdapter);
    }

    /**
     * Asks for the project's fee standard. A non-empty value shows tv_standard; a failed request
     * leaves it as the layout set it.
     */
    private void getProjectConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());

        HttpClient.post(ReportConfig.PROJECT_CONFIG_URL, params, new SimpleHttpListener<ProjectConfigResult>() {
            @Override
            public void onSucceed(ProjectConfigResult object) {
                if (object.getResult() != null) {
                    if (!TextUtils.isEmpty(object.getResult().getFeeStandard())) {
                        tv_standard.setVisibility(View.VISIBLE);
                        tv_standard.setOnClickListener(v -> {
                            Intent intent = new Intent(ReportNewActivity.this, PicShowActivity.class);
                            ArrayList<String> picList = new ArrayList<>();
                            // The value is split on ';' into picture addresses. For example
                            // "a.jpg;b.jpg" gives two entries for PicShowActivity to show.
                            String[] picArray = object.getResult().getFeeStandard().split(";");
                            for (int i = 0; i < picArray.length; i++) {
                                picList.add(picArray[i]);
                            }
                            intent.putExtra("picList", picList);
                            startActivity(intent);
                        });
                    } else {
                        tv_standard.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailed(ProjectConfigResult object) {

            }
        });
    }

    @OnClick({R.id.tv_alter_time, R.id.rl_selected_type, R.id.et_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_alter_time:
                selectTime();
                break;
            case R.id.rl_selected_type:
                // Request 1001. The returned contact is recognized in onActivityResult by
                // resultCode 1002.
                Intent intent = new Intent(ReportNewActivity.this, AddReportContactActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.et_content:
                dialog = new EditReportDialog();
                // The dialog opens with the current text and pictures. Its callback writes the
                // edited content and pictures back into this screen.
                dialog = EditReportDialog.newInstance(etContent.getText().toString(),picAddView.getImageList());
                dialog.setListenner(new EditReportDialog.EditInterface() {
                    @Override
                    public void content(String content, ArrayList<SelectPicModel> list) {
                        etContent.setText(content);
                        picAddView.setData(list);
                        gvSelectPicList.setVisibility(picAddView.getImageList().size() == 0 ? View.INVISIBLE : View.VISIBLE);
                    }
                });
                dialog.show(getSupportFragmentManager(), "EditReportDialog");
                break;
        }
    }

    /**
     * 选择时间
     */
    private void selectTime() {
        // The button is disabled for 1500 ms so a quick double tap cannot open the picker twice.
        View viewById = findViewById(R.id.tv_alter_time);
        viewById.setEnabled(false);
        viewById.postDelayed(() -> viewById.setEnabled(true), 1500);
        mStartTime = "";
        mEndTime = "";
        Intent intent = new Intent(this, WheelActivity.class);
        // Lets the picker offer an immediate option and report it through the "isNow" extra.
        intent.putExtra("showIsNow", true);
        startActivityForResult(intent, 1999);

        overridePendingTransition(2130772045, 2130772046);
    }

    private void getProjectServiceList() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        // Only services under the "PUBLIC" parent are requested.
        params.put("parentCode", "PUBLIC");

        HttpClient.post(ReportConfig.PROJECT_SERVICE_LIST_URL, params, new SimpleHttpListener<ProjectServiceListResult>() {
            @Override
            public void onSucceed(ProjectServiceListResult object) {
                setProjectServiceListResult(object);
            }

            @Override
            public void onFailed(ProjectServiceListResult object) {
                showToast(object.getDesc(), object.getCode());
            }
        });
    }

    private void setProjectServiceListResult(ProjectServiceListResult object) {
        // 10000 is the success code checked throughout this class. Any other code is shown as a
        // toast.
        if (object.getCode() == 10000) {

            mServiceList = object.getResult().getServiceList();
            if (mServiceList != null && !mServiceList.isEmpty()) {
                LayoutInflater mInflater = LayoutInflater.from(this);
                TagAdapter<com.pelreren.client3.service.model.ProjectServiceListResult.ProjectService> tagAdapter = new TagAdapter<com.pelreren.client3.service.model.ProjectServiceListResult.ProjectService>(mServiceList) {
                    @Override
                    public View getView(FlowLayout parent, int position, com.pelreren.client3.service.model.ProjectServiceListResult.ProjectService projectService) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.item_report_type_tag, tagFlowlayout, false);
                        tv.setText(projectService.getServiceName());
                        return tv;
                    }
                };
                tagFlowlayout.setAdapter(tagAdapter);
                // The first tag is preselected and its name and code stored, so a default service
                // always accompanies a submission.
                tagAdapter.setSelectedList(0);
                mServiceName = mServiceList.get(0).getServiceName();
                mServiceCode = mServiceList.get(0).getServiceCode();

                tagFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Tapping the tag that is already chosen keeps it selected and changes no
                        // fields.
                        if (TextUtils.equals(mServiceCode, mServiceList.get(position).getServiceCode())) {
                            view.setSelected(true);
                            return false;
                        } else {
                            if (selectView != null)
                                selectView.setSelected(false);

                            view.setSelected(true);
                            selectView = view;
                            mServiceName = mServiceList.get(position).getServiceName();
                            mServiceCode = mServiceList.get(position).getServiceCode();
                            return false;
                        }
                    }
                });
            }
        } else {
            showToast(object.getDesc(), object.getCode());
        }
    }

    /**
     * Loads every user of the main house into the contact chips.
     */
    public void getAllHouseUser() {

        HashMap<String, Object> param = new HashMap<>();
        UserInfo userInfo = SelletorApplication.Instance().getUserInfo();
        String houseCode = userInfo.getMainHouseCode();
        param.put("houseCode", houseCode);

        HttpClient.post(UserConfig.GET_ALLHOUSE_USER, param, new SimpleHttpListener<MyHouseUserResult>() {
            @Override
            public void onSucceed(MyHouseUserResult object) {
                if (object != null && object.getCode() == 10000) {
                    // Results are appended, not swapped in, and the first entry of the list
                    // becomes the selected contact.
                    mHouseUsers.addAll(object.getResult());

                    if (mHouseUsers != null && !mHouseUsers.isEmpty()) {

                        mHouseUsers.get(0).setSelected(true);
                        mUserName = mHouseUsers.get(0).getUserName();
                        mPhoneNumber = mHouseUsers.get(0).getMobile();
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    showToast(object.getDesc(), object.getCode());
                }
            }

            @Override
            public void onFailed(MyHouseUserResult object) {
                showToast(object.getDesc(), object.getCode());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart by resultCode before requestCode: 1002 is a contact from
        // AddReportContactActivity and 1 is the time picker. Only after those is request PICADD_TAG
        // passed on to the edit dialog, and anything left goes to the picture picker. Keep this
        // order when adding branches.
        if (resultCode == 1002 && data != null) {
            for (MyHouseUserResult.UserHouseResult houseUser : mHouseUsers) {
                houseUser.setSelected(false);
            }
            mUserName = data.getStringExtra("userName");
            mPhoneNumber = data.getStringExtra("phoneNumber");
            // The returned contact is inserted at the front as the only selected chip, after all
            // others are cleared.
            mHouseUsers.add(0, new MyHouseUserResult.UserHouseResult(mUserName, mPhoneNumber, true));
            mAdapter.notifyDataSetChanged();
        } else if (resultCode == 1 && data != null) {  //时间选择器数据更新
            // If "isNow" is missing it defaults to false, so the appointment extras are read
            // instead.
            mIsHandleNow = data.getBooleanExtra("isNow", false);
            if (mIsHandleNow) {
                // Immediate handling recomputes the window from the current time, the same way
                // initData does.
                String[] times = TimeUtil.getTimeQuantum();
                mStartTime = times[1];
                mEndTime = times[2];
                tvTime.setText("最快将在" + times[0] + "为您服务");
                tvAlterTime.setText("预约处理");
                tvType.setText("立即处理");
            } else {
                mStartTime = data.getStringExtra("appointBeginTime");
                mEndTime = data.getStringExtra("appointEndTime");
                tvTime.setText("最快将在" + data.getStringExtra("appointTime") + "为您服务");
                tvAlterTime.setText("更改时间");
                tvType.setText("预约处理");
            }

        } else if (requestCode == EditReportDialog.PICADD_TAG && data != null) {
            if (dialog != null)
                dialog.onActivityResult(requestCode, resultCode, data);
        } else {
            // Anything not handled above is treated as a picture-picker result, and the grid
            // visibility is checked again.
            picAddView.onActivityResult(requestCode, resultCode, data);
            gvSelectPicList.setVisibility(picAddView.getImageList().size() == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void onUploadCompleted(UploadImgResult model) {
        // A null model leaves upLoadStr null, and the report is still sent with a null imgUrl.
        String upLoadStr = null;
        if (model != null)
            upLoadStr = model.getUploadStr();

        toSubmitContent(upLoadStr);
    }

    @Override
    public void onUploadFail(BaseResultModel model) {
        // Upload failure ends the submission: the loading dialog closes and isSubmitting resets,
        // so the user can try again.
        loadingDialog.closeDialog();
        showToast(model.getDesc(), model.getCode());
        isSubmitting = false;
    }

    @OnClick(R.id.tv_submit)
    public void submitContent() {
        // Ignores taps while an upload or add request is in progress.
        if (isSubmitting)
            return;

        String content = "";
        if (etContent != null)
            content = etContent.getText().toString();
        //内容验证
        if (TextUtils.isEmpty(content)) {
            showToast("报事内容不允许为空");
            return;
        } else if (content.length() > 500) {
            showToast("最多可以输入500个字");
            return;
        }
        //联系人验证
        if (TextUtils.isEmpty(mUserName)) {
            showToast(getString(R.string.please_select_contact));
            return;
        }
        //手机号验证
        if (TextUtils.isEmpty(mPhoneNumber) || mPhoneNumber.length() < 11) {
            showToast(getString(R.string.please_select_contact_phone));
            return;
        }
        //预约时间验证
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            showToast(getString(R.string.please_select_handle_time_zone));
            return;
        }

        if (mIsHandleNow) {
            // Both times get the same "yyyy-MM-dd HH:mm:ss" timestamp of the moment of submission.
            mStartTime = mEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }

        loadingDialog.showDialog();
        // Only starts the picture upload. The report itself is posted from onUploadCompleted once
        // the upload finishes.
        picAddView.startUpload(SystemConfig.WORKORDER);
        isSubmitting = true;
    }

    /**
     * Builds the add-report request from the form fields plus the main project, building and house
     * data of the logged-in user.
     */
    public void toSubmitContent(String picAddress) {

        Map<String, Object> params = new HashMap<>();

        String content = etContent.getText().toString();

        params.put("serviceCode", mServiceCode);
        params.put("serviceName", mServiceName);
        params.put("contactor", mUserName);
        params.put("contactMobile", mPhoneNumber);
        params.put("appointmentBeginTime", mStartTime);
        params.put("appointmentEndTime", mEndTime);
        params.put("imgUrl", picAddress);
        params.put("content", content);

        double[] points;
        // Without at least two coordinates, latitude and longitude are both sent as 0.0.
        if (mLatitudeAndLongitude != null && mLatitudeAndLongitude.length > 1) {
            points = BaiduMapUtil.dealPointToBaidu(mLatitudeAndLongitude[0], mLatitudeAndLongitude[1]);
        } else {
            points = new double[2];
        }
        params.put("latitude", points[0]);
        params.put("longitude", points[1]);
        params.put("pageSize", 20);
        //报事人类别
        params.put("reportUserType", "01");
        params.put("reportUserName", SelletorApplication.Instance().getUserInfo().getUserName());
        params.put("reportUserMobile", SelletorApplication.Instance().getUserInfo().getMobile());

        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        params.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
        params.put("buildingCode", SelletorApplication.Instance().getUserInfo().getMainBuildingCode());
        params.put("buildingName", SelletorApplication.Instance().getUserInfo().getMainBuildingName());
        params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        params.put("houseName", SelletorApplication.Instance().getUserInfo().getMainHouseName());
        params.put("source", "01");
        params.put("address", SelletorApplication.Instance().getUserInfo().getMainHouseFullName());


        HttpClient.post(ReportConfig.REPORT_ADD_URL, params, new SimpleHttpListener<BaseReportResult>() {
            @Override
            public void onSucceed(BaseReportResult object) {
                settAddResult(object);
            }

            @Override
            public void onFailed(BaseReportResult object) {
                loadingDialog.closeDialog();
                showToast(object.getDesc(), object.getCode());
                isSubmitting = false;
            }
        });
    }

    /**
     * Closes the loading dialog. On code 10000 it opens ReportResultActivity with result 1 and the
     * report id as a string, then finishes this screen.
     */
    private void settAddResult(BaseReportResult object) {
        loadingDialog.closeDialog();
        Intent intent = new Intent(this, ReportResultActivity.class);

        if (object.getCode() == 10000) {
            intent.putExtra("result", 1);
            intent.putExtra("reportId", "" + object.getResult().getReportId());
            startActivity(intent);
            finish();
        } else {

            // Any other code keeps the form open and resets isSubmitting so the user can submit
            // again.
            showToast(object.getDesc(), object.getCode());
            isSubmitting = false;

        }
    }

    /**
     * Delivered on the main thread. Each event replaces the stored coordinates, so the latest fix
     * is the one sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(GetLocationMessageEvent event) {

        mLatitudeAndLongitude = event.getEvent();
    }

    @Override
    public void onPause() {
        // Location updates stop whenever the screen pauses.
        AmapLocationUtil.stopLocation();
        super.onPause();
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> acceptedPermission) {
        // Registration happens before location starts, so the first location event has a
        // subscriber.
        registerEventBus();

        AmapLocationUtil.getLatitudeAndLongitude(this);
    }

    /**
     * Nothing happens on denial. Coordinates stay null and the report is sent with 0.0 for both.
     */
    @Override
    public void onPermissionDenied(int requestCode, List<String> deniedPermission) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, because registration happens only after permission is
        // granted.
        if (EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the grant result to PermissionUtils, which calls onPermissionGranted or
        // onPermissionDenied.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 绑定EventBus
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation before leaving. Confirm finishes the activity and cancel
        // keeps the form as filled.
        DialogUtil.showDialog(this, "离开本页将放弃所填内容，确认离开？", getString(R.string.str_cancel), getString(R.string.str_confirm), new DialogUtil.OnShowDialogListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }

            @Override
            public void onCancelClick() {}
        });
    }

}
