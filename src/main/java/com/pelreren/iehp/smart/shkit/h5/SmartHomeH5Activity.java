/*
 * Hosts a web page in a bridge-enabled WebView. Its load URL comes from the intent's url extra,
 * plus a random cache-busting value and the current user's id and session. Title-bar, back-key and
 * JavaScript calls are wired to the page. The chrome client drives the progress bar, fullscreen
 * video and the file chooser, while the web client routes link schemes and shows the error panel.
 * Picked images either go back to a pending WebView chooser callback as file URIs or, when
 * H5CallbackManager holds a callback under key 1, are uploaded one by one and returned as a JSON
 * array of URLs. initView must run before initData, because initData loads the url field that
 * initView builds.
 */
package com.pelreren.iehp.smart.shkit.h5;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.pelreren.iehp.imageloader.loader.ImageLoader;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.base.ImageItem;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.RefreshDeviceEventMsg;
import com.pelreren.iehp.smart.shkit.util.AndroidBug5497Workaround;
import com.pelreren.iehp.smart.shkit.util.EditTextUtil;
import com.pelreren.iehp.smart.shkit.util.SerializableToList;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.CommonDialogFragment;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.imageComponent.ImagePicker;
import com.pelreren.iehp.smart.shkit.view.imageComponent.ui.ImageGridActivity;
import com.pelreren.iehp.smart.shkit.view.imageComponent.view.CropImageView;
import com.pelreren.iehp.smart.shlib.bean.FileFidBean;
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantUrl;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.pelreren.iehp.smart.shlib.service.CommonService;

import java.io.File;
import java.net.URISyntaxException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * H5通用容器页面，JS交互见 {@link JSCallbackProcess}，<br/>
 * 导航栏标题使用 {@link SmartHomeH5Activity#setTitle(String)} 方法设置。<br/>
 */
public class SmartHomeH5Activity extends BaseActivity implements TitleBar.onClickInterface {

    private static final int FILE_CHOOSER_RESULT_CODE = 34969;
    /**
     * Bridge-capable WebView from the layout; onDestroy sets it to null, so nothing may use it
     * after destruction.
     */
    @BindView(R.id.webview)
    DWebView dWebView;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.fl_fit_video)
    FrameLayout fl_fit_video;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Error panel that onReceivedError shows in place of the WebView and onPageFinished hides
     * again after a successful load.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data_desc)
    TextView tv_no_data_desc;
    @BindView(R.id.tv_operate)
    TextView tv_operate;
    @BindView(R.id.sv_debug)
    HorizontalScrollView sv_debug;
    @BindView(R.id.btn_copy)
    Button btn_copy;
    @BindView(R.id.tv_debug)
    TextView tv_debug;
    /**
     * Final page address with the cache-busting value and user parameters appended; initData loads
     * it and copyUrl copies it.
     */
    private String url;
    /**
     * Non-null exactly while a fullscreen video view is attached; showCustomView, hideCustomView
     * and the back key all use it as their guard.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    /**
     * Saved from onShowCustomView; hideCustomView calls it last so the WebView can take its video
     * view back.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Pending chooser callback from the older openFileChooser overloads; it is answered with one
     * Uri or null, then cleared.
     */
    private ValueCallback mUploadCallback;
    /**
     * Pending array callback from onShowFileChooser. Every result path checks it before
     * mUploadCallback, replies once and clears it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Shared match-parent params, used both to place the video in its holder and to place the
     * holder in the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * 最大选择图片数量
     */
    private int mMaxImageNum = 9;
    /**
     * Fetched lazily on the first dialog click and reconfigured on every click.
     */
    private ImagePicker mImagePicker;
    /**
     * 已选中的图片
     */
    private List<ImageItem> mImages = null;

    /**
     * Uploads still expected to succeed: it starts at the picked count and drops by one on each
     * failure. Example: with three images and one failure it becomes 2, so completion fires after
     * two URLs arrive.
     */
    private int mSelectImageCount;

    /**
     * Uploaded URLs keyed by each image's position in mImages, so the JSON result keeps pick order
     * even when uploads finish out of order.
     */
    private Map<Integer, String> mSelectedImageMap;
    /**
     * Set by onReceivedError so the following onPageFinished keeps the error panel; onPageFinished
     * resets it for the next load.
     */
    private boolean loadError;
    /**
     * Intent extra key for the refresh flag passed by the three-argument actionStart.
     */
    private static final String REFRESH_ENABLE = "refreshEnable";


    /**
     * Puts only the url extra; initView calls contains on that extra, so it must not be null.
     */
    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, SmartHomeH5Activity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, String url, boolean refreshEnable) {
        Intent intent = new Intent(context, SmartHomeH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra(REFRESH_ENABLE, refreshEnable);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        AndroidBug5497Workaround.assistActivity(SmartHomeH5Activity.this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        titleBar.setVisiable(R.id.iv_back);
        url = getIntent().getStringExtra("url");
        // Appends a random number as a query value. "a/b" becomes "a/b?0.42…" and "a/b?x=1"
        // becomes "a/b?x=1&0.42…". Either way a query now exists, so the user parameters below can
        // always start with &.
        if (!url.contains("?")) {
            url = url + "?" + Math.random();
        } else {
            url = url + "&" + Math.random();
        }

        // userInfo comes from the base class; when it is null the page loads without a user id or
        // session id.
        if (userInfo != null) {
            url += "&userId=" + userInfo.getUserId();
            url += "&sessionId=" + userInfo.getSessionId();
        }
        LogUtil.i("H5 URL："+url);

        titleBar.setOnclick(this);
        WebSettings webSettings = dWebView.getSettings();
        // 以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // 固定文字缩放比例为100%
        webSettings.setTextZoom(100);
        // 调试环境下不使用缓存
        if(ConstantUrl.isDebug){
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        // An optional title extra sets the bar title at start; the page can change it later
        // through setTitle.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }


    private void copyUrl(View view) {
        // Copies the built URL, query parameters included, to the clipboard under the label "url".
        EditTextUtil.copyToBoard(this, "url", url);
    }

    /**
     * 设置导航栏标题名称
     */
    public void setTitle(final String i) {
        // String.valueOf shows a null title as the text "null" instead of throwing.
        titleBar.setTitle(String.valueOf(i));
    }

    /**
     * 设置导航栏右侧的文字按钮
     */
    public void setNavRightText(final String text) {
        // Hiding the icon makes the text button the only right button; setNavRightIcon does the
        // reverse, so at most one of the two shows.
        titleBar.setGone(R.id.iv_right);
        titleBar.setRightText(text);
    }

    /**
     * 设置导航栏右侧按钮图标
     */
    public void setNavRightIcon(final String iconUrl) {
        titleBar.setGone(R.id.tv_right);
        ImageView ivRight = (ImageView) titleBar.getView(R.id.iv_right);
        ivRight.setVisibility(View.VISIBLE);
        // Clears any background resource so only the loaded image is drawn.
        ivRight.setBackgroundResource(0);
        ImageLoader.with(this).url(iconUrl).into(ivRight);
    }

    @Override
    public void initListener() {
        dWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning true tells the WebView the alert was handled, which happens only once
                // the activity is destroyed; otherwise false lets the default dialog appear.
                return isDestroyed();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again if it was hidden, so a
                // reload after a finished load displays progress again.
                if (newProgress == 100) {
                    progress_bar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == progress_bar.getVisibility()) {
                        progress_bar.setVisibility(View.VISIBLE);
                    }
                    progress_bar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            // Not an override. It matches the hidden openFileChooser signatures that older
            // WebViews call, stores a single-Uri callback and reuses the current mMaxImageNum.
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadCallback = uploadMsg;
                showSelectPicPopupWindow(mMaxImageNum);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {
                mUploadCallback = uploadMsg;
                showSelectPicPopupWindow(mMaxImageNum);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true commits to calling filePathCallback later, which the dialog's
                // cancel branch or onActivityResult does.
                mUploadCallbackAboveL = filePathCallback;
                showSelectPicPopupWindow(mMaxImageNum);
                return true;
            }

            @Override
            public View getVideoLoadingProgressView() {// 视频加载时进程loading
                // An empty full-size frame replaces the default view shown while a video loads.
                FrameLayout frameLayout = new FrameLayout(SmartHomeH5Activity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view,
                                         CustomViewCallback callback) {// 视频全屏播放
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });


        dWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i("h5URL:" + url);
                if (url.startsWith("intent://")) {
                    try {
                        Intent intent;
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        // Adding BROWSABLE and clearing the component and selector limit the
                        // parsed intent to activities that accept browser links, instead of a
                        // component named in the link.
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        List<ResolveInfo> resolves = context.getPackageManager().queryIntentActivities(intent, 0);
                        // Launching only when some activity resolves avoids
                        // ActivityNotFoundException; with no match the link is consumed without
                        // effect.
                        if (resolves.size() > 0) {
                            // A request code of -1 asks for no result back.
                            startActivityIfNeeded(intent, -1);
                        }
                    } catch (URISyntaxException e) {
                        LogUtil.e("错误的 Scheme 请求：" + url);
                        e.printStackTrace();
                    }
                    return true;
                }
                if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                    try {
                        Intent intents = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intents);
                    } catch (final Exception e) {
                        LogUtil.e("错误的 Scheme 请求：" + url);
                        e.printStackTrace();
                    }
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload is called for failed subresources as well as the main page, so any
                // failed request swaps the WebView for the error panel.
                dWebView.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
                iv_no_data.setImageResource(R.drawable.ic_error);
                tv_no_data_desc.setText("网络异常");
                tv_operate.setText("重新加载");
                tv_operate.setVisibility(View.VISIBLE);
                setTitle("网络异常");
                // Marks the failure so the onPageFinished that follows does not reveal the WebView
                // again.
                loadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A clean load shows the WebView and hides any panel left by an earlier failure.
                // The flag is reset after the check so a later reload, such as onReloadClick, can
                // recover.
                if (!loadError) {
                    dWebView.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.GONE);
                }
                loadError = false;
            }
        });
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // The decor view is cast to FrameLayout so the holder covers the whole window, above the
        // title bar and content.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(SmartHomeH5Activity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        // Hiding the status bar also forces landscape, as setStatusBarVisibility shows.
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        // Restores the status bar and portrait before detaching the holder; the WebView's callback
        // is told last.
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags with the FLAG_FULLSCREEN mask changes only that bit: 0 clears it and the flag
        // sets it. Entering fullscreen pins landscape and leaving it pins portrait, so the page
        // stays portrait after any video closes.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (!visible) {
            SmartHomeH5Activity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            SmartHomeH5Activity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // 屏幕旋转时调整窗口布局标志
        try {
            super.onConfigurationChanged(config);
            // Landscape lets the window draw beyond the screen insets and portrait clears that;
            // any other orientation leaves the flag as it is.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//当前横屏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//当前竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // A static setting, so remote debugging of page contents follows the debug flag for every
        // WebView in the app.
        DWebView.setWebContentsDebuggingEnabled(ConstantUrl.isDebug);
        // Registers JSCallbackProcess in the null namespace, so page script calls its methods by
        // bare name; it is added before loadUrl so the first page can reach it.
        dWebView.addJavascriptObject(new JSCallbackProcess(this), null);
        dWebView.loadUrl(url);
        // When the page asks to close, one history step back is taken and false keeps the
        // activity; only with no history does true allow the close.
        dWebView.setJavascriptCloseWindowListener(() -> {
            if (dWebView.canGoBack()) {
                dWebView.goBack();
                return false;
            }
            return true;
        });
        // The isRegistered check avoids EventBus throwing when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Shows a bottom sheet and records the limit. Position 0 opens ImageGridActivity straight into
     * the camera and 1 opens the gallery, both with request code 1 as onActivityResult expects.
     * Any other position answers the pending chooser callback with null so the page is not left
     * waiting.
     */
    public void showSelectPicPopupWindow(int maxImageNum) {
        mMaxImageNum = maxImageNum;
        CommonDialogFragment fragment = CommonDialogFragment.newInstance(new String[]{"拍照", "从手机相册中选择"});
        fragment.setWindowAnimations(R.style.AnimBottom);
        fragment.setGravity(Gravity.BOTTOM);
        fragment.setClickListener(position -> {
            if (mImagePicker == null) {
                mImagePicker = ImagePicker.getInstance();
            }
            // Picker settings are re-applied on every click rather than relying on earlier state.
            mImagePicker.setMultiMode(true);
            mImagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
            mImagePicker.setShowCamera(false);  //不显示拍照按钮
            mImagePicker.setFocusWidth(300);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
            mImagePicker.setFocusHeight(300);
            mImagePicker.setCrop(false);//不进行裁剪
            //选取最大数量
            ImagePicker.getInstance().setSelectLimit(mMaxImageNum);

            //将140dp转换成px
            int focusLength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, getResources().getDisplayMetrics());

            mImagePicker.setFocusWidth(focusLength * 2);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
            mImagePicker.setFocusHeight(focusLength * 2);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）

            if (position == 0) {
                //拍照
                Intent intent = new Intent(SmartHomeH5Activity.this, ImageGridActivity.class);
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, 1);
            } else if (position == 1) {
                //从相册选择
                Intent intent = new Intent(SmartHomeH5Activity.this, ImageGridActivity.class);
                startActivityForResult(intent, 1);
            } else {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                } else if (mUploadCallback != null) {
                    mUploadCallback.onReceiveValue(null);
                    mUploadCallback = null;
                }
            }

        });
        // The fragment's class name serves as its tag.
        fragment.show(getSupportFragmentManager(), fragment.getClass().getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent, as on cancel, answers whichever chooser callback is pending with
        // null; only request code 1 from the picker is handled.
        if (data == null) {
            if (requestCode == 1) {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                } else if (mUploadCallback != null) {
                    mUploadCallback.onReceiveValue(null);
                    mUploadCallback = null;
                }
            }
            return;
        }
        if (requestCode == 1) {
            // Priority order: the array chooser callback first, then the single-Uri callback. Only
            // when neither is pending does a JavaScript callback under key 1 trigger an upload of
            // every picked image.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
                mUploadCallbackAboveL = null;
            } else if (mUploadCallback != null) {
                // The single-Uri callback takes data.getData() and passes null through when the
                // picker returned no Uri.
                Uri result = data.getData();
                if (result == null) {
                    mUploadCallback.onReceiveValue(null);
                } else {
                    mUploadCallback.onReceiveValue(result);
                }
                mUploadCallback = null;
            } else if (H5CallbackManager.getInstance().getCallback(1) != null) {
                // Each batch gets a fresh map and count, and each getFidBean call carries its list
                // index so the results can be ordered later. With zero images no upload starts and
                // checkUploadComplete is not reached.
                mSelectedImageMap = new LinkedHashMap<>();
                mImages = SerializableToList.castList(data, "extra_result_items", ImageItem.class);
                mSelectImageCount = mImages.size();
                for (int i = 0; i < mImages.size(); i++) {
                    getFidBean(mImages.get(i).path, i);
                }

            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // 图片选择页面以请求码1启动
        if (requestCode != 1
                || mUploadCallbackAboveL == null
                || data == null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            return;
        }

        mImages = SerializableToList.castList(data, "extra_result_items", ImageItem.class);

        Uri[] uris = new Uri[mImages.size()];
        for (int i = 0; i < mImages.size(); i++) {
            uris[i] = Uri.fromFile(new File(mImages.get(i).path));
        }
        mUploadCallbackAboveL.onReceiveValue(uris);
    }

    @OnClick(R.id.tv_operate)
    public void onReloadClick() {
        dWebView.reload();
    }

    @Override
    public void Click(int position) {
        if (position == R.id.iv_back) {
            onGoBack();
        } else if (position == R.id.tv_right || position == R.id.iv_right) {
            dWebView.callHandler("clickNavRightBut", new JSCallbackProcess(this));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键：全屏视频时退出全屏，否则网页后退或关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView();
            } else {
                onGoBack();
            }
            // Returning true consumes the back key in both branches, so the default finish never
            // runs from here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onGoBack() {
        if (dWebView.canGoBack()) {
            // The right text button belongs to the current page, so it is hidden before history
            // moves back; the earlier page would need to set it again.
            titleBar.setGone(R.id.tv_right);
            dWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * First step of a two-step upload: getFileFid yields a FileFidBean, and success hands it to
     * uploadImg with the same index. Every failure lowers mSelectImageCount so the remaining
     * images can still complete. Example: with two images and one failed request, the count falls
     * to 1 and a single stored URL finishes the batch.
     */
    private void getFidBean(String path, final int index) {
        showLoadingDialog("上传中");
        CommonService.getInstance().getFileFid(null, path, new FileFidCallBack() {

            @Override
            public void onSuccess(FileFidBean fileFidBean) {
                uploadImg(fileFidBean, index);
            }

            @Override
            public void onError(Context context, Exception e) {
                mSelectImageCount--;
                checkUploadComplete();
                dismissLoadingDialog();
            }

            @Override
            public void onError(Context context, String errorString) {
                mSelectImageCount--;
                checkUploadComplete();
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String errorString) {
                mSelectImageCount--;
                checkUploadComplete();
                // Codes 29 and 117 end quietly, 100 shows a general error toast, and any other
                // code does nothing more.
                switch (code) {
                    case 29:
                    case 117:
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.exception_all_tip));
                        break;
                    default:
                }
                dismissLoadingDialog();
            }
        });
    }

    private void uploadImg(FileFidBean fileFidBean, final int index) {
        CommonService.getInstance().uploadImgFile(this, fileFidBean, new FileFidCallBack() {
            @Override
            public void onSuccess(FileFidBean fileFidBean) {
                // Stores the URL at the image's original index; completion is checked after every
                // success, not only the last.
                mSelectedImageMap.put(index, fileFidBean.getUrl());
                checkUploadComplete();
            }

            @Override
            public void onError(Context context, Exception e) {
                mSelectImageCount--;
                checkUploadComplete();
                dismissLoadingDialog();
            }

            @Override
            public void onError(Context context, String errorString) {
                mSelectImageCount--;
                checkUploadComplete();
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String errorString) {
                mSelectImageCount--;
                checkUploadComplete();
                switch (code) {
                    case 29:
                    case 117:
                        break;
                    case 100:
                        ToastUtils.showToastLong(context, getString(R.string.exception_all_tip));
                        break;
                    default:
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Fires when the stored URLs equal the expected count and a JavaScript callback under key 1
     * still exists. Indexes from 0 to mImages.size()-1 are walked and failed ones skipped, so
     * three images with index 1 failed give {"result":[url0,url2]}. The callback is completed and
     * removed, so later calls find none and do nothing.
     */
    private void checkUploadComplete() {
        if (mSelectedImageMap.size() == mSelectImageCount && H5CallbackManager.getInstance().getCallback(1) != null) {
            JSONObject json = new JSONObject();
            try {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < mImages.size(); i++) {
                    if (mSelectedImageMap.get(i) != null) {
                        jsonArray.put(mSelectedImageMap.get(i));
                    }
                }
                json.put("result", jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            H5CallbackManager.getInstance().getCallback(1).complete(json.toString());
            H5CallbackManager.getInstance().removeCallback(1);
            dismissLoadingDialog();
        }
    }

    /**
     * Black full-window frame for fullscreen video; returning true from onTouchEvent consumes
     * touches no child handled, so they never reach the views behind it.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(RefreshDeviceEventMsg eventMsg) {
        if (eventMsg.isDelete()) {
            finish();
        }
        EventBus.getDefault().post(new MsgEventBean("updatesensor"));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A public one-shot flag; clearing it before the reload means only the first resume after
        // it is set reloads the page.
        if (needReloadOnceWhenResume) {
            needReloadOnceWhenResume = false;
            dWebView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dWebView.stopLoading();
        // Clearing both clients before destroy keeps late callbacks from touching this activity's
        // views; dWebView is nulled, so nothing may use it after this.
        dWebView.setWebChromeClient(null);
        dWebView.setWebViewClient(null);
        dWebView.destroy();
        dWebView = null;
        customView = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smarthome_h5;
    }

    public boolean needReloadOnceWhenResume = false;
}
