/*
 * Drives one WebView page hosted by either an Activity or a Fragment, and carries out the native
 * side of the H5 bridge: camera, image picking and cropping, upload, QR scan, contacts, location
 * and a top-right function menu. initView finds the views, builds the LDJSService bridge and
 * installs the WebView clients, so onCreate with a saved state, onResume and onPause depend on it
 * having run. Native features first request a permission under a request code; onPermissionGranted
 * then starts an activity under a matching code, and onActivityResult turns its result into JSON
 * for the H5CallBackManage callback stored under that code, then removes it. Back handling follows
 * backFlag, which each new page start resets to 0.
 */
package com.pelreren.client3.h5;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.alibaba.sdk.android.oss.OSS;
import com.pelreren.base.picadd.AliYunOssUpload;
import com.pelreren.base.util.AmapLocationUtil;
import com.pelreren.base.util.GetLocationMessageEvent;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.model.FunctionMenu;
import com.pelreren.client3.h5.util.H5CallBackManage;
import com.pelreren.client3.h5.util.LDJSActivityInterface;
import com.pelreren.client3.h5.util.LDJSService;
import com.pelreren.client3.insurance.InsuranceListActivity;
import com.pelreren.client3.loan.BrushLoanListActivity;
import com.pelreren.client3.loan.ProductListActivity;
import com.pelreren.client3.property.invoices.InvoicesListActivity;
import com.pelreren.client3.scan.MyQrCodeScanActivity;
import com.pelreren.client3.share.ShareToolsActivity;
import com.pelreren.client3.util.PopupWindowUtils;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.util.AndroidRomUtil;
import com.pelreren.lib3.util.BaiduMapUtil;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.OsUtils;
import com.pelreren.lib3.util.PermissionUtils;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.crop.Crop;
import com.pelreren.lib3.view.dialog.LoadingDialog;
import com.pelreren.lib3.view.nereo_image.util.FileUtils;
import com.pelreren.lib3.view.picselect.PicSelectActivity;
import com.king.zxing.CameraScan;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements both bridge-facing interfaces itself, so getCurrentH5Base hands the bridge this same
 * object.
 */
public class PelreRenH5BaseModel implements LDJSActivityInterface, PelreRenH5Base {

    /**
     * The result of the camera intent started by showCameraAction arrives in onActivityResult
     * under this code.
     */
    private static final int REQUEST_CAMERA = 100;

    /**
     * Besides marking the source, the value becomes the upload callback key after a crop:
     * startUpload stores it in currentWhat, and callBack looks up H5CallBackManage with it.
     */
    private int cropType;//1000：多图上传  2001:拍照上传


    /**
     * Optional hook from the owner; when set it takes over all URL routing in
     * shouldOverrideUrlLoading, and it is told both when a page finishes and when loading reports
     * an error.
     */
    public interface PelreRenH5BaseModeLiser {
        boolean shouldOverrideUrlLoading(WebView webView, String url, LDJSService jsBridgeService);

        void laodUrlFish();
    }

    public void setPelreRenH5BaseModeLiser(PelreRenH5BaseModeLiser pelreRenH5BaseModelLiser) {
        this.pelreRenH5BaseModeLisers = pelreRenH5BaseModelLiser;
    }

    private PelreRenH5BaseModeLiser pelreRenH5BaseModeLisers;

    /**
     * For a Fragment, context comes from getContext() at construction and can be null if the
     * fragment is not yet attached; getCurrentH5Activity refreshes it later. An owner that is
     * neither type leaves context null and isFragment false.
     */
    public PelreRenH5BaseModel(Object activityOrFragment, LoadingDialog loadingDialog, View rootView) {
        this.activityOrFragment = activityOrFragment;
        this.loadingDialog = loadingDialog;
        this.rootView = rootView;
        if (activityOrFragment instanceof Fragment) {
            context = ((Fragment) activityOrFragment).getContext();
            isFragment = true;
        } else if (activityOrFragment instanceof Activity) {
            context = (Activity) activityOrFragment;
            isFragment = false;
        }

    }

    /**
     * Either a Fragment or an Activity; instanceof checks throughout decide how to finish, whom to
     * start activities from and whom PermissionUtils asks.
     */
    private Object activityOrFragment;

    /**
     * //发起请求的目标地址
     */
    public String url;


    /**
     * //是否开启裁剪相关 true:开启状态
     */
    private boolean isCrop = false;

    /**
     * //最小长度
     */
    private int cropMinW = 0;
    /**
     * cropMinW and cropMinH are set by showCamera or selectImages and passed to Crop as the
     * minimum output size in beginCrop.
     */
    private int cropMinH = 0;


    /**
     * Set in onPageStarted and cleared in onPageFinished, so the bridge-ready events in
     * onPageFinished fire only for a load this client saw start.
     */
    private boolean isWebviewStarted = false;


    /**
     * 点击返回标记位
     * 0：默认
     * 1：当前页面关闭
     * 2：重新加载指定url
     * 3：通知H5处理返回
     */
    private int backFlag = 0;
    /**
     * Used only when backFlag is 2; an empty value makes back close the page instead of loading
     * it.
     */
    private String backUrl = null;
    private boolean isFragment = false;

    private Context context;
    private RelativeLayout iv_close;
    private RelativeLayout iv_more;
    public LoadingDialog loadingDialog;
    private View rootView;

    private ProgressBar myProgressBar;
    /**
     * Child WebViews created for window.open, kept in creation order; onCloseWindow removes the
     * oldest. The list is wrapped so each add and remove is synchronized.
     */
    private List<WebView> openWindWvList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Created once in initView and used by both WebView clients and the lifecycle hooks.
     */
    protected LDJSService jsBridgeService;
    /**
     * Once forceSetTitle(String) runs, setTitle ignores every later page title for the life of
     * this object.
     */
    private boolean forceSetTitle = false;
    /**
     * When true, closeSelf moves the task to the back instead of finishing, and onProgressChanged
     * does not reshow a hidden progress bar.
     */
    private boolean doNotClose = false;//网页关闭时是否假死
    /**
     * Key of the H5 callback for the upload in progress; set in startUpload before the
     * asynchronous upload so callBack can answer the right caller.
     */
    private int currentWhat = -1;

    /**
     * Single-Uri callback from the legacy openFileChooser entries; it is set back to null after a
     * value is delivered so it is answered only once.
     */
    private ValueCallback uploadMessage;
    /**
     * Uri[] callback from onShowFileChooser; cleared after delivery in the same way.
     */
    private ValueCallback uploadMessageAboveL;

    /**
     * Restores back/forward history into wv_detail, so initView must already have run when a saved
     * state is passed. Registers for EventBus so messsageEventBus receives location events, paired
     * with unregister in onDestroy.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            wv_detail.restoreState(savedInstanceState);
        }
        EventBus.getDefault().register(this);
    }

    public WebView getWebView() {
        return wv_detail;
    }

    /**
     * Turns on first- and third-party cookies and writes them to storage; below Lollipop the
     * legacy CookieSyncManager has to be created before its sync can be called.
     */
    private void cookieSet(WebView webView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(SelletorApplication.Instance());
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }

    /**
     * Builds a one-item menu of type 199, which showPopwindows maps to opening
     * InvoicesListActivity for result under request code 0; onPageFinished calls this when
     * electronictype is set.
     */
    public void handleRightButton() {
        List<FunctionMenu> menus = new ArrayList<>();
        FunctionMenu functionMenu = new FunctionMenu();
        functionMenu.setType(199);
        functionMenu.setTitle("电子发票");
        menus.add(functionMenu);
        showFunctionMenu(menus);
    }

    /**
     * onPageStarted resets backFlag to 0, so a value set here lasts only until the next page
     * starts loading.
     */
    @Override
    public void setBackFlag(int backFlag, String backUrl) {
        this.backFlag = backFlag;
        this.backUrl = backUrl;
    }

    /**
     * Set by showFunctionMenu; onPageFinished reads it so a menu the page supplied during the load
     * is not replaced by the default close-only state, then clears it for the next load.
     */
    private boolean isCallFunctionMenu;

    protected WebViewClient _webviewClient;
    protected WebChromeClient _webviewChromeClient;
    private WebView wv_detail;

    /**
     * Configures the settings and installs both clients; the callbacks use iv_more, myProgressBar
     * and jsBridgeService, so initView has to set those first, which it does by calling this last.
     */
    public void createGapView() {
        wv_detail.getSettings().setJavaScriptEnabled(true);
        wv_detail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_detail.getSettings().setSupportMultipleWindows(true);
        wv_detail.getSettings().setAllowFileAccess(true);
        wv_detail.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存策略
        wv_detail.getSettings().setDomStorageEnabled(true);
        wv_detail.getSettings().setDatabaseEnabled(true);
        // Wide viewport plus overview mode lets pages with a viewport meta tag fit the screen
        // width instead of a fixed desktop width.
        wv_detail.getSettings().setUseWideViewPort(true);
        wv_detail.getSettings().setLoadWithOverviewMode(true);

        //android5.0以后版本,可解决显示混合内容问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some insecure sub-resources load on https pages, as WebView
            // chooses, rather than blocking all of them.
            wv_detail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }
        //只有api大于等于19才可以使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging follows the FLAG_DEBUGGABLE bit of the installed app, so it is on
            // only in debuggable builds.
            WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        //此方法用于设置webview网络访问的一些数据辅助方法,主要用来响应几种事件请求处理
        _webviewClient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Hides the menu button and resets backFlag so options set by the previous page do
                // not carry over to the new one.
                super.onPageStarted(view, url, favicon);
                iv_more.setVisibility(View.GONE);
                isWebviewStarted = true;
                backFlag = 0;

            }

            @Override
            public void onReceivedSslError(WebView view,
                                           android.webkit.SslErrorHandler handler,
                                           android.net.http.SslError error) {
                LogUtil.i("h5URL onReceivedSslError:" + error.getUrl());
                LogUtil.i("h5URL onReceivedSslError:" + error.toString());
                // After logging, cancelling stops loading the resource whose certificate failed.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                LogUtil.i("h5URL finished:" + url);
                // Titles starting with http are the URL WebView shows before a real title exists,
                // so they are not put in the toolbar.
                if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().startsWith("http"))
                    setTitle(view.getTitle());

                if (pelreRenH5BaseModeLisers != null) {
                    pelreRenH5BaseModeLisers.laodUrlFish();
                }

                // Announces the bridge to the page, passing HttpUtil.DES_KEY and a fixed tag
                // string, then fires the ready event.
                if (isWebviewStarted) {
                    jsBridgeService.onWebPageFinished(HttpUtil.DES_KEY, "enjoy_link|ghome|6.4.4");
                    jsBridgeService.readyWithEventName("LDJSBridgeServiceReady");
                }

                isWebviewStarted = false;
                // Activity pages that got no menu from the page during this load fall back to menu
                // hidden and close shown; Fragment toolbars are left as they are.
                if(!isCallFunctionMenu && !isFragment){
                    showFunctionMenu(null);
                }
                isCallFunctionMenu = false;
                // Electronic-invoice pages always end with the invoice menu, replacing whatever
                // the page set.
                if (electronictype) {
                    handleRightButton();
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // When a listener is set it decides for every URL and none of the routing below
                // runs.
                if (pelreRenH5BaseModeLisers != null) {
                    return pelreRenH5BaseModeLisers.shouldOverrideUrlLoading(view, url, jsBridgeService);
                }

                // Inside a Fragment, web links open a new PelreRenH5Activity rather than
                // navigating in place, and the fragment keeps its page.
                if (isFragment && url.startsWith("http")) {
                    PelreRenH5Activity.startH5Activity(context, url, false, false);
                    return true;
                }
                if (url.startsWith("intent://")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        PackageManager packageManager = context.getPackageManager();
                        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
                        if (resolveInfos.size() > 0)//校验是否存在响应的scheme
                            getCurrentH5Activity().startActivityIfNeeded(intent, -1);//尝试打开app
                    } catch (URISyntaxException e) {
                        LogUtil.d("错误的scheme请求:" + url);
                        e.printStackTrace();
                    }
                    return true;
                }
                   else if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp") || url.startsWith("ldjsbridge")) {
                    LogUtil.i("h5URL:" + url);
                    if (url.startsWith("ldjsbridge")) {
                        jsBridgeService.handleURLFromWebview(url);
                        return true;
                        }
                    return false;
                }
                // 彻底自定义Scheme跳转
                try {
                    // Any other scheme goes to the system as a VIEW intent; returning true below
                    // means WebView never tries to load it, even when no app handles it.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    LogUtil.d("错误的scheme请求:" + url);
                    e.printStackTrace();
                }
                return true;
            }

            //WebView中报错也要加载JS信息
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Error pages still refresh the title and notify the listener as if loading
                // finished, but no bridge-ready events are sent from here.
                super.onReceivedError(view, request, error);
                setTitle(view.getTitle());
                if (pelreRenH5BaseModeLisers != null) {
                    pelreRenH5BaseModeLisers.laodUrlFish();
                }
            }

        };
        wv_detail.setWebViewClient(_webviewClient);

        //此方法用于监控url请求进展、标题和进度信息
        _webviewChromeClient = new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                return super.onJsAlert(view, url, message, result);
            }

            //h5的网页文本
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Bridge-ready events are sent each time a title arrives as well as in
                // onPageFinished, so a page can receive them more than once per load. Empty or
                // URL-like titles blank the toolbar.
                super.onReceivedTitle(view, title);
                LogUtil.i("h5URL onReceivedTitle:" + title);
                LogUtil.i("h5URL current:" + view.getOriginalUrl());
                jsBridgeService.onWebPageFinished(HttpUtil.DES_KEY, "enjoy_link|ghome|6.4.4");
                jsBridgeService.readyWithEventName("LDJSBridgeServiceReady");
                if (!StringUtil.isEmpty(title) && !title.startsWith("http"))
                    setTitle(title);
                else
                    setTitle("");
            }

            //用于显示webview打开进度的提示
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtil.d("webview load page " + newProgress);
                // At 100 the bar hides; below that it reappears only if it is INVISIBLE and
                // doNotClose is false, then shows the value, e.g. 40 sets the bar to 40.
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == myProgressBar.getVisibility() && !doNotClose) {
                        myProgressBar.setVisibility(View.VISIBLE);
                    }

                    myProgressBar.setProgress(newProgress);
                }

                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {

                // Hands a fresh child WebView to the transport for window.open, adds it inside
                // wv_detail and tracks it for onCloseWindow; sendToTarget completes the handoff
                // and returning true tells WebView a window was created.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                WebView childWb = new WebView(view.getContext());

                openWindWvList.add(childWb);
                wv_detail.addView(childWb);
                transport.setWebView(childWb);
                resultMsg.sendToTarget();
                return true;

            }

            @Override
            public void onCloseWindow(WebView view) {
                super.onCloseWindow(view);
                try {
                    // Removes the oldest tracked child, which is not necessarily the view passed
                    // in.
                    if (openWindWvList.size() > 0) {
                        wv_detail.removeView(openWindWvList.remove(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Old WebView file chooser entry with one callback; the answer comes back through
            // onActivityResult under 1009 or 1010, or cancelFileChooser.
            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;

                LogUtil.d("acceptType:" + acceptType);

                openImageChooserActivity(acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {
                uploadMessage = uploadMsg;

                LogUtil.d("acceptType:" + acceptType);

                openImageChooserActivity(acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {

                uploadMessageAboveL = filePathCallback;

                StringBuffer sb = new StringBuffer();
                String[] acceptType = fileChooserParams.getAcceptTypes();
                int i = 0;
                for (String str : acceptType) {
                    LogUtil.d("acceptType_" + i + ":" + str);
                    sb.append(str + ",");
                    i++;
                }

                openImageChooserActivity(sb.toString());
                return true;
            }

        };
        wv_detail.setWebChromeClient(_webviewChromeClient);


    }

    public void setTitle(String title) {
        if (forceSetTitle) {
            return;
        }
        TextView toolbarTitle = (TextView) rootView.findViewById(R.id.tv_toptitle);
        if (("http://" + title).equals(wv_detail.getOriginalUrl()) || ("https://" + title).equals(wv_detail.getOriginalUrl())) {
            toolbarTitle.setText("");
        } else {
            toolbarTitle.setText("" + title);
        }
    }

    /**
     * Sets the flag before writing, so from now on setTitle returns at once and this title stays.
     */
    public void forceSetTitle(String title) {
        forceSetTitle = true;
        TextView toolbarTitle = (TextView) rootView.findViewById(R.id.tv_toptitle);
        toolbarTitle.setText(title);
    }

    /**
     * Accept types mentioning video ask for camera permission under 1010, after which
     * onPermissionGranted starts video capture; anything else opens PicSelectActivity in single
     * mode with the result under 1009.
     */
    private void openImageChooserActivity(String arg) {
        if (arg.toLowerCase().contains("video")) {
            PermissionUtils.with(activityOrFragment).addRequestCode(1010).permissions(android.Manifest.permission.CAMERA).rationale("没有照相权限").request();
        } else {
            //选择本地图片
            Intent intent = new Intent(context, PicSelectActivity.class);
            intent.putExtra("select_count_mode", 0);//单选模式
            getCurrentH5Activity().startActivityForResult(intent, 1009);
        }

    }

    /**
     * Quality extra 1 asks the camera app for high quality; the captured video URI returns under
     * 1010 to the waiting file chooser.
     */
    private void toStartVideo() {
        //视频
        Intent i = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        getCurrentH5Activity().startActivityForResult(i, 1010);
    }

    /**
     * Removes ASCII and full-width punctuation and all whitespace, then trims, e.g. "a, b?"
     * becomes "ab" and "（1）" becomes "1".
     */
    public String filter(String str) {
        // 去除标点符号和空白
        String regEx = "[`~!@#$%^&*()\\-+={}':;,\\[\\].<>/?￥%…（）_+|【】‘；：”“’。，、？\\s]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Starts a location request; the fix is consumed by messsageEventBus, which listens for
     * GetLocationMessageEvent.
     */
    private void initLocation() {
        LogUtil.i("开始定位");
        AmapLocationUtil.getLatitudeAndLongitude(context);
    }

    /**
     * Only asks for permission; location actually starts from onPermissionGranted under code 6000.
     */
    @Override
    public void getLocation() {
        PermissionUtils.with(activityOrFragment).addRequestCode(6000).permissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION).rationale("没有获取位置信息权限").request();
    }

    /**
     * A null or empty list hides the menu button and shows close; otherwise the button opens a
     * popup with this list and the close button is left as it was.
     */
    @Override
    public void showFunctionMenu(final List<FunctionMenu> menus) {
        isCallFunctionMenu = true;
        if (menus == null || menus.size() < 1) {
            iv_more.setVisibility(View.GONE);
            iv_close.setVisibility(View.VISIBLE);

        } else {
            iv_more.setVisibility(View.VISIBLE);
            iv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopwindows(menus);
                }
            });

        }
    }

    /**
     * Type 1 entries are labelled 分享 whatever their title; click positions map back to menus
     * because both lists are filled in the same order. Casting context to Activity requires the
     * owner context to be one. Type 0 loads the entry's content URL, 1 and 3 share, 99 and 100
     * open a list screen and close this page, 199 opens invoices for result code 0; other types do
     * nothing.
     */
    private void showPopwindows(final List<FunctionMenu> menus) {
        List<String> shareNamekeys = new ArrayList<>();
        List<String> shareIconKeys = new ArrayList<>();

        for (int i = 0; i < menus.size(); i++) {
            if (menus.get(i).getType() == 1) {
                shareNamekeys.add("分享");
                shareIconKeys.add(menus.get(i).getIcon());
            } else {
                shareNamekeys.add(menus.get(i).getTitle());
                shareIconKeys.add(menus.get(i).getIcon());
            }
        }
        Activity mActivity = (Activity) context;
        new PopupWindowUtils().showRightTopFunctionMenuWithToHttpMaskList(iv_more, mActivity, shareNamekeys, shareIconKeys, true, new PopupWindowUtils.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position) {
                FunctionMenu functionMenu = menus.get(position);
                if (functionMenu.getType() == 0) {
                    loadUrl(functionMenu.getContent());
                    iv_more.setVisibility(View.GONE);
                    iv_close.setVisibility(View.VISIBLE);
                } else if (functionMenu.getType() == 1) {
                    toShare(functionMenu.getTitle(), functionMenu.getContent(),
                            functionMenu.getRemark(), functionMenu.getImageUrl(), functionMenu.getType());
                } else if (functionMenu.getType() == 99) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(context, InsuranceListActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
                    closeSelf();
                } else if (functionMenu.getType() == 100) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(context, BrushLoanListActivity.class);
                    context.startActivity(mIntent);
                    closeSelf();
                } else if (functionMenu.getType() == 3) {
                    toShare(functionMenu.getTitle(), functionMenu.getContent(),
                            functionMenu.getRemark(), functionMenu.getImageUrl(), functionMenu.getType());
                } else if (functionMenu.getType() == 199) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(getCurrentH5Activity(), InvoicesListActivity.class);
                    getCurrentH5Activity().startActivityForResult(mIntent, 0);
                }
            }

        });

    }

    /**
     * Type 1 is a link share where content is the URL and remark the text; type 3 sends the remark
     * with the logged-in user's mobile number. Other types start the share screen with no extras.
     */
    private void toShare(String title, String content, String remark, String imageUrl, int type) {
        Intent intent = new Intent(getCurrentH5Activity(), ShareToolsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (type == 1) {
            intent.putExtra("type", 7);
            intent.putExtra("shareType", 0);
            intent.putExtra("title", title);
            intent.putExtra("content", remark);
            intent.putExtra("shareUrl", content);
            intent.putExtra("shareImgUrl", imageUrl);
        } else if (type == 3) {
            intent.putExtra("type", 6);
            intent.putExtra("shareType", 6);
            intent.putExtra("title", "");
            intent.putExtra("content", remark);
            intent.putExtra("phoneNum", SelletorApplication.Instance().getUserInfo().getMobile());
        }
        getCurrentH5Activity().startActivity(intent);
        getCurrentH5Activity().overridePendingTransition(R.anim.in_from_bottom, R.anim.in_to_bottom);
    }

    /**
     * Records the full URL and its host on the application object, then loads; an Activity owner
     * gets setTranBar even when wv_detail is null and nothing loads.
     */
    public void loadUrl(String allCurrenUrl) {
        Log.i("GifHeaderParser", "loadUrl: " + allCurrenUrl);
        if (activityOrFragment instanceof PelreRenH5Activity) {
            ((PelreRenH5Activity) activityOrFragment).setTranBar(allCurrenUrl);
        }
        if (wv_detail != null) {
            SelletorApplication.Instance().allCurrenUrl = allCurrenUrl;
            SelletorApplication.Instance().CurrentUrl = getDomain(allCurrenUrl);
            wv_detail.loadUrl(allCurrenUrl);
        }
    }

    /**
     * Returns the host for http or https input, e.g. a URL whose host is a.b gives a.b, and "" for
     * empty, non-http or unparsable input.
     */
    public String getDomain(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            try {
                //获取域名
                url = Uri.parse(url).getHost();

            } catch (Exception e) {
                return "";
            }
        } else
            url = "";
        return url;
    }

    /**
     * Permission request only; the scanner opens from onPermissionGranted under 5000.
     */
    @Override
    public void qrCode() {
        PermissionUtils.with(activityOrFragment).addRequestCode(5000).permissions(android.Manifest.permission.CAMERA).rationale("没有照相权限").request();
    }

    /**
     * The scan result returns under 5000 and is read with CameraScan.parseScanResult in
     * onActivityResult.
     */
    private void toQrCode() {
        Intent intent = new Intent(context, MyQrCodeScanActivity.class);
        getCurrentH5Activity().startActivityForResult(intent, 5000);
    }

    @Override
    public void addressBook() {
        PermissionUtils.with(activityOrFragment).addRequestCode(8000).permissions(android.Manifest.permission.READ_CONTACTS).rationale("没有读取通讯录权限").request();
    }

    /**
     * Applies only when the page has no title yet, so the page's own title takes priority.
     */
    @Override
    public void setTopTitle(String title) {
        if (wv_detail.getTitle().length() > 0)
            return;
        setTitle(title);
    }

    /**
     * ACTION_PICK on the contacts table returns a contact URI under 8000, which getPhoneContacts
     * reads.
     */
    private void toAddressBook() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(ContactsContract.Contacts.CONTENT_URI);
        getCurrentH5Activity().startActivityForResult(intent, 8000);
    }

    public void setDoNotClose(boolean doNotClose) {
        this.doNotClose = doNotClose;
    }

    /**
     * Fragment owners are left open; Activity owners finish, or only move their task to the back
     * when doNotClose is set.
     */
    @Override
    public void closeSelf() {
        if (activityOrFragment instanceof Activity) {
            if (doNotClose)
                ((Activity) activityOrFragment).moveTaskToBack(true);
            else
                ((Activity) activityOrFragment).finish();
        }
    }

    /**
     * Stores the crop options for onCameraShot, then asks for storage and camera; showCameraAction
     * runs from onPermissionGranted under 2000.
     */
    @Override
    public void showCamera(boolean isCrop, int cropMinW, int cropMinH) {
        this.isCrop = isCrop;
        this.cropMinW = cropMinW;
        this.cropMinH = cropMinH;
        PermissionUtils.with(activityOrFragment).addRequestCode(2000).permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA).rationale("没有照相权限").request();
    }

    /**
     * Creates a temp file for the camera to write into. From Android N a FileProvider content URI
     * is used, because file URIs cannot be passed to another app there; the authority string must
     * match a provider declared for this app.
     */
    private void showCameraAction() {
        // 跳转到系统照相机
        try {
            Intent cameraIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // 设置系统相机拍照后的输出路径
            // 创建临时文件
            try {
                mTmpFile = FileUtils.createTmpFile(context);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mTmpFile != null && mTmpFile.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //通过provider的方式 生成一个contentProvider 的Uri
                    Uri fileUri = FileProvider.getUriForFile(context, "com.selletor.client.FileProvider", mTmpFile);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                } else {
                    // Android7.0以下使用file://
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(mTmpFile));
                }
                getCurrentH5Activity().startActivityForResult(cameraIntent, REQUEST_CAMERA);
            } else {
                showToast("图片错误");
            }
        } catch (Exception e) {
            showToast("打开相机失败");
        }

    }


    /**
     * Refreshes context for Fragment owners as a side effect; returns null for other owner types,
     * and getActivity can be null when the fragment is detached.
     */
    @Override
    public Activity getCurrentH5Activity() {
        if (activityOrFragment instanceof Fragment) {
            context = ((Fragment) activityOrFragment).getContext();
            return ((Fragment) activityOrFragment).getActivity();
        } else if (activityOrFragment instanceof Activity) {
            return (Activity) activityOrFragment;
        }
        return null;
    }

    @Override
    public Context getCurrentH5Context() {
        return context;
    }


    /**
     * A null URI does nothing; otherwise the crop is launched from a new background thread.
     */
    private void startCropPicture(final Uri uri) {
        if (uri == null) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                beginCrop(uri);
            }
        }.start();

    }

    /**
     * 启动裁剪
     */
    private void beginCrop(Uri source) {
        Uri destination = Uri.fromFile(new File(context.getExternalCacheDir(), "imageCache/temp.JPEG"));

        new Crop(source).output(destination).minWidth(cropMinW).minHeight(cropMinH).asSquare().start(getCurrentH5Activity());
    }

    //上传图片
    private void startUpload(int requestCode, ArrayList<String> picList) {
        if (picList == null || picList.size() < 1) {
            return;
        }
        LogUtil.i("开始上传图片【" + picList.size() + "张】");
        loadingDialog.showDialog();
        currentWhat = requestCode;
        AliYunOssUpload.getInstance(SelletorApplication.Instance()).initOss(new AliYunOssUpload.AliYunInitLister() {
            @Override
            public void aliYunInitLister(OSS oss) {
                UploadImage(picList, SystemConfig.FACE);
            }
        });
    }

    /**
     * Server-side paths from the last successful upload, read by callBack to build both result
     * arrays.
     */
    private List<String> imgServerList;

    /**
     * Uploads under the given type; a failure, or code -10000 or an empty result, goes to
     * showToast(msg, code), which also handles the logout and restart codes.
     */
    private void UploadImage(ArrayList<String> picList, String type) {
        AliYunOssUpload.getInstance(SelletorApplication.Instance()).onUPloadImag(type, picList, new AliYunOssUpload.OnUploadCallBackFile() {
            @Override
            public void onUploadFileSuccess(UploadImgResult uploadImgResult) {
                loadingDialog.closeDialog();
                if (uploadImgResult.getCode() == -10000 || uploadImgResult == null || uploadImgResult.getResult().size() <= 0) {
                    showToast(uploadImgResult.getDesc(), uploadImgResult.getCode());
                    return;
                }

                imgServerList = new ArrayList<>();
                imgServerList.addAll(uploadImgResult.getResult());
                callBack(uploadImgResult.getSourceLocalList());
            }

            @Override
            public void onUploadFileFailed(BaseResultModel uploadImgResult) {
                loadingDialog.closeDialog();
                showToast(uploadImgResult.getDesc(), uploadImgResult.getCode());
            }
        });

    }

    //传递上传图片参数
    private void callBack(List<String> picList) {
        loadingDialog.closeDialog();
        LogUtil.i("上传图片结束");

        JSONObject jsonObject;
        jsonObject = new JSONObject();
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray();
            JSONArray jsonArray1 = new JSONArray();
            for (int index = 0; index < imgServerList.size(); index++) {
                jsonArray.put(StringUtil.checkUrlProfix(imgServerList.get(index)));
                jsonArray1.put((CommonLibConfig.isDebugRequestUrl ? "http://images-debug.example/" : "http://images.example/") + imgServerList.get(index));
            }
            jsonObject.put("result", jsonArray);
            jsonObject.put("xjtpResult", jsonArray1);

            if (picList != null && picList.size() == 1) {
                File file = new File(picList.get(0));
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(picList.get(0), options);
                JSONObject details = new JSONObject();
                details.put("width", options.outWidth);
                details.put("height", options.outHeight);
                details.put("length", file.length());
                jsonObject.put("detail", details);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (H5CallBackManage.Instance().getCallBack(currentWhat) != null) {
            H5CallBackManage.Instance().getCallBack(currentWhat).success(jsonObject);
            H5CallBackManage.Instance().remove(currentWhat);
            loadingDialog.closeDialog();
        }
    }


    /**
     * Re-enables the loading dialog, then dispatches on request code. The checks are not all
     * exclusive: after the first chain, the crop, close, file-chooser and camera checks below
     * still run for every code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (loadingDialog != null) {
            loadingDialog.setCanShow(true);
        }
        if (requestCode == 1000 && data != null) {

            ArrayList<String> picList = data.getStringArrayListExtra("picList");
            // A single pick with crop enabled detours through Crop, and the upload happens after
            // the crop returns, under key 1000.
            if (isCrop && picList.size() == 1) {
                cropType = 1000;
                startCropPicture(Uri.fromFile(new File(picList.get(0))));
                return;
            }

            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray();
                for (String picStr : picList) {
                    jsonArray.put(picStr);
                }
                jsonObject.put("result", jsonArray);

            } catch (Exception e) {
                e.printStackTrace();
            }
            startUpload(1000, picList);
        } else if (requestCode == 3000 && data != null) {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("result", data.getStringExtra("time"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (H5CallBackManage.Instance().getCallBack(3000) != null) {
                H5CallBackManage.Instance().getCallBack(3000).success(jsonObject);
                H5CallBackManage.Instance().remove(3000);
            }
        } else if (requestCode == 5000 && data != null) {
            //可以对扫码结果进行自定义处理处理
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("result", CameraScan.parseScanResult(data));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (H5CallBackManage.Instance().getCallBack(5000) != null) {
                H5CallBackManage.Instance().getCallBack(5000).success(jsonObject);
                H5CallBackManage.Instance().remove(5000);
            }
        } else if (requestCode == 1096 && resultCode == Activity.RESULT_OK) {
            closeWebView();
        } else if (requestCode == 8000 && data != null) {
            // Name and number of the picked contact are sent to the callback stored under 8000.
            String[] result = getPhoneContacts(data.getData());
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("name", result[0]);
                jsonObject.put("phone", result[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (H5CallBackManage.Instance().getCallBack(8000) != null) {
                H5CallBackManage.Instance().getCallBack(8000).success(jsonObject);
                H5CallBackManage.Instance().remove(8000);
            }
        }

        // The crop succeeded only if the output file exists; it is uploaded under the key chosen
        // when the crop started.
        if (requestCode == Crop.REQUEST_CROP && resultCode == Activity.RESULT_OK && new File(context.getExternalCacheDir(), "imageCache/temp.JPEG").exists()) {

            ArrayList<String> temp = new ArrayList<>();
            temp.add(new File(context.getExternalCacheDir(), "imageCache/temp.JPEG").getPath());
            startUpload(cropType, temp);
        }
        // InvoicesListActivity was started with request code 0 from the menu; result code 100 from
        // it closes this page.
        if (requestCode == 0 && resultCode == 100) {
            closeSelf();
        }
        if (requestCode == 1009) {

            // Nothing is waiting if neither callback is set; otherwise each exit delivers a URI or
            // cancels, because the page's file input waits until answered. Only the first picked
            // file is returned.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            if (data == null) {
                cancelFileChooser();
                return;
            }
            ArrayList<String> result = data.getStringArrayListExtra("picList");
            if (result == null || result.size() < 1) {
                cancelFileChooser();
                return;
            }

            Uri uri = Uri.fromFile(new File(result.get(0)));
            LogUtil.d("使用webview自带图片选择控件:" + uri.getPath());
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
            return;
        } else if (requestCode == 1010) {
            // A cancelled or empty capture cancels the chooser; otherwise the captured URI goes to
            // whichever callbacks are set.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            if (result == null) {
                cancelFileChooser();
            }
            if (null != uploadMessageAboveL && result != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{result});
                uploadMessageAboveL = null;
            }
            if (null != uploadMessage && result != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
        // A cancelled shot deletes the unused temp file; mTmpFile is cleared only when the delete
        // succeeds.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                if (mTmpFile != null) {
                    onCameraShot(mTmpFile);
                }
            } else {
                if (mTmpFile != null && mTmpFile.exists()) {
                    boolean success = mTmpFile.delete();
                    if (success) {
                        mTmpFile = null;
                    }
                }
            }
        } else if (requestCode == 10000) {
            if (PermissionUtils.hasPermissions(context, android.Manifest.permission.CAMERA)) {
                showCameraAction();//调用打开相机
            } else {
                showToast("获取相机权限失败");
            }
        }
    }

    private File mTmpFile;

    /**
     * Passing null tells WebView the selection was cancelled, letting the page open the chooser
     * again.
     */
    private void cancelFileChooser() {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    /**
     * With crop on, the upload waits for the crop under key 2001; without it, the file is
     * announced to the media scanner and uploaded at once under key 2000.
     */
    private void onCameraShot(File imageFile) {
        // imageFile 通知系统相册刷新.
        if (isCrop) {
            cropType = 2001;
            startCropPicture(Uri.fromFile(mTmpFile));
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
            ArrayList<String> temp = new ArrayList<>();
            temp.add(mTmpFile.getPath());
            startUpload(2000, temp);
        }
    }

    /**
     * Returns a two-element array of name and first phone number, or null when the URI yields no
     * rows; the number slot stays null if the contact has none. The number comes from a second
     * query on Phone filtered by the contact's _ID.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = context.getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(Phone.CONTENT_URI, null,
                    Phone.CONTACT_ID + "=" + ContactId, null, null);
            if (phone != null && phone.getCount() > 0) {
                phone.moveToFirst();
                contact[1] = phone.getString(phone.getColumnIndex(Phone.NUMBER));
            }
            phone.close();
            cursor.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
        return contact;
    }

    /**
     * Both flags must be set before use: introduce before initView, electronictype before a page
     * finishes.
     */
    private boolean introduce;
    private boolean electronictype;

    /**
     * Finds the views, sets up the bridge once, then the WebView clients; the bridge comes first
     * because the clients call it.
     */
    public void initView() {

        iv_close = (RelativeLayout) rootView.findViewById(R.id.tv_close);
        iv_more = (RelativeLayout) rootView.findViewById(R.id.rl_toppulldown_click);
        wv_detail = (WebView) rootView.findViewById(R.id.wv_detail);

        // From Android P, processes other than the main one get their own WebView data directory,
        // because one directory cannot be shared across processes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = OsUtils.getCurrentProcessName(context);
            if (!"com.selletor.client".equals(processName)) {
                //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }

        //创建一个progressBar
        myProgressBar = (ProgressBar) rootView.findViewById(R.id.myProgressBar);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSelf();
            }
        });


        // introduce shows the bottom button bar and shrinks the WebView above it.
        if (introduce) {
            initBtnView();
        }

        if (jsBridgeService == null) {
            jsBridgeService = new LDJSService(wv_detail, this, "PluginConfig.json");
        }

        createGapView();

    }

    public void setIntroduce(boolean introduce) {
        this.introduce = introduce;
    }

    public void setElectronictype(boolean electronictype) {
        this.electronictype = electronictype;
    }

    /**
     * Adds a 60dp bottom margin so the bar does not cover page content; the cast requires
     * wv_detail to sit in a RelativeLayout.
     */
    public void initBtnView() {
        rootView.findViewById(R.id.ll_bottom_btn).setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) wv_detail.getLayoutParams();
        lp.setMargins(0, 0, 0, DensityUtil.dip2px(context, 60));
        wv_detail.setLayoutParams(lp);
    }

    /**
     * Opens ProductListActivity, then closes this page through closeSelf.
     */
    public void onConfirmClick(View view) {
        Intent mIntent = new Intent();
        mIntent.setClass(context, ProductListActivity.class);
        getCurrentH5Activity().startActivity(mIntent);
        closeSelf();
    }


    /**
     * Tells the page it is shown, resumes the WebView through reflection, reloads recharge and
     * parking pages on every return, and reloads the prepay page once after the application's
     * isPaySuc flag is set, clearing the flag.
     */
    public void onResume() {
        jsBridgeService.readyWithEventName("LDJSBridgePageShow");
        if (wv_detail != null) {
            try {
                Class.forName("android.webkit.WebView")
                        .getMethod("onResume").invoke(wv_detail, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(wv_detail.getUrl()) && (wv_detail.getUrl().contains("notice/recharge/home") || wv_detail.getUrl().contains("notice/parking/carSpacePay"))) {
                wv_detail.loadUrl("javascript:window.location.reload(true)");
            }

            if (SelletorApplication.Instance().isPaySuc) {
                if (wv_detail.getUrl().contains("notice/prepay/home")) {
                    wv_detail.loadUrl("javascript:window.location.reload(true)");
                    SelletorApplication.Instance().isPaySuc = false;
                }
            }
        }
    }

    /**
     * Tells the page it is hidden, then pauses the WebView through reflection.
     */
    public void onPause() {
        jsBridgeService.readyWithEventName("LDJSBridgePageHide");
        if (wv_detail != null) {
            try {
                Class.forName("android.webkit.WebView")
                        .getMethod("onPause").invoke(wv_detail, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves back/forward history, which onCreate restores.
     */
    public void onSaveInstanceState(Bundle outState) {
        LogUtil.d("PelreRenH5Activity onSaveInstanceState");
        wv_detail.saveState(outState);
    }

    /**
     * Crop only applies to a single pick, e.g. count 3 passes num=3 and turns crop off. Results
     * come back under 1000.
     */
    @Override
    public void selectImages(int count, boolean isCrop, int cropMinW, int cropMinH) {
        if (count == 1) {
            this.isCrop = isCrop;
        } else {
            this.isCrop = false;
        }
        this.cropMinW = cropMinW;
        this.cropMinH = cropMinH;
        //选择本地图片
        Intent intent = new Intent(getCurrentH5Activity(), PicSelectActivity.class);
        if (count == 1)
            intent.putExtra("select_count_mode", 0);//单选模式
        else
            intent.putExtra("num", count);
        getCurrentH5Activity().startActivityForResult(intent, 1000);
    }

    /**
     * Finishes the host Activity even for Fragment owners and ignores doNotClose.
     */
    @Override
    public void closeWebView() {
        if (activityOrFragment instanceof Fragment) {
            ((Fragment) activityOrFragment).getActivity().finish();
        } else if (activityOrFragment instanceof Activity) {
            ((Activity) activityOrFragment).finish();
        }
    }

    @Override
    public void showBackKey() {

    }

    /**
     * Returns true when closeSelf ran and false when back was handled inside the web content by
     * history, a reload or a bridge event. For example, backFlag 2 with an empty backUrl closes,
     * while with a URL it loads that URL. Values other than 0 to 3 act as 0.
     */
    public boolean onBackPressed() {
        if (backFlag == 0)
            return webViewGoBack();
        else if (backFlag == 1) {
            closeSelf();
            return true;
        } else if (backFlag == 2) {
            if (StringUtil.isEmpty(backUrl)) {
                closeSelf();
                return true;
            } else {
                loadUrl(backUrl);
                return false;
            }
        } else if (backFlag == 3) {
            jsBridgeService.readyWithEventName("LDJSBridgeServiceGoBack");
            return false;
        } else {
            return webViewGoBack();
        }
    }

    /**
     * Steps back in WebView history if possible; otherwise the page closes.
     */
    private boolean webViewGoBack() {
        if (wv_detail.canGoBack()) {
            wv_detail.goBack(); //goBack()表示返回webView的上一页面
            return false;
        } else {
            closeSelf();
            return true;
        }
    }

    /**
     * Uses the application context, so it does not depend on the owner still being attached.
     */
    public void showToast(String msg) {
        Toast.makeText(SelletorApplication.Instance().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * -10001 shows the token message and logs out, -6 restarts the app with no toast, and any
     * other code shows msg.
     */
    public void showToast(String msg, int code) {
        if (code == -10001) {
            showToast(context.getResources().getString(R.string.token_login_out));
            SelletorApplication.Instance().logout();
        } else if (code == -6) {
            SelletorApplication.Instance().restart();
        } else
            showToast(msg);

    }

    /**
     * Pauses then destroys the WebView, stops location and unregisters from EventBus to match the
     * register in onCreate.
     */
    public void onDestroy() {

        if (wv_detail != null) {
            try {
                Class.forName("android.webkit.WebView")
                        .getMethod("onPause", (Class[]) null)
                        .invoke(wv_detail, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            wv_detail.destroy();
        }

        AmapLocationUtil.stopLocation();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Hands the result to PermissionUtils along with the owner object.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(activityOrFragment, requestCode, permissions, grantResults);
    }

    /**
     * Maps granted codes to actions: 2000 camera, 5000 scanner, 6000 location, 8000 contacts, 1010
     * video. On Flyme ROMs below Android M, granting location also runs a contacts query and
     * closes it at once.
     */
    public void onPermissionGranted(int requestCode, List<String> list) {
        if (requestCode == 2000) {
            showCameraAction();
        } else if (requestCode == 5000) {
            toQrCode();
        } else if (requestCode == 6000) {
            initLocation();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && "sys_flyme".equals(AndroidRomUtil.getSystem())) {
                Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
                if (cursor != null) {
                    cursor.close();
                }
            }

        } else if (requestCode == 8000) {
            toAddressBook();
        }
        // A separate check, so 1010 is handled even though it is outside the chain above.
        if (requestCode == 1010) {
            toStartVideo();
        }
    }

    /**
     * Only video denial needs handling, because the WebView file chooser is still waiting and has
     * to be answered with null.
     */
    public void onPermissionDenied(int requestCode, List<String> list) {
        if (requestCode == 1010) {
            cancelFileChooser();
        }
    }


    @Override
    public PelreRenH5Base getCurrentH5Base() {
        return this;
    }

    public void setLifeShopPage() {

    }

    /**
     * Runs on the main thread; the event's two values are converted by dealPointToBaidu, whose
     * first and second outputs are sent as latitude and longitude to the callback stored under
     * 6000. Location then stops, so one fix answers one request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(GetLocationMessageEvent message) {
        double[] pointToBaidu = BaiduMapUtil.dealPointToBaidu(message.getEvent()[0], message.getEvent()[1]);


        LogUtil.d("定位成功：" + message.getEvent()[0] + "————" + message.getEvent()[1]);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("latitude", pointToBaidu[0]);
            jsonObject.put("longitude", pointToBaidu[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (H5CallBackManage.Instance().getCallBack(6000) != null) {
            H5CallBackManage.Instance().getCallBack(6000).success(jsonObject);
            H5CallBackManage.Instance().remove(6000);
        }

        AmapLocationUtil.stopLocation();
    }
}
