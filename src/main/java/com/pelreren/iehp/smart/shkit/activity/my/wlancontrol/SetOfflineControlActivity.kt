/*
 * Switches the app to local (offline) control of the family gateway once the gateway answers on
 * the local network. A tap shows a progress popup and hands the handler to
 * `SendUdpUtil.checkNetwork`, and from then on the handler drives everything. Message 8 resends
 * UDP every 3 s. Message 1 carries a reply, and a reply from the family's own gateway starts a
 * 5→6→7 chain spaced 1 s apart. That chain updates the popup, stores the gateway IP, clears the
 * online flag and returns to MainKitActivity. Messages -1, 3 and parse errors end in `showFailUI`;
 * `resetData` empties the queue on failure, popup close and destroy.
 */
package com.pelreren.iehp.smart.shkit.activity.my.wlancontrol

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.garrozo.iehp.pelreren.iehp.websocket.ParseProtoBufData
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.database.db.DaoUtils
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.http.util.LogUtil
import gbap.server.im.proto.model.ProtocolBuf
import org.greenrobot.eventbus.EventBus

class SetOfflineControlActivity : BaseActivity() {

    /**
     * Created on the first tap and reused for later attempts.
     */
    private var offlineControlPopupUtil: OfflineControlPopupUtil? = null
    /**
     * Created in `initData`; shares this activity's handler through `checkNetwork`.
     */
    private var sendUdpUtil: SendUdpUtil? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_set_offline_control
    }

    override fun initView() {

        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.mipmap.ic_back)
        findViewById<TitleBar>(R.id.titlebar).setTitle(getString(R.string.offline_control))
        findViewById<TitleBar>(R.id.titlebar).setOnclick(object : TitleBar.onClickInterface {
            override fun Click(id: Int) {
                when (id) {
                    R.mipmap.ic_back -> {
                        finish()
                    }
                }
            }
        })
        findViewById<ImageView>(R.id.img_name).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.img_name_fail).visibility = View.GONE
        findViewById<ImageView>(R.id.img_name).setBackgroundResource(R.mipmap.img_control)
        findViewById<TextView>(R.id.tip1).text = getString(R.string.offline_control_success_tip1)
        findViewById<TextView>(R.id.tip2).text = getString(R.string.offline_control_success_tip2)
        findViewById<Button>(R.id.next_btn).text = getString(R.string.check_network)
    }

    override fun initData() {
        sendUdpUtil = SendUdpUtil()
    }

    override fun initListener() {
        findViewById<Button>(R.id.next_btn).setOnClickListener {
            showOfflineControlDialog()
            // The popup is created before `checkNetwork` runs, so the `!!` on it in steps 5–7 has
            // a value by then.
            sendUdpUtil?.checkNetwork(this, handler)
        }
    }

    private fun showOfflineControlDialog() {
        if (offlineControlPopupUtil == null) {
            offlineControlPopupUtil = OfflineControlPopupUtil()
            offlineControlPopupUtil!!.init(this)
        }
        offlineControlPopupUtil?.show(this, window.decorView)
        // The close listener is set again on each show, replacing the previous one.
        offlineControlPopupUtil?.setOnClickListener(object : OfflineControlPopupUtil.OnClickListener{
            override fun onCloseClick() {
                // Closing the popup stops the UDP sender and drops any queued reply, failure,
                // resend or progress messages.
                resetData()
            }

        })
    }


    /**
     * Set only from a matching gateway reply and read in step 7; null until then.
     */
    private var address: String? = null

    // -1 / 3: failure, 1: UDP reply received, 5-7: progress of switching to local mode, 8: resend UDP every 3s
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                -1 -> {
                    showFailUI()
                    ToastUtils.showToast(
                        this@SetOfflineControlActivity,
                        R.string.network_disconnect
                    )
                }
                1 -> {
                    try {
                        // `obj` is expected as `[ByteArray payload, String sender address]`.
                        val arr = msg.obj as Array<Any>
                        val bean =
                            ParseProtoBufData.getInstance().parseData(ProtocolBuf.Protocol.parseFrom(arr[0] as ByteArray))
                        // Only an id-802 reply whose gateway ID matches the family's stored ID
                        // (case-insensitive) proceeds. Any other reply is ignored, and the resend
                        // loop keeps running.
                        if (bean.id == 802) {
                            if (bean.gwID.equals(
                                    DaoUtils.getFamilyInstance(this@SetOfflineControlActivity)
                                        .gatewayId, true
                                )
                            ) {
                                LogUtil.e("gatewayid = " + bean.gwID)
                                LogUtil.e("本地gatewayid = " + DaoUtils.getFamilyInstance(this@SetOfflineControlActivity).gatewayId)
                                LogUtil.e("ip地址 = " + arr[1])
                                address = arr[1] as String
                                // The gateway has answered, so the 3 s resend loop stops here.
                                if (hasMessages(8)) {
                                    removeMessages(8)
                                }

                                // Starts the 5→6→7 chain, so the mode switch finishes about 3 s
                                // after the matching reply.
                                sendEmptyMessageDelayed(5, 1000)
                            }
                        }
                    } catch (e: Exception) {
                        // Any cast or protobuf parse error ends the attempt as a failure.
                        showFailUI()
                    }
                }
                8 -> {
                    LogUtil.e("每3s发送一次UDP")
                    sendUdpUtil!!.sendMsg()
                    // Clearing pending 8s before reposting keeps a single resend queued. Without
                    // it, an extra 8 would start a second 3 s loop running in parallel.
                    if (hasMessages(8)) {
                        removeMessages(8)
                    }
                    sendEmptyMessageDelayed(8, 3000)
                }
                3 -> {
                    showFailUI()
                }
                5 -> {
                    offlineControlPopupUtil!!.showRecvLayout()
                    sendEmptyMessageDelayed(6, 1000)
                }
                6 -> {
                    offlineControlPopupUtil!!.showSetLayout()
                    sendEmptyMessageDelayed(7, 1000)
                }
                7 -> {
                    // Local mode and the gateway IP are set before `change_Local` is posted, so
                    // subscribers see the new state.
                    SHUIKitImpl.getInstance()!!.setOnlineModeFlag(false)
                    offlineControlPopupUtil!!.dismiss()
                    SHUIKitImpl.getInstance()!!.setGatewayIp(address)
                    EventBus.getDefault().post(MsgEventBean("change_Local", true))
                    val intent = Intent(
                        this@SetOfflineControlActivity,
                        MainKitActivity::class.java
                    )
                    // CLEAR_TOP finishes any activities above an existing MainKitActivity instead
                    // of stacking a new one on top.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    private fun showFailUI() {
        // Clearing queued messages first stops a pending step 5–7 from running after the failure
        // screen appears.
        resetData()
        offlineControlPopupUtil?.dismiss()
        findViewById<ImageView>(R.id.img_name).visibility = View.GONE
        findViewById<ImageView>(R.id.img_name_fail).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.img_name_fail).setBackgroundResource(R.mipmap.img_control_fail)
        findViewById<TextView>(R.id.tip1).text = getString(R.string.offline_control_fail_tip1)
        findViewById<TextView>(R.id.tip2).text = getString(R.string.offline_control_fail_tip2)
        // Only the label changes: the click listener stays the same, so tapping again restarts the
        // check.
        findViewById<Button>(R.id.next_btn).text = getString(R.string.finish)
    }


    /**
     * Stops the UDP sender and discards queued reply, failure, resend and progress messages, so
     * none are handled after closing or destroy.
     */
    private fun resetData() {
        sendUdpUtil?.resetData()
        handler.removeMessages(1)
        handler.removeMessages(3)
        handler.removeMessages(-1)
        handler.removeMessages(5)
        handler.removeMessages(6)
        handler.removeMessages(7)
        handler.removeMessages(8)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops delayed steps so step 7 cannot launch MainKitActivity after this activity is
        // destroyed.
        resetData()
    }


}
