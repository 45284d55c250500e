/*
 * Strategy for this service type whose jump starts no screen at all.
 */
package com.pelreren.client3.service.strategy;

import com.pelreren.client3.service.model.ServiceJumpBean;

public class StartConversationStrategy extends ServiceStrategy {
    @Override
    protected void jump(ServiceJumpBean bean) {
        // 不做跳转
    }
}
