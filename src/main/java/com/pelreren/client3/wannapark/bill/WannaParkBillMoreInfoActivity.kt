/*
 * Lets the user edit optional invoice details (address, phone, bank name, bank account number and
 * remarks) and returns them to the calling fragment as an activity result. A fragment calls start,
 * which puts the model into the intent under KEY_INFO and launches this screen with
 * startActivityForResult. initView fills the five fields from that model. Tapping submit writes
 * the field texts back into the same model, returns it under the same key with RESULT_OK and
 * finishes. The caller then reads the edited model from the result intent with getMoreInfoModel.
 */
package com.pelreren.client3.wannapark.bill

import com.pelreren.client3.R
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.pelreren.base.BaseFragment
import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.base.util.AndroidBug5497Workaround
import com.pelreren.client3.wannapark.bill.model.WannaParkMoreInfoModel

class WannaParkBillMoreInfoActivity : BaseTransStatusBarActivity() {

    companion object {

        private const val KEY_INFO = "KEY_INFO"

        /**
         * Use this only on an intent that carries KEY_INFO, such as a RESULT_OK result from the
         * submit handler; if the extra is absent, the !! throws.
         */
        fun getMoreInfoModel(intent: Intent): WannaParkMoreInfoModel {
            return intent.getParcelableExtra(KEY_INFO)!!
        }

        /**
         * The fragment's onActivityResult receives the edited model under this requestCode.
         */
        fun start(fragment: BaseFragment, moreInfoModel: WannaParkMoreInfoModel, requestCode: Int) {
            val intent = Intent(fragment.context, WannaParkBillMoreInfoActivity::class.java)
            intent.putExtra(KEY_INFO, moreInfoModel)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Read lazily on first use in initView. The safe cast plus !! throws a NullPointerException if
     * the extra is missing or is another Parcelable type.
     */
    private val moreInfoModel: WannaParkMoreInfoModel by lazy {
        (intent.getParcelableExtra<Parcelable>(KEY_INFO) as? WannaParkMoreInfoModel)!!
    }

    override fun layoutRes(): Int = R.layout.activity_wanna_park_bill_more_info

    override fun initView() {
        val contentView = this.findViewById<ScrollView>(R.id.sv_content)
        setViewMarginTop(contentView)

        setBarBack()
        setBarTitle("更多信息")

        this.findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            val intent = Intent()
            // Changes the instance parsed from the launch intent and then parcels it again, so any
            // other fields of the model keep their incoming values. An untouched empty field comes
            // back as an empty string, not null.
            moreInfoModel.apply {
                address = findViewById<EditText>(R.id.mEtAddress).text.toString()
                phone = findViewById<EditText>(R.id.mEtPhone).text.toString()
                bankName = findViewById<EditText>(R.id.mEtBankTitle).text.toString()
                bankNum = findViewById<EditText>(R.id.mEtBankNum).text.toString()
                remarks = findViewById<EditText>(R.id.mEtRemark).text.toString()
            }
            intent.putExtra(KEY_INFO, moreInfoModel)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        AndroidBug5497Workaround.assistActivity(this)

        // Prefilling from the incoming model means a second visit shows the values entered
        // earlier.
        this.findViewById<EditText>(R.id.mEtAddress).setText(moreInfoModel.address)
        this.findViewById<EditText>(R.id.mEtPhone).setText(moreInfoModel.phone)
        this.findViewById<EditText>(R.id.mEtBankTitle).setText(moreInfoModel.bankName)
        this.findViewById<EditText>(R.id.mEtBankNum).setText(moreInfoModel.bankNum)
        this.findViewById<EditText>(R.id.mEtRemark).setText(moreInfoModel.remarks)

    }

    private fun checkEditText(et: EditText): Boolean {
        if (et.text.toString().isEmpty()) {
            this.showToast(et.hint.toString())
            return false
        }
        return true
    }


}
