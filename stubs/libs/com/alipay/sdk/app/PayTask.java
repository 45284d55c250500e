/*
 * Stand-in for the Alipay SDK's PayTask (not the real SDK): no payment is made; every order is
 * answered unpaid, as the Alipay app answers a payment the user left (resultStatus 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String getVersion() {
        return "15.8.0-stand-in";
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
