/*
 * Confirmation screen shown after a warranty request is created. Its one button opens the user's
 * warranty bills and finishes this screen.
 */
package com.pelreren.client3.homewarranty;

import com.pelreren.client3.R;
import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;

public class ApplySuccessHomeWarrantyActivity extends BaseMiniProgramActivity {


    /**
     * Started by ApplyHomeWarrantyActivity after the create request returns code 10000.
     */
    public static void actionStart(Activity activity){
        activity.startActivity(new Intent(activity,ApplySuccessHomeWarrantyActivity.class));
    }
    @Override
    public int getLayoutResID() {
        return R.layout.activity_apply_success_home_warranty;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("提交成功");
    }

    @OnClick(R.id.tv_view_my_warranty_bill)
    public void onViewMyWarrantyBillClick() {
        MyWarrantyBillActivity.actionStart(this);
        finish();
    }
}
