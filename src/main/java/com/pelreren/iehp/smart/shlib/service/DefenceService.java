/*
 * Wraps one family's defence (arming) endpoints in methods that each put their arguments into a
 * fresh HashMap and hand it to the shared HttpClient as a GET or POST. Each request gets an
 * anonymous OnHttpRequestCallBack that passes its three outcomes to the caller's callback: a
 * parsed result, a server error code with its Context, or a failure code and message. The
 * singleton holds no fields besides its own instance, and each call builds its own parameter map,
 * so calls do not depend on one another and need no set order.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.DefenceConfigResult;
import com.pelreren.iehp.smart.shlib.bean.DefenceTimetplListResult;
import com.pelreren.iehp.smart.shlib.bean.FamilyDeviceTypeListResult;
import com.pelreren.iehp.smart.shlib.bean.GlobalDefenceStateResult;
import com.pelreren.iehp.smart.shlib.bean.MsgListBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDefenceConfigCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDefenceTimetpListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetFamilyDeviceTypeListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetGlobalDefenceStateCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetMsgCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;

import java.util.HashMap;
import java.util.List;

/**
 * Final class with a private constructor, so the only instance comes from getInstance; all of its
 * methods reach the network only through HttpClient.getInstance().
 */
public final class DefenceService {
    /**
     * volatile makes a fully constructed instance visible to other threads once the double-checked
     * lock in getInstance assigns it.
     */
    private static volatile DefenceService mInstance;

    private DefenceService() {

    }

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the instance
     * exists, and the second check inside the lock stops two racing threads from each creating
     * one.
     */
    public static DefenceService getInstance() {
        if (mInstance == null) {
            synchronized (DefenceService.class) {
                if (mInstance == null) {
                    mInstance = new DefenceService();
                }
            }
        }
        return mInstance;
    }

    /**
     * Fetches the time templates for a family by sending familyId as the only GET parameter; the
     * response is typed as DefenceTimetplListResult.
     */
    public void getDefenceTimetplList(long familyId, final GetDefenceTimetpListCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        HttpClient.getInstance().doGet(ConstantAPI.GET_DEFENCE_TIME_TPL_LIST_URL, params, new OnHttpRequestCallBack<DefenceTimetplListResult>() {
            @Override
            public void onSuccess(DefenceTimetplListResult result) {
                // The caller may pass a null callback, and each handler checks for it, so the
                // request still runs and its outcome is simply dropped.
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onGetErrorCode(Context context, DefenceTimetplListResult errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (callBack != null) {
                    callBack.onFailure(code, message);
                }
            }
        });
    }

    /**
     * Sends familyId to GET_FAMILY_DEVICE_TYPE_LIST_URL and returns the list through
     * GetFamilyDeviceTypeListCallBack.
     */
    public void getFamilyDeviceTypeList(long familyId, final GetFamilyDeviceTypeListCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        HttpClient.getInstance().doGet(ConstantAPI.GET_FAMILY_DEVICE_TYPE_LIST_URL, params, new OnHttpRequestCallBack<FamilyDeviceTypeListResult>() {
            @Override
            public void onSuccess(FamilyDeviceTypeListResult result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onGetErrorCode(Context context, FamilyDeviceTypeListResult errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (callBack != null) {
                    callBack.onFailure(code, message);
                }
            }
        });
    }
    /**
     * Same parameters, result type and callback as getFamilyDeviceTypeList; the only difference is
     * the URL constant GET_NEW_FAMILY_DEVICE_TYPE_LIST_URL, so one callback implementation can
     * serve both.
     */
    public void getFamilyDeviceTypeListV2(long familyId, final GetFamilyDeviceTypeListCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        HttpClient.getInstance().doGet(ConstantAPI.GET_NEW_FAMILY_DEVICE_TYPE_LIST_URL, params, new OnHttpRequestCallBack<FamilyDeviceTypeListResult>() {
            @Override
            public void onSuccess(FamilyDeviceTypeListResult result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onGetErrorCode(Context context, FamilyDeviceTypeListResult errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (callBack != null) {
                    callBack.onFailure(code, message);
                }
            }
        });
    }

    /**
     * Reads the config for one device type in a family: familyId and deviceType are both sent as
     * GET parameters, and the result is typed as DefenceConfigResult.
     */
    public void getDefenceConfig(long familyId, int deviceType, final GetDefenceConfigCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("deviceType", deviceType);
        HttpClient.getInstance().doGet(ConstantAPI.GET_DEFENCE_CONFIG_URL, params, new OnHttpRequestCallBack<DefenceConfigResult>() {
            @Override
            public void onSuccess(DefenceConfigResult result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onGetErrorCode(Context context, DefenceConfigResult errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (callBack != null) {
                    callBack.onFailure(code, message);
                }
            }
        });
    }

    /**
     * Saves a weekly template through one POST. The seven day strings go under keys named as they
     * stand, including "sauTime" for the sixth, and they are put in the map even when null.
     * templateId is the only optional value.
     */
    public void addOrUpdateDefenceTimetpl(long familyId, String templateName, Long templateId,
                                          String monTime, String tueTime, String wedTime, String thuTime,
                                          String friTime, String sauTime, String sunTime, final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("templateName", templateName);
        params.put("monTime", monTime);
        params.put("tueTime", tueTime);
        params.put("wedTime", wedTime);
        params.put("thuTime", thuTime);
        params.put("friTime", friTime);
        params.put("sauTime", sauTime);
        params.put("sunTime", sunTime);
        // A null templateId leaves the key out of the map altogether rather than sending a null
        // value. Passing 42L adds "templateId"=42, so the same endpoint gets eleven keys instead
        // of ten.
        if (templateId != null) {
            params.put("templateId", templateId);
        }
        // The result is typed as the plain BaseBean, so the caller learns only success or error
        // and gets no saved template back.
        HttpClient.getInstance().doPost(ConstantAPI.ADD_OR_UPDATE_DEFENCE_TIME_TPL_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (callBack != null) {
                    callBack.onFailure(code, message);
                }
            }
        });
    }

    /**
     * Unlike addOrUpdateDefenceTimetpl, templateId is put without a null check, so a null Long is
     * placed in the map as a null value.
     */
    public void deleteDefenceTimetpl(Long templateId, final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("templateId", templateId);
        // POSTs to DELETE_DEFENCE_TIME_TPL_URL and reports through the generic BaseCallBack.
        HttpClient.getInstance().doPost(ConstantAPI.DELETE_DEFENCE_TIME_TPL_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (callBack != null) {
                    callBack.onFailure(code, message);
                }
            }
        });
    }

    /**
     * Writes the config for a device type. templateId is a primitive long here, so a value is
     * always present, unlike the nullable Long in the template methods.
     */
    public void setDefenceConfig(long familyId, int deviceType, int reportLevel, long templateId, List<String> basMeteIdList, final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("deviceType", deviceType);
        params.put("reportLevel", reportLevel);
        params.put("templateId", templateId);
        // The list object itself goes into the map. How it is encoded, and what happens when it is
        // null or empty, is left to HttpClient.doPost.
        params.put("basMeteIdList", basMeteIdList);
        // Parameters go to SET_DEFENCE_CONFIG_URL, and the caller gets only a BaseBean outcome.
        HttpClient.getInstance().doPost(ConstantAPI.SET_DEFENCE_CONFIG_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (callBack != null) {
                    callBack.onFailure(code, message);
                }
            }
        });
    }

    /**
     * Sets the state for one device type. defenceState is a String here, while
     * setGlobalDefenceState sends an int under the same key, so the two calls are not
     * interchangeable.
     */
    public void setDefenceState(long familyId, int deviceType, String defenceState, final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("deviceType", deviceType);
        params.put("defenceState", defenceState);
        // POSTs to SET_DEFENCE_STATE_URL, and the outcome reaches the caller as a BaseBean.
        HttpClient.getInstance().doPost(ConstantAPI.SET_DEFENCE_STATE_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (callBack != null) {
                    callBack.onFailure(code, message);
                }
            }
        });
    }

    /**
     * Reads the family-wide state with familyId as the only GET parameter, and the result is typed
     * as GlobalDefenceStateResult.
     */
    public void getGlobalDefenceState(long familyId, final GetGlobalDefenceStateCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);

        HttpClient.getInstance().doGet(ConstantAPI.GET_GLOBAL_DEFENCE_STATE_URL, params, new OnHttpRequestCallBack<GlobalDefenceStateResult>() {
            @Override
            public void onSuccess(GlobalDefenceStateResult result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onGetErrorCode(Context context, GlobalDefenceStateResult errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (callBack != null) {
                    callBack.onFailure(code, message);
                }
            }
        });
    }

    /**
     * Family-wide counterpart of setDefenceState. It sends no deviceType, and defenceState is an
     * int.
     */
    public void setGlobalDefenceState(long familyId, int defenceState, final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("defenceState", defenceState);
        // POSTs to SET_GLOBAL_DEFENCE_STATE_URL, and the outcome reaches the caller as a BaseBean.
        HttpClient.getInstance().doPost(ConstantAPI.SET_GLOBAL_DEFENCE_STATE_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (callBack != null) {
                    callBack.onFailure(code, message);
                }
            }
        });
    }

    /**
     * Pages through a family's defence messages for one device type. currPage and size are sent as
     * given with no range check, so zero or negative values reach the server unchanged. For
     * example, currPage=2 and size=20 send those two numbers along with familyId and deviceType.
     */
    public void getFamilyDefenceMsg(long familyId, int deviceType, int currPage, int size, final GetMsgCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("deviceType", deviceType);
        params.put("currPage", currPage);
        params.put("size", size);
        // This is a GET, so the four values go as query parameters. The response parses into
        // MsgListBean and reaches the caller through GetMsgCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.GET_FAMILY_DEFENCE_MSG_URL, params, new OnHttpRequestCallBack<MsgListBean>() {
            @Override
            public void onSuccess(MsgListBean result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onGetErrorCode(Context context, MsgListBean errorInfo) {
                if (callBack != null) {
                    callBack.onError(context, errorInfo);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (callBack != null) {
                    callBack.onFailure(code, message);
                }
            }
        });
    }

}
