/*
 * Hosts the card-management screen for one lock: start() passes the device serial under "sn", and
 * initView reads it back and hands it to a SmartLockCardManagerFragment placed in the layout's
 * fragment container, which does the actual work.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock

import android.content.Context
import android.content.Intent
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.view.TitleBar

class SmartLockCardManagerActivity : BaseActivity() {

    /**
     * The key "sn" must match the one start() writes; a missing extra gives null, which
     * newInstance accepts and passes on unchanged.
     */
    private val deviceSn by lazy { intent.getStringExtra("sn") }

    override fun initView() {
        findViewById<TitleBar>(R.id.tb_locker_setting).let {
            it.setTitle(R.string.label_locker_mgr)
            it.setVisiable(R.id.icon_back)
            it.setOnclick(object : TitleBar.onClickInterface {
                override fun Click(item: Int) {
                    finish()
                }
            })
        }
        supportFragmentManager.beginTransaction().add(R.id.layout_fragment_container, SmartLockCardManagerFragment.newInstance(deviceSn)).commit()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_smartlock_card_manager
    }

    override fun initData() {

    }

    companion object {
        @JvmStatic
        fun start(context: Context, deviceSn: String) {
            val intent = Intent(context, SmartLockCardManagerActivity::class.java)
            intent.putExtra("sn", deviceSn)
            context.startActivity(intent)
        }
    }
}
