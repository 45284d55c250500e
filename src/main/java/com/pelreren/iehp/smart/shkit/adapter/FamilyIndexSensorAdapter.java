/*
 * Binds devices for a drag-sortable list, with the row content depending on SHUIKitImpl's online
 * mode flag. In online mode the property fields are hidden and the status description is shown, in
 * the device's own color when it parses and otherwise in the default online color. In local mode
 * the device with id 0 is shown the same way without a custom color, and other devices get their
 * state text and color from CommonHelper.getSensorState. A drag step reorders mData, notifies the
 * RecyclerView and calls the move listener; item clicks go to mOnItemClickListener.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syvito.utils.CommonHelper;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.my.family.drag.ItemTouchHelperListener;
import com.pelreren.iehp.smart.shkit.activity.my.family.drag.StartDragListener;
import com.pelreren.iehp.smart.shkit.bean.sensor.SensorStateBean;
import com.pelreren.iehp.smart.shlib.bean.Device;

import java.util.Collections;
import java.util.List;

public class FamilyIndexSensorAdapter extends ComAdapter<Device> implements ItemTouchHelperListener {
    private StartDragListener mStartDragListener;
    private OnItemMoveCompleteListener mOnItemMoveCompleteListener;
    private final static int COMBINE_SENSOR_DEVICE_MODEL = -2; //复合型设备

    public FamilyIndexSensorAdapter(Context context, int layoutId, List<Device> data, StartDragListener startDragListener) {
        super(context, layoutId, data);
        mStartDragListener = startDragListener;
    }


    @Override
    public void convert(ComHolder holder, Device device) {
        holder.setText(R.id.tv_device_name, device.getDeviceName());
        // The room label is hidden when the device has no room name, so no empty label takes
        // space.
        TextView mTvIndexRoomName = holder.getView(R.id.tv_index_room);
        /* mTvIndexRoomName的文本显示为当前设备所在的房间名 */
        if (TextUtils.isEmpty(device.getRoomName())) {
            mTvIndexRoomName.setVisibility(View.GONE);
        } else {
            mTvIndexRoomName.setVisibility(View.VISIBLE);
            mTvIndexRoomName.setText(device.getRoomName());
        }
        TextView mTvIndexDeviceState = holder.getView(R.id.tv_index_device_state);

        if(SHUIKitImpl.getInstance().getOnlineModeFlag()){
            // All three property fields are hidden in online mode; only the status description is
            // shown.
            TextView mTvDeviceProperty1 = holder.getView(R.id.tv_device_property1);
            TextView mTvDeviceProperty2 = holder.getView(R.id.tv_device_property2);
            TextView mTvDeviceProperty3 = holder.getView(R.id.tv_device_property3);
            //设备属性不显示，直接显示statusDesc
            mTvDeviceProperty1.setVisibility(View.GONE);
            mTvDeviceProperty2.setVisibility(View.GONE);
            mTvDeviceProperty3.setVisibility(View.GONE);
            //联网模式直接设置
            mTvIndexDeviceState.setVisibility(View.VISIBLE);
            mTvIndexDeviceState.setText(device.getStatusDesc());
            mTvIndexDeviceState.setTextColor(mContext.getResources().getColor(R.color.family_item_online_color));
            // Color.parseColor accepts strings such as "#FF8800". The exception it throws on other
            // strings is caught so binding continues, and the text keeps the default color.
            if(!TextUtils.isEmpty(device.getColor())){
                try {
                    mTvIndexDeviceState.setTextColor(Color.parseColor(device.getColor()));
                }catch (Exception e){

                }
            }

        }else {
            //本地模式，区分下总控
            if (device.getDeviceId() == 0) {
                //总控
                TextView mTvDeviceProperty1 = holder.getView(R.id.tv_device_property1);
                TextView mTvDeviceProperty2 = holder.getView(R.id.tv_device_property2);
                TextView mTvDeviceProperty3 = holder.getView(R.id.tv_device_property3);
                mTvDeviceProperty1.setVisibility(View.GONE);
                mTvDeviceProperty2.setVisibility(View.GONE);
                mTvDeviceProperty3.setVisibility(View.GONE);

                mTvIndexDeviceState.setVisibility(View.VISIBLE);
                mTvIndexDeviceState.setText(device.getStatusDesc());
                mTvIndexDeviceState.setTextColor(mContext.getResources().getColor(R.color.family_item_online_color));
            } else {
                // setItemData may show the state again; when the attribute list is null it returns
                // early, so the state stays hidden and the property views keep the visibility they
                // had before.
                mTvIndexDeviceState.setVisibility(View.GONE);
                setItemData(holder, device);
            }
        }

        // The position is read when the click happens, so after drags it is the row's current
        // position, not the one it was bound at.
        holder.setOnItemClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });

    }


    /**
     * Hides the three property fields and shows only the state text, with its text and color taken
     * from the SensorStateBean for this device.
     */
    private void setItemData(ComHolder holder, Device device) {
        if (device.getAttributeList() == null) {
            return;
        }

        TextView mTvDeviceProperty1 = holder.getView(R.id.tv_device_property1);
        TextView mTvIndexDeviceState = holder.getView(R.id.tv_index_device_state);
        TextView mTvDeviceProperty2 = holder.getView(R.id.tv_device_property2);
        TextView mTvDeviceProperty3 = holder.getView(R.id.tv_device_property3);
        mTvDeviceProperty1.setVisibility(View.GONE);
        mTvIndexDeviceState.setVisibility(View.GONE);
        mTvDeviceProperty2.setVisibility(View.GONE);
        mTvDeviceProperty3.setVisibility(View.GONE);

        SensorStateBean sensorStateBean = CommonHelper.getSensorState(device);
        mTvIndexDeviceState.setVisibility(View.VISIBLE);
        mTvIndexDeviceState.setText(sensorStateBean.getStateStr());
        mTvIndexDeviceState.setTextColor(sensorStateBean.getStateTextColor());
    }

    /**
     * Called after each step of a drag, not once when the drag ends.
     */
    public interface OnItemMoveCompleteListener {
        public void onItemMoveComplete();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The data is moved before notifyItemMoved so rebinding shows the moved device. The
        // listener fires on every move step, not once per drag.
        mData.add(toPosition, mData.remove(fromPosition));
        // Example: [A,B,C,D] moved from 3 to 1 becomes [A,B,C] after remove and [A,D,B,C] after
        // add.
        notifyItemMoved(fromPosition, toPosition);
        if (mOnItemMoveCompleteListener != null) {
            mOnItemMoveCompleteListener.onItemMoveComplete();
        }
        return true;
    }

    /**
     * Passing null stops the move notifications.
     */
    public void setOnItemMoveCompleteListener(OnItemMoveCompleteListener onItemMoveCompleteListener) {
        mOnItemMoveCompleteListener = onItemMoveCompleteListener;
    }
}
