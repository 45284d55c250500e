/*
 * Opens the parking home screen through its companion start helper, passing only the bean's
 * context.
 */
package com.pelreren.client3.service.strategy;

import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.wannapark.WannaParkHomeActivity;

public class WannaParkStrategy extends ServiceStrategy {
    @Override
    protected void jump(ServiceJumpBean bean) {
        WannaParkHomeActivity.Companion.start(bean.getContext());
    }
}
