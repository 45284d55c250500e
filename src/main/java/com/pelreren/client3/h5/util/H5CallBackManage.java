/*
 * Holds one process-wide map from integer request codes to pending JS callback contexts, so a
 * result arriving later can be routed to the callback stored under its code.
 */
package com.pelreren.client3.h5.util;

import java.util.HashMap;
import java.util.Map;

public class H5CallBackManage {

    private static H5CallBackManage instance;

    private Map<Integer, LDJSCallbackContext> callBackList = new HashMap<>();

    private H5CallBackManage() {
    }

    public static H5CallBackManage Instance() {
        if (instance == null) {
            instance = new H5CallBackManage();
        }
        return instance;
    }

    /**
     * Adding under a code already present replaces the earlier callback; getCallBack returns null
     * once a code is removed or cleared.
     */
    public void addCallBack(int code, LDJSCallbackContext callBack) {
        callBackList.put(code, callBack);
    }

    public void remove(int code) {
        callBackList.remove(code);
    }

    public LDJSCallbackContext getCallBack(int code) {
        return callBackList.get(code);
    }

    public void removeAll() {
        callBackList.clear();
    }

}
