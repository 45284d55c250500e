/*
 * Sets up the HTTP callback that loads the visitor-invite feature list. On success it sets the
 * activity's visitor and car flags from the list and then builds the content. On failure it shows
 * the error and the retry view. In every case it finally hides the loading dialog.
 */
package com.pelreren.client3.door

import android.widget.TextView

import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpCallBack
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.door.model.VisitorFunctionModel

class VisitorFunctionObserver(private val activity: NewInviteVisitorsActivity) : (HttpCallBack<BaseResult<List<VisitorFunctionModel>>>) -> Unit {
    override fun invoke(callback: HttpCallBack<BaseResult<List<VisitorFunctionModel>>>) {
        callback.apply {
            onSuccess {
                // A null list clears both flags. With a list, flags are only set true, so an
                // absent or disabled entry keeps the earlier value.
                if (it.result == null) {
                    activity.hasVisitorFunc = false
                    activity.hasCarFunc = false
                } else {
                    for (item in it.result!!) {
                        // F002 with status "01" enables the car feature and F001 with "01" enables
                        // the visitor feature; other codes are ignored.
                        if (item.funcCode == "F002") {
                            if(item.status=="01") {
                                activity.hasCarFunc = true
                            }
                        } else if (item.funcCode == "F001") {
                            if(item.status=="01") {
                                activity.hasVisitorFunc = true
                            }
                        }
                    }
                }
                activity.initContent()
            }
            onFailed { errMsg: String, reponse: BaseResult<List<VisitorFunctionModel>> ->
                activity.showToast(errMsg)
                activity.findViewById<TextView>(R.id.tv_retry).visible()
            }
            onFinish {
                activity.hideLoadingDialog()
            }
        }
    }
}
