/*
 * Wraps the message endpoints for one family behind a lazily created singleton: listing messages,
 * marking them read, reading and updating notification settings, and clearing them. Each method
 * copies its arguments into a fresh HashMap under fixed keys. It hands that map, with a
 * ConstantAPI URL, to the shared HttpClient along with an anonymous OnHttpRequestCallBack. That
 * callback relays the success, error-code and failure outcomes to the caller's callback. Only
 * getMsgConfig goes through doGet; the others use doPost. The class holds no state besides the
 * instance, so calls need no particular order and each call builds its own map.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.MsgConfigBean;
import com.pelreren.iehp.smart.shlib.bean.MsgListBean;
import com.pelreren.iehp.smart.shlib.bean.UnreadMsgBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetAllMsgCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetMsgConfigCallBack;
import com.pelreren.iehp.smart.shlib.callback.UpdateMsgCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;

import java.util.HashMap;

public final class MessageService {

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private MessageService() {
    }

    /**
     * Volatile so that a thread reading a non-null value in the unlocked first check also sees the
     * fully constructed object; without it, double-checked locking could publish a half-built
     * instance.
     */
    private static volatile MessageService mInstance;

    public static MessageService getInstance() {
        // The outer check skips locking once the instance exists, so later calls cost only a
        // volatile read.
        if (mInstance == null) {
            synchronized (MessageService.class) {
                // Checked again under the lock because two threads can both pass the outer check;
                // the second thread to enter must not create another instance.
                if (mInstance == null) {
                    mInstance = new MessageService();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取消息列表
     *
     * @param familyId
     * @param msgType  消息类型
     * @param size
     * @param currPage
     */
    public void getAllMsg(long familyId, int msgType, int size, int currPage, final GetAllMsgCallBack callBack) {
        // Primitive arguments are autoboxed into the map, so every key is always present; a
        // familyId or currPage of 0 is sent as is, with no range check here.
        HashMap<String, Object> bizParams = new HashMap<>();
        bizParams.put("familyId", familyId);
        bizParams.put("msgType", msgType);
        bizParams.put("size", size);
        bizParams.put("currPage", currPage);
        // The type argument of the anonymous callback, MsgListBean, is the bean type handed on to
        // GetAllMsgCallBack in the success and error branches.
        HttpClient.getInstance().doPost(ConstantAPI.GET_ALL_MSG_URL, bizParams, new OnHttpRequestCallBack<MsgListBean>() {
            @Override
            public void onSuccess(MsgListBean msgListBean) {
                // A null callback does not stop the request, only drops its outcome; the same
                // guard appears in every relay in this class.
                if (callBack != null) {
                    callBack.onSuccess(msgListBean);
                }
            }

            // An error-code outcome arrives with a context and the bean, and is passed on under
            // the caller's onError name.
            @Override
            public void onGetErrorCode(Context context, MsgListBean msgListBean) {
                if (callBack != null) {
                    callBack.onError(context, msgListBean);
                }
            }

            // Failures carry only a code and a message, with no bean, and are passed through
            // unchanged.
            @Override
            public void onFailure(int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(errCode, errMsg);
                }
            }
        });
    }


    /**
     * 读取所有未读消息
     *
     * @param familyId
     */
    public void updateMsg(long familyId, final UpdateMsgCallBack callBack) {
        HashMap<String, Object> bizParams = new HashMap<>();
        // Only familyId is sent, and the reply is delivered as an UnreadMsgBean rather than a
        // plain BaseBean.
        bizParams.put("familyId", familyId);
        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_MSG_URL, bizParams, new OnHttpRequestCallBack<UnreadMsgBean>() {
            @Override
            public void onSuccess(UnreadMsgBean unreadMsgBean) {
                if (callBack != null) {
                    callBack.onSuccess(unreadMsgBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, UnreadMsgBean unreadMsgBean) {
                if (callBack != null) {
                    callBack.onError(context, unreadMsgBean);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(errCode, errMsg);
                }
            }
        });
    }


    /**
     * 获取消息配置
     *
     * @param familyId
     */

    public void getMsgConfig(long familyId, final GetMsgConfigCallBack callBack) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("familyId", familyId);
        // Unlike the other methods of this class, the settings read hands its map to doGet instead
        // of doPost.
        HttpClient.getInstance().doGet(ConstantAPI.GET_MSG_CONFIG_URL, requestParams, new OnHttpRequestCallBack<MsgConfigBean>() {
            @Override
            public void onSuccess(MsgConfigBean msgConfigBean) {
                if (callBack != null) {
                    callBack.onSuccess(msgConfigBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, MsgConfigBean msgConfigBean) {
                if (callBack != null) {
                    callBack.onError(context, msgConfigBean);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(errCode, errMsg);
                }
            }
        });
    }


    /**
     * 更新消息配置
     *
     * @param familyId
     * @param alarmWarn   报警消息开关
     * @param systemWarn  系统消息开关
     * @param noDisturb   免打扰开关
     */
    public void updateMsgConfig(long familyId, int alarmWarn, int systemWarn, int noDisturb, final BaseCallBack callBack) {
        // Example: familyId 12, alarmWarn 1, systemWarn 0, noDisturb 1 yields a map with exactly
        // those four keys; the switch values are sent as given, with no check that they are 0 or
        // 1.
        HashMap<String, Object> bizParams = new HashMap<>();
        bizParams.put("familyId", familyId);
        bizParams.put("alarmWarn", alarmWarn);
        bizParams.put("systemWarn", systemWarn);
        bizParams.put("noDisturb", noDisturb);
        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_MSG_CONFIG_URL, bizParams, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onError(context, baseBean);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(errCode, errMsg);
                }
            }
        });
    }


    /**
     * 更新消息配置
     *
     * @param familyId
     * @param alarmWarn      报警消息开关
     * @param systemWarn     系统消息开关
     * @param batteryWarn    低电量消息开关
     * @param scenarioWarn   场景消息开关
     * @param automationWarn 自动化消息开关
     */
    public void updateMsgConfig(long familyId, int alarmWarn, int systemWarn, int batteryWarn, int scenarioWarn, int automationWarn, final BaseCallBack callBack) {
        // Shares UPDATE_MSG_CONFIG_URL with the four-switch overload but sends batteryWarn,
        // scenarioWarn and automationWarn instead of noDisturb, so each request carries only the
        // keys of the overload that was called.
        HashMap<String, Object> bizParams = new HashMap<>();
        bizParams.put("familyId", familyId);
        bizParams.put("alarmWarn", alarmWarn);
        bizParams.put("systemWarn", systemWarn);
        bizParams.put("batteryWarn", batteryWarn);
        bizParams.put("scenarioWarn", scenarioWarn);
        bizParams.put("automationWarn", automationWarn);
        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_MSG_CONFIG_URL, bizParams, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onError(context, baseBean);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(errCode, errMsg);
                }
            }
        });
    }

    /**
     * 清空消息
     *
     * @param familyId
     * @param msgType
     */
    public void clearMsg(long familyId, int msgType, final BaseCallBack callBack) {
        // msgType is sent unchecked together with familyId; the reply is a plain BaseBean, so
        // callers learn only success, error code or failure.
        HashMap<String, Object> bizParams = new HashMap<>();
        bizParams.put("familyId", familyId);
        bizParams.put("msgType", msgType);
        HttpClient.getInstance().doPost(ConstantAPI.CLEAR_MSG_URL, bizParams, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onError(context, baseBean);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(errCode, errMsg);
                }
            }
        });
    }
}
