/*
 * Builds the screen for filing a new service report and sends it in two steps. The user picks a
 * service type from server tags, a contact from a horizontal list, and an immediate or appointment
 * time, then enters text and pictures. submitContent validates the shared fields and starts the
 * picture upload through PicAddView, and onUploadCompleted then calls toSubmitContent to post the
 * report. Location arrives through EventBus only after the location permission is granted, and
 * isSubmiting blocks repeat submissions until a failure path clears it.
 */
package com.pelreren.client3.report;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelreren.base.BaseFragment;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.base.picadd.PicAddView;
import com.pelreren.base.util.AmapLocationUtil;
import com.pelreren.base.util.GetLocationMessageEvent;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.report.model.BaseReportResult;
import com.pelreren.client3.report.model.ProjectCodeRequest;
import com.pelreren.client3.report.model.ProjectConfigResult;
import com.pelreren.client3.service.model.ProjectServiceListResult;
import com.pelreren.client3.user.model.MyHouseUserResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.NewHttpListener;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.util.BaiduMapUtil;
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
 * Implements the upload listener so the picture upload result drives the final post, and the
 * permission callback so a granted location permission starts locating.
 */
public class ReportAddNewFragment extends BaseFragment implements PicAddView.PicAddListener,
        PermissionUtils.PermissionCallback {
    @BindView(R.id.tag_flowlayout)
    TagFlowLayout tagFlowlayout;
    @BindView(R.id.tv_alter_time)
    TextView tvAlterTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.gv_select_pic_list)
    NoScrollGridView gvSelectPicList;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.tv_report_type)
    TextView tvType;
    @BindView(R.id.tv_standard)
    TextView tv_standard;

    /**
     * mStartTime and mEndTime are the appointment window sent to the server; while either is
     * empty, submitContent refuses to proceed.
     */
    private String mEndTime;
    private String mStartTime;
    /**
     * The selected contact's phone, checked in submitContent to have at least 11 characters.
     */
    private String mPhoneNumber;
    private String mUserName;
    /**
     * Service types from the server, indexed by the same positions as the tags in tagFlowlayout.
     */
    private List<ProjectServiceListResult.ProjectService> serviceList;
    /**
     * When true, submitContent replaces both times with the current timestamp.
     */
    private boolean mIsHandleNow = true;

    /**
     * 记录，删除上一个位置
     */
    private View selcetView;
    /**
     * Compared on tag clicks to detect a click on the already selected type.
     */
    private String mServiceCode;
    private String mServiceName;
    private ComAdapter<MyHouseUserResult.UserHouseResult> mAdapter;
    private List<MyHouseUserResult.UserHouseResult> mHouseUsers = new ArrayList<>();
    private PicAddView picAddView;
    /**
     * Kept so that onActivityResult can forward EditReportDialog.PICADD_TAG results to the open
     * dialog.
     */
    private EditReportDialog dialog = null;
    /**
     * Cleared again by upload failure, post failure and a non-10000 post result.
     */
    private boolean isSubmiting;//是否已经提交  防止重复提交

    @Override
    public View initView() {
        // The layout is inflated once and reused when the view is requested again.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(mContext).inflate(R.layout.frag_add_report_new, null);
        }
        ButterKnife.bind(this, mRootView);
        // getAdapter must run before initData, because the else branch in initData calls
        // mAdapter.notifyDataSetChanged and would hit a null adapter otherwise.
        getAdapter();
        initData();
        picAddView = new PicAddView(mContext, gvSelectPicList);
        picAddView.setUploadListener(this);
        picAddView.setChangedListener(new PicAddView.PicAddChangedListener() {
            @Override
            public void onImagesChanged(int size) {
                // Only when the image count reaches exactly 8 is an extra SelectPicModel built
                // with true appended and the grid redrawn; other counts leave the list unchanged.
                if (size == 8) {
                    picAddView.getPicList().add(new SelectPicModel(true));
                    picAddView.refresh();
                }
            }
        });
        // INVISIBLE hides the empty grid while keeping its space in the layout.
        gvSelectPicList.setVisibility(picAddView.getImageList().size() == 0 ? View.INVISIBLE : View.VISIBLE);
        return mRootView;
    }

    @Override
    public void initData() {
        // 获取项目配置
        getProjectConfig();
        getProjectServiceList();
        // Relation type "01" loads every user of the main house from the server; any other user
        // gets only themselves as the single, preselected contact.
        if ("01".equals(SelletorApplication.Instance().getUserInfo().getMainRelationType())) {
            getAllHouseUser();
        } else {
            UserInfo info = SelletorApplication.Instance().getUserInfo();
            mHouseUsers.clear();
            mHouseUsers.add(new MyHouseUserResult.UserHouseResult(info.getUserName(), info.getMobile(), true));
            mHouseUsers.get(0).setSelected(true);
            mUserName = mHouseUsers.get(0).getUserName();
            mPhoneNumber = mHouseUsers.get(0).getMobile();
            mAdapter.notifyDataSetChanged();
        }

        // Index 0 is the display text, indexes 1 and 2 are the start and end, and an empty index 3
        // marks immediate handling.
        String[] timeQuantum = TimeUtil.getTimeQuantum();
        mStartTime = timeQuantum[1];
        mEndTime = timeQuantum[2];

        mIsHandleNow = TextUtils.isEmpty(timeQuantum[3]);
        String format = "最快将在" + timeQuantum[0] + "为您服务";
        tvTime.setText(format);
        // On grant (request code 10002), onPermissionGranted registers for EventBus and starts
        // locating; on denial, no coordinates ever arrive.
        PermissionUtils.with(this).addRequestCode(10002)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .rationale("没有获取地址权限").request();
    }

    /**
     * 获取历史联系人列表
     */
    private void getAdapter() {
        // A selected row shows "name/mobile" with the dark background and selected icon; other
        // rows show only the name in grey.
        mAdapter = new ComAdapter<MyHouseUserResult.UserHouseResult>(getActivity(), R.layout.item_user_name, mHouseUsers) {
            @Override
            public void convert(final ComHolder holder, final MyHouseUserResult.UserHouseResult bean) {
                holder.setText(R.id.tv_user_name, bean.isSelected() ? bean.getUserName() + "/" + bean.getMobile() : bean.getUserName());
                holder.setBackground(R.id.tv_user_name, bean.isSelected() ? R.drawable.real_shape_333333_corner : R.drawable.shape_bg_878787_radius_5dp);
                holder.setTextColor(R.id.tv_user_name, bean.isSelected() ? getResources().getColor(R.color.white) : getResources().getColor(R.color.C_878787));
                Drawable drawable = getResources().getDrawable(bean.isSelected() ? R.drawable.icon_contact_selected : R.drawable.icon_contact_a);
                TextView view = (TextView) holder.getView(R.id.tv_user_name);
                view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is matched by user name, so every entry with the clicked name
                        // becomes selected.
                        for (MyHouseUserResult.UserHouseResult houseResult : mHouseUsers) {
                            if (TextUtils.equals(houseResult.getUserName(), bean.getUserName())) {
                                houseResult.setSelected(true);
                            } else {
                                houseResult.setSelected(false);
                            }
                        }
                        notifyDataSetChanged();
                        // The contact fields come from the clicked bean itself, not from the first
                        // entry that matched by name.
                        mUserName = bean.getUserName();
                        mPhoneNumber = bean.getMobile();
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvContact.setLayoutManager(layoutManager);
        rvContact.setAdapter(mAdapter);
    }

    /**
     * 获取项目功能配置接口
     */
    private void getProjectConfig() {
        // Posts the main project code; the result only controls the fee standard link.
        ProjectCodeRequest projectCode = new ProjectCodeRequest(SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        doPost(ReportConfig.PROJECT_CONFIG_URL, projectCode, false, ProjectConfigResult.class, new NewHttpListener<ProjectConfigResult>(ProjectConfigResult.class) {
            @Override
            public void onSucceed(ProjectConfigResult result) {
                if (result.getResult() != null) {
                    // An empty fee standard hides the link; otherwise a click splits it on ';'
                    // into a picture list, so "a.jpg;b.jpg" opens PicShowActivity with two
                    // pictures.
                    if (TextUtils.isEmpty(result.getResult().getFeeStandard())) {
                        tv_standard.setVisibility(View.GONE);
                    } else {
                        tv_standard.setVisibility(View.VISIBLE);
                        tv_standard.setOnClickListener(view -> {
                            Intent intent = new Intent(getActivity(), PicShowActivity.class);
                            ArrayList<String> picList = new ArrayList<>();
                            String[] list = result.getResult().getFeeStandard().split(";");
                            for (int i = 0; i < list.length; i++) {
                                picList.add(list[i]);
                            }
                            intent.putExtra("picList", picList);
                            startActivity(intent);
                        });
                    }
                }
            }

            // Failure is ignored, so tv_standard keeps the visibility set in the layout.
            @Override
            public void onFailed(ProjectConfigResult result) {

            }
        });
    }

    /**
     * One handler serves the time picker, contact picker and content editor, dispatched by view
     * id.
     */
    @OnClick({R.id.tv_alter_time, R.id.iv_contact_select, R.id.et_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_alter_time:    //选择服务时间
                selectTime();
                break;
            case R.id.iv_contact_select:   //添加联系人
                Intent intent = new Intent(mContext, AddReportContactActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.et_content:    //编辑照片和文字
                dialog = new EditReportDialog();
                // The dialog starts with the current text and images, and its callback writes the
                // edited versions back and updates grid visibility.
                dialog = EditReportDialog.newInstance(etContent.getText().toString(), picAddView.getImageList());
                dialog.setListenner(new EditReportDialog.EditInterface() {
                    @Override
                    public void content(String content, ArrayList<SelectPicModel> imageList) {
                        etContent.setText(content);
                        picAddView.setData(imageList);
                        gvSelectPicList.setVisibility(picAddView.getImageList().size() == 0 ? View.INVISIBLE : View.VISIBLE);
                    }
                });
                dialog.show(getFragmentManager(), "EditReportDialog");
                break;
        }
    }

    /**
     * Clearing the times first means that backing out of WheelActivity without a choice blocks
     * submission; result code 1 in onActivityResult fills them again.
     */
    private void selectTime() {
        //清除服务时间
        mStartTime = "";
        mEndTime = "";
        Intent intent = new Intent(mContext, WheelActivity.class);
        intent.putExtra("showIsNow",true);
        startActivityForResult(intent, 1999);
        getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * 获取项目服务类型
     */
    private void getProjectServiceList() {
        // Service types are requested for the main project under the fixed parent code "PUBLIC".
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        parameters.put("parentCode", "PUBLIC");

        HttpClient.post(ReportConfig.PROJECT_SERVICE_LIST_URL, parameters, new SimpleHttpListener<ProjectServiceListResult>() {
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

    private void setProjectServiceListResult(ProjectServiceListResult result) {
        // 10000 is the success code checked for every response in this fragment.
        if (result.getCode() == 10000) {
            serviceList = result.getResult().getServiceList();
            // With no services, no adapter is set and mServiceCode and mServiceName stay null, so
            // the report would be posted with null type fields.
            if (serviceList == null || serviceList.isEmpty()) {
                return;
            }
            final LayoutInflater mInflater = LayoutInflater.from(mContext);
            TagAdapter<ProjectServiceListResult.ProjectService> tagAdapter = new TagAdapter<ProjectServiceListResult.ProjectService>(serviceList) {
                @Override
                public View getView(FlowLayout parent, int position, ProjectServiceListResult.ProjectService service) {
                    TextView tv = (TextView) mInflater.inflate(
                            R.layout.item_report_type, tagFlowlayout, false);
                    tv.setText(service.getServiceName());
                    return tv;
                }
            };
            tagFlowlayout.setAdapter(tagAdapter);
            // The first tag is preselected and its name and code stored, so a report has a type
            // even if no tag is clicked.
            tagAdapter.setSelectedList(0);
            mServiceName = serviceList.get(0).getServiceName();
            mServiceCode = serviceList.get(0).getServiceCode();
            tagFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Clicking the current type keeps its view selected and changes nothing else;
                    // returning false here and below does not consume the click.
                    if (TextUtils.equals(mServiceCode, serviceList.get(position).getServiceCode())) {
                        view.setSelected(true);
                        return false;
                    }
                    // Deselects the view from the previous tag click before marking the new one.
                    if (selcetView != null) {
                        selcetView.setSelected(false);
                    }
                    view.setSelected(true);
                    selcetView = view;
                    mServiceName = serviceList.get(position).getServiceName();
                    mServiceCode = serviceList.get(position).getServiceCode();
                    return false;
                }
            });
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * 获取户下联系人列表
     */
    public void getAllHouseUser() {
        // Contacts are requested for the user's main house.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        HttpClient.post(UserConfig.GET_ALLHOUSE_USER, maps, new SimpleHttpListener<MyHouseUserResult>() {
            @Override
            public void onSucceed(MyHouseUserResult result) {
                // A null or non-10000 result leaves the current contact list untouched, with a
                // toast only when a result exists.
                if (result == null || result.getCode() != 10000) {
                    if (result != null) {
                        showToast(result.getDesc(), result.getCode());
                    }
                    return;
                }
                // Results replace the existing list, and the first entry of the new list becomes
                // the selected contact.
                mHouseUsers.clear();
                mHouseUsers.addAll(result.getResult());
                // The field is never null, so in practice only an empty result returns early,
                // leaving no contact selected.
                if (mHouseUsers == null || mHouseUsers.isEmpty()) {
                    return;
                }
                mHouseUsers.get(0).setSelected(true);
                mUserName = mHouseUsers.get(0).getUserName();
                mPhoneNumber = mHouseUsers.get(0).getMobile();
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailed(MyHouseUserResult result) {
                // Network failures only show a toast; the list keeps whatever it already held.
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1002 carries a contact from AddReportContactActivity; it is inserted first
        // and selected, and all older entries are deselected. Duplicates are not checked, so
        // adding the same contact twice gives two entries.
        if (resultCode == 1002 && data != null) {
            for (MyHouseUserResult.UserHouseResult houseResult : mHouseUsers) {
                houseResult.setSelected(false);
            }
            mUserName = data.getStringExtra("userName");
            mPhoneNumber = data.getStringExtra("phoneNumber");
            mHouseUsers.add(0, new MyHouseUserResult.UserHouseResult(mUserName, mPhoneNumber, true));
            mAdapter.notifyDataSetChanged();
        } else if (resultCode == 1 && data != null) {
            mIsHandleNow = data.getBooleanExtra("isNow", false);
            String format;
            // Immediate handling recomputes the window from TimeUtil, and the two labels swap
            // between the immediate and appointment texts.
            if (mIsHandleNow) {
                String[] timeQuantum = TimeUtil.getTimeQuantum();
                mStartTime = timeQuantum[1];
                mEndTime = timeQuantum[2];

                format = "最快将在" + timeQuantum[0] + "为您服务";
                tvTime.setText(format);
                tvAlterTime.setText("预约处理");
                tvType.setText("立即处理");
            } else {
                // For an appointment, the window comes from the extras; a missing extra leaves a
                // null time, which stops submitContent at the time check.
                mStartTime = data.getStringExtra("appointBeginTime");
                mEndTime = data.getStringExtra("appointEndTime");

                format = "最快将在" + data.getStringExtra("appointTime") + "为您服务";
                tvTime.setText(format);
                tvAlterTime.setText("更改时间");
                tvType.setText("预约处理");
            }
        } else if (requestCode == EditReportDialog.PICADD_TAG
                && data != null) {
            // Request PICADD_TAG belongs to the edit dialog, and its results are dropped when no
            // dialog was opened.
            if (dialog != null) {
                dialog.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            // Any other result is assumed to belong to PicAddView's own picture picking, after
            // which grid visibility is refreshed.
            picAddView.onActivityResult(requestCode, resultCode, data);
            gvSelectPicList.setVisibility(picAddView.getImageList().size() == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void onUploadCompleted(UploadImgResult uploadImgResult) {
        // A null upload result still posts the report, with a null imgUrl.
        toSubmitContent(uploadImgResult != null ? uploadImgResult.getUploadStr() : null);
    }

    @Override
    public void onUploadFail(BaseResultModel result) {
        // Closes the loading dialog and re-enables submission so the user can retry.
        loadingDialog.closeDialog();
        showToast(result.getDesc(), result.getCode());
        isSubmiting = false;
    }

    /**
     * Checks run in order: content present and at most 500 characters, contact name, phone of at
     * least 11 characters, then both times. Each failure shows a toast and returns before
     * isSubmiting is set; for example, 501 characters of content is rejected.
     */
    public void submitContent() {
        if (isSubmiting) {
            return;
        }
        String content = etContent != null ? etContent.getText().toString() : "";
        if (TextUtils.isEmpty(content)) {
            showToast("报事内容不允许为空");
            return;
        } else if (content.length() > 500){
            showToast("最多可以输入500个字");
            return;
        }
        if (TextUtils.isEmpty(mUserName)) {
            showToast(getString(R.string.please_select_contact));
            return;
        }
        if (TextUtils.isEmpty(mPhoneNumber) || mPhoneNumber.length() < 11) {
            showToast(getString(R.string.please_select_contact_phone));
            return;
        }
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            showToast(getString(R.string.please_select_handle_time_zone));
            return;
        }
        // For immediate handling, start and end are set to the same current timestamp in
        // yyyy-MM-dd HH:mm:ss form.
        if (mIsHandleNow) {
            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            mStartTime = format;
            mEndTime = format;
        }
        // The post itself happens only when the upload reports back through onUploadCompleted or
        // onUploadFail.
        loadingDialog.showDialog();
        picAddView.startUpload(SystemConfig.WORKORDER);
        isSubmiting = true;
    }

    public void toSubmitContent(String img) {
        Map<String, Object> params = new HashMap<>();
        // The content is read again from the field at post time, so it holds whatever text the
        // field has when the upload finishes.
        String content = etContent.getText().toString();
        params.put("serviceCode", mServiceCode);
        params.put("serviceName", mServiceName);
        params.put("contactor", mUserName);
        params.put("contactMobile", mPhoneNumber);
        params.put("appointmentBeginTime", mStartTime);
        params.put("appointmentEndTime", mEndTime);
        params.put("imgUrl", img);
        params.put("content", content);
        //转换成百度经纬度
        double[] data = mLatitudeAndLongitude != null && mLatitudeAndLongitude.length > 1 ? BaiduMapUtil.dealPointToBaidu(mLatitudeAndLongitude[0], mLatitudeAndLongitude[1]) : new double[2];
        params.put("latitude", data[0]);
        params.put("longitude", data[1]);
        params.put("pageSize", PAGE_SIZE);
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

        // The report is posted with the chosen fields plus the user's main project, building and
        // house details.
        HttpClient.post(ReportConfig.REPORT_ADD_URL, params, new SimpleHttpListener<BaseReportResult>() {
            @Override
            public void onSucceed(BaseReportResult result) {
                settAddResult(result);
            }

            @Override
            public void onFailed(BaseReportResult result) {
                // A network failure closes the loading dialog and re-enables submission.
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
                isSubmiting = false;
            }
        });
    }

    /**
     * On code 10000, ReportResultActivity opens with result 1 and the report id as a string, and
     * the host activity finishes, so isSubmiting is never cleared. Other codes show a toast and
     * allow another try.
     */
    private void settAddResult(BaseReportResult result) {
        loadingDialog.closeDialog();
        Intent intent = new Intent(getActivity(), ReportResultActivity.class);
        if (result.getCode() == 10000) {
            intent.putExtra("result", 1);
            intent.putExtra("reportId", "" + result.getResult().getReportId());
            startActivity(intent);
            getActivity().finish();
        } else {
            showToast(result.getDesc(), result.getCode());
            isSubmiting = false;
        }
    }

    /**
     * The last location received; it stays null until the first GetLocationMessageEvent arrives.
     */
    private double[] mLatitudeAndLongitude;

    /**
     * 定位回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(GetLocationMessageEvent event) {
        // Delivered on the main thread, so it is written on the same thread that reads it in
        // toSubmitContent.
        mLatitudeAndLongitude = event.getEvent();
    }

    /**
     * Stops location updates when the fragment pauses; nothing here restarts them on resume.
     */
    @Override
    public void onPause() {
        //关闭定位服务
        AmapLocationUtil.stopLocation();
        super.onPause();
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> permissions) {
        // Registration comes before the location request so that the first location event is not
        // missed.
        registerEventBus();
        AmapLocationUtil.getLatitudeAndLongitude(mContext);
    }

    /**
     * Denial does nothing, so the report is sent with zero coordinates.
     */
    @Override
    public void onPermissionDenied(int requestCode, List<String> permissions) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Forwards the system result so PermissionUtils can call onPermissionGranted or
        // onPermissionDenied.
        PermissionUtils.onRequestPermissionsResult(this, requestCode,
                permissions, grantResults);
    }

    public void registerEventBus() {
        // The guard matters because EventBus rejects registering the same subscriber twice, which
        // could otherwise happen if permission is granted more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
