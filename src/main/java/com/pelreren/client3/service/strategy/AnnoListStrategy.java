/*
 * Starts AnnoListActivity from the jump bean's context, with no extras and no precondition checks.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;

import com.pelreren.client3.anno.AnnoListActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

public class AnnoListStrategy extends ServiceStrategy {

    @Override
    protected void jump(ServiceJumpBean jumpBean) {
        Intent intent = new Intent(jumpBean.getContext(),AnnoListActivity.class);
        jumpBean.getContext().startActivity(intent);
    }
}
