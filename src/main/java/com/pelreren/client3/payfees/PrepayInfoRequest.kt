/*
 * Fetches prepay info for the user's main project code. On success with a non-empty id, it caches
 * the id and puts a prepay card into the home adapter's list. The card replaces the last item
 * whose lineSort is 5. If no such item exists, the card is appended only when force is set.
 * Failures show the error message as a toast.
 */
package com.pelreren.client3.payfees

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpPostMoreCallback
import com.pelreren.base.extensions.HttpRequestCancel
import com.pelreren.base.extensions.RequestType
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.main.adapter.home.AdapterSubmitCallBack
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.lib3.http.HttpClient
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine

class PrepayInfoRequest(private val mainHomeAdapter: MainHomeAdapter, private val force: Boolean, private val act: BaseCoroutineActivity) {
    private suspend fun request() : BaseResult<NewHomePageResult.PrepayModel> = suspendCancellableCoroutine { c ->
        val mParams = makeParams().putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
        val callback = HttpPostMoreCallback<NewHomePageResult.PrepayModel>(c)
        // The anonymous TypeToken keeps the full generic type, so the callback can parse into
        // BaseResult<PrepayModel> rather than a raw type.
        callback.mType = object : TypeToken<BaseResult<NewHomePageResult.PrepayModel>>() {}.type
        // The subject is the constant POST, so the request always goes out as a POST.
        val call = when (RequestType.POST) {
            RequestType.POST-> HttpClient.post("app/ghome/prePay/getPrepayInfo.do", mParams, callback)
            RequestType.GET -> HttpClient.get("app/ghome/prePay/getPrepayInfo.do", mParams, callback)
        }
        // Hands the call to HttpRequestCancel, which runs if the coroutine is cancelled while
        // waiting.
        c.invokeOnCancellation(HttpRequestCancel(call))
    }

    suspend fun invokeSuspend() {
        val result = request()
        result.obs { val subscribe = this
            subscribe.onSuccess {
                if (it.result != null) {
                    // A null or empty id leaves both the cache and the list untouched.
                    if (!it.result?.id.isNullOrEmpty()) {
                        SelletorApplication.cachePrepayInfoId(it.result!!.id)
                        // index of the last item with lineSort 5, or -1
                        var smartVoiceCard = -1
                        mainHomeAdapter.dataList.forEachIndexed { index, mainHomeData ->
                            if(mainHomeData.lineSort == 5) {
                                smartVoiceCard = index
                            }
                        }
                        // For example, with four items whose lineSort values are 1, 5, 2, 5,
                        // smartVoiceCard is 3 and the card replaces index 3. With no 5 and force
                        // false, nothing is submitted.
                        if ((smartVoiceCard != -1) or force) {
                            // The items are copied into a new list, so the adapter's current list
                            // is not changed before submission.
                            val newDatas = arrayListOf<MainHomeData>()
                            mainHomeAdapter.dataList.forEach{ item ->
                                newDatas.add(item)
                            }
                            if (smartVoiceCard != -1) {
                                newDatas.removeAt(smartVoiceCard)
                                newDatas.add(smartVoiceCard, MainHomeData.PrePayDataH5(it.result!!))
                            } else {
                                newDatas.add(MainHomeData.PrePayDataH5(it.result!!))
                            }
                            // Nothing runs after the submit finishes.
                            mainHomeAdapter.submitDataList(newDatas, object : AdapterSubmitCallBack { override fun onSubmitFinish() { } })
                        }
                    }
                }
            }
            subscribe.onFailed { errMsg, result -> act.showToast(errMsg) }
        }
    }
}
