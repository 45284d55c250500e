/*
 * Stand-in for the infrared air conditioner's device plug-in (not the real plug-in, whose code would
 * come in its Shadow package): the activity its package names, found built into the app as the
 * Shadow stand-in finds the manager. A plain screen showing the device the host hands over
 * (GSH_KEY_DEVICE_BEAN): its name, room and state.
 */
package com.plugin_infrared.control;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelreren.iehp.smart.shlib.bean.Device;

public class InfraredAirControlActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Device device = (Device) getIntent().getSerializableExtra("GSH_KEY_DEVICE_BEAN");
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        screen.setPadding(padding, padding, padding, padding);
        TextView name = new TextView(this);
        name.setTextSize(22);
        screen.addView(name);
        TextView room = new TextView(this);
        screen.addView(room);
        TextView state = new TextView(this);
        screen.addView(state);
        name.setText(device.getDeviceName());
        room.setText(device.getRoomName());
        boolean online = device.getOnlineStatus() != null && device.getOnlineStatus() == 1;
        state.setText(!online ? "离线" : TextUtils.isEmpty(device.getDeviceStatus()) ? "在线" : device.getDeviceStatus());
        setContentView(screen);
    }
}
