/*
 * Receives callbacks from the Getui push SDK. A transmitted message is acknowledged with feedback,
 * its payload is parsed from JSON into a PushMessageModel and handed to PushNotificationManager
 * for display. The client id that the SDK assigns is kept in the static clientID, and
 * checkBindClientID sends it to the server for the logged-in user. The static clientID and isBind
 * are shared between the SDK callbacks and any caller of checkBindClientID. Once a bind succeeds,
 * later calls return early without a request. Command results are dispatched by action code, and
 * only feedback results are logged in detail.
 */
package com.pelreren.client3.push;

import android.content.Context;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.GsonUtil;
import com.pelreren.lib3.util.LogUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;

import java.util.HashMap;
import java.util.Map;

public class GetuiIntentService extends GTIntentService {

    private static int cnt;
    /**
     * Set when the SDK reports a client id; while it is null, checkBindClientID treats push as not
     * registered.
     */
    public static String clientID;
    /**
     * Becomes true only when the server answers a bind request with code 10000; from then on,
     * checkBindClientID sends nothing.
     */
    public static boolean isBind = false;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtil.e("f onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        // Reports receipt of this task and message back to the push service; the boolean outcome
        // is only logged.
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        LogUtil.e("call sendFeedbackMessage = " + (result ? "success" : "failed"));
        LogUtil.e("onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid);
        // A message without a payload is acknowledged and logged but shows no notification.
        if (payload != null) {
            // Decoded with the platform default charset before JSON parsing.
            String data = new String(payload);
            LogUtil.e("接到推送消息 : " + data);
            PushMessageModel message = GsonUtil.jsonToObj(data, PushMessageModel.class);
            PushNotificationManager.getInstance().showPushNotification(context, message);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtil.e("onReceiveClientId -> " + "clientid = " + clientid);
        clientID = clientid;
        // Each reported id triggers a bind attempt; the checks inside decide whether a request is
        // actually sent.
        checkBindClientID();
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtil.e("onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtil.e("onReceiveCommandResult -> " + cmdMessage);
        int action = cmdMessage.getAction();
        // Each action code selects the handler whose cast matches that message subclass; other
        // codes are only logged above.
        if (action == 10009) {
            setTagResult((SetTagCmdMessage) cmdMessage);
        } else if ((action == 10010)) {
            bindAliasResult((BindAliasCmdMessage) cmdMessage);
        } else if ((action == 10011)) {
            unbindAliasResult((UnBindAliasCmdMessage) cmdMessage);
        } else if (action == 10006) {
            feedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
    }

    /**
     * 处理绑定别名结果
     *
     * @param bindAliasCmdMessage 绑定别名结果消息
     */
    private void bindAliasResult(BindAliasCmdMessage bindAliasCmdMessage) {
        String sn = bindAliasCmdMessage.getSn();
        String code = bindAliasCmdMessage.getCode();
    }

    /**
     * 处理解除绑定别名结果
     *
     * @param unbindAliasCmdMessage 解除绑定别名结果消息
     */
    private void unbindAliasResult(UnBindAliasCmdMessage unbindAliasCmdMessage) {
        String sn = unbindAliasCmdMessage.getSn();
        String code = unbindAliasCmdMessage.getCode();
    }

    private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        // Reads every field of the feedback result so the whole result can be logged in one line.
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        LogUtil.e("onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = "
                + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }


    /**
     * Checks run in order: a client id must exist, no earlier bind may have succeeded, and a user
     * with a nonzero id must be logged in. Only then is the id posted with the user's main project
     * code and name. Callable from anywhere, so it can be retried after login.
     */
    public static void checkBindClientID() {
        if (clientID == null) {
            LogUtil.e("f 未注册个推，无需绑定");
            return;
        }
        if (isBind) {
            LogUtil.e("f 已经绑定ClientID，无需绑定");
            return;
        }

        if (SelletorApplication.Instance().getUserInfo() == null || SelletorApplication.Instance().getUserInfo().getUserId() == 0) {
            LogUtil.e("f 未登录，无需绑定ClientID");
            return;
        }

        Map<String, Object> par = new HashMap<>();
        par.put("clientId", clientID);
        par.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        par.put("projectName", SelletorApplication.Instance().getUserInfo().getMainProjectName());
        HttpClient.post(UserConfig.SAVE_USER_DETAIL_URL, par, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                initSaveUserDetailResult(result);
            }

            // Nothing is recorded on failure, so isBind stays false and the next call to
            // checkBindClientID tries again.
            @Override
            public void onFailed(BaseResultModel failedResult) {
            }
        });
    }

    private static void initSaveUserDetailResult(BaseResultModel result) {
        // Only code 10000 marks the id as bound; any other code is logged and leaves isBind false.
        if (result.getCode() == 10000) {
            isBind = true;
            LogUtil.e("绑定ClientID成功:" + clientID);
        } else {
            LogUtil.e("绑定ClientID失败");
        }
    }
}
