/*
 * Walks the user through a connectivity check before the next setup screen (SelectFamilyActivity)
 * opens. A button tap shows a progress dialog and posts message 1 to the handler, which does the
 * check. On API 23 and later it reads the system's validated flag for the active network. On older
 * versions it runs a ping on a background thread and polls `pingStatus` with message 2 once a
 * second. Success opens SelectFamilyActivity; failure swaps in the failure image and a retry
 * label.
 */
package com.pelreren.iehp.smart.shkit.activity.my.wlancontrol

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Message
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.RequiresApi
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.util.DialogUtil
import com.pelreren.iehp.smart.shkit.view.TitleBar

class SetNetworkActivity : BaseActivity() {
    // 0: ping still running, 1: reachable, -1: unreachable
    private var pingStatus = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_set_network
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.mipmap.ic_back)
        findViewById<TitleBar>(R.id.titlebar).setTitle(getString(R.string.wlan_control))
        findViewById<TitleBar>(R.id.titlebar).setOnclick(object : TitleBar.onClickInterface {
            override fun Click(id: Int) {
                when (id) {
                    R.mipmap.ic_back -> {
                        finish()
                    }
                }
            }
        })
        findViewById<ImageView>(R.id.img_name).setBackgroundResource(R.mipmap.img_network)
        findViewById<Button>(R.id.next_btn).text = resources.getString(R.string.check_network)
    }

    override fun initListener() {
        findViewById<Button>(R.id.next_btn).setOnClickListener {
            DialogUtil.openDialog(this,getString(R.string.network_checking))
            // The check runs as message 1 about 100 ms later; a second tap before then queues
            // another check.
            handler.sendEmptyMessageDelayed(1,100)
        }
    }

    // 1: start the network check, 2: poll the result of the ping check
    private val handler=object :Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // API 23 and later use the system's own validation result; older versions fall
                    // back to the ping plus polling path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        var result = isNetSystemUsable(this@SetNetworkActivity)
                        if (result) {
                            DialogUtil.cancelDialog()
                            start(SelectFamilyActivity::class.java)
                        } else {
                            DialogUtil.cancelDialog()
                            findViewById<ImageView>(R.id.img_name).setBackgroundResource(R.mipmap.img_network_fail)
                            findViewById<Button>(R.id.next_btn).text = getString(R.string.retry)
                        }
                    } else isNetPingUsable()
                }
                2->{
                    when(pingStatus){
                        0->{
                            // `ping -c 3` sends three packets about a second apart, so this
                            // usually reschedules a few times before a result arrives.
                            sendEmptyMessageDelayed(2,1000)
                        }
                        1->{
                            DialogUtil.cancelDialog()
                            start(SelectFamilyActivity::class.java)
                        }
                        -1->{
                            DialogUtil.cancelDialog()
                            findViewById<ImageView>(R.id.img_name).setBackgroundResource(R.mipmap.img_network_fail)
                            findViewById<Button>(R.id.next_btn).text = getString(R.string.retry)
                        }
                    }
                }
            }
        }
    }
    private fun isNetPingUsable(){
        pingStatus=0
        Thread(Runnable {
                // The first poll is queued before the ping starts, so polling runs alongside the
                // blocking `waitFor` below.
                handler.sendEmptyMessageDelayed(2,1000)
                val runtime=Runtime.getRuntime();
                try {
                    var  p = runtime.exec("ping -c 3 www.baidu.com")
                    // Blocks only this background thread; ping exits with 0 when replies came
                    // back, which maps to 1, and any other exit code maps to -1.
                    var result = p.waitFor()
                    if (result == 0) {
                        pingStatus=1
                    } else {
                        pingStatus=-1
                    }
                } catch (e:Exception) {
                    // A failed `exec` also counts as unreachable, so polling stops instead of
                    // repeating forever.
                    pingStatus=-1
                }
        }).start()
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun isNetSystemUsable(context: Context): Boolean {
        var isNetUsable = false
        val manager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With no active network or no capabilities reported, `isNetUsable` stays false.
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            if (networkCapabilities != null) {
                // VALIDATED means the system has confirmed internet access on that network, not
                // merely that a link is up.
                isNetUsable = networkCapabilities
                        .hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
        }
        return isNetUsable
    }

}
