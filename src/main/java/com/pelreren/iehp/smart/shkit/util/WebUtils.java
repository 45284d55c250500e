/*
 * Sets up WebViews to show either a remote page or a fragment of HTML text. initWebSettings runs
 * first: it enables JavaScript, hides scrollbars and zoom, makes the background transparent, and
 * installs CommonWebViewClient. loadWebData then reads the UTF-8 encoding from those settings. It
 * uses loadUrl for strings that look like addresses and otherwise wraps the text in a
 * mobile-friendly page built by getHtmlData.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebUtils {

    public static void initWebSettings(WebView webView) {
        if (webView == null) {
            return;
        }
        //设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setSupportZoom(false);//是否允许手指缩放
        webView.getSettings().setBuiltInZoomControls(false);//true表示缩放按钮可以使用
        webView.getSettings().setUseWideViewPort(true);
        //启用可以和js交互
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);

        //水平方向去除滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        // TEXT_AUTOSIZING is only available from KitKat on, so older versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // Alpha 0 lets the parent show through, and the null check covers WebViews with no
        // background drawable.
        if (webView.getBackground() != null) {
            webView.getBackground().setAlpha(0);
        }
        webView.requestFocus();
        webView.setWebViewClient(new CommonWebViewClient(webView.getContext()));
    }

    /**
     * Empty or null input gives "". For "<p>hi</p>" the result is head + "<p
     * style=\"word-break:break-all;\">hi</p>" + end, so bare <p> tags also break long words; tags
     * that already have attributes stay as they are.
     */
    public static String getHtmlData(String bodyHTML) {
        if (TextUtils.isEmpty(bodyHTML)) {
            return "";
        }
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body><p style=\"word-break:break-all;\">";
        String end = "</p></body></html>";
        bodyHTML = bodyHTML.replaceAll("<p>", "<p style=\"word-break:break-all;\">");
        return head + bodyHTML + end;
    }

    public static void loadWebData(WebView webView, String url) {
        if (webView == null) {
            return;
        }
        // An empty value becomes a placeholder message, rendered as HTML instead of a blank page.
        if (TextUtils.isEmpty(url)) {
            url = "暂无数据";
        }
        if (url.startsWith("http") || url.startsWith("https") || url.startsWith("www")) {
            webView.loadUrl(url.startsWith("www") ? "http://" + url : url);
        } else {
            // Empty base and history URLs; the encoding is UTF-8 once initWebSettings has run.
            webView.loadDataWithBaseURL("", getHtmlData(url), "text/html", webView.getSettings().getDefaultTextEncodingName(), "");
        }
    }

    static class CommonWebViewClient extends WebViewClient {
        /**
         * Kept only so load errors can show a toast.
         */
        private Context context;

        public CommonWebViewClient(Context context) {
            this.context = context;
        }

        /**
         * Returning true stops links inside the page from navigating anywhere.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * A load error reported here only shows a short failure-styled toast.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            ToastUtils.showToast(context, "加载失败");
        }
    }
}
