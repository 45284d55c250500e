/*
 * Receives a single call once a diffed list submission has been applied.
 */
package com.pelreren.client3.main.adapter.home

interface AdapterSubmitCallBack {
    fun onSubmitFinish()
}
