/*
 * Shows a loading screen while a plugin is resolved and started through the app's plugin manager.
 * The plugin model comes from the intent's GSH_KEY_PLUGIN_MODEL extra; failing that,
 * PluginListManager looks it up by target and enterId; failing that too, the list is refreshed
 * with enter code 1008. init() then starts the plugin with code 1001 and the shared callBack,
 * whose progress calls update the bar and text and whose outcome calls close the screen. The
 * companion startPlugin tries a direct start first and opens this activity only on error or when
 * no usable local plugin exists.
 */
package com.syvito.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.base.baselib.model.PluginConfigModel
import com.syvito.R
import com.syvito.bean.StartPluginResultType
import com.syvito.calback.CommonPluginListCallBack
import com.syvito.calback.RunPluginCallBack
import com.syvito.utils.PluginListManager
import com.pelreren.iehp.smart.shkit.base.swipe.Utils
import com.pelreren.iehp.smart.shkit.statusbar.CompatStatusBarActivity
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shlib.http.util.LogUtil

class PluginLoadActivity : CompatStatusBarActivity() {

    /**
     * Filled from the extra, the list lookup or a list refresh; init() reads it and writes it back
     * into the intent.
     */
    private var plugin: PluginConfigModel? = null

    private val target: String by lazy {
        // Read only on first use, which happens only when no model extra was passed; the !! then
        // throws if KEY_TARGET is absent.
        intent.getStringExtra(KEY_TARGET)!!
    }
    private val enterId: Int by lazy {
        // Falls back to 0 when the extra is missing.
        intent.getIntExtra(KEY_ENTER_ID, 0)
    }

    override fun useSwipeLayout() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The translucent conversion and entry animation are applied before super.onCreate;
        // finish() supplies the matching exit animation.
        Utils.convertActivityToTranslucent(this)
        overridePendingTransition(R.anim.dialog_present_nav_in_anim, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gsh_activity_mall_load)
        setStatusBarPlaceVisible(false)

        // Back cancels the shared callback, the same call onDestroy makes, before closing.
        findViewById<TextView>(R.id.tv_back).setOnClickListener {
            callBack.cancel()
            finish()
        }

        // An explicit model takes priority; the target lookup runs only without it, and the
        // refresh only when both fail.
        plugin = intent.getParcelableExtra("GSH_KEY_PLUGIN_MODEL")
        if (plugin != null) {
            init()
        } else {
            plugin = PluginListManager.findPlugin(target, enterId)
            if (plugin == null) {
                findViewById<TextView>(R.id.tv_state).text = "插件更新中..."
                refreshPluginList()
            } else {
                init()
            }
        }
    }

    /**
     * 刷新插件列表
     */
    private fun refreshPluginList() {
        // The spinner stays up and the state panel hidden until init() swaps them.
        findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.cl_state).visibility = View.GONE
        HostApplication.getApp().pluginManager.enter(
            this, 1008, null, object : CommonPluginListCallBack {

                // The fresh list is stored even if the screen is gone, but the lookup and UI work
                // run only while it is alive; a still-missing plugin ends with a toast and finish.
                override fun getPluginListSuc(pluginList: List<PluginConfigModel>) {
                    PluginListManager.updatePluginInfoList(pluginList)
                    if (!isDestroyed) {
                        plugin = PluginListManager.findPlugin(target, enterId)
                        if (plugin == null) {
                            showToast("暂不支持此功能，请升级应用版本")
                            finish()
                        } else {
                            init()
                        }
                    }
                }

                override fun getPluginListFailed(errMsg: String) {
                    if (!isDestroyed) {
                        showToast("请求失败，请稍后重试")
                        finish()
                    }
                }
            })
    }

    private fun init() {
        findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.cl_state).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_plugin_name).text = plugin?.name
        // Puts the resolved model into the intent, so intent.extras passed to enter carries it
        // even when it came from the lookup.
        intent.putExtra("GSH_KEY_PLUGIN_MODEL", plugin)
        HostApplication.getApp().pluginManager.enter(this, 1001, intent.extras, callBack)
    }

    /**
     * Shared by init(), back and onDestroy; shouldRestart, onSuccess and onError each end by
     * finishing the activity.
     */
    private val callBack = object : RunPluginCallBack() {
        override fun shouldRestart(needPlugin: PluginConfigModel) {
            // Hands the caller's copied extras, stored under GSH_KEY_EXTRAS, on to the update
            // screen.
            PluginUpdateActivity.start(this@PluginLoadActivity, needPlugin, intent.getBundleExtra("GSH_KEY_EXTRAS"))
            finish()
        }

        override fun onSuccess(plugin: PluginConfigModel) {
            finish()
        }

        override fun onError(code: Int, errMsg: String, type: StartPluginResultType) {
            // Wrapped in runOnUiThread, so the toast and finish run on the main thread whichever
            // thread reports the error; RESULT_ERR_NEED_REFRESH closes without a toast.
            runOnUiThread {
                if (type != StartPluginResultType.RESULT_ERR_NEED_REFRESH) showToast(errMsg)
                finish()
            }
        }

        override fun onShowLoading(plugin: PluginConfigModel) {
        }

        override fun onProgress(plugin: PluginConfigModel, type: Int, progress: Int) {
            // The bar always moves; type 0 shows the percentage, 1 and 2 show fixed text, and any
            // other type leaves the text as it was.
            findViewById<ProgressBar>(R.id.pb).progress = progress
            when (type) {
                0 -> findViewById<TextView>(R.id.tv_state).text = "插件下载中... $progress%"
                1 -> findViewById<TextView>(R.id.tv_state).text = "插件加载中..."
                2 -> findViewById<TextView>(R.id.tv_state).text = "插件更新中..."
            }
        }
    }

    fun showToast(msg: String) {
        ToastUtils.showToastLongErr(this, msg)
    }

    override fun onDestroy() {
        // Cancels the callback whichever path ends the screen.
        callBack.cancel()
        super.onDestroy()
    }

    override fun finish() {
        // Every finish in this class goes through here, so all exits share the same exit
        // animation.
        super.finish()
        overridePendingTransition(0, R.anim.dialog_present_nav_out_anim)
    }

    companion object {

        const val KEY_TARGET = "KEY_TARGET"
        const val KEY_ENTER_ID = "KEY_ENTER_ID"

        /**
         * 根据目标跳转位置启动插件
         */

        @JvmStatic
        @JvmOverloads
        fun startPlugin(context: Context, enterId: Int, target: String, bundle: Bundle? = null) {
            val intent = Intent(context, PluginLoadActivity::class.java)
            // A null bundle means no GSH_KEY_EXTRAS extra is added at all.
            val extras = if (null != bundle) {
                // 将extras拷贝一份
                Bundle().apply { putAll(bundle) }
            } else {
                null
            }
            intent.putExtra(KEY_ENTER_ID, enterId)
            intent.putExtra(KEY_TARGET, target)

            val plugin = PluginListManager.findPlugin(target, enterId)
            LogUtil.e("f find plugin $plugin")
            // The direct path needs a found model, its file on disk, and a plugin manager;
            // otherwise the loading screen handles resolution.
            if (plugin != null && plugin.pluginFileExist() && HostApplication.getApp().pluginManager != null) {
                // 查到插件并且插件文件存在，直接启动插件
                intent.putExtra("GSH_KEY_PLUGIN_MODEL", plugin)
                if (null != extras) {
                    intent.putExtra("GSH_KEY_EXTRAS", extras)
                }
                // Only onError falls back to opening this activity. The intent then already holds
                // the model extra, so onCreate skips the lookup.
                HostApplication.getApp().pluginManager.enter(context, 1002, intent.extras, object : RunPluginCallBack() {
                    override fun shouldRestart(needPlugin: PluginConfigModel) {

                    }

                    override fun onSuccess(plugin: PluginConfigModel) {

                    }

                    override fun onError(code: Int, errMsg: String, type: StartPluginResultType) {
                        context.startActivity(intent)
                    }

                    override fun onShowLoading(plugin: PluginConfigModel) {
                    }


                    override fun onProgress(plugin: PluginConfigModel, type: Int, progress: Int) {
                    }
                })
            } else {
                if (null != extras) {
                    intent.putExtra("GSH_KEY_EXTRAS", extras)
                }
                // The activity resolves or refreshes the plugin itself in onCreate.
                context.startActivity(intent)
            }
        }

        /**
         * 直接启动插件,仅供测试
         */
        @JvmStatic
        @Deprecated(message = "仅供测试")
        @JvmOverloads
        fun startPlugin(context: Context, model: PluginConfigModel, bundle: Bundle? = null) {
            // Always opens the loading screen with the given model, skipping both the lookup and
            // the direct start.
            val intent = Intent(context, PluginLoadActivity::class.java)
            val extras = if (null != bundle) {
                // 将extras拷贝一份
                Bundle().apply { putAll(bundle) }
            } else {
                null
            }
            if (null != extras) {
                intent.putExtra("GSH_KEY_EXTRAS", extras)
            }
            intent.putExtra("GSH_KEY_PLUGIN_MODEL", model)
            context.startActivity(intent)
        }
    }
}
