/*
 * Shows the result page after an invoice is issued and links to that invoice's detail view. start
 * posts a WannaParkBillSuccessEvent on the default EventBus and then launches this screen, passing
 * the invoice data as five string extras. The detail button rebuilds a WannaParkBillHistoryModel
 * from those extras and opens WannaParkBillDetailActivity with it. It then finishes this screen,
 * so going back does not return here.
 */
package com.pelreren.client3.wannapark.bill

import com.pelreren.client3.R
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.client3.event.wannapark.WannaParkBillSuccessEvent
import com.pelreren.client3.wannapark.bill.model.WannaParkBillHistoryModel
import org.greenrobot.eventbus.EventBus

class WannaParkBillSucActivity : BaseTransStatusBarActivity() {

    companion object {

        private const val KEY_INVOICE_ID = "KEY_INVOICE_ID"
        private const val KEY_TITLE_NAME = "KEY_TITLE_NAME"
        private const val KEY_TAXER_ID = "KEY_TAXER_ID"
        private const val KEY_AMOUNT = "KEY_AMOUNT"
        private const val KEY_EMAIL = "KEY_EMAIL"

        /**
         * The event is posted before startActivity, so subscribers are told of success even if
         * this screen never appears. Note that invoiceId comes last in the parameter list but is
         * stored first.
         */
        fun start(context: Context, titleName: String, taxerId: String, amount: String, email: String, invoiceId: String) {
            EventBus.getDefault().post(WannaParkBillSuccessEvent())
            context.startActivity(Intent(context, WannaParkBillSucActivity::class.java).apply {
                putExtra(KEY_INVOICE_ID, invoiceId)
                putExtra(KEY_TITLE_NAME, titleName)
                putExtra(KEY_TAXER_ID, taxerId)
                putExtra(KEY_AMOUNT, amount)
                putExtra(KEY_EMAIL, email)
            })
        }

    }

    override fun layoutRes(): Int =
        R.layout.activity_wanna_park_bill_success

    override fun initView() {
        setBarTitle("开票结果")
        setBarBack()

        val contentView = this.findViewById<ImageView>(R.id.img_tip)
        setViewMarginTop(contentView)


        // The extras are read at click time from the launch intent. A missing key gives null,
        // which goes straight into titleName, amount, email and id.
        this.findViewById<TextView>(R.id.tvCheckDetail).setOnClickListener {
            WannaParkBillDetailActivity.start(this, WannaParkBillHistoryModel().apply {
                titleName = intent.getStringExtra(KEY_TITLE_NAME)
                amount = intent.getStringExtra(KEY_AMOUNT)
                email = intent.getStringExtra(KEY_EMAIL)
                // Unlike the other fields, taxerId is only assigned when the extra is present, so
                // a missing one leaves whatever value the model starts with.
                intent.getStringExtra(KEY_TAXER_ID)?.let {
                    taxerId = it
                }
                id = intent.getStringExtra(KEY_INVOICE_ID)
            })
            this.finish()
        }
    }

}
