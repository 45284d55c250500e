/*
 * Opens the community screen in its COMMUNITY mode through actionStart, reading the bean's context
 * field directly.
 */
package com.pelreren.client3.service.strategy;

import com.pelreren.client3.newcommunity.CommunityActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;

public class MyCommunityStrategy extends ServiceStrategy{

    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        CommunityActivity.actionStart(serviceJumpBean.context, CommunityActivity.CommunityType.COMMUNITY);
    }
}
