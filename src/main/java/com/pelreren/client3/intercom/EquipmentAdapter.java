/*
 * Binds a list of intercom devices to rows that show a name, an on/off toggle and an open-door
 * action. The adapter does not change device state itself. A toggle tap is passed by position to
 * the OnEquipmentClick callback, whose owner sends the request and later pushes the updated list
 * back through setData. The open action goes straight to the SIP layer with the device code.
 */
package com.pelreren.client3.intercom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelreren.client3.R;
import com.pelreren.client3.door.view.TriStateToggleButton;
import com.pelreren.client3.door.view.TriStateToggleButton.ToggleStatus;
import com.pelreren.client3.intercom.model.FindHouseUserInfosResult.FindHouseUserInfos.DeviceInfoVos;
import com.pelreren.client3.linphone.LinPhoneSDK;

import java.util.List;

public class EquipmentAdapter extends BaseAdapter {

    private Context                                                               context;
    private List<DeviceInfoVos>                                                   dataList;
    public OnEquipmentClick                                                       onEquipmentClick;

    public EquipmentAdapter(Context context, List<DeviceInfoVos> dataList, OnEquipmentClick onEquipmentClick) {
        this.context = context;
        this.dataList = dataList;
        this.onEquipmentClick = onEquipmentClick;
    }

    /**
     * Replaces the backing list and redraws. Callers may pass the same list after changing an
     * item's status, and the redraw still picks up the change.
     */
    public void setData(List<DeviceInfoVos> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Equipment equipment;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.equipment_item, null);
            equipment = new Equipment(convertView);
            convertView.setTag(equipment);
        } else {
            equipment = (Equipment) convertView.getTag();
        }
        equipment.tv_addr.setText(dataList.get(position).getIntercomDeviceName());
        // Status "01" shows the toggle as on. Any other value, including null, shows it as off.
        equipment.img_selcet.setToggleStatus("01".equals(dataList.get(position).getDeviceStatus()));
        // The listener is replaced on each bind so that a recycled row reports its current
        // position and not the one it was first built for.
        equipment.img_selcet.setOnToggleChanged(new TriStateToggleButton.OnToggleChanged() {

            @Override
            public void onToggle(ToggleStatus toggleStatus, boolean on, int buttonId) {
                onEquipmentClick.onSetEquipmentState(position);
                // Redrawing right away resets the toggle to the stored status, so the switch only
                // changes once the callback's request succeeds and updates the list.
                notifyDataSetChanged();
            }
        });

        equipment.tv_open.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // The device code is turned into a string by concatenation, so a null code is sent
                // as "null".
                LinPhoneSDK.newInstance().openDoor(dataList.get(position).getIntercomDeviceCode() + "");
            }
        });
        return convertView;
    }

    public class Equipment {

        private TriStateToggleButton img_selcet;
        private TextView             tv_addr;
        private TextView             tv_open;

        Equipment(View view) {
            tv_open = (TextView) view.findViewById(R.id.tv_open);
            tv_addr = (TextView) view.findViewById(R.id.tv_addr);
            img_selcet = (TriStateToggleButton) view.findViewById(R.id.img_selcet);
        }
    }

    /**
     * Implemented by the screen that owns the list. It receives the tapped row's position and
     * decides whether to open or close that device.
     */
    public interface OnEquipmentClick {

        void onSetEquipmentState(int posion);
    }
}
