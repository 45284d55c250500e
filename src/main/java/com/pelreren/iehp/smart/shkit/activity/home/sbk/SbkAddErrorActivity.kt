/*
 * Shows a failure screen whose tip text comes from the "msg" extra that start() puts on the
 * launching Intent; the title bar's back icon just closes the screen.
 */
package com.pelreren.iehp.smart.shkit.activity.home.sbk

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.view.TitleBar

class SbkAddErrorActivity : BaseActivity() {

    /**
     * Read from the Intent once, on first use in initView; if the screen was launched without the
     * extra, this is null and the tip shows no text.
     */
    private val msgStr by lazy { intent.getStringExtra("msg") }
    override fun initView() {
        findViewById<TitleBar>(R.id.titlebar).let {
            it.setTitle("添加失败")
            it.setVisiable(R.id.icon_back)
            it.setOnclick(object : TitleBar.onClickInterface {
                override fun Click(item: Int) {
                    finish();
                }
            })
        }
        findViewById<TextView>(R.id.tv_tip).text = msgStr;
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sbk_add_error
    }

    override fun initData() {
    }

    companion object {
        @JvmStatic
        fun start(context: Context, msg: String) {
            val intent = Intent(context, SbkAddErrorActivity::class.java)
            intent.putExtra("msg", msg)
            context.startActivity(intent)
        }
    }
}
