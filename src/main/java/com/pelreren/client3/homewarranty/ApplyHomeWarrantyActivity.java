/*
 * Collects a home warranty request (a warranty type chosen from server-provided tags, a text
 * description, photos, a contact and an appointment window) and posts it to the server. initData
 * loads the types and seeds the contact strip. Tag clicks, contact clicks and results from the
 * contact and time-picker screens fill the m-prefixed fields that the submit step later reads.
 * Submitting runs in a fixed order: field checks, then the photo upload through PicAddView, then
 * the create request built in toSubmitContent, then finishing and opening the success screen.
 * isSubmiting stays true from the moment the checks pass until a failure callback or a non-success
 * response resets it.
 */
package com.pelreren.client3.homewarranty;

import com.pelreren.client3.R;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.base.picadd.PicAddView;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.homewarranty.model.AppointmentTimeResult;
import com.pelreren.client3.homewarranty.model.HomeWarrantyConfig;
import com.pelreren.client3.homewarranty.model.HomeWarrantyTypeResult;
import com.pelreren.client3.report.AddReportContactActivity;
import com.pelreren.client3.report.ReportContactAdapter;
import com.pelreren.client3.user.model.MyHouseUserResult;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.view.NoScrollGridView;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.flowlayout.FlowLayout;
import com.pelreren.lib3.view.flowlayout.TagAdapter;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the upload listener for PicAddView and as the item click listener for the contact
 * RecyclerView.
 */
public class ApplyHomeWarrantyActivity extends BaseMiniProgramActivity implements PicAddView.PicAddListener , BaseQuickAdapter.OnItemClickListener{
    //绑定视图
    @BindView(R.id.btn_right_1)
    TextView btn_right_1;

    @BindView(R.id.tag_flowlayout)
    TagFlowLayout tag_flowlayout;

    @BindView(R.id.tv_valid_date)
    TextView tv_valid_date;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.gv_select_pic_list)
    NoScrollGridView gv_select_pic_list;

    @BindView(R.id.tv_appointment_check_time_desc)
    TextView tv_appointment_check_time_desc;

    @BindView(R.id.tv_appointment_check_time)
    TextView tv_appointment_check_time;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Created in initView. onSubmitClick starts uploads through it, and the fallback branch of
     * onActivityResult forwards results to it.
     */
    private PicAddView picAddView;
    /**
     * Blocks a second submission while the upload or create request is in flight. It is set in
     * onSubmitClick and cleared on each failure path, but left true on success because the screen
     * finishes.
     */
    private boolean isSubmiting;
    //保修项目名称
    private String mWarrantyTypeId = "";
    private String mWarrantyTypeName = "";

    /**
     * Contact entries shown in rv_list. The last element is the empty placeholder added in
     * setHouseUser, because new contacts are inserted at index 0.
     */
    private List<MyHouseUserResult.UserHouseResult> mHouseUsers;
    private ReportContactAdapter mAdapter;
    /**
     * The chosen contact, sent as contactor and contactMobile. It is seeded from index 0, then
     * replaced by list clicks or a newly added contact.
     */
    private String mUserName;
    private String mPhoneNumber;

    /**
     * Appointment window from the time-picker result; both ends must be non-empty to submit.
     * mAppointmentVisitTime is sent alongside them but is not checked.
     */
    private String mStartTime;
    private String mEndTime;
    private String mAppointmentVisitTime;//传给后台的时间

    @Override public int getLayoutResID() {
        return R.layout.activity_apply_home_warranty;
    }

    /**
     * Makes the title bar's right button open the user's warranty bills, and builds picAddView
     * over the photo grid with this activity registered for its upload callbacks.
     */
    @Override public void initView() {
        setTitle("房屋保修");
        btn_right_1.setText("我的保修单");
        btn_right_1.setTextColor(getResources().getColor(R.color.color_process_text_past));
        btn_right_1.setTextSize(13);
        btn_right_1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onRightClick();
            }
        });
        picAddView = new PicAddView(this, gv_select_pic_list, 0,
                32);
        picAddView.setUploadListener(this);
    }

    @Override public void initListener() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only warns. The toast fires after every edit while the text is 200
                // characters or longer, so it fires at 200 and again at 201.
                if (s.length() >= 200) {
                    showToast("不能超过200个字");
                }
            }
        });
    }

        /**
         * Starts the warranty-type request and fills the contact strip. The contacts are set at
         * once, while the tags appear only after the request returns.
         */
        @Override public void initData() {
        getWarrantyType();
        setHouseUser();
    }

    /**
     * Requests the warranty types for the user's main house and project. Success goes to
     * setWarrantyType; failure shows the server's desc and code.
     */
    private void getWarrantyType() {
        Map<String, Object> map = new HashMap<>();
        map.put("channel", "01");
        map.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        HttpClient.post(HomeWarrantyConfig.HOUSE_WARRANTY_TYPE, map,
                new SimpleHttpListener<HomeWarrantyTypeResult>() {

                    @Override public void onSucceed(HomeWarrantyTypeResult result) {
                        setWarrantyType(result);
                    }

                    @Override public void onFailed(HomeWarrantyTypeResult result) {
                        showToast(result.getDesc(), result.getCode());
                    }
                });
    }

    /**
     * Ignores a null result, a missing list and any code other than 10000, leaving the flow layout
     * without tags. No type can then be chosen, so submit keeps failing its type check.
     */
    private void setWarrantyType(HomeWarrantyTypeResult result) {
        if (result == null || result.getCode() != 10000
                || result.getResult() == null) return;
        final List<HomeWarrantyTypeResult.HomeWarrantyType> homeWarrantyTypeList =
                result.getResult();
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter<HomeWarrantyTypeResult.HomeWarrantyType> adapter =
                new TagAdapter<HomeWarrantyTypeResult.HomeWarrantyType>(
                        homeWarrantyTypeList) {

                    @Override public View getView(FlowLayout parent, int position,
                            HomeWarrantyTypeResult.HomeWarrantyType s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.item_warranty_type_tag,
                                tag_flowlayout, false);
                        // Overdue types are still shown and clickable; they only get a different
                        // background.
                        if(s.isOverDate()){
                            tv.setBackgroundResource(R.drawable.bg_warranty_type_overdue);
                        }else{
                            tv.setBackgroundResource(R.drawable.bg_warranty_type_normal);
                        }

                        tv.setText(s.getWarrantyTypeName());
                        return tv;
                    }
                };
        tag_flowlayout.setAdapter(adapter);
        adapter.setSelectedList();

        tag_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            // selcetView holds the one highlighted tag view. Clicking that same view again changes
            // nothing, and clicking another tag clears the old highlight first.
            @Override public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (selcetView == view) return false;

                if (selcetView != null) selcetView.setSelected(false);

                // The validity line appears for any type that has an expiry date, overdue or not,
                // shown as the name plus 保修期至 plus the date. Without an expiry date it is hidden.
                if(!TextUtils.isEmpty(homeWarrantyTypeList.get(position).getExpireDate())){
                    tv_valid_date.setVisibility(View.VISIBLE);
                    tv_valid_date.setText(homeWarrantyTypeList.get(position).getWarrantyTypeName()+"保修期至"+homeWarrantyTypeList.get(position).getExpireDate());
                }else{
                    tv_valid_date.setVisibility(View.GONE);
                }
                // Only a type still in warranty becomes the selection. An overdue one clears the
                // id, name and selcetView, so an earlier choice cannot be submitted, and then
                // shows the notice dialog.
                if(!homeWarrantyTypeList.get(position).isOverDate()) {
                    view.setSelected(true);
                    selcetView = view;
                    mWarrantyTypeId = homeWarrantyTypeList.get(position).getWarrantyTypeId();
                    mWarrantyTypeName = homeWarrantyTypeList.get(position).getWarrantyTypeName();
                }else{
                    mWarrantyTypeId="";
                    mWarrantyTypeName = "";
                    selcetView = null;
                    showOverDateDialog();
                }

                return false;
            }
        });
    }
    /**
     * Only a notice: both dialog callbacks are empty, so neither button changes any state here.
     */
    private void showOverDateDialog(){
        DialogUtil.showDialog(ApplyHomeWarrantyActivity.this,"保修过期提醒","尊敬的业主，您选择的保修类型已过质保期；如有疑问可拨打地产公司服务热线","","好的", new DialogUtil.OnShowDialogListener() {
            @Override public void onCancelClick() {

            }

            @Override public void onConfirmClick() {

            }
        });
    }
    /**
     * The tag view last marked selected; null when no valid type is chosen.
     */
    private View selcetView;

    /**
     * Seeds the list with the logged-in user (flagged true) at index 0 and an empty entry at the
     * end that acts as the add-contact tile. The default contact is taken from index 0.
     */
    private void setHouseUser() {
        if(mHouseUsers==null){
            mHouseUsers = new ArrayList<>();
        }
        UserInfo userInfo = SelletorApplication.Instance().getUserInfo();
        MyHouseUserResult.UserHouseResult defaultUser = new MyHouseUserResult.UserHouseResult(userInfo.getUserName(),userInfo.getMobile(),true);
        mHouseUsers.add(defaultUser);
        mHouseUsers.add(new MyHouseUserResult.UserHouseResult());


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_list.setLayoutManager(manager);

        mAdapter = new ReportContactAdapter(R.layout.item_report_contact,mHouseUsers);
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        if(!mHouseUsers.isEmpty()){
            mUserName = mHouseUsers.get(0).getUserName();
            mPhoneNumber = mHouseUsers.get(0).getMobile();
        }


    }

    /**
     * The last position opens AddReportContactActivity with request 1001; any other position is
     * highlighted through refreshData and becomes the contact. With the two seeded entries,
     * position 1 opens the add screen and position 0 selects the user.
     */
    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(position == mHouseUsers.size()-1){
            startActivityForResult(new Intent(this,AddReportContactActivity.class),1001);
        }else{
            mAdapter.refreshData(position);
            mUserName = mHouseUsers.get(position).getUserName();
            mPhoneNumber = mHouseUsers.get(position).getMobile();
        }
    }

    //1002:新增联系人返回；1:预约时间选择返回
    @Override public void onActivityResult(int requestCode, int resultCode,
            final Intent data) {
        // Branches on resultCode and non-null data, not on requestCode. Code 1002 carries a new
        // contact, code 1 carries a chosen time window, and anything else is passed to picAddView.
        if(resultCode==1002&&data!=null)
        {
            mUserName = data.getStringExtra("userName");
            mPhoneNumber = data.getStringExtra("phoneNumber");
            // The new contact goes to the front and is highlighted. The placeholder therefore
            // stays last, and the last-position check in onItemClick still holds.
            mHouseUsers.add(0,new MyHouseUserResult.UserHouseResult(mUserName,mPhoneNumber,true));
            mAdapter.refreshData(0);


        }else if (resultCode == 1 && data != null) {
            mStartTime = data.getStringExtra("appointBeginTime");
            mEndTime = data.getStringExtra("appointEndTime");
            mAppointmentVisitTime = data.getStringExtra("appointFullTime");
            String dateShow = data.getStringExtra("dateShow");
            String show = data.getStringExtra("show");

            // The visible text joins dateShow and show with a space, while the request uses the
            // begin, end and full time extras.
            tv_appointment_check_time.setText(dateShow+" "+show);
        } else
            picAddView.onActivityResult(requestCode, resultCode, data);
    }

    public void onRightClick() {
        MyWarrantyBillActivity.actionStart(this);
    }

    /**
     * False while a time request is in flight, so repeated taps do not start parallel requests;
     * both callbacks set it back to true.
     */
    private boolean isClickCheckTime = true;
    @OnClick(R.id.rl_appointment_check_time)
    public void onAppointmentCheckTimeClick() {
        if(isClickCheckTime) {
            isClickCheckTime = false;
            Map<String, Object> map = new HashMap<>();
            map.put("projectCode",
                    SelletorApplication.Instance().getUserInfo().getMainProjectCode());
            HttpClient.post(HomeWarrantyConfig.GET_APPOINTMENT_TIME, map,
                    new SimpleHttpListener<AppointmentTimeResult>() {

                        @Override public void onSucceed(AppointmentTimeResult result) {
                            setAppointmentTime(result);
                            isClickCheckTime = true;
                        }

                        @Override public void onFailed(AppointmentTimeResult result) {
                            showToast(result.getDesc(), result.getCode());
                            isClickCheckTime = true;
                        }

                    });
        }
    }

    /**
     * A null result or any code other than 10000 shows a retry toast. Otherwise the whole result
     * is passed to SimpleWheelActivity as the times extra with request code 1999, and its answer
     * comes back through onActivityResult.
     */
    private void setAppointmentTime(AppointmentTimeResult result) {
        if (result == null || result.getCode() != 10000) {
            showToast("请求预约检查时间出错了，请稍后重试");
            return;
        }
            Intent it = new Intent(this, SimpleWheelActivity.class);
            it.putExtra("times",result);
            startActivityForResult(it,1999);
            overridePendingTransition(2130772045,2130772046);
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClick() {
        // Checks run in order and stop at the first failure: type, description, contact name, a
        // phone of at least 11 characters, then both ends of the time window. A 10-character phone
        // stops at the phone toast.
        if (isSubmiting) return;
        if (TextUtils.isEmpty(mWarrantyTypeId) || TextUtils.isEmpty(mWarrantyTypeName)) {
            showToast("申请类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(et_content.getText().toString())) {
            showToast("请输入详细描述");
            return;
        }

        if(TextUtils.isEmpty(mUserName)){
            showToast(getString(R.string.please_select_contact));
            return;
        }
        if(TextUtils.isEmpty(mPhoneNumber)||mPhoneNumber.length()<11){
            showToast(getString(R.string.please_select_contact_phone));
            return;
        }
        if(TextUtils.isEmpty(mStartTime)||TextUtils.isEmpty(mEndTime)){
            showToast("请选择预约时间");
            return;
        }
        // The flag and the loading dialog are set before the upload starts. Submission continues
        // in onUploadCompleted or onUploadFail.
        isSubmiting = true;
        loadingDialog.showDialog();
        picAddView.startUpload(SystemConfig.WORKORDER);
    }

    private void toSubmitContent(String imgUrl) {

        // An empty image string, including the null passed when the upload result is null, rejects
        // the form. The dialog is closed and the flag cleared so the user can try again.
        if (TextUtils.isEmpty(imgUrl)) {
            loadingDialog.closeDialog();
            isSubmiting = false;
            showToast("请上传图片");
            return;
        }

        // User and house fields are read from the application's user info at send time; the
        // contact and time fields are the ones chosen on this screen.
        Map<String, Object> map = new HashMap<>();
        String content = et_content.getText().toString();
        map.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        map.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
        map.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        map.put("address", SelletorApplication.Instance().getUserInfo().getMainHouseFullName());
        map.put("content", content);
        map.put("imgUrl", imgUrl);
        map.put("warrantyTypeId", mWarrantyTypeId);
        map.put("warrantyTypeName", mWarrantyTypeName);

        map.put("reportUserId", SelletorApplication.Instance().getUserInfo().getUserId());
        map.put("reportUserName", SelletorApplication.Instance().getUserInfo().getUserName());
        map.put("reportUserMobile", SelletorApplication.Instance().getUserInfo().getMobile());

        map.put("reportUserType", "01");
        map.put("reportSource", "ghome");

        map.put("contactor", mUserName);
        map.put("contactMobile", mPhoneNumber);
        map.put("appointmentVisitBeginTime",mStartTime);
        map.put("appointmentVisitEndTime", mEndTime);
        map.put("appointmentVisitTime",mAppointmentVisitTime);

        HttpClient.post(HomeWarrantyConfig.HOUSE_WARRANTY_CREATE, map, new SimpleHttpListener<BaseResultModel>() {
            @Override public void onSucceed(BaseResultModel result) {
                settCreateResult(result);
            }

            @Override public void onFailed(BaseResultModel result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
                isSubmiting = false;
            }
        });
    }

    /**
     * Only code 10000 counts as created: the screen finishes and the success screen opens, leaving
     * isSubmiting true. Any other code shows the server message and allows a retry.
     */
    private void settCreateResult(BaseResultModel result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            finish();
            ApplySuccessHomeWarrantyActivity.actionStart(this);
        } else {
            showToast(result.getDesc(), result.getCode());
            isSubmiting = false;
        }
    }

    /**
     * Second step of submission: passes the uploaded image string to toSubmitContent, which
     * rejects null or empty values.
     */
    @Override public void onUploadCompleted(UploadImgResult result) {
        String upLoadStr = null;
        if (result != null) {
            upLoadStr = result.getUploadStr();
        }
        toSubmitContent(upLoadStr);
    }

    /**
     * Ends the submission when the upload fails, closing the dialog and clearing the flag so the
     * form can be sent again.
     */
    @Override public void onUploadFail(BaseResultModel result) {
        loadingDialog.closeDialog();
        showToast(result.getDesc(), result.getCode());
        isSubmiting = false;
    }

}
