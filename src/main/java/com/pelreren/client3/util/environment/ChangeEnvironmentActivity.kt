/*
 * Lets a user pick a stored environment index from a spinner and save it through MMKVUtil. Saving
 * closes every activity through the application and then kills the process. The companion adds a
 * hidden gesture: a fast run of more than 10 taps on a trick view toggles the application's debug
 * option and ends the process the same way. When that option is on, show() reveals a label naming
 * the stored environment, and tapping the label opens this screen. initEnvironment writes fixed
 * server addresses into CommonLibConfig and SystemConfig.
 */
package com.pelreren.client3.util.environment

import android.content.Context
import android.content.Intent
import android.os.Process
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.disableTemp
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.util.MMKVUtil
import com.pelreren.lib3.config.CommonLibConfig
import com.pelreren.lib3.config.SystemConfig
import kotlin.jvm.JvmStatic

class ChangeEnvironmentActivity : BaseCoroutineActivity() {
    /**
     * Spinner position that will be saved; initView loads it from storage, and onItemSelected
     * updates it on each selection.
     */
    private var curSelect = 0
    override fun initView() {
        setContentView(R.layout.activity_change_environment)
        setTitle("环境切换")
        setTitleOption("保存") { view ->
            MMKVUtil.setInt(KEY_CUR_ENVIRONMENT_MODE, curSelect)
            SelletorApplication.Instance().closeAllActivity()
            view.postDelayed({ Process.killProcess(Process.myPid()) }, 200)
        }
        curSelect = getCurEnvironmentMode(this)
        // A stored index outside the array falls back to 0, so setSelection gets a valid position;
        // for example 5 with two entries becomes 0.
        if (curSelect < 0 || curSelect >= environment.size) {
            curSelect = 0
        }
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, environment)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spinner).adapter = adapter
        findViewById<Spinner>(R.id.spinner).setSelection(curSelect)
        findViewById<Spinner>(R.id.spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                curSelect = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun initData() {}

    companion object {
        const val KEY_CUR_ENVIRONMENT_MODE = "KEY_CUR_ENVIRONMENT_MODE"

        //切换调试选项所需的点击次数
        private const val CHANGE_ENVIRONMENT_SHOW_CLICK_LIMIT = 10
        /**
         * Index returned when nothing has been stored, which is the first entry of environment.
         */
        private const val ENVIRONMENT_MODE_DEBUG = 0

        /**
         * Entry order defines the stored index, and both the range check and the label lookup use
         * this array's size.
         */
        var environment: Array<String?> = arrayOf("测试环境", "正式环境")

        private fun getCurEnvironmentMode(context: Context?): Int {
            return MMKVUtil.getInt(
                    KEY_CUR_ENVIRONMENT_MODE,
                    ENVIRONMENT_MODE_DEBUG,
            )
        }

        /**
         * 初始化服务器地址
         */
        fun initEnvironment(context: Context) {
            CommonLibConfig.isDebugRequestUrl = false
            CommonLibConfig.SERVER_URL = "https://api.example/app/"
            CommonLibConfig.H5_URL = "https://static.example/h5/"
            CommonLibConfig.HOUSE_WARRANTY_SEVER_URL = "https://api.example/app/"
            SystemConfig.IMG_SERVER = "https://img.example/"
        }

        fun initEnvironmentChangeView(context: Context, tv_environment: TextView, tv_trick: View) {
            // The tap listener is bound even when show() hides the label, so the gesture works in
            // either state.
            tv_trick.setOnClickListener { tryToggleDebugOption(it) }
            show(context, tv_environment)
        }

        /**
         * Time in ms of the previous tap, 0 before the first; kept in the companion, so every
         * trick view shares this counter.
         */
        private var clickDuration: Long = 0
        private var clickTimes = 0

        // 点击次数超过上限后切换调试选项并结束进程
        fun tryToggleDebugOption(v: View) {
            // clickDuration holds the time of the previous tap. A tap within 300 ms of it adds 1;
            // any other tap starts the count again at 1.
            val now = System.currentTimeMillis()
            if (clickDuration != 0L && now - clickDuration < 300) {
                clickTimes++
            } else {
                clickTimes = 1
            }
            clickDuration = now
            // Strictly greater than 10, so the toggle fires on the 11th tap of a chain in which
            // each gap is under 300 ms.
            if (clickTimes > CHANGE_ENVIRONMENT_SHOW_CLICK_LIMIT) {
                v.disableTemp()
                SelletorApplication.Instance().toggleDebugOption()
                SelletorApplication.Instance().closeAllActivity()
                v.postDelayed(
                        { Process.killProcess(Process.myPid()) },
                        200,
                )
            }
        }

        private fun onShowClicked(
                context: Context,
                view: View,
        ) {
            context.startActivity(Intent(context, ChangeEnvironmentActivity::class.java))
        }

        private fun show(
                context: Context,
                tv_environment: TextView,
        ) {
            // With the debug option off, the label is hidden and gets no click listener.
            if (!SelletorApplication.Instance().isDebugOption) {
                tv_environment.visibility = View.GONE
                return
            }
            tv_environment.visibility = View.VISIBLE
            // getOrNull guards a stale index; a stored 3 with two entries shows environment[0].
            tv_environment.text = environment.getOrNull(getCurEnvironmentMode(context)) ?: environment[0]
            tv_environment.setOnClickListener { onShowClicked(context, it) }
        }

        @JvmStatic
        fun isDebugEnv(context: Context): Boolean {
            return false
        }
    }
}
