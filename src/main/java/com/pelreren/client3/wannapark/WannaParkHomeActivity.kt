/*
 * Shows the user's cars registered for monthly parking payment and sends each one to either a
 * detail screen or a web page listing its parking spaces. Every time the screen resumes, it
 * requests the car list for the user's main project, refills the lazily built adapter and switches
 * between the list and an empty-state group. Child clicks in a row branch on the clicked view's
 * id. A failed list load shows the error message and closes the screen.
 */
package com.pelreren.client3.wannapark

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.constants.ConstantUrl
import com.pelreren.client3.h5.PelreRenH5Activity
import com.pelreren.client3.wannapark.model.WannaParkCarDetailModel
import com.pelreren.client3.wannapark.model.WannaParkCarModel
import com.pelreren.base.extensions.RequestType
import com.pelreren.lib3.config.CommonLibConfig
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import kotlinx.coroutines.launch

class WannaParkHomeActivity : BaseTransStatusBarActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WannaParkHomeActivity::class.java))
        }
    }

    /**
     * Built on first access, which happens when initView attaches it to the RecyclerView; each row
     * binds only the plate number and registers two clickable children.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<WannaParkCarModel, BaseViewHolder>(R.layout.item_wanna_monthly_pay_park) {
            override fun convert(holder: BaseViewHolder, item: WannaParkCarModel) {
                holder.addOnClickListener(R.id.tv_see_car_parking_space)
                holder.addOnClickListener(R.id.iv_rebn_number_bg)
                holder.setText(R.id.tv_item_order_wanna_park_licence, item.plateNo)
            }
        }.apply {
            // Only two child ids are registered in convert, so the else branch handles
            // iv_rebn_number_bg; data[position] assumes the position still falls inside the
            // current list.
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id==R.id.tv_see_car_parking_space)
                    getParkNoList(data[position])
                else
                    getParkingSpace(true, data[position])
            }
        }
    }

    private fun getParkingSpace(isDetail: Boolean, item: WannaParkCarModel) {
        launch {
            // The dialog is shown before the request and hidden in onFinish, so it is dismissed on
            // both success and failure.
            showLoadingDialog()
            val map = makeParams().putValue("id", item.id)
            httpPost<WannaParkCarDetailModel>("app/ghome/parking/getUserCarDetail.do", map).obs {
                onSuccess {
                    // The car's id and plate come from the list item, and the detail payload comes
                    // from the response.
                    WannaParkCarInfoActivity.start(this@WannaParkHomeActivity, item.id, item.plateNo, it.result)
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


    private fun getParkNoList(item: WannaParkCarModel){

        // The page URL is the H5 base plus a fixed path, with the plate, main project code and
        // main house code read from the application's user info at click time.
        PelreRenH5Activity.startH5Activity(this@WannaParkHomeActivity, CommonLibConfig.H5_URL + "notice/parking/carSpaceList?plateNo=${item.plateNo}&projectCode=${SelletorApplication.Instance().userInfo.mainProjectCode}&houseCode=${SelletorApplication.Instance().userInfo.mainHouseCode}")

    }

    override fun layoutRes(): Int = R.layout.activity_wanna_park_home

    override fun initView() {
        setBarTitle("月卡缴费")
        // The title-bar option opens the payment history screen.
        setTitleOption("缴费记录", onClick = {
            WannaParkPaymentRecordActivity.start(this@WannaParkHomeActivity)
        })

        setViewMarginTop(findViewById<TextView>(R.id.tv_tip))
        findViewById<TextView>(R.id.tv_add_car).setOnClickListener { WannaParkAddCarActivity.start(this@WannaParkHomeActivity) }

        findViewById<RecyclerView>(R.id.rv_content).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_content).adapter = adapter
    }

    private fun getCardList() {
        launch {
            httpPost<List<WannaParkCarModel>>(ConstantUrl.WannaPark.GET_WANNA_PARK_CAR_LIST, params = makeParams().apply {
                put("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
            }).obs {
                onSuccess {
                    // The adapter's whole data set is replaced on each load rather than appended
                    // to.
                    adapter.setNewData(it.result)
                    adapter.notifyDataSetChanged()

                    // With an empty result, the empty-state group is shown and the list is hidden;
                    // otherwise the reverse.
                    if (it.result.isEmpty()) {
                        findViewById<Group>(R.id.group).visible()
                        findViewById<RecyclerView>(R.id.rv_content).gone()
                    } else {
                        findViewById<Group>(R.id.group).gone()
                        findViewById<RecyclerView>(R.id.rv_content).visible()
                    }
                }
                onFailed { errMsg, errNo ->
                    showToast(errMsg)
                    // A failed load closes the screen, so a network error on resume returns the
                    // user to the previous screen.
                    finish()
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than in initView means cars added in the add-car screen appear
        // when the user returns.
        getCardList()
    }
}
