/*
 * Wraps the sensor and family-index server calls behind one shared instance that getInstance
 * returns. Each public method builds a new HashMap of parameters from its arguments, picks a
 * ConstantAPI endpoint and passes both to HttpClient's doGet or doPost, along with an anonymous
 * OnHttpRequestCallBack typed to the expected bean. That anonymous callback relays onSuccess,
 * onGetErrorCode (as onError) and onFailure to the caller's callback, and drops them when the
 * caller passed null. The class keeps no per-request state, so calls share only the singleton and
 * need not be made in any order.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.BindSensorBean;
import com.pelreren.iehp.smart.shlib.bean.DeviceBasMeteBean;
import com.pelreren.iehp.smart.shlib.bean.FamilyIndexAnalysisBean;
import com.pelreren.iehp.smart.shlib.bean.FloorStatusBean;
import com.pelreren.iehp.smart.shlib.bean.GetFamilyIndexBean;
import com.pelreren.iehp.smart.shlib.bean.SensorCurrentBean;
import com.pelreren.iehp.smart.shlib.bean.SensorIndexListBean;
import com.pelreren.iehp.smart.shlib.bean.SensorRecordBean;
import com.pelreren.iehp.smart.shlib.bean.SensorTypeBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.DeviceBasMeteCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetCombinedSensorMembersCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetFamilyIndexAnalysisCallback;
import com.pelreren.iehp.smart.shlib.callback.GetFamilyIndexCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetPadSensorListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetSensorHisDateCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetSensorListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetSensorRealDateCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetSensorTypesCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;

import java.util.HashMap;
import java.util.List;

/**
 * 传感器接口
 */

public final class SensorService {

    /**
     * Private, so getInstance is the only way to get an object, and it creates at most one.
     */
    private SensorService() {

    }

    /**
     * Created lazily on first use. volatile makes a thread that reads it outside the lock see the
     * fully built object that another thread stored.
     */
    private static volatile SensorService mInstance;

    public static SensorService getInstance() {
        // The first check lets every call after creation skip the lock.
        if (mInstance == null) {
            synchronized (SensorService.class) {
                // Checked again under the lock because two threads can both pass the first check;
                // only the first one to get here creates the object.
                if (mInstance == null) {
                    mInstance = new SensorService();
                }
            }
        }
        return mInstance;
    }


    /**
     * 获取传感器实时数据
     *
     * @param familyId
     * @param deviceSn
     * @param callBack
     */
    public void getSensorRealDate(long familyId, String deviceSn, final GetSensorRealDateCallBack callBack) {

        // A new map on each call keeps the parameters of concurrent requests apart. The keys
        // become the request's parameter names as passed to HttpClient.
        HashMap<String, Object> param = new HashMap<>();
        param.put("familyId", familyId);
        param.put("deviceSn", deviceSn);

        // The callback's type argument fixes which bean the three handlers receive, here
        // SensorCurrentBean.
        HttpClient.getInstance().doGet(ConstantAPI.GET_SENSOR_REAL_DATE_URL, param, new OnHttpRequestCallBack<SensorCurrentBean>() {

            @Override
            public void onSuccess(SensorCurrentBean bean) {
                // The null check lets callers send the request without listening; the reply is
                // then ignored.
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, SensorCurrentBean bean) {
                // onGetErrorCode reaches the caller as onError, with the same context and bean
                // passed on unchanged.
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                // The numeric code and message are forwarded exactly as HttpClient supplies them.
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorString);
                }

            }
        });

    }


    /**
     * 获取看板基础数据
     *
     * @param deviceType 设备类型
     * @param type       类型
     * @param callBack
     */
    public void getDeviceBasMete(int deviceType, int type, final DeviceBasMeteCallBack callBack) {

        // Both ints are sent as given with no range check; for example deviceType 3 and type 1
        // give the parameters deviceType=3 and type=1.
        HashMap<String, Object> param = new HashMap<>();
        param.put("deviceType", deviceType);
        param.put("type", type);

        // The reply is typed as DeviceBasMeteBean and delivered through DeviceBasMeteCallBack; the
        // handlers below follow the same relay pattern as every other method here.
        HttpClient.getInstance().doGet(ConstantAPI.GET_DEVICE_BASE_METE, param, new OnHttpRequestCallBack<DeviceBasMeteBean>() {

            @Override
            public void onSuccess(DeviceBasMeteBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }


            @Override
            public void onGetErrorCode(Context context, DeviceBasMeteBean bean) {
                if (callBack != null) {
                    // The error bean is passed on so the caller can read whatever the server put
                    // in it.
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorString);
                }
            }
        });
    }


    /**
     * 获取传感器列表
     *
     * @param familyId
     * @param floorId  长整型，0时 表示获取所有
     * @param callBack
     */
    public void getSensorList(long familyId, long floorId, final GetSensorListCallBack callBack) {

        HashMap<String, Object> param = new HashMap<>();
        param.put("familyId", familyId);
        // A floorId of 0 leaves the key out instead of sending 0, which the javadoc says means all
        // floors. For example (12, 0) sends only familyId=12, while (12, 5) sends familyId=12 and
        // floorId=5.
        if (0 != floorId) {
            param.put("floorId", floorId);
        }

        // GetSensorListCallBack receives a FloorStatusBean here, the same type
        // getFamilyIndexSensor and its V2 form deliver, so one handler can serve all three.
        HttpClient.getInstance().doGet(ConstantAPI.GET_SENSOR_LIST_URL, param, new OnHttpRequestCallBack<FloorStatusBean>() {

            @Override
            public void onSuccess(FloorStatusBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }

            }

            @Override
            public void onGetErrorCode(Context context, FloorStatusBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorString);
                }
            }
        });
    }

    /**
     * 排序传感器
     *
     * @param familyId
     * @param floorId
     * @param list     传感器序列号列表
     * @param callBack
     */
    public void setSensorRank(long familyId, long floorId, List<String> list, final BaseCallBack callBack) {

        HashMap<String, Object> param = new HashMap<>();
        param.put("familyId", familyId);
        param.put("floorId", floorId);
        // The serial-number list goes in whole under snList, in the caller's order; how it is
        // encoded is left to HttpClient.doPost. A null list is stored as a null value, because
        // HashMap accepts nulls.
        param.put("snList", list);

        // Sent by POST, unlike the reads. It is answered with the plain BaseBean that the other
        // write calls, updateCombinedSensor and unBindCombinedSensor, also use.
        HttpClient.getInstance().doPost(ConstantAPI.SET_SENSOR_RANK_URL, param, new OnHttpRequestCallBack<BaseBean>() {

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
            public void onFailure(int errorCode, String errorString) {
                // A failure here means the caller cannot assume the new order was stored.
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorString);
                }
            }
        });
    }


    /**
     * 获取传感器历史数据
     */
    public void getSensorHisDate(long familyId, String deviceSn,
                                 int deviceType, String hisDate, final GetSensorHisDateCallBack
                                         callBack) {


        // hisDate is sent as the caller's string without parsing, so its format must be whatever
        // the endpoint accepts. deviceType goes alongside deviceSn and familyId.
        HashMap<String, Object> param = new HashMap<>();
        param.put("familyId", familyId);
        param.put("deviceSn", deviceSn);
        param.put("deviceType", deviceType);
        param.put("hisDate", hisDate);

        // The reply is typed as SensorRecordBean and reaches the caller through
        // GetSensorHisDateCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.GET_SENSOR_HIS_DATE_URL, param, new OnHttpRequestCallBack<SensorRecordBean>() {

            @Override
            public void onSuccess(SensorRecordBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }


            @Override
            public void onGetErrorCode(Context context, SensorRecordBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorString);
                }
            }
        });
    }


    /**
     * 获取传感器类型
     *
     * @param callBack
     */
    public void getSensorTypes(final GetSensorTypesCallBack callBack) {


        // No parameters are needed, but an empty map is still passed rather than null, so the
        // HttpClient call matches every other method.
        HashMap<String, Object> param = new HashMap<>();

        // The reply is typed as SensorTypeBean; the handlers below only forward it.
        HttpClient.getInstance().doGet(ConstantAPI.GET_SENSOR_TYPES_URL, param, new OnHttpRequestCallBack<SensorTypeBean>() {

            @Override
            public void onSuccess(SensorTypeBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }


            @Override
            public void onGetErrorCode(Context context, SensorTypeBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorString);
                }
            }
        });
    }


    /**
     * 获取连接设备的成员
     *
     * @param familyId
     * @param deviceId
     */
    public void getCombinedSensorMembers(long familyId, long deviceId, final GetCombinedSensorMembersCallBack callBack) {

        HashMap<String, Object> param = new HashMap<>();
        param.put("familyId", familyId);
        param.put("deviceId", deviceId);

        // The reply is typed as BindSensorBean and delivered through
        // GetCombinedSensorMembersCallBack; familyId and deviceId are both always sent.
        HttpClient.getInstance().doGet(ConstantAPI.GET_COMBINED_SENSOR_MEMBERS_URL, param, new OnHttpRequestCallBack<BindSensorBean>() {

            @Override
            public void onSuccess(BindSensorBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BindSensorBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorString);
                }
            }
        });
    }


    /**
     * 连接设备设置房间映射
     *
     * @param deviceType
     * @param deviceName
     */
    public void updateCombinedSensor(long familyId, long deviceId, long roomId, int deviceType, String deviceName, final BaseCallBack callBack) {

        // All five values are always sent. A null deviceName is stored as a null map value, not
        // dropped, which differs from how deviceModel is handled in unBindCombinedSensor.
        HashMap<String, Object> param = new HashMap<>();
        param.put("familyId", familyId);
        param.put("deviceId", deviceId);
        param.put("roomId", roomId);
        param.put("deviceType", deviceType);
        param.put("deviceName", deviceName);

        // POST with a BaseBean reply, so on success the caller gets only the common response
        // fields.
        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_COMBINED_SENSOR_URL, param, new OnHttpRequestCallBack<BaseBean>() {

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
            public void onFailure(int errorCode, String errorString) {

                // onFailure is forwarded even though the request was a write, so the caller
                // decides whether to retry.
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorString);
                }
            }
        });
    }


    /**
     * 连接设备设解绑
     *
     * @param familyId
     * @param deviceId
     * @param callBack
     */
    public void unBindCombinedSensor(long familyId, long deviceId, final BaseCallBack callBack) {
        // Delegates to the four-argument overload with a null deviceModel, so the request carries
        // only familyId and deviceId.
        unBindCombinedSensor(familyId,deviceId,null,callBack);
    }

    /**
     * 连接设备设解绑
     * @param familyId
     * @param deviceId
     * @param deviceModel
     * @param callBack
     */
    public void unBindCombinedSensor(long familyId, long deviceId, Integer deviceModel, final BaseCallBack callBack) {

        HashMap<String, Object> param = new HashMap<>();

        param.put("familyId", familyId);
        param.put("deviceId", deviceId);
        // deviceModel is a boxed Integer so null can mean absent. The key is added only when a
        // value is given; for example 2 adds deviceModel=2 and null adds nothing.
        if(deviceModel!=null){
            param.put("deviceModel", deviceModel);
        }

        // Both overloads end at this one POST, so changes to the unbind request need to be made
        // only here.
        HttpClient.getInstance().doPost(ConstantAPI.UNBIND_COMBINED_SENSOR_URL, param, new OnHttpRequestCallBack<BaseBean>() {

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
            public void onFailure(int errorCode, String errorString) {

                if (callBack != null) {
                    callBack.onFailure(errorCode, errorString);
                }
            }
        });
    }


    /**
     * Asks for one family's index data with familyId as the only parameter; the reply arrives as
     * GetFamilyIndexBean.
     */
    public void getFamilyIndex(long familyId, final GetFamilyIndexCallBack callBack) {
        HashMap<String, Object> param = new HashMap<>();

        param.put("familyId", familyId);

        HttpClient.getInstance().doGet(ConstantAPI.GET_FAMILY_INDEX_URL, param, new OnHttpRequestCallBack<GetFamilyIndexBean>() {

            @Override
            public void onSuccess(GetFamilyIndexBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, GetFamilyIndexBean bean) {
                if (callBack != null) {
                    // Errors are relayed like everywhere else; no retry or default value is
                    // supplied here.
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorString) {

                if (callBack != null) {
                    callBack.onFailure(errorCode, errorString);
                }
            }
        });
    }


    /**
     * 获取指数的设备
     *
     * @param familyId
     * @param floorId
     * @param callBack
     */
    public void getFamilyIndexSensor(long familyId, long floorId, final GetSensorListCallBack callBack) {

        HashMap<String, Object> param = new HashMap<>();
        param.put("familyId", familyId);
        // Unlike getSensorList, floorId is always sent, so 0 reaches the server as the value 0
        // rather than being left out.
        param.put("floorId", floorId);

        HttpClient.getInstance().doGet(ConstantAPI.GET_FAMILY_INDEX_SENSOR_URL, param, new OnHttpRequestCallBack<FloorStatusBean>() {

            @Override
            public void onSuccess(FloorStatusBean bean) {
                if(callBack!=null){
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, FloorStatusBean bean) {
                if(callBack!=null){
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                if(callBack!=null){
                    callBack.onFailure(errorCode, errorString);
                }
            }
        });
    }

    /**
     * 获取指数的设备
     *
     * @param familyId
     * @param floorId
     * @param indexType 指数类型
     * @param callBack
     */
    public void getFamilyIndexSensorV2(long familyId, long floorId, int indexType, final GetSensorListCallBack callBack) {

        HashMap<String, Object> param = new HashMap<>();
        param.put("familyId", familyId);
        param.put("floorId", floorId);
        // Same parameters as getFamilyIndexSensor plus indexType, sent to a separate endpoint. The
        // reply type and callback are the same, so callers can switch between the two without
        // changing their handler.
        param.put("indexType", indexType);

        HttpClient.getInstance().doGet(ConstantAPI.GET_FAMILY_INDEX_SENSOR_V2_URL, param, new OnHttpRequestCallBack<FloorStatusBean>() {

            @Override
            public void onSuccess(FloorStatusBean bean) {
                if(callBack!=null){
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, FloorStatusBean bean) {
                if(callBack!=null){
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                if(callBack!=null){
                    callBack.onFailure(errorCode, errorString);
                }
            }
        });
    }



    /**
     * 获取指数分析
     *
     * @param familyId
     * @param indexType 指数类型
     * @param callBack
     */
    public void getFamilyIndexAnalysis(long familyId, int indexType, final GetFamilyIndexAnalysisCallback callBack) {

        // There is no floor parameter; the analysis is requested by familyId and indexType only.
        HashMap<String, Object> param = new HashMap<>();
        param.put("familyId", familyId);
        param.put("indexType", indexType);

        // The reply is typed as FamilyIndexAnalysisBean and delivered through
        // GetFamilyIndexAnalysisCallback.
        HttpClient.getInstance().doGet(ConstantAPI.GET_FAMILY_INDEX_SENSOR_ANALYSIS_URL, param, new OnHttpRequestCallBack<FamilyIndexAnalysisBean>() {

            @Override
            public void onSuccess(FamilyIndexAnalysisBean bean) {
                if(callBack!=null){
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, FamilyIndexAnalysisBean bean) {
                if(callBack!=null){
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                if(callBack!=null){
                    callBack.onFailure(errorCode, errorString);
                }
            }
        });
    }


    /**
     * 获取平板端指数的设备
     *
     * @param familyId
     * @param floorId
     * @param callBack
     */
    public void getPadFamilyIndexSensor(long familyId, long floorId, final GetPadSensorListCallBack callBack) {

        // Takes the same parameters as getFamilyIndexSensor, and floorId is always sent here too,
        // including 0.
        HashMap<String, Object> param = new HashMap<>();
        param.put("familyId", familyId);
        param.put("floorId", floorId);

        // Uses a separate endpoint whose reply is typed as SensorIndexListBean and delivered
        // through GetPadSensorListCallBack, not GetSensorListCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.GET_FAMILY_INDEX_SENSOR_PAD_URL, param, new OnHttpRequestCallBack<SensorIndexListBean>() {

            @Override
            public void onSuccess(SensorIndexListBean bean) {
                if(callBack!=null){
                    callBack.onSuccess(bean);
                }

            }

            @Override
            public void onGetErrorCode(Context context, SensorIndexListBean bean) {
                if(callBack!=null){
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                // As in every method, the failure code and message are passed on unchanged, and
                // the call is skipped when no callback was given.
                if(callBack!=null){
                    callBack.onFailure(errorCode, errorString);
                }
            }
        });
    }

}
