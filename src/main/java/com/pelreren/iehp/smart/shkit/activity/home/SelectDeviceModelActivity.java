/*
 * Shows the device models passed in by the caller, with the first model's type name as the
 * heading. Tapping a model writes the serial number from the intent onto that model. For a
 * gateway, it then opens the gateway hint screen with the model. Otherwise it passes the model to
 * the device guide together with the user's gateway id.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.home.gateway.GatewayHintActivity;
import com.pelreren.iehp.smart.shkit.adapter.SelectDeviceModelItemAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.DeviceGuideUtil;
import com.pelreren.iehp.smart.shkit.util.SerializableToList;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 选择设备型号
 */
public class SelectDeviceModelActivity extends BaseActivity {


    @BindView(R2.id.titlebar)
    TitleBar     titlebar;
    @BindView(R2.id.tv_model_name)
    TextView     tvModelName;
    @BindView(R2.id.rv_device_list)
    RecyclerView rvDeviceList;
    private String       deviceSn;
    private boolean      isGateway;
    /**
     * Replaced in initView by the list read from the intent, so this empty list is only an initial
     * value.
     */
    private List<Device> deviceModelList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fast_activity_select_device_model;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.title_left);
        titlebar.setTitle("选择型号");
        titlebar.setOnclick(i -> {
            if (i == R.id.title_left) {
                finish();
            }
        });
        // Defaults to false, so without the extra every tap takes the device-guide path.
        isGateway = getIntent().getBooleanExtra("isGateway", false);
        deviceSn = getIntent().getStringExtra("deviceSn");
        deviceModelList = SerializableToList.castList(getIntent(), "deviceModelList", Device.class);
        // The list from the intent must not be empty, since the heading is read from its first
        // element.
        tvModelName.setText(deviceModelList.get(0).getDeviceTypeStr());
        SelectDeviceModelItemAdapter adapter = new SelectDeviceModelItemAdapter(this, R.layout.fast_item_select_model, deviceModelList);
        rvDeviceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDeviceList.setAdapter(adapter);
        adapter.setOnRecyclerViewItemListener((holder, position) -> {
            if (isGateway) {
                Intent intent = new Intent(this, GatewayHintActivity.class);
                // Changes the model stored in the shared list before sending it, so a later tap on
                // the same row sees the same serial and name.
                deviceModelList.get(position).setDeviceSn(deviceSn);
                deviceModelList.get(position).setDeviceName(deviceModelList.get(position).getModelNameDesc());
                // Type 0 is the value this screen always passes to the gateway hint screen.
                intent.putExtra("type", 0);
                intent.putExtra("device", deviceModelList.get(position));
                startActivity(intent);
            } else {
                deviceModelList.get(position).setDeviceSn(deviceSn);
                // Only the serial is set on this path, and the model name is left unchanged.
                DeviceGuideUtil.getInstance(this).enterDeviceGuide(this,
                        userInfo.getGatewayId(), deviceModelList.get(position));
            }
        });

    }
}
