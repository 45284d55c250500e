/*
 * Receives push callbacks and dispatches them by msgType. The string variant of onNotification
 * returns true, the documented "show the notification" result, when the payload is empty, there is
 * no foreground activity or user info, or IS_BACKSTAGE is 0. Otherwise it parses the JSON, stamps
 * a random notification id, hands the map to the map variant on the main thread and returns false.
 * The map variant and onNotificationOpened send alarm, scene and linkage messages to
 * PushDataProcess or the message center, and gateway codes to PushDataProcess or the update
 * screen. Doorbell calls under a minute old open DoorBellActivity, and system messages go to
 * exitLoginBox, which handles membership, family and gateway-reset codes; the map variant also
 * posts device online-status events.
 */
package com.pelreren.iehp.smart.shkit.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.camera.DoorBellActivity;
import com.pelreren.iehp.smart.shkit.activity.my.GWCheckUpdateActivity;
import com.pelreren.iehp.smart.shkit.activity.my.msg.MsgActivity;
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.StatusEventBean;
import com.pelreren.iehp.smart.shkit.eventbus.device.DeleteMainGateWayEvent;
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity;
import com.pelreren.iehp.smart.shkit.util.Activitystack;
import com.pelreren.iehp.smart.shkit.util.OfflineDialogUtil;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class SHNotificationManager {

    private static SHNotificationManager mInstance;

    private SHNotificationManager() {
    }

    /**
     * Returns the single shared instance, creating it on first call.
     */
    public static SHNotificationManager getInstance() {
        if (mInstance == null) {
            synchronized (SHNotificationManager.class) {
                mInstance = new SHNotificationManager();
            }
        }
        return mInstance;
    }

    /**
     * 通知消息
     *
     * @param context 上下文
     * @param title   标题
     * @param summary 内容
     * @param extra   扩展参数
     * @return true 正常弹出通知  false不弹出通知
     */
    public boolean onNotification(Context context, String title, String summary, String extra) {

        //后台不弹通知
        if (TextUtils.isEmpty(extra) || Activitystack.getFirstActivity() == null || SHUIKitImpl.getInstance().getAppUserInfo() == null || SHUIKitImpl.IS_BACKSTAGE == 0) {
            // Any of these conditions skips in-app handling and reports true, the documented
            // result for letting the notification show normally.
            return true;
        }

        Runnable runnable = () -> {
            // Parsed inside the posted task; malformed JSON yields a null map and the push is
            // dropped.
            Map extraMap = jsonStringMap(extra);

            if (extraMap != null) {
                // Stamps a random id from 0 to 9999 under the key that PushDataProcess and
                // disCurrentNews parse back as an integer when clearing notifications.
                extraMap.put("_ALIYUN_NOTIFICATION_ID_", "" + new Random().nextInt(10000));
                // Reads the first activity again at run time instead of using the passed context,
                // so dialogs and activity starts get an activity context.
                onNotification(Activitystack.getFirstActivity(), title, summary, extraMap);
            }
        };
        // Posting to the main looper lets this method be called from a push thread, because the
        // dialogs and activity starts in the handlers belong on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
        // False tells the caller that the app handles this push itself.
        return false;
    }

    /**
     * 通知消息
     *
     * @param context  上下文
     * @param title    标题
     * @param summary  内容
     * @param extraMap 扩展参数
     */
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        LogUtil.e("onNotification, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap.keySet());
        // TODO: 消息接收处理
        if (StringUtil.isEmpty(extraMap.get("msgBody")) || SHUIKitImpl.IS_BACKSTAGE == 0)
            return;
        // Callers must send msgType whenever msgBody is set, because switching on a null string
        // throws NullPointerException.
        String msgType = extraMap.get("msgType");
        switch (msgType) {
            case PushDataProcess.MSG_CENTER_ALARM_INFO:  // 告警消息
            case PushDataProcess.MSG_CENTER_SCENE_INFO:  // 情景消息(定时刷新时间)
            case PushDataProcess.MSG_CENTER_LINKAGE_INFO:// 联动消息(定时刷新时间)
                //Push一条消息
                PushDataProcess.getInstance().setData(extraMap);
                // Refresh events are posted only in online mode, after the dialog step.
                if (SHUIKitImpl.getInstance().getOnlineModeFlag()) {
                    // 告警，情景，联动三种消息类型，刷新消息中心内的数据
                    //TODO 如果是当前界面则，不发送该通知
                    EventBus.getDefault().post(new MsgEventBean("updatemsg"));
                    EventBus.getDefault().post(new MsgEventBean("updatesensor"));
                }
                break;
            case PushDataProcess.MSG_UPDATE_GATEWAY:    // 网关升级通知与指令
                // Notice 600 is ignored on arrival. Only command 601 reaches setData, which shows
                // the two-button prompt when the family matches.
                if (extraMap.get("operateType") != null && extraMap.get("operateType").equals(PushDataProcess.UPDATE_GATEWAY_NOTICE)) {
                    //通知界面不需要上报
                } else if (extraMap.get("operateType") != null && extraMap.get("operateType").equals(PushDataProcess.MSG_SYSTEM_UPDATE_GATEWAY)) {
                    //TODO 指令上报
                    PushDataProcess.getInstance().setData(extraMap);
                }
                break;
            case PushDataProcess.MSG_OPRTYP_CALLING:  // 用户来电通知
                // alarmTime is compared with currentTimeMillis, so it must be epoch milliseconds;
                // a missing or malformed value throws NumberFormatException.
                long alarmTime = Long.parseLong(extraMap.get("alarmTime"));
                long time = System.currentTimeMillis() - alarmTime;
                LogUtil.e("间隔时间time = " + time);
                // Calls older than 60 000 ms are ignored. An alarmTime 1 000 ms before now gives
                // time 1000 and opens the call screen, while 61 000 ms does nothing. A future
                // alarmTime gives a negative time and also passes.
                if (time <= 60 * 1000) {
                    //消息型消息只有调取系统通知
                    //拉起视屏加载界面
                    disCurrentNews(extraMap);
                    // Runs after the notification is cleared; alarmId is passed through as the
                    // camera's model name.
                    doorBell(context,
                            extraMap.get("title"),
                            extraMap.get("deviceSerial"),
                            extraMap.get("validateCode"),
                            extraMap.get("channelNo"),
                            extraMap.get("alarmId"));
                }
                break;
            case PushDataProcess.MSG_CENTER_SYSTEM_INFO:  // 系统消息
                // System messages without operateType are dropped. With one, exitLoginBox decides,
                // getting false because this is arrival, not a tap.
                if (extraMap.get("operateType") != null) {
                    exitLoginBox(context, extraMap, false);
                }
                break;
            default:
                break;
        }
        //推送指令不都是信息模式，逻辑分离
        if (extraMap.containsKey("deviceSn") && extraMap.get("deviceSn") != null) {
            // Runs for every msgType, including ones the switch ignored, whenever deviceSn is
            // present.
            String deviceSn = extraMap.get("deviceSn");
            String onlineStatus = extraMap.get("onlineStatus");
            // Without onlineStatus, no status event is posted.
            if (onlineStatus == null) return;
            // A serial equal to the current gateway id, compared as a string, tags the event 0.
            // Any other serial is tagged 1 and treated as a sub-device refresh.
            if (deviceSn.equals(SHUIKitImpl.getInstance().getAppUserInfo().getGatewayId() + "")) {
                EventBus.getDefault().post(new StatusEventBean(deviceSn, onlineStatus, 0));
            } else {
                //子设备直接走刷新
                EventBus.getDefault().post(new StatusEventBean(deviceSn, onlineStatus, 1));
            }
        }
    }

    /**
     * 推送箱界面点击事件处理
     *
     * @param context  上下文
     * @param title    标题
     * @param summary  内容
     * @param extraJson 扩展参数
     */
    public void onNotificationOpened(Context context, String title, String summary, String extraJson) {
        // Handles a tap on a notification. Unlike the arrival path, it checks neither IS_BACKSTAGE
        // nor the foreground activity, and it starts activities from the given context.
        Map<String, String> extraMap = jsonStringMap(extraJson);
        if (extraMap == null || StringUtil.isEmpty(extraMap.get("msgBody")))
            return;
        String msgType = extraMap.get("msgType");
        Intent intent = null;
        switch (msgType) {
            case PushDataProcess.MSG_CENTER_ALARM_INFO:  // 告警消息
            case PushDataProcess.MSG_CENTER_SCENE_INFO:  // 情景消息
            case PushDataProcess.MSG_CENTER_LINKAGE_INFO:// 联动消息
                //取消通知消息并进入对应界面
                PushDataProcess.getInstance().dismissSweetAlertDialog(Integer.parseInt(extraMap.get("_ALIYUN_NOTIFICATION_ID_")));
                intent = new Intent(context, MsgActivity.class);
                intent.putExtra("pageInstruction", extraMap.get("msgType"));
                context.startActivity(intent);
                break;
            case PushDataProcess.MSG_UPDATE_GATEWAY:  //网关更新操作
                //TODO 取消通知并前往固件更新界面
                if (extraMap.get("operateType") != null
                        && (extraMap.get("operateType").equals(PushDataProcess.UPDATE_GATEWAY_NOTICE) || extraMap.get("operateType").equals(PushDataProcess.MSG_SYSTEM_UPDATE_GATEWAY))) {
                    // Both gateway notice 600 and command 601 open the update screen on tap.
                    context.startActivity(new Intent(context, GWCheckUpdateActivity.class));
                }
                break;
            case PushDataProcess.MSG_OPRTYP_CALLING:  // 用户来电通知
                // Same one-minute window as on arrival; disCurrentNews also needs the id key to be
                // in the payload itself.
                long alarmTime = Long.parseLong(extraMap.get("alarmTime"));
                long time = System.currentTimeMillis() - alarmTime;
                LogUtil.e("间隔时间time = " + time);
                if (time <= 60 * 1000) {
                    //消息型消息只有调取系统通知
                    //拉起视屏加载界面
                    disCurrentNews(extraMap);
                    doorBell(context,
                            extraMap.get("title"),
                            extraMap.get("deviceSerial"),
                            extraMap.get("validateCode"),
                            extraMap.get("channelNo"),
                            extraMap.get("alarmId"));
                }
                break;
            // Every system message reaches exitLoginBox here, even without operateType, and true
            // lets feedback code 13 open its detail page.
            case PushDataProcess.MSG_CENTER_SYSTEM_INFO:  // 系统消息
                //会走恢复出产设置的逻辑
                exitLoginBox(context, extraMap, true);
                break;
        }
    }

    /**
     * 取消当前通知
     *
     * @param extraMap
     */
    private void disCurrentNews(Map<String, String> extraMap) {
        // Integer.valueOf throws NumberFormatException when the id is missing or not numeric.
        String notificationId = extraMap.get("_ALIYUN_NOTIFICATION_ID_");
        SHUIKitImpl.getInstance().clearNotifications(Integer.valueOf(notificationId));
    }

    /**
     * 解析String转换成 Map
     *
     * @param s
     * @return
     */
    private Map<String, String> jsonStringMap(String s) {
        // Returns null for malformed JSON, and callers check for null. Only JsonSyntaxException is
        // caught.
        Map<String, String> map = null;
        try {
            Gson gson = new Gson();
            map = gson.fromJson(s, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            return map;
        }
        return map;
    }

    /**
     * 我是否应该抽取出去可视对讲的拉起页面
     */
    private void doorBell(Context context, String title, String deviceSerial, String validateCode, String channelNo, String modelName) {
        CameraInfoBean cameraInfoBean = new CameraInfoBean();
        cameraInfoBean.setDeviceSerial(deviceSerial);
        cameraInfoBean.setValidateCode(validateCode);
        cameraInfoBean.setIpcName(title);
        // channelNo must parse as an integer, or NumberFormatException is thrown before the screen
        // starts.
        cameraInfoBean.setChannelNo(Integer.parseInt(channelNo));
        cameraInfoBean.setModelName(modelName);
        Intent intent = new Intent(context, DoorBellActivity.class);
        intent.putExtra("cameraInfoBean", cameraInfoBean);
        context.startActivity(intent);
    }

    /**
     * Acts on system-message operateTypes: shows gateway-reset tips, forwards family and
     * membership notices to setData, opens feedback details on tap, and handles unbinding.
     */
    private void exitLoginBox(Context context, Map<String, String> extraMap, boolean isClickNotification) {
        // self is true when the payload's adminId differs from the current user id. User 7 with
        // adminId "7" gives false, and a missing adminId gives true.
        boolean self = !String.valueOf(SHUIKitImpl.getInstance().getAppUserInfo().getUserId()).equals(extraMap.get("adminId"));

        String currentFamilyId = String.valueOf(SHUIKitImpl.getInstance().getAppUserInfo().getCurrentFamilyId());
        // A current family id of "0" or empty counts as no family; an unbind below then applies as
        // if it were the current family.
        if (StringUtil.isEmpty(currentFamilyId) || currentFamilyId.equals("0")) {
            currentFamilyId = null;
        }
        String familyId = extraMap.get("familyId");
        if (extraMap.get("operateType") != null) {
            String operateType = extraMap.get("operateType");
            switch (operateType) {
                case PushDataProcess.MSG_GATEWAY_RESET:  // 网关重置通知
                    // Shows the offline tip with the body text and tells listeners to drop the
                    // main gateway.
                    OfflineDialogUtil.showGateWayOfflineTip(extraMap.get("msgBody"));
                    EventBus.getDefault().post(new DeleteMainGateWayEvent());
                    break;
                case PushDataProcess.MSG_CENTER_SYSTEM_INFO:  // 系统消息
                case PushDataProcess.MSG_FAMILY_WITHDRAWAL:     //撤防报警
                case PushDataProcess.MSG_SYSTEM_TRANSFER_FAMILY:
                    // In setData, codes 12 and 201 show the one-button notice, while code 1 falls
                    // to the list dialog if the family matches.
                    PushDataProcess.getInstance().setData(extraMap);
                    break;
                case PushDataProcess.MSG_SYSTEM_ADD_FAMILY_MEMBER:  //添加家庭成员
                case PushDataProcess.MSG_SYSTEM_MEMBER_UPDATE:  //变更家成员
                case PushDataProcess.MSG_SYSTEM_DEL_FAMILY_MEMBER:    //删除家庭成员
                    // Shown only when self is true, that is, when adminId is not this user.
                    if (!self)
                        return;
                    PushDataProcess.getInstance().setData(extraMap);
                    break;
                case PushDataProcess.MSG_FEEDBACK_DETAIL:  // 反馈消息点击进入处理结果页面
                    // Only a tap opens feedback. Any running H5 screen is finished first, and
                    // alarmNo is filled into the URL format for the new one.
                    if (isClickNotification) {
                        Activitystack.finishActvtity("SmartHomeH5Activity");
                        SmartHomeH5Activity.actionStart(context, String.format(ConstantAPI.URL_FEED_BACK_DETAIL, extraMap.get("alarmNo")));
                    }
                    break;
                case PushDataProcess.MSG_SYSTEM_UNBIND_FAMILY_MEMBER: //取消绑定家庭成员
                    if (!self)
                        return;

                    // familyId is dereferenced when a current family is set, so it must be in the
                    // payload then. Unbinding from the current family, or with no family set,
                    // posts a refresh; unbinding from another family only clears this
                    // notification.
                    if ((StringUtil.isEmpty(currentFamilyId) || familyId.equals(currentFamilyId)) && self) {
                        //当前家庭退出成功，更新消息中的家庭列表信息
                        EventBus.getDefault().post(new MsgEventBean("refreshFamily"));
                    } else {   //注销的是其他家庭，仅删除当前通知
                        disCurrentNews(extraMap);
                    }
                    break;
                case PushDataProcess.MSG_SYSTEM_DEL_FAMILY:
                    // When adminId equals this user, deletion only posts a family refresh.
                    // Otherwise the one-button notice is shown through setData.
                    if (!self) {
                        EventBus.getDefault().post(new MsgEventBean("refreshFamily"));
                        return;
                    }
                    PushDataProcess.getInstance().setData(extraMap);
                    break;
                default:
                    break;
            }
        }
    }
}
