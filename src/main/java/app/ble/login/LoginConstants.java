/*
 * Version and install hint strings, plus the package, activity and service class names of the
 * companion app that the login flow uses.
 */
package app.ble.login;

public class LoginConstants {

    public static String version = "3.6.0";
    public static String installHint = "请先安装享家";
    public static String latestInstallHint = "请安装最新版享家";
    public static String packageName = "com.selletor.client";
    public static String activityName = "com.pelreren.client3.user.login.sdk.LoginForSdkAcitivity";
    public static String serverName = "com.service.ghomeloginsdklibrary.GhomLoginMessengerServer";
}
