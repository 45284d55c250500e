/*
 * Routes a service tap to the right jump strategy after checking verification, tourist status and
 * minimum app version, and offers an in-app update when a service can't be opened. jump picks a
 * ServiceStrategy from ServiceStrategyFactory by the shape of functionUrl, falling back to the
 * update prompt when none is found. It stores the caller's context, which the later dialogs,
 * toasts and UpdateService start all use. So jump must run before showVerifyInfoDialog,
 * showAlertDialog or the version check.
 */
package com.pelreren.client3.service.strategy

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.didiglobal.booster.instrument.ShadowToast
import com.pelreren.base.extensions.dialogPost
import com.pelreren.base.extensions.makeParams
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.h5.PelreRenH5Activity
import com.pelreren.client3.main.MainActivity
import com.pelreren.client3.main.model.MainConfig
import com.pelreren.client3.service.model.ServiceJumpBean
import com.pelreren.client3.user.model.CheckVersionResult
import com.pelreren.client3.user.model.GetUserInfoResult
import com.pelreren.client3.user.model.UserConfig
import com.pelreren.client3.user.model.UserVerifyUtil
import com.pelreren.client3.user.update.UpdateService
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import com.pelreren.lib3.util.DialogUtil
import com.pelreren.lib3.util.StringUtil

/**
 * 服务跳转，具体跳转策略
 * @see com.pelreren.client3.service.strategy.ServiceStrategy
 */
class ServiceContext {
    /**
     * Set on each jump call and kept afterwards; the update service start dereferences it with !!,
     * so it must be non-null by then.
     */
    private var context: Context? = null
    /**
     * Checks run in order: empty URL, refresh of user info from MainActivity, the report
     * permission check, the minimum version, then the H5, WX, ZFB or key-based strategy.
     */
    fun jump(bean: ServiceJumpBean) {
        context = bean.context
        if (TextUtils.isEmpty(bean.functionUrl)) {
            ShadowToast.show(Toast.makeText(context, "当前社区暂不支持此功能", Toast.LENGTH_SHORT))
            return
        }
        // 首页发起的跳转，先刷新用户信息再校验认证状态
        if (bean.context is MainActivity) {
            // Only when needVerify is "00", the URL isn't "LS101", the user isn't browsing and
            // mainCheckStatus is "01" is the user info refreshed first.
            if ("00" == bean.needVerify) {
                if (bean.functionUrl != "LS101") {
                    if (!SelletorApplication.Instance().userInfo.isBrowsed) {
                        if ("01" == SelletorApplication.Instance().userInfo.mainCheckStatus) {
                            val activity = bean.context as MainActivity
                            // The request answers later, so jump returns at once; the callback
                            // stores the new info and calls jump again with the same bean when
                            // mainCheckStatus has changed, otherwise it shows the verify dialog.
                            activity.dialogPost<GetUserInfoResult.UserInfoResult>(MainConfig.GET_USER_INFO_URL, makeParams()) {
                                SelletorApplication.Instance().userInfo.setInfo(it.result)
                                if ("01" != SelletorApplication.Instance().userInfo.mainCheckStatus) {
                                    jump(bean)
                                } else {
                                    showVerifyInfoDialog()
                                }
                            }
                            return
                        }
                    }
                }
            }
        }
        // 如果为游客，则不允许进行服务消息提交
        var needVerify = bean.needVerify
        // Also applies to callers other than MainActivity, so "00" services other than "LS101" are
        // blocked whenever canAddReport is false.
        if (!SelletorApplication.Instance().userInfo.canAddReport() && "00" == needVerify && bean.functionUrl != "LS101") {
            showVerifyInfoDialog()
            return
        }

        // 强制升级
        if (!TextUtils.isEmpty(bean.androidMinVersion)) {
            // The update prompt appears when the comparison of androidMinVersion with "6.4.4"
            // returns 1.
            if (StringUtil.isServerComparisonSize(bean.androidMinVersion, "6.4.4") == 1) {
                showAlertDialog()
                return
            }
        }
        var serviceStrategy: ServiceStrategy? = null
        // http/https 链接且没有小程序 appId 时按 H5 处理
        if (bean.functionUrl.startsWith("http://") || bean.functionUrl.startsWith("https://")) {
            if (TextUtils.isEmpty(bean.appId)) {
                if (bean.context is PelreRenH5Activity) {
                    // Inside the H5 page the new URL is loaded into the same activity instead of
                    // opening another screen.
                    val activity = context as PelreRenH5Activity?
                    activity!!.loadNewUrl(bean.functionUrl)
                    return
                }else if(bean.functionUrl.endsWith("/gshop/charge/index.html")){
                    // The charge page is blocked for tourists; other http links go straight to the
                    // "ET00H5" strategy.
                    if(SelletorApplication.Instance().userInfo.isTourist){
                        showVerifyInfoDialog()
                        return
                    }
                }
                val h5Strategy = ServiceStrategyFactory.getInstance().getStrategy("ET00H5")
                h5Strategy.jump(bean)
                return
            }
        }
        //判断是否为微信小程序
        if (bean.functionUrl.startsWith("wx://") || !TextUtils.isEmpty(bean.appId)) {
            serviceStrategy = ServiceStrategyFactory.getInstance().getStrategy("WX")
        } else if (bean.functionUrl.startsWith("zfb://")) {
            serviceStrategy = ServiceStrategyFactory.getInstance().getStrategy("ZFB")
        } else {
            // Any other URL is itself the factory key, such as "LS101".
            serviceStrategy = ServiceStrategyFactory.getInstance().getStrategy(bean.functionUrl)
        }
        if (serviceStrategy != null) {
            serviceStrategy.jump(bean)
        } else {
            // No strategy for the key means the app can't handle this service, so the user is
            // asked to update.
            showAlertDialog()
        }
    }

    fun showVerifyInfoDialog() {
        UserVerifyUtil.showVerifyInfoDialog(context)
    }

    fun showAlertDialog() {
        // Confirm starts the version check; cancel only closes the dialog.
        DialogUtil.showDialog(context, "为了提供更好的体验,该功能已经优化升级,请更新至最新版本,谢谢!", "下次再说", "确认更新", object : DialogUtil.OnShowDialogListener {
            override fun onConfirmClick() {
                checkVersionRequest()
            }

            override fun onCancelClick() {

            }
        })
    }

    // 版本升级的请求
    private fun checkVersionRequest() {
        val params: HashMap<String, Any> = HashMap()
        // 手机设备类型
        params["mobileOs"] = "01"
        // The check is sent for the user's main project code.
        val projectCode = SelletorApplication.Instance().userInfo.mainProjectCode
        // 认证社区
        params["ProjectCode"] = projectCode
        HttpClient.post(UserConfig.CHECK_VERSION_URL, params, object : SimpleHttpListener<CheckVersionResult>() {
            override fun onSucceed(result: CheckVersionResult) {
                initCheckVersionResult(result)
            }

            override fun onFailed(result: CheckVersionResult) {
                // Failed requests go through showToast, so some codes restart or log out instead
                // of only showing a message.
                showToast(result.desc, result.code)
            }
        })
    }

    // 初始化更新版本的东西
    fun initCheckVersionResult(result: CheckVersionResult) {
        // Code 10000 and any code other than 10003 do nothing; a download only starts for 10003
        // with a non-null result whose updateType is "01".
        if (result.code == 10000) {

        } else if (result.code == 10003) {
            if (result.result != null && result.result.updateType == "01") {
                val downloadURL = result.result.versionUrl
                updateVersion(downloadURL)
            }

        }
    }

    private fun updateVersion(downloadURL: String) {
        // The app name and download URL are passed as extras for the update service to use.
        val updateVersionIntent = Intent(context, UpdateService::class.java)
        // 传递应用名称
        updateVersionIntent.putExtra("app_name", context!!.resources.getString(R.string.app_name))
        updateVersionIntent.putExtra("apkURL", downloadURL)
        context!!.startService(updateVersionIntent)
    }

    /**
     * 消息提示
     * @param msg 展示消息
     * @param code 网络结果码
     */
    fun showToast(msg: String?, code: Int) {
        // Code -6 restarts the app with no message, -10001 shows the message and logs out, and any
        // other code only shows the message.
        if (code == -6) {
            SelletorApplication.Instance().restart()
        } else {
            when (code) {
                -10001 -> {
                    ShadowToast.show(Toast.makeText(context, msg, Toast.LENGTH_SHORT))
                    SelletorApplication.Instance().logout()
                }
                else -> {
                    ShadowToast.show(Toast.makeText(context, msg, Toast.LENGTH_SHORT))
                }
            }
        }
    }
}
