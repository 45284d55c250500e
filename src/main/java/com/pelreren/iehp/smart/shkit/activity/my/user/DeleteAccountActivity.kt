/*
 * Account deletion screen that asks for confirmation in two steps. Tapping the done button shows a
 * warning dialog, and confirming it opens DeleteAccountDialogFragment, 290dp wide, under the tag
 * "delete". Other screens open this page through the companion start method.
 */
package com.pelreren.iehp.smart.shkit.activity.my.user

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil
import com.pelreren.iehp.smart.shkit.util.DisplayUtil
import com.pelreren.iehp.smart.shkit.view.TitleBar

/***
 * 注销账户页面
 */
class DeleteAccountActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_delete_account
    }

    override fun initView() {
        super.initView()
        findViewById<TitleBar>(R.id.title_view).setVisiable(R.id.tv_title_bar_left)
        findViewById<TitleBar>(R.id.title_view).setTitle("账号注销")
        findViewById<TitleBar>(R.id.title_view).setOnclick(object : TitleBar.onClickInterface {
            override fun Click(id: Int) {
                // Any title bar click closes the page, since the id is not checked.
                finish()
            }

        })

        //确定 注销用户
        findViewById<TextView>(R.id.tv_done).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The dialog gets an empty title and the warning text, and the fragment is shown
                // only from the dialog's confirm callback.
                AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(this@DeleteAccountActivity, false, "", "账号注销后，您的所有信息将会永久删除，APP相关功能将不可使用，账号下智能硬件设备将可能无法正常使用，请谨慎操作", "确定注销", object : AlertDialogUtil.DialogCallback {
                    override fun callback() {
                        DeleteAccountDialogFragment().apply {
                            // dip2px converts 290dp to pixels for the current screen density
                            // before the fragment is shown.
                            setWidthPixels(DisplayUtil.dip2px(this@DeleteAccountActivity, 290f))
                        }.show(supportFragmentManager, "delete")
                    }

                })
            }
        })

    }

    companion object {
        /**
         * Starts the activity with a plain intent carrying no extras.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    DeleteAccountActivity::class.java
                )
            )
        }
    }
}
