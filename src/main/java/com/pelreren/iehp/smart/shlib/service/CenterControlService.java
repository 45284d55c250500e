/*
 * Sends a gateway's family, project and room-device data to the server and fetches a gateway's
 * information back, through two static methods that need no instance. syncDeviceInfo flattens a
 * SyncDeviceInfoParam into named POST parameters, and pullAllInfo asks by gatewayId with GET. Both
 * relay HttpClient's three outcomes to the caller's callback, with onGetErrorCode mapped to
 * onError.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.center.control.AllInfoBean;
import com.pelreren.iehp.smart.shlib.bean.center.control.SyncDeviceInfoParam;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.center.control.PullAllInfoCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;

import java.util.HashMap;

public final class CenterControlService {

    /**
     * 同步所有设备信息
     *
     * @param param    同步数据集合
     * @param callBack Callback
     */
    public static void syncDeviceInfo(SyncDeviceInfoParam param,
                                      final BaseCallBack callBack) {
        // param must be non-null, since its getters are called directly. Each value, including
        // roomDevice, is put into the map as returned.
        HashMap<String, Object> map = new HashMap<>();
        map.put("familyId", param.getFamilyId());
        map.put("familyName", param.getFamilyName());
        map.put("gatewayId", param.getGatewayId());
        map.put("projectId", param.getProjectId());
        map.put("roomDevice", param.getRoomDevice());
        HttpClient.getInstance().doPost(ConstantAPI.URL_SYNC_ALL_DEVICE_INFO, map,
                new OnHttpRequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // callBack is required: this branch and the two below call it with no null
                        // check.
                        callBack.onSuccess(baseBean);
                    }

                    @Override
                    public void onGetErrorCode(Context context, BaseBean baseBean) {
                        callBack.onError(context, baseBean);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        callBack.onFailure(code, errorMsg);
                    }
                });
    }

    /**
     * 拉取所有设备信息
     *
     * @param gatewayId gatewayId
     * @param callBack  Callback
     */
    public static void pullAllInfo(String gatewayId, final PullAllInfoCallBack callBack) {
        HashMap<String, Object> map = new HashMap<>();
        // gatewayId is sent as given; a null value goes into the map as null.
        map.put("gatewayId", gatewayId);
        // GET for the pull. The AllInfoBean reply goes to PullAllInfoCallBack, which, like
        // syncDeviceInfo's callback, must be non-null.
        HttpClient.getInstance().doGet(ConstantAPI.URL_PULL_ALL_DEVICE_INFO, map,
                new OnHttpRequestCallBack<AllInfoBean>() {
                    @Override
                    public void onSuccess(AllInfoBean baseBean) {
                        callBack.onSuccess(baseBean);
                    }

                    @Override
                    public void onGetErrorCode(Context context, AllInfoBean baseBean) {
                        callBack.onError(context, baseBean);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        callBack.onFailure(code, errorMsg);
                    }
                });
    }
}
