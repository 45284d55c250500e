/*
 * Exposes the server's room and floor operations for a family (listing, floors, add, update,
 * delete, reordering and the device model list) as callback-based calls. Each public method puts
 * its arguments into a HashMap under fixed key names and passes it, with an endpoint constant from
 * ConstantAPI, to the shared HttpClient singleton through doGet or doPost. The anonymous
 * OnHttpRequestCallBack then forwards the three outcomes to the caller's callback: parsed success
 * data, a server error code with its Context, or a failure code and message. The only state is the
 * lazily created singleton, so the methods may be called in any order.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.DeviceModelBean;
import com.pelreren.iehp.smart.shlib.bean.FloorRoomBean;
import com.pelreren.iehp.smart.shlib.bean.RoomManagerBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.FloorsCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceModelsCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRoomManagementCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;

import java.util.HashMap;

/**
 * Callers obtain the one instance through getInstance because the constructor is private; the
 * object holds no per-request fields, so one instance serves every request.
 */
public final class RoomManagementService {

    /**
     * Volatile is required for the double-checked locking in getInstance, so another thread cannot
     * see a reference to an object that is not yet fully constructed.
     */
    private static volatile RoomManagementService mInstance;

    /**
     * Private so that getInstance is the only way to create the object.
     */
    private RoomManagementService() {
    }

    /**
     * 获取房间管理数据
     *
     * @param familyId 家庭ID
     * @param callBack 回调函数
     */
    public void getRoomManagement(long familyId, final GetRoomManagementCallBack callBack) {
        // A new map per call keeps concurrent requests from sharing parameters.
        HashMap<String, Object> params = new HashMap<>();
        // The long is autoboxed to a Long value in the Object map.
        params.put("familyId", familyId);
        // Uses GET, and the response is parsed as a RoomManagerBean; how the map entries are
        // encoded is left to HttpClient.doGet.
        HttpClient.getInstance().doGet(ConstantAPI.GET_ROOM_MANAGEMENT_URL, params, new OnHttpRequestCallBack<RoomManagerBean>() {
            @Override
            public void onSuccess(RoomManagerBean data) {
                // A null callBack is allowed and simply drops the result, and every forwarding
                // method below applies the same check.
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            // Covers the case where the server answered but reported an error code; the Context
            // and the parsed bean are forwarded to callBack.onError under that shorter name.
            @Override
            public void onGetErrorCode(Context con, RoomManagerBean data) {
                if (callBack != null) {
                    callBack.onError(con, data);
                }
            }

            // Code and message are passed through unchanged, with no retry or translation.
            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onFailure(code, msg);
                }
            }
        });
    }

    /**
     * 获取居住楼层
     *
     * @param familyId 家庭Id
     * @param callBack 回调函数
     */
    public void getFloors(long familyId, final FloorsCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        // Unlike getRoomManagement, this read uses POST with the same familyId parameter, and the
        // response is parsed as a FloorRoomBean.
        HttpClient.getInstance().doPost(ConstantAPI.GET_FLOORS_URL, params, new OnHttpRequestCallBack<FloorRoomBean>() {
            @Override
            public void onSuccess(FloorRoomBean data) {
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onGetErrorCode(Context con, FloorRoomBean data) {
                if (callBack != null) {
                    callBack.onError(con, data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onFailure(code, msg);
                }
            }
        });
    }

    /**
     * 添加房间信息
     *
     * @param familyId     家庭ID
     * @param roomName     房间名
     * @param backgroundId 房间类型ID
     * @param floorId      楼层ID
     * @param callBack     回调函数
     */
    public void addRoom(long familyId, String roomName, int backgroundId, long floorId, final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // The keys familyId, roomName, backgroundId and floorId are the names the request carries,
        // so renaming a key changes the request itself.
        params.put("familyId", familyId);
        params.put("roomName", roomName);
        // backgroundId is boxed as an Integer while the ids are boxed as Long, and HttpClient
        // receives the value with that type.
        params.put("backgroundId", backgroundId);
        params.put("floorId", floorId);
        HttpClient.getInstance().doPost(ConstantAPI.ADD_ROOM_MESSAGE_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onGetErrorCode(Context con, BaseBean data) {
                if (callBack != null) {
                    callBack.onError(con, data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onFailure(code, msg);
                }
            }
        });
    }

    /**
     * 更新房间信息
     *
     * @param familyId     家庭ID
     * @param roomName     房间名称
     * @param backgroundId 房间类型ID
     * @param roomId       房间ID
     * @param floorId      楼层ID
     * @param callBack     回调函数
     */
    public void updateRoomMessage(long familyId, String roomName, int backgroundId, long roomId, long floorId, final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("roomName", roomName);
        params.put("backgroundId", backgroundId);
        params.put("floorId", floorId);
        // roomId is the one extra key compared with addRoom; insertion order does not matter
        // because HashMap keeps no order.
        params.put("roomId", roomId);
        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_ROOM_MESSAGE_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onGetErrorCode(Context con, BaseBean data) {
                if (callBack != null) {
                    callBack.onError(con, data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onFailure(code, msg);
                }
            }
        });
    }

    /**
     * 删除房间信息
     *
     * @param familyId 家庭ID
     * @param roomIds  房间ID数组
     * @param callBack 回调函数
     */
    public void deleteRoom(long familyId, Long[] roomIds, final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        // The Long[] array object itself goes into the map; null or empty arrays are passed as
        // they are, and serialisation is up to HttpClient.
        params.put("roomIds", roomIds);
        HttpClient.getInstance().doPost(ConstantAPI.DELETE_ROOM_MESSAGE_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onGetErrorCode(Context con, BaseBean data) {
                if (callBack != null) {
                    callBack.onError(con, data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onFailure(code, msg);
                }
            }
        });
    }

    /**
     * 删除房间信息
     *
     * @param familyId 家庭ID
     * @param roomIds  房间ID数组
     * @param floor    楼层ID
     * @param callBack 回调函数
     */
    public void deleteRoom(long familyId, Long[] roomIds, long floor, final BaseCallBack callBack) {
        // Overload of the method above that posts to the same DELETE_ROOM_MESSAGE_URL and adds
        // only a floorId entry.
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("roomIds", roomIds);
        // The parameter named floor is sent under the key floorId.
        params.put("floorId", floor);
        HttpClient.getInstance().doPost(ConstantAPI.DELETE_ROOM_MESSAGE_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onGetErrorCode(Context con, BaseBean data) {
                if (callBack != null) {
                    callBack.onError(con, data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onFailure(code, msg);
                }
            }
        });
    }

    /**
     * 获取设备型号列表
     *
     * @param callBack 回调函数
     */
    public void getDeviceModels(final GetDeviceModelsCallBack callBack) {
        // The map is left empty, so the request carries no parameters and the result is the same
        // for every caller.
        HashMap<String, Object> params = new HashMap<>();
        // The response is parsed as a DeviceModelBean and forwarded to the
        // GetDeviceModelsCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.GET_DEVICE_MODELS_URL, params, new OnHttpRequestCallBack<DeviceModelBean>() {
            @Override
            public void onSuccess(DeviceModelBean data) {
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onGetErrorCode(Context con, DeviceModelBean data) {
                if (callBack != null) {
                    callBack.onError(con, data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onFailure(code, msg);
                }
            }
        });
    }

    /**
     * 修改房间顺序
     *
     * @param familyId 家庭ID
     * @param roomIds  房间ID列表
     * @param callBack 回调函数
     */
    public void setRoomRank(long familyId, String roomIds, final BaseCallBack callBack) {
        // Builds the reorder request from the family id and the room id list.
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        // Here roomIds is a single String rather than the Long[] used by deleteRoom; the caller
        // must put the ordering into that string in whatever format the endpoint expects.
        params.put("roomIds", roomIds);
        // Posts to URL_SET_ROOM_RANK, and the response is parsed as a plain BaseBean.
        HttpClient.getInstance().doPost(ConstantAPI.URL_SET_ROOM_RANK, params, new OnHttpRequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onGetErrorCode(Context con, BaseBean data) {
                if (callBack != null) {
                    callBack.onError(con, data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onFailure(code, msg);
                }
            }
        });
    }

    /**
     * get instance
     *
     * @return RoomManagementService
     */
    public static RoomManagementService getInstance() {
        // The first check runs without a lock, so once the instance exists every later call
        // returns it without synchronising.
        if (mInstance == null) {
            // The lock on the class object is taken only while mInstance is still null.
            synchronized (RoomManagementService.class) {
                // The second check is needed because two threads may both pass the first check;
                // the first to get the lock creates the instance, and the second then finds it
                // non-null and skips creation.
                if (mInstance == null) {
                    mInstance = new RoomManagementService();
                }
            }
        }
        // Returns the same instance on every call after the first.
        return mInstance;
    }
}
