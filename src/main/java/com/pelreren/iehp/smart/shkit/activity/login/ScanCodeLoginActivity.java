/*
 * Confirmation screen for a scanned login code. It reads the scanned text from the Intent extra
 * "resultString", removes the "ScanLogin:" text from it, and sends the rest to
 * UserService.scanLogin when the login button is pressed. On success it posts ScanLoginMsg(true)
 * on the default EventBus and closes. The cancel text and the close view just close the screen
 * without any request.
 */
package com.pelreren.iehp.smart.shkit.activity.login;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.ScanLoginMsg;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.DevicesListBean;
import com.pelreren.iehp.smart.shlib.callback.ScanLoginCallBack;
import com.pelreren.iehp.smart.shlib.service.UserService;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码登录
 */
public class ScanCodeLoginActivity extends BaseActivity {

    private String resultString;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code_login;
    }

    @Override
    public void initData() {
        resultString = getIntent().getStringExtra("resultString");
        // replace removes every occurrence of the text, not only a leading one. For example,
        // "ScanLogin:abc" becomes "abc".
        resultString = resultString.replace("ScanLogin:","");
    }

    @Override
    public void initView() {

    }

    @OnClick({R2.id.cancel_txt, R2.id.close_view, R2.id.login_btn})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Cancel and close share one branch. Both finish the activity without calling scanLogin.
        if (i == R.id.cancel_txt || i == R.id.close_view) {
            //点击取消,关闭
            finish();
        } else if (i == R.id.login_btn) {
            //登录
            scanLogin(resultString);
        }
    }


    /**
     * 请求接口，扫码登录
     */
    public void scanLogin(String msg){
        showLoadingDialog();
        UserService.getInstance().scanLogin(msg, new ScanLoginCallBack() {
            @Override
            public void onSuccess(DevicesListBean devicesListBean) {
                dismissLoadingDialog();
                // The event is posted before finish so that subscribers learn the login succeeded
                // while this screen closes.
                EventBus.getDefault().post(new ScanLoginMsg(true));
                //登录成功，退出页面
                finish();
            }

            @Override
            public void onError(Context context, DevicesListBean devicesListBean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context,devicesListBean.getMsg());
            }

            @Override
            public void onFailure(int code, String errmsg) {
                // Codes 29 and 117 go to signOutView and code 100 shows the timeout toast. Every
                // other code only dismisses the loading dialog, and the screen stays open.
                if (code == 29 || code == 117){
                    signOutView(errmsg);
                }else if (code == 100){
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
            }
        });
    }
}
