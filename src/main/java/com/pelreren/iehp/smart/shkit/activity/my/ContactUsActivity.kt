/*
 * Shows contact details fetched from UserService and lets the user open the website, a WeChat QR
 * code screen or the phone dialer from them. The success callback fills three TextViews and
 * weChatPicPath. Each click handler reads those values back and does nothing while its value is
 * still empty, so taps made before the fetch finishes are ignored.
 */
package com.pelreren.iehp.smart.shkit.activity.my

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.ContactUsBean
import com.pelreren.iehp.smart.shlib.callback.ContactUsCallBack
import com.pelreren.iehp.smart.shlib.service.UserService

class ContactUsActivity : BaseActivity() {
    /**
     * QR code URL from the fetch. It stays empty until onSuccess sets it, and while it is empty
     * the WeChat entry does nothing.
     */
    private var weChatPicPath: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_contact_us
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.id.back_linear)
        findViewById<TitleBar>(R.id.titlebar).setTitle(getString(R.string.contact_us))
        findViewById<TitleBar>(R.id.titlebar).setOnclick(object : TitleBar.onClickInterface {
            override fun Click(viewID: Int) {
                if (viewID == R.id.back_linear) {
                    finish()
                }
            }

        })
        findViewById<RelativeLayout>(R.id.layout_company_website).setOnClickListener {
            openCompanyWeb()
        }
        findViewById<RelativeLayout>(R.id.layout_wechat).setOnClickListener {
            weiXinService()
        }
        findViewById<RelativeLayout>(R.id.layout_telephone).setOnClickListener {
            telephone()
        }
    }

    override fun initData() {
        getContactUsDetail()
    }

    /**
     * A loading dialog stays up for the request, and each of the three callbacks dismisses it.
     */
    private fun getContactUsDetail() {
        showLoadingDialog()
        UserService.getInstance().getContactUsDetail(object : ContactUsCallBack() {
            override fun onSuccess(contactUsBean: ContactUsBean?) {
                dismissLoadingDialog()
               // A null bean or null data leaves the views and weChatPicPath unchanged.
               contactUsBean?.data?.let {
                    findViewById<TextView>(R.id.company_web_text).text = it.websiteUrl
                    findViewById<TextView>(R.id.telephone_text).text = it.phone
                    findViewById<TextView>(R.id.weixin_service_text).text = it.wechatName
                    weChatPicPath = it.wechatQrcodeUrl
                }
            }

            override fun onError(context: Context?, contactUsBean: ContactUsBean?) {
                dismissLoadingDialog()
                ToastUtils.showToastLong(context,contactUsBean!!.msg)
            }


            override fun onFailure(errorCode: Int, message: String?) {
                // Codes 29 and 117 sign the user out with the server message, and 100 shows a
                // parameter error. Any other code only dismisses the dialog.
                when (errorCode) {
                    29,117-> signOutView(message)
                    100-> ToastUtils.showToastLong(this@ContactUsActivity.context, getString(R.string.parameter_exception))
                }
                dismissLoadingDialog()
            }

        })
    }

    /**
     * The website text is passed under the "url" extra to the in-app web activity.
     */
    private fun openCompanyWeb() {
        if (!TextUtils.isEmpty(findViewById<TextView>(R.id.company_web_text).text.toString())) {
            val intent = Intent(this, SmartHomeH5Activity::class.java)
            intent.putExtra("url", findViewById<TextView>(R.id.company_web_text).text.toString())
            startActivity(intent)
        }
    }

    /**
     * Sends the displayed WeChat name and the stored QR code URL to the QR code screen.
     */
    private fun weiXinService() {
        if (!TextUtils.isEmpty(weChatPicPath)) {
            val intent = Intent(this, WechatQrCodeActivity::class.java)
            intent.putExtra("weChatName", findViewById<TextView>(R.id.weixin_service_text).text.toString())
            intent.putExtra("weChatPicPath", weChatPicPath)
            startActivity(intent)
        }

    }

    private fun telephone() {
        if (!TextUtils.isEmpty(findViewById<TextView>(R.id.telephone_text).text.toString())) {
            // Shows the number in a two-button dialog with a cancel label, and the dialer is
            // opened only from the dialog's callback.
            AlertDialogUtil.getInstance().showSecondButtonDialog(this, true, getString(R.string.dial_to),
                    findViewById<TextView>(R.id.telephone_text).text.toString(), getString(R.string.cancel), object : AlertDialogUtil.DialogCallback {
                override fun callback() {
                    // ACTION_DIAL only fills the number into the dialer without placing the call,
                    // so no call permission is needed.
                    val uri = Uri.parse("tel:" + findViewById<TextView>(R.id.telephone_text).text.toString())
                    val intent = Intent(Intent.ACTION_DIAL, uri)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }

            })

        }

    }

}
