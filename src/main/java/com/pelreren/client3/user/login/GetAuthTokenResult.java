/*
 * Response model whose result holds only the openid obtained from a WeChat authorization code;
 * wxLoginRequest reads it.
 */
package com.pelreren.client3.user.login;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 微信授权码换取的 openid
 */
public class GetAuthTokenResult extends BaseResultModel {

    private WeChatTokenModel result;

    public WeChatTokenModel getResult() {
        return result;
    }

    public static class WeChatTokenModel {
        private String openid;

        public String getOpenid() {
            return openid;
        }
    }
}
