/*
 * Keeps one pending bridge completion handler per integer code in a single shared instance. A
 * handler stored when a request starts can be fetched later, once its result is ready.
 */
package com.pelreren.iehp.smart.shkit.h5;

import java.util.HashMap;
import java.util.Map;

import wendu.dsbridge.CompletionHandler;

/**
 * 相关页面h5的JS调用回调管理
 */
public class H5CallbackManager {
    private static final H5CallbackManager ourInstance = new H5CallbackManager();
    /**
     * The map is keyed by code, so putting the same code again replaces the earlier handler. Only
     * the latest pending request for each code is kept.
     */
    private Map<Integer, CompletionHandler<String>> mCompletionHandlers = new HashMap<>();

    public static H5CallbackManager getInstance() {
        return ourInstance;
    }

    private H5CallbackManager() {
    }

    public void putCallback(int code, CompletionHandler<String> handler) {
        mCompletionHandlers.put(code, handler);
    }

    public void removeCallback(int code) {
        mCompletionHandlers.remove(code);
    }

    public CompletionHandler<String> getCallback(int code) {
        return mCompletionHandlers.get(code);
    }
}
