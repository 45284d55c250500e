/*
 * Shows the details of one invoice record passed in through the launching Intent, and lets the
 * user resend the invoice by email. initView reads the record from the lazily parsed historyModel
 * and fills in the title, tax number, formatted amount and an editable email field. resend posts
 * the invoice id with the email currently typed. getBillPictureUrl requests the invoice detail and
 * opens WannaParkCheckBillActivity with its file URL. Each request disables its own button and
 * shows a loading dialog until the request finishes.
 */
package com.pelreren.client3.wannapark.bill

import com.pelreren.client3.R
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.httpPostLess
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.base.util.AndroidBug5497Workaround
import com.pelreren.client3.wannapark.bill.model.WannaParkBillDetailModel
import com.pelreren.client3.wannapark.bill.model.WannaParkBillHistoryModel
import java.text.DecimalFormat
import kotlinx.coroutines.launch

class WannaParkBillDetailActivity : BaseTransStatusBarActivity() {
    override fun layoutRes(): Int = R.layout.activity_wannapark_bill_detail

    override fun initView() {
        AndroidBug5497Workaround.assistActivity(this)

        // 顶部留白
        val scroll = findViewById<ScrollView>(R.id.sv_content)
        setViewMarginTop(scroll)


        // 标题栏
        setBarBack()
        setBarTitle("发票详情")

        // 查看发票
        findViewById<TextView>(R.id.tv_check_bill).setOnClickListener {
        }

        // 抬头信息
        findViewById<TextView>(R.id.tv_titleName).text = historyModel.titleName

        // 抬头税号
        val taxNumber = historyModel.taxerId
        findViewById<TextView>(R.id.et_company_num).text = taxNumber

        // 去除抬头税号
        if (taxNumber.isNullOrEmpty()) {
            // When the record has no tax number, both the label and the field are hidden instead
            // of showing an empty row.
            findViewById<TextView>(R.id.tv_company_num_tip).gone()
            findViewById<TextView>(R.id.et_company_num).gone()
        }

        // 发票金额信息
        val decimalFormat = DecimalFormat("#,###.00")
        val moneyView = findViewById<TextView>(R.id.tv_money)
        // The pattern keeps two decimals and groups thousands but prints no leading zero below
        // one. For example, 1234.5 becomes "1,234.50元", while 0.5 becomes ".50元" and is then
        // prefixed to "0.50元".
        val moneyViewText = (decimalFormat.format(historyModel.amount.toFloat()) + "元").let {
            if (it.startsWith(".")) {
                "0$it"
            } else {
                it
            }
        }
        moneyView.text = moneyViewText

        // 用户邮箱信息
        val email = historyModel.email
        // The watcher is registered before the initial setText below, so the clear button's
        // visibility already matches the prefilled email when the screen opens.
        findViewById<EditText>(R.id.et_email).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val emailInputText = findViewById<EditText>(R.id.et_email).text.toString()

                // 有输入, 则清空按钮可见
                if (emailInputText.isEmpty()) findViewById<ImageView>(R.id.img_clear).gone() else
                    findViewById<ImageView>(R.id.img_clear).visible()
            }

        })
        findViewById<EditText>(R.id.et_email).setText(email)
        findViewById<ImageView>(R.id.img_clear).setOnClickListener {
            findViewById<EditText>(R.id.et_email).setText("")
        }

        // 重新发送邮箱
        findViewById<TextView>(R.id.tv_resend).setOnClickListener {
            resend()
        }
    }

    private fun resend() {
        // The button stays disabled until onFinish, so repeated taps cannot start overlapping
        // resend requests.
        findViewById<TextView>(R.id.tv_resend).isEnabled = false

        launch {
            showLoadingDialog()

            // The email sent is whatever the field holds at tap time, which may differ from the
            // email stored in the record.
            val params = makeParams()
                .putValue("invoiceId", historyModel.id)
                .putValue("email", findViewById<EditText>(R.id.et_email).text.toString())
            httpPostLess("payment/invoice/reSendEmail.do", params).obs {
                onSuccess {
                    showToast("重新发送成功")
                }
                onFailed { errMsg, _ ->
                    showToast(errMsg)
                }
                onFinish {
                    hideLoadingDialog()

                    findViewById<TextView>(R.id.tv_resend).isEnabled = true
                }
            }
        }
    }

    private fun getBillPictureUrl() {
        // The view-bill button is disabled until the detail request finishes, the same guard that
        // resend uses.
        findViewById<TextView>(R.id.tv_check_bill).isEnabled = false

        launch {
            showLoadingDialog()

            val params = makeParams()
                .putValue("invoiceId", historyModel.id)
            httpPost<WannaParkBillDetailModel>("payment/invoice/getDetail.do", params).obs {
                onSuccess {
                    // A missing fileUrl is passed on as an empty string rather than null.
                    val imageUrl = it.result.fileUrl ?: ""
                    val issueId = historyModel.id
                    WannaParkCheckBillActivity.start(this@WannaParkBillDetailActivity, imageUrl, issueId)

                }
                onFailed { errMsg, _ ->
                    showToast(errMsg)
                }
                onFinish {
                    hideLoadingDialog()

                    findViewById<TextView>(R.id.tv_check_bill).isEnabled = true
                }
            }
        }
    }

    /**
     * Parsed on first access, in initView. If the extra is missing or is not a
     * WannaParkBillHistoryModel, the !! throws and the screen cannot open.
     */
    private val historyModel: WannaParkBillHistoryModel by lazy {
        val obj = intent.getParcelableExtra<Parcelable>(KEY_DATA) as? WannaParkBillHistoryModel
        obj!!
    }

    companion object {
        private const val KEY_DATA = "KEY_DATA"

        /**
         * Puts the record under KEY_DATA, the only extra that historyModel reads.
         */
        fun start(context: Context, billModel: WannaParkBillHistoryModel) {
            val intent = Intent(context, WannaParkBillDetailActivity::class.java)
            intent.putExtra(KEY_DATA, billModel)
            context.startActivity(intent)
        }
    }
}
