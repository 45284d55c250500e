/*
 * Wraps the home-page requests as asynchronous calls through the shared HttpClient. Each public
 * method packs its arguments into a new parameter map and sends it to a fixed ConstantAPI
 * endpoint. The four lookups use GET, and the current-family update, the voice command and the
 * device sort use POST. Every handler forwards the three outcomes one to one: onSuccess to
 * onSuccess, onGetErrorCode to onError with the Context and error bean, and onFailure to onFailure
 * with code and message. Apart from the lazily created singleton, nothing is kept between calls,
 * so this class imposes no call order.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.FloorListBean;
import com.pelreren.iehp.smart.shlib.bean.HomePageFamilyListBean;
import com.pelreren.iehp.smart.shlib.bean.RoomDeviceBean;
import com.pelreren.iehp.smart.shlib.bean.RoomSceneBean;
import com.pelreren.iehp.smart.shlib.bean.VoiceResult;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetFamilyListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetIndexRoomManagementCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRoomDeviceCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRoomScenarioCallBack;
import com.pelreren.iehp.smart.shlib.callback.VoiceControlCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;

import java.util.HashMap;
import java.util.List;

/**
 * The class is final and its constructor private, so getInstance is the only way to obtain an
 * instance.
 */
public final class HomePageService {
    /**
     * volatile is what makes the double-checked locking in getInstance correct: without it,
     * another thread could see a non-null reference before the object's construction is visible to
     * it.
     */
    private static volatile HomePageService mInstance = null;

    private HomePageService() {

    }

    /**
     * The unsynchronized first test keeps the path lock-free once the instance exists. The second
     * test, inside the class lock, stops two threads that both saw null from each building an
     * instance.
     */
    public static HomePageService getInstance() {
        if (mInstance == null) {
            synchronized (HomePageService.class) {
                if (mInstance == null) {
                    mInstance = new HomePageService();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取家庭列表
     */
    public void getFamilyList(final GetFamilyListCallBack callBack) {
        // The family list request takes no arguments, so the map stays empty but is still handed
        // to doGet like every other call here.
        HashMap<String, Object> mParams = new HashMap<>();
        HttpClient.getInstance().doGet(ConstantAPI.GET_FAMILY_LIST_URL, mParams, new OnHttpRequestCallBack<HomePageFamilyListBean>() {
            @Override
            public void onSuccess(HomePageFamilyListBean response) {
                // Each handler checks callBack for null, so passing null still sends the request
                // and silently drops whatever comes back.
                if (callBack != null) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, HomePageFamilyListBean errRes) {
                if (callBack != null) {
                    callBack.onError(context, errRes);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(code, errMsg);
                }
            }
        });
    }

    /**
     * 根据房间Id获取房间下所有设备
     */
    public void getRoomDevice(long familyId,long roomId,int pageSize,int currPage, final GetRoomDeviceCallBack callBack) {
        // Paging is left to the caller. For example, pageSize 20 and currPage 3 put exactly 20 and
        // 3 into the map beside familyId and roomId. Nothing is range-checked, so zero or negative
        // values go out as given.
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("familyId",familyId);
        mParams.put("roomId",roomId);
        mParams.put("pageSize",pageSize);
        mParams.put("currPage",currPage);
        HttpClient.getInstance().doGet(ConstantAPI.GET_ROOM_DEVICE_URL, mParams, new OnHttpRequestCallBack<RoomDeviceBean>() {
            @Override
            public void onSuccess(RoomDeviceBean response) {
                if (callBack != null) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, RoomDeviceBean errRes) {
                if (callBack != null) {
                    callBack.onError(context, errRes);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(code, errMsg);
                }
            }
        });
    }

    /**
     * 首页获取房间管理
     */
    public void getRoomManagement(long familyId,int flag, final GetIndexRoomManagementCallBack callBack) {
        // flag is passed through as an opaque int; this method does not interpret it.
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("familyId",familyId);
        mParams.put("flag",flag);
        // The reply is parsed as FloorListBean, which is the type GetIndexRoomManagementCallBack
        // receives.
        HttpClient.getInstance().doGet(ConstantAPI.GET_HOME_PAGE_ROOM_MANAGEMENT_URL, mParams, new OnHttpRequestCallBack<FloorListBean>() {
            @Override
            public void onSuccess(FloorListBean response) {
                if (callBack != null) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, FloorListBean errRes) {
                if (callBack != null) {
                    callBack.onError(context, errRes);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(code, errMsg);
                }
            }
        });
    }


    /**
     * Both ids are put into the GET parameters exactly as given, zero included, since neither is
     * validated here.
     */
    public void getRoomScenario(long familyId,long roomId,final GetRoomScenarioCallBack callBack){
        HashMap<String,Object> mParams=new HashMap<>();
        mParams.put("familyId",familyId);
        mParams.put("roomId",roomId);
        HttpClient.getInstance().doGet(ConstantAPI.GET_ROOM_SCENARIO_URL, mParams, new OnHttpRequestCallBack<RoomSceneBean>() {
            @Override
            public void onSuccess(RoomSceneBean response) {
                if (callBack != null) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, RoomSceneBean errRes) {
                if (callBack != null) {
                    callBack.onError(context, errRes);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(code, errMsg);
                }
            }
        });
    }

    /**
     * Only a BaseBean comes back, so the caller learns whether the update of the current family id
     * succeeded but receives no family data.
     */
    public void updateCurrentFamilyId(long familyId, final BaseCallBack callBack) {
        HashMap<String,Object> mParams=new HashMap<>();
        mParams.put("familyId",familyId);
        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_CURRENT_FAMILY_ID_URL, mParams, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (callBack != null) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean errRes) {
                if (callBack != null) {
                    callBack.onError(context, errRes);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(code, errMsg);
                }
            }
        });
    }

    /**
     * The text is not checked here, so null or empty strings are sent unchanged; what happened is
     * known only from the VoiceResult passed to the callback.
     */
    public void voiceControl(long familyId, String text, final VoiceControlCallBack callBack) {
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("familyId", familyId);
        mParams.put("text",text);
        HttpClient.getInstance().doPost(ConstantAPI.VOICE_CONTROL_URL, mParams, new OnHttpRequestCallBack<VoiceResult>() {
            @Override
            public void onSuccess(VoiceResult response) {
                if (callBack != null) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, VoiceResult errRes) {
                if (callBack != null) {
                    callBack.onError(context, errRes);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(code, errMsg);
                }
            }
        });
    }

    /**
     * HashMap.put does not copy, so the request is built from the same List object the caller
     * holds, and its element order is what the request carries for roomId.
     */
    public void sortDevice(long roomId, List<String> list, final BaseCallBack callBack) {
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("roomId", roomId);
        mParams.put("list",list);
        // The reply is parsed as VoiceResult, and the handlers pass that object straight to the
        // BaseCallBack.
        HttpClient.getInstance().doPost(ConstantAPI.SORT_DEVICE_URL, mParams, new OnHttpRequestCallBack<VoiceResult>() {
            @Override
            public void onSuccess(VoiceResult response) {
                if (callBack != null) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, VoiceResult errRes) {
                if (callBack != null) {
                    callBack.onError(context, errRes);
                }
            }

            @Override
            public void onFailure(int code, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(code, errMsg);
                }
            }
        });
    }
}
