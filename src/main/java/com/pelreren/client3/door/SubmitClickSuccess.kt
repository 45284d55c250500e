/*
 * Handles a successful visitor registration. It builds a visitor model from the response and the
 * activity's current inputs, then shows the model in a detail dialog. After that it clears the
 * name, mobile, sex and custom fields, requests pass focus when mKeyType is "03", and reloads data
 * with getData.
 */
package com.pelreren.client3.door

import android.widget.EditText
import android.widget.LinearLayout

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.door.dialog.InvitorDetailDialogFragment
import com.pelreren.client3.door.model.VisitorListResult
import com.pelreren.client3.door.model.VistorRegisterResult

class SubmitClickSuccess(private val activity: NewInviteVisitorsActivity) : (BaseResult<VistorRegisterResult.ResultBean>) -> Unit {
    override fun invoke(response: BaseResult<VistorRegisterResult.ResultBean>) {
        val visitorModel = VisitorListResult.VisitorModel()
        visitorModel.status = "01"
        // If a result field is missing, remaining times falls back to "0" and these strings fall
        // back to empty, so none of them is null.
        visitorModel.remainTimes = response.result?.times ?: "0"
        visitorModel.passCode = response.result?.password ?: ""
        visitorModel.imgUrl = response.result?.imgUrl ?: ""
        // Appends a midnight time to the chosen date string to form a date-time value.
        visitorModel.visitDate = activity.mVisitDate + " 00:00:00"
        visitorModel.houseName = SelletorApplication.Instance().userInfo.mainHouseName
        visitorModel.keyType = ""
        if (activity.isVisitorFuncUse()) {
            visitorModel.keyType = activity.mKeyType
            // For key type "00" the pass code comes from codeX instead of password.
            if (activity.mKeyType == "00") {
                visitorModel.passCode = response.result?.codeX ?: ""
            }
        }

        if (activity.isCarFuncUse()) {
            visitorModel.plateNumber = activity.curInputCarNum
        }

        // The dialog is shown before the form fields are cleared, so it gets the model built from
        // the submitted values.
        InvitorDetailDialogFragment.newInstance(visitorModel).show(activity.supportFragmentManager, "abc")

        activity.findViewById<EditText>(R.id.et_name).setText("")
        activity.findViewById<EditText>(R.id.et_mobile).setText("")

        //邀请完毕以后 性别恢复默认状态
        activity.mSex = "00"

        activity.setSexUi()
        activity.findViewById<LinearLayout>(R.id.ll_custom_content).removeAllViews()

        if (activity.mKeyType == "03") {
            activity.getPassFocus()
        }
        activity.getData()
    }
}
