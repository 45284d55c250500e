/*
 * Base class for JS-callable plugins: privateInitialize stores the host and the WebView and then
 * runs the pluginInitialize hook, and subclasses override execute to handle actions, while the
 * default handles none and returns false.
 */
package com.pelreren.client3.h5.util;

import android.webkit.WebView;

import org.json.JSONException;

public class LDJSPlugin {

    public WebView webView;
    public LDJSActivityInterface activityInterface;

    protected void pluginInitialize() {
    }

    public boolean execute(String action, LDJSParams args, LDJSCallbackContext callbackId) throws JSONException {
        return false;
    }

    public final void privateInitialize(LDJSActivityInterface activityInterface, WebView webView) {
        this.activityInterface = activityInterface;
        this.webView = webView;
        pluginInitialize();
    }

}
