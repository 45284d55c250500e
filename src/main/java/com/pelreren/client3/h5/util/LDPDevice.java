/*
 * Bridges web pages in the app's H5 screens to native device, media, sharing, navigation and
 * payment features. JavaScript calls execute with an action name and arguments; execute branches
 * on the name and answers through the callback context, either at once or later. Actions that
 * finish in another screen (picking images, camera, date, location, audio, video, payment) store
 * their callback with H5CallBackManage under a fixed integer code so the code that receives the
 * result can find it. Permission-sensitive actions first pass through isAuthUtil, which keeps
 * per-user consent in shared preferences and uses the lastKey field to drop a repeated request
 * while a prompt is pending. The other helpers post to the server, upload recorded audio to object
 * storage, and download images to share with WeChat.
 */
package com.pelreren.client3.h5.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.oss.OSS;
import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.base.BaseCoroutineActivity;
import com.pelreren.base.picadd.AliYunOssUpload;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.AudioOrVideoActivity;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.h5.PelreRenH5Base;
import com.pelreren.client3.h5.model.FunctionMenu;
import com.pelreren.client3.h5.view.WindowUtil;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.main.model.MainConfig;
import com.pelreren.client3.main.view.AuthFragment;
import com.pelreren.client3.pay.BaseOfflinePayActivity;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.client3.pay.UnifyPayActivity;
import com.pelreren.client3.pay.UnifyPaymentActivity;
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel2;
import com.pelreren.client3.pay.model.PayMethod;
import com.pelreren.client3.pay.model.PayMethodRsp;
import com.pelreren.client3.payfees.PayfeesHomeActivity;
import com.pelreren.client3.service.model.MonthCarPayBean;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.service.model.ServiceUtils;
import com.pelreren.client3.service.model.ShareWxMpBean;
import com.pelreren.client3.service.strategy.ServiceContext;
import com.pelreren.client3.share.ShareToolsActivity;
import com.pelreren.client3.user.model.GetUserInfoResult;
import com.pelreren.client3.user.update.VersionUtil;
import com.pelreren.client3.util.ShareUtil;
import com.pelreren.client3.util.eventUtil.PageEventHelper;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.HttpImageListener;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.Des3_g;
import com.pelreren.lib3.model.BaseParamtersModel;
import com.pelreren.lib3.util.BrightnessTools;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.FileUtils;
import com.pelreren.lib3.util.GsonUtil;
import com.pelreren.lib3.util.ImageUtils;
import com.pelreren.lib3.util.JsonToMap;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.SPUtil;
import com.pelreren.lib3.util.SensorManagerUtil;
import com.pelreren.lib3.util.StringCollectionUtil;
import com.pelreren.lib3.util.ToastUtil;
import com.pelreren.lib3.util.audio.AudioUtil;
import com.pelreren.lib3.view.citypicker.entity.City;
import com.pelreren.lib3.view.citypicker.entity.County;
import com.pelreren.lib3.view.citypicker.entity.Province;
import com.pelreren.lib3.view.citypicker.picker.AddressPickTask;
import com.pelreren.lib3.view.dateselect.TimePickerActivity;
import com.pelreren.lib3.view.dialog.LoadingDialog;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;
import com.pelreren.lib3.view.picselect.PicShowActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plugin instance created by the JS bridge; pluginInitialize must run before any action that
 * touches loadingDialog or serviceUtils, because both stay null until then.
 */
public class LDPDevice extends LDJSPlugin {

    public static final String TAG = "Device";

    /**
     * Payload of the last successful audio upload, replaced by a new object on each success and
     * read later inside a UI-thread runnable.
     */
    private JSONObject Audio = new JSONObject();
    /**
     * Platform strings returned by getPlatform; the device string is matched exactly against
     * Build.MANUFACTURER.
     */
    private static final String ANDROID_PLATFORM = "Android";
    private static final String AMAZON_PLATFORM = "amazon-fireos";
    private static final String AMAZON_DEVICE = "Amazon";

    /**
     * The device's platform.
     */
    public static String platform;

    /**
     * Static and never assigned in this class; if it is still null, JSONObject.put removes the
     * key, so getDeviceInfo then replies without a uuid entry.
     */
    public static String uuid;

    /**
     * Strategy dispatcher that jumpNativeService hands a parsed ServiceJumpBean to.
     */
    private ServiceContext serviceContext = new ServiceContext();
    /**
     * The no-argument Handler binds to the looper of the thread that builds the plugin, so the
     * delayed test replies run on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Key of the consent prompt now pending in isAuthUtil; an empty string means none is pending,
     * and every completion path resets it to empty.
     */
    private String lastKey = "";

    /**
     * Single dialog shared by showLoading, hideLoading, checkAppVersion, getPayType and
     * createOrder; it stays bound to the activity that was current at initialisation.
     */
    public LoadingDialog loadingDialog;
    private ServiceUtils serviceUtils;

    /**
     * Only logs; all setup that needs an activity waits for pluginInitialize.
     */
    public LDPDevice() {
        LogUtil.d("我被初始化了....");
    }

    @Override
    public void pluginInitialize() {
        // Calls the base initialisation first, then builds the dialog against whichever H5
        // activity is current at that moment.
        super.pluginInitialize();
        loadingDialog = new LoadingDialog(activityInterface.getCurrentH5Activity(), R.style.Dialog);
        // Cancelable, so the user can dismiss the spinner with back even if no hideLoading call
        // ever arrives.
        loadingDialog.setCancelable(true);
        serviceUtils = new ServiceUtils();
    }

    /**
     * Executes the request.
     *
     * @param action          The action to execute.
     * @param args            The exec() arguments.
     * @param callbackContext The callback context used when calling back into JavaScript.
     * @return Whether the action was valid.
     */
    @Override
    public boolean execute(final String action, final LDJSParams args, final LDJSCallbackContext callbackContext) throws JSONException {
        // Answers synchronously with OS version, platform name and model taken from
        // android.os.Build.
        if (action.equals("getDeviceInfo")) {
            JSONObject r = new JSONObject();
            r.put("uuid", LDPDevice.uuid);
            r.put("version", this.getOSVersion());
            r.put("platform", this.getPlatform());
            r.put("model", this.getModel());
            callbackContext.success(r);
        } else if (action.equals("selectImages")) {
            activityInterface.getCurrentH5Activity();
            final PelreRenH5Base pelreRenH5Base = activityInterface.getCurrentH5Base();
            // The consent key is the current page URL plus a feature suffix, so consent is
            // remembered per page and per feature, and separately for each user inside isAuthUtil.
            isAuthUtil("使用您的相册权限", SelletorApplication.CurrentUrl + "picture", new AuthUtilLister() {
                @Override
                public void Success() {
                    // maxNum is required: a missing value makes the unboxing cast throw a
                    // NullPointerException inside the consent callback.
                    int maxNum = (int) args.jsonParamForkey("maxNum");
                    // Registered under 1000 before the picker opens, so the result handler can
                    // find the callback when the picker returns.
                    H5CallBackManage.Instance().addCallBack(1000, callbackContext);
                    // Optional flags: isCrop defaults to false, and the minimum width and height
                    // default to 0 when absent.
                    boolean isCrop = (args.jsonParamForkey("isCrop") != null) && (boolean) args.jsonParamForkey("isCrop");
                    int minW = args.jsonParamForkey("minW") != null ? (int) args.jsonParamForkey("minW") : 0;
                    int minH = args.jsonParamForkey("minH") != null ? (int) args.jsonParamForkey("minH") : 0;

                    pelreRenH5Base.selectImages(maxNum, isCrop, minW, minH);
                }

                @Override
                public void Failed() {

                }
            });
        } else if (action.equals("openCamera")) {
            final PelreRenH5Base pelreRenH5Base = activityInterface.getCurrentH5Base();
            isAuthUtil("使用您的摄像头权限", SelletorApplication.CurrentUrl + "CCD", new AuthUtilLister() {
                @Override
                public void Success() {
                    boolean isCrop = (args.jsonParamForkey("isCrop") != null) && (boolean) args.jsonParamForkey("isCrop");
                    int minW = args.jsonParamForkey("minW") != null ? (int) args.jsonParamForkey("minW") : 0;
                    int minH = args.jsonParamForkey("minH") != null ? (int) args.jsonParamForkey("minH") : 0;
                    pelreRenH5Base.showCamera(isCrop, minW, minH);

                    // The code depends on cropping: 2001 when isCrop is true, otherwise 2000, so
                    // the camera result is routed to the right callback.
                    H5CallBackManage.Instance().addCallBack(isCrop ? 2001 : 2000, callbackContext);
                }

                @Override
                public void Failed() {

                }
            });
        } else if (action.equals("closeWebView")) {
            // With type "payHome" the fees home screen is brought up with CLEAR_TOP first; the web
            // view is closed in every case.
            if ("payHome".equals((String) args.jsonParamForkey("type"))) {
                Intent intent = new Intent(activityInterface.getCurrentH5Activity(), PayfeesHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activityInterface.getCurrentH5Activity().startActivity(intent);
            }
            activityInterface.getCurrentH5Base().closeWebView();
        } else if (action.equals("selectDate")) {
            // The template string goes to the time picker unchanged; request code 3000 matches the
            // callback code so the activity result can be routed back.
            String template = (String) args.jsonParamForkey("template");
            Intent pickIntent = new Intent(activityInterface.getCurrentH5Activity(), TimePickerActivity.class);
            pickIntent.putExtra("template", template);
            activityInterface.getCurrentH5Activity().startActivityForResult(pickIntent, 3000);
            activityInterface.getCurrentH5Activity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            H5CallBackManage.Instance().addCallBack(3000, callbackContext);
            return true;
        } else if (action.equals("showBigImg")) {
            String path = (String) args.jsonParamForkey("path");
            int index = 0;

            // index selects the first picture shown and defaults to 0; path is one string that
            // StringCollectionUtil splits into the list of pictures.
            if (args.jsonParamForkey("index") != null) {
                index = (int) args.jsonParamForkey("index");
            }
            ArrayList<String> arrayList = StringCollectionUtil.strToStringList(path);

            Intent showIntent = new Intent(activityInterface.getCurrentH5Activity(), PicShowActivity.class);
            showIntent.putExtra("picList", arrayList);
            showIntent.putExtra("index", index);
            activityInterface.getCurrentH5Activity().startActivity(showIntent);
            return true;
        } else if (action.equals("qrCode")) {
            final PelreRenH5Base pelreRenH5Base = activityInterface.getCurrentH5Base();
            isAuthUtil("使用您的摄像头权限", SelletorApplication.CurrentUrl + "CCD", new AuthUtilLister() {
                @Override
                public void Success() {
                    // QR scan results come back through callback code 5000.
                    pelreRenH5Base.qrCode();
                    H5CallBackManage.Instance().addCallBack(5000, callbackContext);
                }

                @Override
                public void Failed() {

                }
            });
        } else if (action.equals("callPhone")) {
            final Activity activity = activityInterface.getCurrentH5Activity();
            isAuthUtil("使用拨打电话权限", SelletorApplication.CurrentUrl + "call", new AuthUtilLister() {
                @Override
                public void Success() {
                    String mobile = (String) args.jsonParamForkey("mobile");
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call, so no call permission is needed at this point.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                    activity.startActivity(intent);
                }

                @Override
                public void Failed() {

                }
            });
        } else if (action.equals("getLocation")) {
            final PelreRenH5Base pelreRenH5Base = activityInterface.getCurrentH5Base();
            isAuthUtil("使用您的位置权限", SelletorApplication.CurrentUrl + "location", new AuthUtilLister() {
                @Override
                public void Success() {
                    // Location results come back through callback code 6000.
                    pelreRenH5Base.getLocation();
                    H5CallBackManage.Instance().addCallBack(6000, callbackContext);
                }

                @Override
                public void Failed() {

                }
            });

        } else if (action.equals("showLoading")) {
            loadingDialog.showDialog();
        } else if (action.equals("hideLoading")) {
            loadingDialog.closeDialog();
        } else if (action.equals("checkAppVersion")) {
            checkAppVersion();
        } else if (action.equals("getDataHeader")) {
            // The header model is serialised with Gson and parsed again so the reply is a plain
            // JSONObject with the same fields.
            BaseParamtersModel bpmodel = new BaseParamtersModel();
            callbackContext.success(new JSONObject(GsonUtil.objToString(bpmodel)));
        } else if (action.equals("PelreRenPay")) {
            // In-app order payment: tradeType 3 tells PayActivity this is an order; callback code
            // 7000 is shared with PelreRenThirdPay, so only one payment can wait for a result at a
            // time.
            String orderNo = (String) args.jsonParamForkey("orderNo");
            String amount = (String) args.jsonParamForkey("amount");
            String objectID = (String) args.jsonParamForkey("objectID");
            String shopID = (String) args.jsonParamForkey("shopID");

            Intent payIntent = new Intent(activityInterface.getCurrentH5Activity(), PayActivity.class);
            payIntent.putExtra("carOrderID", orderNo);
            payIntent.putExtra("payCount", amount);
            payIntent.putExtra("objectID", objectID);
            payIntent.putExtra("companyID", shopID);
            payIntent.putExtra("tradeType", 3);
            activityInterface.getCurrentH5Activity().startActivity(payIntent);
            H5CallBackManage.Instance().addCallBack(7000, callbackContext);
            return true;
        } else if (action.equals("goBack")) {
            // flag is required; a missing value makes the int unboxing throw.
            int flag = (int) args.jsonParamForkey("flag");
            String url = (String) args.jsonParamForkey("url");

            LogUtil.i("goBack:" + flag);
            activityInterface.getCurrentH5Base().setBackFlag(flag, url);
        } else if (action.equals("logOut")) {
            // The toast is shown before logout so it still has a live activity context.
            ShadowToast.show(Toast.makeText(activityInterface.getCurrentH5Activity(), activityInterface.getCurrentH5Activity().getString(R.string.logoutsuccess), Toast.LENGTH_SHORT));

            SelletorApplication.Instance().logout();
        } else if (action.equals("getUserInfo")) {
            // If the user refuses consent, the H5 screen is closed instead of replying.
            final Activity activity = activityInterface.getCurrentH5Activity();
            isAuthUtil("使用您想家用户信息", SelletorApplication.CurrentUrl + "userInfo", new AuthUtilLister() {
                @Override
                public void Success() {
                    JSONObject js = new JSONObject();
                    try {
                        // The empty-string prefix turns the numeric user id into a string in the
                        // reply.
                        js.put("userId", "" + SelletorApplication.Instance().getUserInfo().getUserId());
                        js.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
                        js.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
                        js.put("userStatus", SelletorApplication.Instance().getUserInfo().getStatus());
                        js.put("houseStatus", SelletorApplication.Instance().getUserInfo().getMainCheckStatus());
                        js.put("phone", SelletorApplication.Instance().getUserInfo().getMobile());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    callbackContext.success(js);
                }

                @Override
                public void Failed() {
                    activity.finish();
                }
            });

        } else if (action.equals("getEventCommonParams")) {//由原生实现 sdk_埋点
            // Copies each common tracking parameter into the reply; a JSONException stops the copy
            // but the partial object is still returned.
            JSONObject js = new JSONObject();
            try {
                for (Map.Entry<String, String> entry : PageEventHelper.getEventCommonParam().entrySet()) {
                    js.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callbackContext.success(js);
        } else if (action.equals("getSessionInfo")) {
            final Activity activity = activityInterface.getCurrentH5Activity();
            isAuthUtil("使用您想家用户信息", SelletorApplication.CurrentUrl + "userInfo", new AuthUtilLister() {
                @Override
                public void Success() {
                    JSONObject js = new JSONObject();
                    try {
                        // Same consent key as getUserInfo, so consent granted for one action
                        // covers the other.
                        js.put("sessionId", SelletorApplication.Instance().getUserInfo().getUniqueId());
                        js.put("projectCode", "" + SelletorApplication.Instance().getUserInfo().getMainProjectCode());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callbackContext.success(js);
                }

                @Override
                public void Failed() {
                    activity.finish();
                }
            });

        } else if (action.equals("PelreRenThirdPay")) {
            // Third-party payment: tradeType 4, and the displayed amount is pulled out of the data
            // JSON by getThirdPayAmount, or "" when it has none.
            String data = (String) args.jsonParamForkey("data");
            String sign = (String) args.jsonParamForkey("sign");

            Intent payIntent = new Intent(activityInterface.getCurrentH5Activity(), PayActivity.class);
            payIntent.putExtra("thirdPayData", data);
            payIntent.putExtra("sign", sign);
            payIntent.putExtra("payCount", getThirdPayAmount(data));
            payIntent.putExtra("tradeType", 4);
            activityInterface.getCurrentH5Activity().startActivity(payIntent);
            H5CallBackManage.Instance().addCallBack(7000, callbackContext);
            return true;
        } else if (action.equals("testParamters")) {
            // Test action: toasts the first raw argument, then replies with result 0 after 3000 ms
            // on mHandler's thread.
            String str = args.get(0);
            ShadowToast.show(Toast.makeText(activityInterface.getCurrentH5Activity(), str, Toast.LENGTH_SHORT));
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    testSome(callbackContext);
                }
            }, 3000);
        } else if (action.equals("testParamterArray")) {
            // Both str and intNum must be present; the toast shows them joined by an underscore,
            // for example "abc_5".
            String str = (String) args.jsonParamForkey("str");
            int intNum = (int) args.jsonParamForkey("intNum");
            ShadowToast.show(Toast.makeText(activityInterface.getCurrentH5Activity(), "" + str + "_" + intNum, Toast.LENGTH_SHORT));
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    testSome(callbackContext);
                }
            }, 3000);
            return false;
        } else if (action.equals("functionMenu")) {
            // The menu JSON is parsed into FunctionMenu items; on bad JSON the list is null and is
            // passed on as is.
            String data = (String) args.jsonParamForkey("data");
            activityInterface.getCurrentH5Base().showFunctionMenu(getFunctionMenuList(data));
        } else if (action.equals("goLocalPage")) {
            // type 1 closes the current H5 screen, and type 2 opens a native function page through
            // ServiceUtils, ignoring any exception; other values do nothing.
            int jumpFlag = (int) args.jsonParamForkey("type");
            String code = (String) args.jsonParamForkey("code");
            String name = (String) args.jsonParamForkey("name");
            String path = (String) args.jsonParamForkey("url");
            String phoneNum = (String) args.jsonParamForkey("needVerify");
            String androidMinVersion = (String) args.jsonParamForkey("androidMinVersion");
            if (1 == jumpFlag) {
                activityInterface.getCurrentH5Base().closeSelf();
            } else if (2 == jumpFlag) {
                try {
                    serviceUtils.startFunctionPageActivity(name, path, code, phoneNum, androidMinVersion, activityInterface.getCurrentH5Activity(), null);
                } catch (Exception e) {
                }
            }
        } else if (action.equals("openShareBoard")) {
            String title = (String) args.jsonParamForkey("title");
            String url = (String) args.jsonParamForkey("url");
            String content = (String) args.jsonParamForkey("content");
            String imageUrl = (String) args.jsonParamForkey("imageUrl");
            String type = (String) args.jsonParamForkey("type");

            // Share type "1" builds a text share and any other value builds a link share; see
            // toShare.
            toShare(title, url, content, imageUrl, type);
        } else if (action.equals("getContacts")) {

        } else if (action.equals("getCityPicker")) {
            String curProvince = (String) args.jsonParamForkey("curProvince");
            String curCity = (String) args.jsonParamForkey("curCity");
            String curDistrict = (String) args.jsonParamForkey("curDistrict");

            // The current province, city and district preselect the picker; the chosen area is
            // returned through the callback.
            toShowCityPicker(callbackContext, curProvince, curCity, curDistrict);
        } else if (action.equals("setTopTitle")) {
            String content = (String) args.jsonParamForkey("content");

            activityInterface.getCurrentH5Base().setTopTitle(content);
        } else if (action.equals("webViewDidJump")) {
            activityInterface.getCurrentH5Base().showBackKey();
        } else if (action.equals("goToWXMiniProgram")) {
            String wxAppId = (String) args.jsonParamForkey("wxAppId");
            String path = (String) args.jsonParamForkey("path");
            // openType is required and must be an integer; the launch helper receives it
            // unchanged.
            int openType = (int) args.jsonParamForkey("openType");
            WXLaunchProgram.instence(SelletorApplication.Instance()).startWXMiniProgram(activityInterface.getCurrentH5Context(), wxAppId, path, openType);
        } else if (action.equals("goToZFBMiniProgram")) {
            String zfbAppId = (String) args.jsonParamForkey("zfbAppId");
            String path = (String) args.jsonParamForkey("path");
            ZFBLaunchProgram.startZFBMiniProgram(activityInterface.getCurrentH5Context(), zfbAppId, path);
        } else if (action.equals("goFunctionLocalPage")) {
            String path = (String) args.jsonParamForkey("path");
            // path carries an encoded class name plus optional parameters; see goFunctionLocalPage
            // for the format.
            goFunctionLocalPage(path);
        } else if (action.equals("getAppHttpUtil")) {
            String url = (String) args.jsonParamForkey("url");
            String model = (String) args.jsonParamForkey("model");

            try {
                // model must be a JSON object string that JsonToMap turns into post fields.
                // Success, server failure and local exceptions are all reported through success
                // with url and postResult, so the page must read postResult to tell them apart.
                HttpClient.post(url, JsonToMap.toMap(model), new SimpleHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object baseData) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("url", url);
                            jsonObject.put("postResult", GsonUtil.objToString(baseData));
                            callbackContext.success(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callbackContext.success(e.toString());
                        }
                    }

                    @Override
                    public void onFailed(Object baseData) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("url", url);
                            jsonObject.put("postResult", GsonUtil.objToString(baseData));
                            callbackContext.success(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callbackContext.success(e.toString());
                        }
                    }
                });
            } catch (Exception erro) {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("url", url);
                jsonObject.put("postResult", erro.toString());
                callbackContext.success(jsonObject);
            }
        } else if (action.equals("goWeiXinClient")) {
            final String imageUrl = (String) args.jsonParamForkey("imageUrl");
            final String type = (String) args.jsonParamForkey("type");

            // Without both an image URL and a share type, only the WeChat app is opened. Otherwise
            // the work runs on a new thread because saveImageToSdCard does blocking network I/O.
            if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(type)) {
                H5UtilFunction.getWechatApi(activityInterface.getCurrentH5Activity());
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        shareImgToWechat(imageUrl, type);
                    }
                }).start();
            }
        } else if (action.equals("goSavePicture")) {
            String imageUrl = (String) args.jsonParamForkey("imageUrl");
            // Both outcomes reply through success; a failed save is signalled by an empty url.
            H5UtilFunction.savePic(activityInterface.getCurrentH5Activity(), imageUrl, new H5UtilFunction.SaveImageLister() {
                @Override
                public void SaveSuccess(String uri) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("url", uri);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callbackContext.success(jsonObject);
                }

                @Override
                public void SaveFail() {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("url", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callbackContext.success(jsonObject);
                }
            });
        } else if (action.equals("startCompass")) {
            String interval = (String) args.jsonParamForkey("interval");
            // sensor delay: 1 game, 2 ui, 3 normal
            int type = 3;

            // Maps the interval name to SensorManagerUtil's delay codes; an absent or unknown name
            // keeps 3 (normal). For example "ui" gives 2.
            if ("game".equals(interval)) {
                type = 1;
            } else if ("ui".equals(interval)) {
                type = 2;
            } else if ("normal".equals(interval)) {
                type = 3;
            }

            // One JSONObject is reused for every sensor event; each change overwrites direction
            // and calls success again, so the page receives a stream of replies.
            final JSONObject jsonObject = new JSONObject();
            // sensor type 3: orientation
            SensorManagerUtil.getInstance().StartListener(activityInterface.getCurrentH5Activity(),
                    3, type,
                    new SensorManagerUtil.OnListener() {
                        @Override
                        public void onChanged(float x, float y, float z) {
                            try {
                                jsonObject.put("direction", x);
                                callbackContext.success(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else if (action.equals("startDeviceMotionListening")) {
            // Accelerometer readings are sent as alpha, beta and gamma, in that order from x, y
            // and z, on every change.
            final JSONObject jsonObject = new JSONObject();
            // sensor type 1: accelerometer
            SensorManagerUtil.getInstance().StartListener(activityInterface.getCurrentH5Activity(),
                    1,
                    new SensorManagerUtil.OnListener() {
                        @Override
                        public void onChanged(float x, float y, float z) {
                            try {
                                jsonObject.put("alpha", x);
                                jsonObject.put("beta", y);
                                jsonObject.put("gamma", z);
                                callbackContext.success(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else if (action.equals("startGyroscope")) {
            // Gyroscope readings are sent as x, y and z on every change.
            final JSONObject jsonObject = new JSONObject();
            // sensor type 4: gyroscope
            SensorManagerUtil.getInstance().StartListener(activityInterface.getCurrentH5Activity(),
                    4,
                    new SensorManagerUtil.OnListener() {
                        @Override
                        public void onChanged(float x, float y, float z) {
                            try {
                                jsonObject.put("x", x);
                                jsonObject.put("y", y);
                                jsonObject.put("z", z);
                                callbackContext.success(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else if (action.equals("stopGyroscope") || action.equals("stopCompass") || action.equals("stopDeviceMotionListening")) {
            // All three stop actions call the same StopListener, so any of them stops whichever
            // sensor listener SensorManagerUtil holds.
            SensorManagerUtil.getInstance().StopListener();
            callbackContext.success();
        } else if (action.equals("startAudioRecording")) {
            // Opens the recorder screen in audio mode ("0") and registers a result handler. When
            // recording ends, OSS is initialised and the file is uploaded, but the reply only
            // reaches the page if stopAudioRecording has already registered code 1111.
            Intent audioIntent = new Intent(activityInterface.getCurrentH5Activity(), AudioOrVideoActivity.class);
            audioIntent.putExtra("type", "0");
            activityInterface.getCurrentH5Activity().startActivity(audioIntent);
            AudioUtil.getInstance().setAudioUtilResult(new AudioUtil.AudioUtilResult() {
                @Override
                public void callBackResult(final String path, final String fileName, final String time) {
                    AliYunOssUpload.getInstance(SelletorApplication.Instance()).initOss(new AliYunOssUpload.AliYunInitLister() {
                        @Override
                        public void aliYunInitLister(OSS oss) {
                            upLoadAudio(path, time);
                        }
                    });
                }
            });
        } else if (action.equals("stopAudioRecording")) {
            // The callback is registered before doStop so that it exists when the upload finishes
            // and upLoadAudio looks it up.
            H5CallBackManage.Instance().addCallBack(1111, callbackContext);
            AudioUtil.getInstance().doStop();
        } else if (action.equals("getVideo")) {
            String getVideoType = (String) args.jsonParamForkey("getVideoType");

            Intent audioIntent = new Intent(activityInterface.getCurrentH5Activity(), AudioOrVideoActivity.class);
            // Mode "1" selects video; the result returns through callback code 2222.
            audioIntent.putExtra("type", "1");
            audioIntent.putExtra("getVideoType", getVideoType);
            activityInterface.getCurrentH5Activity().startActivity(audioIntent);
            H5CallBackManage.Instance().addCallBack(2222, callbackContext);
        } else if (action.equals("openUrlForBrowser")) {
            // The argument key is read under the spelling "opneUrl", so pages must send that exact
            // key.
            String url = (String) args.jsonParamForkey("opneUrl");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activityInterface.getCurrentH5Activity().startActivity(intent);
        } else if (action.equals("getLocalEnvironment")) {
            JSONObject js = new JSONObject();
            // Reports which request environment the common library is configured for.
            js.put("environment", (CommonLibConfig.isDebugRequestUrl ? "debug" : "release"));
            callbackContext.success(js);
        } else if (action.equals("vibrateLong")) {
            Vibrator vibrator = (Vibrator) activityInterface.getCurrentH5Activity().getSystemService(Context.VIBRATOR_SERVICE);
            // Android reads the pattern as delay and on times that alternate, starting with a
            // delay, so these 8 values give four 400 ms pulses separated by 400 ms gaps, 3200 ms
            // in all; -1 means no repeat.
            long[] pattern = {400, 400, 400, 400, 400, 400, 400, 400};
            vibrator.vibrate(pattern, -1);
            callbackContext.success();
        } else if (action.equals("vibrateShort")) {
            Vibrator vib = (Vibrator) activityInterface.getCurrentH5Activity().getSystemService(Context.VIBRATOR_SERVICE);
            // A single 400 ms pulse.
            vib.vibrate(400);
            callbackContext.success();
        } else if (action.equals("getScreenSize")) {
            JSONObject js = new JSONObject();
            js.put("height", DeviceUtils.getScreenHeight(activityInterface.getCurrentH5Activity()));
            js.put("width", DeviceUtils.getScreenWidth(activityInterface.getCurrentH5Activity()));
            callbackContext.success(js);
        } else if (action.equals("setScreenBrightness")) {
            String value = (String) args.jsonParamForkey("value");
            // value arrives as a string; a non-numeric value makes Float.parseFloat throw a
            // NumberFormatException out of execute.
            BrightnessTools.setBrightness(activityInterface.getCurrentH5Activity(), Float.parseFloat(value));
        } else if (action.equals("setKeepScreenOn")) {
            // Only sets keep-screen-on to true on the decor view; no action here clears it.
            activityInterface.getCurrentH5Activity().getWindow().getDecorView().setKeepScreenOn(true);
        } else if (action.equals("getScreenBrightness")) {
            float temp = BrightnessTools.getScreenBrightness(activityInterface.getCurrentH5Activity());
            JSONObject js = new JSONObject();
            // The brightness float is returned as a string, for example "0.5".
            js.put("value", "" + temp);

            callbackContext.success(js);
        } else if (action.equals("getNetworkType")) {
            String result = DeviceUtils.getNetworkTypes(activityInterface.getCurrentH5Activity());
            JSONObject js = new JSONObject();
            js.put("networkType", result);
            if (result.equals("wifi")) {
                JSONObject wifiJs = new JSONObject();

                //{"SSID":"xxxx","BSSID":"xxxx"}
                wifiJs.put("SSID", "SSID");
                wifiJs.put("BSSID", "BSSID");
                js.put("wifiInfo", wifiJs);
            }

            callbackContext.success(js);
        } else if (action.equals("setNavigationBarHidden")) {
            String isHidden = (String) args.jsonParamForkey("isHidden");

            // Applies only when the current activity is a PelreRenH5Activity; any other host
            // ignores the request silently.
            if (activityInterface.getCurrentH5Activity() instanceof PelreRenH5Activity) {
                ((PelreRenH5Activity) activityInterface.getCurrentH5Activity()).setTitleType(isHidden);
            }
        } else if (action.equals("goOriginalControl")) {
            String type = (String) args.jsonParamForkey("type");
            String param = (String) args.jsonParamForkey("param");

            // Only type "01" is handled, and only while the current activity is the main screen or
            // an H5 screen.
            if ("01".equals(type)) {
                if (activityInterface.getCurrentH5Activity() instanceof MainActivity || activityInterface.getCurrentH5Activity() instanceof PelreRenH5Activity) {
                    toGetServerData(param);
                }
            }
        } else if ("jumpNativeService".equals(action)) {//app服务跳转
            String data = (String) args.jsonParamForkey("data");
            try {
                // The page JSON becomes a ServiceJumpBean, gets the current activity as its
                // context, and the strategy context decides where to go; any parse or jump failure
                // shows the "解析失败" toast.
                ServiceJumpBean jumpBean = (ServiceJumpBean) GsonUtil.jsonToObjByType(data, ServiceJumpBean.class);
                jumpBean.context = activityInterface.getCurrentH5Activity();
                serviceContext.jump(jumpBean);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToastToCenter(activityInterface.getCurrentH5Activity(), "解析失败");
            }
        } else if ("jumpCarPay".equals(action)) {//app统一支付，月租车缴费终端订单
            String data = (String) args.jsonParamForkey("data");
            try {
                MonthCarPayBean payBean = (MonthCarPayBean) GsonUtil.jsonToObjByType(data, MonthCarPayBean.class);
                // Amount and order number come from the parsed bean; the last argument is passed
                // through unchanged.
                BaseOfflinePayActivity.Companion.start(activityInterface.getCurrentH5Activity(), payBean.getPayAmount(), payBean.getOrderNo(), 1096);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToastToCenter(activityInterface.getCurrentH5Activity(), "解析失败");
            }
        } else if ("willJumpToPayAll".equals(action)) {//跳转到全部账单
            // The cast requires the current H5 activity to be a BaseCoroutineActivity; any other
            // type throws a ClassCastException.
            PayfeesHomeActivity.jumpPayAllActivity((BaseCoroutineActivity) activityInterface.getCurrentH5Activity(), null);
        } else if ("jumpUnifyPay".equals(action)) {//统一支付
            String data = (String) args.jsonParamForkey("data");
            try {
                // Gson parses into a raw HashMap, so JSON numbers become Double; an amount sent as
                // 12 turns into "12.0" when createOrder calls toString on it.
                HashMap<String, Object> bean = (HashMap<String, Object>) GsonUtil.jsonToObjByType(data, HashMap.class);
                createOrder(bean);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToastToCenter(activityInterface.getCurrentH5Activity(), "解析失败");
            }
        } else if ("shareWechatMiniprogram".equals(action)) {
            String data = (String) args.jsonParamForkey("data");
            shareWechatMiniprogram(data);

        } else if ("goPay".equals(action)) {//选择付款方式
            // Unlike most actions, goPay reads data as a JSONObject and not as a string; see
            // getPayType.
            getPayType(args);
        } else {
            // Unknown actions show a "not available in this version" dialog and still return true.
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activityInterface.getCurrentH5Activity())
                    .setContentText("此版本暂未提供此接口!")
                    .setConfirmText("知道了")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    });
            sweetAlertDialog.show();
        }


        // Every branch ends here or returns early with true, except testParamterArray, which
        // returns false.
        return true;

    }

    private void shareWechatMiniprogram(String data) {
        // Parsed outside any try block, so malformed data throws out of the caller. The cover
        // image is downloaded first, and the mini program is shared only once a non-null bitmap
        // arrives.
        ShareWxMpBean jumpBean = (ShareWxMpBean) GsonUtil.jsonToObjByType(data, ShareWxMpBean.class);
        HttpClient.downLoadImage(jumpBean.getImgUrl(), new HttpImageListener() {
            @Override
            public void onSucceed(Bitmap bitmap) {
                if (bitmap != null) {
                    try {
                        ShareUtil.shareWxMp(activityInterface.getCurrentH5Context(), jumpBean.getAppid(), jumpBean.getPath(), jumpBean.getTitle(), "嘿嘿嘿", bitmap, "https://sampleapp.example");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToastToCenter(activityInterface.getCurrentH5Activity(), "解析失败");
                    }
                }
            }

            @Override
            public void onFailed() {
                // A failed cover download shows the same parse-failure toast as a failed share.
                ToastUtil.showToastToCenter(activityInterface.getCurrentH5Activity(), "解析失败");
            }
        });
    }

    /**
     * Uploads the recorded file with a ".wav" suffix into the "recordedAudios" folder. Both
     * outcomes reply through callback 1111 on the UI thread, if it is registered, and then delete
     * the local file.
     */
    public void upLoadAudio(final String path, final String time) {
        AliYunOssUpload.getInstance(SelletorApplication.Instance()).asynUploadFile(
                ".wav", path, "recordedAudios",
                new AliYunOssUpload.OnUploadFile() {
                    @Override
                    public void onUploadFileSuccess(final String remoteUrl) {
                        // A new object on each success; the runnable reads the Audio field when it
                        // runs, not when it is posted.
                        Audio = new JSONObject();
                        try {
                            Audio.put("audioUrl", remoteUrl);
                            Audio.put("audioDuration", time);
                            // If stopAudioRecording has not yet registered code 1111, the result
                            // is dropped, but the local file is still deleted below.
                            if (H5CallBackManage.Instance().getCallBack(1111) != null) {

                                activityInterface.getCurrentH5Activity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        H5CallBackManage.Instance().getCallBack(1111).success(Audio);
                                    }
                                });
                            }
                        } catch (Exception e) {
                        }

                        // The local recording is removed after a successful upload even when no
                        // page was waiting for it.
                        FileUtils.deleteFile(new File(path));

                        LogUtil.e(remoteUrl);
                    }

                    @Override
                    public void onUploadFileFailed(String message) {
                        // On failure the page still gets the duration, with an empty audioUrl as
                        // the failure signal.
                        if (H5CallBackManage.Instance().getCallBack(1111) != null) {
                            activityInterface.getCurrentH5Activity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    JSONObject failed = new JSONObject();
                                    try {
                                        failed.put("audioUrl", "");
                                        failed.put("audioDuration", time);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    H5CallBackManage.Instance().getCallBack(1111).success(failed);
                                }
                            });
                        }
                        FileUtils.deleteFile(new File(path));
                    }
                });


    }

    /**
     * Acts only while WindowUtil has no window manager: it stores the URL on the application,
     * shows the floating window on the UI thread, then finishes the activity.
     */
    private void addEnshrine(Activity activity, String url) {
        if (WindowUtil.getInstance().mWindowManager == null) {

            SelletorApplication.setWindowAddUrl(url);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WindowUtil.getInstance().showWindow(SelletorApplication.Instance());
                }
            });
            activity.finish();
        }
    }

    private void toShowCityPicker(final LDJSCallbackContext callbackContext, String curProvince, String curCity, String curDistrict) {
        // Builds an address picker with both province and county columns visible, fixed colours
        // and 15-point text, dismissable by tapping outside.
        AddressPickTask task = new AddressPickTask.Builder(activityInterface.getCurrentH5Activity())
                .setHideProvince(false)
                .setHideCounty(false)
                .setDividerColor(Color.parseColor("#F6DECA"))
                .setTextColorFocus(activityInterface.getCurrentH5Activity().getResources().getColor(R.color.colorPrimary))
                .setTextColorNormal(Color.parseColor("#AAAAAA"))
                .setSubmitTextColor(activityInterface.getCurrentH5Activity().getResources().getColor(R.color.colorPrimary))
                .setSubmitTextSize(15)
                .setCancelTextColor(Color.parseColor("#4A4A4A"))
                .setCancelTextSize(15)
                .setTitleText("选择地区")
                .setTitleTextSize(15)
                .setTitleTextColor(Color.parseColor("#4A4A4A"))
                .setTextSize(15)
                .setTopLineVisible(false)
                .setCanceledOnTouchOutside(true)
                .build();
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                // If the address data cannot be loaded, the page gets a toast and no reply.
                ShadowToast.show(Toast.makeText(activityInterface.getCurrentH5Activity(), "数据初始化失败", Toast.LENGTH_SHORT));
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                JSONObject js = new JSONObject();
                try {
                    js.put("province", province.getAreaName());
                    js.put("city", city.getAreaName());
                    // The county may be null when the chosen city has no third level; the district
                    // is then sent as "".
                    js.put("district", (county == null) ? "" : county.getAreaName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callbackContext.success(js);
            }
        });
        // The current names passed to execute preselect the picker.
        task.execute(curProvince, curCity, curDistrict);
    }

    /**
     * Type "1" starts ShareToolsActivity in text mode (type and shareType 6) with the user's
     * mobile number and no title. Any other value gives link mode (type 7, shareType 0) with
     * title, URL and image.
     */
    private void toShare(String title, String url, String content, String imageUrl, String type) {
        Intent shareIntent = new Intent(activityInterface.getCurrentH5Activity(), ShareToolsActivity.class);
        if ("1".equals(type)) {
            shareIntent.putExtra("type", 6);
            shareIntent.putExtra("shareType", 6);
            shareIntent.putExtra("title", "");
            shareIntent.putExtra("content", content);
            shareIntent.putExtra("phoneNum", SelletorApplication.Instance().getUserInfo().getMobile());
        } else {
            shareIntent.putExtra("type", 7);
            shareIntent.putExtra("shareType", 0);
            shareIntent.putExtra("title", title);
            shareIntent.putExtra("content", content);
            shareIntent.putExtra("shareUrl", url);
            shareIntent.putExtra("shareImgUrl", imageUrl);
        }
        activityInterface.getCurrentH5Activity().startActivity(shareIntent);
        activityInterface.getCurrentH5Activity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    private List<FunctionMenu> getFunctionMenuList(String data) {
        List<FunctionMenu> functionMenus = null;
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the generic element type so Gson builds FunctionMenu
            // objects and not maps. Null data or any parse error leaves the result null.
            functionMenus = gson.fromJson(data, new TypeToken<List<FunctionMenu>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return functionMenus;
    }

    /**
     * Returns the "amount" field of the data JSON as a string, for example "12.50" from
     * {"amount":"12.50"}; it returns "" when data is not JSON or has no amount.
     */
    private String getThirdPayAmount(String data) {
        try {
            JSONObject js = new JSONObject(data);
            if (js.has("amount")) {
                return js.getString("amount");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Fixed test reply {"result":0}.
     */
    private void testSome(LDJSCallbackContext callbackContext) {
        JSONObject js = new JSONObject();
        try {
            js.put("result", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callbackContext.success(js);
    }

    /**
     * Get the OS name.
     *
     * @return
     */
    public String getPlatform() {
        String platform;
        if (isAmazonDevice()) {
            platform = AMAZON_PLATFORM;
        } else {
            platform = ANDROID_PLATFORM;
        }
        return platform;
    }

    /**
     * Get the device's Model name.
     *
     * @return
     */
    public String getModel() {
        // Build.MODEL as reported by the device maker.
        String model = android.os.Build.MODEL;
        return model;
    }

    /**
     * Get the OS version.
     *
     * @return
     */
    public String getOSVersion() {
        // The user-visible release string, for example "13", not the SDK integer.
        String osversion = android.os.Build.VERSION.RELEASE;
        return osversion;
    }


    /**
     * path is "encoded[,values]". The first part decoded by Des3_g.h5decode must read
     * "Class_key1_key2,authName", and values reads "v1-v2". For example a decoded
     * "com.app.Foo_id_name,x" with values "7-Tom" launches com.app.Foo with extras id=7 and
     * name=Tom.
     */
    private void goFunctionLocalPage(String path) {
        try {
            String[] startPath = path.split(",");
            String pathStr = Des3_g.h5decode(startPath[0], "YOUR_H5_DES_KEY");

            // The decoded string must contain a comma: without a second field, index 1 throws and
            // the catch shows the "解析失败" toast.
            String classPath = pathStr.split(",")[0];
            String authName = pathStr.split(",")[1];

            Intent intent = new Intent();

            // Without a values part, the class named before the first underscore starts with no
            // extras.
            if (startPath.length < 2) {
                intent.setClassName(SelletorApplication.Instance().getCurrentActivity(), classPath.split("_")[0]);
                SelletorApplication.Instance().getCurrentActivity().startActivity(intent);
            } else {
                String bencan = startPath[1];//获取传参
                // split("-") on an empty string still yields one element, so an empty values part
                // matches exactly one key.
                int bengcapLength = bencan.split("-").length;
                String[] startClass = classPath.split("_");//获取要传参的class
                int classLength = startClass.length - 1;
                // The number of keys after the class name must equal the number of values;
                // otherwise the "参数不匹配" toast shows and nothing starts.
                if (classLength != bengcapLength) {
                    ShadowToast.show(Toast.makeText(SelletorApplication.Instance(), "参数不匹配", Toast.LENGTH_LONG));
                    return;
                }
                for (int i = 1; i < startClass.length; i++) {
                    intent.putExtra(startClass[i], bencan.split("-")[i - 1]);
                    LogUtil.e("key:" + startClass[i] + ",value:" + bencan.split("-")[i - 1]);
                }
                // Launched from the application's current activity and not the H5 activity;
                // setClassName with a Context resolves the class inside this app's package.
                intent.setClassName(SelletorApplication.Instance().getCurrentActivity(), classPath.split("_")[0]);
                SelletorApplication.Instance().getCurrentActivity().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ShadowToast.show(Toast.makeText(SelletorApplication.Instance(), "解析失败", Toast.LENGTH_LONG));
        }

    }

    /**
     * Determine if platform is Android or Amazon FireOS.
     *
     * @return
     */
    public boolean isAmazonDevice() {
        // Exact, case-sensitive match against "Amazon".
        if (android.os.Build.MANUFACTURER.equals(AMAZON_DEVICE)) {
            return true;
        }
        return false;
    }


    /**
     * Static naming state for saved share images: each file name is "iv_share" plus an
     * ever-growing counter, shared by all instances.
     */
    static public String IMAGE_NAME = "iv_share";
    static public int imageCount = 0;

    /**
     * Runs the callback at once if consent "1" is stored for key plus user id. Otherwise it shows
     * AuthFragment and stores "1" on acceptance. A call whose key equals the pending lastKey
     * returns without running either callback.
     */
    private void isAuthUtil(String authName, final String key, final AuthUtilLister authUtilLister) {
        if (TextUtils.equals(lastKey, key)) {
            return;
        }
        lastKey = key;
        // Consent is stored per user by appending the user id to the key, so another account on
        // the same device is asked again.
        final String auth = SPUtil.getString(SelletorApplication.Instance(), key + SelletorApplication.Instance().getUserInfo().getUserId());
        if (TextUtils.isEmpty(auth) || !TextUtils.equals("1", auth)) {
            // Keys containing this fixed host fragment succeed without a prompt and without
            // storing consent.
            if (key != null && key.contains("sampleapp.")) {
                lastKey = "";
                authUtilLister.Success();
                return;
            }
            ArrayList<String> list = new ArrayList<>();
            list.add(authName);
            AuthFragment authFragment = AuthFragment.newInstance(list, "第三方平台授权信息", "0");
            // The cast requires the current H5 activity to be an AppCompatActivity, since the
            // fragment needs its support fragment manager.
            authFragment.show(((AppCompatActivity) activityInterface.getCurrentH5Activity()).getSupportFragmentManager(), "AuthFragment");
            authFragment.setAuthListener(new AuthFragment.AuthUtilLister() {
                @Override
                public void Success() {
                    lastKey = "";
                    // Consent is written before the callback runs, so the next request with the
                    // same key skips the prompt.
                    SPUtil.putString(SelletorApplication.Instance(), key + SelletorApplication.Instance().getUserInfo().getUserId(), "1");
                    authUtilLister.Success();
                }

                @Override
                public void Failed() {
                    lastKey = "";
                    authUtilLister.Failed();
                }
            });
        } else {
            lastKey = "";
            authUtilLister.Success();
        }
    }

    /**
     * Runs on a worker thread. It saves the image locally and returns silently if that fails,
     * builds an image message with a scaled thumbnail and sends it to WeChat: type "0" sends to a
     * chat, any other value to the timeline.
     */
    private void shareImgToWechat(String imageUrl, String type) {//微信分享图片
        File shareImageFile = saveImageToSdCard(activityInterface.getCurrentH5Activity(), imageUrl);
        if (null == shareImageFile) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activityInterface.getCurrentH5Activity(), "YOUR_WX_APP_ID", true);
        String path;
        // On Android N or later, and when the installed WeChat reports an API level at or above
        // this threshold, a FileProvider URI is shared; otherwise the raw file path is used.
        if (checkAndroidNotBelowN() && api.getWXAppSupportAPI() >= 0x27000D00) {
            path = getFileUri(activityInterface.getCurrentH5Activity(), shareImageFile);
        } else {
            path = shareImageFile.getPath();
        }

        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(path);
        final WXMediaMessage wxMediaMessage = new WXMediaMessage(imageObject);

        try {
            // The thumbnail is scaled down from the saved file; if that fails, the message is sent
            // without a thumbnail.
            Bitmap bitmap = ImageUtils.revitionImageSize(shareImageFile.getPath(), 400, 565);
            wxMediaMessage.setThumbImage(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request a distinct transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = type.equals("0") ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
    }

    /**
     * Returns null for a missing file. Otherwise it builds a content URI through this app's
     * FileProvider authority and grants the WeChat package read access to it.
     */
    private String getFileUri(Context context, File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        String uriString;
        Uri uri = FileProvider.getUriForFile(context, "com.selletor.client.FileProvider", file);
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        uriString = uri.toString();

        return uriString;
    }

    /**
     * Downloads urlStr, decodes it to a bitmap and writes it as lossless PNG into a new cache
     * file. It returns the file only if every step finished; any exception, including a null
     * bitmap from non-image data, gives null.
     */
    public static final File saveImageToSdCard(Context context, String urlStr) {
        File file = null;
        // 首先保存图片
        boolean isFinish = false;
        try {
            file = createStableImageFile(context);
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            try {
                // Nested finally blocks close the output stream, then the input stream, then
                // disconnect, so each resource is released even if a later step throws.
                InputStream inputStream = conn.getInputStream();
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    } finally {
                        fileOutputStream.close();
                    }
                } finally {
                    inputStream.close();
                }
            } finally {
                conn.disconnect();
            }

            isFinish = true;


        } catch (Exception e) {
            e.printStackTrace();

        }

        if (isFinish) {
            return file;
        } else {
            return null;
        }
    }

    /**
     * Names the next file from the static counter (iv_share1.jpg, iv_share2.jpg, and so on) inside
     * shareData under the external cache directory. It creates the folder if needed but not the
     * file itself.
     */
    public static File createStableImageFile(Context context) throws IOException {
        ++imageCount;
        String fileName = IMAGE_NAME + imageCount + ".jpg";

        File shareDir = new File(context.getExternalCacheDir(), "shareData");
        if (!shareDir.exists())
            shareDir.mkdirs();

        File file = new File(shareDir, fileName);

        return file;
    }

    private boolean checkAndroidNotBelowN() {
        // The FileProvider route in shareImgToWechat is used only from API 24 onward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Posts the user-info request with an empty type field. On success it opens the returned
     * estate URL in a new H5 activity; on failure it toasts the server's description.
     */
    private void toGetServerData(String type) {
        Map<String, Object> data = new HashMap<>();
        data.put("type", "");
        HttpClient.post(MainConfig.GET_USER_INFO_URL, data, new SimpleHttpListener<GetUserInfoResult>() {
            @Override
            public void onSucceed(final GetUserInfoResult result) {
                PelreRenH5Activity.startH5Activity(activityInterface.getCurrentH5Activity(), result.getResult().getEstateUrl());
            }

            @Override
            public void onFailed(final GetUserInfoResult result) {
                ToastUtil.showToastToCenter(activityInterface.getCurrentH5Activity(), result.getDesc());
            }
        });
    }

    /**
     * Shows the shared loading dialog, and each of the three outcomes handled here closes it
     * before showing its toast message.
     */
    private void checkAppVersion() {
        loadingDialog.showDialog();
        final VersionUtil versionUtil = new VersionUtil();
        versionUtil.checkVersion(activityInterface.getCurrentH5Activity(), new VersionUtil.CheckVersionResultListener() {
            @Override
            public void onFailed(String errorMessage, int baseCode) {
                loadingDialog.closeDialog();
                ShadowToast.show(Toast.makeText(activityInterface.getCurrentH5Activity(), errorMessage, Toast.LENGTH_SHORT));
            }

            @Override
            public void onNoNewVersion() {
                loadingDialog.closeDialog();
                ShadowToast.show(Toast.makeText(activityInterface.getCurrentH5Activity(), activityInterface.getCurrentH5Activity().getString(R.string.have_most_new_version), Toast.LENGTH_SHORT));
            }

            @Override
            public void onOther(String msg, int baseCode) {
                loadingDialog.closeDialog();
                ShadowToast.show(Toast.makeText(activityInterface.getCurrentH5Activity(), msg, Toast.LENGTH_SHORT));
            }
        });
    }

    /**
     * Expects data as a JSONObject with projectCode, serviceType, orderNo, amount and expireTime;
     * a missing field throws and leads to the parse-failure toast. Only the first two are posted;
     * the order fields are held for the payment screen.
     */
    private void getPayType(LDJSParams args) {
        try {
            JSONObject obj = (JSONObject) args.jsonParamForkey("data");
            final HashMap<String, Object> params = new HashMap<>();
            params.put("projectCode", obj.get("projectCode").toString());
            params.put("serviceType", obj.get("serviceType").toString());

            final HashMap<String, Object> params2 = new HashMap<>();
            params2.put("orderNo", obj.get("orderNo").toString());
            params2.put("amount", obj.get("amount").toString());
            params2.put("expireTime", obj.get("expireTime").toString());

            loadingDialog.showDialog();
            HttpClient.post("payment/config/getPaymentWay.do", params, new SimpleHttpListener<PayMethodRsp>() {
                @Override
                public void onSucceed(PayMethodRsp result) {
                    loadingDialog.closeDialog();
                    // The payment methods returned by the server are turned into an array for
                    // UnifyPaymentActivity, together with the held order fields.
                    PayMethod[] payMethodData = result.getResult().toArray(new PayMethod[0]);
                    UnifyPaymentActivity.start(activityInterface.getCurrentH5Activity(), params.get("projectCode").toString(), params.get("serviceType").toString(),
                            params2.get("orderNo").toString(), params2.get("amount").toString(), params2.get("expireTime").toString(), payMethodData);
                }

                @Override
                public void onFailed(PayMethodRsp result) {
                    loadingDialog.closeDialog();
                    ToastUtil.showToastToCenter(activityInterface.getCurrentH5Activity(), result.getDesc());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToastToCenter(activityInterface.getCurrentH5Activity(), "解析失败");
        }

    }

    /**
     * Posts the parsed map unchanged to create an order. On success it opens UnifyPayActivity with
     * the server's order numbers and expiry, and the bean's amount and serviceType, which must be
     * present. parkType is optional and passed as null when absent.
     */
    private void createOrder(HashMap<String, Object> bean) {
        loadingDialog.showDialog();
        HttpClient.post("payment/order/createOrder.do", bean, new SimpleHttpListener<CreateUnifyPayOrderModel2>() {
            @Override
            public void onSucceed(CreateUnifyPayOrderModel2 data) {
                loadingDialog.closeDialog();
                UnifyPayActivity.start(activityInterface.getCurrentH5Activity(), false, data.getResult().getOrderNo(), data.getResult().getSipOrderNo(), data.getResult().getExpireTime(), bean.get("amount").toString(), bean.get("serviceType").toString(), null, bean.get("parkType") == null ? null : bean.get("parkType").toString());
            }

            @Override
            public void onFailed(CreateUnifyPayOrderModel2 data) {
                loadingDialog.closeDialog();
                ToastUtil.showToastToCenter(activityInterface.getCurrentH5Activity(), data.getDesc());
            }
        });
    }

    /**
     * Two-outcome consent callback: exactly one of the two methods runs for each prompt that
     * completes.
     */
    private interface AuthUtilLister {
        void Success();

        void Failed();
    }


}
