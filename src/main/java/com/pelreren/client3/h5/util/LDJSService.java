package com.pelreren.client3.h5.util;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.pelreren.lib3.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * H5 与原生的桥：页面通过 ldjsbridge://插件名/方法名?callbackId=..&params=[..] 调用原生插件，
 * 插件在 assets 下的配置文件中登记（插件名 -> 类名），首次调用时创建
 */
public class LDJSService {

    /**
     * Asset name of the script injected by onWebPageFinished.
     */
    private static final String BRIDGE_JS = "ldjsbridge.js";

    private final WebView webView;
    private final LDJSActivityInterface activityInterface;
    /**
     * Filled once from the config file and maps plugin name to fully qualified class name. The map
     * below caches the instances created from it.
     */
    private final Map<String, String> pluginClasses = new HashMap<>();
    private final Map<String, LDJSPlugin> plugins = new HashMap<>();
    /**
     * Stays null when loading fails, which turns onWebPageFinished into a no-op.
     */
    private String bridgeJs;

    public LDJSService(WebView webView, LDJSActivityInterface activityInterface, String configFile) {
        this.webView = webView;
        this.activityInterface = activityInterface;
        Context context = webView.getContext();
        try {
            // Config and script loading share one try, so a missing or malformed config also
            // leaves bridgeJs unloaded. A failure partway through the loop keeps the entries read
            // so far.
            JSONObject config = new JSONObject(readAsset(context, configFile));
            JSONObject pluginConfig = config.getJSONObject("plugins");
            JSONArray names = pluginConfig.names();
            // names() returns null for an empty plugins object, and the check ends the loop at
            // once in that case.
            for (int i = 0; names != null && i < names.length(); i++) {
                String name = names.getString(i);
                pluginClasses.put(name, pluginConfig.getString(name));
            }
            bridgeJs = readAsset(context, BRIDGE_JS);
        } catch (Exception e) {
            LogUtil.e("LDJSService 读取插件配置失败:" + e);
        }
    }

    /**
     * 处理页面发来的 ldjsbridge:// 请求
     */
    public void handleURLFromWebview(String url) {
        try {
            Uri uri = Uri.parse(url);
            String pluginName = uri.getHost();
            List<String> path = uri.getPathSegments();
            if (pluginName == null || path.isEmpty()) {
                LogUtil.e("LDJSService 无法识别的请求:" + url);
                return;
            }
            String action = path.get(0);
            String params = uri.getQueryParameter("params");
            // Invalid JSON in params throws here, is caught below and logged, and the page's
            // callback is never called.
            LDJSParams args = new LDJSParams(params == null || params.isEmpty() ? null : new JSONArray(params));
            LDJSCallbackContext callbackContext = new LDJSCallbackContext(uri.getQueryParameter("callbackId"), webView);
            LDJSPlugin plugin = getPlugin(pluginName);
            if (plugin == null) {
                LogUtil.e("LDJSService 未登记的插件:" + pluginName);
                return;
            }
            // The action name and the interpretation of the arguments are left entirely to the
            // plugin.
            plugin.execute(action, args, callbackContext);
        } catch (Exception e) {
            LogUtil.e("LDJSService 调用失败:" + url + " " + e);
        }
    }

    /**
     * 向页面注入桥的脚本，并告知页面加密密钥和应用信息
     */
    public void onWebPageFinished(String desKey, String appInfo) {
        if (bridgeJs == null) {
            return;
        }
        // Null key or app info is sent as an empty string. Values are quoted so that quotes inside
        // them cannot break the script.
        webView.evaluateJavascript(bridgeJs
                + ";LDJSBridge.desKey=" + JSONObject.quote(desKey == null ? "" : desKey)
                + ";LDJSBridge.appInfo=" + JSONObject.quote(appInfo == null ? "" : appInfo) + ";", null);
    }

    /**
     * 在页面上触发一个事件（如 LDJSBridgeServiceReady、LDJSBridgePageShow）
     */
    public void readyWithEventName(String eventName) {
        // The event is created with bubbles=false and cancelable=false and dispatched on the
        // document, so page listeners must be registered on the document itself.
        webView.evaluateJavascript("(function(){var e=document.createEvent('Events');e.initEvent("
                + JSONObject.quote(eventName) + ",false,false);document.dispatchEvent(e);})()", null);
    }

    /**
     * Instances are created lazily and cached per name, so each name gets at most one instance for
     * the life of this service. The class needs a public no-arg constructor. A class that is not
     * an LDJSPlugin throws ClassCastException, which the caller catches. privateInitialize runs
     * before caching, so a failure there leaves no instance cached and the next call tries again.
     */
    private LDJSPlugin getPlugin(String name) throws Exception {
        LDJSPlugin plugin = plugins.get(name);
        if (plugin == null && pluginClasses.containsKey(name)) {
            plugin = (LDJSPlugin) Class.forName(pluginClasses.get(name)).newInstance();
            plugin.privateInitialize(activityInterface, webView);
            plugins.put(name, plugin);
        }
        return plugin;
    }

    /**
     * Reads the whole asset into memory and decodes it as UTF-8. The loop ends when read returns
     * -1 at end of stream, and the finally block closes the stream even when reading fails.
     */
    private static String readAsset(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
