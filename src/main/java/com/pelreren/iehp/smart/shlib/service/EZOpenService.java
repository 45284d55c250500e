/*
 * Builds and sends camera-related requests to a remote API: adding, renaming and removing devices,
 * reading their status, arming plans and alarm messages, and changing per-device switches and
 * detection settings. Each public method copies its arguments into a fresh HashMap of parameter
 * names to values, picks a URL constant from ConstantAPI, and hands both to the HttpClient
 * singleton's doGet or doPost with an anonymous OnHttpRequestCallBack. That adapter relays the
 * three outcomes to the caller's callback: a success bean, a server error bean with a Context, or
 * a failure type with a message. It skips the relay when the callback is null. The service stores
 * nothing beyond its own singleton instance, so calls may come in any order and tokens, ids and
 * serials must be supplied on every call.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;
import android.text.TextUtils;

import com.pelreren.iehp.smart.shlib.bean.AppInfoBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.IPCAlarmDetailVo;
import com.pelreren.iehp.smart.shlib.bean.IPCAlarmInfoVo;
import com.pelreren.iehp.smart.shlib.bean.IPCInfoVoBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetAccessTokenCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetAlarmInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetAlarmListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDefencePlanCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetIPCInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetIPCStatusCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Final, with a private constructor, so getInstance is the only way to get an instance. No method
 * reads or writes an instance field, so the single object only groups the request builders.
 */
public final class EZOpenService {

    /**
     * Lazily created holder for the one instance. It is volatile so that a thread reading it
     * outside the lock in getInstance sees a fully constructed object, never a reference published
     * before construction finished.
     */
    private static volatile EZOpenService mInstance;

    /**
     * Private so nothing outside can construct a second instance; there are no fields to
     * initialise.
     */
    private EZOpenService() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, so
     * later calls cost only a volatile read.
     */
    public static EZOpenService getInstance() {
        if (mInstance == null) {
            synchronized (EZOpenService.class) {
                // Second test inside the lock: two threads can both pass the outer check, and
                // without this one the second to enter would overwrite mInstance with another
                // object.
                if (mInstance == null) {
                    mInstance = new EZOpenService();
                }
            }
        }

        // Every call after the first returns the same object; nothing ever resets mInstance.
        return mInstance;
    }


    /**
     * 添加海康设备
     *
     * @param familyId     家庭Id
     * @param accessToken  海康认证
     * @param ipcName      设备昵称
     * @param modelName    设备型号
     * @param ipcModel     设备模式 0--亮灯模式  1--闪灯模式
     * @param deviceSerial 设备序列号
     * @param validateCode 设备验证码
     * @param areaId       区域Id
     * @param ssId         wifi名称
     * @param callBack     设备添加结果
     */
    public void addDevice(long familyId, String accessToken, String ipcName,
                          String modelName, int ipcModel,
                          String deviceSerial, String validateCode,
                          Long areaId, String ssId,
                          final BaseCallBack callBack
    ) {
        // A new map is built per call, so concurrent requests share no parameter state. Primitive
        // arguments are boxed on insertion: familyId becomes a Long and ipcModel an Integer.
        // accessToken, ipcName, modelName, deviceSerial and validateCode are inserted even when
        // null, since HashMap accepts null values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("accessToken", accessToken);
        params.put("ipcName", ipcName);
        params.put("modelName", modelName);
        params.put("ipcModel", ipcModel);
        params.put("deviceSerial", deviceSerial);
        params.put("validateCode", validateCode);
        // ssId is added only when it has text. TextUtils.isEmpty is true for both null and "", so
        // an empty network name leaves the key out instead of sending an empty value.
        if (ssId != null && !TextUtils.isEmpty(ssId)) {
            params.put("ssId", ssId);
        }
        // areaId is a boxed Long so that null can mean no area, in which case the key is absent. A
        // value of 0L is still sent, unlike alarmTime in getAlarmList, where 0 is dropped.
        if (areaId != null) {
            params.put("areaId", areaId);
        }

        // Sent as a POST. The BaseBean type argument is the type that both onSuccess and
        // onGetErrorCode receive, and it is passed straight on to BaseCallBack.
        HttpClient.getInstance().doPost(ConstantAPI.ADD_DEVICE_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The null check lets callers fire the request and ignore its outcome; without it
                // a null callback would throw inside the response handling.
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                // Server error results arrive through onGetErrorCode and reach the caller as
                // onError, with the Context and error bean passed through unchanged.
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                // Failures carry only an int type and a message; they are forwarded as they are,
                // with no retry at this level.
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 删除设备
     *
     * @param accessToken  海康认证
     * @param deviceSerial 设备序列号
     * @param ipcId        设备编号
     * @param callBack     删除设备
     */
    public void deleteDevice(String accessToken, String deviceSerial, long ipcId,
                             final BaseCallBack callBack) {
        // No key is optional here: accessToken, deviceSerial and the boxed ipcId are always
        // inserted, nulls included. The device is named by both its serial and its numeric id, and
        // nothing here checks that the two agree.
        HashMap<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("deviceSerial", deviceSerial);
        params.put("ipcId", ipcId);
        // POST to the delete endpoint, with the outcome relayed through the same null-guarded
        // three-way forwarding as addDevice.
        HttpClient.getInstance().doPost(ConstantAPI.DELETE_DEVICE_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 获取海康认证
     *
     * @param appKey   appKey
     * @param callBack 返回海康认证实体类
     */
    public void getAccessToken(String appKey, final GetAccessTokenCallBack callBack) {
        // Only the app key is sent. Nothing from the reply is kept in this service, so any value
        // the other methods need as accessToken must be held by the caller and passed in each
        // time.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appKey", appKey);

        // Uses doGet, and the AppInfoBean type argument means both the success path and the
        // server-error path deliver an AppInfoBean to GetAccessTokenCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.GET_ACCESS_TOKEN_EZOPEN_URL,
                params,
                new OnHttpRequestCallBack<AppInfoBean>() {

                    @Override
                    public void onSuccess(AppInfoBean baseBean) {
                        if (callBack != null) {
                            callBack.onSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context context, AppInfoBean errorInfo) {
                        if (callBack != null) {
                            callBack.onError(context, errorInfo);
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String errorMsg) {
                        if (callBack != null) {
                            callBack.onFailure(errorType, errorMsg);
                        }
                    }
                }
        );
    }

    /**
     * 修改设备名称或区域
     *
     * @param familyId         家庭Id
     * @param accessToken      海康认证
     * @param ipcName          修改后的设备名称
     * @param deviceSerial     设备序列号
     * @param areaId           区域Id
     * @param firmwareVersion  固件版本
     * @param callBack         返回实体类
     */
    public void updateDevice(long familyId, String accessToken,
                             String ipcName, String deviceSerial,
                             Long areaId, String firmwareVersion,
                             final BaseCallBack callBack) {
        // familyId, accessToken, ipcName and deviceSerial are sent unconditionally. areaId and
        // firmwareVersion are optional and left out when absent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("accessToken", accessToken);
        params.put("ipcName", ipcName);
        params.put("deviceSerial", deviceSerial);
        // Same null-means-omit rule for areaId as in addDevice; 0L is still sent.
        if (areaId != null) {
            params.put("areaId", areaId);
        }
        // TextUtils.isEmpty covers null and "", so both leave firmwareVersion out; only a
        // non-empty string is sent.
        if (!TextUtils.isEmpty(firmwareVersion)) {
            params.put("firmwareVersion", firmwareVersion);
        }

        // POST whose outcome goes to BaseCallBack through the null-guarded relay.
        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_DEVICE_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 获取设备布防计划
     *
     * @param accessToken  海康认证
     * @param deviceSerial 设备序列号
     * @param channelNo    通道号
     * @param callBack     返回实体类
     */
    public void getDefencePlan(String accessToken,
                               String deviceSerial,
                               int channelNo,
                               final GetDefencePlanCallBack callBack) {
        // channelNo is a primitive int, so it is always sent, boxed as an Integer; there is no
        // default channel here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("deviceSerial", deviceSerial);
        params.put("channelNo", channelNo);
        // Read-only query sent with doGet. The reply type IPCInfoVoBean is the same one used by
        // getIPCStatus, getIPCInfo and checkAPAvailable, and here it goes to
        // GetDefencePlanCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.GET_DEFENCE_PLAN_EZOPEN_URL, params, new OnHttpRequestCallBack<IPCInfoVoBean>() {
            @Override
            public void onSuccess(IPCInfoVoBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, IPCInfoVoBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 设置设备布防计划
     *
     * @param accessToken   海康认证
     * @param deviceSerial  设备序列号
     * @param channelNo     通道号
     * @param defenceEnable 是否开启布防 0:停止布防  1：开始布防
     * @param startTime     开始布防时间
     * @param stopTime      结束布防时间
     * @param period        布防日期 例：12345（1：周一，2：周二，3：周三......）
     * @param callBack      返回实体类
     */
    public void setDefencePlan(String accessToken,
                               String deviceSerial,
                               int channelNo,
                               int defenceEnable,
                               String startTime,
                               String stopTime,
                               String period,
                               final BaseCallBack callBack) {
        // The four identity and switch keys are always present; whether the schedule keys are
        // added depends on defenceEnable.
        HashMap<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("deviceSerial", deviceSerial);
        params.put("channelNo", channelNo);
        params.put("defenceEnable", defenceEnable);
        // Only the exact value 1 adds startTime, stopTime and period. With 0 or any other number
        // just the four base keys are sent, so times passed along with defenceEnable = 0 are
        // dropped. With 1, all three strings are inserted even if null, and their format is not
        // checked here.
        if (defenceEnable == 1) {
            params.put("startTime", startTime);
            params.put("stopTime", stopTime);
            params.put("period", period);
        }
        // POST; the result reaches BaseCallBack only if it is non-null.
        HttpClient.getInstance().doPost(ConstantAPI.SET_DEFENCE_PLAN_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 获取报警信息列表
     *
     * @param deviceSerial  设备序列号
     * @param alarmTime     报警时间(最后一条消息时间；为0或null时不传)
     * @param pageSize      分页数量
     * @param startCalendar 查询消息开始时间
     * @param endCalendar   查询消息结束时间
     * @param alarmType     报警类型
     * @param callBack      返回实体类
     */
    public void getAlarmList(String deviceSerial,
                             Long alarmTime,
                             int pageSize,
                             Calendar startCalendar,
                             Calendar endCalendar,
                             String alarmType,
                             final GetAlarmListCallBack callBack) {
        // No accessToken is sent, only deviceSerial and the paging and filter values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        // The null test runs first, so the unboxing in alarmTime != 0 never meets null. Both null
        // and 0L leave the key out; for example, alarmTime = 0L sends no alarmTime, while
        // alarmTime = 1500L sends 1500.
        if (alarmTime != null && alarmTime != 0) {
            params.put("alarmTime", alarmTime);
        }
        // The time range is sent only as a pair: if either Calendar is null, neither startTime nor
        // endTime is added. Each value comes from getTimeInMillis, which is milliseconds since the
        // Unix epoch, so a Calendar one second after the epoch becomes 1000. Nothing checks that
        // the start precedes the end.
        if (startCalendar != null && endCalendar != null) {
            params.put("startTime", startCalendar.getTimeInMillis());
            params.put("endTime", endCalendar.getTimeInMillis());
        }
        // alarmType is always inserted, even when null, unlike getCollectAlarmList, which omits a
        // null type. pageSize is always sent with no range check, so 0 or a negative value passes
        // through.
        params.put("alarmType", alarmType);
        params.put("pageSize", pageSize);
        // GET whose reply is an IPCAlarmInfoVo, forwarded to GetAlarmListCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.GET_ALARM_LIST_EZOPEN_URL, params, new OnHttpRequestCallBack<IPCAlarmInfoVo>() {
            @Override
            public void onSuccess(IPCAlarmInfoVo ipcAlarmInfoVo) {
                if (callBack != null) {
                    callBack.onSuccess(ipcAlarmInfoVo);
                }
            }

            @Override
            public void onGetErrorCode(Context context, IPCAlarmInfoVo errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 查看报警
     *
     * @param alarmIdList 批量查看列表（单个传值）null为查看全部
     * @param callBack    返回实体类
     */
    public void checkedAlarm(List<String> alarmIdList,
                             final BaseCallBack callBack) {
        // The caller's list object itself is stored in the map, not a copy, so changes the caller
        // makes before HttpClient reads the map could alter the request. A null list is inserted
        // as a null value and is not replaced by an empty list.
        HashMap<String, Object> params = new HashMap<>();
        params.put("alarmIdList", alarmIdList);

        // POST to the mark-as-viewed endpoint; the outcome goes to BaseCallBack if one was given.
        HttpClient.getInstance().doPost(ConstantAPI.CHECKED_ALARM_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 清除报警
     *
     * @param alarmIdList 批量删除列表（单个传值）null为清空所有
     * @param deleteFlag  清空标记：根据此字段判断是单个删除还是批量删除
     * @param callBack    返回实体类
     */
    public void deleteAlarm(List<String> alarmIdList,
                            int deleteFlag,
                            final BaseCallBack callBack) {
        // alarmIdList is passed through as given, null included, and deleteFlag is always sent. No
        // client-side check ties the flag to the list's contents.
        HashMap<String, Object> params = new HashMap<>();
        params.put("alarmIdList", alarmIdList);
        params.put("deleteFlag", deleteFlag);
        // POST to the delete endpoint, relayed through the null-guarded forwarding.
        HttpClient.getInstance().doPost(ConstantAPI.DELETE_ALARM_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 获取收藏报警消息列表
     *
     * @param deviceSerial 设备序列号
     * @param alarmTime    报警时间(最后一条消息时间；为0或null时不传)
     * @param pageSize     分页数量
     * @param alarmType    报警类型(查询类型)
     * @param callBack     返回实体类
     */
    public void getCollectAlarmList(String deviceSerial,
                                    Long alarmTime, int pageSize,
                                    String alarmType,
                                    final GetAlarmListCallBack callBack) {
        // Uses the same paging keys as getAlarmList but has no time-range filter.
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        // Same rule as getAlarmList: null or 0L leaves alarmTime out, and the null test guards the
        // unboxing.
        if (alarmTime != null && alarmTime != 0) {
            params.put("alarmTime", alarmTime);
        }
        // Here a null alarmType is omitted instead of being inserted as null. An empty string is
        // still sent, because only null is tested.
        if (alarmType != null) {
            params.put("alarmType", alarmType);
        }
        params.put("pageSize", pageSize);
        // GET to the collected-alarms endpoint. The reply type is IPCAlarmInfoVo, as in
        // getAlarmList, so both lists can share GetAlarmListCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.GET_COLLECT_ALARM_LIST_EZOPEN_URL, params, new OnHttpRequestCallBack<IPCAlarmInfoVo>() {
            @Override
            public void onSuccess(IPCAlarmInfoVo ipcAlarmInfoVo) {
                if (callBack != null) {
                    callBack.onSuccess(ipcAlarmInfoVo);
                }
            }

            @Override
            public void onGetErrorCode(Context context, IPCAlarmInfoVo errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 收藏报警
     *
     * @param alarmId  报警消息Id
     * @param callBack 返回实体类
     */
    public void collectAlarm(String alarmId, final BaseCallBack callBack) {
        // Only the alarm id is sent, with no serial or token. collectAlarm and uncollectAlarm
        // build identical maps and differ only in their URL constant, so swapping the constant
        // would invert the action.
        HashMap<String, Object> params = new HashMap<>();
        params.put("alarmId", alarmId);
        // POST; a null callback discards the outcome.
        HttpClient.getInstance().doPost(ConstantAPI.COLLECT_ALARM_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 取消收藏报警消息
     *
     * @param alarmId  报警消息Id
     * @param callBack 返回实体类
     */
    public void uncollectAlarm(String alarmId, final BaseCallBack callBack) {
        // Mirror of collectAlarm: the same single alarmId key sent to a different endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("alarmId", alarmId);
        // POST whose three outcomes are forwarded unchanged to BaseCallBack.
        HttpClient.getInstance().doPost(ConstantAPI.UNCOLLECT_ALARM_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 获取摄像头设备详情
     *
     * @param accessToken  海康认证
     * @param deviceSerial 设备序列号
     * @param callBack     返回实体类
     */
    public void getIPCStatus(String accessToken,
                             String deviceSerial,
                             final GetIPCStatusCallBack callBack) {
        // Sends both the token and the serial, whereas getIPCInfo sends the serial alone.
        HashMap<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("deviceSerial", deviceSerial);
        // GET returning an IPCInfoVoBean, handed to GetIPCStatusCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.GET_IPC_STATUS_EZOPEN_URL, params, new OnHttpRequestCallBack<IPCInfoVoBean>() {
            @Override
            public void onSuccess(IPCInfoVoBean ipcInfoVo) {
                if (callBack != null) {
                    callBack.onSuccess(ipcInfoVo);
                }
            }

            @Override
            public void onGetErrorCode(Context context, IPCInfoVoBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 获取设备信息
     *
     * @param deviceSerial 设备序列号
     * @param callBack     返回实体类
     */
    public void getIPCInfo(String deviceSerial, final GetIPCInfoCallBack callBack) {
        // The serial is the only parameter; no token is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        // Same bean type as getIPCStatus but a different callback interface, GetIPCInfoCallBack,
        // which checkAPAvailable also uses.
        HttpClient.getInstance().doGet(ConstantAPI.GET_IPC_INFO_EZOPEN_URL, params, new OnHttpRequestCallBack<IPCInfoVoBean>() {
            @Override
            public void onSuccess(IPCInfoVoBean ipcInfoVo) {
                if (callBack != null) {
                    callBack.onSuccess(ipcInfoVo);
                }
            }

            @Override
            public void onGetErrorCode(Context context, IPCInfoVoBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 获取报警消息详情
     *
     * @param deviceSerial 设备序列号
     * @param alarmId      报警消息Id
     * @param callBack     返回实体类
     */
    public void getIPCAlarmInfo(String deviceSerial,
                                String alarmId,
                                final GetAlarmInfoCallBack callBack) {
        // Looks up one alarm by alarmId together with deviceSerial; both are inserted even if
        // null.
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("alarmId", alarmId);
        // GET whose reply type, IPCAlarmDetailVo, differs from the list type IPCAlarmInfoVo
        // returned by getAlarmList, so it needs its own GetAlarmInfoCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.GET_ALARM_DETAIL_URL, params, new OnHttpRequestCallBack<IPCAlarmDetailVo>() {
            @Override
            public void onSuccess(IPCAlarmDetailVo ipcAlarmDetailVo) {
                if (callBack != null) {
                    callBack.onSuccess(ipcAlarmDetailVo);
                }
            }

            @Override
            public void onGetErrorCode(Context context, IPCAlarmDetailVo errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 摄像头视频开关
     *
     * @param accessToken         海康认证
     * @param deviceSerial        设备序列号
     * @param sceneSwitchStatus   视频开关状态(1为开，0为关）
     * @param callBack            返回实体类
     */
    public void setSceneSwitchStatus(String accessToken,
                                     String deviceSerial,
                                     int sceneSwitchStatus,
                                     final BaseCallBack callBack) {
        // The switch value is sent as given. Nothing limits it to 0 or 1, so any int reaches the
        // request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("deviceSerial", deviceSerial);
        params.put("sceneSwitchStatus", sceneSwitchStatus);

        // POST; outcome relayed to BaseCallBack when one is supplied.
        HttpClient.getInstance().doPost(ConstantAPI.SET_SCENE_SWITCH_STATUS_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 设置设备远程信息
     *
     * @param accessToken        海康认证
     * @param deviceSerial       设备序列号
     * @param mobileStatus       设备开关状态(1为开，0为关）
     * @param callBack           返回实体类
     */
    public void setDeviceMobileStatus(String accessToken,
                                     String deviceSerial,
                                     int mobileStatus,
                                     final BaseCallBack callBack) {
        // Same token, serial and switch shape as setSceneSwitchStatus, with mobileStatus as the
        // key; the value is not range-checked.
        HashMap<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("deviceSerial", deviceSerial);
        params.put("mobileStatus", mobileStatus);

        // POST to the mobile-status endpoint, with null-guarded forwarding of all three outcomes.
        HttpClient.getInstance().doPost(ConstantAPI.SET_DEVICE_MOBILE_STATUS_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 设置免打扰状态
     *
     * @param deviceSerial      设备序列号
     * @param disturbState      免打扰状态（1免打扰开，0免打扰关）
     * @param callBack          返回实体类
     */
    public void setDisturbState(String deviceSerial,
                                 int disturbState,
                                 final BaseCallBack callBack) {
        // No access token is sent here, unlike setSceneSwitchStatus, and disturbState is passed
        // through unchecked.
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("disturbState", disturbState);

        // POST; the caller's callback, if present, receives the result as for the other setters.
        HttpClient.getInstance().doPost(ConstantAPI.SET_DISTURB_STATE_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 设置报警推送配置信息
     *
     * @param familyId          家庭Id
     * @param deviceSerial      设备序列号
     * @param alarmPush         报警推送开关状态（1：开； 0：关）
     * @param callBack          返回实体类
     */
    public void setAlarmPushConfig(long familyId,
                                    String deviceSerial,
                                    int alarmPush,
                                    final BaseCallBack callBack) {
        // Keyed by familyId and deviceSerial rather than by token. familyId is boxed as a Long and
        // alarmPush as an Integer, with no check on the switch value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("deviceSerial", deviceSerial);
        params.put("alarmPush", alarmPush);

        // POST to the alarm-push endpoint, with the usual null-guarded relay.
        HttpClient.getInstance().doPost(ConstantAPI.SET_ALARM_PUSH_CONFIG_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 设置摄像头拨打配置
     *
     * @param familyId          家庭Id
     * @param deviceSerial      设备序列号
     * @param callingPush       呼叫推送开关状态（1：开； 0：关）
     * @param callBack          返回实体类
     */
    public void setCallingPushConfig(long familyId,
                                     String deviceSerial,
                                     int callingPush,
                                     final BaseCallBack callBack) {
        // Identical map shape to setAlarmPushConfig, with callingPush in place of alarmPush; only
        // the key name and the URL separate the two.
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("deviceSerial", deviceSerial);
        params.put("callingPush", callingPush);

        // POST to the calling-push endpoint, with the usual null-guarded relay.
        HttpClient.getInstance().doPost(ConstantAPI.SET_CALLING_PUSH_CONFIG_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }


    /**
     * 设置报警提示音
     * @param accessToken           海康认证
     * @param deviceSerial          设备序列号
     * @param alarmSoundMode        报警提示音模式  0：短叫  1：长叫  2：静音
     * @param callBack
     */
    public void setAlarmSoundMode(String accessToken,
                                   String deviceSerial,
                                   int alarmSoundMode,
                                   final BaseCallBack callBack) {
        // alarmSoundMode is not limited to the three modes listed in the doc comment; any int is
        // sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("deviceSerial", deviceSerial);
        params.put("alarmSoundMode", alarmSoundMode);

        // POST; outcome forwarded to BaseCallBack if it is non-null.
        HttpClient.getInstance().doPost(ConstantAPI.SET_ALARM_SOUND_MODE_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 接听呼叫
     *
     * @param alarmId       报警消息Id
     * @param callBack
     */
    public void pickUpCalling(String alarmId, final BaseCallBack callBack) {
        // The call being answered is identified only by the alarm message id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("alarmId", alarmId);
        // POST to the pick-up endpoint; a null callback means the result is ignored.
        HttpClient.getInstance().doPost(ConstantAPI.PICK_UP_CALLING_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 修改单个摄像头的布撤防状态
     *
     * @param accessToken           海康认证
     * @param deviceSerial          设备序列号
     * @param isDefence             1布防，0撤防
     * @param callBack
     */
    public void setDefence(String accessToken,
                           String deviceSerial,
                           int isDefence,
                           final BaseCallBack callBack) {
        // Sends one armed flag with no schedule keys, unlike setDefencePlan. isDefence is an int
        // passed through unchecked.
        HashMap<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("deviceSerial", deviceSerial);
        params.put("isDefence", isDefence);

        // POST to the arm/disarm endpoint, relayed with the null-guarded forwarding.
        HttpClient.getInstance().doPost(ConstantAPI.SET_DEFENCE_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 设置全天录制开关
     *
     * @param accessToken                  海康认证
     * @param deviceSerial                 设备序列号
     * @param fulldaySwitchStatus          全天录制开关（1打开，0关闭）
     * @param callBack
     */
    public void setFulldaySwitchStatus(String accessToken,
                                       String deviceSerial,
                                       int fulldaySwitchStatus,
                                       final BaseCallBack callBack) {
        // Same token, serial and switch shape as the other device switches; fulldaySwitchStatus is
        // not range-checked.
        HashMap<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("deviceSerial", deviceSerial);
        params.put("fulldaySwitchStatus", fulldaySwitchStatus);

        // POST; the outcome is relayed if a callback was given.
        HttpClient.getInstance().doPost(ConstantAPI.SET_FULLDAY_SWITCH_STATUS_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 设备类型和提示帮助文档匹配接口
     *
     * @param modelName          设备型号
     * @param callBack
     */
    public void checkAPAvailable(String modelName, final GetIPCInfoCallBack callBack) {
        // Sends only the model name. The reply is an IPCInfoVoBean routed to GetIPCInfoCallBack,
        // the same pairing getIPCInfo uses.
        HashMap<String, Object> params = new HashMap<>();
        params.put("modelName", modelName);
        // GET query with the usual three-way null-guarded forwarding.
        HttpClient.getInstance().doGet(ConstantAPI.CHECK_AP_AVAILABLE_EZOPEN_URL, params, new OnHttpRequestCallBack<IPCInfoVoBean>() {
            @Override
            public void onSuccess(IPCInfoVoBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, IPCInfoVoBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 设置设备镜像翻转
     *
     * @param accessToken          海康认证
     * @param deviceSerial         设备序列号
     * @param command              翻转指令
     * @param callBack
     */
    public void setPtzMirror(String accessToken,
                             String deviceSerial,
                             int command,
                             final BaseCallBack callBack) {
        // command is passed as a raw int, and this method gives no meaning to its values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("deviceSerial", deviceSerial);
        params.put("command", command);

        // POST to the mirror endpoint; outcome forwarded to BaseCallBack when present.
        HttpClient.getInstance().doPost(ConstantAPI.SET_PTZ_MIRROR_EZOPEN_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }


    /**
     * 更新设备固件版本
     *
     * @param deviceSerial     设备序列号
     * @param firmwareVersion  固件版本
     * @param callBack
     */
    public void updateIpcFirmwareVersion(String deviceSerial,
                                         String firmwareVersion,
                                         final BaseCallBack callBack) {
        // Unlike updateDevice, firmwareVersion is inserted unconditionally here, null and empty
        // string included.
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("firmwareVersion", firmwareVersion);

        // POST to the firmware-version endpoint, with null-guarded relay.
        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_IPC_FIRMWARE_VERSION_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 修改设备灵敏度接口
     *
     * @param familyId         家庭Id
     * @param sensitivity      灵敏度  1:低灵敏度  2:中灵敏度  3:高灵敏度
     * @param deviceSerial     设备序列号
     * @param accessToken      海康认证
     * @param callBack
     */
    public void updateDetectSensitivity(long familyId, int sensitivity, String deviceSerial,
                                        String accessToken, final BaseCallBack callBack) {
        // sensitivity is sent as a raw int; the 1-to-3 range in the doc comment is not enforced.
        HashMap<String, Object> params = new HashMap<>();

        params.put("sensitivity", sensitivity);
        params.put("deviceSerial", deviceSerial);
        params.put("accessToken", accessToken);
        params.put("familyId", familyId);
        // This change goes through doGet rather than doPost, so its parameters take HttpClient's
        // GET path like the read-only queries.
        HttpClient.getInstance().doGet(ConstantAPI.UPDATE_YS_DETECT_SENSITIVITY, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     *   修改设备检测类型接口   pir(0), smart检测(1)
     * @param familyId
     * @param deviceSerial
     * @param detectType
     * @param accessToken
     * @param callBack
     */
    public void updateDetectType(long familyId, String deviceSerial, String detectType,
                                 String accessToken, final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // The initial 0 is always overwritten by one of the two branches that follow.
        int detectValue = 0;
        // Only the exact lowercase string "pir" gives 0; "PIR", an empty string, any other word
        // and null all give 1. "pir".equals(null) is false, so a null detectType does not throw.
        if ("pir".equals(detectType))
            detectValue = 0;
        else
            detectValue = 1;
        // The same derived value goes under both detectionConfig and enable: "pir" sends 0 for
        // both, and anything else sends 1 for both.
        params.put("detectionConfig", detectValue);
        params.put("deviceSerial", deviceSerial);
        params.put("familyId", familyId);
        params.put("enable", detectValue);
        params.put("accessToken", accessToken);
        // Also sent with doGet even though it changes a setting; the outcome is relayed as in the
        // other methods.
        HttpClient.getInstance().doGet(ConstantAPI.UPDATE_YS_DETECT_TYPE, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * 设置设备日夜切换模式和灵敏度接口
     * @param familyId
     * @param deviceSerial
     * @param mode  	日夜切换模式 0:自动模式, 1:彩色模式, 2:夜晚模式
     * @param sensitivity  灵敏度 0:低灵敏度 1:高灵敏度
     * @param accessToken
     * @param callBack
     */
    public void setDayNightMode(long familyId, String deviceSerial,
                                int mode, int sensitivity, String accessToken,
                                final BaseCallBack callBack) {
        // The two tuning values are not flat keys. They are packed into a DayNightParam stored
        // under deviceIcrDss, so the map holds a nested object alongside the plain values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("familyId", familyId);
        // The holder is created per call and kept only by this method's map, so no other request
        // can change it after insertion.
        DayNightParam dayNightParam = new DayNightParam();
        dayNightParam.mode = mode;
        dayNightParam.sensitivity = sensitivity;
        params.put("deviceIcrDss", dayNightParam);
        // channelNo is fixed at 1, so callers cannot pick another channel, unlike getDefencePlan
        // and setDefencePlan, which take it as an argument.
        params.put("channelNo",1);
        params.put("accessToken", accessToken);

        // POST carrying the nested value; the outcome goes to BaseCallBack through the
        // null-guarded relay.
        HttpClient.getInstance().doPost(ConstantAPI.SET_YS_DAY_NIGHT_MODE, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (callBack != null) {
                    callBack.onSuccess(baseBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorType, errorMsg);
                }
            }
        });
    }

    /**
     * Plain value holder for the deviceIcrDss parameter. It is static, so it holds no reference to
     * the service. Its package-private fields are set directly in setDayNightMode, and it has no
     * accessors.
     */
    private static class DayNightParam {
        /**
         * Copied from the mode argument without any range check.
         */
        int mode;
        /**
         * Copied from the sensitivity argument; values other than 0 and 1 are not rejected.
         */
        int sensitivity;
    }
}
