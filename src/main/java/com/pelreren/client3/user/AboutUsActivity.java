/*
 * Sets its layout and title, then shows version text taken from initDeviceInfo with the letter V
 * in front.
 */
package com.pelreren.client3.user;

import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;

/**
 * 关于我们：应用名称与当前版本号
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void initData() {
        setTitle("关于我们");
        TextView tv_version = findViewById(R.id.tv_version);
        // Only the first element of the array from initDeviceInfo is used.
        tv_version.setText("V" + initDeviceInfo()[0]);
    }
}
