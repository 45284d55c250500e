/*
 * Reply carrying one passcode string; getResult turns a missing value into an empty string, so
 * callers need no null check.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

public class GetPasscodeResult extends BaseResultModel {

    private String result;

    public String getResult() {
        return result == null ? "" : result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
