/*
 * Opens the insurance introduction page in the H5 screen for users who are not tourists; tourists
 * get the verify-info dialog, and the method returns early.
 */
package com.pelreren.client3.service.strategy;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.insurance.model.InsuranceConfig;
import com.pelreren.client3.service.model.ServiceJumpBean;

public class InsuranceStrategy extends ServiceStrategy {

    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        if (SelletorApplication.Instance().getUserInfo().isTourist()) {
            showVerifyInfoDialog(serviceJumpBean.getContext());
            return;
        }
        SharedPreferences preferences =  serviceJumpBean.getContext().getSharedPreferences("LOAD",Context.MODE_PRIVATE);
        // commit writes notRead=false to the LOAD preferences synchronously, so the flag is stored
        // before the H5 page opens.
        preferences.edit().putBoolean("notRead",false).commit();
        PelreRenH5Activity.startH5Activity(serviceJumpBean.getContext(), InsuranceConfig.INSURANCE_INTRODUCE_DETAIL, true, false);
    }
}
