/*
 * Wraps the backend's device endpoints behind one lazily created singleton. Each method copies its
 * arguments into a new HashMap keyed by the server's field names. It hands that map and a
 * ConstantAPI endpoint to HttpClient.getInstance() as a GET, POST, PUT or DELETE, and relays the
 * outcome through an anonymous OnHttpRequestCallBack: onSuccess goes to the caller's onSuccess,
 * onGetErrorCode to onError and onFailure to onFailure, each skipped when the caller passed a null
 * callback. No request state is kept between calls, so methods have no required order, and the two
 * static methods never touch the singleton. Several overloads fill in defaults such as UN_USE, a
 * null clientId or delay type 1 and delegate to the full version.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;
import android.text.TextUtils;

import com.pelreren.iehp.smart.shlib.bean.AddDelayTimeResult;
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.BiolandDataBean;
import com.pelreren.iehp.smart.shlib.bean.BiolandStatisticsDataResult;
import com.pelreren.iehp.smart.shlib.bean.DelayTimeBean;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.bean.DeviceResultOfTokenBean;
import com.pelreren.iehp.smart.shlib.bean.DeviceTemplateBean;
import com.pelreren.iehp.smart.shlib.bean.DeviceTokenBean;
import com.pelreren.iehp.smart.shlib.bean.FamilyDeviceListBean;
import com.pelreren.iehp.smart.shlib.bean.GetDeviceBindResult;
import com.pelreren.iehp.smart.shlib.bean.GetServiceConfigBean;
import com.pelreren.iehp.smart.shlib.bean.OfflineFamilyRoomsBean;
import com.pelreren.iehp.smart.shlib.bean.RoomDeviceNScenarioBean;
import com.pelreren.iehp.smart.shlib.bean.RoomManagerBean;
import com.pelreren.iehp.smart.shlib.bean.RoomSwitchBean;
import com.pelreren.iehp.smart.shlib.bean.SearchDeviceBean;
import com.pelreren.iehp.smart.shlib.bean.TuyaCommonBean;
import com.pelreren.iehp.smart.shlib.bean.TuyaDeviceSpecificationBean;
import com.pelreren.iehp.smart.shlib.bean.TuyaStatusWithDevIdBean;
import com.pelreren.iehp.smart.shlib.bean.WifiDeviceInfo;
import com.pelreren.iehp.smart.shlib.bean.base.LongBaseBean;
import com.pelreren.iehp.smart.shlib.bean.device.CheckJzzConnectStateBean;
import com.pelreren.iehp.smart.shlib.bean.device.CommonCheckUpdateBean;
import com.pelreren.iehp.smart.shlib.bean.device.CommonDeviceSetParam;
import com.pelreren.iehp.smart.shlib.bean.device.CommonFirmwareUpdateStateBean;
import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockCreateDisposablePswBean;
import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockDisposablePswRecordBean;
import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockFingerPrintAndPswRecordBean;
import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockInfoBean;
import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockMomentsBean;
import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockSecretType;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.BaseLongCallBack;
import com.pelreren.iehp.smart.shlib.callback.BiolandDataBack;
import com.pelreren.iehp.smart.shlib.callback.BiolandStatisticsDataCallBack;
import com.pelreren.iehp.smart.shlib.callback.CheckJzzConnectStateCallBack;
import com.pelreren.iehp.smart.shlib.callback.CommonCheckUpdateCallBack;
import com.pelreren.iehp.smart.shlib.callback.CommonFirmwareUpdateStateCallBack;
import com.pelreren.iehp.smart.shlib.callback.DiscoveryDevicesCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetAllDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceBindInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceTemplateCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetFamilyDeviceListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetModelDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRecommendedDeviceCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRoomDeviceNScenarioCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRoomManagementCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRoomSwitchCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetServiceConfigCallBack;
import com.pelreren.iehp.smart.shlib.callback.RecommendedDeviceBean;
import com.pelreren.iehp.smart.shlib.callback.SmartLockCreateDisposablePswCallBack;
import com.pelreren.iehp.smart.shlib.callback.SmartLockCreatePswCallBack;
import com.pelreren.iehp.smart.shlib.callback.SmartLockDeleteDisposablePswCallBack;
import com.pelreren.iehp.smart.shlib.callback.SmartLockDisposablePswRecordCallBack;
import com.pelreren.iehp.smart.shlib.callback.SmartLockFingerPrintPswRecordCallBack;
import com.pelreren.iehp.smart.shlib.callback.SmartLockInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.SmartLockMomentsCallBack;
import com.pelreren.iehp.smart.shlib.callback.TuyaDeviceSpecificationCallBack;
import com.pelreren.iehp.smart.shlib.callback.TuyaDeviceTokenCallBack;
import com.pelreren.iehp.smart.shlib.callback.TuyaStatusWithDevIdCallBack;
import com.pelreren.iehp.smart.shlib.callback.WifiApDeviceResultCallBack;
import com.pelreren.iehp.smart.shlib.callback.WifiDeviceTokenCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;
import com.pelreren.iehp.smart.shlib.http.util.DescUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Final, with a private constructor, so the only instance comes from getInstance. Methods return
 * nothing; every result reaches the caller only through the callback argument.
 */
public final class DevicesService {

    public static final int TYPE_NORMAL = 7;
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * object. Without it, a thread passing the unlocked null check could see the reference before
     * the constructor's writes are visible.
     */
    private static volatile DevicesService mInstance;
    /**
     * Sentinel meaning "leave this field out of the request". updateDevice compares commonStatus
     * against it, so -1 itself can never be sent as a real commonStatus value.
     */
    private static final int UN_USE = -1;

    /**
     * Private so that no second instance can be made outside getInstance.
     */
    private DevicesService() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call,
     * from any thread.
     */
    public static DevicesService getInstance() {
        // This unlocked check keeps the common path, where the instance already exists, free of
        // synchronization cost.
        if (mInstance == null)
            synchronized (DevicesService.class) {
                // Checked again under the class lock because two threads may both have seen null
                // above. Only the first to enter creates the object; the second finds it set and
                // returns it.
                if (mInstance == null) {
                    mInstance = new DevicesService();
                }
            }
        return mInstance;
    }

    /**
     * 设备发现
     */
    public void deviceDiscovery(long familyId, int scanStatus, String deviceSN, String subGwSn, final BaseCallBack callBack) {
        // familyId and scanStatus are always sent. The remaining keys depend on which optional
        // strings carry text.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        paramsMap.put("scanStatus", scanStatus);
        //有subGWSN时oprType为2，否则为1
        if (!TextUtils.isEmpty(subGwSn)) {
            // TextUtils.isEmpty is true for both null and "", so either one falls to the else
            // branch. For example, subGwSn = "" sends oprType 1 and no subGWSN key, while subGwSn
            // = "A1" sends oprType 2 plus subGWSN "A1".
            paramsMap.put("oprType", 2);
            paramsMap.put("subGWSN", subGwSn);
        } else {
            paramsMap.put("oprType", 1);
        }
        //SN码
        if (!TextUtils.isEmpty(deviceSN)) {
            // The key is omitted entirely, not sent as empty, when deviceSN is null or "". The
            // server field names are case-sensitive strings (deviceSn here, subGWSN above), so
            // keep each spelling exactly as written.
            paramsMap.put("deviceSn", deviceSN);
        }

        // Sent as a POST whose reply is parsed into a plain BaseBean. The devices found are read
        // separately through getDiscoveryDevices, which parses SearchDeviceBean.
        HttpClient.getInstance().doPost(ConstantAPI.DEVICE_DISCOVERY_URL, paramsMap, new OnHttpRequestCallBack<BaseBean>() {

            // Each of the three handlers forwards only when callBack is non-null. Passing null
            // therefore still sends the request but drops every outcome.
            @Override
            public void onSuccess(BaseBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            // The error-code path changes name here: HttpClient's onGetErrorCode becomes the
            // caller's onError, carrying the Context and the parsed bean unchanged.
            @Override
            public void onGetErrorCode(Context context, BaseBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            // The third outcome has no bean, only an error number and message, and both pass
            // through untouched.
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 获取网关搜索出的设备
     *
     * @param familyId 家庭ID
     */
    public void getDiscoveryDevices(long familyId, final DiscoveryDevicesCallBack callBack) {
        // Only familyId is sent. The map is built the same way as for the POST calls but goes out
        // through doGet, so the values travel as query parameters rather than a body, as
        // HttpClient decides.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        // SearchDeviceBean is the type DiscoveryDevicesCallBack receives on both the success and
        // the error-code paths.
        HttpClient.getInstance().doGet(ConstantAPI.GET_DISCOVERY_DEVICES_URL, paramsMap, new OnHttpRequestCallBack<SearchDeviceBean>() {

            @Override
            public void onSuccess(SearchDeviceBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, SearchDeviceBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });

    }

    /**
     * 获取设备信息
     *
     * @param familyId 家庭id
     */
    public void getDeviceInfo(long familyId, int agreementId, int manufacturerId, long deviceId, final GetDeviceInfoCallBack callBack) {
        // Looks up one device by numeric deviceId. All four keys are always sent; agreementId and
        // manufacturerId are primitive ints with no absent value, so a 0 goes out as 0.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        paramsMap.put("deviceId", deviceId);
        paramsMap.put("agreementId", agreementId);
        paramsMap.put("manufacturerId", manufacturerId);
        // GET parsed as DeviceInfo. getDeviceInfoBySn and getInfraredParentDeviceInfoByChildDevice
        // use the same bean and callback type, so one GetDeviceInfoCallBack implementation can
        // serve all three lookups.
        HttpClient.getInstance().doGet(ConstantAPI.GET_DEVICE_INFO_URL, paramsMap, new OnHttpRequestCallBack<DeviceInfo>() {

            @Override
            public void onSuccess(DeviceInfo response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, DeviceInfo errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });

    }

    /**
     * 获取设备信息
     *
     * @param familyId 家庭id
     */
    public void getDeviceInfoBySn(long familyId, int agreementId, int manufacturerId, String deviceSn, final GetDeviceInfoCallBack callBack) {
        // Same keys as getDeviceInfo, except the device is named by the string deviceSn instead of
        // deviceId. The value is put as given, so a null deviceSn sits in the map as a null value
        // rather than being left out.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        paramsMap.put("deviceSn", deviceSn);
        paramsMap.put("agreementId", agreementId);
        paramsMap.put("manufacturerId", manufacturerId);
        // Only the endpoint constant and the deviceSn key separate this request from
        // getDeviceInfo's.
        HttpClient.getInstance().doGet(ConstantAPI.GET_DEVICE_INFO_BY_SN_URL, paramsMap, new OnHttpRequestCallBack<DeviceInfo>() {

            @Override
            public void onSuccess(DeviceInfo response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, DeviceInfo errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });

    }

    /**
     * 根据子设备获取对应父设备信息
     *
     * @param familyId 家庭id
     */
    public void getInfraredParentDeviceInfoByChildDevice(long familyId, int agreementId, int manufacturerId, String deviceSn, final GetDeviceInfoCallBack callBack) {
        // The request matches getDeviceInfoBySn key for key, with the child's SN in deviceSn. The
        // endpoint constant alone selects the parent lookup, and the answer is again a DeviceInfo.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        paramsMap.put("deviceSn", deviceSn);
        paramsMap.put("agreementId", agreementId);
        paramsMap.put("manufacturerId", manufacturerId);
        // Same GET and relay as the SN lookup. Swapping the two endpoint constants would not
        // change the request shape, only which device the server answers for.
        HttpClient.getInstance().doGet(ConstantAPI.GET_INFRARED_PARENT_DEVICE_INFO, paramsMap, new OnHttpRequestCallBack<DeviceInfo>() {

            @Override
            public void onSuccess(DeviceInfo response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, DeviceInfo errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });

    }

    /**
     * 根据设备型号获取设备信息
     *
     * @param deviceModel 设备型号
     */
    public void getDeviceModelInfo(int deviceModel, final GetModelDeviceInfoCallBack callBack) {
        // deviceModel is the only key, an int model code. The reply is parsed as WifiDeviceInfo
        // rather than DeviceInfo and goes through GetModelDeviceInfoCallBack.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceModel", deviceModel);
        HttpClient.getInstance().doGet(ConstantAPI.GET_DEVICE_MODEL_INFO_URL, paramsMap, new OnHttpRequestCallBack<WifiDeviceInfo>() {

            @Override
            public void onSuccess(WifiDeviceInfo response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, WifiDeviceInfo errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });

    }

    /**
     * 设备控制
     *
     * @param familyId   家庭ID
     * @param basMeteId  设备采集点ID
     * @param deviceSn   设备唯一编码
     * @param deviceId   设备id
     * @param value      属性值
     */
    public void deviceControl(long familyId, long deviceId, String deviceSn, String basMeteId, int value, BaseCallBack baseCallBack) {
        // Convenience overload. A null clientId and manufacturerId 0 make the full version leave
        // both keys out, since it adds clientId only when non-null and manufacturerId only when
        // above 0.
        deviceControl(familyId, deviceId, deviceSn, basMeteId, value, null, 0, baseCallBack);
    }

    /**
     * 设备控制
     *
     * @param familyId       家庭ID
     * @param basMeteId      设备采集点ID
     * @param deviceSn       设备唯一编码
     * @param deviceId       设备id
     * @param value          属性值
     * @param clientId       客户端ID，为空时不上传
     * @param manufacturerId 制造商id，不大于0时不上传
     */
    public void deviceControl(long familyId, long deviceId, String deviceSn, String basMeteId, int value, String clientId, int manufacturerId, final BaseCallBack callBack) {
        // Five keys are always present. deviceSn and basMeteId are put even when null, because
        // HashMap accepts null values.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        paramsMap.put("deviceId", deviceId);
        paramsMap.put("deviceSn", deviceSn);
        paramsMap.put("basMeteId", basMeteId);
        paramsMap.put("value", value);
        // This is a plain null check, unlike the TextUtils.isEmpty tests elsewhere, so an empty
        // clientId "" is still sent.
        if (clientId != null) {
            paramsMap.put("clientId", clientId);
        }
        // Zero and negative ids count as absent. For example, the short overload's 0 sends no
        // manufacturerId key, while 5 sends manufacturerId 5.
        if (manufacturerId > 0) {
            paramsMap.put("manufacturerId", manufacturerId);
        }
        // A control command is a POST, and its success or error is reported as BaseBean.
        HttpClient.getInstance().doPost(ConstantAPI.DEVICE_CONTROL_URL, paramsMap, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });

    }

    /**
     * 更新设备信息
     *
     * @param familyId        家庭ID
     * @param roomId          设备所在房间ID
     * @param deviceId        设备ID
     * @param deviceSn        设备SN
     * @param deviceType      设备type
     * @param deviceName      设备名称
     * @param attributes      设备属性
     * @param firmwareVersion 固件版本号
     */
    public void updateDevice(long familyId, int agreementId, int manufacturerId, long roomId, long deviceId, String deviceSn, int deviceType, String deviceName,
                             List<AttributeBean> attributes, String firmwareVersion, BaseCallBack baseCallBack) {
        // Passes UN_USE as commonStatus so the full overload omits that key. Every other argument
        // goes through unchanged.
        updateDevice(familyId, agreementId, manufacturerId, roomId, deviceId, deviceSn, deviceType, deviceName, attributes, firmwareVersion, UN_USE, baseCallBack);
    }


    /**
     * 更新设备信息
     *
     * @param familyId        家庭ID
     * @param roomId          设备所在房间ID，deviceId小于0时不上传
     * @param deviceId        设备ID，小于0时不上传
     * @param deviceSn        设备SN
     * @param deviceType      设备type
     * @param deviceName      设备名称
     * @param attributes      设备属性
     * @param firmwareVersion 固件版本号
     * @param commonStatus    为UN_USE时不上传
     */
    public void updateDevice(long familyId, int agreementId, int manufacturerId, long roomId, long deviceId, String deviceSn, int deviceType, String deviceName,
                             List<AttributeBean> attributes, String firmwareVersion, int commonStatus, final BaseCallBack callBack) {
        // Only familyId, agreementId, manufacturerId, deviceType and deviceName are unconditional.
        // Each remaining key depends on its own check below.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        // roomId rides on the deviceId test. With deviceId = -1, neither deviceId nor roomId is
        // sent, even for a valid roomId. With deviceId = 0 the test passes (0 >= 0) and both keys
        // are sent.
        if (deviceId >= 0) {
            paramsMap.put("deviceId", deviceId);
            paramsMap.put("roomId", roomId);
        }
        // deviceSn is skipped when null or empty, so a device named only by its id can be updated
        // without an SN.
        if (!TextUtils.isEmpty(deviceSn)) {
            paramsMap.put("deviceSn", deviceSn);
        }
        // Compared against the UN_USE sentinel -1. Any other value, 0 included, is sent as
        // commonStatus.
        if (commonStatus != UN_USE) {
            paramsMap.put("commonStatus", commonStatus);
        }
        // A null or empty firmwareVersion sends no firmwareVersion key at all.
        if (!TextUtils.isEmpty(firmwareVersion)) {
            paramsMap.put("firmwareVersion", firmwareVersion);
        }
        paramsMap.put("agreementId", agreementId);
        paramsMap.put("manufacturerId", manufacturerId);
        // The attribute list is put as one List object under the singular key attribute; its
        // serialization is left to HttpClient. A null list omits the key, while an empty list is
        // still sent.
        if (null != attributes) {
            paramsMap.put("attribute", attributes);
        }
        // deviceType and deviceName are put unconditionally, so a null name is sent as a null
        // value.
        paramsMap.put("deviceType", deviceType);
        paramsMap.put("deviceName", deviceName);
        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_DEVICE_URL, paramsMap, new OnHttpRequestCallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 更新ipc设备信息
     *
     * @param familyId        集团id
     * @param areaId          ipcId所在的房间（二级房间）
     * @param ipcId           ipc的设备id
     * @param ipcName         设备名称
     * @param firmwareVersion 固件版本号
     */
    @Deprecated
    public void updateIpcDevice(long familyId, long areaId, long ipcId, String ipcName, String firmwareVersion, final BaseCallBack baseCallBack) {
        // Every argument is sent without checks, a null firmwareVersion included. The device is
        // keyed by ipcId and its room by areaId, instead of deviceId and roomId as in
        // updateDevice.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        paramsMap.put("ipcId", ipcId);
        paramsMap.put("ipcName", ipcName);
        paramsMap.put("areaId", areaId);
        paramsMap.put("firmwareVersion", firmwareVersion);
        // POST to the IPC update endpoint. The reply goes through the same three-way relay as the
        // other methods.
        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_IPC_DEVICE_URL, paramsMap, new OnHttpRequestCallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean response) {
                if (null != baseCallBack) {
                    baseCallBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context mContext, BaseBean errorMsg) {
                if (null != baseCallBack) {
                    baseCallBack.onError(mContext, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != baseCallBack) {
                    baseCallBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 添加wifi设备
     *
     * @param ipcModel               设备型号
     * @param manufacturerId         作为ipcModel上传
     * @param moduleFirmwareVersion  模组固件的版本
     * @param familyId               集团id
     * @param areaId                 房间id
     * @param deviceSerial           设备唯一标识码
     * @param firmwareVersion        设备固件版本
     * @param ipcName                设备名称
     * @param modelName              设备型号或者名称
     * @param moduleId               作为manufacturerId上传，为空时不上传
     */
    public void addWifiDevice(long familyId, long areaId, String deviceSerial, int ipcModel, int manufacturerId, String modelName, String firmwareVersion, String ipcName, Integer moduleId, String moduleFirmwareVersion, final BaseCallBack baseCallBack) {
        // familyId and areaId are always sent. Argument names and keys cross over, as the
        // parameter docs state: moduleId goes out as manufacturerId and the manufacturerId
        // argument as ipcModel, so keep this mapping when editing.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        paramsMap.put("areaId", areaId);
        // deviceSerial is left out when null or empty.
        if (!TextUtils.isEmpty(deviceSerial)) {
            paramsMap.put("deviceSerial", deviceSerial);
        }
        // moduleId is a boxed Integer, so null can mean absent. A null skips the manufacturerId
        // key, while 0 is still sent.
        if (null != moduleId) {
            paramsMap.put("manufacturerId", moduleId);
        }
        // ipcName, modelName and firmwareVersion are put unconditionally, nulls included.
        paramsMap.put("ipcName", ipcName);
        paramsMap.put("modelName", modelName);
        paramsMap.put("firmwareVersion", firmwareVersion);
        paramsMap.put("ipcModel", manufacturerId);
        // Together with the inner isEmpty test, this sends moduleFirmwareVersion only when it is
        // non-null and has at least one character.
        if (null != moduleFirmwareVersion) {
            if (!TextUtils.isEmpty(moduleFirmwareVersion))
                paramsMap.put("moduleFirmwareVersion", moduleFirmwareVersion);
        }
        // POST to ADD_IPC_DEVICE_URL, the add endpoint beside the IPC update and delete ones, with
        // a BaseBean reply.
        HttpClient.getInstance().doPost(ConstantAPI.ADD_IPC_DEVICE_URL, paramsMap, new OnHttpRequestCallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean response) {
                if (null != baseCallBack) {
                    baseCallBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context mContext, BaseBean errorMsg) {
                if (null != baseCallBack) {
                    baseCallBack.onError(mContext, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != baseCallBack) {
                    baseCallBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 获取服务配置信息
     *
     * @param gatewayManagerID 网关ID
     */
    public void getServerConfig(String gatewayManagerID, final GetServiceConfigCallBack baseCallBack) {
        // The gatewayManagerID argument is sent under the key gatewayId. No family or device key
        // is involved, and a null id is put as a null value.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("gatewayId", gatewayManagerID);
        // GET parsed as GetServiceConfigBean and delivered through GetServiceConfigCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.GET_SERVER_CONFIG_URL, paramsMap, new OnHttpRequestCallBack<GetServiceConfigBean>() {

            @Override
            public void onSuccess(GetServiceConfigBean response) {
                if (null != baseCallBack) {
                    baseCallBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, GetServiceConfigBean errorMsg) {
                if (null != baseCallBack) {
                    baseCallBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != baseCallBack) {
                    baseCallBack.onFailure(errorNo, strMsg);
                }
            }
        });

    }


    /**
     * 删除设备
     *
     * @param familyId     家庭ID
     * @param deviceId     设备id
     * @param deviceType   设备类型
     * @param deviceModel  型号
     * @param deviceSn     设备sn
     * @param agreementId  协议类型
     * @param manufacturer 制造商id
     */
    public void deleteDevice(long familyId, int agreementId, int manufacturer, long deviceId, int deviceType, String deviceSn, int deviceModel, final BaseCallBack callBack) {
        // All seven values are sent as given, and the parameter manufacturer becomes the key
        // manufacturerId. The signature takes agreementId and manufacturer before deviceId, an
        // order different from the parameter docs, so callers must follow the signature.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        paramsMap.put("deviceId", deviceId);
        paramsMap.put("deviceType", deviceType);
        paramsMap.put("deviceSn", deviceSn);
        paramsMap.put("deviceModel", deviceModel);
        paramsMap.put("agreementId", agreementId);
        paramsMap.put("manufacturerId", manufacturer);
        // Deletion goes out as a POST, not through doDelete, and the reply is a BaseBean.
        HttpClient.getInstance().doPost(ConstantAPI.DELETE_DEVICE_URL, paramsMap, new OnHttpRequestCallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 删除ipc设备
     *
     * @param familyId 集团id
     * @param ipcId    ipc的设备id
     * @param areaId   ipcId所在的房间
     */
    @Deprecated
    public void deleteIpcDevice(long familyId, long ipcId, long areaId, final BaseCallBack baseCallBack) {
        // The IPC variant of deletion, keyed by ipcId and areaId with familyId.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        paramsMap.put("ipcId", ipcId);
        paramsMap.put("areaId", areaId);
        // Unlike deleteDevice, this removal is sent through doGet.
        HttpClient.getInstance().doGet(ConstantAPI.DELETE_IPC_DEVICE_URL, paramsMap, new OnHttpRequestCallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean response) {
                if (null != baseCallBack) {
                    baseCallBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context mContext, BaseBean errorMsg) {
                if (null != baseCallBack) {
                    baseCallBack.onError(mContext, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != baseCallBack) {
                    baseCallBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 获取家庭所有设备信息
     *
     * @param familyId 家庭ID
     */
    public void getAllDeviceInfoV2(long familyId, final GetAllDeviceInfoCallBack callBack) {
        // Fetches the whole family with familyId alone. The reply type OfflineFamilyRoomsBean is
        // what GetAllDeviceInfoCallBack receives.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        HttpClient.getInstance().doGet(ConstantAPI.GET_ALL_DEVICE_INFO_V2, paramsMap, new OnHttpRequestCallBack<OfflineFamilyRoomsBean>() {

            @Override
            public void onSuccess(OfflineFamilyRoomsBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, OfflineFamilyRoomsBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });

    }


    /**
     * 获取设备绑定的多控信息（查询设备多控状态）
     *
     * @param deviceId 绑定设备id
     */
    public void getDeviceBindInfo(long deviceId, final GetDeviceBindInfoCallBack callBack) {
        // Only the device id is sent, with no family key. The reply is GetDeviceBindResult;
        // bindings themselves are changed through bindMultControl and unbindMultControl.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceId", deviceId);
        HttpClient.getInstance().doGet(ConstantAPI.GET_DEVICE_BIND_INFO_URL, paramsMap, new OnHttpRequestCallBack<GetDeviceBindResult>() {

            @Override
            public void onSuccess(GetDeviceBindResult response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, GetDeviceBindResult errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });

    }


    /**
     * 绑定设备
     *
     * @param deviceId    设备id
     * @param deviceSn    设备SN
     * @param basMeteId   采集点ID
     * @param omDeviceId  绑定设备id
     * @param omDeviceSn  绑定设备sn
     * @param omBasMeteId 绑定设备采集点ID
     */
    public void bindMultControl(long deviceId, String deviceSn, String basMeteId, long omDeviceId, String omDeviceSn, String omBasMeteId, final BaseCallBack callBack) {
        // Links two collection points. The first device's id, SN and basMeteId go out as deviceId,
        // deviceSN and basMeteId, and the om* counterparts under the rel* keys. The SN key is
        // spelled deviceSN here, not deviceSn as in deviceControl, so the keys are not
        // interchangeable.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceId", deviceId);
        paramsMap.put("deviceSN", deviceSn);
        paramsMap.put("basMeteId", basMeteId);
        paramsMap.put("relDeviceId", omDeviceId);
        paramsMap.put("relDeviceSN", omDeviceSn);
        paramsMap.put("relBasMeteId", omBasMeteId);
        // POST with a BaseBean reply. unbindMultControl builds an identical six-key map and
        // differs only in its endpoint.
        HttpClient.getInstance().doPost(ConstantAPI.BIND_MULT_CONTROL_URL, paramsMap, new OnHttpRequestCallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });

    }


    /**
     * 解绑定设备
     *
     * @param deviceId    设备id
     * @param deviceSn    设备SN
     * @param basMeteId   采集点ID
     * @param omDeviceId  绑定设备id
     * @param omDeviceSn  绑定设备sn
     * @param omBasMeteId 绑定设备采集点ID
     */
    public void unbindMultControl(long deviceId, String deviceSn, String basMeteId, long omDeviceId, String omDeviceSn, String omBasMeteId, final BaseCallBack callBack) {
        // Same six keys in the same roles as bindMultControl. Swapping the device and om*
        // arguments changes which side is sent under the rel* keys.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceId", deviceId);
        paramsMap.put("deviceSN", deviceSn);
        paramsMap.put("basMeteId", basMeteId);
        paramsMap.put("relDeviceId", omDeviceId);
        paramsMap.put("relDeviceSN", omDeviceSn);
        paramsMap.put("relBasMeteId", omBasMeteId);
        // POST to the unbind endpoint, with the same BaseBean relay.
        HttpClient.getInstance().doPost(ConstantAPI.UNBIND_MULT_CONTROL_URL, paramsMap, new OnHttpRequestCallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });

    }

    /**
     * 根据房间id获取房间开关
     *
     * @param familyId 集团id
     * @param roomId   房间id
     */
    public void getRoomSwitch(long familyId, long roomId, final GetRoomSwitchCallBack callBack) {
        // familyId and roomId are both always sent. The GET reply is parsed as RoomSwitchBean.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        paramsMap.put("roomId", roomId);
        HttpClient.getInstance().doGet(ConstantAPI.GET_ROOM_SWITCH_URL, paramsMap, new OnHttpRequestCallBack<RoomSwitchBean>() {

            @Override
            public void onSuccess(RoomSwitchBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, RoomSwitchBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 获取系统定义的设备模板
     *
     */
    public void getSystemDeviceTemplate(final GetDeviceTemplateCallBack callBack) {
        // The map stays empty but is still passed, because doGet takes a parameter map; the
        // request carries no values of its own.
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Reply parsed as DeviceTemplateBean for GetDeviceTemplateCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.GET_SYSTEM_DEVICE_TEMPLATE_URL, paramsMap, new OnHttpRequestCallBack<DeviceTemplateBean>() {
            @Override
            public void onSuccess(DeviceTemplateBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, DeviceTemplateBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });

    }


    /**
     * 获取房间设备
     *
     */
    public void getFamilyDeviceList(long familyId, final GetFamilyDeviceListCallBack callBack) {
        // Only familyId is sent. The reply is parsed as FamilyDeviceListBean, a different type
        // from getAllDeviceInfoV2's, though both requests carry familyId alone.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        HttpClient.getInstance().doGet(ConstantAPI.GET_FAMILY_DEVICE_LIST_URL, paramsMap, new OnHttpRequestCallBack<FamilyDeviceListBean>() {
            @Override
            public void onSuccess(FamilyDeviceListBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, FamilyDeviceListBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });

    }

    /**
     * 推荐设备功能
     * 保存推荐功能列表
     *
     * @param familyId     家庭ID
     * @param deviceSnList 功能列表
     */
    public void updateRecommended(long familyId, List<String> deviceSnList, final BaseCallBack callBack) {
        // The list object is put as is under deviceSnList. A null list is sent as a null value and
        // an empty list as empty; nothing is filtered or de-duplicated here.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        paramsMap.put("deviceSnList", deviceSnList);

        // Saving is a POST with a BaseBean reply.
        HttpClient.getInstance().doPost(ConstantAPI.URL_UPDATERECOMMENDED, paramsMap, new OnHttpRequestCallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 推荐设备功能
     * 获取某个集团的推荐功能列表
     *
     * @param familyId 家庭ID
     */
    public void getRecommendedDevices(long familyId, final GetRecommendedDeviceCallBack callBack) {
        // Sends familyId plus a fixed filterFlag of 1. getAllDevices queries the same URL constant
        // with familyId only.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        // 过滤标志
        paramsMap.put("filterFlag", 1);

        // GET parsed as RecommendedDeviceBean.
        HttpClient.getInstance().doGet(ConstantAPI.URL_GETRECOMMENDED, paramsMap, new OnHttpRequestCallBack<RecommendedDeviceBean>() {

            @Override
            public void onSuccess(RecommendedDeviceBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, RecommendedDeviceBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });

    }


    /**
     * 获取某个集团的所有设备（用于房间管理）
     *
     * @param familyId 家庭ID
     */
    public void getAllDevices(long familyId, final GetRoomManagementCallBack callBack) {
        // Sends only familyId, with no filterFlag, to URL_GETRECOMMENDED. The reply is parsed as
        // RoomManagerBean for GetRoomManagementCallBack.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);

        HttpClient.getInstance().doGet(ConstantAPI.URL_GETRECOMMENDED, paramsMap, new OnHttpRequestCallBack<RoomManagerBean>() {

            @Override
            public void onSuccess(RoomManagerBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, RoomManagerBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });

    }


    /**
     * 获取某个房间的设备和情景模式信息
     *
     * @param familyId    集团ID
     * @param floorId     房间ID
     * @param roomId      子房间ID
     */
    public void getRoomDeviceNScenario(long familyId, long floorId, long roomId, final GetRoomDeviceNScenarioCallBack callBack) {
        // Three ids pin the target: familyId, floorId (the room in the docs) and roomId (its
        // sub-room). All three are sent, even when zero.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId",familyId);
        paramsMap.put("floorId",floorId);
        paramsMap.put("roomId",roomId);

        // GET parsed as RoomDeviceNScenarioBean, which the callback receives on both the success
        // and the error-code paths.
        HttpClient.getInstance().doGet(ConstantAPI.GET_ROOM_DEVICE_N_SCENARIO_URL, paramsMap, new OnHttpRequestCallBack<RoomDeviceNScenarioBean>() {

            @Override
            public void onSuccess(RoomDeviceNScenarioBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, RoomDeviceNScenarioBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 获取设备授权码
     *
     * @param familyId    集团ID
     * @deprecated
     */
    @Deprecated
    public void getDeviceToken(long familyId, final TuyaDeviceTokenCallBack callBack) {
        // Sends familyId only and parses DeviceTokenBean, the same bean type getWifiAccessToken
        // uses through its own callback interface.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId",familyId);

        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_DEVICE_TOKEN, paramsMap, new OnHttpRequestCallBack<DeviceTokenBean>() {
            @Override
            public void onSuccess(DeviceTokenBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, DeviceTokenBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 获取涂鸦产品对应的功能指令集及附加数值要求
     *
     * @param deviceId 涂鸦设备ID
     * @deprecated
     */
    @Deprecated
    public void TuyaSpecifications(String deviceId, final TuyaDeviceSpecificationCallBack callBack) {
        // The device id here is a String, not the long used by the other device lookups in this
        // class.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceId",deviceId);

        // GET whose reply is parsed into the specification bean for
        // TuyaDeviceSpecificationCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_SPECIFICATIONS, paramsMap, new OnHttpRequestCallBack<TuyaDeviceSpecificationBean>() {
            @Override
            public void onSuccess(TuyaDeviceSpecificationBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, TuyaDeviceSpecificationBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 控制涂鸦云端设备
     *
     * @deprecated
     */
    @Deprecated
    public void TuyaCommands(String deviceId, List<TuyaCommonBean> commands, final BaseCallBack callBack) {
        // The command list is put as a single List value under commands, beside the string
        // deviceId.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceId",deviceId);
        paramsMap.put("commands",commands);

        // Commands are sent as a POST with a BaseBean reply.
        HttpClient.getInstance().doPost(ConstantAPI.URL_COMMANDS, paramsMap, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 获取涂鸦设备的在线、开关状态
     * @param deviceIds 涂鸦设备ID集合
     *
     */
    public void TuyaGetDeviceStatus(List<String> deviceIds, final TuyaStatusWithDevIdCallBack callBack) {
        // The id list is the only key. A null list is put as a null value.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceIds",deviceIds);

        // The status query goes out as a POST, and the reply is parsed into
        // TuyaStatusWithDevIdBean.
        HttpClient.getInstance().doPost(ConstantAPI.URL_GET_DEVICE_STATUS, paramsMap, new OnHttpRequestCallBack<TuyaStatusWithDevIdBean>() {
            @Override
            public void onSuccess(TuyaStatusWithDevIdBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, TuyaStatusWithDevIdBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 获取门锁状态
     * @param deviceSN 门锁设备SN
     */
    public void getSmartLockInfo(String deviceSN,final SmartLockInfoCallBack callBack){
        // The lock is addressed by its SN alone, sent as deviceSn. The GET reply is parsed as
        // SmartLockInfoBean.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceSn", deviceSN);
        HttpClient.getInstance().doGet(ConstantAPI.URL_LOCK_INFO, paramsMap, new OnHttpRequestCallBack<SmartLockInfoBean>() {
            @Override
            public void onSuccess(SmartLockInfoBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, SmartLockInfoBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 获取门锁操作记录(时刻)
     */
    public void getSmartLockMomentRecord(String deviceSN, int index, int size,final SmartLockMomentsCallBack callBack){
        // Paged read: index and size are sent unchanged as pageIndex and pageSize, so the caller
        // must supply whatever numbering base the server expects.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceSn", deviceSN);
        paramsMap.put("pageIndex", index);
        paramsMap.put("pageSize", size);
        // GET parsed as SmartLockMomentsBean.
        HttpClient.getInstance().doGet(ConstantAPI.URL_LOCK_MOMENTS, paramsMap, new OnHttpRequestCallBack<SmartLockMomentsBean>() {
            @Override
            public void onSuccess(SmartLockMomentsBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }


            @Override
            public void onGetErrorCode(Context context, SmartLockMomentsBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 创建一次性 Memkey(密码)
     */
    public void createSmartLockDisposablePsw(String deviceSN ,String pwd ,int validMinis ,final SmartLockCreateDisposablePswCallBack callBack){
        // secretType is SmartLockSecretType.TYPE_PSW.ordinal(), so reordering that enum's
        // constants would change the number sent here and in every other lock call that uses
        // ordinal().
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceSn", deviceSN);
        paramsMap.put("secretType", SmartLockSecretType.TYPE_PSW.ordinal());
        // usedType 0 is the one-time kind. createSmartLockPsw sends 1 for the permanent kind, and
        // the two record queries filter on the same 0 and 1.
        paramsMap.put("usedType", 0);
        // The raw password never enters the map. Only the string returned by
        // DescUtil.encrypt3DES(pwd) is sent.
        paramsMap.put("secretValue", DescUtil.encrypt3DES(pwd));
        paramsMap.put("validMinis", validMinis);

        // POST whose reply is parsed as SmartLockCreateDisposablePswBean, unlike
        // createSmartLockPsw's BaseBean.
        HttpClient.getInstance().doPost(ConstantAPI.URL_LOCK_CREATE_DISPOSABLE_PSW, paramsMap, new OnHttpRequestCallBack<SmartLockCreateDisposablePswBean>() {
            @Override
            public void onSuccess(SmartLockCreateDisposablePswBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }


            @Override
            public void onGetErrorCode(Context context, SmartLockCreateDisposablePswBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 删除密码/指纹/卡片
     */
    public void deleteSmartLockPsw(String deviceSN ,String pwdId,String pwdMemKey, final SmartLockDeleteDisposablePswCallBack callBack){
        // The map holds at most one key, id, filled from pwdMemKey.
        HashMap<String, Object> paramsMap = new HashMap<>();
        // id is added only when pwdMemKey is non-null and non-empty; otherwise the request carries
        // an empty map.
        if (null != pwdMemKey && !TextUtils.isEmpty(pwdMemKey)) {
            paramsMap.put("id", pwdMemKey);
        }
        // pwdId is appended to the endpoint path with String.concat, which throws
        // NullPointerException for a null pwdId before any request is made. For example, pwdId
        // "12" targets URL_LOCK_DELETE_DISPOSABLE_PSW followed by 12. This is the class's only
        // doDelete, and the reply is parsed as BaseBean.
        HttpClient.getInstance().doDelete(ConstantAPI.URL_LOCK_DELETE_DISPOSABLE_PSW.concat(pwdId), paramsMap, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }


            @Override
            public void onGetErrorCode(Context context, BaseBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 创建永久 Memkey(密码)
     */
    public void createSmartLockPsw(String deviceSN ,String pwd ,String name ,final SmartLockCreatePswCallBack callBack){
        // The permanent password is built like the one-time one, with DescUtil.encrypt3DES and
        // TYPE_PSW's ordinal. It adds secretName and sends no validity value.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceSn", deviceSN);
        paramsMap.put("secretValue", DescUtil.encrypt3DES(pwd));
        paramsMap.put("secretName", name);
        paramsMap.put("secretType", SmartLockSecretType.TYPE_PSW.ordinal());
        // usedType 1 is the permanent counterpart of the 0 sent by createSmartLockDisposablePsw.
        paramsMap.put("usedType", 1);

        // POST with a BaseBean reply, delivered through SmartLockCreatePswCallBack.
        HttpClient.getInstance().doPost(ConstantAPI.URL_LOCK_CREATE_PSW, paramsMap, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 查询历史一次性Memkey
     */
    public void getSmartLockDisposablePswRecord(String deviceSN ,final SmartLockDisposablePswRecordCallBack callBack){
        // Queries with the same pair createSmartLockDisposablePsw sends: the TYPE_PSW ordinal with
        // usedType 0.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceSn", deviceSN);
        paramsMap.put("secretType", SmartLockSecretType.TYPE_PSW.ordinal());
        paramsMap.put("usedType", 0);
        // GET parsed as SmartLockDisposablePswRecordBean.
        HttpClient.getInstance().doGet(ConstantAPI.URL_LOCK_DISPOSABLE_PSW_LIST, paramsMap, new OnHttpRequestCallBack<SmartLockDisposablePswRecordBean>() {
            @Override
            public void onSuccess(SmartLockDisposablePswRecordBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, SmartLockDisposablePswRecordBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 查询历史密码/指纹Memkey
     */
    public void getSmartLockFingerPrintAndPswRecord(String deviceSN , SmartLockSecretType type ,final SmartLockFingerPrintPswRecordCallBack callBack){
        // secretType comes from the caller's enum through ordinal(), so one method serves every
        // secret type. A null type throws NullPointerException here, before any request.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceSn", deviceSN);
        paramsMap.put("secretType", type.ordinal());
        // Fixed at 1, the permanent kind, matching createSmartLockPsw.
        paramsMap.put("usedType", 1);
        // GET parsed as SmartLockFingerPrintAndPswRecordBean.
        HttpClient.getInstance().doGet(ConstantAPI.URL_LOCK_FINGER_PRINT_AND_PSW_LIST, paramsMap, new OnHttpRequestCallBack<SmartLockFingerPrintAndPswRecordBean>() {
            @Override
            public void onSuccess(SmartLockFingerPrintAndPswRecordBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, SmartLockFingerPrintAndPswRecordBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 修改密码,指纹名字
     */
    public void changeSmartLockFingerPrintOrPswName(String deviceSN , String pwdId , String name , final BaseCallBack callBack){
        // The body carries deviceSn, usedType 1, the new secretName and secretType 0. The entry
        // itself is named in the path.
        HashMap paramsMap = new HashMap<>();
        paramsMap.put("deviceSn", deviceSN);
        paramsMap.put("usedType", 1);
        paramsMap.put("secretName", name);
        paramsMap.put("secretType", 0);
        // pwdId is joined with +, so a null pwdId puts the text "null" into the path instead of
        // throwing, unlike the concat in deleteSmartLockPsw. This is the class's only doPut.
        HttpClient.getInstance().doPut(ConstantAPI.URL_LOCK_CHANGE_FINGER_PRINT_OR_PSW_NAME + pwdId, paramsMap, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 获取wifi设备的访问令牌
     */
    public void getWifiAccessToken(long familyId,int manufacturerId,String clientId,String operationSrc, final WifiDeviceTokenCallBack callBack){
        // familyId and manufacturerId are always sent. clientId and operationSrc are added only
        // when non-null, so an empty string is still sent.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        paramsMap.put("manufacturerId", manufacturerId);
        if(clientId !=null){
            paramsMap.put("clientId",clientId);
        }
        if(operationSrc !=null){
            paramsMap.put("operationSrc", operationSrc);
        }

        // POST parsed as DeviceTokenBean and delivered through WifiDeviceTokenCallBack.
        HttpClient.getInstance().doPost(ConstantAPI.URL_GET_WIFI_DEVICE_TOKEN,paramsMap, new OnHttpRequestCallBack<DeviceTokenBean>() {
            @Override
            public void onSuccess(DeviceTokenBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, DeviceTokenBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 获取已经添加到云端的设备
     */
    public void getApDevicesResult(String accessToken,int manufacturerId,String operationSrc,final WifiApDeviceResultCallBack callBack){
        // The access token goes under the key token. agreementId is fixed at 2 on every call
        // rather than taken from the caller.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", accessToken);
        paramsMap.put("agreementId", 2);
        paramsMap.put("manufacturerId", manufacturerId);
        // operationSrc is optional here too and is sent whenever it is non-null, even when empty.
        if(operationSrc !=null){
            paramsMap.put("operationSrc", operationSrc);
        }

        // POST parsed as DeviceResultOfTokenBean.
        HttpClient.getInstance().doPost(ConstantAPI.URL_GET_WIFI_AP_DEVICES, paramsMap, new OnHttpRequestCallBack<DeviceResultOfTokenBean>() {
            @Override
            public void onSuccess(DeviceResultOfTokenBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, DeviceResultOfTokenBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * This overload fixes delayType at 1 and otherwise behaves exactly like the three-argument
     * version.
     */
    public void getActionDelayConfig(long familyId , BaseCallBack callBack) {
        getActionDelayConfig(familyId,1,callBack);
    }

    /**
     * 获取延时配置清单
     * @param delayType 延时类型
     */
    public void getActionDelayConfig(long familyId ,int delayType, final BaseCallBack callBack) {
        // familyId and delayType are both sent on every call.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        paramsMap.put("delayType", delayType);

        // The reply is parsed as DelayTimeBean but handed to a plain BaseCallBack, whose onSuccess
        // accepts it through a wider parameter type. A caller that needs its fields must read the
        // object as DelayTimeBean.
        HttpClient.getInstance().doGet(ConstantAPI.GET_ACTION_DELAY_CONFIG_URL, paramsMap, new OnHttpRequestCallBack<DelayTimeBean>() {
            @Override
            public void onSuccess(DelayTimeBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, DelayTimeBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 删除延时配置
     * @param actionDelayId 延时配置id
     * @param delayType     延时类型
     * @param callBack
     */
    public void deleteActionDelayConfig(Integer actionDelayId,int delayType,final BaseCallBack callBack){
        // actionDelayId is a boxed Integer, so a null is put as a null value. delayType is always
        // sent with it.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("actionDelayId", actionDelayId);
        paramsMap.put("delayType", delayType);

        // Removal is a POST with a BaseBean reply.
        HttpClient.getInstance().doPost(ConstantAPI.DELETE_DELAY_CONFIG_URL, paramsMap, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 新增延时配置
     * @param conditionNumber 延时时间
     * @param familyId        家庭id
     * @param delayType       延时类型
     * @param callBack
     */
    public void addActionDelayConfig(Integer conditionNumber, Long familyId,int delayType, final BaseCallBack callBack){
        // conditionNumber is sent under the key delayTime. familyId is a boxed Long here, unlike
        // the primitive long elsewhere, so a null reaches the map as a null value.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("delayTime", conditionNumber);
        paramsMap.put("familyId", familyId);
        paramsMap.put("delayType", delayType);

        // The new entry comes back parsed as AddDelayTimeResult and passes through the
        // BaseCallBack.
        HttpClient.getInstance().doPost(ConstantAPI.ADD_DELAY_CONFIG_URL, paramsMap, new OnHttpRequestCallBack<AddDelayTimeResult>() {
            @Override
            public void onSuccess(AddDelayTimeResult response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, AddDelayTimeResult errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 根据条件获取生物探测仪数据
     * @param familyId 家庭familyId
     * @param deviceSerial  设备序列号
     *
     */
    public void getBiolandDataByDeviceSN(Long familyId,String deviceSerial, String startTime, int type, final BiolandDataBack callBack){
        // All four values are sent without checks. The SN argument goes under deviceSerial, and
        // the startTime string is passed through in whatever format the caller gives.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        paramsMap.put("deviceSerial", deviceSerial);
        paramsMap.put("startTime", startTime);
        paramsMap.put("type", type);

        // GET parsed as BiolandDataBean.
        HttpClient.getInstance().doGet(ConstantAPI.GET_BIOLAND_DATA_BY_DEVICE_SN, paramsMap, new OnHttpRequestCallBack<BiolandDataBean>() {
            @Override
            public void onSuccess(BiolandDataBean response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BiolandDataBean errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * familyId, the SN (as deviceSerial), type and dateType are always sent. startTime and endTime
     * are each added only when non-empty, so passing null or "" leaves that bound out of the
     * query.
     */
    public void getBiolandStatisticsData(Long familyId, String deviceSn, int type, String dateType, String startTime, String endTime, final BiolandStatisticsDataCallBack callBack){
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId",familyId);
        paramsMap.put("deviceSerial",deviceSn);
        paramsMap.put("type",type);
        paramsMap.put("dateType",dateType);
        if (!TextUtils.isEmpty(startTime)){paramsMap.put("startTime",startTime);}
        if (!TextUtils.isEmpty(endTime)){paramsMap.put("endTime",endTime);}

        // GET parsed as BiolandStatisticsDataResult.
        HttpClient.getInstance().doGet(ConstantAPI.GET_BIOLAND_STATISTICS_DATA, paramsMap, new OnHttpRequestCallBack<BiolandStatisticsDataResult>() {
            @Override
            public void onSuccess(BiolandStatisticsDataResult response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BiolandStatisticsDataResult errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 设置常用设备
     *
     * @param familyId 集团id
     *
     */
    public void setCommonDevice(long familyId, String deviceSn, int baseMeteId, int isCommonDevice, final BaseCallBack callBack) {
        // Wraps one device in a one-element list so both overloads share one request shape. The
        // CommonDeviceSetParam constructor takes isCommonDevice, baseMeteId, deviceSn, the reverse
        // of this method's parameter order.
        List<CommonDeviceSetParam> param = new ArrayList<>();
        CommonDeviceSetParam commonDeviceSetParam = new CommonDeviceSetParam(isCommonDevice, baseMeteId, deviceSn);
        param.add(commonDeviceSetParam);
        // Delegates to the list overload with familyId and the callback unchanged.
        setCommonDevice(familyId,param,callBack);
    }


    /**
     * 设置常用设备
     *
     * @param familyId 集团id
     *
     */
    public void setCommonDevice(long familyId, List<CommonDeviceSetParam> params, final BaseCallBack callBack) {
        // The list is sent whole under params. An empty list is still posted, and nothing here
        // checks its entries.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("familyId", familyId);
        paramsMap.put("params",params);

        // The reply is parsed as AddDelayTimeResult, the same type the delay-config add uses.
        HttpClient.getInstance().doPost(ConstantAPI.SET_COMMON_DEVICE, paramsMap, new OnHttpRequestCallBack<AddDelayTimeResult>() {
            @Override
            public void onSuccess(AddDelayTimeResult response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, AddDelayTimeResult errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }


    /**
     * 更新基能点名称
     *
     * @param deviceId  基能点用于控制的设备
     * @param basMeteId 基能点id
     * @param meteName  基能点名称
     */
    public void updateBaseMeteInfo(Long deviceId, String basMeteId, String meteName, final BaseCallBack callBack) {
        // deviceId is a boxed Long and basMeteId a String. All three keys are sent without checks,
        // nulls included.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceId", deviceId);
        paramsMap.put("basMeteId", basMeteId);
        paramsMap.put("meteName", meteName);

        // POST parsed as AddDelayTimeResult, the type shared with setCommonDevice and
        // addActionDelayConfig.
        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_BASE_METE_INFO_URL, paramsMap, new OnHttpRequestCallBack<AddDelayTimeResult>() {
            @Override
            public void onSuccess(AddDelayTimeResult response) {
                if (null != callBack) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, AddDelayTimeResult errorMsg) {
                if (null != callBack) {
                    callBack.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callBack) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * Plain int codes grouped in a nested holder class, so callers can compare raw numbers
     * directly.
     */
    public static final class WIFI_DEVICE_TYPE {
        public static final int TYPE_EZ = 1;
        public static final int TYPE_TUYA = 2;
        public static final int TYPE_MEIDI = 3;
        public static final int TYPE_HAIR = 4;
    }

    /**
     * Pairs each sign type with a two-character code string.
     */
    public enum DEVICE_SIGN_TYPE {
        /**
         * 非wifi设备
         */
        NORMAL_DEVICE("00"),
        /**
         * wifi设备
         */
        WIFI_DEVICE("01");

        /**
         * The constant's code, fixed at construction and never reassigned.
         */
        private final String value;

        /**
         * Enum constructors are implicitly private, so only the two constants above carry codes.
         */
        DEVICE_SIGN_TYPE(String value) {
            this.value = value;
        }

    }

    /**
     * 统一设备检测版本服务
     */
    public void commonCheckUpdate(int sn_type, int deviceType, int deviceModel, String sn, String version, final CommonCheckUpdateCallBack callback) {
        // sn_type goes out as type and the SN under sn, together with deviceType, deviceModel and
        // the current version string. None of the five keys is optional.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", sn_type);
        paramsMap.put("deviceType", deviceType);
        paramsMap.put("deviceModel", deviceModel);
        paramsMap.put("sn", sn);
        paramsMap.put("version", version);

        // GET parsed as CommonCheckUpdateBean.
        HttpClient.getInstance().doGet(ConstantAPI.COMMON_CHECK_UPDATE_URL, paramsMap, new OnHttpRequestCallBack<CommonCheckUpdateBean>() {
            @Override
            public void onSuccess(CommonCheckUpdateBean response) {
                if (null != callback) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, CommonCheckUpdateBean errorMsg) {
                if (null != callback) {
                    callback.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callback) {
                    callback.onFailure(errorNo, strMsg);
                }

            }
        });

    }

    /**
     * 统一设备固件版本更新服务
     */
    public void commonFirmwareUpdate(int sn_type, int deviceType, int deviceModel, String deviceSN, final BaseCallBack callback) {
        // Uses the same type, deviceType and deviceModel keys as commonCheckUpdate. The SN key
        // becomes deviceSN, and no version is sent.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", sn_type);
        paramsMap.put("deviceType", deviceType);
        paramsMap.put("deviceModel", deviceModel);
        paramsMap.put("deviceSN", deviceSN);

        // Starting the update is a GET with a BaseBean reply. Progress is read afterwards with
        // commonFirmwareUpdateState.
        HttpClient.getInstance().doGet(ConstantAPI.COMMON_FIRMWARE_VERSION_UPDATE_URL, paramsMap, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (null != callback) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorMsg) {
                if (null != callback) {
                    callback.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callback) {
                    callback.onFailure(errorNo, strMsg);
                }

            }
        });

    }

    /**
     * 检查设备连接状态
     */
    public void checkJzzConnectState(int deviceType, int deviceModel, String deviceSN, final CheckJzzConnectStateCallBack callback) {
        // Three keys, deviceType, deviceModel and deviceSN, the same shape as
        // commonFirmwareUpdateState's request.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceType", deviceType);
        paramsMap.put("deviceModel", deviceModel);
        paramsMap.put("deviceSN", deviceSN);

        // GET parsed as CheckJzzConnectStateBean.
        HttpClient.getInstance().doGet(ConstantAPI.JZZ_CONNECTING_STATE_CHECK, paramsMap, new OnHttpRequestCallBack<CheckJzzConnectStateBean>() {
            @Override
            public void onSuccess(CheckJzzConnectStateBean response) {
                if (null != callback) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, CheckJzzConnectStateBean errorMsg) {
                if (null != callback) {
                    callback.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callback) {
                    callback.onFailure(errorNo, strMsg);
                }

            }
        });

    }

    /**
     * 获取服务器固件更新进度
     */
    public void commonFirmwareUpdateState(int deviceType, int deviceModel, String deviceSN, final CommonFirmwareUpdateStateCallBack callback) {
        // Sends the same device triple as checkJzzConnectState, without the type value that
        // commonFirmwareUpdate includes. Repeated polls send identical requests.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceType", deviceType);
        paramsMap.put("deviceModel", deviceModel);
        paramsMap.put("deviceSN", deviceSN);

        // GET parsed as CommonFirmwareUpdateStateBean.
        HttpClient.getInstance().doGet(ConstantAPI.GET_JZZ_UPDATE_PROGRESS, paramsMap, new OnHttpRequestCallBack<CommonFirmwareUpdateStateBean>() {
            @Override
            public void onSuccess(CommonFirmwareUpdateStateBean response) {
                if (null != callback) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, CommonFirmwareUpdateStateBean errorMsg) {
                if (null != callback) {
                    callback.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callback) {
                    callback.onFailure(errorNo, strMsg);
                }

            }
        });
    }

    /**
     * 获取服务器时间戳
     */
    public static void getServerTime(final BaseLongCallBack callback) {
        // Static, so it can be called without getInstance. The empty map is passed only because
        // doGet takes one.
        HashMap<String, Object> paramsMap = new HashMap<>();

        // Reply parsed as LongBaseBean and delivered through BaseLongCallBack rather than
        // BaseCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.GET_SERVER_TIME, paramsMap, new OnHttpRequestCallBack<LongBaseBean>() {
            @Override
            public void onSuccess(LongBaseBean response) {
                if (null != callback) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, LongBaseBean errorMsg) {
                if (null != callback) {
                    callback.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callback) {
                    callback.onFailure(errorNo, strMsg);
                }

            }
        });
    }

    /**
     * 设置设备的三路开关使能状态
     * @param deviceId  设备Id
     * @param status    使能状态
     */
    public static void switchCCThreeWayEnable(Long deviceId, int status, final BaseCallBack callback) {
        // Also static. deviceId is a boxed Long, and status is sent under the key enableStatus.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceId",deviceId);
        paramsMap.put("enableStatus",status);

        // POST with a BaseBean reply, relayed like every other call.
        HttpClient.getInstance().doPost(ConstantAPI.URL_SWITCH_CC_THREE_WAY_ENABLE, paramsMap, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (null != callback) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errorMsg) {
                if (null != callback) {
                    callback.onError(context, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (null != callback) {
                    callback.onFailure(errorNo, strMsg);
                }

            }
        });
    }
}
