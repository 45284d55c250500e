/*
 * Response model whose result holds one float total of unpaid amount in RechargHistory, a
 * non-static inner class that needs an enclosing instance to be created.
 */
package com.pelreren.client3.property.model.sip;

import com.pelreren.lib3.model.BaseResultModel;

public class SipPaymentHistoryHeaderResult extends BaseResultModel {
    private RechargHistory result;

    public RechargHistory getResult() {
        return result;
    }

    public void setResult(RechargHistory result) {
        this.result = result;
    }

    public class RechargHistory{
         private float allUnpaidAmt;

        public float getAllUnpaidAmt() {
            return allUnpaidAmt;
        }

        public void setAllUnpaidAmt(float allUnpaidAmt) {
            this.allUnpaidAmt = allUnpaidAmt;
        }
    }
}
