/*
 * Shows a bound car's plate, park name and validity range, all read from the extras that start
 * packs in, and lets the user delete the binding. Confirming the dialog posts the car id to the
 * unbind endpoint inside a coroutine. On success a toast is shown and the screen closes, and on
 * failure the server's message is shown. Either way the loading dialog is hidden once the request
 * finishes.
 */
package com.pelreren.client3.wannapark

import com.pelreren.client3.R
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.base.extensions.httpPostLess
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.constants.ConstantUrl
import com.pelreren.client3.wannapark.model.WannaParkCarDetailModel
import com.pelreren.lib3.util.DateTimeUtil
import com.pelreren.lib3.util.DialogUtil
import kotlinx.coroutines.launch

class WannaParkCarInfoActivity : BaseTransStatusBarActivity() {

    companion object {
        private const val KEY_ID = "KEY_ID"
        private const val KEY = "KEY"
        private const val KEY_PLATE_NO = "KEY_PLATE_NO"

        /**
         * Use this to open the screen, because initView reads all three extras under these keys
         * and force-unwraps the model.
         */
        fun start(context: Context, id: String, plateNo: String, spaceInfo: WannaParkCarDetailModel) {
            val intent = Intent(context, WannaParkCarInfoActivity::class.java)
            intent.putExtra(KEY_ID, id)
            intent.putExtra(KEY, spaceInfo)
            intent.putExtra(KEY_PLATE_NO, plateNo)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setBarTitle("车辆信息")
        setBarBack()
        setViewMarginTop(findViewById<ConstraintLayout>(R.id.clRoot))
        // Throws if the screen was opened without the model extra, while the plate number and id
        // may come back null and are used as they are.
        val spaceInfo = intent.getParcelableExtra<WannaParkCarDetailModel>(KEY)!!
        val plateNo = intent.getStringExtra(KEY_PLATE_NO)
        val carId = intent.getStringExtra(KEY_ID)
        findViewById<TextView>(R.id.tvPlateNo).text = plateNo
        findViewById<TextView>(R.id.tvParkName).text = spaceInfo.parkName
        // Both ends are reformatted from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd, so the time of day is
        // dropped from the start and the end.
        findViewById<TextView>(R.id.tvExpiredDate).text = DateTimeUtil.formatOtherDate(spaceInfo.validStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + " 至 " + DateTimeUtil.formatOtherDate(
            spaceInfo.validEndTime,
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
        )
        // These two fields are cleared rather than filled from the model.
        findViewById<TextView>(R.id.tvParkNoValue).text = ""
        findViewById<TextView>(R.id.tvCost).text = ""
        findViewById<TextView>(R.id.tvDeleteCarGroup).setOnClickListener {
            DialogUtil.showNoTitleSingleBtnDialog(this, "确认删除该车位？", "确认", object : DialogUtil.OnShowDialogListener {
                override fun onConfirmClick() {
                    showLoadingDialog()
                    // The request runs in a coroutine started on the activity, and onFinish hides
                    // the loading dialog for success and failure alike.
                    launch {
                        showLoadingDialog()
                        httpPostLess(ConstantUrl.WannaPark.UNBIND_USER_CAR,
                            makeParams().putValue("id", carId))
                            .obs {
                                onSuccess {
                                    showToast("删除成功")
                                    // Closing the screen returns the user to whatever launched it,
                                    // and no result is set.
                                    finish()
                                }

                                onFailed { errMsg, _ ->
                                    showToast(errMsg)
                                }

                                onFinish {
                                    hideLoadingDialog()
                                }
                            }
                    }
                }

                override fun onCancelClick() {
                }
            })
        }
    }

    override fun initData() {
    }

    override fun layoutRes(): Int {
        return R.layout.activity_wannapark_car_info
    }
}
