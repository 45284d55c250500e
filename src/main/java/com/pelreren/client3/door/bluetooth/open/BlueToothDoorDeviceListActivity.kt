/*
 * Shows the door devices the server returns for the user's main house and project, and lets the
 * user reorder them by dragging once sorting is switched on. The cached copy shows first, then a
 * server request replaces it; each successful load and each move writes the list back to MMKV as
 * JSON. The companion object holds the request and the cache, so the quick-open screen reuses them
 * without this activity.
 */
package com.pelreren.client3.door.bluetooth.open

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.R
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.door.model.BlueToothDeviceModel
import com.pelreren.client3.door.model.DoorConfig
import com.pelreren.client3.util.MMKVUtil
import com.pelreren.lib3.util.GsonUtil
import kotlinx.coroutines.launch

/**
 * 蓝牙门禁设备列表，可拖动排序；伴生对象负责请求与本地缓存设备列表（一键开门用）
 */
class BlueToothDoorDeviceListActivity : BaseCoroutineActivity() {

    /**
     * Receives the outcome of getBlueToothDeviceListWithCallback: the list on success, the error
     * text on failure.
     */
    interface GetBlueToothDeviceListCallBack {
        fun onSuccess(deviceList: List<BlueToothDeviceModel>)
        fun onFailed(errMsg: String)
    }

    /**
     * Shared with the adapter by reference; any change must be followed by a notify call on
     * mAdapter.
     */
    val deviceList = arrayListOf<BlueToothDeviceModel>()
    var canDrag = false
    private val mAdapter by lazy { BlueToothDoorDeviceListAdapter(this, deviceList) }
    /**
     * Up and down drag only; swipe directions are 0, so swiping never triggers onSwiped.
     */
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        // Long press does not start a drag; only startDrag does, and only while canDrag is on.
        override fun isLongPressDragEnabled() = false

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            // Remove at from, insert at to. Example [A,B,C] from 0 to 2: removing A gives [B,C],
            // inserting at 2 gives [B,C,A].
            deviceList.add(to, deviceList.removeAt(from))
            mAdapter.notifyItemMoved(from, to)
            // Saved on every step of a drag so the cache keeps the order the user sees.
            saveBlueToothDeviceList(deviceList)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    })

    fun getAdapter() = mAdapter

    fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        if (canDrag) itemTouchHelper.startDrag(viewHolder)
    }

    override fun initView() {
        setContentView(R.layout.activity_blue_tooth_door_device_list)
        setTitle("蓝牙门禁")
        val rv = findViewById<RecyclerView>(R.id.rv_blue_tooth_door_device_list)
        rv.layoutManager = BlueToothDoorDeviceListLayoutManager(this)
        rv.adapter = mAdapter
        itemTouchHelper.attachToRecyclerView(rv)
        setTitleOption("排序") {
            canDrag = !canDrag
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        // Cached devices appear at once, before the request returns; a null cache adds nothing.
        getCurCacheBlueToothDeviceList()?.let { deviceList.addAll(it) }
        showLoadingDialog()
        launch {
            getBlueToothDeviceList() obs {
                onSuccess {
                    deviceList.clear()
                    // A null result counts as an empty list, which is also saved, replacing the
                    // cache and any drag order in it.
                    deviceList.addAll(it.result ?: arrayListOf())
                    saveBlueToothDeviceList(deviceList)
                    mAdapter.notifyDataSetChanged()
                }
                onFailed { errMsg, _ -> showToast(errMsg) }
                onFinish { hideLoadingDialog() }
            }
        }
    }

    companion object {
        /**
         * Cache key per main house and user, e.g. house H1 and user U2 give
         * BlueToothDeviceList_H1_U2, so switching either reads another entry.
         */
        private fun cacheKey() = "BlueToothDeviceList_" + SelletorApplication.Instance().userInfo.mainHouseCode +
                "_" + SelletorApplication.Instance().userInfo.userId

        suspend fun getBlueToothDeviceList(): BaseResult<List<BlueToothDeviceModel>> =
            httpPost(
                DoorConfig.URL_BLUETOOTH_DEVICES, makeParams()
                    .putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
                    .putValue("houseCode", SelletorApplication.Instance().userInfo.mainHouseCode)
            )

        fun getBlueToothDeviceListWithCallback(activity: BaseCoroutineActivity, callback: GetBlueToothDeviceListCallBack) {
            // Runs in the caller's coroutine scope and shows no loading dialog.
            activity.launch {
                getBlueToothDeviceList() obs {
                    onSuccess {
                        // Caches before notifying, so the callback can already read the new list
                        // from getCurCacheBlueToothDeviceList.
                        saveBlueToothDeviceList(it.result ?: arrayListOf())
                        callback.onSuccess(it.result ?: arrayListOf())
                    }
                    onFailed { errMsg, _ -> callback.onFailed(errMsg) }
                }
            }
        }

        @JvmStatic
        fun saveBlueToothDeviceList(deviceList: List<BlueToothDeviceModel>) {
            MMKVUtil.setString(cacheKey(), GsonUtil.objToString(deviceList))
        }

        /**
         * 本地缓存的设备列表；未登录或没有缓存时为 null
         */
        @JvmStatic
        fun getCurCacheBlueToothDeviceList(): List<BlueToothDeviceModel>? {
            SelletorApplication.Instance().userInfo ?: return null
            val json = MMKVUtil.getString(cacheKey())
            if (json.isNullOrEmpty()) return null
            // The type token gives Gson the list's element type, which a plain class argument
            // would lose.
            return GsonUtil.jsonToObjByType(json, BlueToothDeviceListTypeToken().type)
        }
    }
}
