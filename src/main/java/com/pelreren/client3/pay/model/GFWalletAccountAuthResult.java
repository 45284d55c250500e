/*
 * Wraps the wallet authorisation response: getResult gives an AuthResult whose single url field
 * stays null unless filled.
 */
package com.pelreren.client3.pay.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 广发钱包授权结果：url 为钱包页面地址
 */
public class GFWalletAccountAuthResult extends BaseResultModel {

    private AuthResult result;

    public AuthResult getResult() {
        return result;
    }

    public static class AuthResult {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
