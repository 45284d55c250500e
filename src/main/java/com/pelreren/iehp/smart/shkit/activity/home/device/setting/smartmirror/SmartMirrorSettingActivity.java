/*
 * Builds a settings screen listing three devices (air conditioner, floor heating, fresh air) that
 * a smart mirror rule can include, each with a checkbox and a state text. initData splits the
 * parameter list of the inherited deviceParam into one Device per type, using each type's set of
 * basMeteId values, and then binds a RecyclerView. Checking a row whose device has no parameters
 * asks DeviceExtAttribute to fetch them. The results come back as SmartMirrorItemData on the
 * EventBus and replace that device's list. A checked row opens a per-device setting screen chosen
 * by autoType, and dataMerge rebuilds the inherited extsBeans from the checked devices before the
 * base class handles confirm.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting.smartmirror;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrozo.iehp.pelreren.iehp.util.FileUtil;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.home.DeviceExtAttribute;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.BaseSettingActivity;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.eventbus.device.SmartMirrorItemData;
import com.pelreren.iehp.smart.shkit.util.MapUtil;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;
import com.pelreren.iehp.smart.shlib.bean.ParamsBean;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;
import com.pelreren.iehp.smart.shlib.device.DeviceTypeManager;
import com.pelreren.iehp.smart.shlib.util.DeviceAttributeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartMirrorSettingActivity extends BaseSettingActivity {
    @BindView(R2.id.rc_device)
    RecyclerView rcDevice;
    /**
     * initData fixes the row order as air, floor heating, fresh air, and getParams relies on that
     * order, so reordering the rows needs the same change there.
     */
    private List<SmartMirror> smartMirrorList = new ArrayList<>();
    private ComAdapter<SmartMirror> adapter;
    /**
     * These three devices hold the per-device parameter lists. handleEvent replaces them, and
     * dataMerge, getParams and the item click read them.
     */
    private Device airDevice;//空调
    private Device newWindDevice;//新风
    private Device heatingDevice;//地暖

    @Override
    public void initView() {
        super.initView();
        // The guard keeps a repeated initView from registering twice, which EventBus would reject
        // with an exception.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }
    @Override
    public void initData() {
        //空调
        airDevice = getDeviceParam(3 * 0x100);
        //新风
        newWindDevice = getDeviceParam(7);
        //地暖
        heatingDevice = getDeviceParam(0x02 * 0x100 + 0x06);

        // A row starts checked only if deviceParam has a parameter list and that device got at
        // least one matching entry. For example, if deviceParam holds only floor heating entries,
        // only the floor heating row starts checked.
        boolean isAir = false, isHeating = false, isWind = false;
        List<ExtsBean> extsBeans = deviceParam.getExts();
        //设备列表
        if (null != extsBeans) {
            isAir = null != airDevice && !airDevice.getExts().isEmpty();
            isWind = null != newWindDevice && !newWindDevice.getExts().isEmpty();
            isHeating = null != heatingDevice && !heatingDevice.getExts().isEmpty();
        }
        // These type codes match the branches of getDeviceParam and handleEvent, so each row,
        // device and event refer to the same code.
        smartMirrorList.add(new SmartMirror(isAir, getString(R.string.air), 3 * 0x100));
        smartMirrorList.add(new SmartMirror(isHeating, getString(R.string.floor_heating), 0x02 * 0x100 + 0x06));
        smartMirrorList.add(new SmartMirror(isWind, getString(R.string.new_wind), 7));
        getAdapter();
    }

    //数据列表
    private void getAdapter() {
        adapter = new ComAdapter<SmartMirror>(this, R.layout.adapter_equip_setting, smartMirrorList) {
            @Override
            public void convert(ComHolder holder, SmartMirror smartMirror) {
                CheckBox checkBox = holder.getView(R.id.cb_check);
                checkBox.setChecked(smartMirror.isCheck);
                holder.setText(R.id.tv_desc, smartMirror.name);
                // An autoType of 2 or 3 selects the home device state text, and any other value
                // selects the condition state text, the same split the item click uses.
                if (deviceParam.getAutoType() == 2 || deviceParam.getAutoType() == 3) {
                    holder.setText(R.id.tv_state, DeviceTypeManager.getHomeDeviceState(smartMirror.deviceType, getParams(holder.getPosition())));
                } else {
                    holder.setText(R.id.tv_state, DeviceTypeManager.getConditionDeviceState(smartMirror.deviceType, getParams(holder.getPosition())));
                }
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Checking a row whose device has an empty parameter list asks
                    // DeviceExtAttribute for that device's data using autoType. Unchecking only
                    // clears the flag.
                    smartMirror.isCheck = isChecked;
                    //选中空调自动获取数据
                    if (smartMirror.isCheck && smartMirror.deviceType == DeviceType.AIRCONDITION && airDevice.getExts().isEmpty()) {
                        DeviceExtAttribute.init().getLinkageSmartMirrorItemDevice(deviceParam.getAutoType(), airDevice);
                        //选中新风自动获取数据
                    } else if (smartMirror.isCheck && smartMirror.deviceType == DeviceType.NEWWIND) {
                        if (newWindDevice.getExts().isEmpty()) {
                            DeviceExtAttribute.init().getLinkageSmartMirrorItemDevice(deviceParam.getAutoType(), newWindDevice);
                        }
                        //选中地暖自动获取数据
                    } else if (smartMirror.isCheck && smartMirror.deviceType == DeviceType.FLOORHEATING && heatingDevice.getExts().isEmpty()) {
                        DeviceExtAttribute.init().getLinkageSmartMirrorItemDevice(deviceParam.getAutoType(), heatingDevice);
                    }
                    // The full refresh rebinds every row so the label alpha and the arrow follow
                    // the new check state.
                    notifyDataSetChanged();
                });
                holder.setOnItemClickListener(view -> {
                    // Unchecked rows ignore clicks, and the end of the bind hides their arrow.
                    if (!smartMirror.isCheck)
                        return;
                    // An autoType of 2 or 3 opens the plain setting screen and any other value
                    // opens the linkage screen; the matching device goes in the "device" extra.
                    boolean isPart = deviceParam.getAutoType() == 2||deviceParam.getAutoType() == 3;
                    Intent intent = null;
                    if (smartMirror.deviceType == DeviceType.AIRCONDITION) {//空调
                        intent = new Intent(context, isPart ? SmartMirrorAirSettingActivity.class : SmartMirrorAirLinkageSettingActivity.class);
                        intent.putExtra("device", airDevice);
                    } else if (smartMirror.deviceType == DeviceType.NEWWIND) {//新风
                        intent = new Intent(context, isPart ? SmartMirrorNewWindSettingActivity.class : SmartMirrorNewWindLinKageSettingActivity.class);
                        intent.putExtra("device", newWindDevice);
                    } else if (smartMirror.deviceType == DeviceType.FLOORHEATING) {//地暖
                        intent = new Intent(context, isPart ? SmartMirrorFloorHeatingSettingActivity.class : SmartMirrorFloorHeatingLinkageSettingActivity.class);
                        intent.putExtra("device", heatingDevice);
                    }
                    startActivity(intent);
                });
                //能否展开
                ((TextView) holder.getView(R.id.tv_desc)).setAlpha(smartMirror.isCheck ? 1.0f : 0.3f);
                // Unchecked rows show a dimmed label at 0.3 alpha and no arrow, which marks them
                // as not expandable.
                holder.setVisiable(R.id.iv_to_right, smartMirror.isCheck ? View.VISIBLE : View.GONE);
            }
        };
        rcDevice.setLayoutManager(new LinearLayoutManager(this));
        rcDevice.setAdapter(adapter);
    }

    /**
     * 列表位置对应设备的展示数据（0 空调，1 地暖，其余新风）
     */
    private ArrayList<ParamsBean> getParams(int type) {
        // Position 0 maps to air, 1 to floor heating and any other to fresh air, matching the row
        // order from initData. Only entries with a non-empty right value are kept, parsed as int;
        // for example, an entry with right value "26" gives a ParamsBean holding its basMeteId, 26
        // and its operator.
        ArrayList<ParamsBean> paramsBeans = new ArrayList<>();
        Device device = null;
        if (type == 0) {
            device = airDevice;
        } else if (type == 1) {
            device = heatingDevice;
        } else {
            device = newWindDevice;
        }
        if (null != device && null != device.getExts()) {
            for (ExtsBean extsBean : device.getExts()) {
                if (!TextUtils.isEmpty(extsBean.getRightValue())) {
                    paramsBeans.add(new ParamsBean(extsBean.getBasMeteId(), Integer.parseInt(extsBean.getRightValue()), extsBean.getOperator()));
                }
            }
        }
        return paramsBeans;
    }


    /**
     * 从已有参数中取出该设备类型的参数，生成设备
     */
    private Device getDeviceParam(int deviceType) {
        // Always returns a Device, with an empty list when deviceParam has no entries for this
        // type.
        Device device = new Device();
        List<ExtsBean> lastList = new ArrayList<>();
        Map<String, String> stringMap;
        String deviceName = "";
        // 3*0x100 picks the air id set and 0x02*0x100+0x06 the floor heating set. Any other code,
        // including 7, falls through to the fresh air set.
        if (0x03 * 0x100 == deviceType) {
            stringMap = MapUtil.CalssToMap(new DeviceAttributeUtil.SmartMirror.AirBaseMeteId());
            deviceName = "设置空调";
        } else if (0x02 * 0x100 + 0x06 == deviceType) {
            stringMap = MapUtil.CalssToMap(new DeviceAttributeUtil.SmartMirror.HeatingBaseMeteId());
            deviceName = "设置地暖";
        } else {
            stringMap = MapUtil.CalssToMap(new DeviceAttributeUtil.SmartMirror.NewWindBaseMeteId());
            deviceName = "设置新风";
        }
        List<ExtsBean> extsBeans = new ArrayList<>();
        //参数列表
        if (null != deviceParam.getExts()) {
            for (ExtsBean extsBean : deviceParam.getExts()) {
                // An entry belongs to this device when its basMeteId equals one of the values in
                // the map built from the id object, so the split depends only on those ids.
                if (stringMap.containsValue(extsBean.getBasMeteId())) {
                    extsBeans.add(extsBean);
                }
            }
        }
        //解除指针指向
        lastList.addAll(FileUtil.deepCopy(extsBeans));
        device.setDeviceName(deviceName);
        device.setDeviceType(deviceType);
        device.setExts(lastList);
        return device;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_smart_mirror;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(SmartMirrorItemData data) {
        // Only the three codes used in initData are handled. Any other type leaves the devices
        // unchanged but still merges and refreshes.
        if (data.getType() == 3 * 0x100) {
            airDevice.setExts(data.getDeviceExtsList());
        } else if (data.getType() == 7) {//新风
            newWindDevice.setExts(data.getDeviceExtsList());
        } else if (data.getType() == 2 * 0x100 + 6) {//地暖
            heatingDevice.setExts(data.getDeviceExtsList());
        }
        // Merging here keeps the inherited extsBeans in step with the new list before the rows
        // redraw.
        dataMerge();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDeviceSureClicked() {
        // Merging before the base call makes the base class see the current selection when it
        // handles confirm.
        dataMerge();
        super.onDeviceSureClicked();
    }

    /**
     * Rebuilds the inherited extsBeans in row order from the devices whose rows are checked.
     * Unchecked devices add nothing, and if no row is checked the list ends up empty.
     */
    public void dataMerge() {
        extsBeans.clear();
        List<ExtsBean> tempList = new ArrayList<>();
        for (SmartMirror smartMirror : smartMirrorList) {
            if (smartMirror.deviceType == DeviceType.AIRCONDITION && smartMirror.isCheck) {//空调
                tempList.addAll(airDevice.getExts());
            } else if (smartMirror.deviceType == DeviceType.NEWWIND && smartMirror.isCheck) {//新风
                tempList.addAll(newWindDevice.getExts());
            } else if (smartMirror.deviceType == DeviceType.FLOORHEATING && smartMirror.isCheck) {//地暖
                tempList.addAll(heatingDevice.getExts());
            }
        }
        extsBeans.addAll(tempList);
    }

    /**
     * One row of the list: whether it is checked, its label and the type code that ties it to a
     * device.
     */
    static class SmartMirror {
        public boolean isCheck;
        public String name;
        public int deviceType;

        public SmartMirror(boolean isCheck, String name, int deviceType) {
            this.isCheck = isCheck;
            this.name = name;
            this.deviceType = deviceType;
        }
    }

}
