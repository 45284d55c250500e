/*
 * Binds each device model to one list row and switches the row between sort mode and normal mode.
 * The activity's canDrag flag decides which mode applies. In sort mode the drag handle is shown
 * and the swipe menu is hidden, and the reverse holds otherwise. Touching the handle asks the
 * activity to start dragging that row.
 */
package com.pelreren.client3.door.bluetooth.open

import android.view.View
import com.pelreren.client3.R
import com.pelreren.client3.door.model.BlueToothDeviceModel
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder

class BlueToothDoorDeviceListAdapter(
    private val activity: BlueToothDoorDeviceListActivity,
    data: MutableList<BlueToothDeviceModel>
) : BaseQuickAdapter<BlueToothDeviceModel, BaseViewHolder>(R.layout.rv_blue_tooth_door_device_item, data) {
    override fun convert(viewHolder: BaseViewHolder, item: BlueToothDeviceModel) {
        // The title falls back to the device name when the guard name is null.
        viewHolder.setText(R.id.tv_deviceName, item.getGuardName() ?: item.getDeviceName())
        // The type icon shows only for key type "01" or a missing key type.
        viewHolder.setVisible(R.id.iv_deviceType,"01" == item.getKeyType() || item.getKeyType()==null)
        val holderView = viewHolder.getView<View>(R.id.iv_drag)
        //判断是否处于可拖动排序状态 设置对应控件的显示状态以及触摸事件
        viewHolder.setGone(R.id.iv_drag, !activity.canDrag)
        // This flag is the inverse of the handle's, so the handle and the swipe menu never show
        // together.
        viewHolder.setGone(R.id.ll_swipe_menu, activity.canDrag)
        holderView.setOnTouchListener { _, _ ->
            activity.startDrag(viewHolder)
            // Returning false leaves the touch unconsumed, so the view's other touch handling
            // still runs.
            false
        }
    }


}
