/*
 * Opens the community selection screen with no extras or user checks, reading the bean's context
 * field directly.
 */
package com.pelreren.client3.service.strategy;

import android.content.Intent;

import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.user.certification.SelectCommunityActivity;

public class SelectCommunityStrategy extends ServiceStrategy {
    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        Intent intent = new Intent(serviceJumpBean.context, SelectCommunityActivity.class);
        serviceJumpBean.context.startActivity(intent);
    }
}
