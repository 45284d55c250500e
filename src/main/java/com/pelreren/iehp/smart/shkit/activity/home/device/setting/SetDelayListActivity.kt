/*
 * Lets the user choose between two delay modes for a device, each with its own list of delay
 * durations, and pick one duration from that list. The DeviceDelayModel passed in the intent is
 * changed in place. img_open and img_close pick the mode, and each mode change reloads the list
 * from DevicesService for the current family. Tapping a row sets or clears the model's delayTime,
 * and the right title-bar button sends the model back with result code 999. notifyDataAndCloseMenu
 * and the adapter's convert share the shouldCloseMenu flag, so one refresh closes every open swipe
 * menu.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.TimePickerView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter
import com.pelreren.iehp.smart.shkit.adapter.ComHolder
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.DeviceDelayModel
import com.pelreren.iehp.smart.shkit.util.TimeUtil
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenu
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuCreator
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuItem
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuLayout
import com.pelreren.iehp.smart.shlib.bean.AddDelayTimeResult
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.bean.DelayTimeBean
import com.pelreren.iehp.smart.shlib.bean.DelayTimeBean.ItemDelayTime
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.service.DevicesService

import kotlinx.android.synthetic.main.activity_set_delay_list.*
import kotlinx.android.synthetic.main.item_del_time.view.*

import java.util.ArrayList
import java.util.Date

class SetDelayListActivity : BaseActivity() {
    /**
     * Null until the first fetch succeeds, then replaced by each fetch and handed to the adapter.
     * Add and delete change this list, not the adapter directly.
     */
    var timeList: ArrayList<ItemDelayTime>? = null
    /**
     * Read lazily from the extra that start() puts in. The cast throws if that extra is missing or
     * has another type. The same object is changed here and returned in setDataFinish.
     */
    val itemDeviceDelay: DeviceDelayModel by lazy { intent.getSerializableExtra("itemAttribute") as DeviceDelayModel }
    var adapter: ComAdapter<ItemDelayTime>? = null
    /**
     * Lets the first setDelayType call, made from initView, keep the incoming delayTime. Every
     * later mode change resets the selection to 0.
     */
    var firstTime = true
    /**
     * Compared with ItemDelayTime.initFlag: rows with flag 0 are defaults that cannot be deleted.
     * Rows with flag 1 were added by the user and are the only ones with swiping enabled.
     */
    var default = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_set_delay_list
    }

    override fun initView() {
        titlebar.setTitle("设置延时")
        titlebar.setVisiable(R.id.left)
        titlebar.setVisiable(R.id.right)
        titlebar.setRightText("确定")
        titlebar.setOnclick(object : TitleBar.onClickInterface {
            override fun Click(type: Int) {
                if (type == R.id.left) {
                    finish()
                } else {
                    // When a mode is checked, confirming needs a selected duration. With neither
                    // mode checked, the save goes through and records no delay.
                    if (img_close.isChecked || img_open.isChecked) {
                        if (itemDeviceDelay.delayTime == 0) {
                            showToast("请选择时间")
                            return
                        }
                    }
                    setDataFinish()
                }

            }
        })
        addItemMenu()
        setAdapter()
        recycler_time.adapter = adapter
        btn_add_time.setOnClickListener {
            showAddTime(0, 0)
        }
        // The two views act as exclusive choices: checking one unchecks the other before the list
        // is rebuilt. Neither being checked is also handled, and means no delay.
        img_open.setOnClickListener {
            img_close.isChecked=false
            setDelayType()

        }
        img_close.setOnClickListener {
            img_open.isChecked=false
            setDelayType()
        }
        // Type 2 maps to img_open and type 1 to img_close, matching getDelayType. Any other value
        // leaves both unchecked.
        if (itemDeviceDelay.delayType == 2) {
            img_open.isChecked = true
        } else if (itemDeviceDelay.delayType == 1) {
            img_close.isChecked = true
        }
        setDelayType()


    }

    /**
     * With no mode checked, the list, add button and tip are hidden and delayTime is forced to 0.
     * Otherwise the list is refetched for the new mode and the tip text follows the mode.
     */
    private fun setDelayType() {
        if (firstTime) {
            firstTime = false
        } else {
            itemDeviceDelay.delayTime = 0
        }
        if (!img_close.isChecked && !img_open.isChecked) {
            adapter?.data?.clear()
            notifyDataAndCloseMenu()
            btn_add_time.visibility = View.INVISIBLE
            recycler_time.visibility = View.INVISIBLE
            tv_tip.visibility = View.INVISIBLE
            itemDeviceDelay.delayTime = 0
            return
        } else {
            getTimeListData()
            btn_add_time.visibility = View.VISIBLE
            recycler_time.visibility = View.VISIBLE
            if (img_close.isChecked) {
                tv_tip.text = "延时关闭时间"
            } else {
                tv_tip.text = "等待时间"
            }
            tv_tip.visibility = View.VISIBLE
        }
    }


    /**
     * A delayTime of 0 saves delayType 0, whatever box is checked. Otherwise the type comes from
     * the checked view (1 or 2).
     */
    private fun setDataFinish() {
        val intent = Intent()
        itemDeviceDelay.delayType = if (itemDeviceDelay.delayTime == 0) 0 else getDelayType()
        intent.putExtra("itemAttribute", itemDeviceDelay)
        setResult(999, intent)
        finish()
    }

    override fun initData() {
        getTimeListData()
    }


    /**
     * True only between a notifyDataAndCloseMenu call and its posted reset.
     */
    var shouldCloseMenu = false
    private fun addItemMenu() {
        recycler_time!!.setSwipeMenuCreator(swipeMenuCreator)
        recycler_time!!.isNestedScrollingEnabled = false
        // The adapter position from the menu bridge indexes timeList. Default rows are refused
        // with a toast, and other rows are deleted after the menu closes.
        recycler_time!!.setSwipeMenuItemClickListener { bridge ->
            if (timeList?.get(bridge.getAdapterPosition())?.initFlag == default) {
                showToast(getString(R.string.string_cannot_delete_default))
                return@setSwipeMenuItemClickListener
            }
            recycler_time!!.smoothCloseMenu()
            delItemTimeData(bridge.getAdapterPosition())
        }
    }

    private fun setAdapter() {
        recycler_time!!.layoutManager = LinearLayoutManager(context)
        // timeList may still be null here, so the adapter can start with no data until
        // getTimeListData assigns it.
        adapter = object : ComAdapter<ItemDelayTime>(context, R.layout.item_del_time, timeList) {
            override fun convert(holder: ComHolder, bean: ItemDelayTime) {
                if (holder.itemView is SwipeMenuLayout) {
                    (holder.itemView as SwipeMenuLayout).setSwipeEnable(bean.initFlag == 1)
                    if (shouldCloseMenu) {
                        (holder.itemView as SwipeMenuLayout).smoothCloseMenu()
                        (holder.itemView as SwipeMenuLayout).smoothCloseLeftMenu()
                        (holder.itemView as SwipeMenuLayout).smoothCloseRightMenu()
                    }
                }
                val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                // extra top margin where the first custom item follows the default ones
                val marginTop = if (holder.adapterPosition > 0 && bean.initFlag == 1) {
                    // Example with flags [0,0,1,1]: position 2 follows a default row and gets a
                    // top margin of 20. Position 3 follows a custom row and gets 0. Position 0
                    // always gets 0.
                    val ftBien = adapter!!.data[holder.adapterPosition - 1]
                    if (ftBien.initFlag == 0) {
                        20
                    } else {
                        0
                    }
                } else {
                    0
                }
                layoutParams.setMargins(0, marginTop, 0, 0)
                holder.itemView.layoutParams = layoutParams

                holder.itemView.tv_time.text = TimeUtil.secondTurnTime(bean.delayTime)
                // A row is marked selected when its duration equals the model's delayTime.
                // Durations are compared by value, and showAddTime rejects duplicates so at most
                // one row matches.
                holder.itemView.img_select.visibility = if (itemDeviceDelay.delayTime != bean.delayTime) View.GONE else View.VISIBLE;
                holder.itemView.tv_time.setTextColor(if (itemDeviceDelay.delayTime == bean.delayTime) resources.getColor(R.color.title_bar_color) else resources.getColor(R.color.light_gray))
                // Tapping the selected row clears the choice to 0, so confirming then needs a new
                // pick. Tapping any other row selects it, and the full rebind moves the highlight.
                holder.itemView.setOnClickListener {
                    if (bean.delayTime == itemDeviceDelay.delayTime) {
                        itemDeviceDelay.delayTime = 0
                    } else {
                        itemDeviceDelay.delayTime = bean.delayTime
                    }

                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Returns 2 when neither view is checked, so requests made in that state use the open/wait
     * type.
     */
    private fun getDelayType(): Int {
        return if (img_close.isChecked) 1 else 2
    }

    /**
     * Empties the shown list at once, then fetches. The type is captured so a reply for a mode the
     * user has since left is dropped. Errors are ignored and leave the list empty.
     */
    private fun getTimeListData() {
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        val delayType = getDelayType()
        DevicesService.getInstance().getActionDelayConfig(userInfo.currentFamilyId, delayType, object : BaseCallBack() {
            override fun onSuccess(bean: BaseBean) {
                if (delayType != getDelayType()) return
                timeList = ArrayList()
                timeList = (bean as DelayTimeBean).data as ArrayList<ItemDelayTime>?
                adapter?.data = timeList
                notifyDataAndCloseMenu()
            }

            override fun onError(context: Context, bean: BaseBean) {
            }

            override fun onFailure(errorCode: Int, msg: String) {
            }
        })
    }

    private fun addItemTimeData(delayTime: Int) {
        // On success, appends a row with initFlag 1, making it deletable. It uses the id and type
        // the server returns. The new duration is not auto-selected.
        DevicesService.getInstance().addActionDelayConfig(delayTime, userInfo.currentFamilyId, getDelayType(), object : BaseCallBack() {
            override fun onSuccess(bean: BaseBean) {
                (bean as AddDelayTimeResult).let {
                    timeList?.add(ItemDelayTime(it.data.actionDelayId, delayTime, 1, it.data.delayType))
                }
                notifyDataAndCloseMenu()
            }

            override fun onError(context: Context, bean: BaseBean) {
                showToast("添加失败")
            }

            override fun onFailure(errorCode: Int, msg: String) {
                showToast("添加失败")
            }
        })

    }

    /**
     * The row is taken before the request and removed only on success. Errors and failures leave
     * the list unchanged, without a message.
     */
    private fun delItemTimeData(position: Int) {
        val item = timeList?.get(position)
        DevicesService.getInstance().deleteActionDelayConfig(item?.actionDelayId, getDelayType(), object : BaseCallBack() {
            override fun onSuccess(bean: BaseBean) {
                // The item was captured when the menu item was tapped and is removed only
                // after the server confirms.
                if (item != null) timeList?.remove(item)
                notifyDataAndCloseMenu()
            }

            override fun onError(context: Context, bean: BaseBean) {
            }

            override fun onFailure(errorCode: Int, msg: String) {
            }
        })
    }

    /**
     * Sets the flag so that rows rebound by this refresh close their swipe menus in convert. A
     * runnable posted to the RecyclerView then clears the flag.
     */
    private fun notifyDataAndCloseMenu() {
        shouldCloseMenu = true
        adapter?.notifyDataSetChanged()
        recycler_time!!.post { shouldCloseMenu = false }
    }

    /**
     * Gives every row one delete item on its right-hand menu. The menu position argument is not
     * used.
     */
    private val swipeMenuCreator: SwipeMenuCreator = object : SwipeMenuCreator {
        override fun onCreateMenu(menu: SwipeMenu, swipeRightMenu: SwipeMenu, i: Int) {
            val deleteItem = SwipeMenuItem(this@SetDelayListActivity)
            deleteItem.textSize = resources.getDimension(R.dimen.bk_text_else).toInt()
            deleteItem.width = resources.getDimension(R.dimen.swip_width).toInt()
            deleteItem.text = getString(R.string.string_del)
            deleteItem.setTextColor(Color.WHITE)
            deleteItem.height = ViewGroup.LayoutParams.MATCH_PARENT
            deleteItem.setBackgroundColor(resources.getColor(R.color.red_soft))
            swipeRightMenu.addMenuItem(deleteItem) // 添加删除按钮到右侧菜单
        }
    }

    private fun showAddTime(hour: Int, minute: Int) {
        // Close mode (type 1) offers hours, minutes and seconds. Wait mode offers only minutes and
        // seconds. The hour range is limited to 0–5.
        val pickerView = TimePickerView(this, if (getDelayType() == 1) TimePickerView.Type.HOUR_MIN_SECOND else TimePickerView.Type.MIN_SECOND,false)
        pickerView.setRangeHour(0, 5)
        pickerView.setCyclic(false)
        pickerView.setShowLable(true)
        pickerView.setHourShowLable(false)
        pickerView.setTime(hour, minute)
        pickerView.setOnTimeSelectListener(object : TimePickerView.OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, selectHour: Int, selectMin: Int, selectSec: Int) {

                // Converts the pick to seconds, e.g. 1 h 2 min 5 s gives 3600 + 120 + 5 = 3725.
                val addSecond = selectHour * 3600 + selectMin * 60 + selectSec
                // Close mode needs at least 10 seconds and wait mode at least 3. Shorter picks
                // show a toast and add nothing.
                if (getDelayType() == 1) {
                    if (10 > addSecond) {
                        showToast(getString(R.string.set_delay_too_short_key))
                        return
                    }
                } else {
                    if (3 > addSecond) {
                        showToast(getString(R.string.string_delay_time_too_short))
                        return
                    }
                }
                // Rejects a duration already in the loaded list. When timeList is still null, the
                // check is skipped and the add goes ahead.
                timeList?.let {
                    for (time in it) {
                        if (time.delayTime == addSecond) {
                            showToast(getString(R.string.string_time_is_same))
                            return
                        }
                    }
                }
                addItemTimeData(addSecond)

            }

            override fun onTimeSelect(date: Date?) {
            }
            override fun onReset() {
            }
        })

        pickerView.show()
    }


    companion object {

        /**
         * Opens the screen for a result with request code 888. The caller gets the changed model
         * back under the same "itemAttribute" key, with result code 999.
         */
        @JvmStatic
        fun start(act: Activity, deviceDelayModel: DeviceDelayModel) {
            val intent = Intent(act, SetDelayListActivity::class.java)
            intent.putExtra("itemAttribute", deviceDelayModel)
            act.startActivityForResult(intent, 888)
        }
    }


}
