/*
 * Turns a user-info response into a nickname and an avatar address for one Callback. Null
 * responses, parse failures, errors and cancellation all report two empty strings instead.
 */
package com.pelreren.iehp.smart.shkit.activity.login.qq;

import android.text.TextUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfoListener implements IUiListener {
    public interface Callback {
        void callback(String nick, String avatar);
    }

    private Callback callback;

    public UserInfoListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(Object o) {
        if (o == null) {
            callback.callback("", "");
            return;
        }
        try {
            //得到服务器返回的用户信息
            JSONObject userInfoJson = (JSONObject) o;
            //拿到用户昵称
            String nickName = userInfoJson.getString("nickname");
            //拿到用户头像地址
            String iconurl2 = userInfoJson.getString("figureurl_qq_2");
            // When figureurl_qq_2 is empty, the avatar falls back to figureurl_qq_1. A missing key
            // in either lookup throws and ends in the catch below with empty strings.
            if (TextUtils.isEmpty(iconurl2)) {
                iconurl2 = userInfoJson.getString("figureurl_qq_1");
            }
            callback.callback(nickName, iconurl2);
        } catch (Exception e) {
            callback.callback("", "");
        }
    }

    @Override
    public void onError(UiError uiError) {
        callback.callback("", "");
    }

    @Override
    public void onCancel() {
        callback.callback("", "");
    }

}
