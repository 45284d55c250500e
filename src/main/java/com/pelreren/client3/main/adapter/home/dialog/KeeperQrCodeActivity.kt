/*
 * Hosts KeeperQrCodeDialog inside a fully transparent activity that is started with a Keeper in
 * the "data" extra. initView shows the dialog and ties its dismissal to finishing the activity,
 * and does the same for any tap on the root layout. As a result, the activity and the dialog close
 * together.
 */
package com.pelreren.client3.main.adapter.home.dialog

import android.content.Context
import android.content.Intent
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.client3.R
import com.pelreren.client3.main.model.NewHomePageResult
import kotlinx.android.synthetic.main.a_keeper_qr_code.*

class KeeperQrCodeActivity : BaseCoroutineActivity() {

    private val keeperData by lazy {
        // Throws if the activity was opened without the extra, so it must be started through
        // start().
        intent.getParcelableExtra<NewHomePageResult.Keeper>("data")!!
    }

    private val dialog by lazy { KeeperQrCodeDialog.newInstance(keeperData) }

    companion object {

        @JvmStatic
        fun start(context: Context, keeper: NewHomePageResult.Keeper) {
            val intent = Intent(context, KeeperQrCodeActivity::class.java)
            intent.putExtra("data", keeper)
            context.startActivity(intent)
        }
    }

    override fun initData() {}

    override fun initView() {
        setContentView(R.layout.a_keeper_qr_code)
        // The activity itself stays invisible; only the dialog is shown
        val lp = window.attributes
        lp.alpha = 0f
        window.attributes = lp
        rlRoot.setOnClickListener {
            finish()
        }
        dialog.setDismissListener {
            finish()
        }
        dialog.show(supportFragmentManager, "")
    }
}
