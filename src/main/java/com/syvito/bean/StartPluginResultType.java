/*
 * Result kinds for starting a plugin. RunPluginCallBack sends RESULT_ERR_RESTARTING to its merged
 * callbacks during a restart.
 */
package com.syvito.bean;

public enum StartPluginResultType {
    RESULT_SUC,
    RESULT_ERROR,
    RESULT_FILE_NOR_EXIST,
    RESULT_DOWNLOAD_FAILED,//下载失败
    RESULT_ERR_NEED_REFRESH,//需要主包再次检查
    RESULT_ERR_RESTARTING//正在重启
}
