/*
 * Turns the stored custom addresses into the static base URLs in ConstantUrl. It also holds the
 * environment names shown by the spinner.
 */
package com.pelreren.iehp.smart.shkit.util.changeEnvironment;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.constants.ConstantUrl;
import com.tencent.mmkv.MMKV;

public class EnvironmentUtil {
    /**
     * The stored mode is a position in this array, so changing the order changes what saved modes
     * mean; position 0 is the custom entry.
     */
    public static String[] environment = new String[]{"自定义", "本地", "测试", "外网测试", "开发环境", "预发布环境", "发布环境"};

    public static void initCustomUrl(Context context) {
        // The fallback hosts apply only when a key was never stored. BASE_NETWORK_URL gets this
        // value lowercased, without a scheme or port added.
        String url = MMKV.defaultMMKV().getString("CUR_ENVIRONMENT_CUSTOM_URL", "10.34.22.17").toLowerCase();
        String h5Url = MMKV.defaultMMKV().getString("CUR_ENVIRONMENT_CUSTOM_H5_URL", "10.34.22.45").toLowerCase();
        String ossUrl = MMKV.defaultMMKV().getString("CUR_ENVIRONMENT_CUSTOM_OSS_URL", "10.34.22.45").toLowerCase();

        // A trailing slash means the address is used as given; otherwise the default port is appended
        ConstantUrl.BASE_NETWORK_URL = url;
        ConstantUrl.IP_BASE_URL = !url.startsWith("http") ? "http://" + url : url;
        ConstantUrl.IP_BASE_URL = ConstantUrl.IP_BASE_URL.endsWith("/") ? ConstantUrl.IP_BASE_URL.substring(0, ConstantUrl.IP_BASE_URL.length() - 1) : ConstantUrl.IP_BASE_URL + ":8777";
        // The OSS address feeds the scene URL and defaults to port 9333.
        ConstantUrl.IP_BASE_SCENE_URL = !ossUrl.startsWith("http") ? "http://" + ossUrl : ossUrl;
        ConstantUrl.IP_BASE_SCENE_URL = ConstantUrl.IP_BASE_SCENE_URL.endsWith("/") ? ConstantUrl.IP_BASE_SCENE_URL.substring(0, ConstantUrl.IP_BASE_SCENE_URL.length() - 1) : ConstantUrl.IP_BASE_SCENE_URL + ":9333";
        // Same handling for the H5 address, using port 8089.
        ConstantUrl.IP_BASE_H5_URL = !h5Url.startsWith("http") ? "http://" + h5Url : h5Url;
        ConstantUrl.IP_BASE_H5_URL = ConstantUrl.IP_BASE_H5_URL.endsWith("/") ? ConstantUrl.IP_BASE_H5_URL.substring(0, ConstantUrl.IP_BASE_H5_URL.length() - 1) : ConstantUrl.IP_BASE_H5_URL + ":8089";
    }
}
