/*
 * Shows one car's details, passed in as a serialized model on the launching intent, along with the
 * logged-in user's name and mobile from the application singleton. Tapping delete opens a
 * confirmation dialog, and only its confirm callback calls deleteCar. deleteCar posts a delete
 * request from a coroutine while a loading dialog is shown. Success closes the screen; failure
 * shows the error and leaves it open.
 */
package com.pelreren.client3.mycar

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.httpPostLess
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.mycar.model.MyCarInfoModel
import com.pelreren.lib3.util.DialogUtil
import kotlinx.coroutines.launch

class MyCarInfoActivity: BaseCoroutineActivity(){

    /**
     * Resolved on first access in initView; if the extra is missing or not a MyCarInfoModel the
     * cast throws, so the screen must be opened through start.
     */
    private val carInfo:MyCarInfoModel by lazyUnLock {
        intent.getSerializableExtra(KEY_MODEL) as MyCarInfoModel
    }
    private val plateColorList = arrayOf("未知","黄色","蓝色","白色","黑色","黄色","绿色","黄绿色")

    override fun initView() {
        setContentView(R.layout.activity_my_car_info)
        setTitle("车辆信息")
        findViewById<TextView>(R.id.tv_plate).text = carInfo.plate
        // colour code is shifted by one; out-of-range codes fall back to the first entry
        findViewById<TextView>(R.id.tv_color).text= if(carInfo.color+1>= 0 && carInfo.color+1 < plateColorList.size){
            // For example, code 1 reads index 2, while -2 (index -1) and 7 (index 8) fall outside
            // the eight entries and show index 0.
            plateColorList[carInfo.color+1]
        }else{
            plateColorList[0]
        }
        findViewById<TextView>(R.id.tv_parkname).text = carInfo.parkName
        findViewById<TextView>(R.id.tv_car_brand).text = carInfo.carBrand
        findViewById<TextView>(R.id.tv_car_type).text = carInfo.carModel
        findViewById<TextView>(R.id.tv_car_color).text = carInfo.carColor

        findViewById<TextView>(R.id.tv_user_name).text = SelletorApplication.Instance().userInfo.userName
        findViewById<TextView>(R.id.tv_user_mobile).text = SelletorApplication.Instance().userInfo.mobile
        findViewById<TextView>(R.id.btn_delete_car).setOnClickListener {
            DialogUtil.showDialog(this@MyCarInfoActivity,
                "确认删除" + carInfo!!.plate,
                "删除车辆后将失去车位使用权","取消",
                "确定", object : DialogUtil.OnShowDialogListener {
                    override fun onConfirmClick() {
                        deleteCar()
                    }
                    override fun onCancelClick() { }
                })
        }
    }

    override fun initData() {
    }

    internal fun deleteCar() {
        launch {
            showLoadingDialog()
            // The request names the car by plate, park code and user ID, plus the user's main
            // house code taken from the application singleton.
            val params = makeParams().putValue("plate", carInfo.plate)
                .putValue("action", "DELETE")
                .putValue("houseCode", SelletorApplication.Instance().userInfo.mainHouseCode)
                .putValue("parkCode", carInfo!!.parkCode)
                .putValue("isBind", "0")
                .putValue("userID", carInfo!!.userID)
            httpPostLess("app/ghome/parking/operateUserPlate.do",params)
                .obs {
                    onSuccess {
                        showToast("删除成功")
                        finish()
                    }
                    // The error message is shown and the screen stays open.
                    onFailed { errMsg, _ ->
                        showToast(errMsg)
                    }
                    // Pairs with showLoadingDialog above, so the dialog is hidden here rather than
                    // in either result branch.
                    onFinish {
                        hideLoadingDialog()
                    }
                }
        }
    }

    companion object{
        private const val KEY_MODEL = "KEY_MODEL"
        @JvmStatic
        fun start(context: Context, infoModel: MyCarInfoModel) {
            val intent = Intent(context, MyCarInfoActivity::class.java)
            intent.putExtra(KEY_MODEL,infoModel)
            context.startActivity(intent)
        }
    }
}
