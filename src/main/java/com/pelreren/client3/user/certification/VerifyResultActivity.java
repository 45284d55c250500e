/*
 * Shows the outcome of a home verification and, when it succeeded or is pending, tries to make the
 * verified house the user's main house. initData reads the result code and house extras from the
 * Intent. getAddHouseData then either asks the user through dialog or calls setMainHouse directly,
 * before the screen text and icon are chosen. setMainHouse posts the change and raises
 * isGotoHouseListActivity. onSubmitClick later reads that flag to decide whether to copy the house
 * into the shared user info and persist it through setSPuserInfo. Server replies with code 10000
 * count as success, and user info refreshed from the server is written back the same way.
 */
package com.pelreren.client3.user.certification;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.house.HouseEvent;
import com.pelreren.client3.user.login.LoginActivity;
import com.pelreren.client3.user.model.GetUserInfoResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class VerifyResultActivity extends BaseActivity {

    private TextView tv_result, btn_submit, tv_tips;
    private LottieAnimationView empty_img;
    private ImageView iv_result;
    /**
     * Caller's mode, read from the "intent_flag" extra (default 0). Mode 1 changes the button
     * text, sets a preferences flag and allows the dialog; modes 1 and 3 both send the submit
     * button down the main-house path.
     */
    private int intentFlag = 0;
    /**
     * Server result code from the "verifyResult" extra; 10001 and 10002 are the only values that
     * lead to a main-house change.
     */
    private int verifyResult = -1;
    /**
     * House details from the Intent extras; all four codes must be non-empty for any change, and
     * roleType is sent to the server as relationType.
     */
    private String roleType, houseCode, buildingCode, projectCode, houseName, projectName, buildingName;
    /**
     * True once a main-house change request has gone out and has not been rejected; read by
     * onSubmitClick.
     */
    private boolean isGotoHouseListActivity;

    @Override
    public void initView() {

        setContentView(R.layout.activity_verify_result);

        ((TextView) findViewById(R.id.toolbar_title)).setText("想家认证");
        findViewById(R.id.rl_next).setVisibility(View.GONE);

        tv_result = findViewById(R.id.tv_result);
        tv_tips = findViewById(R.id.tv_tips);
        btn_submit = findViewById(R.id.btn_submit);
        empty_img = findViewById(R.id.empty_img);
        iv_result = findViewById(R.id.iv_result);

    }

    @Override
    public void initData() {

        // Both extras default to 0 when absent, so a missing result code falls through to the
        // generic failure branch below.
        intentFlag = getIntent().getIntExtra("intent_flag",
                0);
        verifyResult = getIntent().getIntExtra("verifyResult", 0);

        // Posted before anything else, so HouseEvent subscribers hear that this screen opened
        // whatever the result.
        EventBus.getDefault().post(new HouseEvent("VerifyResultActivity"));
        // Runs before the views are filled, so a dialog or the change request may already be under
        // way while the result is shown.
        getAddHouseData();

        // 10001 is success and 10002 is pending. Each listed negative code picks its own failure
        // tip, -10001 leaves for login, and any other value, 0 included, is shown as a plain
        // failure.
        if (verifyResult == 10001) {
            tv_result.setText("认证成功");
            tv_tips.setText("请等待物业服务中心对您的信息进行确认");
            setIcon(0);
            btn_submit.setText("去项目逛逛");
        } else if (verifyResult == -10002) {
            tv_result.setText(getString(R.string.verify_fail));
            tv_tips.setText(getString(R.string.verify_fail_tips));
            setIcon(1);
            btn_submit.setText(getString(R.string.go_back_edit));
        } else if (verifyResult == 10002) {
            // Hides the static verifying image so only the Lottie animation from setIcon(2) shows.
            findViewById(R.id.iv_verifying).setVisibility(View.INVISIBLE);
            tv_result.setText(getString(R.string.verify_ing));
            tv_tips.setText(getString(R.string.verify_ing_tips));
            setIcon(2);
            btn_submit.setText("去项目逛逛");
        } else if (verifyResult == -10005) {
            tv_result.setText(getString(R.string.verify_fail));
            tv_tips.setText(getString(R.string.verify_fail_tips_2));
            setIcon(1);
            btn_submit.setText(getString(R.string.go_back_edit));
        } else if (verifyResult == -10006) {
            tv_result.setText(getString(R.string.verify_fail));
            tv_tips.setText(getString(R.string.verify_fail_tips_4));
            setIcon(1);
            btn_submit.setText(getString(R.string.go_back_edit));
        } else if (verifyResult == -10007) {
            tv_result.setText(getString(R.string.verify_fail));
            tv_tips.setText(getString(R.string.verify_fail_tips_3));
            setIcon(1);
            btn_submit.setText(getString(R.string.go_back_edit));
        } else if (verifyResult == -10001){
            // Sends the user back to login and closes this screen without filling the views; the
            // flag check below still runs.
            showToast(getString(R.string.phone_and_verify_code_error));
            startActivity(new Intent(this,LoginActivity.class));
            finish();
        }
        else {
            tv_result.setText(getString(R.string.verify_fail));
            setIcon(1);
            tv_tips.setText(getString(R.string.verify_fail_tips));
            btn_submit.setText(getString(R.string.go_back_edit));
        }


        // For any flag other than 1, this replaces the tip chosen above on a success or pending result.
        if(intentFlag==1){
            btn_submit.setText(getResources().getString(R.string.verify_result_btn_text));
            // Writes MainUserInfo = true into the private REFRESH_INFO preferences file; nothing
            // in this class reads it back.
            getSharedPreferences("REFRESH_INFO", MODE_PRIVATE).edit().putBoolean("MainUserInfo",true).apply();
        }else if (verifyResult == 10001 || verifyResult == 10002) {
            tv_tips.setText("请等待物业服务中心对您的信息进行确认");
        }
    }

    // 0: success icon, 1: failure icon, otherwise the "verifying" animation
    private void setIcon(int intFlag) {
        if (intFlag == 0) {
            iv_result.setVisibility(View.VISIBLE);
            empty_img.setVisibility(View.GONE);
            iv_result.setImageResource(R.mipmap.list_img_add);
        } else if (intFlag == 1) {
            iv_result.setVisibility(View.VISIBLE);
            empty_img.setVisibility(View.GONE);
            iv_result.setImageResource(R.mipmap.ic_verify_default);
        } else {
            iv_result.setVisibility(View.GONE);
            empty_img.setVisibility(View.VISIBLE);
            empty_img.setAnimation("verifing.json");
            empty_img.loop(true);
            empty_img.playAnimation();
        }
    }

    private void getAddHouseData() {

        roleType = getIntent().getStringExtra("roleType");
        houseCode = getIntent().getStringExtra("houseCode");
        projectCode = getIntent().getStringExtra("projectCode");
        buildingCode = getIntent().getStringExtra("buildingCode");
        houseName = getIntent().getStringExtra("houseName");
        projectName = getIntent().getStringExtra("projectName");
        buildingName = getIntent().getStringExtra("buildingName");

        // Only success or pending results with all four codes present touch the main house;
        // anything else leaves it unchanged without a message.
        if ((verifyResult == 10001 || verifyResult == 10002) && !TextUtils.isEmpty(buildingCode) && !TextUtils.isEmpty(houseCode) && !TextUtils.isEmpty(projectCode) &&!TextUtils.isEmpty(roleType)) {

            // In mode 1 with a main house already set, the user is asked first instead of having
            // it replaced silently.
            if (intentFlag == 1 && SelletorApplication.Instance().getUserInfo().getMainBuildingCode() != null) {
                dialog();
            } else {
                setMainHouse();
            }
        }
    }

    /**
     * The view argument is not read, so the dialog can pass whatever getCurrentFocus returns.
     */
    public void onSubmitClick(View view) {
        if(intentFlag==1 || intentFlag==3) {

            // Example: after setMainHouse ran with all four codes and no rejection has arrived,
            // the flag is true. The new house is then written into the in-memory user info,
            // persisted, and closeStartMain runs before finish; otherwise the screen just
            // finishes.
            if (isGotoHouseListActivity && !TextUtils.isEmpty(buildingCode) && !TextUtils.isEmpty(houseCode) &&
                    !TextUtils.isEmpty(projectCode) && !TextUtils.isEmpty(roleType)) {

                SelletorApplication.Instance().getUserInfo().setMainHouseCode(houseCode);
                SelletorApplication.Instance().getUserInfo().setMainProjectCode(projectCode);
                SelletorApplication.Instance().getUserInfo().setMainBuildingCode(buildingCode);

                SelletorApplication.Instance().getUserInfo().setMainHouseName(houseName);
                SelletorApplication.Instance().getUserInfo().setMainProjectName(projectName);
                SelletorApplication.Instance().getUserInfo().setMainBuildingName(buildingName);
                SelletorApplication.Instance().getUserInfo().setMainRelationType(roleType);

                setSPuserInfo(SelletorApplication.Instance().getUserInfo());
                SelletorApplication.Instance().closeStartMain(this);

            }
            finish();

        }else{

            SelletorApplication.Instance().closeStartMain(this);
            finish();

        }
    }

    /**
     * Asks before switching the main house. The confirm button sends no change request and only
     * refreshes user info from the server. The cancel button runs setMainHouse and then
     * onSubmitClick.
     */
    public void dialog() {
        final SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setConfirmText(getString(R.string.verify_success_dialog_btn_sure));
        dialog.setContentText(getResources().getString(R.string.verify_success_dialog_text));
        // Tapping outside cannot close it, so the user must pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog mDialog) {
                HttpClient.post(UserConfig.GET_USER_INFO_URL, new SimpleHttpListener<GetUserInfoResult>() {
                    @Override
                    public void onSucceed(GetUserInfoResult result) {
                        initGetUserInfoResult(result);
                    }

                    @Override
                    public void onFailed(GetUserInfoResult result) {

                    }
                });
                mDialog.dismiss();
            }
        });
        dialog.setCancelText(getString(R.string.verify_success_dialog_btn_cancel));
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog mDialog) {
                setMainHouse();
                // setMainHouse sets the flag before returning, so this call writes the new house
                // locally without waiting for the server's reply.
                onSubmitClick(getCurrentFocus());
                mDialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Needs all four codes; the names are optional. A failed request stops onSubmitClick from
     * setting the values locally.
     */
    public void setMainHouse() {

        if (!TextUtils.isEmpty(buildingCode) && !TextUtils.isEmpty(houseCode) && !TextUtils.isEmpty(projectCode) && !TextUtils.isEmpty(roleType)) {

            HashMap<String, Object> map = new HashMap<>();
            map.put("buildingCode", buildingCode);
            map.put("houseCode", houseCode);
            map.put("projectCode", projectCode);
            map.put("relationType", roleType);
            HttpClient.post(UserConfig.CHANGE_HOUSE_URL, map, new SimpleHttpListener<BaseResultModel>() {
                @Override
                public void onSucceed(BaseResultModel result) {
                    // A null reply or one without code 10000 counts as a rejection; user info is
                    // refreshed from the server in either case.
                    if (result == null || result.getCode() != 10000) {
                        isGotoHouseListActivity = false;
                    }
                    getUserInfo();
                }

                @Override
                public void onFailed(BaseResultModel result) {
                    // On a transport failure the flag is cleared and no refresh is made.
                    isGotoHouseListActivity = false;
                }
            });

            // Set as soon as the request is sent rather than on success, so onSubmitClick treats
            // the change as made unless the server rejects it.
            isGotoHouseListActivity = true;
            SelletorApplication.Instance().getUserInfo().setBrowsed(false);

        } else {

             showToast("设置主房屋失败");
        }
    }

    /**
     * Fetches the user record; failures are ignored and the stored copy stays as it was.
     */
    private void getUserInfo() {
        HttpClient.post(UserConfig.GET_USER_INFO_URL, new SimpleHttpListener<GetUserInfoResult>() {
            @Override
            public void onSucceed(GetUserInfoResult result) {
                initGetUserInfoResult(result);
            }

            @Override
            public void onFailed(GetUserInfoResult result) {

            }
        });

    }

    private void initGetUserInfoResult(GetUserInfoResult result) {
        // Only code 10000 replaces the in-memory info and persists it; any other code changes
        // nothing.
        if (result.getCode() == 10000) {
            SelletorApplication.Instance().getUserInfo().setInfo(result.getResult());
            setSPuserInfo(SelletorApplication.Instance().getUserInfo());
        }
    }

    /**
     * Loads the stored record and overwrites its main-house fields, check status and service robot
     * from userInfo. It clears the browsed community, the browsed flag and LastAnnoId, then saves
     * the record; every other stored field keeps its stored value.
     */
    private void setSPuserInfo(UserInfo userInfo) {

        UserInfo mUserinfo = SelletorApplication.getUserInfoFromDb();
        mUserinfo.setMainProjectCode(userInfo.getMainProjectCode());
        mUserinfo.setMainProjectName(userInfo.getMainProjectName());
        mUserinfo.setMainBuildingName(userInfo.getMainBuildingName());
        mUserinfo.setMainBuildingCode(userInfo.getMainBuildingCode());
        mUserinfo.setMainHouseCode(userInfo.getMainHouseCode());
        mUserinfo.setMainHouseName(userInfo.getMainHouseName());
        mUserinfo.setMainRelationType(userInfo.getMainRelationType());
        mUserinfo.setBrowsedCommunityName(null);
        mUserinfo.setBrowsedCommunityCode(null);
        mUserinfo.setBrowsed(false);
        mUserinfo.setMainCheckStatus(userInfo.getStatus());
        mUserinfo.setLastAnnoId(null);
        mUserinfo.setServiceRobot(userInfo.getServiceRobot());
        SelletorApplication.saveUserInfo(mUserinfo);
    }

}
