/*
 * Final screen after account deletion. Tapping confirm, pressing back or the screen being paused
 * each clear the app's user data and close every activity through the application object.
 */
package com.pelreren.client3.user.setting;

import android.view.View;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;

public class CancleAcountSuccessActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_cancle_acount_success);
        // The back arrow is hidden; back presses are handled by onBackPressed below instead.
        findViewById(R.id.back_img).setVisibility(View.INVISIBLE);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelletorApplication.Instance().clearData();
                SelletorApplication.Instance().closeAllActivity();
            }
        });
    }

    @Override
    public void initData() {
        setTitle("注销账号");
    }

    /**
     * Pausing for any reason, such as switching apps, also clears the data, so the app is not
     * resumed with this user's data.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SelletorApplication.Instance().clearData();
        SelletorApplication.Instance().closeAllActivity();
    }

    @Override
    public void onBackPressed() {
        SelletorApplication.Instance().clearData();
        SelletorApplication.Instance().closeAllActivity();
    }
}
