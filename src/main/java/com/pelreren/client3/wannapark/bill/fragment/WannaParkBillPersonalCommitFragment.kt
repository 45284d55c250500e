/*
 * Turns the company invoice commit form into a personal one. After the parent's init, it hides the
 * company-number, tip, divider and info widgets. It then narrows validation to the header field
 * and an email that is both filled in and well formed.
 */
package com.pelreren.client3.wannapark.bill.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pelreren.base.extensions.gone
import com.pelreren.client3.R
import com.pelreren.client3.payfees.dialog.ConfirmElectronicInvoiceFragment

class WannaParkBillPersonalCommitFragment : WannaParkBillCompanyCommitFragment() {
    override fun init() {
        super.init()
        requireView().findViewById<TextView>(R.id.tv_company_num_tip).gone()
        requireView().findViewById<TextView>(R.id.tv_tip).gone()
        requireView().findViewById<EditText>(R.id.et_company_num).gone()
        requireView().findViewById<View>(R.id.divider).gone()
        requireView().findViewById<View>(R.id.divider_info).gone()
        requireView().findViewById<TextView>(R.id.tv_info_tip).gone()
        requireView().findViewById<TextView>(R.id.tv_info).gone()

    }

    override fun verify(): Boolean {
        if (!checkEditText(requireView().findViewById<EditText>(R.id.et_head))) {
            return false
        }
        // Emptiness is checked before format, so a blank email gets the fill-in toast rather than
        // the invalid-address toast.
        if (!checkEditText(requireView().findViewById<EditText>(R.id.et_email), false)) {
            showToast("请填写电子邮箱")
            return false
        }
        if (!ConfirmElectronicInvoiceFragment.isEmail(requireView().findViewById<EditText>(R.id.et_email).text.toString())) {
            showToast("请输入合法的邮箱地址")
            return false
        }
        return true
    }
}
