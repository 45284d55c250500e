package com.pelreren.client3.payfees

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.main.adapter.home.dialog.GetPrepayPrizeDialog
import com.pelreren.client3.main.model.prepay.PrepayPrizedInfoModel
import kotlinx.coroutines.launch

class PayfeesHomeActivity {
    companion object{
        fun checkPayPrize(act: BaseCoroutineActivity) {
            act.launch {
                act.showLoadingDialog()
                httpPost<PrepayPrizedInfoModel>(
                    "app/ghome/prePay/getUserAwardList.do",
                    makeParams().putValue("infoId", SelletorApplication.Instance().infoId)
                ).obs {
                    onSuccess {
                        // A null result ends success handling with no dialog and no message.
                        val info: PrepayPrizedInfoModel = it.result ?: return@onSuccess
                        // Missing counts are treated as zero, so the dialog shows when either
                        // count is positive; 0 codes with 2 qualifications still shows it.
                        val lotteryCodeNumber = info.lotteryCodeNumber ?: 0
                        val qualificationNumber = info.qualificationNumber ?: 0
                        if(lotteryCodeNumber > 0 || qualificationNumber > 0) {
                            // A missing prize URL is passed as an empty string.
                            GetPrepayPrizeDialog.newInstance(qualificationNumber, lotteryCodeNumber, info.lotteryCodeList, info.powerValue, info.prizeUrl ?: "").show(act.supportFragmentManager, "f")
                        }
                    }
                    onFailed { msg, _ ->
                        act.showToast(msg)
                    }
                    onFinish {
                        // Hides the loading dialog shown before the request starts.
                        act.hideLoadingDialog()
                    }
                }
            }
        }
    }
}
