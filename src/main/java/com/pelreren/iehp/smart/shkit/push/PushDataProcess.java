/*
 * Turns push payload maps into in-app dialogs on the activity returned by
 * Activitystack.getFirstActivity. setData requires msgType and msgBody, reads operateType and
 * compares the payload's familyId with the user's current family. It then picks one of three
 * dialogs: a single-button notice for family and membership changes, a two-button prompt for
 * monitoring alarms and gateway update commands, or a shared list dialog for other messages from
 * the current family. While the list dialog is showing, later pushes merge into it, and
 * alertListDialogList records their notification ids so its cancel button can clear them all.
 * Button actions clear notifications, post EventBus events and open the message center or the
 * gateway update screen.
 */
package com.pelreren.iehp.smart.shkit.push;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.my.GWCheckUpdateActivity;
import com.pelreren.iehp.smart.shkit.activity.my.msg.MsgActivity;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.util.Activitystack;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.view.SweetAlertDialog;
import com.pelreren.iehp.smart.shkit.view.SweetAlertListDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class PushDataProcess {
    //数据展示操作类
    private static PushDataProcess pushDataProcess;
    /**
     * Holds the ids of notifications merged into the open list dialog. Key and value are the same
     * id, so the map acts as a set and a repeated id is stored once.
     */
    private Map<Integer,Integer> alertListDialogList = new HashMap<>();
    /**
     * Weak, so the list dialog and the activity context it holds can be collected. A cleared or
     * non-showing reference makes showListAlertDialog build a new dialog.
     */
    private WeakReference<SweetAlertListDialog> listDialogWeakReference;
    /***操作类型**/
    //推送监控告警
    public static final String MSG_OPRTYP_YSALARM = "101";
    //用户来电
    public static final String MSG_OPRTYP_CALLING = "7";
    //更新网关通知
    public static final String MSG_UPDATE_GATEWAY = "6";
    //更新提交通知
    public static final String UPDATE_GATEWAY_NOTICE = "600";
    //网关更新指令
    public static final String MSG_SYSTEM_UPDATE_GATEWAY = "601";

    //告警消息
    public static final String MSG_CENTER_ALARM_INFO = "1";
    //系统消息
    public static final String MSG_CENTER_SYSTEM_INFO = "2";
    //情景消息
    public static final String MSG_CENTER_SCENE_INFO = "4";
    //联动消息
    public static final String MSG_CENTER_LINKAGE_INFO = "5";


    /**
     * 推送家庭后台撤离指令(阿里云推送)
     */
    public static final String MSG_FAMILY_WITHDRAWAL = "12";

    /**
     * 问题反馈处理结果
     */
    public static final String MSG_FEEDBACK_DETAIL = "13";
    /**
     * 网关重置通知
     */
    public static final String MSG_GATEWAY_RESET = "99";
    /**
     * 家史移管
     */
    public static final String MSG_SYSTEM_TRANSFER_FAMILY = "201";
    /**
     * 变更全员消息
     */
    public static final String MSG_SYSTEM_MEMBER_UPDATE = "202";
    /**
     * 添加家成员
     */
    public static final String MSG_SYSTEM_ADD_FAMILY_MEMBER = "301";
    /**
     * 删除家成员
     */
    public static final String MSG_SYSTEM_DEL_FAMILY_MEMBER = "302";
    /**
     * 取消绑定家成员
     */
    public static final String MSG_SYSTEM_UNBIND_FAMILY_MEMBER = "1001";

    /**
     * 删除家庭
     */
    public static final String MSG_SYSTEM_DEL_FAMILY = "1101";

    /**
     * 宇视报警
     */
    public static final String MSG_OPRTYP_ALARM_STRONG_WARN = "1201";

    /**
     * Creates the shared instance on first call; the list-dialog state above lives in it across
     * pushes.
     */
    public static PushDataProcess getInstance(){
        if(pushDataProcess==null) {
            pushDataProcess = new PushDataProcess();
        }
        return pushDataProcess;
    }

    /**
     * 展示数据消息
     */
    public void setData(Map<String, String> extraMap) {
        // Payloads that lack a message type or body show nothing.
        if (StringUtil.isEmpty(extraMap.get("msgType")) || StringUtil.isEmpty(extraMap.get("msgBody"))) {
            return;
        }
        String operateType = extraMap.get("operateType");
        // isOperate is true when operateType is empty or absent; the first two branches below need
        // it false.
        boolean isOperate = StringUtil.isEmpty(operateType);
        // The ids are compared as strings: a current id of 42 matches only a familyId of "42", and
        // a payload without familyId never counts as current.
        String currentFamilyId = String.valueOf(SHUIKitImpl.getInstance().getAppUserInfo().getCurrentFamilyId());
        boolean isCurrentFamily = currentFamilyId.equals(extraMap.get("familyId"));
        // Order matters here. Withdrawal, membership, transfer and family-delete codes match first
        // and show the notice even for another family; the flag is passed but not read. Alarm 101
        // and gateway command 601 get the two-button prompt only for the current family. Anything
        // else from the current family gets the list dialog, and other families' messages are
        // dropped.
        if (!isOperate && (operateType.equals(MSG_FAMILY_WITHDRAWAL) || operateType.equals(MSG_SYSTEM_ADD_FAMILY_MEMBER)
                || operateType.equals(MSG_SYSTEM_DEL_FAMILY_MEMBER) || operateType.equals(MSG_SYSTEM_MEMBER_UPDATE) || operateType.equals(MSG_SYSTEM_TRANSFER_FAMILY)|| operateType.equals(MSG_SYSTEM_DEL_FAMILY))) {
            //仅展示Dialog弹窗信息（单按钮 "我知道了"）
            showOneButtonDialog(extraMap, isCurrentFamily);
        } else if (!isOperate && isCurrentFamily && (extraMap.get("operateType").equals(MSG_OPRTYP_YSALARM) || extraMap.get("operateType").equals(MSG_SYSTEM_UPDATE_GATEWAY))) {
            //监控报警 & 网关更新指令 (展示二次确认弹窗)
            showTwoButtonAlertDialog(extraMap);
        } else if (isCurrentFamily) {
            //其他消息  （展示列表弹窗 -> 取消(取消所有通知推送)，确认(进入消息中心对应页面)）
            showListAlertDialog(extraMap);
        }
    }

    /**
     * Builds a two-button dialog whose labels depend on operateType; its cancel callback clears
     * this push's notification and navigates by msgType.
     */
    private void showTwoButtonAlertDialog(Map<String, String> extraMap) {
        // The id must be present and numeric, or parseInt throws NumberFormatException before any
        // dialog appears.
        Integer notificationId = Integer.parseInt(extraMap.get("_ALIYUN_NOTIFICATION_ID_"));
        String titleText = extraMap.get("title");
        String msgType = extraMap.get("msgType");
        String contentText = extraMap.get("msgBody");
        String updateFlag = extraMap.get("resultCode");
        String operateType = extraMap.get("operateType");
        // SHNotificationManager.onNotification checks that this activity is non-null before
        // posting the work that leads here.
        Context mContext = Activitystack.getFirstActivity();
        // A missing resultCode is treated as "0", so a gateway command then gets the go-see label
        // instead of the latest-version label.
        if (StringUtil.isEmpty(updateFlag)) {
            updateFlag = "0";
        }
        String negativeText, positiveText;
        // For gateway command 601, resultCode "1" selects the latest-version positive label and
        // any other value selects go-see; other types get cancel and go-see.
        if (!StringUtil.isEmpty(operateType) && operateType.equals(MSG_SYSTEM_UPDATE_GATEWAY)) {
            //网关更新操作
            negativeText = mContext.getString(R.string.msg_gateway_update);
            if (updateFlag.equals("1"))
                positiveText = mContext.getString(R.string.msg_last_version_update);
            else
                positiveText = mContext.getString(R.string.msg_go_see);
        } else {
            //默认
            negativeText = mContext.getString(R.string.btn_cancel);
            positiveText = mContext.getString(R.string.msg_go_see);
        }

        // Navigation happens in cancelCallback, the negative button's handler, which for a gateway
        // command carries the gateway-update label; confirmCallback does nothing.
        AlertDialogUtil.getInstance().showSecondButtonDialog(mContext, true, titleText, contentText, positiveText, negativeText, new AlertDialogUtil.SecondDialogCallback() {
            @Override
            public void cancelCallback() {
                //取消回调
                SHUIKitImpl.getInstance().clearNotifications(notificationId);
                Intent intent = null;
                // msgType 1, 2, 4 or 5 clears the unread dot and opens the message center on that
                // page. 6 opens the gateway update screen, and any other type only clears the
                // notification.
                switch (msgType) {
                    case MSG_CENTER_ALARM_INFO:// 告警消息
                    case MSG_CENTER_SYSTEM_INFO:// 系统消息
                    case MSG_CENTER_SCENE_INFO:// 情景消息
                    case MSG_CENTER_LINKAGE_INFO:// 联动消息
                        EventBus.getDefault().post(new MsgEventBean("clearmsgidot"));
                        intent = new Intent(mContext, MsgActivity.class);
                        intent.putExtra("pageInstruction", msgType);
                        break;
                    case MSG_UPDATE_GATEWAY: //网关更新
                        intent = new Intent(mContext, GWCheckUpdateActivity.class);
                        break;
                }
                // An unmatched msgType leaves intent null, so nothing is started.
                if (intent == null)
                    return;
                mContext.startActivity(intent);
            }

            @Override
            public void confirmCallback() {
                //确认回调
            }
        });
    }

    /**
     * 单按钮弹窗
     *
     * @param extraMap
     * @param isCurrentFamily
     */
    private void showOneButtonDialog(Map<String, String> extraMap, boolean isCurrentFamily) {
        // Non-null here, because setData routes only non-empty operateTypes to this method.
        String operateType = extraMap.get("operateType");
        String contentText = extraMap.get("msgBody");
        Context mContext = Activitystack.getFirstActivity();
        SweetAlertDialog dialog = new SweetAlertDialog(mContext);
        // Not cancelable, so the user must tap the single button, which is the only path that
        // posts the refresh event.
        dialog.setCancelable(false);
        dialog.setContentText(contentText);
        dialog.setConfirmText("我知道了");
        dialog.setConfirmTextColor(mContext.getResources().getColor(R.color.text_main_color));
        dialog.setConfirmClickListener(sweetAlertDialog -> {
            if (sweetAlertDialog.isShowing())
                sweetAlertDialog.dismiss();
            if (dialog.isShowing())
                dialog.dismiss();
            // Withdrawal code 12 asks listeners to refresh defence status. Every other notice
            // routed here (member add, delete, update, family transfer or delete) asks for a
            // family refresh.
            if (operateType.equals(MSG_FAMILY_WITHDRAWAL)) {
                EventBus.getDefault().post(new MsgEventBean("refreshDefenceStatus"));
            } else {
                EventBus.getDefault().post(new MsgEventBean("refreshFamily"));
            }
        });
        dialog.showCancelButton(false);
        if (!dialog.isShowing()) dialog.show();
    }

    /**
     * 家庭列表消息弹窗
     *
     * @param extraMap
     */
    private void showListAlertDialog(Map<String, String> extraMap) {
        // Throws NumberFormatException if the id is missing or not an integer, as in the
        // two-button dialog.
        Integer notificationId = Integer.parseInt(extraMap.get("_ALIYUN_NOTIFICATION_ID_"));
        String msgType = extraMap.get("msgType");
        String contentText = extraMap.get("msgBody");
        SweetAlertListDialog showingDialog = null;
        if (listDialogWeakReference != null) showingDialog = listDialogWeakReference.get();
        // If the previous list dialog still exists and is showing, the new message is added to it
        // under its notification id rather than opening a second dialog. Its id also joins the set
        // that cancel clears.
        if (listDialogWeakReference != null && showingDialog != null && showingDialog.isShowing()) {
            alertListDialogList.put(notificationId, notificationId);
            showingDialog.setContentText(notificationId, contentText);
            return;
        }
        Context mContext = Activitystack.getFirstActivity();
        SweetAlertListDialog listDialog = new SweetAlertListDialog(mContext);
        // Tracked so that later pushes can merge into this dialog while it shows.
        listDialogWeakReference = new WeakReference<>(listDialog);
        // Reset so that ids from an earlier, closed dialog are not cleared again by this dialog's
        // cancel.
        alertListDialogList.clear();
        alertListDialogList.put(notificationId, notificationId);
        listDialog.setTitleText(mContext.getString(R.string.root_tips));
        listDialog.setContentText(notificationId, contentText);
        listDialog.setCancelText(mContext.getString(R.string.btn_cancel));
        listDialog.setConfirmText(mContext.getString(R.string.msg_go_see));
        listDialog.setCancelClickListener(sweetAlertDialog -> {
            //取消所有通知推送消息
            Set<Integer> allNotificationId = alertListDialogList.keySet();
            for (Integer NotificatioId : allNotificationId) {
                SHUIKitImpl.getInstance().clearNotifications(NotificatioId);
            }
            listDialog.dismiss();
        });
        listDialog.setConfirmTextColor(mContext.getResources().getColor(R.color.text_main_color));
        // Confirm clears all notifications, not only the merged ones. It then navigates by the
        // msgType of the push that created the dialog; later merged messages' types are not
        // consulted.
        listDialog.setConfirmClickListener(sweetAlertDialog -> {
            //进入对应消息页面
            listDialog.dismiss();
            SHUIKitImpl.getInstance().clearAllNotifications();
            Intent intent = null;
            // Same mapping as the two-button dialog: 1, 2, 4 and 5 open the message center page, 6
            // opens gateway update, and other types only close the dialog.
            switch (msgType) {
                case MSG_CENTER_ALARM_INFO:// 告警消息
                case MSG_CENTER_SYSTEM_INFO:// 系统消息
                case MSG_CENTER_SCENE_INFO:// 情景消息
                case MSG_CENTER_LINKAGE_INFO:// 联动消息
                    EventBus.getDefault().post(new MsgEventBean("clearmsgidot"));
                    intent = new Intent(mContext, MsgActivity.class);
                    intent.putExtra("pageInstruction", msgType);
                    break;
                case MSG_UPDATE_GATEWAY: //网关更新

                    intent = new Intent(mContext, GWCheckUpdateActivity.class);
                    break;
            }
            if (intent == null)
                return;
            mContext.startActivity(intent);
        });
        listDialog.show();
    }

    public void dismissSweetAlertDialog(Integer notificationId) {
    }
}
