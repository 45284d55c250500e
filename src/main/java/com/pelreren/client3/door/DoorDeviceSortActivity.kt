/*
 * Shows the device models passed in the launching intent and lets the user reorder them by
 * dragging vertically. Each move updates the shared list, passes the new order to
 * MyKeyTongTongActivity.saveDeviceSort and sets the reordered list as the activity result. Callers
 * launch it with start, which uses request code 10099, and read the new order back with
 * getSortResult.
 */
package com.pelreren.client3.door

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.base.adapter.ComAdapter
import com.pelreren.base.adapter.ComHolder
import com.pelreren.client3.R
import com.pelreren.client3.door.model.BlueToothDeviceModel
import kotlinx.android.synthetic.main.activity_door_device_srot.*

class DoorDeviceSortActivity : BaseTransStatusBarActivity() {

    // The list must be in the launch intent, or the !! throws, so open this screen through start.
    // The adapter and the drag callback share this one list instance.
    private val deviceList: ArrayList<BlueToothDeviceModel> by lazy {
        intent.getParcelableArrayListExtra<BlueToothDeviceModel>(KEY_LIST)!!
    }

    override fun layoutRes(): Int {
        return R.layout.activity_door_device_srot
    }

    override fun initView() {
        setTitle("我的钥匙")

        rv_list.setHasFixedSize(true)
        rv_list.adapter = object : ComAdapter<BlueToothDeviceModel>(this, R.layout.sort_item_model, deviceList) {
            override fun convert(holder: ComHolder, bean: BlueToothDeviceModel) {
                holder.setText(R.id.tv_content, bean.deviceName)
            }
        }

        setViewMarginTop(cl_content)

        val itemTouchHelperCallback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                val swipeFlag = 0
                // Only vertical drags are allowed, and the swipe flags are 0, so onSwiped is never
                // reached.
                return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.DOWN or ItemTouchHelper.UP, swipeFlag)
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                // Removing and then inserting shifts the items in between: moving index 0 to 2 in
                // [A,B,C] gives [B,C,A].
                val m = deviceList[fromPosition]
                deviceList.removeAt(fromPosition)
                deviceList.add(toPosition, m)
                rv_list.adapter!!.notifyItemMoved(fromPosition, toPosition)
                MyKeyTongTongActivity.saveDeviceSort(deviceList)
                // The result is reset on every move, so the caller always gets the latest order.
                setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(KEY_LIST, deviceList))
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }

        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)

        itemTouchHelper.attachToRecyclerView(rv_list)
    }

    companion object {
        private const val KEY_LIST = "KEY_LIST"

        @JvmStatic
        fun start(act: Activity, deviceList: ArrayList<BlueToothDeviceModel>) {
            val i = Intent(act, DoorDeviceSortActivity::class.java)
            i.putParcelableArrayListExtra(KEY_LIST, deviceList)
            act.startActivityForResult(i, 10099)
        }

        @JvmStatic
        fun getSortResult(data: Intent?): ArrayList<BlueToothDeviceModel>? {
            // The data is null when no move was made, because setResult was never called.
            data ?: return null
            return data.getParcelableArrayListExtra(KEY_LIST)
        }
    }
}
