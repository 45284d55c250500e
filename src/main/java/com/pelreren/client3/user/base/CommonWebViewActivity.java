/*
 * Shows the page named by the "url" intent extra in a WebView, with a close button and a title
 * taken from the "title" extra or else from the page. When "canRedraw" is set and the agreement
 * flag is stored, a bottom bar lets the user withdraw: a confirmed request posts to the logout
 * URL, clears the flag and logs out. Navigation is intercepted, so Alipay links open externally,
 * http links load in place and every other scheme is dropped. The WebView is paused and resumed
 * along with the activity, and on destroy "continueLaunch" is posted on EventBus when
 * "startPageSkip" was set.
 */
package com.pelreren.client3.user.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.client3.user.model.WebViewBuilder;
import com.pelreren.client3.util.MMKVUtil;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DialogUtil;
import com.pelreren.lib3.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class CommonWebViewActivity extends BaseNotLoginActivity {
    @BindView(R.id.wv_detail)
    WebView wv_detail;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.iv_close)
    RelativeLayout iv_close;
    @BindView(R.id.rlBottom)
    LinearLayout rlBottom;
    @BindView(R.id.tvRedraw)
    CheckedTextView tvRedraw;
    /**
     * Read from the intent in initData and checked in onDestroy to decide whether "continueLaunch"
     * is posted.
     */
    private boolean startPageSkip;

    @Override
    public void initView() {
        findViewById(R.id.ivHeadRight).setVisibility(View.GONE);
        iv_close.setVisibility(View.VISIBLE);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_common_web;
    }

    @Override
    public void initData() {
        final String customTitle = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        startPageSkip = getIntent().getBooleanExtra("startPageSkip", false);
        final boolean canRedraw = getIntent().getBooleanExtra("canRedraw", false);

        final boolean isAgreeAgreement = MMKVUtil.getBoolean("keyAcceptAgreeAgreement", false);
        // The bar shows only when the caller allows it and the user has accepted the agreement.
        rlBottom.setVisibility(canRedraw && isAgreeAgreement ? View.VISIBLE : View.GONE);
        tvRedraw.setOnClickListener(v -> DialogUtil.showDialog(CommonWebViewActivity.this, getString(R.string.draw_redraw_message), getString(R.string.cancel), getString(R.string.confirm), new DialogUtil.OnShowDialogListener() {
            @Override
            public void onConfirmClick() {
                HttpClient.post(UserConfig.LOGOUT_URL, new SimpleHttpListener<BaseResultModel>() {
                    @Override
                    public void onSucceed(BaseResultModel response) {
                        // The flag is cleared before logout, so the bar stays hidden on later
                        // opens until the agreement is accepted again.
                        MMKVUtil.setBoolean("keyAcceptAgreeAgreement", false);
                        SelletorApplication.Instance().logout();
                    }

                    @Override
                    public void onFailed(BaseResultModel errorObj) {
                        // Passing the code lets the base class log out or restart for its special
                        // codes.
                        showToast(errorObj.getDesc(), errorObj.getCode());
                    }
                });
            }

            @Override
            public void onCancelClick() {

            }
        }));
        // setMixedContentMode exists from API 21; with it, http resources inside an https page are
        // never loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings ws_sys = wv_detail.getSettings();
            ws_sys.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        LogUtil.d("WebView:" + url);
        // The "url" extra is required, because contains is called on it. A random query value is
        // appended, for example "a.html" becomes "a.html?0.42" and "a.html?x=1" becomes
        // "a.html&x=1" style "a.html?x=1&0.42", so each open requests a different URL.
        if (!url.contains("?"))
            url += "?" + Math.random();
        else
            url += "&" + Math.random();
        // The client set next replaces any WebViewClient that initWebView installed.
        new WebViewBuilder().initWebView(wv_detail, url, myProgressBar);
        wv_detail.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Finishes the activity when the page navigates to the exit link.
                if(url.contains("tongtongsdk://exitSDK")){
                    finish();
                }
                Activity context=CommonWebViewActivity.this;
                final String PROTOCOL_ALIPAYS2 = "alipays:";
                final String PROTOCOL_ALIPAYS = "alipay";
                if (url.startsWith(PROTOCOL_ALIPAYS2) || url.startsWith(PROTOCOL_ALIPAYS)) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        // Reached when no installed app handles the Alipay intent; the user is
                        // offered the download page instead.
                        AlertDialog.Builder builder = new AlertDialog.Builder(CommonWebViewActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。");
                        builder.setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                            }
                        }).setNegativeButton("取消", null).show();
                    }
                    // Every branch returns true, so the WebView never navigates by itself. http
                    // and https pages are loaded explicitly, and all other schemes are ignored.
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }
        });
        wv_detail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A non-empty title extra always wins over the page's own title.
                setTitle(!TextUtils.isEmpty(customTitle) ? customTitle : title);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wv_detail != null) {
            try {
                // Exceptions from the reflective call are only printed, so the lifecycle continues
                // either way.
                Class.forName("android.webkit.WebView").getMethod("onResume").invoke(wv_detail, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (wv_detail != null) {
            try {
                Class.forName("android.webkit.WebView").getMethod("onPause").invoke(wv_detail, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted after the base teardown, and only for pages opened with
        // startPageSkip.
        if (startPageSkip)
            EventBus.getDefault().post("continueLaunch");
        if (wv_detail != null) {
            try {
                // The page is paused before destroy() releases the WebView.
                Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null)
                        .invoke(wv_detail, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            wv_detail.destroy();
        }
    }
}
