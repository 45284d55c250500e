/*
 * Shows the user's third-party authorization entries in a pull-to-refresh list and lets the user
 * change each entry through a confirm dialog. getAuthorizeList fetches the entries from
 * UserService, and setAuthorizeList rebuilds the adapter from them. A successful bind or unbind,
 * the delayed message after an access code is sent, and a ScanLoginMsg from EventBus all lead back
 * to getAuthorizeList. The action a row triggers depends on its systemCode and whether its status
 * is 1: unbind, bind, camera scan, or fetching an access code that is sent out through a UDP send
 * thread. EventBus registration happens in initData and is undone in onDestroy.
 */
package com.pelreren.iehp.smart.shkit.activity.my.setting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.activity.home.gateway.GetUdpDataThread
import com.pelreren.iehp.smart.shkit.activity.home.gateway.SendMsgThread
import com.pelreren.iehp.smart.shkit.activity.scan.MipcaCaptureActivity
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter
import com.pelreren.iehp.smart.shkit.adapter.ComHolder
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.eventbus.ScanLoginMsg
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.AccessCodeBean
import com.pelreren.iehp.smart.shlib.bean.AuthInfoBean
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.callback.AccessCodeCallBack
import com.pelreren.iehp.smart.shlib.callback.AuthInfoCallBack
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.service.UserService

import kotlinx.android.synthetic.main.activity_authorize_for_third.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 第三方授权登录界面
 */
class AuthorizeForThirdActivity : BaseActivity() {
    /**
     * Message 'what' that mHandler receives after an access code is sent; the handler shows the
     * success toast only for this value.
     */
    val AUTHORIZE_SUCCESS = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_authorize_for_third
    }

    override fun initView() {
        titlebar.setVisiable(R.id.back)
        titlebar.setTitle("第三方授权登录")
        titlebar.setOnclick(object : TitleBar.onClickInterface {
            override fun Click(id: Int) {
                if (id == R.id.back) {
                    finish()
                }
            }

        })
        // Only pull-down refresh is used, because the list is loaded in one request with no
        // paging.
        smartRefresh.setEnableLoadMore(false)
    }

    override fun initListener() {
        // Pull-down reloads the whole list; each callback of getAuthorizeList closes the refresh
        // indicator.
        smartRefresh.setOnRefreshListener {
            getAuthorizeList()
        }
    }

    override fun initData() {

        showLoadingDialog()
        getAuthorizeList()
        // The check prevents a repeated initData from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMsg(event: ScanLoginMsg) {
        // Only messages whose isMsg() is true trigger a reload; others are ignored.
        if (event.isMsg()) {
            getAuthorizeList()
        }
    }

    /**
     * 获取授权信息
     */
    private fun getAuthorizeList() {
        UserService.getInstance().getAuthInfos(object : AuthInfoCallBack() {
            // Every outcome first stops the pull-refresh animation and the loading dialog, so the
            // first load and later refreshes end the same way.
            override fun onSuccess(bean: AuthInfoBean?) {

                smartRefresh.finishRefresh()
                this@AuthorizeForThirdActivity.dismissLoadingDialog()
                // If data or its list is null, the adapter is left as it was, so the old rows stay
                // on screen.
                if (bean?.data != null && bean.data.list != null) {

                    setAuthorizeList(bean.data.list)
                }
            }

            override fun onError(context: Context?, bean: AuthInfoBean?) {

                smartRefresh.finishRefresh()
                this@AuthorizeForThirdActivity.dismissLoadingDialog()

                ToastUtils.showToast(this@AuthorizeForThirdActivity, bean!!.msg)
            }

            override fun onFailure(errorCode: Int, msg: String?) {

                smartRefresh.finishRefresh()
                this@AuthorizeForThirdActivity.dismissLoadingDialog()

                // Codes 29 and 117 pass the message to signOutView, and 100 shows the
                // can_not_connect toast. For any other code, nothing happens beyond closing the
                // indicators.
                when (errorCode) {
                    29, 117 -> {
                        signOutView(msg)
                    }
                    100 -> {
                        ToastUtils.showToastLong(context, getString(R.string.can_not_connect))
                    }

                }

            }

        })
    }

    /**
     * 设置授权访问列表内容
     */
    private fun setAuthorizeList(list: List<AuthInfoBean.AuthInfos.AuthList>) {

        // This runs on every successful load, and a new layout manager and adapter replace the old
        // ones instead of the data being updated in place.
        rv_list.layoutManager = LinearLayoutManager(this)
        mAdapter = object : ComAdapter<AuthInfoBean.AuthInfos.AuthList>(
            this,
            R.layout.item_third_authorize,
            list
        ) {
            override fun convert(holder: ComHolder?, bean: AuthInfoBean.AuthInfos.AuthList?) {
                if (holder != null && bean != null) {
                    holder.setText(R.id.tv_authstruct_name, bean.name)

                    // Status 1 is shown as authorized in main_color; any other value counts as not
                    // authorized and is shown in tips_text.
                    if (bean.status == 1) {
                        holder.setText(R.id.tv_authstruct_status, "已授权")
                        holder.setTextColor(
                            R.id.tv_authstruct_status,
                            resources.getColor(R.color.main_color)
                        )
                    } else {
                        holder.setText(R.id.tv_authstruct_status, "未授权")
                        holder.setTextColor(
                            R.id.tv_authstruct_status,
                            resources.getColor(R.color.tips_text)
                        )
                    }
                    // The click handler captures this row's bean, so the dialog acts on the entry
                    // as it was loaded until the next refresh rebuilds the adapter.
                    holder.setOnItemClickListener({
                        showDialogTip(bean)
                    })
                }
            }

        }
        rv_list.adapter = mAdapter
    }

    var mAdapter: ComAdapter<AuthInfoBean.AuthInfos.AuthList>? = null

    private fun showDialogTip(bean: AuthInfoBean.AuthInfos.AuthList?) {
        if (bean != null) {
            // A Megabox row with status 1 asks to re-authorize. Nas, SmallGold or Pad rows with
            // status 1 ask to revoke, and Pad adds that all Pad logins are ended. Everything else,
            // including any status other than 1, asks to authorize.
            var tip = when {
                "Megabox" == bean.systemCode && bean.status == 1 -> "确定为${bean.name}重新授权登录？"
                ("Nas" == bean.systemCode || "SmallGold" == bean.systemCode) && bean.status == 1 -> "确定为${bean.name}解除授权登录？"
                "Pad" == bean.systemCode && bean.status == 1 -> "确定为${bean.name}解除授权登录？将解除本账号授权的所有Pad登录状态"
                else -> "确定为${bean.name}授权登录？"
            }
            AlertDialogUtil.getInstance().showSecondButtonDialog(
                this,
                false,
                "",
                tip,
                "确认",
                object :
                    AlertDialogUtil.DialogCallback {
                    // After confirm, Nas unbinds when its status is 1 and binds otherwise. Pad and
                    // SmallGold unbind when their status is 1 and otherwise open the scanner.
                    // Every other systemCode, such as Megabox, requests an access code whatever
                    // its status. For example, a Pad row with status 0 goes to the
                    // camera-permission request.
                    override fun callback() {
                        if ("Nas" == bean.systemCode) {
                            if (bean.status == 1) {
                                unBindNas(bean.appId)
                            } else {
                                bindNas(bean.appId)
                            }
                        } else if ("Pad" == bean.systemCode || "SmallGold" == bean.systemCode) {

                            if (bean.status == 1) {
                                unBindNas(bean.appId)
                            } else {
                                startActivity()
                            }
                        } else {
                            getAccessCode(bean.appId)
                        }
                    }
                })
        }
    }

    private fun startActivity() {

        // The scanner opens only after camera permission is granted, through
        // onLocPermissionGranted.
        requestLocPermission("相机", Manifest.permission.CAMERA)
    }

    override fun onLocPermissionGranted(permissionCode: Int) {
        super.onLocPermissionGranted(permissionCode)

        // permissionCode is not checked, so any grant reported here opens the scanner.
        startMipcaCaptureActivity()
    }

    private fun startMipcaCaptureActivity() {
        val intent = Intent(this, MipcaCaptureActivity::class.java)
        // The scanner receives the current family id under the key familyId.
        intent.putExtra("familyId", userInfo.currentFamilyId)
        startActivity(intent)
    }


    /**
     * 获取授权码
     */
    private fun getAccessCode(appId: String) {
        showLoadingDialog()
        // On success the loading dialog stays up until mHandler handles the delayed message; on
        // error or failure it is closed right away after the toast.
        UserService.getInstance().getAccessCode(appId, object : AccessCodeCallBack() {
            override fun onSuccess(bean: AccessCodeBean) {
                val thread = GetUdpDataThread(null, 0, GetUdpDataThread.AUTH_PORT)
                val sendThread = SendMsgThread(thread)
                sendThread.start()
                // The returned data string is turned into bytes and queued on a SendMsgThread that
                // wraps a GetUdpDataThread built for AUTH_PORT, with the thread started before the
                // message is queued. The send itself is not awaited; the toast and reload come
                // from the message posted 2000 ms later.
                sendThread.putMsg(bean.data.toByteArray())
                //授权成功，刷新列表
                mHandler.sendEmptyMessageDelayed(AUTHORIZE_SUCCESS, 2000)
            }

            override fun onError(context: Context, bean: AccessCodeBean) {
                ToastUtils.showToast(context, bean.msg)
                dismissLoadingDialog()
            }

            override fun onFailure(errorCode: Int, msg: String) {
                ToastUtils.showToast(context, msg)
                dismissLoadingDialog()
            }
        })
    }

    private fun bindNas(appId: String?) {
        showLoadingDialog()
        // On success the list is reloaded, so the row shows its new status. On error or failure
        // only a toast appears, and the list is unchanged.
        UserService.getInstance().bindDevice(appId, object : BaseCallBack() {
            override fun onSuccess(baseBean: BaseBean) {
                dismissLoadingDialog()
                getAuthorizeList()
                ToastUtils.showToastLongSuc(this@AuthorizeForThirdActivity, "绑定成功")
            }

            override fun onError(context: Context, baseBean: BaseBean) {
                ToastUtils.showToast(context, baseBean.msg)
                dismissLoadingDialog()
            }

            override fun onFailure(errorCode: Int, msg: String) {
                ToastUtils.showToast(context, msg)
                dismissLoadingDialog()
            }
        })
    }

    private fun unBindNas(appId: String?) {
        showLoadingDialog()
        // Same flow as bindNas but through unBindDevice. It also serves Pad and SmallGold rows
        // with status 1, not only Nas.
        UserService.getInstance().unBindDevice(appId, object : BaseCallBack() {
            override fun onSuccess(baseBean: BaseBean) {
                dismissLoadingDialog()
                getAuthorizeList()
                ToastUtils.showToastLongSuc(this@AuthorizeForThirdActivity, "解绑成功")
            }

            override fun onError(context: Context, baseBean: BaseBean) {
                ToastUtils.showToast(context, baseBean.msg)
                dismissLoadingDialog()
            }

            override fun onFailure(errorCode: Int, msg: String) {
                ToastUtils.showToast(context, msg)
                dismissLoadingDialog()
            }
        })
    }


    /**
     * The no-argument Handler constructor runs during field setup, so the handler uses the looper
     * of the thread that builds the activity, and handleMessage runs there.
     */
    private val mHandler = object : Handler() {

        override fun handleMessage(msg: Message) {

            // The message arrives 2000 ms after posting, and the user may have left by then, so a
            // finishing activity skips all handling.
            if (!isFinishing) {
                this@AuthorizeForThirdActivity.dismissLoadingDialog()
                if (msg.what == AUTHORIZE_SUCCESS) {
                    ToastUtils.showToastLongSuc(this@AuthorizeForThirdActivity, "授权成功")
                }
                // Any message, not only AUTHORIZE_SUCCESS, closes the dialog and reloads the list.
                getAuthorizeList()
            }


        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no ScanLoginMsg reaches an activity that is
        // being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()

    }


}
