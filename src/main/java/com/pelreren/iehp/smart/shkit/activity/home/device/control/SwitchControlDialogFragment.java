/*
 * Shows up to three switch tiles for one device and sends on/off commands for them. initView lays
 * out the tiles by device type and dims and disables them when the base class reports the device
 * offline. initData fills the tile labels: in online mode from the device's attributes by index,
 * otherwise from the attribute sheet matched by attribute id. syncUi applies incoming state
 * reports to the tiles by attribute id. A click stores the tile number in deviceIndex before
 * setSwitchData reads it to flip that tile and send the matching attribute id with 1 or 0.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;

import java.util.List;
import java.util.Objects;

public class SwitchControlDialogFragment extends BaseControlDialogFragment {

    /**
     * Number (1–3) of the last clicked tile; it is -1 until the first click, and each click
     * handler sets it before calling setSwitchData.
     */
    private int      deviceIndex = -1;
    @BindView(R2.id.sw_one)
    ConstraintLayout sw_one;
    @BindView(R2.id.sw_three)
    ConstraintLayout sw_three;
    @BindView(R2.id.sw_two)
    ConstraintLayout sw_two;

    /**
     * Stores the device parameters as a Serializable argument under the key "deviceParam".
     */
    public static SwitchControlDialogFragment newInstance(DeviceParam deviceParam) {
        SwitchControlDialogFragment fragment = new SwitchControlDialogFragment();
        Bundle                      bundle   = new Bundle();
        bundle.putSerializable("deviceParam", deviceParam);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_switch_control;
    }

    @Override
    public void initView() {
        super.initView();
        initSwitchData();
        // All three tiles get the online flag, including hidden ones; offline tiles drop to 30%
        // opacity and are disabled.
        for (View view : new View[]{sw_one, sw_two, sw_three}) {
            view.setAlpha(onlineStatus ? 1.0f : 0.3f);
            view.setEnabled(onlineStatus);
        }
    }

    @Override
    public void initData() {
        // Online mode names tiles by attribute index; the other branch matches attribute ids
        // against the set that belongs to the device type.
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
            getDeviceData(new OnDataCallbackListener() {
                @Override
                public void onDeviceDataCallback(Device device) {
                    SwitchControlDialogFragment.this.setSwitchName(device);
                }
            });
        }
        else {
            setDeviceDataSheet(new OnDataCallbackListener() {
                @Override
                public void onDeviceAttributeCallback(List<AttributeBean> attributeBeans) {
                    // A null list gives no iterations instead of an exception.
                    for (int i = 0; attributeBeans != null && i < attributeBeans.size(); i++) {
                        // Type 0 can fill only sw_one, type 1 up to two tiles, and type 2 and
                        // every other type up to three; ids from another type's set are ignored.
                        if (deviceParam.getDeviceType() == 0) {
                            if (attributeBeans.get(i).getBasMeteId().equals("04000000060001")) {
                                setSwitchName(sw_one, attributeBeans.get(i).getMeteName());
                            }
                        }
                        else if (deviceParam.getDeviceType() == 1) {
                            if (attributeBeans.get(i).getBasMeteId().equals("04000100060001")) {
                                setSwitchName(sw_one, attributeBeans.get(i).getMeteName());
                            }
                            else if (attributeBeans.get(i).getBasMeteId().equals("04000100060002")) {
                                setSwitchName(sw_two, attributeBeans.get(i).getMeteName());
                            }
                        }
                        else if (deviceParam.getDeviceType() == 2) {
                            if (attributeBeans.get(i).getBasMeteId().equals("04000200060001")) {
                                setSwitchName(sw_one, attributeBeans.get(i).getMeteName());
                            }
                            else if (attributeBeans.get(i).getBasMeteId().equals("04000200060002")) {
                                setSwitchName(sw_two, attributeBeans.get(i).getMeteName());
                            }
                            else if (attributeBeans.get(i).getBasMeteId().equals("04000200060003")) {
                                setSwitchName(sw_three, attributeBeans.get(i).getMeteName());
                            }
                        }
                        else {
                            if (attributeBeans.get(i).getBasMeteId().equals("041a0b00060001")) {
                                setSwitchName(sw_one, attributeBeans.get(i).getMeteName());
                            }
                            else if (attributeBeans.get(i).getBasMeteId().equals("041a0b00060002")) {
                                setSwitchName(sw_two, attributeBeans.get(i).getMeteName());
                            }
                            else if (attributeBeans.get(i).getBasMeteId().equals("041a0b00060003")) {
                                setSwitchName(sw_three, attributeBeans.get(i).getMeteName());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Types 0 and 1 hide the unused tiles with GONE and return early, so only the remaining types
     * reach the three-tile first/center/last styling.
     */
    private void initSwitchData() {
        if (deviceParam.getDeviceType() == 0) {
            sw_one.setBackgroundResource(R.drawable.bg_switch_single);
            sw_two.setVisibility(View.GONE);
            sw_three.setVisibility(View.GONE);
            return;
        }
        if (deviceParam.getDeviceType() == 1) {
            sw_one.setBackgroundResource(R.drawable.bg_switch_first);
            sw_two.setBackgroundResource(R.drawable.bg_switch_last);
            sw_three.setVisibility(View.GONE);
            return;
        }
        sw_one.setBackgroundResource(R.drawable.bg_switch_first);
        sw_two.setBackgroundResource(R.drawable.bg_switch_center);
        sw_three.setBackgroundResource(R.drawable.bg_switch_last);
    }

    /**
     * Every tile holds its label under the same child id tv_one, so one lookup serves all three.
     */
    private void setSwitchName(ConstraintLayout swView, String title) {
        ((TextView) swView.findViewById(R.id.tv_one)).setText(title);
    }

    /**
     * The tile and both inner icons are marked together, so their selector drawables show the same
     * on/off state.
     */
    private void setSwitchOpen(ConstraintLayout constraintLayout, boolean z) {
        constraintLayout.setSelected(z);
        constraintLayout.findViewById(R.id.mIvSelect).setSelected(z);
        constraintLayout.findViewById(R.id.mIvSwitch).setSelected(z);
    }

    @Override
    protected void syncUi(List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> list) {
        for (int i = 0; i < list.size(); i++) {
            String id = list.get(i).getHashMap().get("id");
            Objects.requireNonNull(id);
            switch (id) {
                case "04000200060001":
                case "041a0b00060001":
                case "04000100060001":
                case "04000000060001": {
                    String value = list.get(i).getHashMap().get("value");
                    Objects.requireNonNull(value);
                    setSwitchOpen(this.sw_one, Integer.parseInt(value) == 1);
                    break;
                }
                case "04000200060002":
                case "041a0b00060002":
                case "04000100060002": {
                    String value = list.get(i).getHashMap().get("value");
                    Objects.requireNonNull(value);
                    setSwitchOpen(this.sw_two, Integer.parseInt(value) == 1);
                    break;
                }
                case "04000200060003":
                case "041a0b00060003": {
                    String value = list.get(i).getHashMap().get("value");
                    Objects.requireNonNull(value);
                    setSwitchOpen(this.sw_three, Integer.parseInt(value) == 1);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * A null attribute list leaves the labels unchanged.
     */
    private void setSwitchName(Device device) {
        if (device.getAttribute() == null) {
            return;
        }
        for (AttributeBean attributeBean : device.getAttribute()) {
            // Indices 1, 2 and 3 map to the three tiles; any other index is skipped.
            if (attributeBean.getMeteIndex() == 1) {
                setSwitchName(sw_one, attributeBean.getMeteName());
            }
            else if (attributeBean.getMeteIndex() == 2) {
                setSwitchName(sw_two, attributeBean.getMeteName());
            }
            else if (attributeBean.getMeteIndex() == 3) {
                setSwitchName(sw_three, attributeBean.getMeteName());
            }
        }
    }

    private void setSwitchData(ConstraintLayout constraintLayout) {
        // The tile flips before the command is built, and the new state decides the value sent: an
        // unselected tile that is clicked becomes selected and sends 1.
        constraintLayout.setSelected(!constraintLayout.isSelected());
        setSwitchOpen(constraintLayout, constraintLayout.isSelected());
        long   deviceId   = deviceParam.getDeviceId();
        String deviceSn   = deviceParam.getDeviceSn();
        String basMeteId  = null;
        int    basMeteVal = constraintLayout.isSelected() ? 1 : 0;
        if (deviceParam.getDeviceType() == 0) {
            basMeteId = "04000000060001";
        }
        else if (deviceParam.getDeviceType() == 1) {
            // Any index other than 1 picks the second id; for example, deviceIndex 2 gives
            // "04000100060002".
            basMeteId = deviceIndex == 1 ? "04000100060001" : "04000100060002";
        }
        else if (deviceParam.getDeviceType() == 2) {
            // Index 1 picks the first id, 2 the second, and anything else the third; the same rule
            // holds for the next branch.
            basMeteId = deviceIndex == 1 ? "04000200060001" : deviceIndex == 2 ? "04000200060002" : "04000200060003";
        }
        else if (deviceParam.getDeviceType() == DeviceType.THREE_WAY_SWITCH_FROM_CC) {
            basMeteId = deviceIndex == 1 ? "041a0b00060001" : deviceIndex == 2 ? "041a0b00060002" : "041a0b00060003";
        }
        // The callback does nothing, so the tile keeps the state set above until a later syncUi
        // report overwrites it.
        setDeviceControl(deviceId, deviceSn, basMeteId, basMeteVal, new OnDataCallbackListener() {
            @Override
            public void onDeviceControlCallback() {
            }
        });
    }

    @OnClick({R2.id.sw_one})
    public void onSwitchOneClicked(View view) {
        // Disabled (offline) tiles are ignored, and the index is recorded before setSwitchData
        // runs because that method reads it.
        if (view.isEnabled()) {
            deviceIndex = 1;
            setSwitchData((ConstraintLayout) view);
        }
    }

    @OnClick({R2.id.sw_two})
    public void onSwitchTwoClicked(View view) {
        if (view.isEnabled()) {
            deviceIndex = 2;
            setSwitchData((ConstraintLayout) view);
        }
    }

    @OnClick({R2.id.sw_three})
    public void onSwitchThreeClicked(View view) {
        if (view.isEnabled()) {
            deviceIndex = 3;
            setSwitchData((ConstraintLayout) view);
        }
    }
}
