/*
 * Posts a pass ID to the pass-detail endpoint and hands the response to ToDetailObserver. That
 * observer then shows either a detail dialog or an error toast.
 */
package com.pelreren.client3.door

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.door.model.VisitorListResult

internal suspend fun BaseCoroutineActivity.requestPassDetail(passId: String) {

    val params = makeParams().putValue("passId", passId)

    val res = httpPost<VisitorListResult.VisitorModel>("ghome/pass/passDetail.do", params)

    res.obs(ToDetailObserver(this))

}
