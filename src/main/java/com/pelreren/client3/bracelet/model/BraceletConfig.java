/*
 * Holds the server endpoint, built on the shared server base URL, for bracelet connection log
 * uploads.
 */
package com.pelreren.client3.bracelet.model;

import com.pelreren.lib3.config.CommonLibConfig;

public class BraceletConfig {
	/** 发送数据给服务器 */
	public static final String BRACELET_SEND_TO_GHOME = CommonLibConfig.SERVER_URL+"ghome/braceletConnectLog/addLog.do";

}
