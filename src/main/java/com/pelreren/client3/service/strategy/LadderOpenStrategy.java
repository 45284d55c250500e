/*
 * Opens the ladder control screen from the bean's context, with no extras, no permission checks
 * and no custom transition.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;

import com.pelreren.client3.laddercontrol.LadderControlActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

public class LadderOpenStrategy extends ServiceStrategy{

    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        Intent intent = new Intent(serviceJumpBean.getContext(), LadderControlActivity.class);
        serviceJumpBean.getContext().startActivity(intent);
    }
}
