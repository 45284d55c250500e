/*
 * Sets up a WebView for showing pages inside the app and forwards page events to optional
 * listeners. initWebView applies the settings and installs a WebViewClient that keeps navigation
 * inside the view and turns image-preview URLs into a listener call. It also installs a
 * WebChromeClient that reports the title and drives the progress bar, then loads the start URL.
 * After each page finishes, injected JavaScript makes images clickable, and a click navigates to a
 * preview URL that shouldOverrideUrlLoading catches. The listener fields and isSupportScanImage
 * are read each time a callback runs, so setters still take effect after initWebView.
 */
package com.pelreren.client3.user.model;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pelreren.lib3.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebViewBuilder {

    private WebViewLoadProgressListener progressListener;

    private SetTitleListener setTitleListener;

    private StartPicShowActivityListener startPicShowActivityListener;

    /**
     * Defaults to true. When false, pages get no injected script and preview URLs go to
     * view.loadUrl like any other URL.
     */
    private boolean isSupportScanImage = true;



    /**
     * myProgressBar must be non-null, because every progress callback dereferences it. Each call
     * installs new clients on the given view, replacing any set before.
     */
    public void initWebView(WebView mWebView, String url, final ProgressBar myProgressBar) {
        WebSettings mWebSettings = mWebView.getSettings();
        // JavaScript must stay enabled for the javascript: URLs in onPageFinished and the injected
        // image script to run.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setTextSize(WebSettings.TextSize.NORMAL);

        // 是否应启用WebView访问文件数据
        mWebSettings.setAllowFileAccess(true);

        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWebSettings.setDomStorageEnabled(true);

        mWebSettings.setDatabaseEnabled(true);

        int sdk = Build.VERSION.SDK_INT;

        mWebSettings.setDefaultTextEncodingName("utf-8");

        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("gemdalehealer://platformapi/imagePreview") && isSupportScanImage) {
                        Uri uri = Uri.parse(url);
                        // For a preview URL the host is platformapi and the path is /imagePreview.
                        // A matching prefix whose path lacks that text falls through and is passed
                        // to loadUrl.
                        if (uri.getPath().contains("imagePreview")) {
                            String imageUrlsStr = uri.getQueryParameter("imageUrls");
                            try {
                                if (!TextUtils.isEmpty(imageUrlsStr)) {
                                    // Expects JSON with url, index and urls, either as an array
                                    // or comma-joined. For example,
                                    // {"url":"a.jpg","index":1,"urls":"x.jpg,a.jpg"}
                                    // gives the list [x.jpg, a.jpg] and index 1.
                                    JSONObject jsonObject = new JSONObject(imageUrlsStr);
                                    String localImageObjectStr = jsonObject.optString("url");
                                    // optInt gives 0 when index is missing or not a number, so the
                                    // first image is chosen by default.
                                    int index = jsonObject.optInt("index");
                                    JSONArray urlsArray = jsonObject.optJSONArray("urls");
                                    ArrayList<String> imagesUrls;
                                    if (urlsArray != null) {
                                        imagesUrls = new ArrayList<>();
                                        for (int i = 0; i < urlsArray.length(); i++) {
                                            imagesUrls.add(urlsArray.optString(i));
                                        }
                                    } else {
                                        // If urls is absent, optString returns an empty string and
                                        // split(",") yields one empty element, so the listener
                                        // gets a one-item list holding "".
                                        String imageObjectStr = jsonObject.optString("urls");

                                        String[] imgArray = imageObjectStr.split(",");
                                        imagesUrls = new ArrayList<>(Arrays.asList(imgArray));
                                    }
                                    // Without a listener the preview request is parsed and then
                                    // dropped.
                                    if (startPicShowActivityListener != null) {
                                        startPicShowActivityListener.onStartPicShowActivity(imagesUrls, index);
                                    }
                                }
                            } catch (Exception e) {
                                // Malformed JSON is only printed. The method still returns true,
                                // so the custom URL is never loaded and the page stays put.
                                e.printStackTrace();
                            }
                            return true;
                        }
                    }
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 构造JS方法
                if (isSupportScanImage) {
                    // The script tags each img that is not inside a link and has no onclick, and
                    // records its src in page order. A click sends the src's position in imgSrcs
                    // (0 if not found) plus all sources. The JS array is sent as a JSON array,
                    // and the whole JSON is URI-encoded into the query.
                    String js = "var imgSrcs = new Array();" +
                            "function getImgUrls(){" +
                            "var nodeList=document.getElementsByTagName(\"img\");" +  //获取所有img标签
                            "for(var i=0;i<nodeList.length;i++){" +
                            "if(nodeList[i].parentNode.nodeName!=\"A\"&&nodeList[i].onclick==null){" +
                            "var imgSrc=nodeList[i].src;" +
                            "nodeList[i].setAttribute(\"onClick\",\"showImagePreview('\"+imgSrc+\"')\");" +
                            "imgSrcs.push(nodeList[i].src);" +
                            "}" +
                            "}" +
                            "}" +
                            "function showImagePreview(url) {" +
                            "var idx=0;" +
                            "for(var i=0;i<imgSrcs.length;i++){" +
                            "if(imgSrcs[i]==url){" +
                            "idx=i;" +
                            "break;" +
                            "}" +
                            "}" +
                            "var jsonData=JSON.stringify({url:url,index:idx,urls:imgSrcs});" +
                            "window.location.href=\"gemdalehealer://platformapi/imagePreview?imageUrls=\"+encodeURIComponent(jsonData);" +
                            "}";
                    // The definitions must be on the page before the next loadUrl calls
                    // getImgUrls(), because that call depends on them.
                    view.loadUrl("javascript:" + js);
                    // 加载JS代码
                    view.loadUrl("javascript:getImgUrls()");
                }

                super.onPageFinished(view, url);
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (setTitleListener != null) {
                    setTitleListener.setTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                LogUtil.d("webview load page " + newProgress);
                // At 100 the bar is hidden and onComplete fires. Below 100 a hidden bar is shown
                // again and set to the value, so a new load after completion shows it once more.
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.INVISIBLE);
                    if (progressListener != null) {
                        progressListener.onComplete();
                    }
                } else {
                    if (View.INVISIBLE == myProgressBar.getVisibility()) {
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });


        // Loaded last, after both clients are installed, so the first page already gets the title,
        // progress and image handling.
        mWebView.loadUrl(url);
    }

    public void setProgressListener(WebViewLoadProgressListener progressListener) {
        this.progressListener = progressListener;
    }


    public void setStartPicShowActivityListener(StartPicShowActivityListener startPicShowActivityListener) {
        this.startPicShowActivityListener = startPicShowActivityListener;
    }

    public void setSetTitleListener(SetTitleListener setTitleListener) {
        this.setTitleListener = setTitleListener;
    }

    /**
     * Read on each page finish and each URL check, so a change applies from the next page on
     * without rebuilding the view.
     */
    public void setSupportScanImage(boolean supportScanImage) {
        isSupportScanImage = supportScanImage;
    }

    /**
     * onComplete is called from onProgressChanged each time progress reaches 100.
     */
    public interface WebViewLoadProgressListener {
        void onComplete();

        void onError();
    }

    /**
     * 跳转到图片预览Acitivity
     */
    public interface StartPicShowActivityListener {
        /**
         * Receives the image URLs in page order and the index sent by the page, which is not
         * checked against the list size.
         */
        public void onStartPicShowActivity(ArrayList<String> imageUrl, int index);
    }

    /**
     * 设置title标题
     */
    public interface SetTitleListener {
        /**
         * Called with each title the WebChromeClient receives, after the superclass has handled
         * it.
         */
        public void setTitle(String title);
    }
}
