/*
 * Exchanges an OAuth authorization code for an access token and openid, fetches the user's profile
 * with them, then reports the result through a local broadcast and closes the calling activity.
 * The two HTTP requests run in sequence: the profile request starts only from the token request's
 * success callback. Every error path in either step still ends in sendWechatBroadcast, so the
 * activity is finished whatever the outcome.
 */
package com.pelreren.iehp.smart.shkit.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelreren.iehp.smart.shlib.bean.UserInfoBean;
import com.pelreren.iehp.smart.shlib.bean.WechatBean;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;

import java.util.HashMap;

public class WXCallback {
    /**
     * Entry point for the login flow, where code is the authorization code passed in by the
     * activity.
     */
    public void getAccess_token(final Activity activity, final String code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token";
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appid", "YOUR_WECHAT_APP_ID");
        paramsMap.put("secret", "YOUR_WECHAT_APP_SECRET");
        paramsMap.put("code", code);
        paramsMap.put("grant_type", "authorization_code");
        HttpClient.getInstance().doGet(url, paramsMap, true, false, new OnHttpRequestCallBack<WechatBean>() {
            @Override
            public void onSuccess(WechatBean response) {
                WXCallback.this.getUserMsg(activity, response.getAccess_token(), response.getOpenid());
            }

            @Override
            public void onGetErrorCode(Context context, WechatBean response) {
                // With no openid yet, all-empty values make sendWechatBroadcast report failure.
                sendWechatBroadcast(activity, "", "", "");
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                sendWechatBroadcast(activity, "", "", "");
            }
        });
    }

    /**
     * The openid is kept from the token step because the profile response is not used to supply
     * it.
     */
    private void getUserMsg(final Activity activity, String access_token, final String openid) {
        String url = "https://api.weixin.qq.com/sns/userinfo";
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("access_token", access_token);
        paramsMap.put("openid", openid);
        HttpClient.getInstance().doGet(url, paramsMap, true, false, new OnHttpRequestCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean response) {
                sendWechatBroadcast(activity, openid, response.getNickname(), response.getHeadimgurl());
            }

            @Override
            public void onGetErrorCode(Context context, UserInfoBean response) {
                // Once the openid is known, profile errors still pass it along, so the result
                // counts as success with an empty nickname and avatar URL.
                sendWechatBroadcast(activity, openid, "", "");
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                sendWechatBroadcast(activity, openid, "", "");
            }
        });
    }

    // Reports the login result by broadcast; it counts as failed only when both openid and nickname are empty.
    public void sendWechatBroadcast(Activity activity, String openid, String nickname, String headimgurl) {
        // Example: openid "abc" with nickname "" takes this branch.
        if ((!TextUtils.isEmpty(openid)) || (!TextUtils.isEmpty(nickname))) {
            Intent intent = new Intent();
            intent.putExtra("openid", openid);
            intent.putExtra("nickname", nickname);
            intent.putExtra("headimgurl", headimgurl);
            // The action and target package both come from the activity's package name, so
            // receivers must register for that same prefixed action.
            intent.setAction(activity.getPackageName() + ".wechat.success");
            intent.setPackage(activity.getPackageName());
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction(activity.getPackageName() + ".wechat.fail");
            intent.setPackage(activity.getPackageName());
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
        // Runs after either branch, so the activity closes on success and failure alike.
        activity.finish();
    }
}
