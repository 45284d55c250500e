package com.garrozo.iehp.pelreren.iehp.websocket;

/**
 * Websocket connection state; only these three values exist.
 */
public enum WsStatus {

    CONNECT_SUCCESS,//连接成功
    CONNECT_FAIL,//连接失败
    CONNECTING,//正在连接

}
