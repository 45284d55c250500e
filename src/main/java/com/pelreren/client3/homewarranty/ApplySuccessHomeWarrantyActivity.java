package com.pelreren.client3.homewarranty;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.pelreren.base.BaseMiniProgramActivity;

/**
 * Shown after a successful submit. Its only action opens the warranty bill list and closes this
 * screen.
 */
public class ApplySuccessHomeWarrantyActivity extends BaseMiniProgramActivity {


    public static void actionStart(Activity activity){
        activity.startActivity(new Intent(activity,ApplySuccessHomeWarrantyActivity.class));
    }
    @Override
    public int getLayoutResID() {
        return 2131492905;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("提交成功");
    }

    @OnClick(2131300744)
    public void onViewMyWarrantyBillClick() {
        MyWarrantyBillActivity.actionStart(this);
        // Finishing after the start means back from the list skips this screen.
        finish();
    }
}
