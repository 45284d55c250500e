package com.pelreren.iehp.smart.shlib;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.constants.ConstantUrl;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.util.AppUtils;

/**
 * 给第三方调用SHSDK工具类，初始化方法，用此类调用
 * 
 */
public final class SHSDK {

//	 应用上下文
	public static Context contextInstance;

	private SHSDK() {
	}

	/**
	 * SDK初始化，客户端类型为"0"
	 * 
	 * @param context
	 */
	public static void init(Context context) {
		// The default client type is the string "0".
		init(context, "0");
	}
	/**
	 * SDK初始化
	 *
	 * @param context
	 * @param clientType
	 *            客户端类型
	 */
	public static void init(Context context, String clientType) {
		// Keeps the application context, so a passed Activity is not held by this static field.
		contextInstance = context.getApplicationContext();
		AppUtils.setClientType(clientType);
		HttpClient.getInstance().init(context);
	}

	/**
	 * SDK初始化并设置调试模式
	 * 
	 * @param context
	 * @param debugMode
	 *            是否为调试模式
	 */
	public static void init(Context context, boolean debugMode, int clientType) {
		// The int clientType goes only to setDebugMode; the client type given to AppUtils stays
		// "0".
		init(context);
		setDebugMode(debugMode, clientType);
	}
	/**
	 * SDK初始化并设置调试模式
	 *
	 * @param context
	 * @param debugMode
	 *            是否为调试模式
	 */
	public static void init(Context context,String clientType, boolean debugMode, int type) {
		// Here type only selects the build settings; the string clientType is what AppUtils
		// receives.
		init(context,clientType);
		setDebugMode(debugMode, type);
	}
	/**
	 * 绑定用户
	 * 
	 * @param userId
	 * @param userName
	 * */
	public static void bind(long userId, String userName) {
		HttpClient.getInstance().bind(userId, userName);
	}

	/**
	 * 设置编译环境
	 * 
	 * @param isDubug
	 *            是否为调试模式
	 * @param clientType
	 */
	public static void setDebugMode(boolean isDubug, int clientType) {
		ConstantUrl.setBuildType(isDubug, clientType);
	}

	/**
	 * 控制是否打印log模式
	 * 
	 * @param isShow
	 */
	public static void setShowLog(boolean isShow) {
		ConstantUrl.showLog = isShow;
	}
}
