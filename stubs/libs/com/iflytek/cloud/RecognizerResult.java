/* Stand-in for iFlytek MSC's RecognizerResult: one result in MSC's JSON form (not the real SDK). */
package com.iflytek.cloud;

public class RecognizerResult {

    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
