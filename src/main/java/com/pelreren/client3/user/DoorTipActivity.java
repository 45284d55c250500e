/*
 * A static help screen: it sets only its layout and title, with no data loading or click handling.
 */
package com.pelreren.client3.user;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;

/**
 * 快捷服务：说明如何把“一键开门”小组件添加到桌面（小组件打开蓝牙快捷开门页）
 */
public class DoorTipActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_door_tip);
    }

    @Override
    public void initData() {
        setTitle("快捷服务");
    }
}
