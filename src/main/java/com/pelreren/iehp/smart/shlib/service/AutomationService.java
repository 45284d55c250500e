/*
 * Wraps the automation endpoints named in ConstantAPI behind a lazily created singleton, so
 * callers reach every request through getInstance(). Each request method copies its arguments into
 * a new HashMap of named parameters and sends it with HttpClient's doGet or doPost. An anonymous
 * OnHttpRequestCallBack then relays the typed reply to the caller's callback. HttpClient's three
 * outcomes (onSuccess, onGetErrorCode, onFailure) are forwarded one-to-one, and each forward is
 * skipped when the caller passed a null callback. No field besides the singleton is kept, so
 * methods can be called in any order; a few of them leave out optional parameters when given zero
 * or null, which changes what the server receives.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.AutoTplDeviceListBean;
import com.pelreren.iehp.smart.shlib.bean.AutomationListBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.CommonIntegerDataBean;
import com.pelreren.iehp.smart.shlib.bean.DevicesListBean;
import com.pelreren.iehp.smart.shlib.bean.GetRecommendAutoTplListBean;
import com.pelreren.iehp.smart.shlib.bean.RecommendAutoTplInfoBean;
import com.pelreren.iehp.smart.shlib.bean.SceneDeviceBean;
import com.pelreren.iehp.smart.shlib.callback.AutomationListCallBack;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.CommonIntegerDataCallBack;
import com.pelreren.iehp.smart.shlib.callback.DeviceListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetAutoSceneDeviceCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetAutoTplDeviceListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRecommendAutoTplListCallBack;
import com.pelreren.iehp.smart.shlib.callback.OperatorDeviceCallBack;
import com.pelreren.iehp.smart.shlib.callback.RecommendAutoTplInfoCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;

import java.util.HashMap;

/**
 * Apart from the singleton reference, the class has no fields, so concurrent requests made through
 * it share no state of this class; each call builds its own parameter map.
 */
public final class AutomationService {
    /**
     * Volatile so that a thread which sees a non-null value at the first, unsynchronized check
     * also sees a fully constructed object, as double-checked locking needs.
     */
    private static volatile AutomationService mInstance;

    /**
     * Private so the only instance is the one getInstance() creates.
     */
    private AutomationService() {
    }

    public static AutomationService getInstance() {
        // The first check skips the lock on every call after the instance exists.
        if (mInstance == null) {
            synchronized (AutomationService.class) {
                // The second check, made while holding the lock, stops two threads that both
                // passed the first check from each creating an instance.
                if (mInstance == null) {
                    mInstance = new AutomationService();
                }
            }
        }
        // Every call after the first returns the same object.
        return mInstance;
    }

    /**
     * 获得自动化列表
     *
     * @param familyId
     * @param callBack
     */
    @Deprecated
    public void getAutomationList(long familyId,
                                  final AutomationListCallBack callBack) {
        // Passing 0 for both paging values makes the fuller overload send only familyId, with no
        // currPage or pageSize keys.
        getAutomationList(familyId, 0, 0, callBack);
    }

    /**
     * 获得自动化列表
     *
     * @param familyId
     * @param currPage
     * @param pageSize
     * @param callBack
     */
    @Deprecated
    public void getAutomationList(long familyId, int currPage, int pageSize,
                                  final AutomationListCallBack callBack) {

        // A fresh map per call, so each request carries only the keys put here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", familyId);
        // Paging is sent only when both values are non-zero. currPage 2 with pageSize 10 adds both
        // keys, while currPage 2 with pageSize 0 adds neither, so a half-set page becomes an
        // unpaged request.
        if (currPage != 0 && pageSize != 0) {
            map.put("currPage", currPage);
            map.put("pageSize", pageSize);
        }
        // Sent as GET. The handler is typed on AutomationListBean, and each of its methods hands
        // that bean on unchanged.
        HttpClient.getInstance().doGet(ConstantAPI.GET_AUTOMATION_LIST_URL, map,
                new OnHttpRequestCallBack<AutomationListBean>() {
                    @Override
                    public void onSuccess(AutomationListBean baseBean) {
                        // With a null callback the reply is dropped rather than dereferenced.
                        if (callBack != null) {
                            callBack.onSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context context,
                                               AutomationListBean baseBean) {
                        // HttpClient's onGetErrorCode outcome reaches the caller as onError,
                        // together with the Context it supplies.
                        if (callBack != null) {
                            callBack.onError(context, baseBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        // The failure code and message are relayed as received.
                        if (callBack != null) {
                            callBack.onFailure(code, errorMsg);
                        }
                    }
                });
    }


    /**
     * 获取联动列表
     *
     * @param familyId
     * @param sepAutoId
     * @param pageSize
     * @param callBack
     */
    public void getLinkageList(long familyId, long sepAutoId, int pageSize,
                               final AutomationListCallBack callBack) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", familyId);
        // Both sepAutoId and pageSize depend on pageSize alone. With pageSize 20 and sepAutoId 57
        // both keys are sent; with pageSize 0 neither is, even when sepAutoId is non-zero. A
        // sepAutoId of 0 with a non-zero pageSize is still sent as 0.
        if (pageSize != 0) {
            map.put("sepAutoId", sepAutoId);
            map.put("pageSize", pageSize);
        }
        // Unlike getAutomationList, this uses POST against the V3 list URL, yet it delivers the
        // same AutomationListBean to the same kind of callback.
        HttpClient.getInstance().doPost(ConstantAPI.GET_AUTOMATION_LIST_V3_URL, map,
                new OnHttpRequestCallBack<AutomationListBean>() {
                    @Override
                    public void onSuccess(AutomationListBean baseBean) {
                        if (callBack != null) {
                            callBack.onSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context context,
                                               AutomationListBean baseBean) {
                        if (callBack != null) {
                            // As in getAutomationList, the error outcome is mapped to onError and
                            // carries the Context from HttpClient.
                            callBack.onError(context, baseBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (callBack != null) {
                            callBack.onFailure(code, errorMsg);
                        }
                    }
                });
    }


    /**
     * 添加情景联动
     *
     * @param familyId
     * @param name
     * @param type
     * @param fid
     * @param md5
     * @param callBack
     */
    public void addAutomation(long familyId, String name, int type, int relationType, String fid, String md5,
                              final CommonIntegerDataCallBack callBack) {
        // Delegates with a null autoTplId, so the request differs from addAutoRecommend only by
        // lacking the autoTplId key. Status is still fixed to 1 there.
        addAutoRecommend(familyId, null, name, type, relationType, fid, md5, callBack);
    }

    /**
     * 添加至自动化
     *
     * @param familyId
     * @param autoTplId
     * @param name
     * @param type
     * @param fid
     * @param md5
     * @param callBack
     */
    public void addAutoRecommend(long familyId, Integer autoTplId, String name, int type, int relationType, String fid,
                                 String md5, final CommonIntegerDataCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", familyId);
        map.put("name", name);
        map.put("type", type);
        // Status is not a parameter: every add request sends 1 whatever the caller wants.
        map.put("status", 1);
        map.put("relationType", relationType);
        // fid and md5 are put as given. A null String goes into the HashMap as a null value rather
        // than being left out.
        map.put("fid", fid);
        map.put("md5", md5);
        // autoTplId is a boxed Integer so that null can mean absent. A value of 12 sends
        // autoTplId=12, while null sends no such key.
        if (autoTplId != null) {
            map.put("autoTplId", autoTplId);
        }
        // POST to the add URL. The CommonIntegerDataBean reply is handed to the
        // CommonIntegerDataCallBack.
        HttpClient.getInstance().doPost(ConstantAPI.ADD_AUTO_URL, map,
                new OnHttpRequestCallBack<CommonIntegerDataBean>() {
                    @Override
                    public void onSuccess(CommonIntegerDataBean baseBean) {
                        if (callBack != null) {
                            callBack.onSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context context,
                                               CommonIntegerDataBean baseBean) {
                        if (callBack != null) {
                            callBack.onError(context, baseBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (callBack != null) {
                            callBack.onFailure(code, errorMsg);
                        }
                    }
                });
    }

    /**
     * 修改情景联动
     *
     * @param familyId
     * @param name
     * @param type
     * @param ruleId
     * @param fid
     * @param md5
     * @param callBack
     */
    public void updateAutomation(long familyId, String name, int type, int relationType, long ruleId, String fid,
                                 String md5, final CommonIntegerDataCallBack callBack) {
        // Carries the same fields as addAutoRecommend plus ruleId, which picks the automation to
        // change. No autoTplId is ever sent here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", familyId);
        map.put("name", name);
        map.put("type", type);
        // Status is forced to 1 on every update as well, so this method never sends another
        // status. updateAutomationInfo is the method that takes status from the caller.
        map.put("status", 1);
        map.put("ruleId", ruleId);
        map.put("relationType", relationType);
        map.put("fid", fid);
        map.put("md5", md5);

        // Posted to the update URL, with the reply forwarded through the same null guard as the
        // add path.
        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_AUTOMATION_URL, map,
                new OnHttpRequestCallBack<CommonIntegerDataBean>() {
                    @Override
                    public void onSuccess(CommonIntegerDataBean baseBean) {
                        if (callBack != null) {
                            callBack.onSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context context,
                                               CommonIntegerDataBean baseBean) {
                        if (callBack != null) {
                            callBack.onError(context, baseBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (callBack != null) {
                            callBack.onFailure(code, errorMsg);
                        }
                    }
                });
    }

    /**
     * 修改自动化信息
     *
     * @param familyId
     * @param status
     * @param ruleId
     * @param callBack
     */
    public void updateAutomationInfo(long familyId, int status, long ruleId,
                                     final BaseCallBack callBack) {
        // Only familyId, status and ruleId are sent, so name, type, fid and md5 play no part here.
        // Status is whatever the caller passes, including 0.
        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", familyId);
        map.put("status", status);
        map.put("ruleId", ruleId);

        // Typed on BaseBean, matching the BaseCallBack that receives it.
        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_AUTOMATION_INFO_URL, map,
                new OnHttpRequestCallBack<BaseBean>() {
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
                    public void onFailure(int code, String errorMsg) {
                        if (callBack != null) {
                            callBack.onFailure(code, errorMsg);
                        }
                    }
                });
    }

    /**
     * 获得自动化触发条件
     *
     * @param familyId
     * @param roomId
     * @param callBack
     */
    public void getConditionDevices(long familyId, long roomId,
                                    final OperatorDeviceCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", familyId);
        // Both keys are always sent. A roomId of 0 is transmitted as 0 rather than dropped.
        map.put("roomId", roomId);

        // GET. The DevicesListBean reply goes to an OperatorDeviceCallBack, while
        // getOperatorDevice below returns the same bean type to a DeviceListCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.GET_CONDITION_DEVICES_URL, map,
                new OnHttpRequestCallBack<DevicesListBean>() {
                    @Override
                    public void onSuccess(DevicesListBean baseBean) {
                        if (callBack != null) {
                            callBack.onSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context context,
                                               DevicesListBean baseBean) {
                        if (callBack != null) {
                            callBack.onError(context, baseBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (callBack != null) {
                            callBack.onFailure(code, errorMsg);
                        }
                    }
                });
    }

    /**
     * 获得自动化可操作设备
     *
     * @param familyId
     * @param roomId
     * @param callBack
     */
    public void getOperatorDevice(long familyId, long roomId,
                                  final DeviceListCallBack callBack) {
        // Same two always-sent parameters as getConditionDevices; only the URL and callback type
        // differ.
        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", familyId);
        map.put("roomId", roomId);

        // GET, with the DevicesListBean reply forwarded unchanged.
        HttpClient.getInstance().doGet(ConstantAPI.GET_OPERATOR_DEVICE_URL, map,
                new OnHttpRequestCallBack<DevicesListBean>() {
                    @Override
                    public void onSuccess(DevicesListBean baseBean) {
                        if (callBack != null) {
                            callBack.onSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context context,
                                               DevicesListBean baseBean) {
                        if (callBack != null) {
                            callBack.onError(context, baseBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (callBack != null) {
                            callBack.onFailure(code, errorMsg);
                        }
                    }
                });
    }

    /**
     * 删除自动化
     *
     * @param familyId
     * @param ruleId
     * @param callBack
     */
    public void deleteAutomation(long familyId, long ruleId,
                                 final BaseCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", familyId);
        // ruleId names the automation to remove and familyId its family; both are always sent.
        map.put("ruleId", ruleId);

        // Deletion uses POST and expects only a BaseBean reply.
        HttpClient.getInstance().doPost(ConstantAPI.DELETE_AUTOMATION_URL, map,
                new OnHttpRequestCallBack<BaseBean>() {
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
                    public void onFailure(int code, String errorMsg) {
                        if (callBack != null) {
                            callBack.onFailure(code, errorMsg);
                        }
                    }
                });
    }

    /**
     * 获得自动化触发列表
     *
     * @param familyId
     * @param callBack
     */
    public void getConditionDevice(long familyId,
                                   final GetAutoSceneDeviceCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        // Only familyId is sent, unlike getConditionDevices, which also takes roomId. The reply is
        // a SceneDeviceBean.
        map.put("familyId", familyId);

        HttpClient.getInstance().doGet(ConstantAPI.URL_PAD_GETCONDITIONDEVICE, map,
                new OnHttpRequestCallBack<SceneDeviceBean>() {
                    @Override
                    public void onSuccess(SceneDeviceBean baseBean) {
                        if (callBack != null) {
                            callBack.onSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context context,
                                               SceneDeviceBean baseBean) {
                        if (callBack != null) {
                            callBack.onError(context, baseBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (callBack != null) {
                            callBack.onFailure(code, errorMsg);
                        }
                    }
                });
    }

    /**
     * 获得自动化执行列表
     *
     * @param familyId
     * @param callBack
     */
    public void getExcuteDevice(long familyId, final GetAutoSceneDeviceCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        // Mirrors getConditionDevice except for the execute-device URL; both deliver a
        // SceneDeviceBean to a GetAutoSceneDeviceCallBack.
        map.put("familyId", familyId);

        HttpClient.getInstance().doGet(ConstantAPI.URL_PAD_GETEXCUTEDEVICE, map,
                new OnHttpRequestCallBack<SceneDeviceBean>() {
                    @Override
                    public void onSuccess(SceneDeviceBean baseBean) {
                        if (callBack != null) {
                            callBack.onSuccess(baseBean);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context context,
                                               SceneDeviceBean baseBean) {
                        if (callBack != null) {
                            callBack.onError(context, baseBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (callBack != null) {
                            callBack.onFailure(code, errorMsg);
                        }
                    }
                });
    }

    /**
     * 获得自动化模板关联设备列表
     *
     * @param familyId
     * @param tplId
     * @param callBack
     */
    public void getAutoTplDeviceList(long familyId, int tplId,
                                     final GetAutoTplDeviceListCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", familyId);
        // tplId is an int here, while getRecommendAutoTplInfo takes a long tplId. Each is put into
        // the map as a boxed number of its own type.
        map.put("tplId", tplId);
        HttpClient.getInstance().doGet(ConstantAPI.GET_AUTO_TPL_DEVICE_LIST_URL, map,
                new OnHttpRequestCallBack<AutoTplDeviceListBean>() {
                    @Override
                    public void onSuccess(AutoTplDeviceListBean autoTplDeviceListBean) {
                        if (callBack != null) {
                            callBack.onSuccess(autoTplDeviceListBean);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context context, AutoTplDeviceListBean baseBean) {
                        // For this callback type the error outcome is forwarded as onGetErrorCode,
                        // not onError, so implementers must handle server-reported errors under
                        // that name.
                        if (callBack != null) {
                            callBack.onGetErrorCode(context, baseBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (callBack != null) {
                            callBack.onFailure(code, errorMsg);
                        }
                    }
                });
    }

    /**
     * 获得自动化推荐列表
     *
     * @param familyId
     * @param isOnlyRecommend
     * @param callBack
     */
    public void getRecommendAutoTplList(long familyId, int isOnlyRecommend,
                                        final GetRecommendAutoTplListCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", familyId);
        // isOnlyRecommend is an int sent as given; nothing here limits it to particular values.
        map.put("isOnlyRecommend", isOnlyRecommend);
        HttpClient.getInstance().doGet(ConstantAPI.GET_AUTO_RECOMMEND_TPL_LIST_URL, map,
                new OnHttpRequestCallBack<GetRecommendAutoTplListBean>() {
                    @Override
                    public void onSuccess(GetRecommendAutoTplListBean autoTplDeviceListBean) {
                        if (callBack != null) {
                            callBack.onSuccess(autoTplDeviceListBean);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context context, GetRecommendAutoTplListBean baseBean) {
                        if (callBack != null) {
                            // Same onGetErrorCode path as getAutoTplDeviceList, unlike most
                            // methods in this class, which map it to onError.
                            callBack.onGetErrorCode(context, baseBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (callBack != null) {
                            callBack.onFailure(code, errorMsg);
                        }
                    }
                });
    }

    /**
     * 获得推荐自动化模板详情
     *
     * @param tplId
     * @param callBack
     */
    public void getRecommendAutoTplInfo(long tplId,
                                        final RecommendAutoTplInfoCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        // Only tplId is sent. This is the one request in this class without a familyId.
        map.put("tplId", tplId);
        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_RECOMMEND_AUTO_TPL_INFO, map,
                new OnHttpRequestCallBack<RecommendAutoTplInfoBean>() {
                    @Override
                    public void onSuccess(RecommendAutoTplInfoBean autoTplDeviceListBean) {
                        if (callBack != null) {
                            callBack.onSuccess(autoTplDeviceListBean);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context context, RecommendAutoTplInfoBean baseBean) {
                        if (callBack != null) {
                            // Here the error outcome goes to onError, unlike the two template-list
                            // methods above.
                            callBack.onError(context, baseBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        if (callBack != null) {
                            callBack.onFailure(code, errorMsg);
                        }
                    }
                });
    }
}
