/*
 * Adapts IUiListener events into one Callback call carrying openid, access_token and expires_in. A
 * successful response is read as a JSONObject for those three keys. Errors and cancellation report
 * three empty strings, so callers detect failure by the empty values.
 */
package com.pelreren.iehp.smart.shkit.activity.login.qq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginListener implements IUiListener {

    public interface Callback{
        void callback(String openId, String accessToken, String expiresIn);
    }
    private Callback callback;
    public LoginListener(){}
    public LoginListener(Callback callback){
        this.callback = callback;
    }

    @Override
    public void onComplete(Object o) {
        try {

            if (callback != null) {
                // If any of the three keys is missing, getString throws and the catch below only
                // prints it, so the callback is not called at all.
                callback.callback(((JSONObject) o).getString("openid"), ((JSONObject) o).getString("access_token"), ((JSONObject) o).getString("expires_in"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError uiError) {
        if (callback != null) {
            callback.callback("", "", "");
        }
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.callback("", "", "");
        }
    }
}
