/*
 * Wraps the server endpoints for infrared remotes, set-top-box operators, infrared learning and
 * Tuya module updates behind one shared service object. Each public method copies its arguments
 * into a fresh HashMap keyed by the server's parameter names. It passes that map and a ConstantAPI
 * URL to HttpClient's doGet or doPost, along with an OnHttpRequestCallBack whose type argument
 * sets the bean type of the reply. The three outcomes (success, server error code with a bean,
 * failure with code and message) go to the caller's matching callback method, and a null callback
 * silently drops the outcome. Requests share no state beyond the singleton. Several older
 * overloads fill in a default argument and forward to the fuller method.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;
import android.text.TextUtils;

import com.pelreren.iehp.smart.shlib.bean.AreaInfoBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.CheckInfraredLearnResultBean;
import com.pelreren.iehp.smart.shlib.bean.InfraredDevicesBean;
import com.pelreren.iehp.smart.shlib.bean.InfraredLearnTimeBean;
import com.pelreren.iehp.smart.shlib.bean.KkBrandsBean;
import com.pelreren.iehp.smart.shlib.bean.KkDeviceTypeBean;
import com.pelreren.iehp.smart.shlib.bean.KkKeyListBean;
import com.pelreren.iehp.smart.shlib.bean.KkRemotesBean;
import com.pelreren.iehp.smart.shlib.bean.KkSTBBean;
import com.pelreren.iehp.smart.shlib.bean.TuyaAirInfoBean;
import com.pelreren.iehp.smart.shlib.bean.TuyaVersionUpdateBean;
import com.pelreren.iehp.smart.shlib.bean.TvBoxOperatorsBean;
import com.pelreren.iehp.smart.shlib.bean.WifiInfraredDeviceUpdateInfoBean;
import com.pelreren.iehp.smart.shlib.bean.base.StringBaseBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.CheckInfraredLearnResultCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetBrandListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceTypeListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetInfraredDevicesCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetModuleTrykeysCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRemoteListByDeviceTypeNBrandCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRemoteListBySpCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetSpListCallBack;
import com.pelreren.iehp.smart.shlib.callback.InfraredBoxAreaInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.InfraredLearnTimeCallBack;
import com.pelreren.iehp.smart.shlib.callback.SaveInfraredDeviceCallBack;
import com.pelreren.iehp.smart.shlib.callback.TuyaAirInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.TuyaVersionUpdateCallBack;
import com.pelreren.iehp.smart.shlib.callback.TvBoxOperatorCallBack;
import com.pelreren.iehp.smart.shlib.callback.WifiInfraredDeviceUpdateInfoCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;

import java.util.HashMap;

/**
 * Keeps no per-request fields, so one instance can serve every caller; all request data lives in
 * the local map each method builds, and concurrent calls do not interfere through this class.
 */
public final class KKService {
    /**
     * Marked volatile so that a thread passing the unsynchronized null check in getInstance sees a
     * fully constructed object rather than a partly published reference.
     */
    private static volatile KKService mInstance;

    /**
     * Private so getInstance is the only way to obtain an instance.
     */
    private KKService() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an object.
     */
    public static KKService getInstance() {
        if (mInstance == null) {
            synchronized (KKService.class) {
                if (mInstance == null) {
                    mInstance = new KKService();
                }
            }
        }
        return mInstance;
    }

    /**
     * Sends agreementId, manufacturerId and deviceSn as GET parameters and hands the
     * KkDeviceTypeBean reply to the callback; the map keys must match the server's parameter names
     * exactly, since they are sent as written.
     */
    public void getDeviceTypeList(String deviceSn, int agreementId, int manufacturerId, final GetDeviceTypeListCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("agreementId", agreementId);
        map.put("manufacturerId", manufacturerId);
        map.put("deviceSn", deviceSn);
        // The KkDeviceTypeBean type argument tells HttpClient which bean to produce; the same
        // three-callback relay pattern repeats in every method below.
        HttpClient.getInstance().doGet(ConstantAPI.GET_DEVICE_TYPE_LIST_URL, map, new OnHttpRequestCallBack<KkDeviceTypeBean>() {
            @Override
            public void onSuccess(KkDeviceTypeBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            // onGetErrorCode carries a parsed bean plus a Context and is renamed to the caller's
            // onError, keeping server-reported errors separate from transport failures in
            // onFailure.
            @Override
            public void onGetErrorCode(Context context, KkDeviceTypeBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * 根据家庭获取红外设备列表
     */
    @Deprecated
    public void getInfraredDevicesByPId(long familyId, int agreementId, int manufacturerId, String parentDeviceSn,
                                        int infraredDeviceType, int mode, final GetInfraredDevicesCallBack callBack) {
        // Forwards with deviceId 0 and every other argument unchanged, so both overloads build the
        // same request.
        getInfraredDevicesByPId(familyId, agreementId, manufacturerId, parentDeviceSn, infraredDeviceType, 0,mode, callBack);
    }

    /**
     * 根据家庭获取红外设备列表
     */
    public void getInfraredDevicesByPId(long familyId, int agreementId, int manufacturerId, String parentDeviceSn,
                                        int infraredDeviceType, long deviceId, int mode, final GetInfraredDevicesCallBack callBack) {
        // Builds the GET query for one family's infrared devices; familyId, parentDeviceSn,
        // agreementId and manufacturerId are always sent, while infraredDeviceType depends on mode
        // and the argument.
        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", familyId);
        map.put("parentDeviceSn", parentDeviceSn);
        // Modes 0 and 2 default the type filter to 2; other modes send no filter unless the caller
        // supplies a positive type.
        if(mode == 0||mode ==2){
            map.put("infraredDeviceType", 2);
        }
        // A positive argument replaces the default because HashMap.put overwrites the key; for
        // example mode 0 with type 5 sends 5, mode 2 with type 0 sends 2, and mode 1 with type 0
        // leaves the key out.
        if (infraredDeviceType > 0) {
            map.put("infraredDeviceType", infraredDeviceType);
        }
        map.put("agreementId", agreementId);
        map.put("manufacturerId", manufacturerId);
        HttpClient.getInstance().doGet(ConstantAPI.GET_INFRARED_DEVICES_BY_PID_URL, map, new OnHttpRequestCallBack<InfraredDevicesBean>() {
            @Override
            public void onSuccess(InfraredDevicesBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, InfraredDevicesBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * 根据设备类型获取品牌信息
     */
    public void getBrandListByDeviceType(String deviceSn, int deviceType, int agreementId, int manufacturerId, final GetBrandListCallBack callBack) {
        // Asks for the brands available for one device type on the given device, returning a
        // KkBrandsBean through a GET request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("deviceType", deviceType);
        map.put("agreementId", agreementId);
        map.put("manufacturerId", manufacturerId);
        HttpClient.getInstance().doGet(ConstantAPI.GET_BRAND_LIST_BY_DEVICE_TYPE_URL, map, new OnHttpRequestCallBack<KkBrandsBean>() {
            @Override
            public void onSuccess(KkBrandsBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, KkBrandsBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMessage);
                }
            }
        });
    }


    /**
     * 获取运营商列表
     */
    public void getSpList(int agreementId, int manufacturerId, final GetSpListCallBack callBack) {
        // Needs only the agreement and manufacturer pair, with no device or family parameter; the
        // reply is parsed as KkSTBBean.
        HashMap<String, Object> map = new HashMap<>();
        map.put("agreementId", agreementId);
        map.put("manufacturerId", manufacturerId);
        HttpClient.getInstance().doGet(ConstantAPI.GET_SP_LIST_URL, map, new OnHttpRequestCallBack<KkSTBBean>() {
            @Override
            public void onSuccess(KkSTBBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, KkSTBBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMessage);
                }
            }
        });
    }


    /**
     * 获取模块试玩按键列表
     */
    public void getModuleTryKeys(int agreementId, int manufacturerId, int deviceTypeId, final GetModuleTrykeysCallBack callBack) {
        // The key is spelled devicetypeId with a lowercase t, unlike the deviceTypeId key used by
        // other methods, and it is sent exactly as spelled.
        HashMap<String, Object> map = new HashMap<>();
        map.put("devicetypeId", deviceTypeId);
        map.put("agreementId", agreementId);
        map.put("manufacturerId", manufacturerId);
        HttpClient.getInstance().doGet(ConstantAPI.GET_MODULE_TRY_KEYS_URL, map, new OnHttpRequestCallBack<KkKeyListBean>() {
            @Override
            public void onSuccess(KkKeyListBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, KkKeyListBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * 设备类型和品牌ID获取对应遥控器列表
     */
    public void getRemoteListByDeviceTypeNBrand(int deviceType, String deviceSn, int agreementId, int manufacturerId, int areaId, int operatorId, int brandId, final GetRemoteListByDeviceTypeNBrandCallBack callBack) {
        // Builds one map that serves two endpoints; the required identifiers are always sent,
        // while area and operator are optional.
        HashMap<String, Object> map = new HashMap<>();
        map.put("brandId", brandId);
        map.put("agreementId", agreementId);
        map.put("deviceSn", deviceSn);
        map.put("manufacturerId", manufacturerId);
        // The same deviceType value goes out under both deviceType and deviceTypeId, so either
        // name is present in the request.
        map.put("deviceType", deviceType);
        map.put("deviceTypeId", deviceType);
        // deviceSn was already put above; putting it again just overwrites the key with the same
        // value.
        map.put("deviceSn", deviceSn);

        // Non-positive areaId or operatorId is treated as "not given", and the key is omitted from
        // the request.
        if (areaId > 0) {
            map.put("areaId", areaId);
        }
        if (operatorId > 0) {
            map.put("operatorId", operatorId);
        }
        String url = ConstantAPI.GET_REMOTE_LIST_BY_DEVICE_TYPE_NBRAND_URL;
        // The operator endpoint is used only when both values are positive; for example areaId 3
        // with operatorId 0 still sends areaId 3, but to the default device-type-and-brand URL.
        if (areaId > 0 && operatorId > 0) {
            url = ConstantAPI.GET_REMOTES_BY_OPERATOR;
        }

        HttpClient.getInstance().doGet(url, map, new OnHttpRequestCallBack<KkRemotesBean>() {
            @Override
            public void onSuccess(KkRemotesBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, KkRemotesBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Fetches remotes for one service provider id via GET; the spId key matches the ids listed by
     * getSpList's KkSTBBean reply only if the caller passes one of those ids.
     */
    public void getRemoteListBySp(int agreementId, int manufacturerId, int spId, final GetRemoteListBySpCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("spId", spId);
        map.put("agreementId", agreementId);
        map.put("manufacturerId", manufacturerId);
        HttpClient.getInstance().doGet(ConstantAPI.GET_REMOTE_LIST_BY_SP_URL, map, new OnHttpRequestCallBack<KkRemotesBean>() {
            @Override
            public void onSuccess(KkRemotesBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, KkRemotesBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    public void remoteControl(long familyId, String deviceSn, int deviceTypeId, int agreementId, int manufacturerId, int operType, String remoteId, String remoteParam, String keyId, String keyParam, BaseCallBack callBack) {
        // Passes a null operationSrc, which the fuller overload leaves out because
        // TextUtils.isEmpty treats null as empty.
        remoteControl(familyId, deviceSn, null, deviceTypeId, agreementId, manufacturerId, operType, remoteId, remoteParam, keyId, keyParam, callBack);
    }

    /**
     * 遥控器控制
     */
    @Deprecated
    public void remoteControl(long familyId, String deviceSn, String operationSrc, int deviceTypeId, int agreementId, int manufacturerId, int operType, String remoteId, String remoteParam, String keyId, String keyParam, BaseCallBack callBack) {
        // Sends one key press to a remote as a POST; familyId, deviceTypeId, operType, remoteId,
        // keyId and the agreement and manufacturer pair are always put.
        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", familyId);
        // Both deviceSn and operationSrc are left out when null or "", so an empty string never
        // reaches the server for these keys.
        if (!TextUtils.isEmpty(deviceSn)) {
            map.put("deviceSn", deviceSn);
        }
        if (!TextUtils.isEmpty(operationSrc)) {
            map.put("operationSrc", operationSrc);
        }
        map.put("deviceTypeId", deviceTypeId);
        map.put("operType", operType);
        map.put("remoteId", remoteId);
        map.put("keyId", keyId);

        //可选参数，注意处理
        map.put("remoteParam", remoteParam);
        map.put("keyParam", keyParam);

        map.put("agreementId", agreementId);
        map.put("manufacturerId", manufacturerId);
        // Only a BaseBean status comes back, so the callback learns whether the command was
        // accepted, not any device state.
        HttpClient.getInstance().doPost(ConstantAPI.REMOTE_CONTROL_URL, map, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * 保存遥控设备
     */
    public void saveInfraredDevice(long familyId, long parentDeviceId, String parentDeviceSn, int deviceType, int agreementId, int manufacturerId,
                                   int deviceBrand, long roomId, String remoteId, String deviceName, String remoteParam, int remoteType,
                                   HashMap<String, String> remoteKeyValues, final SaveInfraredDeviceCallBack callBack) {
        // Builds the POST body that stores a new infrared device under a parent device and room;
        // the reply is a StringBaseBean.
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("parentDeviceId", parentDeviceId);
        params.put("parentDeviceSn", parentDeviceSn);
        params.put("deviceType", deviceType);

        // A brand id of 0 or below is treated as "no brand" and not sent.
        if (deviceBrand > 0) {
            params.put("deviceBrand", deviceBrand);
        }

        params.put("agreementId", agreementId);
        params.put("manufacturerId", manufacturerId);
        params.put("roomId", roomId);
        params.put("remoteId", remoteId);
        params.put("deviceName", deviceName);
        //可选参数
        params.put("remoteParam", remoteParam);
        params.put("remoteType", remoteType);
        // The key map is nested as one value of the Object-valued body map; null or empty maps are
        // left out, so an empty HashMap sends the same body as null.
        if (remoteKeyValues != null && remoteKeyValues.size() > 0) {
            params.put("remoteKeyValues", remoteKeyValues);
        }

        HttpClient.getInstance().doPost(ConstantAPI.SAVE_INFRARED_DEVICE_URL, params, new OnHttpRequestCallBack<StringBaseBean>() {
            @Override
            public void onSuccess(StringBaseBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, StringBaseBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * 盒子绑定或解绑红外电视
     */
    public void boxBindInfraredTv(long familyId, int agreementId, int manufacturerId, String deviceSn, String deviceName, long roomId, String bindRemoteId, int isUnbind, final BaseCallBack callBack) {
        // Binding and unbinding share this one POST endpoint; isUnbind is forwarded as given, and
        // this method attaches no meaning to its values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", familyId);
        map.put("deviceSn", deviceSn);
        map.put("deviceName", deviceName);
        map.put("roomId", roomId);
        map.put("bindRemoteId", bindRemoteId);
        map.put("isUnbind", isUnbind);
        map.put("agreementId", agreementId);
        map.put("manufacturerId", manufacturerId);
        HttpClient.getInstance().doPost(ConstantAPI.BOX_BIND_INFRARED_TV, map, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * 获取学习中的Id和学习时间
     */
    public void getLearnRemoteId(long familyId, String deviceSn, int agreementId, int manufacturerId,
                                 int brandId, int deviceTypeId, String remoteId, String operationSrc, final InfraredLearnTimeCallBack callBack) {
        // Starts a learning request by POST and receives an InfraredLearnTimeBean; brandId is sent
        // only when positive and operationSrc only when non-empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", familyId);
        if (brandId > 0) {
            map.put("brandId", brandId);
        }
        if (!TextUtils.isEmpty(operationSrc)) {
            map.put("operationSrc", operationSrc);
        }
        // deviceSn, deviceTypeId and the agreement and manufacturer pair are always sent, even
        // when brandId and operationSrc were dropped above.
        map.put("deviceSn", deviceSn);
        map.put("deviceTypeId", deviceTypeId);
        map.put("agreementId", agreementId);
        map.put("manufacturerId", manufacturerId);
        HttpClient.getInstance().doPost(ConstantAPI.LEARN_REMOTEID_URL, map, new OnHttpRequestCallBack<InfraredLearnTimeBean>() {
            @Override
            public void onSuccess(InfraredLearnTimeBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, InfraredLearnTimeBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * 涂鸦红外版本更新
     */
    @Deprecated
    public void tuyaVersionUpdate(long deviceId, int agreementId, int manufacturerId, int moduleType, TuyaVersionUpdateCallBack callBack) {
        // Forwards an empty deviceSn, which the fuller overload omits because
        // TextUtils.isEmpty("") is true, so the request carries only deviceId, the agreement and
        // manufacturer pair, and moduleType.
        tuyaVersionUpdate(deviceId, "", agreementId, manufacturerId, moduleType, callBack);
    }

    /**
     * 涂鸦红外版本更新
     */
    public void tuyaVersionUpdate(long deviceId, String deviceSn, int agreementId, int manufacturerId, int moduleType, final TuyaVersionUpdateCallBack callBack) {
        // Posts the update request for one module; moduleType is forwarded untouched, and deviceSn
        // is added only when non-empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("agreementId", agreementId);
        map.put("manufacturerId", manufacturerId);
        map.put("moduleType", moduleType);
        if (!TextUtils.isEmpty(deviceSn)) {
            map.put("deviceSn", deviceSn);
        }
        HttpClient.getInstance().doPost(ConstantAPI.TUYA_VERSION_UPDATE_URL, map, new OnHttpRequestCallBack<TuyaVersionUpdateBean>() {
            @Override
            public void onSuccess(TuyaVersionUpdateBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, TuyaVersionUpdateBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * wifi红外设备更新信息
     */
    public void getTuyaUpdateInfo(String deviceSn, int agreementId, int manufacturerId, String familyToken, final WifiInfraredDeviceUpdateInfoCallBack callBack) {
        // Posts deviceSn with the agreement and manufacturer pair and returns the update details
        // as a WifiInfraredDeviceUpdateInfoBean.
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("agreementId", agreementId);
        map.put("manufacturerId", manufacturerId);
        HttpClient.getInstance().doPost(ConstantAPI.TUYA_VERSION_UPDATE_INFO_URL, map, new OnHttpRequestCallBack<WifiInfraredDeviceUpdateInfoBean>() {
            @Override
            public void onSuccess(WifiInfraredDeviceUpdateInfoBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, WifiInfraredDeviceUpdateInfoBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * 获取涂鸦空调信息
     */
    public void getWifiAirInfo(String parentDeviceSn, int manufacturerId, String remoteId, final TuyaAirInfoCallBack callBack) {
        // Unlike most methods here, sends no agreementId, only parentDeviceSn, remoteId and
        // manufacturerId, as a GET.
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentDeviceSn", parentDeviceSn);
        map.put("remoteId", remoteId);
        map.put("manufacturerId", manufacturerId);
        HttpClient.getInstance().doGet(ConstantAPI.TUYA_AIR_INFO_URL, map, new OnHttpRequestCallBack<TuyaAirInfoBean>() {
            @Override
            public void onSuccess(TuyaAirInfoBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, TuyaAirInfoBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * 红外学习--检查学习结果
     */
    public void getInfraredLearnResult(final String learnTime, int agreementId, int manufacturerId, String deviceSn, final CheckInfraredLearnResultCallBack callBack) {
        // learnTime goes to the server as the given string and is also kept, through the final
        // parameter, for use inside the success handler.
        HashMap<String, Object> map = new HashMap<>();
        map.put("learnTime", learnTime);
        map.put("agreementId", agreementId);
        map.put("manufacturerId", manufacturerId);
        map.put("deviceSn", deviceSn);
        HttpClient.getInstance().doPost(ConstantAPI.CHECK_INFRARED_LEARN_RESULT_URL, map, new OnHttpRequestCallBack<CheckInfraredLearnResultBean>() {
            @Override
            public void onSuccess(CheckInfraredLearnResultBean bean) {
                // Copies the request's learnTime into the reply data as a long, so the callback
                // can tell which attempt the result belongs to; for example "12345" becomes
                // 12345L. learnTime must be a decimal long string and bean.getData() must be
                // non-null, or this line throws before the callback runs. It runs even when
                // callBack is null.
                bean.getData().setLearnTime(Long.parseLong(learnTime));
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, CheckInfraredLearnResultBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Looks up the area of a box by device serial and manufacturer through GET, returning an
     * AreaInfoBean.
     */
    public void getBoxAreaInfo(int manufacturerId, String deviceSn, final InfraredBoxAreaInfoCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("manufacturerId", manufacturerId);
        map.put("deviceSn", deviceSn);
        HttpClient.getInstance().doGet(ConstantAPI.GET_BOX_AREA, map, new OnHttpRequestCallBack<AreaInfoBean>() {
            @Override
            public void onSuccess(AreaInfoBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, AreaInfoBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * areaId is taken and sent as a String here, while getRemoteListByDeviceTypeNBrand takes it as
     * an int, so callers convert between the two forms.
     */
    public void getTuyaBoxOperatorData(int manufacturerId, String deviceSn, String areaId, final TvBoxOperatorCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("manufacturerId", manufacturerId);
        map.put("deviceSn", deviceSn);
        map.put("areaId", areaId);
        HttpClient.getInstance().doGet(ConstantAPI.GET_BOX_OPERATOR_DATA, map, new OnHttpRequestCallBack<TvBoxOperatorsBean>() {
            @Override
            public void onSuccess(TvBoxOperatorsBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, TvBoxOperatorsBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMessage);
                }
            }
        });
    }
}
