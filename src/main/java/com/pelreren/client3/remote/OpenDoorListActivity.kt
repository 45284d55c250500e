/*
 * Lists the doors of the user's main house and opens one remotely. initView binds an adapter to
 * the doorList field, and initData fills that list from the device list endpoint. Each row's open
 * button posts its door number to the remote-open endpoint. Both requests send the project and
 * house codes built by houseParams, which reads them from the app's user info on each call.
 */
package com.pelreren.client3.remote

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseActivity
import com.pelreren.base.adapter.ComAdapter
import com.pelreren.base.adapter.ComHolder
import com.pelreren.client3.R
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.door.model.DoorConfig
import com.pelreren.client3.door.model.OpenDoorListResult
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import com.pelreren.lib3.model.BaseResultModel
import com.pelreren.lib3.util.ToastUtil

/**
 * 天远项目的门禁列表，点击开门
 */
class OpenDoorListActivity : BaseActivity() {

    /**
     * The adapter shares this list by reference, so it is changed in place with clear and addAll.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private val doorList = arrayListOf<OpenDoorListResult.OpenDoorList>()

    override fun initView() {
        setContentView(R.layout.activity_open_door_list)
        setTitle("远程开门")
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(this)
        // initView has to run before initData, because onSucceed reaches this adapter through the
        // RecyclerView, and the safe call skips the refresh if no adapter is set.
        rvList.adapter = object : ComAdapter<OpenDoorListResult.OpenDoorList>(this, R.layout.item_open_door_list, doorList) {
            override fun convert(holder: ComHolder, bean: OpenDoorListResult.OpenDoorList) {
                holder.setText(R.id.tv_door_num, bean.doorNum)
                holder.setOnClickListener(R.id.tv_open) { openDoor(bean.doorNum) }
            }
        }
    }

    override fun initData() {
        loadingDialog.showDialog()
        HttpClient.post(DoorConfig.TIAN_YUAN_DEVICE_LIST, houseParams(), object : SimpleHttpListener<OpenDoorListResult>() {
            override fun onSucceed(result: OpenDoorListResult) {
                loadingDialog.closeDialog()
                // Clearing first means a repeat load replaces the rows rather than adding to them;
                // a null result leaves the list empty.
                doorList.clear()
                result.result?.let { doorList.addAll(it) }
                findViewById<RecyclerView>(R.id.rv_list).adapter?.notifyDataSetChanged()
            }

            override fun onFailed(result: OpenDoorListResult) {
                loadingDialog.closeDialog()
                showToast(result.desc, result.code)
            }
        })
    }

    /**
     * doorNum can be null and is then sent as a null value. On success only a centred toast is
     * shown; on failure the response's desc and code go to showToast.
     */
    private fun openDoor(doorNum: String?) {
        loadingDialog.showDialog()
        val params = houseParams()
        // houseParams builds a new map on each call, so adding doorNum here does not change the
        // map of any other request.
        params["doorNum"] = doorNum
        HttpClient.post(DoorConfig.TIAN_YUAN_REMOTE_OPEN_DOOR, params, object : SimpleHttpListener<BaseResultModel>() {
            override fun onSucceed(result: BaseResultModel) {
                loadingDialog.closeDialog()
                ToastUtil.showToastToCenter(this@OpenDoorListActivity, "开门成功")
            }

            override fun onFailed(result: BaseResultModel) {
                loadingDialog.closeDialog()
                showToast(result.desc, result.code)
            }
        })
    }

    private fun houseParams(): HashMap<String, Any?> {
        val userInfo = SelletorApplication.Instance().userInfo
        return hashMapOf("projectCode" to userInfo.mainProjectCode, "houseCode" to userInfo.mainHouseCode)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, OpenDoorListActivity::class.java))
        }
    }
}
