/*
 * Collects a user's real name, ID number, sex, house and role for one community and submits them
 * for verification, or lets the user skip verification and just browse that community. initView
 * fills and locks the form from the app-wide user info. initData reads the launch extras and may
 * jump straight to the result screen; it uses btn_stroll and the sex buttons, so initView must
 * have run first. House and community pickers report back through onActivityResult, and roles come
 * from a server list shown in a SelectRoleUtil picker. Submitting posts the form and routes the
 * outcome to a dialog, a toast or VerifyResultActivity; the browse path instead saves the user
 * detail and restarts the main screen.
 */
package com.pelreren.client3.user.certification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.push.GetuiIntentService;
import com.pelreren.client3.user.house.MyHouseNewActivity;
import com.pelreren.client3.user.model.BasePropertiesResult;
import com.pelreren.client3.user.model.GetUserHousesResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.ComonClearEditText;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

public class VerifyInfoActivity extends BaseActivity {

    private String projectCode;
    private String projectName;
    private String buildingCode;
    private String buildingName;
    private String houseCode;
    private String houseName;
    private ImageView iv_back;
    private String roleType;
    private String roleName;
    private UserInfo mLoginResult;
    private int intentFlag = 0;
    private TextView btn_stroll;
    /**
     * Check status of the house in the current project, taken from the user's house list in
     * dealMyHouse; it stays null when no house matches.
     */
    private String mCheckState;
    private ComonClearEditText et_real_name;
    private boolean isHomePage;
    private TextView tv_house_number;
    private TextView tv_my_role;
    private RadioGroup rg_sex;
    private RadioButton rb_male;
    private RadioButton rb_female;
    private TextView tv_verify_title;

    private String layerName;
    private TextView tv_project_name;
    /**
     * Starts as "m"; it changes only through the radio listener, including the setChecked calls in
     * initData, which fire that listener.
     */
    private String sex = "m";
    private ComonClearEditText et_cardid;
    private TextView tv_verify_tip;
    private View view;
    private boolean isEditSex = false;

    /**
     * Raw certificate ID from the user info; the edit box shows the formatted form, and
     * onSubmitClick maps that back to this raw value.
     */
    private String cardId = "";

    @Override
    public void initView() {
        // The inflated root is kept in a field because the role picker is shown against it.
        view = LayoutInflater.from(this).inflate(R.layout.activity_verify_info, null);
        setContentView(view);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_back.getLayoutParams();
        // The back button's top margin equals the status bar height, so it sits below the status
        // bar.
        layoutParams.topMargin = DeviceUtils.getStatusBarHeight(this);
        iv_back.setOnClickListener(v -> finish());
        btn_stroll = (TextView) findViewById(R.id.btn_stroll);
        btn_stroll.setOnClickListener(v -> onStrollClick());
        tv_verify_title = (TextView) findViewById(R.id.tv_verify_title);
        tv_verify_tip = (TextView) findViewById(R.id.tv_verify_tip);
        et_real_name = (ComonClearEditText) findViewById(R.id.et_real_name);
        et_cardid = (ComonClearEditText) findViewById(R.id.et_cardid);
        tv_house_number = (TextView) findViewById(R.id.tv_house_number);
        tv_my_role = (TextView) findViewById(R.id.tv_my_role);
        tv_project_name = (TextView) findViewById(R.id.tv_project_name);
        tv_my_role.setHint(R.string.str_select_my_role);

        //修改的性别
        rg_sex = (RadioGroup) findViewById(R.id.rg_sex);
        rb_male = (RadioButton) findViewById(R.id.rb_male);
        rb_female = (RadioButton) findViewById(R.id.rb_female);
        // Maps the checked button id to "m" or "f"; any other id leaves sex unchanged.
        rg_sex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_male:
                    sex = "m";
                    break;
                case R.id.rb_female:
                    sex = "f";
                    break;
            }
        });

        // For status "01" or "02", a name or ID that is already present is locked and the title
        // reads as plain user info. Any other status, including null, shows the completion title
        // and tip with both fields editable.
        String status = SelletorApplication.Instance().getUserInfo().getStatus();
        String userName = SelletorApplication.Instance().getUserInfo().getUserName();
        cardId = SelletorApplication.Instance().getUserInfo().getCertificateId();
        if ("01".equals(status) || "02".equals(status)) {
            //已有的姓名和证件号不让编辑
            if (!StringUtil.isEmpty(userName)) {
                et_real_name.setEnabled(false);
                et_real_name.setFocusable(false);
            }
            if (!StringUtil.isEmpty(cardId)) {
                et_cardid.setEnabled(false);
                et_cardid.setFocusable(false);
            }

            tv_verify_title.setText("用户信息");
            tv_verify_tip.setVisibility(View.GONE);
        } else {
            tv_verify_title.setText("完善认证信息");
            tv_verify_tip.setVisibility(View.VISIBLE);
        }

        if (!StringUtil.isEmpty(userName)) {
            et_real_name.setText(userName);
        }
        if (!StringUtil.isEmpty(cardId)) {
            // The ID is shown formatted; onSubmitClick compares the box text with this same
            // formatted form to recover the raw value.
            et_cardid.setText(StringUtil.formatCadrID(cardId));
        }
    }

    @Override
    public void initData() {
        projectCode = getIntent().getStringExtra("projectCode");
        projectName = getIntent().getStringExtra("projectName");
        intentFlag = getIntent().getIntExtra("intent_flag", 0);
        isHomePage = getIntent().getBooleanExtra("isHomePage", false);
        if (isHomePage) {
            btn_stroll.setVisibility(View.GONE);
        } else {
            btn_stroll.setVisibility(View.VISIBLE);
        }
        // A user with status "01" and a main house code skips the form. VerifyResultActivity opens
        // with result 10002, and the return stops the rest of setup for this finishing activity.
        if (SelletorApplication.Instance().getUserInfo() != null &&
                "01".equals(SelletorApplication.Instance().getUserInfo().getStatus()) &&
                !TextUtils.isEmpty(SelletorApplication.Instance().getUserInfo().getMainHouseCode())) {
            Intent intent = new Intent(this, VerifyResultActivity.class);
            intent.putExtra("intent_flag", 1);
            intent.putExtra("verifyResult", 10002);
            startActivity(intent);
            finish();
            return;
        }
        tv_project_name.setText(this.projectName);

        // Sex stays editable when none is stored, or when the status is "03" or "99". Otherwise
        // the stored value is checked and locked, and any stored value other than "m" checks
        // female.
        if (StringUtil.isEmpty(SelletorApplication.Instance().getUserInfo().getSex())) {
            isEditSex = true;
        } else {
            sex = SelletorApplication.Instance().getUserInfo().getSex();
            if ("m".equals(sex)) {
                rb_male.setChecked(true);
            } else {
                rb_female.setChecked(true);
            }

            String status = SelletorApplication.Instance().getUserInfo().getStatus();
            if ("03".equals(status) || "99".equals(status)){
                isEditSex = true;
            }
        }

        // The group and both buttons are all disabled together, so neither button can change sex.
        rg_sex.setEnabled(isEditSex);
        rb_male.setEnabled(isEditSex);
        rb_female.setEnabled(isEditSex);
    }

    /**
     * The extra keys here match those read in initData.
     */
    public static void actionStart(Activity context, String projectCode, String projectName, int intentFlag, boolean isHomePage) {
        Intent intent = new Intent(context, VerifyInfoActivity.class);
        intent.putExtra("projectCode", projectCode);
        intent.putExtra("projectName", projectName);
        intent.putExtra("intent_flag", intentFlag);
        intent.putExtra("isHomePage", isHomePage);
        context.startActivity(intent);
    }

    /**
     * 随便逛逛
     */
    public void onStrollClick() {
        loadingDialog.showDialog();
        // The house-list and history requests run at the same time, and each closes the loading
        // dialog when it answers. Whatever the house list returns, dealMyHouse or onFailed still
        // goes on to saveUserDetail.
        HttpClient.post(UserConfig.GET_USER_HOUSES_URL, new SimpleHttpListener<GetUserHousesResult>() {
            @Override
            public void onSucceed(GetUserHousesResult model) {
                dealMyHouse(model);
            }

            @Override
            public void onFailed(GetUserHousesResult model) {
                loadingDialog.closeDialog();
                showToast(model.getDesc(), model.getCode());
                saveUserDetail();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("communityCode", projectCode);
        map.put("communityName", projectName);
        HttpClient.post(UserConfig.GET_ADD_HISTORY_URL, map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel model) {
                loadingDialog.closeDialog();
            }

            @Override
            public void onFailed(BaseResultModel model) {
                loadingDialog.closeDialog();
                showToast(model.getDesc(), model.getCode());
            }
        });
    }

    /**
     * On success, initSaveUserDetailResult finishes the browse path. On failure, the dialog
     * closes, a toast shows, and this screen stays open.
     */
    private void saveUserDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectCode", projectCode);
        map.put("projectName", projectName);
        HttpClient.post(UserConfig.SAVE_USER_DETAIL_URL, map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel model) {
                initSaveUserDetailResult(model);
            }

            @Override
            public void onFailed(BaseResultModel model) {
                loadingDialog.closeDialog();
                showToast(model.getDesc(), model.getCode());
            }
        });
    }

    /**
     * With code 10000, every house whose project code equals projectCode is scanned and the last
     * match sets mCheckState. If none matches, mCheckState keeps its earlier value (null at
     * first), and that value is still written as the main check status.
     */
    private void dealMyHouse(GetUserHousesResult result) {
        loadingDialog.closeDialog();
        if (10000 == result.getCode()) {
            for (GetUserHousesResult.UserHousesResult result1 : result.getResult()) {
                if (result1.getProjectCode().equals(projectCode)) {
                    mCheckState = result1.getStatus();
                }
            }
            SelletorApplication.Instance().getUserInfo().setMainCheckStatus(mCheckState);
            saveUserDetail();
        } else {
            showToast(result.getDesc(), result.getCode());
            saveUserDetail();
        }
    }

    /**
     * 点击选择房间号
     */
    public void onSelectHouseClick(View view) {
        Intent intent = new Intent(this, SelectBuildingActivity.class);
        intent.putExtra("projectCode", projectCode);
        intent.putExtra("projectName", projectName);
        // Request code 100; onActivityResult reads the building, floor and house from the reply.
        startActivityForResult(intent, 100);
    }

    /**
     * 点击选择角色
     */
    public void onSelectRoleClick(View view) {
        getRoleData();
    }

    /**
     * 点击选择小区
     */
    public void onSelectProjectClick(View view) {
        Intent intent = new Intent(this, SelectCommunityActivity.class);
        intent.putExtra("isSelect", true);
        intent.putExtra("intent_flag", 1);
        // Request code 300; onActivityResult clears the house and role when a different community
        // comes back.
        startActivityForResult(intent, 300);
    }

    public void getRoleData() {
        // roleType is taken from the launching intent only while no role has been picked. An
        // earlier pick is kept until onTimeSelected sets a new one.
        if (StringUtil.isEmpty(roleType)) {
            roleType = getIntent().getStringExtra("roleType");
        }
        loadingDialog.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        // "relationType" asks the server for the relation-type options that fill the role picker.
        map.put("parentCode", "relationType");
        HttpClient.post(UserConfig.BASE_PROPERTIES_URL, map, new SimpleHttpListener<BasePropertiesResult>() {
            @Override
            public void onSucceed(BasePropertiesResult model) {
                initBasePropertiesResult(model);
            }

            @Override
            public void onFailed(BasePropertiesResult model) {
                loadingDialog.closeDialog();
                showToast(model.getDesc(), model.getCode());
            }
        });
    }

    /**
     * Created and initialised once, from the first role list fetched; later opens reuse it and
     * pass the new list to show.
     */
    private SelectRoleUtil selectRoleUtil;

    private void initBasePropertiesResult(BasePropertiesResult result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            showSelectRolePicker(this, result);
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    private void showSelectRolePicker(Context context, BasePropertiesResult result) {
        if(selectRoleUtil == null) {
            selectRoleUtil = new SelectRoleUtil();
            selectRoleUtil.init(context, result);
        }
        selectRoleUtil.show(context, view, result);
        // The listener is attached again on every open. A pick stores the role code in roleType,
        // which onSubmitClick sends as relationType, and shows the title.
        selectRoleUtil.setOnTimeSelectListener(new SelectRoleUtil.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String roleTitle, String roleCode) {
                roleType = roleCode;
                tv_my_role.setText(roleTitle);
            }
        });
    }

    /**
     * 提交完善认证
     */
    public void onSubmitClick(View view) {
        // Checks run in a fixed order: house, role, name, ID present, ID at least six characters,
        // name not numeric, then sex. The first failure shows its toast and stops the submit.
        if (StringUtil.isEmpty(houseCode)) {
            showToast(getString(R.string.please_select_house));
            return;
        }
        if (StringUtil.isEmpty(roleType)) {
            showToast(getString(R.string.str_please_select_your_role));
            return;
        }
        String realName = et_real_name.getText().toString();
        if (StringUtil.isEmpty(realName)) {
            showToast(getString(R.string.str_please_input_real_name));
            return;
        }
        String certificateId;
        // If the text in an editable box equals the formatted stored ID, the user left it
        // unchanged, so the raw stored ID is sent instead of the formatted text. A locked box
        // always sends the raw stored ID.
        if (et_cardid.isEnabled()){
            certificateId = et_cardid.getText().toString();
            if (!StringUtil.isEmpty(cardId) && certificateId.equals(StringUtil.formatCadrID(cardId))) {
                certificateId = cardId;
            }
        }else {
            certificateId = cardId;
        }
        if (StringUtil.isEmpty(certificateId)) {
            showToast(getString(R.string.str_please_input_card_id));
            return;
        }
        // The length check runs on the value being sent; for example, "12345" is rejected and
        // "123456" passes.
        if (certificateId.length() < 6) {
            showToast(getString(R.string.str_please_input_right_card_id6));
            return;
        }
        if (StringUtil.isNumeric(realName)) {
            showToast(getString(R.string.str_please_input_real_name));
            return;
        }
        if (StringUtil.isEmpty(sex)) {
            showToast(getString(R.string.str_please_input_sex));
            return;
        }
        loadingDialog.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("buildingCode", buildingCode);
        map.put("houseCode", houseCode);
        map.put("certificateType", "01"); //身份证
        map.put("userName", realName);
        map.put("certificateId", certificateId);
        map.put("relationType", roleType);
        map.put("projectCode", projectCode);
        map.put("houseName", houseName);
        map.put("buildingName", buildingName);
        map.put("projectName", projectName);
        // Any non-zero intentFlag sends "02"; only 0 sends "01".
        map.put("type", intentFlag != 0 ? "02" : "01"); //认证用户还是认证家人
        map.put("sex", sex);
        HttpClient.post(UserConfig.VERIFY_INFO_URL, map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel model) {
                initVerifyInfoResult(model);
            }

            @Override
            public void onFailed(BaseResultModel model) {
                loadingDialog.closeDialog();
                showToast(model.getDesc(), model.getCode());
            }
        });
    }

    /**
     * Routes by code. -10010 shows a dialog whose cancel button leads to MyHouseNewActivity. Codes
     * from -1 to -98 show a toast. Other negatives, such as -120, show a dialog. Any code of 0 or
     * more opens VerifyResultActivity, and when intentFlag is 0, saveData stores the result first.
     */
    private void initVerifyInfoResult(BaseResultModel model) {
        loadingDialog.closeDialog();
        if (model.getCode() == -10010) {
            DialogUtil.showDialog(this, model.getDesc(), "查看认证", "确定", new DialogUtil.OnShowDialogListener() {
                @Override
                public void onCancelClick() {
                    // popActivityUntil returns a flag; only when it returns false is
                    // MyHouseNewActivity started and this screen finished.
                    if (!SelletorApplication.Instance().popActivityUntil("MyHouseNewActivity")) {
                        startActivity(new Intent(VerifyInfoActivity.this, MyHouseNewActivity.class));
                        finish();
                    }
                }

                @Override
                public void onConfirmClick() {

                }
            });
        } else if (model.getCode() < 0 && model.getCode() > -99) {
            showToast(model.getDesc());
        } else {
            // Both branches act the same: a negative code outside -1 to -98 shows the server
            // message in a dialog, and the user stays on the form.
            if (intentFlag == 0) {
                if (model.getCode() < 0) {
                    dialog(model.getDesc());
                    return;
                }
            } else {
                if (model.getCode() < 0) {
                    dialog(model.getDesc());
                    return;
                }
            }
            if (intentFlag == 0) {
                saveData(model);
            }
            // The result screen gets the server code along with every selected code and name, then
            // this screen finishes.
            Intent intent = new Intent(this, VerifyResultActivity.class);
            intent.putExtra("intent_flag", intentFlag);
            intent.putExtra("verifyResult", model.getCode());
            intent.putExtra("houseCode", houseCode);
            intent.putExtra("projectCode", projectCode);
            intent.putExtra("buildingCode", buildingCode);
            intent.putExtra("houseName", houseName);
            intent.putExtra("projectName", projectName);
            intent.putExtra("buildingName", buildingName);
            intent.putExtra("roleType", roleType);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The main project is always updated. Code 10001 also stores the house, building and role with
     * check status "02", code 10002 stores status "01", and any other code stores "03".
     */
    private void saveData(BaseResultModel model) {
        SelletorApplication.Instance().getUserInfo().setMainProjectCode(projectCode);
        SelletorApplication.Instance().getUserInfo().setMainProjectName(projectName);
        if (10001 == model.getCode()) {
            SelletorApplication.Instance().getUserInfo().setMainHouseCode(houseCode);
            SelletorApplication.Instance().getUserInfo().setMainHouseName(houseName);
            SelletorApplication.Instance().getUserInfo().setMainBuildingCode(buildingCode);
            SelletorApplication.Instance().getUserInfo().setMainBuildingName(buildingName);
            SelletorApplication.Instance().getUserInfo().setMainRelationType(roleType);
            SelletorApplication.Instance().getUserInfo().setMainCheckStatus("02");
        } else if (10002 == model.getCode()) {
            SelletorApplication.Instance().getUserInfo().setMainCheckStatus("01");
        } else {
            SelletorApplication.Instance().getUserInfo().setMainCheckStatus("03");
        }
    }

    /**
     * On code 10000, the in-memory user info and the copy read from the database get the same
     * project, status "01" and browsed flag, and the database copy is saved before the main screen
     * restarts. Any other code shows a toast and finishes without saving.
     */
    private void initSaveUserDetailResult(BaseResultModel model) {
        loadingDialog.closeDialog();
        if (model.getCode() == 10000) {
            SelletorApplication.Instance().getUserInfo().setBrowsed(true);
            SelletorApplication.Instance().getUserInfo().setMainProjectCode(projectCode);
            SelletorApplication.Instance().getUserInfo().setMainProjectName(projectName);
            SelletorApplication.Instance().getUserInfo().setMainCheckStatus("01");
            mLoginResult = SelletorApplication.getUserInfoFromDb();
            mLoginResult.setMainProjectCode(this.projectCode);
            mLoginResult.setMainProjectName(this.projectName);
            mLoginResult.setMainCheckStatus("01");
            mLoginResult.setBrowsed(true);
            SelletorApplication.saveUserInfo(mLoginResult);
            SelletorApplication.Instance().closeStartMain(this);
            finish();
        } else {
            showToast(model.getDesc());
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, for example when the picker was left without a choice, leaves every
        // selection as it was.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            buildingCode = data.getStringExtra("buildingCode");
            buildingName = data.getStringExtra("buildingName");
            layerName = data.getStringExtra("layerName");
            houseCode = data.getStringExtra("houseCode");
            houseName = data.getStringExtra("houseName");
            // The label joins the building, the floor followed by the character 层, and the house;
            // for example, building "A", floor "3" and house "301" give "A3层301".
            tv_house_number.setText(buildingName + layerName + "层" + houseName);
        } else if (requestCode == 200) {
            roleType = data.getStringExtra("roleType");
            roleName = data.getStringExtra("roleName");
            tv_my_role.setText(roleName);
        } else if (requestCode == 300) {
            // The new project code is compared before projectCode is overwritten. A different
            // community clears the building, house and role, because those were chosen under the
            // old one.
            if(!data.getStringExtra("projectCode").equals(projectCode)){
                buildingCode = "";
                buildingName = "";
                houseCode = "";
                houseName = "";
                tv_house_number.setText("");
                tv_my_role.setText("");
                roleType = "";
            }
            projectName = data.getStringExtra("projectName");
            projectCode = data.getStringExtra("projectCode");
            tv_project_name.setText(projectName);
        }
    }

    /**
     * The dialog can't be dismissed by an outside touch; its only button closes it and does
     * nothing else.
     */
    public void dialog(String content) {
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setConfirmText(getString(R.string.str_i_known));
        dialog.setContentText(content);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // checkBindClientID runs on every resume.
        GetuiIntentService.checkBindClientID();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected boolean setStatusBarColorViaTitleBar() {
        return true;
    }
}
