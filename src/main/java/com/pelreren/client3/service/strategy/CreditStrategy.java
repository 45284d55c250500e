/*
 * Users for whom canAddReport is false get the verification dialog instead of any screen.
 * Otherwise, the notRead flag in the "LOAD" preferences (default true) decides the target: while
 * it is set, the introduction H5 page opens; after that, ProductListActivity opens.
 */
package com.pelreren.client3.service.strategy;

import android.content.Context;
import android.content.Intent;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.loan.ProductListActivity;
import com.pelreren.client3.loan.model.LoanConfig;
import com.pelreren.client3.service.model.ServiceJumpBean;

/**
 * 小貸
 */
public class CreditStrategy extends ServiceStrategy {

    @Override
    protected void jump(ServiceJumpBean jumpBean) {
        if (SelletorApplication.Instance().getUserInfo().canAddReport()) {
            if (jumpBean.getContext().getSharedPreferences("LOAD", Context.MODE_PRIVATE).getBoolean("notRead", true)) {
                // The flag is cleared with a synchronous commit before the introduction page
                // opens, so the next tap goes straight to the product list.
                jumpBean.getContext().getSharedPreferences("LOAD", Context.MODE_PRIVATE).edit().putBoolean("notRead", false).commit();
                PelreRenH5Activity.startH5Activity(jumpBean.getContext(), LoanConfig.LOAN_COMPANY_INTRODUCE_URL, false, false);
            } else {
                Intent intent = new Intent(jumpBean.getContext(), ProductListActivity.class);
                jumpBean.getContext().startActivity(intent);
            }
        } else {
            showVerifyInfoDialog(jumpBean.getContext());
        }
    }
}
