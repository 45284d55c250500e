/*
 * Abstract hooks typed on BiolandStatisticsDataResult. Success and error both carry that result,
 * and error adds a Context, while failure gets only a code and text.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.BiolandStatisticsDataResult;

public abstract class BiolandStatisticsDataCallBack {
    public abstract void onSuccess(BiolandStatisticsDataResult result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, BiolandStatisticsDataResult result);
}
