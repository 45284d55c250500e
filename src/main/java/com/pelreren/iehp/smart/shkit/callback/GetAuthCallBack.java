/*
 * Receives the outcome of an auth request. onSuccess has an empty default, while every concrete
 * subclass must implement onFailure and onError.
 */
package com.pelreren.iehp.smart.shkit.callback;

import com.pelreren.iehp.smart.shkit.bean.GetAuthBean;

public abstract class GetAuthCallBack {

    public void onSuccess(GetAuthBean getAuthBean){

    }


    public abstract void onFailure(int errCode,String errMessage);


    public abstract void onError(int responseCode,String errMessage);

}
