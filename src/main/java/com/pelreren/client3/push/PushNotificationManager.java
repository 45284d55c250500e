/*
 * Turns an incoming push message into a system notification. showPushNotification maps the message
 * type code to a target screen or service plus extras, wraps that intent in a PendingIntent,
 * builds the notification through NotificationUtil and posts it. Type "05" also starts two
 * asynchronous server calls, one refreshing user info and one reloading Bluetooth door keys, and
 * their callbacks update the shared user state in SelletorApplication. A lazily created singleton
 * holds the application context, and further helpers cancel notifications, inspect running
 * activities and collect app version and device strings for H5 URLs.
 */
package com.pelreren.client3.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.anno.AnnoDetailActivity;
import com.pelreren.client3.articlerelease.AritcleReleaseParticularsActivity;
import com.pelreren.client3.decoration.DecorationDetailActivity;
import com.pelreren.client3.decoration.DecorationFireDetailActivity;
import com.pelreren.client3.door.bluetooth.InitLopeSdk;
import com.pelreren.client3.door.model.DoorConfig;
import com.pelreren.client3.door.model.MySharePreferencesForBluetooth;
import com.pelreren.client3.door.model.VistorNewGetBlueToothResult;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.homewarranty.WarrantyDetailActivity;
import com.pelreren.client3.insurance.model.InsuranceConfig;
import com.pelreren.client3.loan.LoanProgressActivity;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.newcommunity.TopicCommonUsedActivity;
import com.pelreren.client3.report.ReportOrderDetailActivity2;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.telephone.MyCommunityActivity;
import com.pelreren.client3.user.coupon.CouponActivity;
import com.pelreren.client3.user.house.HousePeopleCountNewActivity;
import com.pelreren.client3.user.house.MyHouseNewActivity;
import com.pelreren.client3.user.model.GetUserInfoResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.iehp.smart.shkit.push.SHNotificationManager;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.Des3_g;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PushNotificationManager {

    public static final int NOTIFY_ID_PUSHCONTENT = 35;

    /**
     * Created on the first getInstance call and reused afterwards; the check at creation is not
     * guarded against concurrent first calls.
     */
    public static PushNotificationManager mInstance;

    /**
     * The application context, used to build every intent, PendingIntent and system service
     * lookup, so the singleton never keeps an Activity alive.
     */
    private Context mContext;

    public static PushNotificationManager getInstance() {
        if (mInstance == null) mInstance = new PushNotificationManager(SelletorApplication.Instance().getApplicationContext());
        return mInstance;
    }

    private PushNotificationManager(Context context) {
        this.mContext = context;
    }

    /**
     * The context argument is used only when building the notification; targets and PendingIntents
     * are built from mContext. Some types return early without posting anything: "05" with no user
     * info, "21" with no user info, and "80", which opens its page directly.
     */
    public final void showPushNotification(Context context, PushMessageModel pushMessageModel) {
        // The refresh calls run before the session check, so a "05" message refreshes user info
        // and door keys even when its notification is suppressed; both calls return before their
        // HTTP results arrive.
        if(pushMessageModel.getType().equals("05")){
            refreshUserInfo();
            LoadBuleOpenKey();
        }

        if (!canShowNotification()) {
            LogUtil.d("不提醒推送消息");
            return ;
        }
        Intent intent = new Intent();
        // A value from 0 to 9999, used both as the PendingIntent request code and as the
        // notification id, so a new push drawing a different number adds a notification instead of
        // replacing an earlier one.
        int requestCode = new Random().nextInt(10000);
        switch (pushMessageModel.getType()) {

            case "05":
                // Without logged-in user info nothing is posted; otherwise a boolean flag is
                // stored under "MainUserInfo" in the "REFRESH_INFO" preferences file before the
                // house screen is targeted.
                if (SelletorApplication.Instance().getUserInfo() == null) return;
                intent.setClass(mContext, MyHouseNewActivity.class);//我的房屋
                SharedPreferences sp = mContext.getSharedPreferences("REFRESH_INFO", Context.MODE_PRIVATE);
                sp.edit().putBoolean("MainUserInfo", true).apply();
                break;
            case "06":
                intent.setClass(mContext, MyHouseNewActivity.class);//我的房屋
                break;
            case "07":
                intent.setClass(mContext, MyCommunityActivity.class);
                break;

            case "02"://公告
                if (SelletorApplication.Instance().getUserInfo() != null) {
                    // Records the announcement id on the in-memory user info before the detail
                    // screen opens with the same id.
                    SelletorApplication.Instance().getUserInfo().setLastAnnoId(pushMessageModel.getObjectId());
                }
                intent.setClass(mContext, AnnoDetailActivity.class);//公告详情
                intent.putExtra("id", pushMessageModel.getObjectId());
                break;

            case "08"://报修订单
                intent.setClass(mContext, ReportOrderDetailActivity2.class);//订单详情
                intent.putExtra("id", pushMessageModel.getObjectId());
                break;
            case "09":
                intent.setClass(mContext, MainActivity.class);
                break;
            case "10":
                intent.setClass(mContext, MainActivity.class);
                break;

            case "03"://优惠券
                intent.setClass(mContext, CouponActivity.class);
                break;
            case "53":
                intent.setClass(mContext, AritcleReleaseParticularsActivity.class);//显示详情
                intent.putExtra("id", pushMessageModel.getObjectId());
                break;
            case "55":
                intent.setClass(mContext, HousePeopleCountNewActivity.class);
                intent.putExtra("houseCode", pushMessageModel.getObjectId());
                break;


            case "15"://装修
                // The object id is split on a literal '$' (escaped because '$' is a regex anchor).
                // "123$01" opens DecorationDetailActivity and "123$02" opens
                // DecorationFireDetailActivity, each with decorateId "123". Any other suffix sets
                // only the extra, and an id without '$' leaves the intent without a target class.
                String[] decorations = pushMessageModel.getObjectId().split("\\$");
                if (decorations != null && decorations.length > 1) {
                    if (decorations[1].equals("01")) {
                        intent.setClass(mContext, DecorationDetailActivity.class);
                    } else if (decorations[1].equals("02")) {
                        intent.setClass(mContext, DecorationFireDetailActivity.class);
                    }
                    intent.putExtra("decorateId", decorations[0]);

                }
                break;
            case "59":
                String[] warranties = pushMessageModel.getObjectId().split("\\$");
                // "W88$x" yields "W88", while an id with no '$' yields an empty warranty number;
                // the detail screen is targeted either way.
                String warrantyNo = warranties != null && warranties.length > 1 ? warranties[0] : "";
                intent.setClass(mContext, WarrantyDetailActivity.class);
                intent.putExtra("houseWarrantyNo", warrantyNo);
                break;
            case "23":
                try {
                    // SHNotificationManager handles the message first, and MainActivity is
                    // targeted only when it returns true. On false or an exception, the intent
                    // keeps no target class but is still wrapped and posted.
                    if(SHNotificationManager.getInstance().onNotification(SelletorApplication.Instance().getCurrentActivity(), pushMessageModel.getTitle(),
                            pushMessageModel.getContent(), pushMessageModel.getObjectId())){
                        intent.setClass(mContext, MainActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "21":
//                包裹跳转处理
                if (SelletorApplication.Instance().getUserInfo() == null) return;
                boolean isAgr = SelletorApplication.Instance().getUserInfo().getParcelAgr().equals("01");
                intent.setClass(mContext, MainActivity.class);
                intent.putExtra("parcelId", pushMessageModel.getObjectId());
                break;
            case "102":
                intent.setClass(mContext, PelreRenH5Activity.class);
                intent.putExtra("url", pushMessageModel.getObjectId());
                break;
            case "80":

                // The insurance detail URL carries the order id inside a 3DES-encoded JSON "p"
                // parameter. If encoding throws, content stays null and that null is still passed
                // on.
                String content = null;
                try {
                    content = InsuranceConfig.SERVER_INSURANCE_DETAIL+
                            "?shareType=pelreren_share" +
                            "&v=enjoy_link" +
                            "|ghome" +
                            "|6.4.4" +
                            "&p=" + Des3_g.encode("{orderId:" + pushMessageModel.getObjectId() + ",\"isList\":1}", HttpUtil.DES_KEY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PelreRenH5Activity.startH5Activity(mContext, content, false,false);
                // Returns instead of breaking, so this type opens its H5 page at once and posts no
                // notification.
                return;
            case "81":
                intent.setClass(mContext, LoanProgressActivity.class);
                // Only an id with exactly three ';'-separated parts is used: "12;A9;3" gives
                // orderId "12" and orderNo "A9", and the third part is ignored. Any other shape
                // sends empty strings.
                String[] loanInfos = pushMessageModel.getObjectId().split(";");
                String orderId;
                String orderNo;
                if (loanInfos != null && loanInfos.length == 3) {
                    orderId = loanInfos[0];
                    orderNo = loanInfos[1];
                } else {
                    orderId = "";
                    orderNo = "";
                }
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderNo", orderNo);
                break;


            case "041":
                goMainAvtivityPage(pushMessageModel.getObjectId(), intent);
                break;
            case "101":
                intent.setClass(mContext, MainActivity.class);
                break;
            case "001":
                intent.setClass(mContext, TopicCommonUsedActivity.class);
                intent.putExtra("id", pushMessageModel.getObjectId());
                intent.putExtra("type", "topic");
                break;
            case "004":
                intent.setClass(mContext, TopicCommonUsedActivity.class);
                intent.putExtra("id", pushMessageModel.getObjectId());
                intent.putExtra("type", "activity");
                break;
            case "107":
                intent.setClass(mContext, PelreRenH5Activity.class);
                // Index 0 is the app version name; it is null if the package lookup in
                // initDeviceInfo failed, and it is then appended as the text "null".
                String[] infos = initDeviceInfo();
                try {
                    String projectCode2 = null;
                    String userId2 = null;
                    // Without user info, projectCode2 and userId2 stay null, and string
                    // concatenation writes them into the encoded JSON as the literal text null.
                    if (SelletorApplication.Instance().getUserInfo() != null) {
                        projectCode2 = SelletorApplication.Instance().getUserInfo().getMainProjectCode();
                        userId2 = "" + SelletorApplication.Instance().getUserInfo().getUserId();
                    }
                    // The product id, project, user and a fixed property value are 3DES-encoded
                    // into "p", followed by the "v" tag ending with the app version and a share
                    // type.
                    String url = CommonLibConfig.SERVER_URL +
                            "gshop/homepage/getProductDetailById.do" +
                            "?p=" +
                            Des3_g.encode("{productId:\"" + pushMessageModel.getObjectId() + "\",projectCode:\"" + projectCode2 + "\",userId:\""+userId2+"\",property:\"2\"}", HttpUtil.DES_KEY) +
                            "&v=enjoy_link" +
                            "|ghome" +
                            "|" + infos[0] +
                            "&shareType=pelreren_share";

                    intent.putExtra("url", url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "104":
                intent.setClass(mContext, PelreRenH5Activity.class);
                String[] orderInfos = initDeviceInfo();
                try {
                    // Same URL shape as type "107", but the encoded JSON holds only the order
                    // number.
                    String url = CommonLibConfig.SERVER_URL +
                            "gshop/order/detail.do" +
                            "?p=" +
                            Des3_g.encode("{orderNo:\"" + pushMessageModel.getObjectId() + "\"}", HttpUtil.DES_KEY) +
                            "&v=enjoy_link" +
                            "|ghome" +
                            "|" + orderInfos[0] +
                            "&shareType=pelreren_share";

                    intent.putExtra("url", url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "108":
                intent.setClass(mContext, MainActivity.class);
                // The push type, title and content go to MainActivity as extras rather than
                // opening a dedicated screen.
                intent.putExtra("life_store_type",pushMessageModel.getType());
                intent.putExtra("title",pushMessageModel.getTitle());
                intent.putExtra("content", pushMessageModel.getContent());


                break;
            case "103":
                // Replaces the prepared intent with a service intent built from a ServiceJumpBean
                // serialized by the shared gson field, which field initialization sets up before
                // the constructor runs.
                intent = CommonFunctionJumpService.getServiceIntent(mContext, gson.toJson(new ServiceJumpBean(null,"",pushMessageModel.getObjectId(),"","","")), CommonFunctionJumpService.ServiceType.PUSH);
                break;
            case "999":
                // Here the object id is passed through unchanged as the jump payload, unlike
                // "103", which wraps it in a bean.
                intent = CommonFunctionJumpService.getServiceIntent(mContext,pushMessageModel.getObjectId(), CommonFunctionJumpService.ServiceType.PUSH);
                break;
            default:
                break;
        }

        // Applied to every intent, including the service intents of "103" and "999", which keep
        // whatever else getServiceIntent set.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent deliver = null;
        // "999" and "103" hold service intents, so they must be wrapped with getService; every
        // other type is an activity intent. From API 23 FLAG_IMMUTABLE is added.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the same
        // request code and an equal intent.
        if(("999".equals(pushMessageModel.getType()) || "103".equals(pushMessageModel.getType()))) {
            deliver = PendingIntent.getService(mContext, requestCode, intent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0) | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            deliver = PendingIntent.getActivity(mContext, requestCode, intent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0) | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Notification notification;
        // From Lollipop on, push_small_icon is used as the small icon; older releases get the
        // other drawable. Otherwise both builds are identical.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification = NotificationUtil.buildNotification(context, R.drawable.push_small_icon, -1, true, pushMessageModel.getTitle(), pushMessageModel.getTitle(), pushMessageModel.getContent(), pushMessageModel.getType(), null, deliver);
        } else {
            notification = NotificationUtil.buildNotification(context, R.drawable.yundama_notify_small, -1, true, pushMessageModel.getTitle(), pushMessageModel.getTitle(), pushMessageModel.getContent(), pushMessageModel.getType(), null, deliver);
        }
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(requestCode, notification);
    }

    /**
     * Shared serializer used only by type "103".
     */
    private Gson gson = new Gson();

    /**
     * Skipped when no user is logged in. On success the server response replaces the fields of the
     * in-memory user info through initGetUserInfoResult.
     */
    private void refreshUserInfo() {
        if (SelletorApplication.Instance().getUserInfo() == null) return;
        HttpClient.post(UserConfig.GET_USER_INFO_URL, new SimpleHttpListener<GetUserInfoResult>() {

            @Override
            public void onSucceed(GetUserInfoResult res) {
                initGetUserInfoResult(res);
            }

            @Override
            public void onFailed(GetUserInfoResult res) {
                LogUtil.e("刷新个人信息失败:" + res.getDesc());
            }
        });
    }

    private void initGetUserInfoResult(GetUserInfoResult res) {
        // A code of 10000 is the only one treated as success; any other code is logged with its
        // description and leaves the user info unchanged.
        if (res.getCode() == 10000) {
            // The user info is read again when the callback runs, not captured when the request
            // started.
            SelletorApplication.Instance().getUserInfo().setInfo(res.getResult());
        } else {
            LogUtil.e("刷新个人信息失败:" + res.getDesc());
        }
    }

    /**
     * Requests Bluetooth door keys for the user's main house code; the response is handled by
     * initKeys.
     */
    private void LoadBuleOpenKey(){
        if (SelletorApplication.Instance().getUserInfo() == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());

        HttpClient.post(DoorConfig.VISITOR_BULETOOTH_URL, params, new SimpleHttpListener<VistorNewGetBlueToothResult>() {

            @Override
            public void onSucceed(VistorNewGetBlueToothResult res) {
                initKeys(res);
            }

            @Override
            public void onFailed(VistorNewGetBlueToothResult res) {
                LogUtil.e("LoadBuleOpenKey失败:" + res.getDesc());
            }
        });
    }

    private void initKeys(VistorNewGetBlueToothResult res) {
        if (res.getCode() == 10000) {
            //保存缓存
            String keyForIds = SelletorApplication.Instance().getUserInfo().getUniqueId() + "KEYSLIST";
            MySharePreferencesForBluetooth.saveObject(keyForIds, res);

            // With Bluetooth permission, the user id is stored and each lock SDK whose own
            // permission check passes is started. Without it, both stored switches are turned off.
            if (InitLopeSdk.checkBluePermission()) {
                MySharePreferencesForBluetooth.setUseId("" + SelletorApplication.Instance().getUserInfo().getUserId());
                if (MySharePreferencesForBluetooth.checkNuoPuDunPermission()) {
                    //诺普盾打开蓝牙服务
                    SelletorApplication.Instance().startLopeLockSdk();
                }
                if (MySharePreferencesForBluetooth.checkLiFangPermission()) {
                    SelletorApplication.Instance().startLiFangSdk();
                }
            } else {
                //关闭按钮
                MySharePreferencesForBluetooth.writeBuleToothStatus(false);
                MySharePreferencesForBluetooth.writeOnOffScreenStatus(false);
            }

            // The screen on/off opening starts only when Bluetooth permission holds and its stored
            // switch is on.
            if (InitLopeSdk.checkBluePermission() && MySharePreferencesForBluetooth.getSwichForOnOffScreen()) {
                SelletorApplication.Instance().startOnoffOpen();
            }
        }
    }

    private void cancel() {
        NotificationManager notificationManager = (NotificationManager) SelletorApplication.Instance().getApplicationContext().getSystemService
                (Context
                .NOTIFICATION_SERVICE);
        if (notificationManager == null) return;
        // Removes only the notification with id 0.
        notificationManager.cancel(0);
    }

    /**
     * Calls cancel first and then cancelAll, which removes every notification this app has posted,
     * including those with random ids from showPushNotification.
     */
    public final void forceCancelNotification() {
        cancel();
        NotificationManager notificationManager = (NotificationManager) SelletorApplication.Instance().getApplicationContext().getSystemService
                (Context
                .NOTIFICATION_SERVICE);
        if (notificationManager == null) return;
        notificationManager.cancelAll();
    }

    private void goMainAvtivityPage(String objectId, Intent intent) {
    }

    private void goMainTopicPage(String id, Intent intent, Boolean isTopic) {
    }

    /**
     * Notifications appear only while a non-empty session id exists; the "05" refreshes above run
     * before this check.
     */
    private boolean canShowNotification() {
        return !StringUtil.isEmpty(SelletorApplication.getSessionId());
    }

    /**
     * Substring match on each tracked activity's local class name, so "Main" matches MainActivity
     * and any other name containing it. A null or empty list gives false, and the loop keeps
     * scanning after a match.
     */
    private boolean isExistActivity(String simpleName) {
        List<Activity> allActivity = SelletorApplication.Instance().getAllActivity();
        if (allActivity == null || allActivity.size() < 1) return false;
        boolean isExist = false;
        for (int i = 0; i < allActivity.size(); i++) {
            String localClassName = allActivity.get(i).getLocalClassName();
            if(localClassName.contains(simpleName)){
                isExist = true;
            }
        }
        return isExist;
    }

    /**
     * Matches the class name of the top activity in the most recent running task by substring.
     */
    private static boolean isTopActivity(String simpleName) {
        ActivityManager systemService = (ActivityManager) SelletorApplication.Instance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = systemService.getRunningTasks(1);
        ComponentName component = taskInfo.get(0).topActivity;
        String cls = component.getClassName();
        return cls.contains(simpleName);

    }

    /**
     * Returns three slots: the version name, the constant "home", and MODEL and RELEASE joined by
     * '|'. If the package lookup throws, the slots not yet filled stay null.
     */
    public static String[] initDeviceInfo() {
        /**
         * [0]版本名
         * [1]rom 名
         * [2]手机型号和系统版本
         */
        String[] deviceInfos = new String[3];
        PackageManager pm = SelletorApplication.Instance().getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(SelletorApplication.Instance().getPackageName(), 0);
            //app版本信息
            deviceInfos[0] = pi.versionName;
            ApplicationInfo appInfo = pm.getApplicationInfo(SelletorApplication.Instance().getPackageName(), PackageManager.GET_META_DATA);
            //模拟 rom信息
            deviceInfos[1] = "home";
            //手机信息 型号 +系统版本
            deviceInfos[2] = android.os.Build.MODEL + "|" + android.os.Build.VERSION.RELEASE;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return deviceInfos;
    }

}
