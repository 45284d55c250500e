/*
 * Feeds an ExpandableListView with rooms as groups and device lists as children, where the child
 * list at index i belongs to the room at index i. Group rows show the room name, its device count
 * in parentheses and an up or down arrow that follows the expanded state. Child rows show the
 * device name and an icon loaded through ImageLoader, and for gateway device types also the
 * gateway id. Counts and group views tolerate a device list shorter than the room list, and
 * getChild does not check bounds.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.RoomBean;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;

import java.util.List;

public class ExpandableListViewAdapter extends BaseExpandableListAdapter {
    private Context mContext;

    private List<RoomBean> deviceTypeListBeans;

    /**
     * Parallel to deviceTypeListBeans by index; a null entry counts as a room with no devices.
     */
    private List<List<Device>> deviceListBeans;

    public ExpandableListViewAdapter(Context context, List<RoomBean> deviceTypeListBeans, List<List<Device>> deviceListBeans) {
        this.mContext = context;
        this.deviceTypeListBeans = deviceTypeListBeans;
        this.deviceListBeans = deviceListBeans;
    }

    //获取组的个数
    @Override
    public int getGroupCount() {
        return deviceTypeListBeans.size();
    }

    //获取指定组中的子元素个数
    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: 3 rooms but 2 device lists gives group 2 zero children instead of an index
        // error.
        if (deviceListBeans.size()<=groupPosition){
            return 0;
        }
        if (deviceListBeans.get(groupPosition) != null && deviceListBeans.get(groupPosition).size() > 0)
            return deviceListBeans.get(groupPosition).size();
        else
            return 0;
    }

    //获取指定组中的数据
    @Override
    public Object getGroup(int groupPosition) {
        return deviceTypeListBeans.get(groupPosition);
    }

    //获取指定组中指定子元素的数据
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // No bounds check; callers are expected to stay within getChildrenCount.
        return deviceListBeans.get(groupPosition).get(childPosition);
    }

    //获取组id
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    //获取指定组中指定子元素的id
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is used, so the first child of every group gets id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    //父、子组件的获取
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when no recycled view is passed in; otherwise the old
            // view is refilled.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_device_type_item, null);
        }
        TextView roomName = (TextView) convertView
                .findViewById(R.id.text_roomName);
        TextView deviceCount = (TextView) convertView
                .findViewById(R.id.text_deviceCount);
        ImageView imageView = (ImageView) convertView
                .findViewById(R.id.image_icon);

        // A position past the room list returns the view without filling it, so it shows whatever
        // it held before.
        if (groupPosition >= deviceTypeListBeans.size()){
            return convertView;
        }

        roomName.setText(deviceTypeListBeans.get(groupPosition).getRoomName());
        // A room with 4 devices shows "(4)"; the count comes from the room object, not from the
        // size of its child list.
        deviceCount.setText("(".concat(String.valueOf(deviceTypeListBeans.get(groupPosition).getDeviceCount())).concat(")"));
        if (isExpanded) {
            imageView.setImageResource(R.drawable.icon_up);
        } else {
            imageView.setImageResource(R.drawable.icon_down);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_device_item, null);
        }

        TextView deviceName = (TextView) convertView
                .findViewById(R.id.text_roomName);
        TextView text_bind =  convertView.findViewById(R.id.text_bind);
        ImageView icon_device = (ImageView) convertView
                .findViewById(R.id.iv_device_icon);

        deviceName.setText(deviceListBeans.get(groupPosition).get(childPosition).getDeviceName());


        // Gateways show their gateway id; other devices hide the field so a recycled row does not
        // show an old id.
        if (DeviceType.isGateWay(deviceListBeans.get(groupPosition).get(childPosition).getDeviceType())){
            text_bind.setVisibility(View.VISIBLE);
            text_bind.setText(String.valueOf(deviceListBeans.get(groupPosition).get(childPosition).getGatewayId()));
        }else {
            text_bind.setVisibility(View.GONE);
        }

        // The default device image is used both while loading and when the load fails.
        ImageLoader.with(mContext).url(deviceListBeans.get(groupPosition).get(childPosition).getHomePageIcon()).placeholder(R.drawable.app_default_device).error(R.drawable.app_default_device).into(icon_device);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
