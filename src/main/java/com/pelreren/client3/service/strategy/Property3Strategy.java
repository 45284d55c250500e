/*
 * Opens the Property3 screen through its actionStart helper; the factory maps five codes to
 * separate instances of this class.
 */
package com.pelreren.client3.service.strategy;

import com.pelreren.client3.property.Property3Activity;
import com.pelreren.client3.service.model.ServiceJumpBean;

public class Property3Strategy extends ServiceStrategy {

    @Override
    protected void jump(ServiceJumpBean serviceJumpBean) {
        Property3Activity.actionStart(serviceJumpBean.getContext());
    }
}
