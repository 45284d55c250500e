/*
 * Edits the user's nickname, with the field prefilled from the cached user. The title bar's right
 * button validates the trimmed text and sends it to the server along with the other cached profile
 * fields. On success the cached nick is updated, a UserDataUpdate(1) event is posted on the
 * default EventBus for subscribers to react to, and the page closes. On error a toast is shown and
 * the page stays open.
 */
package com.pelreren.iehp.smart.shkit.activity.my.user

import android.content.Context
import android.text.TextUtils
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.UserDataUpdate
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.ClearEditText
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.service.UserService
import org.greenrobot.eventbus.EventBus

/**
 * 修改昵称
 */
class ChangeNameActivity : BaseActivity() {

    override fun initView() {
        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.id.tv_title_bar_left)
        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.id.tv_title_bar_right)
        findViewById<TitleBar>(R.id.titlebar).setTitle(getString(R.string.user_modify_name))
        findViewById<TitleBar>(R.id.titlebar).setRightText(getString(R.string.save))
        findViewById<TitleBar>(R.id.titlebar).setOnclick(object : TitleBar.onClickInterface {
            override fun Click(id: Int) {
                if (id == R.id.tv_title_bar_right) {
                    saveUserName()
                } else if (id == R.id.tv_title_bar_left) {
                    finish()
                }
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_name
    }

    override fun initData() {
        if (!TextUtils.isEmpty(userInfo.nick)) {
            findViewById<ClearEditText>(R.id.et_name).setText(userInfo.nick)
            // Puts the cursor after the last character of the prefilled nickname.
            findViewById<ClearEditText>(R.id.et_name).setSelection(findViewById<ClearEditText>(R.id.et_name).text.toString().length)
        }
    }

    private fun saveUserName() {
        // Because of the trim, input made only of spaces counts as empty and is rejected.
        val name = findViewById<ClearEditText>(R.id.et_name).text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.input_name_cannot_be_null))
            return
        }
        // An unchanged name closes the page without sending a request.
        if (name == userInfo.nick) {
            finish()
            return
        }
        // The loading dialog stays up until one of the three callbacks dismisses it.
        showLoadingDialog()
        UserService.getInstance()
            .updateUserInfo(name, userInfo.picPath, userInfo.sex, userInfo.birth, userInfo.voiceStatus, object : BaseCallBack() {
                override fun onSuccess(bean: BaseBean) {
                    dismissLoadingDialog()
                    userInfo.setNick(name)
                    EventBus.getDefault().post(UserDataUpdate(1))
                    finish()
                }

                override fun onError(context: Context, bean: BaseBean) {
                    dismissLoadingDialog()
                    ToastUtils.showToastLong(this@ChangeNameActivity, bean.msg)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    // A failure with code 29 or 117 triggers signOutView and 100 shows the network
                    // error text; in every case the loading dialog is closed afterwards.
                    if (errorCode == 29 || errorCode == 117) {
                        signOutView(msg)
                    } else if (errorCode == 100) {
                        ToastUtils.showToastLong(context, getString(R.string.net_error))
                    }
                    dismissLoadingDialog()
                }
            })
    }
}
