/*
 * Shows the two gateway control modes in a list and marks the one in use, read from
 * `SHUIKitImpl.onlineModeFlag`. Tapping the offline entry opens SetNetworkActivity to begin the
 * local-mode flow. Tapping the online entry switches back to online mode directly if it is not
 * already active. The switch disconnects the websocket, posts `changeOnline` and returns to
 * MainKitActivity.
 */
package com.pelreren.iehp.smart.shkit.activity.my.wlancontrol

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrozo.iehp.pelreren.iehp.websocket.WsManager
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter
import com.pelreren.iehp.smart.shkit.adapter.ComHolder
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.TitleBar
import android.content.Intent
import android.view.View
import org.greenrobot.eventbus.EventBus

class WlanControlActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_wlan_control
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.mipmap.ic_back)
        findViewById<TitleBar>(R.id.titlebar).setTitle(getString(R.string.gateway))
        findViewById<TitleBar>(R.id.titlebar).setOnclick(object : TitleBar.onClickInterface {
            override fun Click(id: Int) {
                when (id) {
                    R.mipmap.ic_back -> {
                        finish()
                    }
                }
            }
        })
    }

    override fun initData() {
        // Index 0 is offline control and index 1 is online control; click handling and `mPosition`
        // rely on this order.
        var list = arrayOf(getString(R.string.gsh_offline_control), getString(R.string.gsh_online_control)).asList()
        var iconList = listOf(R.mipmap.ic_net_control, R.mipmap.ic_offline_control)
        // index of the currently active mode in the list
        var mPosition = if (SHUIKitImpl.getInstance()!!.onlineModeFlag) 1 else 0

        findViewById<RecyclerView>(R.id.rv_wlan_control).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_wlan_control).adapter =
            object : ComAdapter<String>(this, R.layout.item_wlan_control, list) {
                override fun convert(holder: ComHolder?, bean: String?) {
                    // Rows index both lists by `adapterPosition` rather than using `bean`, so
                    // `list` and `iconList` must stay the same length and order.
                    holder!!.setText(R.id.tv_control, list[holder.adapterPosition])
                    holder.setImageView(R.id.imgIcon, iconList[holder.adapterPosition])
                    // `mPosition` is captured once in `initData`, so the checkmark reflects the
                    // mode at screen creation.
                    if (mPosition == holder.adapterPosition) {
                        holder.setVisiable(R.id.imgChoose, View.VISIBLE)
                        holder.setImageView(R.id.imgChoose, R.mipmap.ic_selected)
                    } else {
                        holder.setVisiable(R.id.imgChoose, View.GONE)
                    }

                    holder.setOnItemClickListener(View.OnClickListener {
                        // The offline entry never changes the mode here; it only starts the
                        // network check, which leads on to SetOfflineControlActivity.
                        if (holder.adapterPosition == 0) start(SetNetworkActivity::class.java) else {
                            // When already online, the tap only shows a toast and the mode is left
                            // unchanged.
                            if (!SHUIKitImpl.getInstance()!!.onlineModeFlag) {
                                SHUIKitImpl.getInstance()!!.setOnlineModeFlag(true)
                                // Resets the floor selection to 0 and closes the websocket before
                                // broadcasting `changeOnline`.
                                SHUIKitImpl.getInstance()!!.setCurrentFloorPosition(0)
                                WsManager.getInstance().disconnect()
                                EventBus.getDefault().post(MsgEventBean("changeOnline"))
                                val intent = Intent(
                                    this@WlanControlActivity,
                                    MainKitActivity::class.java
                                )
                                // Returns to an existing MainKitActivity and finishes everything
                                // above it in the stack.
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                startActivity(intent)
                                finish()
                            } else {
                                ToastUtils.showToast(
                                    this@WlanControlActivity,
                                    R.string.online_mode_tip
                                )
                            }
                        }
                    })
                }
            }
    }
}
