/*
 * Stand-in for DSBridge-Android's DWebView: a WebView with a two-way JavaScript bridge. The page calls
 * native methods through the object "_dsbridge": call(name, json) where json is {"data": arg,
 * "_dscbstub": callback name}; "ns.method" picks the object added under namespace "ns" (plain "method"
 * the one added under null/""), and a @JavascriptInterface method(Object arg, CompletionHandler) answers
 * by calling the page's callback, method(Object arg) answers at once with {"code":0,"data":value}.
 * Native calls the page with callHandler: window._handleMessageFromNative({method, callbackId, data}),
 * and the page returns through call("_dsb.returnValue", {"data": {id, data, complete}}).
 * "_dsb.closePage" asks the close-window listener, then finishes the activity. Not the real library.
 */
package wendu.dsbridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    public interface JavascriptCloseWindowListener {
        /** True lets the page's window close (the activity finishes). */
        boolean onClose();
    }

    private static final String TAG = "DWebView";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> javaScriptNamespaces = new HashMap<>();
    private final Map<Integer, OnReturnValue> handlerMap = new HashMap<>();
    private int callId = 0;
    private JavascriptCloseWindowListener closeWindowListener;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaces.put(namespace == null ? "" : namespace, object);
    }

    public void setJavascriptCloseWindowListener(JavascriptCloseWindowListener listener) {
        closeWindowListener = listener;
    }

    public <T> void callHandler(String method, OnReturnValue<T> handler) {
        int id;
        synchronized (handlerMap) {
            id = callId++;
            handlerMap.put(id, handler);
        }
        try {
            JSONObject info = new JSONObject();
            info.put("method", method);
            info.put("callbackId", id);
            info.put("data", new JSONArray().toString());
            // Runs the script at once, unlike DSBridge, which holds calls made before the page's
            // bridge reports it is ready and sends them afterwards. Here, a call made before
            // window._handleMessageFromNative exists is dropped, and its handler stays in
            // handlerMap.
            evaluate("window._handleMessageFromNative&&window._handleMessageFromNative(" + info + ")");
        } catch (JSONException e) {
            Log.e(TAG, "callHandler " + method, e);
        }
    }

    private void evaluate(final String script) {
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    /** The object the page's JavaScript calls as window._dsbridge. */
    public class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject result = new JSONObject();
            try {
                result.put("code", -1);
                JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
                Object data = args.opt("data");
                if ("_dsb.returnValue".equals(methodName)) {
                    returnValue((JSONObject) data);
                    result.put("code", 0);
                    return result.toString();
                }
                if ("_dsb.closePage".equals(methodName)) {
                    mainHandler.post(() -> {
                        if ((closeWindowListener == null || closeWindowListener.onClose()) && getContext() instanceof Activity) {
                            ((Activity) getContext()).finish();
                        }
                    });
                    result.put("code", 0);
                    return result.toString();
                }
                // Only _dsb.returnValue and _dsb.closePage are handled above. Other built-in calls
                // that DSBridge answers, such as _dsb.hasNativeMethod, fall through to a lookup of
                // namespace "_dsb". They return code -1 unless an object was added under that
                // namespace.
                int dot = methodName.lastIndexOf('.');
                Object target = javaScriptNamespaces.get(dot < 0 ? "" : methodName.substring(0, dot));
                String name = methodName.substring(dot + 1);
                if (target == null) {
                    Log.e(TAG, "no JavaScript object for " + methodName);
                    return result.toString();
                }
                final String callback = args.optString("_dscbstub", null);
                Method async = findMethod(target, name, Object.class, CompletionHandler.class);
                if (async != null) {
                    async.invoke(target, data, (CompletionHandler<Object>) value -> answer(callback, value));
                    result.put("code", 0);
                } else {
                    Method sync = findMethod(target, name, Object.class);
                    if (sync == null) {
                        Log.e(TAG, "no @JavascriptInterface method " + methodName);
                        return result.toString();
                    }
                    result.put("data", sync.invoke(target, data));
                    result.put("code", 0);
                }
            } catch (Exception e) {
                Log.e(TAG, "call " + methodName, e);
            }
            return result.toString();
        }
    }

    private static Method findMethod(Object target, String name, Class<?>... types) {
        try {
            Method method = target.getClass().getMethod(name, types);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private void answer(String callback, Object value) {
        if (callback == null) {
            return;
        }
        try {
            JSONObject result = new JSONObject();
            result.put("code", 0);
            result.put("data", value);
            evaluate("try{" + callback + "(" + result + ".data);delete window." + callback + ";}catch(e){}");
        } catch (JSONException e) {
            Log.e(TAG, "answer " + callback, e);
        }
    }

    @SuppressWarnings("unchecked")
    private void returnValue(JSONObject info) {
        if (info == null) {
            return;
        }
        int id = info.optInt("id");
        boolean complete = info.optBoolean("complete", true);
        OnReturnValue handler;
        synchronized (handlerMap) {
            handler = complete ? handlerMap.remove(id) : handlerMap.get(id);
        }
        if (handler != null) {
            final Object value = info.opt("data");
            mainHandler.post(() -> handler.onValue(value));
        }
    }
}
