/*
 * Shows the about screen, with the app's version name, and rows that either check for an update or
 * open the agreement and privacy pages in SmartHomeH5Activity. Those web pages get their address
 * and title as intent extras, after an analytics event is logged. The update check shows a loading
 * dialog and asks UserService, passing "3" and the current version name. Every callback path hides
 * the dialog again. A successful result goes to setCheckVersion, which labels the latest version
 * and lets VersionUtil choose whether to open VersionUpdateActivity, show a toast, or do nothing.
 */
package com.pelreren.iehp.smart.shkit.activity.my.setting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.activity.my.VersionUpdateActivity
import com.pelreren.iehp.smart.shkit.activity.my.update.VersionUtil
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity
import com.pelreren.iehp.smart.shkit.util.DeviceUtils
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.AppVersionInfo
import com.pelreren.iehp.smart.shlib.callback.CheckVersionCallBack
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI
import com.pelreren.iehp.smart.shlib.service.UserService
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_about_home.*

/**
 * 关于智享home
 */
class AboutHomeActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_about_home
    }

    override fun initView() {
        titlebar.setVisiable(R.id.title_img_left)
        titlebar.title = "关于智享Home"
        // Only the left title image is handled; it closes this screen.
        titlebar.setOnclick(object : TitleBar.onClickInterface {
            override fun Click(id: Int) {
                if (id == R.id.title_img_left) {
                    finish()
                }
            }
        })
        var tvVersion = findViewById(R.id.tv_version) as TextView
        // The label is the version string resource directly followed by the installed version name
        // from DeviceUtils.
        tvVersion.text = resources.getString(R.string.sh_about_home_version) + DeviceUtils.getVersionName(this)
    }

    override fun initListener() {
        //检查版本更新
        rl_version.setOnClickListener {
            checkVersion()
        }

        //用户协议
        rl_agreement.setOnClickListener {
            // The event is logged before the page opens, so it counts taps even if the page fails
            // to load.
            MobclickAgent.onEvent(this@AboutHomeActivity, "public_yhxy", "全局_用户协议")
            var intent = Intent(this@AboutHomeActivity, SmartHomeH5Activity::class.java)
            intent.putExtra("url", ConstantAPI.URL_AGREEMENT)
            intent.putExtra("title", getString(R.string.sh_about_home_agreement))
            startActivity(intent)
        }

        //隐私政策
        rl_privacy.setOnClickListener {
            MobclickAgent.onEvent(this@AboutHomeActivity, "public_yszc", "全局_隐私政策")
            var intent = Intent(this@AboutHomeActivity, SmartHomeH5Activity::class.java)
            intent.putExtra("url", ConstantAPI.URL_PRIVACY_POLICY)
            intent.putExtra("title", "隐私政策")
            startActivity(intent)
        }
    }

    /**
     * 版本检查
     */
    private fun checkVersion() {
        // Every callback below calls dismissLoadingDialog, so the dialog is not left open after a
        // reply.
        showLoadingDialog()
        UserService.getInstance().checkVersion("3", DeviceUtils.getVersionName(this@AboutHomeActivity),
                object : CheckVersionCallBack() {
                    override fun onSuccess(bean: AppVersionInfo?) {
                        dismissLoadingDialog()
                        // A missing bean or missing data ends the check silently, with no toast.
                        if (bean?.data == null)
                            return
                        // The elvis check repeats the one above but yields a non-null value that
                        // setCheckVersion can accept.
                        val data = bean.data ?: return
                        setCheckVersion(data)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        when (errorCode) {
                            // Codes 29 and 117 go to signOutView with the server message, and 100
                            // shows the network error toast. Any other code only closes the
                            // dialog.
                            29, 117 -> signOutView(msg)
                            100 -> {
                                ToastUtils.showToastLong(context,
                                        getString(R.string.sh_error_network))
                            }
                        }
                        dismissLoadingDialog()
                    }

                    override fun onError(context: Context?, bean: AppVersionInfo?) {
                        dismissLoadingDialog()
                        ToastUtils.showToast(this@AboutHomeActivity, bean!!.msg)
                    }
                })
    }

    // 设置版本检测结果
    private fun setCheckVersion(data: AppVersionInfo.VersionInfo) {
        // When the server sends an empty version, the label keeps its previous text.
        if (!TextUtils.isEmpty(data.version)) {
            version_text.text = getString(R.string.last_version, data.version)
        }

        // VersionUtil receives the server data and reports one of four outcomes through the
        // listener below.
        VersionUtil().checkVersion(this@AboutHomeActivity, 1, data, object : VersionUtil.CheckVersionResultListener {
            override fun onUpgradeVersion() {
                val intent = Intent(this@AboutHomeActivity, VersionUpdateActivity::class.java)
                // The whole VersionInfo travels as an extra, so it must be a Serializable or
                // Parcelable type for putExtra to accept it.
                intent.putExtra("versionInfo", data)
                startActivity(intent)
            }

            // This outcome leaves the screen as it is, without a toast.
            override fun onNoUpgradeVersion() {

            }

            override fun onNoNewVersion() {
                showToast(getString(R.string.is_last_version))
            }

            // The message comes from VersionUtil and is shown unchanged.
            override fun onOther(msg: String?) {
                ToastUtils.showToast(this@AboutHomeActivity, msg)
            }
        })
    }

}
