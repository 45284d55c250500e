/*
 * Activity that receives WeChat SDK callbacks and closes at once. onCreate and onNewIntent both
 * pass the incoming intent to the SDK with this activity as the handler and then finish; the SDK
 * calls onResp, which posts a WxLoginCodeEvent with the code only for a successful authorization
 * response.
 */
package com.pelreren.client3.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelreren.client3.user.login.WxLoginCodeEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：授权登录成功时把授权码交给登录页（WxLoginCodeEvent）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created here only, and onNewIntent reuses it, so it needs onCreate to
        // have run on this instance.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
        // Finishing right after handleIntent means the activity never stays on screen.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent for later code in this instance.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Cancelled or failed authorizations and responses of other types post no event, so the
        // waiting side gets no signal for them.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WxLoginCodeEvent(((SendAuth.Resp) baseResp).code));
        }
    }
}
