/*
 * Lets the user pick which switch channels of a device take part in a setting, and whether each
 * one turns on or off. initView copies the device's stored exts into extsBeans and builds one
 * ItemSwitch row per channel from the device type. It then marks the rows that match stored
 * entries and attaches a ComAdapter. The row callbacks write each choice through the base class's
 * setDeviceValue and removeDeviceValue. initData later replaces the row labels with names read
 * from the device, and onActivityResult merges a delay chosen on another screen into both
 * extsBeans and the rows.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.bean.DeviceDelayModel;
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;

import java.util.ArrayList;
import java.util.List;

public class SwitchSettingActivity extends BaseSettingActivity {

    @BindView(R.id.rv_list)
    RecyclerView switchList;

    /**
     * One row per switch channel, in channel order: index 0, 1 and 2 are the first, second and
     * third channel, and initCheck and setSwitchName address rows by these fixed indexes.
     */
    private List<ItemSwitch> idList = new ArrayList<>();
    private ComAdapter<ItemSwitch> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_setting;
    }

    /**
     * The device type sets the row count: type 0 gives one row, types 1 and 2 give two and three
     * rows, and any other type gives three rows. Each row takes its starting delay from the
     * extsBeans entry at the same position, or 0 when there is none. For example, with two stored
     * entries the third row gets delay 0 and delay type 0.
     */
    private void initSwitch() {
        if (deviceParam.getDeviceType() == 0) {
            idList.add(new ItemSwitch(getString(R.string.on_off), "04000000060001", extsBeans.size() <= 0 ? 0 : extsBeans.get(0).getDelayTime(), extsBeans.size() <= 0 ? 0 : extsBeans.get(0).getDelayTimeType()));
        } else if (deviceParam.getDeviceType() == 1) {
            idList.add(new ItemSwitch(getString(R.string.on_off), "04000100060001", extsBeans.size() <= 0 ? 0 : extsBeans.get(0).getDelayTime(), extsBeans.size() <= 0 ? 0 : extsBeans.get(0).getDelayTimeType()));
            idList.add(new ItemSwitch(getString(R.string.light2_name), "04000100060002", extsBeans.size() <= 1 ? 0 : extsBeans.get(1).getDelayTime(), extsBeans.size() <= 1 ? 0 : extsBeans.get(1).getDelayTimeType()));
        } else if (deviceParam.getDeviceType() == 2) {
            idList.add(new ItemSwitch(getString(R.string.on_off), "04000200060001", extsBeans.size() <= 0 ? 0 : extsBeans.get(0).getDelayTime(), extsBeans.size() <= 0 ? 0 : extsBeans.get(0).getDelayTimeType()));
            idList.add(new ItemSwitch(getString(R.string.light2_name), "04000200060002", extsBeans.size() <= 1 ? 0 : extsBeans.get(1).getDelayTime(), extsBeans.size() <= 1 ? 0 : extsBeans.get(1).getDelayTimeType()));
            idList.add(new ItemSwitch(getString(R.string.light3_name), "04000200060003", extsBeans.size() <= 2 ? 0 : extsBeans.get(2).getDelayTime(), extsBeans.size() <= 2 ? 0 : extsBeans.get(2).getDelayTimeType()));
        } else {
            idList.add(new ItemSwitch(getString(R.string.on_off), "041a0b00060001", extsBeans.size() <= 0 ? 0 : extsBeans.get(0).getDelayTime(), extsBeans.size() <= 0 ? 0 : extsBeans.get(0).getDelayTimeType()));
            idList.add(new ItemSwitch(getString(R.string.light2_name), "041a0b00060002", extsBeans.size() <= 1 ? 0 : extsBeans.get(1).getDelayTime(), extsBeans.size() <= 1 ? 0 : extsBeans.get(1).getDelayTimeType()));
            idList.add(new ItemSwitch(getString(R.string.light3_name), "041a0b00060003", extsBeans.size() <= 2 ? 0 : extsBeans.get(2).getDelayTime(), extsBeans.size() <= 2 ? 0 : extsBeans.get(2).getDelayTimeType()));
        }
    }

    /**
     * For each stored entry, the row with the same id is marked selected, with on/off from its
     * right value ("1" means on) and its own delay, which replaces the positional delay from
     * initSwitch. Entries that match no row are skipped. Must run after initSwitch has filled
     * idList.
     */
    private void initCheck() {
        for (int i = 0; extsBeans.size() > 0 && i < extsBeans.size(); i++) {
            if (idList.get(0).baseMeteId.equals(extsBeans.get(i).getBasMeteId())) {
                idList.get(0).isCheck = true;
                idList.get(0).isOpen = extsBeans.get(i).getRightValue().equals("1");
                idList.get(0).delayType = extsBeans.get(i).getDelayTimeType();
                idList.get(0).delayTime = extsBeans.get(i).getDelayTime();
            } else if (idList.get(1).baseMeteId.equals(extsBeans.get(i).getBasMeteId())) {
                idList.get(1).isCheck = true;
                idList.get(1).isOpen = extsBeans.get(i).getRightValue().equals("1");
                idList.get(1).delayType = extsBeans.get(i).getDelayTimeType();
                idList.get(1).delayTime = extsBeans.get(i).getDelayTime();
            } else if (idList.get(2).baseMeteId.equals(extsBeans.get(i).getBasMeteId())) {
                idList.get(2).isCheck = true;
                idList.get(2).isOpen = extsBeans.get(i).getRightValue().equals("1");
                idList.get(2).delayType = extsBeans.get(i).getDelayTimeType();
                idList.get(2).delayTime = extsBeans.get(i).getDelayTime();
            }
        }
    }

    /**
     * Order matters: extsBeans is replaced before initSwitch and initCheck read it, and the
     * adapter is built before it is attached. When exts are null, extsBeans keeps the value the
     * base class gave it.
     */
    @Override
    public void initView() {
        super.initView();
        if (deviceParam.getExts() != null) {
            extsBeans = deviceParam.getExts();
        }
        initSwitch();
        initCheck();
        getAdapter();
        switchList.setLayoutManager(new LinearLayoutManager(this));
        switchList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The names arrive through a callback, and setSwitchName relabels and refreshes the list
        // once they do.
        getDeviceData(new OnDataCallbackListener() {
            @Override
            public void onDeviceData(Device device) {
                setSwitchName(device);
            }
        });
    }

    /**
     * Mutable per-row state shared by the adapter and its click handlers; isCheck means the
     * channel is included, and isOpen (on or off) matters only while isCheck is true.
     */
    private static class ItemSwitch {
        public String meteName;
        public String baseMeteId;
        public boolean isCheck;
        public boolean isOpen;
        public int delayTime;//延时时间
        public int delayType;//延时类型

        public ItemSwitch(String meteName, String baseMeteId, int delayTime, int delayType) {
            this.meteName = meteName;
            this.baseMeteId = baseMeteId;
            this.delayTime = delayTime;
            this.delayType = delayType;
        }
    }

    private void getAdapter() {
        adapter = new ComAdapter<ItemSwitch>(this, R.layout.switch_item, idList) {

            @Override
            public void convert(ComHolder holder, ItemSwitch itemSwitch) {
                CheckBox cbEnable = holder.getView(R.id.cb_item);
                holder.setText(R.id.name_item, itemSwitch.meteName);
                // Unselected rows dim their label to 30% opacity.
                holder.getView(R.id.name_item).setAlpha(itemSwitch.isCheck ? 1f : 0.3f);
                TextView tvDelayTime = holder.getView(R.id.tv_delay_time);
                // setDelayVisibility decides from the row id whether the delay label may show; the
                // label is then hidden for unselected rows, and otherwise filled with the row's
                // delay.
                setDelayVisibility(tvDelayTime, itemSwitch.baseMeteId);
                if (!itemSwitch.isCheck || tvDelayTime.getVisibility() != View.VISIBLE) {
                    tvDelayTime.setVisibility(View.GONE);
                } else {
                    setDelayTimeValue(tvDelayTime, itemSwitch.delayType, itemSwitch.delayTime);
                }
                // The click handler returns early while the tag is non-null, so the checkbox
                // counts as bound only once the tag is cleared to null below.
                cbEnable.setTag("");
                cbEnable.setChecked(itemSwitch.isCheck);
                cbEnable.setOnClickListener(view -> {
                    if (view.getTag() != null) {
                        return;
                    }
                    // Checking selects the channel as "on" with its delay reset to 0 and sends
                    // "1"; unchecking deselects it and removes its value. Both paths reset the
                    // delay.
                    if (cbEnable.isChecked()) {
                        itemSwitch.isCheck = true;
                        itemSwitch.isOpen = true;
                        itemSwitch.delayType = 0;
                        itemSwitch.delayTime = 0;
                        setDeviceValue(itemSwitch.baseMeteId, "1");//开
                    } else {
                        itemSwitch.isCheck = false;
                        itemSwitch.isOpen = false;
                        itemSwitch.delayType = 0;
                        itemSwitch.delayTime = 0;
                        removeDeviceValue(itemSwitch.baseMeteId);
                    }
                    // Rebinding updates which open/close boxes are visible for the changed row.
                    notifyDataSetChanged();
                });
                cbEnable.setTag(null);
                // The open and close boxes show isOpen in opposite states and appear only for
                // selected rows.
                CheckBox cbOpen = holder.getView(R.id.cb_open);
                cbOpen.setChecked(itemSwitch.isOpen);
                cbOpen.setVisibility(itemSwitch.isCheck ? View.VISIBLE : View.GONE);
                CheckBox cbClose = holder.getView(R.id.cb_close);
                cbClose.setChecked(!itemSwitch.isOpen);
                cbClose.setVisibility(itemSwitch.isCheck ? View.VISIBLE : View.GONE);
                // Clicking one box unchecks the other, so at most one stays checked when
                // setSwitchData reads them.
                cbOpen.setOnClickListener(view -> {
                    cbClose.setChecked(false);
                    setSwitchData(itemSwitch, cbOpen, cbClose);
                });
                cbClose.setOnClickListener(view -> {
                    cbOpen.setChecked(false);
                    setSwitchData(itemSwitch, cbOpen, cbClose);
                });
            }
        };
    }

    /**
     * Attribute meteIndex 1, 2 and 3 rename rows 0, 1 and 2; any other index is ignored. With null
     * attributes the list is only refreshed.
     */
    private void setSwitchName(Device device) {
        if (device.getAttribute() != null) {
            // 遍历属性，获取开关名称
            for (AttributeBean bean : device.getAttribute()) {
                if (bean.getMeteIndex() == 1) {
                    idList.get(0).meteName = bean.getMeteName();
                } else if (bean.getMeteIndex() == 2) {
                    idList.get(1).meteName = bean.getMeteName();
                } else if (bean.getMeteIndex() == 3) {
                    idList.get(2).meteName = bean.getMeteName();
                }
            }
        }
        adapter.setData(idList);
        adapter.notifyDataSetChanged();
    }

    /**
     * If either box is checked, the row is selected, isOpen follows the open box, and "1" or "0"
     * is sent. Example: with isOpen true, clicking the checked open box clears it, and the handler
     * has already cleared the close box. Nothing is sent, and the rebind shows the open box
     * checked again, so the choice stays as it was.
     */
    private void setSwitchData(ItemSwitch itemSwitch, CheckBox cbOpen, CheckBox cbClose) {
        if (cbClose.isChecked() || cbOpen.isChecked()) {
            itemSwitch.isCheck = true;
            itemSwitch.isOpen = cbOpen.isChecked();
            setDeviceValue(itemSwitch.baseMeteId, cbOpen.isChecked() ? "1" : "0");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A delay is applied only for request 888 with result data, a non-null extsBeans and
        // autoType 2. The returned id is matched against both the stored entries and the rows, so
        // saved values and display stay in step.
        if (requestCode == 888 && data != null && extsBeans != null && deviceParam.getAutoType() == 2) {
            DeviceDelayModel delayModel = (DeviceDelayModel) data.getSerializableExtra("itemAttribute");
            for (ExtsBean extsBean : extsBeans) {
                if (extsBean.getBasMeteId().equals(delayModel.getBasMeteId())) {
                    extsBean.setDelayTime(delayModel.getDelayTime());
                    extsBean.setDelayTimeType(delayModel.getDelayType());
                }
            }
            for (ItemSwitch itemSwitch : idList) {
                if (itemSwitch.baseMeteId.equals(delayModel.getBasMeteId())) {
                    itemSwitch.delayTime = delayModel.getDelayTime();
                    itemSwitch.delayType = delayModel.getDelayType();
                }
            }
        }
        // The list is refreshed whatever the request was.
        adapter.notifyDataSetChanged();
    }
}
