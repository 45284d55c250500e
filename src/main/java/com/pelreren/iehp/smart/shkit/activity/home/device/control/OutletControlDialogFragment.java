/*
 * Shows and controls a smart outlet, with or without a USB port. initView picks the attribute id
 * for the outlet switch from the device type, shows or hides the USB group, and dims and disables
 * both switches when the device is offline. initData loads the switch names in online mode. syncUi
 * receives reported states and marks each switch selected, then refreshTipImg redraws the tip
 * image, timing availability and label states. A click toggles the switch on screen first and then
 * sends 1 or 0 through setDeviceControl.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import com.pelreren.iehp.smart.shkit.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;

import java.util.List;

/**
 * 智能开关--插座
 */
public class OutletControlDialogFragment extends BaseControlDialogFragment {

    @BindView(3031)
    ImageView img_tip;
    @BindView(3760)
    ImageView switch_outlet;
    @BindView(3768)
    ImageView switch_usb;
    @BindView(4065)
    TextView switchName;
    @BindView(4196)
    TextView usbName;
    @BindView(2906)
    Group gp_usb;


    /**
     * Attribute id sent when the outlet switch is toggled; initView sets it, so it must run before
     * any click.
     */
    private String outletBaseMeteId;

    public OutletControlDialogFragment() {
    }

    public static OutletControlDialogFragment newInstance(DeviceParam deviceParam) {
        OutletControlDialogFragment dialogFragment = new OutletControlDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceParam",deviceParam);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void initView() {
        super.initView();
        supportTiming = true;
        // OUTLET uses the 51 id; any other type, OUTLET_NO_USB included, uses the 52 id.
        outletBaseMeteId = deviceParam.getDeviceType()==DeviceType.OUTLET?"04005100060001":"04005200060001";
        // 初始化面板数据
        initSwitchData();
        // Offline gives 0.3 alpha and a disabled view, so the isEnabled checks in the click
        // handlers send nothing.
        switch_outlet.setAlpha(onlineStatus?1f:0.3f);
        switch_outlet.setEnabled(onlineStatus);
        switch_usb.setAlpha(onlineStatus?1f:0.3f);
        switch_usb.setEnabled(onlineStatus);
    }

    @Override
    public void initData() {
        // Only online mode passes a callback that fills in the names; the offline branch passes
        // none.
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            getDeviceData(new OnDataCallbackListener() {
                @Override
                public void onDeviceDataCallback(Device deviceBean) {
                    setSwitchName(deviceBean);
                }
            });
        } else {
            setDeviceDataSheet();
        }
    }

    /**
     * 初始化面板数据
     */
    private void initSwitchData() {
        // Device types other than these two leave gp_usb as the layout defines it.
        if (deviceParam.getDeviceType()==DeviceType.OUTLET){
            gp_usb.setVisibility(View.VISIBLE);
        }else if (deviceParam.getDeviceType()==DeviceType.OUTLET_NO_USB){
            gp_usb.setVisibility(View.GONE);
        }
    }

    /***
     * 设置开关名字
     */
    private void setSwitchName(Device deviceBean) {
        if (deviceBean.getAttribute() != null) {
            for (AttributeBean bean : deviceBean.getAttribute()) {
                // Matches on attribute id. The 52 id also names the main switch because it is the
                // outlet id for non-OUTLET types. Attributes with other ids are ignored.
                if ("04005100060001".equals(bean.getBasMeteId())) {
                    switchName.setText(bean.getMeteName());
                } else if ("04005100060002".equals(bean.getBasMeteId())) {
                    usbName.setText(bean.getMeteName());
                }else if ("04005200060001".equals(bean.getBasMeteId())) {
                   switchName.setText(bean.getMeteName());
                }

            }
        }
    }

    @Override
    protected boolean canTimingSet() {
        // For OUTLET, timing is allowed when either switch is on. For OUTLET_NO_USB only the
        // outlet counts, and other types defer to the base class.
        if (deviceParam.getDeviceType()==DeviceType.OUTLET){
            boolean left = switch_usb.isSelected();
            boolean right = switch_outlet.isSelected();
            if (left || right) {
                return true;
            }
            return false;
        }else if (deviceParam.getDeviceType()==DeviceType.OUTLET_NO_USB){
            return switch_outlet.isSelected();
        }
       return super.canTimingSet();
    }

    /**
     * 刷新面板图片
     */
    private void refreshTipImg() {
        if (deviceParam.getDeviceType()==DeviceType.OUTLET){
            boolean left = switch_usb.isSelected();
            boolean right = switch_outlet.isSelected();
            // Timing is enabled first and disabled only in the all-off branch. Example: USB on and
            // outlet off shows the USB image with timing enabled.
            setTimingEnable(true, timingTime);
            if (left && right) {
                img_tip.setImageResource(R.mipmap.outlet_usb_tip_both_on);
            } else if (left) {
                img_tip.setImageResource(R.mipmap.outlet_usb_tip_usb_on);
            } else if (right) {
                img_tip.setImageResource(R.mipmap.outlet_usb_tip_outlet_on);
            } else {
                img_tip.setImageResource(R.mipmap.outlet_usb_tip_off);
                setTimingEnable(false, timingTime);
            }
        }else if(deviceParam.getDeviceType()==DeviceType.OUTLET_NO_USB){
            setTimingEnable(switch_outlet.isSelected(), timingTime);
            img_tip.setImageResource(switch_outlet.isSelected() ? R.mipmap.outlet_tip_on : R.mipmap.outlet_tip_off);
        }

        // Label selection follows the switches for every device type.
        usbName.setSelected(switch_usb.isSelected());
        switchName.setSelected(switch_outlet.isSelected());
    }

    @Override
    protected void syncUi(List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> hashMapList) {
        // Each node's map carries "id" and "value". A value that is not numeric throws
        // NumberFormatException.
        for (int i = 0; i < hashMapList.size(); i++) {
            String id = hashMapList.get(i).getHashMap().get("id");
            switch (id) {
                case "04005100060001":
                case "04005200060001":
                    // Only a value of exactly 1 means on, so "0" or "2" both show off.
                    switch_outlet.setSelected(
                            Integer.parseInt(hashMapList.get(i).getHashMap().get("value")) == 1
                    );
                    break;
                case "04005100060002":
                    switch_usb.setSelected(
                            Integer.parseInt(hashMapList.get(i).getHashMap().get("value")) == 1
                    );
                    break;
                default:
                    break;
            }
        }
        // Refreshed once, after all nodes have been applied.
        refreshTipImg();
    }

    @OnClick(3760)
    public void onIvSwitchClicked() {

        if ( switch_outlet.isEnabled()) {
            // The state flips on screen before the command is sent, and the empty callback never
            // reverts it.
            switch_outlet.setSelected(!switch_outlet.isSelected());
            switchName.setSelected(switch_outlet.isSelected());
            refreshTipImg();
            // Sends 1 for on and 0 for off under outletBaseMeteId.
            setDeviceControl(deviceParam.getDeviceId(), deviceParam.getDeviceSn(), outletBaseMeteId,
                    switch_outlet.isSelected() ?
                            1 : 0, new OnDataCallbackListener() {
                        @Override
                        public void onDeviceControlCallback() {
                        }
                    });
        }
    }

    @OnClick(3768)
    public void onIvSwitchUsbClicked() {
        if (switch_usb.isEnabled()) {
            switch_usb.setSelected(!switch_usb.isSelected());
            refreshTipImg();
            // USB always uses the 51-series USB id, whatever the device type.
            setDeviceControl(deviceParam.getDeviceId(), deviceParam.getDeviceSn(), "04005100060002",
                    switch_usb.isSelected() ?
                            1 : 0, new OnDataCallbackListener() {
                        @Override
                        public void onDeviceControlCallback() {
                        }
                    });
        }
    }

    @Override
    public int getLayoutResID() {
        // Layout inflated for this dialog.
        return R.layout.activity_outlet_control;
    }
}
