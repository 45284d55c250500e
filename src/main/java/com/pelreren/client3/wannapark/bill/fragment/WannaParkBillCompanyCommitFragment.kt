/*
 * Collects a company invoice title, tax number and email for a set of monthly bills, shows the
 * total amount, and submits an invoice application. The commit button runs verify, then shows a
 * confirmation dialog whose confirm callback calls commit. Commit gathers every order number from
 * the bills argument, builds the request map and posts it. Optional bank, address, phone and
 * remark values come from moreInfoModel, which onActivityResult replaces when the more-info screen
 * returns. On success the result screen is started and the host activity is finished.
 */
package com.pelreren.client3.wannapark.bill.fragment

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.pelreren.base.BaseCoroutineFragment
import com.pelreren.base.extensions.RequestType
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.R
import com.pelreren.client3.payfees.dialog.ConfirmElectronicInvoiceFragment
import com.pelreren.client3.wannapark.bill.WannaParkBillMoreInfoActivity
import com.pelreren.client3.wannapark.bill.WannaParkBillSucActivity
import com.pelreren.client3.wannapark.bill.dialog.WannaParkBillConfirmDialog
import com.pelreren.client3.wannapark.bill.model.WannaParkBillCommitResultModel
import com.pelreren.client3.wannapark.bill.model.WannaParkBillMonthModel
import com.pelreren.client3.wannapark.bill.model.WannaParkMoreInfoModel
import kotlinx.android.synthetic.main.fragment_wannapark_bill_commit.*
import kotlinx.coroutines.launch
import java.text.DecimalFormat

/**
 * 提交开票信息
 */
open class WannaParkBillCompanyCommitFragment : BaseCoroutineFragment() {

    /**
     * Both arguments are required: the !! operators throw on first access in init or commit if the
     * fragment was created without KEY_DATA or KEY_AMOUNT.
     */
    private val bills by lazy { arguments!!.getParcelableArrayList<WannaParkBillMonthModel>(KEY_DATA)!! }
    private val amount by lazy { arguments!!.getString(KEY_AMOUNT)!!  }

    companion object {
        private const val REQUEST_CODE = 10086
        const val KEY_DATA = "KEY_DATA"
        const val KEY_AMOUNT = "KEY_AMOUNT"
    }

    override fun layoutRes() = R.layout.fragment_wannapark_bill_commit
    /**
     * Starts empty, so commit sends none of the optional buyer fields until onActivityResult
     * replaces it.
     */
    private var moreInfoModel = WannaParkMoreInfoModel()

    override fun init() {
        txt_amount.text = amount.let {
            //金额元 格式化
            val newAmount = DecimalFormat("#,###.00").format(it.toFloat()) + "元"
            return@let if (newAmount.startsWith(".")) {
                "0$newAmount"
            } else {
                newAmount
            }
        }
        txt_commit.setOnClickListener {
            if (verify()) {
                // The dialog shows the entered title, tax number and email, and the request is
                // sent only from its confirm callback.
                requireActivity().let { context ->
                    WannaParkBillConfirmDialog(
                        context,
                        et_head.text.toString(),
                        et_company_num.text.toString(),
                        et_email.text.toString(),
                        object : WannaParkBillConfirmDialog.OnBillConfirmListener {
                            override fun onBillConfirm() {
                               commit()
                            }
                        }
                    ).show()
                }
            }
        }

        txt_info.setOnClickListener {
            WannaParkBillMoreInfoActivity.start(this, moreInfoModel, REQUEST_CODE)
        }
    }

    /**
     * Fields are checked in the order title, tax number, email, and the first empty title or tax
     * number shows its own hint as a toast. The email is checked without the hint toast, so an
     * empty email shows a fixed message instead, and a non-empty email must also pass isEmail.
     */
    open fun verify(): Boolean {
        if (checkEditText(et_head)) {
            if (checkEditText(et_company_num)) {
                if (checkEditText(et_email, false)) {
                    if (!ConfirmElectronicInvoiceFragment.isEmail(et_email.text.toString())) {
                        showToast("请输入合法的邮箱地址")
                        return false
                    }
                } else {
                    showToast("请填写电子邮箱")
                    return false
                }
                return true
            }
        }
        return false
    }

    /**
     * Returns false only for an empty string, so whitespace-only input passes.
     */
    fun checkEditText(et: EditText, showToast: Boolean = true): Boolean {
        if (et.text.toString().isEmpty()) {
            if (showToast) showToast(et.hint.toString())
            return false
        }
        return true
    }

    internal fun commit() {
        launch {

            val titleNmae = et_head.text.toString()
            val taxerId = et_company_num.text.toString()
            val email = et_email.text.toString()
            // Flattens every bill of every month into one list of order numbers, in argument
            // order, and keeps any duplicates.
            val ordres = arrayListOf<String>().let { list ->
                bills.forEach { monthModel ->
                    monthModel.bills.forEach {
                        list.add(it.orderNo)
                    }
                }
                list
            }

            showLoadingDialog()
            // The first four keys are always sent, while the rest are omitted when null or empty.
            // The same phone value goes under both mobilePhone and consumerPhone.
            val map = makeParams().putValue("orderNoList", ordres)
                .putValue("amount", amount)
                .putValue("titleName", titleNmae)
                .putValue("email", email)
                .putIfNotNullAndEmpty("taxerId", taxerId)
                .putIfNotNullAndEmpty("bankName", moreInfoModel.bankName)
                .putIfNotNullAndEmpty("bankAccount", moreInfoModel.bankNum)
                .putIfNotNullAndEmpty("companyAddr", moreInfoModel.address)
                .putIfNotNullAndEmpty("mobilePhone", moreInfoModel.phone)
                .putIfNotNullAndEmpty("consumerPhone", moreInfoModel.phone)
                .putIfNotNullAndEmpty("remark", moreInfoModel.remarks)

            val response = httpPost<WannaParkBillCommitResultModel>("payment/invoice/applyInvoice.do", map)
            response.obs {

                // Passes the entered values plus the returned invoiceId to the success screen,
                // then finishes the host activity.
                onSuccess {
                    //进入提交成功界面
                    requireContext().let { context ->
                        WannaParkBillSucActivity.start(context, titleNmae, taxerId, amount, email, it.result.invoiceId)
                    }
                    //关闭当前Activity
                    requireActivity().finish()
                }

                onFailed { msg, _ ->
                    showToast(msg)
                }

                // Hides the loading dialog that was shown before the request.
                onFinish {
                    hideLoadingDialog()
                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with another request code, a non-OK result or missing data leaves the previous
        // moreInfoModel and label unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            moreInfoModel = WannaParkBillMoreInfoActivity.getMoreInfoModel(data)
            txt_info.text = "查看备注和购买方信息"
        }
    }

    /**
     * 只有在value不为空字符串时，才将k-v放入
     */
    private fun HashMap<String, Any>.putIfNotNullAndEmpty(k: String, v: String?): HashMap<String, Any> {
        // Skips null and empty values, and returns the same map so calls can be chained.
        v?.let {
            if (it.isNotEmpty()) {
                put(k, it)
            }
        }
        return this
    }


}
