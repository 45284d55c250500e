/*
 * Lets the user switch two bracelet display options, screen-off and distance display, and saves
 * each as a boolean in a per-user SharedPreferences file. initView inflates the layout and finds
 * both toggles, and initData must run after it. initData opens the preferences, creates one editor
 * that both listeners share, restores the toggle states through showView, and then attaches the
 * listeners. Each toggle change commits its new value at once and posts a FirstEvent with an empty
 * message on the default EventBus so that subscribers can react.
 */
package com.pelreren.client3.bracelet;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.door.view.TriStateToggleButton;
import com.pelreren.client3.door.view.TriStateToggleButton.OnToggleChanged;
import com.pelreren.client3.door.view.TriStateToggleButton.ToggleStatus;
import com.pelreren.client3.parking.view.FirstEvent;

import org.greenrobot.eventbus.EventBus;

public class BraceletSetingActivity extends BaseActivity
{
    private TriStateToggleButton tb_screen_switch;//息屏
    private TriStateToggleButton tb_time_switch;//距离显示公里和时
    private SharedPreferences sp;
    private Editor editor;
    @Override
    public void initView()
    {
        setContentView(R.layout.activity_bracelet_seting_layout);
        tb_screen_switch=(TriStateToggleButton) findViewById(R.id.tb_screen_switch);
        tb_time_switch=(TriStateToggleButton) findViewById(R.id.tb_time_switch);
    }

    @Override
    public void initData()
    {
        setTitle("手环设置");
        // The file name is the current user's id followed by SETTING, so each user keeps separate
        // settings.
        sp=getSharedPreferences(SelletorApplication.Instance().getUserInfo().getUserId()+"SETTING", Context.MODE_PRIVATE);
        boolean bb=    sp.getBoolean("tb_meassage_switch", false);//消息推送开关
        boolean cc=    sp.getBoolean("tb_screen_switch", true);//息屏
        boolean dd=    sp.getBoolean("tb_time_switch", true);//距离显示公里和时
        editor=sp.edit();
        // States are restored before any listener is set, so the restore step runs with no
        // listener attached.
        showView();
        tb_screen_switch.setOnToggleChanged(new OnToggleChanged()
        {
            @Override
            public void onToggle(ToggleStatus status, boolean booleanToggleStatus, int index)
            {
                 editor.putBoolean("tb_screen_switch", booleanToggleStatus);
                 // commit writes synchronously, so the value is stored before the event below is
                 // posted.
                 editor.commit();
                 EventBus.getDefault().post(new FirstEvent(""));
            }
        });
        tb_time_switch.setOnToggleChanged(new OnToggleChanged()
        {
            @Override
            public void onToggle(ToggleStatus status, boolean booleanToggleStatus, int index)
            {
                 editor.putBoolean("tb_time_switch", booleanToggleStatus);
                 editor.commit();
                 EventBus.getDefault().post(new FirstEvent(""));
            }
        });

    }

    private void showView()
    {
        // Both options default to on when nothing has been saved yet.
        tb_screen_switch.setToggleStatus(sp.getBoolean("tb_screen_switch", true));
        tb_time_switch.setToggleStatus(sp.getBoolean("tb_time_switch", true));
    }
}
