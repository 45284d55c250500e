/*
 * Chained builder contract for a login request: each setter returns the interface so calls can be
 * strung together, and sendRequest is called last once activity, app id, type and listener are
 * set.
 */
package com.service.ghomeloginsdklibrary;

import android.app.Activity;

//登录业务允许的操作集合
public interface GhomeLoginBaseInterface {

    String TACTFULINFO="tactfulInfo";//简洁版
    String BASEINFO="baseInfo";//基本版
    String SUPERINFO="superInfo";//超级版

    //传入信息：activity 用户实例
    GhomeLoginBaseInterface init(Activity context);
    GhomeLoginBaseInterface setAppId(String appId);
    GhomeLoginBaseInterface setType(String type);
    //传入信息：注册回调监听
    GhomeLoginBaseInterface sendRequestListener(GhomeLoginInterface lister);

    //调用api方法
    void sendRequest();
}
