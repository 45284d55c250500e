/*
 * Shows the user's current phone number and a button that opens NewPhoneNumberActivity; the title
 * bar's back button closes the screen.
 */
package com.pelreren.iehp.smart.shkit.activity.my.setting

import com.garrozo.iehp.pelreren.iehp.util.StringTool
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.view.TitleBar

import kotlinx.android.synthetic.main.activity_change_phone_number.*

/**
 * 更换手机号码介绍界面
 */
class ChangePhoneNumberActivity:BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_change_phone_number
    }

    override fun initView() {
        titlebar.setVisiable(R.id.back)
        titlebar.setTitle("更换手机号码")
        titlebar.setOnclick(object :TitleBar.onClickInterface{
            override fun Click(id: Int) {
                if (id==R.id.back){
                    finish()
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // This is set in onResume rather than initView, so the text is rebuilt from userInfo.phone
        // each time the screen returns to view. The number is passed through
        // StringTool.encryptionPhoneNmber and appended to the currentPhoneNumber label.
        tv_phone.setText(getString(R.string.currentPhoneNumber)+StringTool.encryptionPhoneNmber(userInfo.phone))
    }
    override fun initListener() {
        btnNext.setOnClickListener {
            start(NewPhoneNumberActivity::class.java)
        }
    }
}
