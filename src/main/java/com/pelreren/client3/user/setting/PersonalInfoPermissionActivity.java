/*
 * Menu screen with two rows: one opens EditUserInfoActivity with the flag true, and the other
 * opens SystemPermissionActivity. The row clicks are wired by
 * PersonalInfoPermissionActivity_ViewBinding.
 */
package com.pelreren.client3.user.setting;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.user.profile.EditUserInfoActivity;

/**
 * 个人信息与权限页面
 */
public class PersonalInfoPermissionActivity extends BaseMiniProgramActivity {

    /**
     * Starts the screen from the given activity with no extras.
     */
    public static void actionStart(Activity context) {
        context.startActivity(new Intent(context, PersonalInfoPermissionActivity.class));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_personal_info_permission;
    }

    @Override
    public void initView() {
        setTitle("个人信息与权限");
    }

    @Override
    public void initData() {

    }

    /**
     * Bound through PersonalInfoPermissionActivity_ViewBinding; both rows must exist in the layout
     * or binding fails.
     */
    @OnClick(R.id.ll_query_personal_info)
    public void onPersonalInfoQueryClick() {
        EditUserInfoActivity.actionStart(this, true);
    }

    @OnClick(R.id.ll_system_permission_manage)
    public void onSystemPermissionManageClick() {
        SystemPermissionActivity.actionStart(this);
    }

}
