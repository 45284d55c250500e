/*
 * Sends each hub or gateway operation as one HTTP request through the shared HttpClient and
 * reports the outcome through a caller-supplied callback. Every method builds a fresh HashMap of
 * request parameters, chooses doPost for actions that change server state or doGet for lookups,
 * and supplies an anonymous OnHttpRequestCallBack typed to the response bean it expects. That
 * adapter forwards the three outcomes: success to onSuccess, a server-reported error code to
 * onError, and a transport failure to onFailure. The only shared state is the lazily created
 * singleton, and no method relies on another having been called first.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;
import android.text.TextUtils;

import com.pelreren.iehp.smart.shlib.bean.AddChildUserBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.DevicesListBean;
import com.pelreren.iehp.smart.shlib.bean.FamilyBean;
import com.pelreren.iehp.smart.shlib.bean.GatewayBackupBean;
import com.pelreren.iehp.smart.shlib.bean.GatewayBean;
import com.pelreren.iehp.smart.shlib.bean.GetFamilySubGwListBean;
import com.pelreren.iehp.smart.shlib.bean.GetGatewayUpdateMsgBean;
import com.pelreren.iehp.smart.shlib.bean.GetOfflineSubGwListBean;
import com.pelreren.iehp.smart.shlib.bean.GetSubGwMdelListBean;
import com.pelreren.iehp.smart.shlib.bean.QueryGatewayStatusBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.DeviceListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GatewayBackupCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetAllDevicesCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetFamilySubGwListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetGatewayCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetGatewayUpdatemsgCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetOfflineSubGwListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetSubGwModelListCallBack;
import com.pelreren.iehp.smart.shlib.callback.QueryGatewayStatusCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;

import java.util.HashMap;

/**管理HUB的接口
 */
public final class GatewayService {
	/**
	 * Marked volatile so the double-checked locking in getInstance cannot hand a thread a
	 * reference to a partly constructed instance.
	 */
	private static volatile GatewayService mInstance;

	/**
	 * A private constructor makes getInstance the only way to obtain an instance, apart from the
	 * static resetGateway, which needs none.
	 */
	private GatewayService(){}

    /**
     * Uses double-checked locking: the unsynchronized first check keeps later calls lock-free once
     * the instance exists.
     */
    public static GatewayService getInstance(){
        if(mInstance == null){
            synchronized (GatewayService.class) {
            	// This second check inside the lock stops two threads that both passed the first
            	// check from each creating an instance.
            	if(mInstance == null){
            		mInstance = new GatewayService();
            	}
            }
        }
        return mInstance;
    }
    /**添加一个网关
     * @param familyId
     * @param gatewayId
     * @param gatewayName
     * @param callBack
     */
    public void addGateway(long familyId,long gatewayId,String gatewayName,final BaseCallBack callBack){
    	// Parameter values are boxed into Object, so the two long ids travel as Long and the name
    	// as a String, which may be null.
    	HashMap<String, Object> param = new HashMap<String, Object>();
    	param.put("familyId", familyId);
    	param.put("gatewayId", gatewayId);
    	param.put("gatewayName", gatewayName);

    	// Every method in this class follows this pattern: one anonymous adapter per request maps
    	// the HttpClient outcomes onto the caller's callback without changing the result.
    	HttpClient.getInstance().doPost(ConstantAPI.ADD_GATEWAY_URL, param, new OnHttpRequestCallBack<BaseBean>(){

			@Override
			public void onSuccess(BaseBean result) {
				// A null callback is allowed, and every outcome is then dropped silently, making
				// the call fire-and-forget.
				if(callBack != null){
					callBack.onSuccess(result);
				}
			}

			// Receives a Context together with the parsed bean, which is passed on unchanged, so
			// the caller can see the server's error details as well as the failure.
			@Override
			public void onGetErrorCode(Context context, BaseBean result) {
				if(callBack != null){
					callBack.onError(context, result);
				}
			}

			// Covers failures that yield no parsed bean, reported only as a status code and
			// message.
			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callBack != null){
					callBack.onFailure(statusCode, error_msg);
				}
			}});
    }
	/**获取网关信息
	 * @param familyId
	 * @param gwId 网关SN
	 * @param flag true处理gwId,false处理familyId
	 * @param callBack
	 */
	public void getGateway(long familyId, long gwId, boolean flag, final GetGatewayCallBack callBack){
		HashMap<String, Object> param = new HashMap<String, Object>();
		// Only one key is ever sent. With flag true the map is {gwId} and familyId is ignored;
		// with flag false it is {familyId} and gwId is ignored.
		if(flag) {
			param.put("gwId", gwId);
		} else {
			param.put("familyId", familyId);
		}
		// Uses the same endpoint as the five-argument overload, which differs in how it builds
		// parameters and in taking gwId as a String.
		HttpClient.getInstance().doGet(ConstantAPI.GET_GATEWAY_URL, param, new OnHttpRequestCallBack<GatewayBean>(){

			@Override
			public void onSuccess(GatewayBean result) {
				if(callBack != null){
					callBack.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, GatewayBean result) {
				if(callBack != null){
					callBack.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callBack != null){
					callBack.onFailure(statusCode, error_msg);
				}
			}});
	}

	/**
	 * 获取子网关或HUb设备信息。flag为true,为获取子网关信息。否则默认获取HUB信息
	 * @param familyId
	 * @param flag true为获取子网关信息，fasle为非子网关
	 * @param gwId 通过gwId获取，需gwId必须传参数
	 * @param isGwId 是否按gwId获取
	 * @param callBack
	 */
	public void getGateway(long familyId, boolean flag, String gwId,boolean isGwId, final GetGatewayCallBack callBack){
		HashMap<String, Object> param = new HashMap<String, Object>();
		// isGwId outranks flag. When isGwId is true, only gwId is sent and the value of flag does
		// not matter.
		if(isGwId) {
			param.put("gwId", gwId);
		} else {
			// Example: isGwId false, flag true, gwId "A1" gives {subGWFlag=1, gwId="A1"}; isGwId
			// false, flag false gives {familyId} alone.
			if(flag) {
				// The flag goes out as the integer 1 rather than a boolean. It is added only on
				// this branch, never together with familyId.
				param.put("subGWFlag", 1);
				param.put("gwId", gwId);
			} else {
				param.put("familyId", familyId);
			}
		}
		HttpClient.getInstance().doGet(ConstantAPI.GET_GATEWAY_URL, param, new OnHttpRequestCallBack<GatewayBean>(){

			@Override
			public void onSuccess(GatewayBean result) {
				if(callBack != null){
					callBack.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, GatewayBean result) {
				if(callBack != null){
					callBack.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callBack != null){
					callBack.onFailure(statusCode, error_msg);
				}
			}});
	}

	/**删除网关
	 * @param familyId
	 * @param callBack
	 */
	public void deleteGateway(long familyId,final BaseCallBack callBack){
		HashMap<String, Object> param = new HashMap<String, Object>();
    	// Identified by family id alone, with no gateway id sent.
    	param.put("familyId", familyId);

    	HttpClient.getInstance().doPost(ConstantAPI.DEL_GATEWAY_URL, param, new OnHttpRequestCallBack<BaseBean>(){

			@Override
			public void onSuccess(BaseBean result) {
				if(callBack != null){
					callBack.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, BaseBean result) {
				if(callBack != null){
					callBack.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callBack != null){
					callBack.onFailure(statusCode, error_msg);
				}
			}});
	}

	/**
	 * 删除子网关
	 * @param familyId
	 * @param deviceId
	 * @param deviceSn
	 * @param callback
	 */
	public void deleteSubGateway(long familyId,long deviceId,String deviceSn,final BaseCallBack callback){
		// Unlike deleteGateway, this sends three identifiers together: the family, the numeric
		// device id and the device serial string.
		HashMap<String, Object> param = new HashMap<>();
		param.put("familyId",familyId);
		param.put("deviceId",deviceId);
		param.put("deviceSn",deviceSn);
		HttpClient.getInstance().doPost(ConstantAPI.DELETE_SUB_GATEWAY_URL, param, new OnHttpRequestCallBack<BaseBean>(){

			@Override
			public void onSuccess(BaseBean result) {
				if(callback != null){
					callback.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, BaseBean result) {
				if(callback != null){
					callback.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callback != null){
					callback.onFailure(statusCode, error_msg);
				}
			}});
	}

	/**获取所有device
	 * @param familyId
	 * @param callBack
	 */
	@Deprecated
	public void getAllDevices(long familyId,final BaseCallBack callBack){
		// Deprecated. Posts to the same endpoint as the overload below, but parses the response as
		// AddChildUserBean and hands it to a BaseCallBack.
		HashMap<String, Object> param = new HashMap<String, Object>();
    	param.put("familyId", familyId);

    	// The type argument here sets how HttpClient parses the response for this overload.
    	HttpClient.getInstance().doPost(ConstantAPI.GET_ALL_DEVICES_URL, param, new OnHttpRequestCallBack<AddChildUserBean>(){

			@Override
			public void onSuccess(AddChildUserBean result)  {
				if(callBack != null){
					callBack.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, AddChildUserBean result) {
				if(callBack != null){
					callBack.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callBack != null){
					callBack.onFailure(statusCode, error_msg);
				}
			}});
	}

	/**获取家庭所有device
	 * @param familyId
	 * @param callBack
	 */
	@Deprecated
	public void getAllDevices(long familyId,final GetAllDevicesCallBack callBack){
		// Deprecated. Posts to the same endpoint as the BaseCallBack overload; which one runs
		// depends only on the callback type passed.
		HashMap<String, Object> param = new HashMap<String, Object>();
    	param.put("familyId", familyId);

    	// This overload parses the same response as FamilyBean.
    	HttpClient.getInstance().doPost(ConstantAPI.GET_ALL_DEVICES_URL, param, new OnHttpRequestCallBack<FamilyBean>(){

			@Override
			public void onSuccess(FamilyBean result) {
				if(callBack != null){
					callBack.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, FamilyBean result) {
				if(callBack != null){
					callBack.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callBack != null){
					callBack.onFailure(statusCode, error_msg);
				}
			}});
	}

	/**
	 * 获取所有设备
	 * @param familyId
	 * @param callBack
	 */
	public void getDeviceList(long familyId,final DeviceListCallBack callBack){
		// Takes the same single familyId input as the deprecated getAllDevices methods, but uses a
		// different endpoint, GET instead of POST, and a DevicesListBean response.
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("familyId", familyId);

		HttpClient.getInstance().doGet(ConstantAPI.GET_DEVICE_LIST_URL, param, new OnHttpRequestCallBack<DevicesListBean>(){

			@Override
			public void onSuccess(DevicesListBean result) {
				if(callBack != null){
					callBack.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, DevicesListBean result) {
				if(callBack != null){
					callBack.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callBack != null){
					callBack.onFailure(statusCode, error_msg);
				}
			}});
	}

	/**获取网关的升级消息
	 * @param familyId
	 * @param gatewayId
	 * @param callBack
	 */
	public void getGatewayUpdateMsg(long familyId,String gatewayId,final GetGatewayUpdatemsgCallBack callBack){
		HashMap<String, Object> param = new HashMap<String, Object>();
    	param.put("familyId", familyId);
    	// Here gatewayId is a String, whereas remoteGatewayUpdate sends it as a long under the
    	// same key.
    	param.put("gatewayId", gatewayId);

    	// The parsed GetGatewayUpdateMsgBean type is shared with remoteGatewayUpdate, so both
    	// report through GetGatewayUpdatemsgCallBack.
    	HttpClient.getInstance().doGet(ConstantAPI.GET_GATEWAY_UPDATE_MSG_URL, param, new OnHttpRequestCallBack<GetGatewayUpdateMsgBean>(){

			@Override
			public void onSuccess(GetGatewayUpdateMsgBean result) {
				if(callBack != null){
					callBack.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, GetGatewayUpdateMsgBean result) {
				if(callBack != null){
					callBack.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callBack != null){
					callBack.onFailure(statusCode, error_msg);
				}
			}});
	}

	/**发送遥控升级消息
	 * @param familyId
	 * @param gatewayId
	 * @param versionId
	 * @param callBack
	 */
	public void remoteGatewayUpdate(long familyId,long gatewayId, String versionId,final GetGatewayUpdatemsgCallBack callBack){
		// Passes null for deviceSn, so requests made through this overload never carry the
		// deviceSN key.
		remoteGatewayUpdate(familyId, gatewayId, null, versionId, callBack);
    }
	/**
	 * 发送遥控升级消息
	 * @param familyId
	 * @param gatewayId
	 * @param deviceSn 为空时不传
	 * @param versionId
	 * @param callBack
	 */
	public void remoteGatewayUpdate(long familyId,long gatewayId,String deviceSn,String versionId,final GetGatewayUpdatemsgCallBack callBack){
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("familyId", familyId);
		param.put("gatewayId", gatewayId);
		// TextUtils.isEmpty is true for both null and "", so either value leaves the key out
		// instead of sending an empty value.
		if(!TextUtils.isEmpty(deviceSn)) {
			// The key is spelled "deviceSN" with capital letters, while deleteSubGateway sends
			// "deviceSn". Both strings reach the server exactly as written.
			param.put("deviceSN", deviceSn);
		}
		// versionId is added whether or not it is null. Only deviceSn is checked before insertion.
		param.put("versionId", versionId);

    	HttpClient.getInstance().doPost(ConstantAPI.REMOTE_GATEWAY_UPDATE_URL, param, new OnHttpRequestCallBack<GetGatewayUpdateMsgBean>(){

			@Override
			public void onSuccess(GetGatewayUpdateMsgBean result) {
				if(callBack != null){
					callBack.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, GetGatewayUpdateMsgBean result) {
				if(callBack != null){
					callBack.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callBack != null){
					callBack.onFailure(statusCode, error_msg);
				}
			}});
	}

	/**重启Gateway
	 * @param gatewayList
	 * @param callBack
	 */
	public void rebootGateway(Long[] gatewayList,final BaseCallBack callBack){
		// Works on a batch of gateways by id and sends no family id.
		HashMap<String, Object> param = new HashMap<String, Object>();
		// The whole Long array is stored as a single map value, so how it is encoded is left
		// entirely to HttpClient.
		param.put("gatewayList", gatewayList);

    	HttpClient.getInstance().doPost(ConstantAPI.REBOOT_GATEWAY_URL, param, new OnHttpRequestCallBack<BaseBean>(){

			@Override
			public void onSuccess(BaseBean result) {
				if(callBack != null){
					callBack.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, BaseBean result) {
				if(callBack != null){
					callBack.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callBack != null){
					callBack.onFailure(statusCode, error_msg);
				}
			}});
	}

	/**替换网关
	 * @param familyId
	 * @param gatewayId
	 * @param latestGatewayId replace 后的gatewayId
	 * @param callBack
	 */
	public void replaceGateway(long familyId, long gatewayId,long latestGatewayId, final BaseCallBack callBack){
    	// Only identifiers are sent. The swap itself happens on the server.
    	HashMap<String, Object> param = new HashMap<String, Object>();
    	param.put("familyId", familyId);
    	param.put("gatewayId", gatewayId);
    	// The parameter name and the wire key differ: latestGatewayId is sent as "newGatewayId".
    	// Example: replaceGateway(7, 100, 200, cb) posts {familyId=7, gatewayId=100,
    	// newGatewayId=200}.
    	param.put("newGatewayId", latestGatewayId);

    	HttpClient.getInstance().doPost(ConstantAPI.REPLACE_GATEWAY_URL, param, new OnHttpRequestCallBack<BaseBean>(){

			@Override
			public void onSuccess(BaseBean result) {
				if(callBack != null){
					callBack.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, BaseBean result) {
				if(callBack != null){
					callBack.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callBack != null){
					callBack.onFailure(statusCode, error_msg);
				}
			}});
    }

	/**获取当前gateway的备份信息
	 * @param familyId
	 * @param gatewayId
	 * @param callBack
	 */
	public void getBackupInfo(long familyId,long gatewayId,final GatewayBackupCallBack callBack){
		// getBackupInfo, doBackup and doRecovery all send the same {familyId, gatewayId} pair.
		// Only the endpoint, the HTTP verb and the response type differ.
		HashMap<String, Object> param = new HashMap<String, Object>();
    	param.put("familyId", familyId);
    	param.put("gatewayId", gatewayId);

    	// A GET that reads backup data into GatewayBackupBean, whereas doBackup and doRecovery are
    	// POSTs that return only a BaseBean.
    	HttpClient.getInstance().doGet(ConstantAPI.GET_BACKUP_INFO_URL, param, new OnHttpRequestCallBack<GatewayBackupBean>(){

			@Override
			public void onSuccess(GatewayBackupBean result) {
				if(callBack != null){
					callBack.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, GatewayBackupBean result) {
				if(callBack != null){
					callBack.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callBack != null){
					callBack.onFailure(statusCode, error_msg);
				}
			}});
	}
	/**执行客户端备份指令
	 * @param familyId
	 * @param gatewayId
	 * @param callBack
	 */
	public void doBackup(long familyId,long gatewayId,final BaseCallBack callBack){
		HashMap<String, Object> param = new HashMap<String, Object>();
    	param.put("familyId", familyId);
    	param.put("gatewayId", gatewayId);

    	// The BaseBean result reports only whether the backup command was accepted. Backup details
    	// are read separately through getBackupInfo.
    	HttpClient.getInstance().doPost(ConstantAPI.DO_BACKUP_URL, param, new OnHttpRequestCallBack<BaseBean>(){

			@Override
			public void onSuccess(BaseBean result) {
				if(callBack != null){
					callBack.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, BaseBean result) {
				if(callBack != null){
					callBack.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callBack != null){
					callBack.onFailure(statusCode, error_msg);
				}
			}});
	}

	/**执行客户端恢复指令
	 * @param familyId
	 * @param gatewayId
	 * @param callBack
	 */
	public void doRecovery(long familyId,long gatewayId,final BaseCallBack callBack){
		HashMap<String, Object> param = new HashMap<String, Object>();
    	param.put("familyId", familyId);
    	param.put("gatewayId", gatewayId);

    	// Uses the same parameter pair as doBackup but a different endpoint; the two differ only
    	// in the URL they hit.
    	HttpClient.getInstance().doPost(ConstantAPI.DO_RECOVERY_URL, param, new OnHttpRequestCallBack<BaseBean>(){

			@Override
			public void onSuccess(BaseBean result) {
				if(callBack != null){
					callBack.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, BaseBean result) {
				if(callBack != null){
					callBack.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callBack != null){
					callBack.onFailure(statusCode, error_msg);
				}
			}});
	}

	/**执行查询hub状态指令
	 * @param gatewayId
	 * @param callBack
	 */
	public void queryGatewayStatus(String gatewayId,final QueryGatewayStatusCallBack callBack){
		HashMap<String, Object> param = new HashMap<String, Object>();
    	// This lookup takes only a String gateway id and needs no family id.
    	param.put("gatewayId", gatewayId);

    	HttpClient.getInstance().doGet(ConstantAPI.DO_QUERY_GATEWAY_STATUS_URL, param, new OnHttpRequestCallBack<QueryGatewayStatusBean>(){

			@Override
			public void onSuccess(QueryGatewayStatusBean result) {
				if(callBack != null){
					callBack.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, QueryGatewayStatusBean result) {
				if(callBack != null){
					callBack.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callBack != null){
					callBack.onFailure(statusCode, error_msg);
				}
			}});
	}

	/**查询离线子网关列表
	 * @param gwId
	 * @param callBack
	 */
	public void getOfflineSubGwList(long gwId,final GetOfflineSubGwListCallBack callBack){
		HashMap<String, Object> param = new HashMap<String, Object>();
    	// The method parameter is named gwId but is sent under the "gatewayId" key, as a long.
    	param.put("gatewayId", gwId);

    	HttpClient.getInstance().doGet(ConstantAPI.GET_OFFLINE_SUBGW_LIST_URL, param, new OnHttpRequestCallBack<GetOfflineSubGwListBean>(){

			@Override
			public void onSuccess(GetOfflineSubGwListBean result) {
				if(callBack != null){
					callBack.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, GetOfflineSubGwListBean result) {
				if(callBack != null){
					callBack.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callBack != null){
					callBack.onFailure(statusCode, error_msg);
				}
			}});
	}

	/**
	 * 获取家庭的子网关列表
	 * @param familyId
	 * @param callback
	 */
	public void getFamilyGWList(long familyId,final GetFamilySubGwListCallBack callback){
		// The map is empty apart from familyId, so the server's response for that family fills the
		// whole GetFamilySubGwListBean.
		HashMap<String, Object> param = new HashMap<>();
		param.put("familyId",familyId);
		HttpClient.getInstance().doGet(ConstantAPI.GET_FAMILY_SUBGW_LIST_URL, param, new OnHttpRequestCallBack<GetFamilySubGwListBean>(){

			@Override
			public void onSuccess(GetFamilySubGwListBean result) {
				if(callback != null){
					callback.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, GetFamilySubGwListBean result) {
				if(callback != null){
					callback.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callback != null){
					callback.onFailure(statusCode, error_msg);
				}
			}});
	}

	/**
	 * 检查当前HUb是否可以添加子网关
	 * @param gatewayId
	 * @param subGWModel
	 * @param callback
	 */
	public void checkSubGWAddable(String gatewayId,int subGWModel,final BaseCallBack callback){
		HashMap<String, Object> param = new HashMap<>();
		// The hub's gateway id goes out as a String and the candidate model as an int. The answer
		// comes back only as a BaseBean, so yes or no is read from it or from the error path.
		param.put("gatewayId",gatewayId);
		param.put("subGWModel",subGWModel);
		HttpClient.getInstance().doGet(ConstantAPI.CHECK_SUBGW_ADDABLE_URL, param, new OnHttpRequestCallBack<BaseBean>(){

			@Override
			public void onSuccess(BaseBean result) {
				if(callback != null){
					callback.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, BaseBean result) {
				if(callback != null){
					callback.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callback != null){
					callback.onFailure(statusCode, error_msg);
				}
			}});
	}

	/**
	 * 获取HUB支持的子网关、获取子网关支持的HUB
	 * @param gatewayId
	 * @param hubModel
	 * @param oprType 为0时按gatewayId查询，否则按deviceModel查询
	 * @param callback
	 */
	public void getSupportGWModelList(long gatewayId,int hubModel,int oprType,final GetSubGwModelListCallBack callback){
		HashMap<String, Object> param = new HashMap<>();
		// oprType is always sent, so the server can tell which one of the two lookup keys follows
		// it.
		param.put("oprType",oprType);
		// Only the value 0 selects lookup by gateway; any other value, negative ones included,
		// falls to the model branch. Example: oprType 0 sends {oprType=0, gatewayId}, and oprType
		// 1 with hubModel 5 sends {oprType=1, deviceModel=5}.
		if(oprType == 0) {
			param.put("gatewayId",gatewayId);
		} else {
			// The argument named hubModel is sent under the key "deviceModel". In this branch
			// gatewayId is ignored.
			param.put("deviceModel",hubModel);
		}
		HttpClient.getInstance().doGet(ConstantAPI.GET_SUPPORT_GW_MODEL_LIST_URL, param, new OnHttpRequestCallBack<GetSubGwMdelListBean>(){

			@Override
			public void onSuccess(GetSubGwMdelListBean result) {
				if(callback != null){
					callback.onSuccess(result);
				}
			}

			@Override
			public void onGetErrorCode(Context context, GetSubGwMdelListBean result) {
				if(callback != null){
					callback.onError(context, result);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				if(callback != null){
					callback.onFailure(statusCode, error_msg);
				}
			}});
	}

    /**恢复出厂设置
     * @param gatewaySN
     * @param callBack
     */
    public static void resetGateway(String gatewaySN, final BaseCallBack callBack){
        // Declared static, unlike every other operation here, so it is called on the class and
        // never touches the singleton.
        HashMap<String, Object> param = new HashMap<String, Object>();
        // The serial string is sent under the "gatewayId" key, the same key other methods use for
        // gateway ids.
        param.put("gatewayId", gatewaySN);

        HttpClient.getInstance().doPost(ConstantAPI.RESET_GATEWAY_URL, param, new OnHttpRequestCallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean result) {
                if(callBack != null){
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BaseBean result) {
                if(callBack != null){
                    callBack.onError(context, result);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if(callBack != null){
                    callBack.onFailure(statusCode, error_msg);
                }
            }
        });
    }
}
