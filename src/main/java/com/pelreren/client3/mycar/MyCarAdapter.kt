/*
 * Lists the user's cars by plate, and tapping a row opens MyCarAddActivity with that car and the
 * activity's userName.
 */
package com.pelreren.client3.mycar

import com.pelreren.base.extensions.disableTemp
import com.pelreren.client3.R
import com.pelreren.client3.mycar.model.MyCarInfoModel
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder

class MyCarAdapter(private val activity: MyCarActivity) : BaseQuickAdapter<MyCarInfoModel, BaseViewHolder>(R.layout.item_my_car) {
    override fun convert(helper: BaseViewHolder, item: MyCarInfoModel) {
        helper.setText(R.id.tv_car_number, item.plate)
        helper.itemView.setOnClickListener {
            it.disableTemp()
            // The item already carries the lot and userID stamped on it by
            // MyCarActivity.getCarList.
            MyCarAddActivity.start(activity, userName = activity.userName, carInfo = item)
        }
    }
}
