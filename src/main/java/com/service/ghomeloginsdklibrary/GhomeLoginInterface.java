/*
 * Callback the host supplies to receive a token or failure code.
 */
package com.service.ghomeloginsdklibrary;

public interface GhomeLoginInterface {
    //授权成功
    void authorizeSuccess(String iwasToken);
    //授权失败
    void authorizeFail(String failCode);
}
