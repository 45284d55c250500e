/*
 * Wraps a set of server endpoints, one per method. Each method builds a fresh HashMap of request
 * parameters, sends it through the shared HttpClient singleton and passes the outcome to a
 * callback the caller supplies. The user, user-house, intercom user and house user lookups go out
 * with doGet, while openDevice, closeDevice and setCallLevel go out with doPost. Every anonymous
 * OnHttpRequestCallBack maps its three outcomes one to one: onSuccess to onSuccess, onGetErrorCode
 * to onError with the same context and bean, and onFailure to onFailure with the code and message.
 * No state is kept besides the singleton instance, so the methods need no particular call order.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.EnjoyUserHouseListResult;
import com.pelreren.iehp.smart.shlib.bean.EnjoyUserInfoResult;
import com.pelreren.iehp.smart.shlib.bean.IntercomUserInfoResult;
import com.pelreren.iehp.smart.shlib.bean.LinPhoneHouseUserInfosResult;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetEnjoyUserInfoListResultCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetEnjoyUserInfoResultCallBack;
import com.pelreren.iehp.smart.shlib.callback.IntercomUserInfoResultCallBack;
import com.pelreren.iehp.smart.shlib.callback.LinPhoneHouseUserInfosCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;

import java.util.HashMap;

/**
 * The type Cloud talk service.
 */
public final class CloudTalkService {
	/**
	 * Private, so the only way to get an instance is through getInstance.
	 */
	private CloudTalkService() {
	}
	/**
	 * Declared volatile so that a thread seeing a non-null value in the unlocked check of
	 * getInstance also sees a fully constructed object. Without it, double-checked locking could
	 * publish a partly built instance.
	 */
	private static volatile CloudTalkService mInstance;

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static CloudTalkService getInstance() {
		// This first check takes no lock, so once the instance exists, later calls never
		// synchronize.
		if (mInstance == null) {
			synchronized (CloudTalkService.class) {
				// Two threads can both pass the unlocked check. Only the first to enter the lock
				// creates the instance, and the second finds it already set here.
				if (mInstance == null) {
					mInstance = new CloudTalkService();
				}
			}
		}
		return mInstance;
	}

    /**
     * Get enjoy link user.
     *
     * @param mobile   the mobile
     * @param callBack the call back
     */
    public void getPelreRenUser(String mobile, final GetEnjoyUserInfoResultCallBack callBack) {
        // A new map is made for each call, so concurrent requests share no parameter state.
        // HashMap accepts null values, so a null mobile is stored as is and handed to HttpClient.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);
        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_PELREREN_USER,
                params,
                new OnHttpRequestCallBack<EnjoyUserInfoResult>() {

                    // A parsed EnjoyUserInfoResult is passed through unchanged, with no checks on
                    // its content.
                    @Override
                    public void onSuccess(EnjoyUserInfoResult data) {
                        // A null callBack is allowed: each of the three handlers checks for it and
                        // then drops the result without notice.
                        if (null != callBack) callBack.onSuccess(data);
                    }

                    // Sent to onError together with the parsed bean, so the caller can still read
                    // the response body. onFailure, by contrast, gets only a numeric code and a
                    // message.
                    @Override
                    public void onGetErrorCode(Context context,
                                               EnjoyUserInfoResult data) {
                        if (null != callBack) callBack.onError(context,
                                data);
                    }

                    // Failures reach the caller as the raw code and message from HttpClient, with
                    // no bean attached.
                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != callBack)
                            callBack.onFailure(code, msg);
                    }
                });
    }

    /**
     * Get enjoy link user house.
     *
     * @param sessionId the session id
     * @param userId    the user id
     * @param callBack  the call back
     */
    public void getPelreRenUserHouse(String sessionId, String userId, final GetEnjoyUserInfoListResultCallBack callBack) {
        // Every later method in this class also sends this sessionId and userId pair.
        // getPelreRenUser is the only method that sends neither.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("sessionId", sessionId);
        params.put("userId", userId);
        // The generic type of the anonymous callback fixes the response type as
        // EnjoyUserHouseListResult, which then reaches GetEnjoyUserInfoListResultCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_PELREREN_USER_HOUSE,
                params,
                new OnHttpRequestCallBack<EnjoyUserHouseListResult>() {

                    @Override
                    public void onSuccess(EnjoyUserHouseListResult data) {
                        if (null != callBack) callBack.onSuccess(data);
                    }

                    @Override
                    public void onGetErrorCode(Context context,
                                               EnjoyUserHouseListResult data) {
                        if (null != callBack) callBack.onError(context,
                                data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != callBack)
                            callBack.onFailure(code, msg);
                    }
                });
    }

    /**
     * Get password.
     *
     * @param sessionId the session id
     * @param userId    the user id
     * @param mobile    the mobile
     * @param callBack  the call back
     */
    public void getPassword(String sessionId, String userId, String mobile,
                            final IntercomUserInfoResultCallBack callBack){
        // Same identifier pair as getPelreRenUserHouse, plus the caller's phone number.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("sessionId", sessionId);
        params.put("userId", userId);
        // The mobile argument goes out under the key "userPhone", not "mobile" as in
        // getPelreRenUser.
        params.put("userPhone", mobile);

        // Fetched with doGet, parsed as IntercomUserInfoResult and relayed through
        // IntercomUserInfoResultCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_INTERCOM_USER_INFO,
                params,
                new OnHttpRequestCallBack<IntercomUserInfoResult>() {

                    @Override
                    public void onSuccess(IntercomUserInfoResult data) {
                        if (null != callBack) callBack.onSuccess(data);
                    }

                    @Override
                    public void onGetErrorCode(Context context,
                                               IntercomUserInfoResult data) {
                        if (null != callBack) callBack.onError(context,
                                data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != callBack)
                            callBack.onFailure(code, msg);
                    }
                });
    }

    /**
     * Open device.
     *
     * @param sessionId   the session id
     * @param userId      the user id
     * @param machineId   the machine id
     * @param houseCode   the house code
     * @param userPhone   the user phone
     * @param baseCallBack the base call back
     */
    public void openDevice(String sessionId, String userId,String machineId,String houseCode,String userPhone,
                            final BaseCallBack baseCallBack){
        // openDevice and closeDevice build the same five parameters. They differ only in the
        // endpoint constant they post to.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("sessionId", sessionId);
        params.put("userId", userId);
        // The key is spelled machineID, while the Java parameter is machineId. closeDevice uses
        // the same key spelling, and changing one without the other would make the two requests
        // differ.
        params.put("machineID", machineId);
        params.put("houseCode", houseCode);
        params.put("userPhone", userPhone);

        // Sent with doPost rather than doGet. The reply is parsed only as a BaseBean, so the
        // caller gets no device-specific fields back.
        HttpClient.getInstance().doPost(ConstantAPI.URL_OPEN_DEVICE,
                params,
                new OnHttpRequestCallBack<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean data) {
                        if (null != baseCallBack) baseCallBack.onSuccess(data);
                    }

                    @Override
                    public void onGetErrorCode(Context context,
                                               BaseBean data) {
                        if (null != baseCallBack) baseCallBack.onError(context,
                                data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != baseCallBack)
                            baseCallBack.onFailure(code, msg);
                    }
                });
    }

    /**
     * Close device.
     *
     * @param sessionId   the session id
     * @param userId      the user id
     * @param machineId   the machine id
     * @param houseCode   the house code
     * @param userPhone   the user phone
     * @param baseCallBack the base call back
     */
    public void closeDevice(String sessionId, String userId,String machineId,String houseCode,String userPhone,
                            final BaseCallBack baseCallBack){
        // Same parameter set and keys as openDevice. Only URL_CLOSE_DEVICE differs.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("sessionId", sessionId);
        params.put("userId", userId);
        params.put("machineID", machineId);
        params.put("houseCode", houseCode);
        params.put("userPhone", userPhone);

        // Posted, and answered with a plain BaseBean exactly like openDevice.
        HttpClient.getInstance().doPost(ConstantAPI.URL_CLOSE_DEVICE,
                params,
                new OnHttpRequestCallBack<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean data) {
                        if (null != baseCallBack) baseCallBack.onSuccess(data);
                    }

                    @Override
                    public void onGetErrorCode(Context context,
                                               BaseBean data) {
                        if (null != baseCallBack) baseCallBack.onError(context,
                                data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != baseCallBack)
                            baseCallBack.onFailure(code, msg);
                    }
                });
    }

    /**
     * Sets call level.
     * @param sessionId   the session id
     * @param userId      the user id
     * @param houseCode   the house code
     * @param userPhone   the user phone
     * @param baseCallBack the base call back
     */
    public void setCallLevel(String sessionId, String userId,
                            String houseCode,String userPhone,final BaseCallBack baseCallBack){
        // No machine identifier and no level value is sent; only the four identifiers below go
        // out.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("sessionId", sessionId);
        params.put("userId", userId);
        params.put("houseCode", houseCode);
        params.put("userPhone", userPhone);

        // Posted, and answered with a plain BaseBean like the two device calls.
        HttpClient.getInstance().doPost(ConstantAPI.URL_SET_CALL_LEVEL,
                params,
                new OnHttpRequestCallBack<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean data) {
                        if (null != baseCallBack) baseCallBack.onSuccess(data);
                    }

                    @Override
                    public void onGetErrorCode(Context context,
                                               BaseBean data) {
                        if (null != baseCallBack) baseCallBack.onError(context,
                                data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != baseCallBack)
                            baseCallBack.onFailure(code, msg);
                    }
                });
    }

    /**
     * Gets house user infos.
     *
     * @param sessionId    the session id
     * @param userId    the user id
     * @param buildingCode  the building code
     * @param houseCode  the house code
     * @param userPhone the user phone
     * @param callBack  the call back
     */
    public void getHouseUserInfos(String sessionId, String userId,String buildingCode,
                                  String houseCode,String userPhone,final LinPhoneHouseUserInfosCallBack callBack){
        // The only method in this class that sends buildingCode alongside houseCode.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("sessionId", sessionId);
        params.put("userId", userId);
        params.put("buildingCode", buildingCode);
        params.put("houseCode", houseCode);
        params.put("userPhone", userPhone);

        // Fetched with doGet, parsed as LinPhoneHouseUserInfosResult and relayed unchanged to
        // LinPhoneHouseUserInfosCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_HOUSE_USER_INFOS,
                params,
                new OnHttpRequestCallBack<LinPhoneHouseUserInfosResult>() {

                    @Override
                    public void onSuccess(LinPhoneHouseUserInfosResult data) {
                        if (null != callBack) callBack.onSuccess(data);
                    }

                    @Override
                    public void onGetErrorCode(Context context,
                                               LinPhoneHouseUserInfosResult data) {
                        if (null != callBack) callBack.onError(context,
                                data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != callBack)
                            callBack.onFailure(code, msg);
                    }
                });
    }
}
