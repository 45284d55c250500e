/*
 * Activity that shows either the privacy policy or the user agreement in a WebView, chosen by the
 * "type" intent extra. It is opened from UserTipDialogFragment. Its agree button finishes the
 * screen and posts an EventPrivacy("agree_privacy") on the default EventBus. Its disagree button
 * asks the application to close every activity.
 */
package com.pelreren.client3.privacy;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.index.model.EventPrivacy;
import com.pelreren.client3.user.model.UserConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName:PrivacyActivity
 * @Description:隐私政策
 */
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.tv_disagree)
    TextView tvDisagree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.img_btn_back)
    ImageView img_btn_back;
    @BindView(R.id.iv_close_web)
    ImageView iv_close_web;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Layout must be set before ButterKnife.bind, because the binding looks its views up in the
     * decor view. This screen shows the close icon in place of the back icon.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_web_layout);
        ButterKnife.bind(this);
        iv_close_web.setVisibility(View.VISIBLE);
        img_btn_back.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

        // Returning false keeps link taps inside this WebView instead of handing them to another
        // app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 返回false，由WebView加载当前访问的地址
                return false;
            }
        });
        // 获取WebSetting对象用于配置各种参数
        WebSettings mSettings = webview.getSettings();
        mSettings.setJavaScriptEnabled(true);//设置是否支持JavaScript
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置布局方式
        mSettings.setDisplayZoomControls(true);//显示缩放控件
        // Only "01" selects the privacy policy. Any other value, including a missing extra (null),
        // loads the user agreement. For example, the dialog's "查看协议" button starts this activity
        // with no extra, so it shows the agreement.
        String requestData = getIntent().getStringExtra("type");
        if(TextUtils.equals(requestData,"01")){
            setTitle("想家隐私政策");
            webview.loadUrl(UserConfig.AGREEMENT_PRIVATE_REGISTER);
        }else{
            setTitle("想家用户协议");
            webview.loadUrl(UserConfig.AGREEMENT_REGISTER);
        }

    }

    /**
     * One handler serves both buttons; the binding class routes clicks from tv_disagree and
     * tv_agree here by view id.
     */
    @OnClick({R.id.tv_disagree, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_disagree:
                // Refusing closes the whole app's activity stack, not just this screen.
                SelletorApplication.Instance().closeAllActivity();

                break;
            case R.id.tv_agree:
                // The screen finishes first, then the agree event goes out for any EventBus
                // subscribers.
                finish();
                EventBus.getDefault().post(new EventPrivacy("agree_privacy"));
                break;
        }
    }

    /**
     * 关闭事件
     */
    @Override
    public void onClose(View v) {
        // The close icon simply finishes the screen and posts no event.
        finish();
    }
}
