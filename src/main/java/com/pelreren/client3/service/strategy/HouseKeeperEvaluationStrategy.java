/*
 * Opens the housekeeper evaluation screen for the employee whose id is the bean's code.
 */
package com.pelreren.client3.service.strategy;

import com.pelreren.client3.myhousekeeper.HouseKeeperEvaluationActivity;
import com.pelreren.client3.myhousekeeper.model.MyHouseKeeperDetailResult;
import com.pelreren.client3.service.model.ServiceJumpBean;

public class HouseKeeperEvaluationStrategy extends ServiceStrategy {

    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        // Only the employee id is set on this detail object; every other field keeps its default
        // when it is handed to actionStart.
        MyHouseKeeperDetailResult.MyHouseKeeperDetail housekeeper = new MyHouseKeeperDetailResult.MyHouseKeeperDetail();
        housekeeper.setEmployeeId(serviceJumpBean.getCode());
        HouseKeeperEvaluationActivity.actionStart(serviceJumpBean.getContext(),housekeeper);
    }
}
