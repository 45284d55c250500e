/*
 * Splits Alipay's raw result string into its status and result values. The constructor does all
 * parsing once, and the getters only read the outcome.
 */
package com.pelreren.client3.pay.model;

import android.text.TextUtils;

/**
 * 支付宝支付结果，如 "resultStatus={9000};memo={};result={...}"：9000 成功，8000 处理中
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // Null or empty input returns at once and leaves both fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Order matters because "resultStatus" also starts with "result": testing it first keeps
        // the status out of result. A memo part matches neither branch and is dropped.
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        // Takes the text between the prefix and the last closing brace; for "resultStatus={9000}"
        // the prefix has length 14, so the value is substring(14, 18), which is "9000".
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
