/*
 * Picks the server hosts for one of six environments and derives full base URLs from them.
 * setBuildType writes the host fields, then builds IP_BASE_URL, IP_BASE_SCENE_URL and
 * IP_BASE_H5_URL from those hosts and the scheme in BASE_HTTP. Those derived fields are null until
 * a call sets them, and afterwards they reflect only the latest call. All of this state is static
 * and shared by the whole process.
 */
package com.pelreren.iehp.smart.shlib.constants;

/*
url 切换
请求和h5 url 通过 ConstantUrl.setBuildType 直接配置 环境参考 BuildType
 */
public class ConstantUrl {

    public static String BASE_NETWORK_URL;//请求服务器
    private static String BASE_H5_URL;//h5服务器
    public static String IP_BASE_H5_URL;//h5服务器  被进行http封装
    public static String IP_BASE_SCENE_URL;//场景服务器  被进行http封装
    public static String IP_BASE_URL;//请求服务器  被进行http封装


    /**
     * Request host plus, in the develop environment only, the port; IP_BASE_URL is built from this
     * field, not from BASE_NETWORK_URL.
     */
    private static String BASE_NETWORK_URL_PROT;//请求服务器（可带端口）
    private static String BASE_SCENE_URL;//图片服务器
    public static String BASE_HTTP = "http://";
    /**
     * 正式环境
     */
    private static final String BASE_NETWORK_RELEASE_URL = "app.homeapp.example";
    private static final String BASE_SCENE_URL_RELEASE = "dfs.homeapp.example";
    private static final String BASE_H5_URL_RELEASE = "h7.homeapp.example";

    /**
     * 内网测试环境
     */
    private static final String BASE_NETWORK_TEST_URL = "http://app-test.homeapp.example";
    private static final String BASE_SCENE_URL_TEST = "http://dfs-test.homeapp.example";
    private static final String BASE_H5_URL_TEST = "10.34.22.45";

    /**
     * 外网测试环境
     */
    private static final String BASE_NETWORK_EXTRANET_TEST_URL = "gw8777.homenet.example";
    private static final String BASE_SCENE_EXTERNAL_URL_TEST = "gwh5.homenet.example/upimg";
    private static final String BASE_H5_EXTERNAL_URL_TEST = "h5-test.homeapp.example";

    /**
     * 内部测试环境
     */
    private static final String BASE_NETWORK_DEVELOP_URL = "10.34.22.47";//内网测试服
    private static final String BASE_PORT = ":8777";//内网测试服
    private static final String BASE_PORT_H5 = ":8089";//内网测试服

    /**
     * 预发布环境
     */
    private static final String BASE_NETWORK_PRE_RELEASE_URL = "ppeapi.homeapp.example";

    /**
     * 本地环境
     */
    public static final String BASE_NETWORK_LOCAL_URL = "10.244.100.36";


    public static boolean isDebug = false;
    public static boolean showLog = false;

    /**
     * Codes handled by setBuildType's switch; any other code changes no host and keeps whatever an
     * earlier call set.
     */
    public interface BuildType {//环境切换，方便统一

        int TEST_URL = 2;
        int DEVELOP_URL = 4;
        int PRE_RELEASE_URL = 5;
        int RELEASE_URL = 6;

        int LOCAL_URL = 1;
        int EXTRANET_TEST_URL = 3;
    }

    public static void setBuildType(boolean debug) {
        // 2 is BuildType.TEST_URL, and it takes effect only when debug is true; a false debug
        // still ends in RELEASE_URL.
        int buildType = 2;//默认测试环境
        setBuildType(debug, buildType);
    }

    public static void setBuildType(boolean debug, int buildType) {
        isDebug = debug;
        // Without debug the requested type is ignored, so setBuildType(false, 4) runs the
        // RELEASE_URL branch.
        buildType = isDebug ? buildType : BuildType.RELEASE_URL;
        // Plain http is used only for debug builds aimed at a non-release environment;
        // setBuildType(true, 6) still gets https.
        if (isDebug && BuildType.RELEASE_URL != buildType) {
            BASE_HTTP = ("http://");
        } else {
            BASE_HTTP = ("https://");
        }
        switch (buildType) {
            case BuildType.TEST_URL:
                BASE_NETWORK_URL = BASE_NETWORK_TEST_URL;
                BASE_NETWORK_URL_PROT = BASE_NETWORK_TEST_URL;
                BASE_SCENE_URL = BASE_SCENE_URL_TEST;
                BASE_H5_URL = BASE_H5_EXTERNAL_URL_TEST;
                break;
            case BuildType.EXTRANET_TEST_URL:
                BASE_NETWORK_URL = BASE_NETWORK_EXTRANET_TEST_URL;
                BASE_NETWORK_URL_PROT = BASE_NETWORK_EXTRANET_TEST_URL;
                BASE_SCENE_URL = BASE_SCENE_EXTERNAL_URL_TEST;
                BASE_H5_URL = BASE_H5_EXTERNAL_URL_TEST;
                break;
            case BuildType.LOCAL_URL:
                BASE_NETWORK_URL = BASE_NETWORK_LOCAL_URL;
                BASE_NETWORK_URL_PROT = BASE_NETWORK_LOCAL_URL;
                BASE_SCENE_URL = BASE_SCENE_URL_TEST;
                BASE_H5_URL = BASE_H5_EXTERNAL_URL_TEST;
                break;
            case BuildType.DEVELOP_URL:
                BASE_NETWORK_URL = BASE_NETWORK_DEVELOP_URL;
                // Only this branch appends a port to the request host, so BASE_NETWORK_URL stays
                // portless while IP_BASE_URL ends in :8777.
                BASE_NETWORK_URL_PROT = BASE_NETWORK_URL + BASE_PORT;
                BASE_SCENE_URL = BASE_SCENE_URL_TEST;
                BASE_H5_URL = BASE_H5_URL_TEST + BASE_PORT_H5;
                break;
            case BuildType.PRE_RELEASE_URL:
                BASE_NETWORK_URL = BASE_NETWORK_PRE_RELEASE_URL;
                BASE_NETWORK_URL_PROT = BASE_NETWORK_PRE_RELEASE_URL;
                BASE_SCENE_URL = BASE_SCENE_URL_RELEASE;

                BASE_H5_URL = BASE_H5_URL_TEST + BASE_PORT_H5;
                break;
            case BuildType.RELEASE_URL:
                BASE_NETWORK_URL = BASE_NETWORK_RELEASE_URL;
                BASE_NETWORK_URL_PROT = BASE_NETWORK_RELEASE_URL;
                BASE_SCENE_URL = BASE_SCENE_URL_RELEASE;
                BASE_H5_URL = BASE_H5_URL_RELEASE;
                break;
            default:
                break;
        }
        IP_BASE_URL = BASE_NETWORK_URL_PROT.startsWith("http") ? BASE_NETWORK_URL_PROT : (BASE_HTTP + BASE_NETWORK_URL_PROT);
        IP_BASE_SCENE_URL = BASE_SCENE_URL.startsWith("http") ? BASE_SCENE_URL : (BASE_HTTP + BASE_SCENE_URL);
        // There is no scheme check here because none of the H5 hosts carries one, so each gets
        // BASE_HTTP prepended.
        IP_BASE_H5_URL = BASE_HTTP + BASE_H5_URL;

    }

}
