/*
 * Wraps the scene endpoints of the server behind one shared instance. Each public method builds a
 * fresh HashMap of request parameters, hands it with a ConstantAPI address to the HttpClient
 * singleton through doPost or doGet, and relays the outcome to a caller-supplied callback. Each
 * anonymous OnHttpRequestCallBack maps three outcomes one to one: onSuccess goes to onSuccess,
 * onGetErrorCode goes to onError with the Context and parsed response, and onFailure goes to
 * onFailure with the code and message. A null callback is allowed: the request is still sent and
 * the outcome is dropped. No state is kept between calls besides the singleton, so the methods
 * need no call order.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;
import android.text.TextUtils;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.CommonIntegerDataBean;
import com.pelreren.iehp.smart.shlib.bean.DevicesMsgListBean;
import com.pelreren.iehp.smart.shlib.bean.ScenarioBgImgBean;
import com.pelreren.iehp.smart.shlib.bean.ScenarioDeviceBean;
import com.pelreren.iehp.smart.shlib.bean.ScenarioTplDetailBean;
import com.pelreren.iehp.smart.shlib.bean.ScenarioTplsBean;
import com.pelreren.iehp.smart.shlib.bean.ScenariosBean;
import com.pelreren.iehp.smart.shlib.bean.SceneDeviceBean;
import com.pelreren.iehp.smart.shlib.bean.SceneListBean;
import com.pelreren.iehp.smart.shlib.bean.ScenesRankBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.CommonIntegerDataCallBack;
import com.pelreren.iehp.smart.shlib.callback.DevicesMsgListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetAutoSceneDeviceCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRecommendSceneCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetRecommendSceneDetailCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetSceneBackgroundListCallBack;
import com.pelreren.iehp.smart.shlib.callback.ScenarioDeviceCallBack;
import com.pelreren.iehp.smart.shlib.callback.SceneListCallBack;
import com.pelreren.iehp.smart.shlib.callback.UpdateScenarioCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;

import java.util.HashMap;
import java.util.List;

/**
 * 场景
 */
public final class SceneService {
	/**
	 * Marked volatile so that a thread reading a non-null value through the unsynchronized first
	 * check in getInstance also sees a fully constructed object.
	 */
	private static volatile SceneService mInstance;

	/**
	 * The constructor is private, so getInstance is the only way to obtain the service.
	 */
	private SceneService() {
	}

	/**
	 * Uses double-checked locking: once the instance exists, callers return without taking the
	 * class lock; only the first racing callers contend for the lock.
	 */
	public static SceneService getInstance() {
		if (mInstance == null) {
			synchronized (SceneService.class) {
				// The second check runs under the lock, so two threads that both passed the first
				// check still create only one instance.
				if (mInstance == null) {
					mInstance = new SceneService();
				}
			}
		}
		return mInstance;
	}

	/**
	 * 获取场景列表
	 * 
	 * @param familyId
	 * @param callBack
	 */
	public void getScenario(long familyId, SceneListCallBack callBack) {
		// Passes pageSize 0, which makes the paged overload leave out both paging keys, so the
		// request carries familyId alone.
		getScenario(familyId, 0, 0, callBack);
	}

	/**
	 * 获取场景列表
	 * 
	 * @param familyId
	 * @param callBack
	 */
	public void getScenario(long familyId, int pageSize, int currPage, final SceneListCallBack callBack) {
		final HashMap<String, Object> map = new HashMap<>();
		map.put("familyId", familyId);
		// Paging keys are sent only for a positive pageSize. For example, pageSize 20 and currPage
		// 3 add both keys, while pageSize 0 or a negative value sends neither key and ignores
		// currPage.
		if (pageSize > 0) {
			map.put("currPage", currPage);
			map.put("pageSize", pageSize);
		}
		// The response is typed as SceneListBean, and each of the three outcomes hands that type,
		// or the raw code and message, straight to the caller's callback.
		HttpClient.getInstance().doPost(ConstantAPI.GET_SCENARIO_URL, map, new OnHttpRequestCallBack<SceneListBean>() {

			@Override
			public void onSuccess(SceneListBean response) {
				// This guard and the matching ones in every handler let callers pass null when
				// they do not care about the result.
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, SceneListBean response) {
				// A response that the HTTP layer reports through onGetErrorCode reaches the caller
				// as onError, together with the Context the layer supplies.
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				// Code and message are forwarded unchanged, so the caller sees exactly what
				// HttpClient reported.
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}

	/**
	 * 执行场景
	 * 
	 * @param familyId
	 * @param scenarioId
	 * @param callBack
	 */
	public void executeScenario(long familyId, long scenarioId, final BaseCallBack callBack) {
		final HashMap<String, Object> map = new HashMap<>();
		map.put("familyId", familyId);
		// Both identifiers are always sent, and neither is range-checked here; a zero id is passed
		// through as-is.
		map.put("scenarioId", scenarioId);
		HttpClient.getInstance().doPost(ConstantAPI.EXECUTE_SCENARIO_URL, map, new OnHttpRequestCallBack<BaseBean>() {

			@Override
			public void onSuccess(BaseBean response) {
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, BaseBean response) {
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}

	/**
	 * 设置场景列表排序
	 * 
	 * @param familyId
	 * @param scenesRanks
	 * @param callBack
	 */
	public void setRank(long familyId, List<ScenesRankBean> scenesRanks, final BaseCallBack callBack) {
		final HashMap<String, Object> map = new HashMap<>();
		map.put("familyId", familyId);
		// The list object itself is stored under the key "scenarios", and turning it into request
		// data is left to HttpClient. An empty list is still sent, while null is stored as a null
		// value.
		map.put("scenarios", scenesRanks);
		HttpClient.getInstance().doPost(ConstantAPI.SET_RANK_URL, map, new OnHttpRequestCallBack<BaseBean>() {

			@Override
			public void onSuccess(BaseBean response) {
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, BaseBean response) {
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}

	/**
	 * 设置是否为常用场景
	 * 
	 * @param familyId
	 * @param scenarioId
	 * @param commonStatus
	 *            0：取消 1：设置
	 * @param callBack
	 */
	public void setSceneCommon(long familyId, long scenarioId, int commonStatus, final BaseCallBack callBack) {
		final HashMap<String, Object> map = new HashMap<>();
		map.put("familyId", familyId);
		map.put("scenarioId", scenarioId);
		// commonStatus is not validated. The doc lists 0 and 1, but any other integer is forwarded
		// unchanged.
		map.put("commonStatus", commonStatus);
		// This is the only write-style call here that goes through doGet rather than doPost, so
		// its parameters travel by whatever doGet does with the map.
		HttpClient.getInstance().doGet(ConstantAPI.UPDATE_SCENARIC_COMMON_URL, map, new OnHttpRequestCallBack<BaseBean>() {

			@Override
			public void onSuccess(BaseBean response) {
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, BaseBean response) {
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}

	/**
	 * 删除场景
	 * 
	 * @param familyId
	 * @param scenarioId
	 * @param callBack
	 */
	public void deleteScenario(long familyId, long scenarioId, final BaseCallBack callBack) {
		final HashMap<String, Object> map = new HashMap<>();
		map.put("familyId", familyId);
		// Only the two ids are sent. Whether removal succeeded is known only from which callback
		// method fires.
		map.put("scenarioId", scenarioId);
		HttpClient.getInstance().doPost(ConstantAPI.DELETE_SCENARIO_URL, map, new OnHttpRequestCallBack<BaseBean>() {

			@Override
			public void onSuccess(BaseBean response) {
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, BaseBean response) {
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}

	public void setScenario(long familyId, String scenarioName, int rank, int backgroundId, String fid, String md5, String floorName, long floorId, String roomName,
			long roomId, String voiceKeyword, final CommonIntegerDataCallBack callBack) {
		// Delegates with scenarioTplId 0, which the full overload treats as no template and leaves
		// out of the request.
		setScenario(familyId, scenarioName, 0, rank, backgroundId, fid, md5, floorName, floorId, roomName, roomId, voiceKeyword, callBack);
	}

	/**
	 * 添加场景
	 * 
	 * @param familyId
	 * @param scenarioName
	 * @param scenarioTplId
	 * @param rank
	 * @param backgroundId
	 * @param fid
	 * @param md5
	 * @param floorName
	 * @param floorId
	 * @param roomName
	 * @param roomId
	 * @param voiceKeyword
	 * @param callBack
	 */
	public void setScenario(long familyId, String scenarioName, int scenarioTplId, int rank, int backgroundId, String fid, String md5, String floorName, long floorId,
			String roomName, long roomId, String voiceKeyword, final CommonIntegerDataCallBack callBack) {
		final HashMap<String, Object> map = new HashMap<>();
		map.put("familyId", familyId);
		map.put("scenarioName", scenarioName);
		// Zero means no template. For example, 0 omits the key while 5 sends scenarioTplId=5.
		if (scenarioTplId != 0) // 有场景模板id
			map.put("scenarioTplId", scenarioTplId);
		map.put("rank", rank);
		map.put("backgroundId", backgroundId);
		// fid and md5 are put unconditionally, so null values become null map entries rather than
		// absent keys.
		map.put("fid", fid);
		map.put("md5", md5);
		// The whole location group depends on floorName alone. For example, with floorName empty
		// and roomId 7, roomId is dropped too; with floorName set, roomName is sent even if it is
		// null.
		if (!TextUtils.isEmpty(floorName)) {
			map.put("floorId", floorId);
			map.put("floorName", floorName);
			map.put("roomName", roomName);
			map.put("roomId", roomId);
		}
		// The keyword is omitted when it is null or empty, because TextUtils.isEmpty covers both
		// cases.
		if (!TextUtils.isEmpty(voiceKeyword))
			map.put("voiceKeyword", voiceKeyword);
		// Success carries a CommonIntegerDataBean, unlike the BaseBean used by most calls here.
		HttpClient.getInstance().doPost(ConstantAPI.SET_SCENARIO_URL, map, new OnHttpRequestCallBack<CommonIntegerDataBean>() {

			@Override
			public void onSuccess(CommonIntegerDataBean response) {
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, CommonIntegerDataBean response) {
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}

	public void updateScenario(long familyId, int scenarioId, String scenarioName, int rank, int backgroundId, String fid, String md5, String floorName, long floorId,
			String roomName, long roomId, String voiceKeyword, final UpdateScenarioCallBack callBack) {
		// Widens the int scenarioId into the long id parameter and passes template 0, so no
		// scenarioTplId key is sent.
		updateScenario(familyId, scenarioId, scenarioName, 0, rank, backgroundId, fid, md5, floorName, floorId, roomName, roomId, voiceKeyword, callBack);
	}

	/**
	 * 编辑场景
	 * 
	 * @param familyId
	 * @param scenarioName
	 * @param scenarioTplId
	 * @param rank
	 * @param id
	 * @param backgroundId
	 * @param fid
	 * @param md5
	 * @param floorName
	 * @param floorId
	 * @param roomName
	 * @param roomId
	 * @param voiceKeyword
	 * @param callBack
	 */
	public void updateScenario(long familyId, long id, String scenarioName, int scenarioTplId, int rank, int backgroundId, String fid, String md5, String floorName,
			long floorId, String roomName, long roomId, String voiceKeyword, final UpdateScenarioCallBack callBack) {
		final HashMap<String, Object> map = new HashMap<>();
		map.put("familyId", familyId);
		map.put("scenarioName", scenarioName);
		if (scenarioTplId != 0) // 有场景模板id
			map.put("scenarioTplId", scenarioTplId);
		map.put("rank", rank);
		// The scene is identified under the key "id" here, whereas the other calls in this class
		// use "scenarioId".
		map.put("id", id);
		map.put("backgroundId", backgroundId);
		map.put("fid", fid);
		map.put("md5", md5);
		// The same floorName gating applies as in setScenario, so an empty floorName drops
		// floorId, roomName and roomId together.
		if (!TextUtils.isEmpty(floorName)) {
			map.put("floorId", floorId);
			map.put("floorName", floorName);
			map.put("roomName", roomName);
			map.put("roomId", roomId);
		}
		// Clearing a keyword by passing an empty string leaves the key out instead of sending an
		// empty value.
		if (!TextUtils.isEmpty(voiceKeyword))
			map.put("voiceKeyword", voiceKeyword);
		// The result is parsed as ScenariosBean and delivered through UpdateScenarioCallBack.
		HttpClient.getInstance().doPost(ConstantAPI.UPDATE_SCENARIO_URL, map, new OnHttpRequestCallBack<ScenariosBean>() {

			@Override
			public void onSuccess(ScenariosBean response) {
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, ScenariosBean response) {
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}

	/**
	 * 获取场景编辑设备
	 * 
	 * @param familyId
	 * @param floorId
	 * @param roomId
	 * @param callBack
	 */
	public void getScenarioDevice(long familyId, long floorId, long roomId, final ScenarioDeviceCallBack callBack) {
		final HashMap<String, Object> map = new HashMap<>();
		map.put("familyId", familyId);
		// All three ids are sent even when zero, and no key is left out.
		map.put("floorId", floorId);
		map.put("roomId", roomId);
		HttpClient.getInstance().doPost(ConstantAPI.GET_SCENARIO_DEVICE_URL, map, new OnHttpRequestCallBack<ScenarioDeviceBean>() {

			@Override
			public void onSuccess(ScenarioDeviceBean response) {
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, ScenarioDeviceBean response) {
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}

	/**
	 * 
	 * 检查语音关键字是否占用
	 * 
	 * @param familyId
	 * @param voiceKeyword
	 * @param callBack
	 */
	public void checkVoiceKeyword(long familyId, String voiceKeyword, final BaseCallBack callBack) {
		final HashMap<String, Object> map = new HashMap<>();
		map.put("familyId", familyId);
		// Unlike setScenario and updateScenario, the keyword is sent even when it is empty or
		// null.
		map.put("voiceKeyword", voiceKeyword);
		HttpClient.getInstance().doPost(ConstantAPI.CHECK_VOICE_KEYWORD_URL, map, new OnHttpRequestCallBack<BaseBean>() {

			@Override
			public void onSuccess(BaseBean response) {
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, BaseBean response) {
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}

	/**
	 * 检查更改信息
	 * 
	 * @param familyId
	 * @param scenarioIdList
	 * @param automationIdList
	 * @param deviceIdList
	 * @param callBack
	 */
	public void checkDevicesOrOperations(long familyId, Object[] scenarioIdList, Object[] automationIdList, Integer[] deviceIdList, final DevicesMsgListCallBack callBack) {
		final HashMap<String, Object> map = new HashMap<>();
		map.put("familyId", familyId);
		// The arrays are stored as given, so a null array becomes a null value under its key, and
		// an empty array is still sent.
		map.put("scenarioIdList", scenarioIdList);
		map.put("automationIdList", automationIdList);
		map.put("deviceIdList", deviceIdList);
		HttpClient.getInstance().doPost(ConstantAPI.CHECK_DEVICES_OR_OPERATIONS_URL, map, new OnHttpRequestCallBack<DevicesMsgListBean>() {

			@Override
			public void onSuccess(DevicesMsgListBean response) {
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, DevicesMsgListBean response) {
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}

	/**
	 * 检查更改信息
	 * 
	 * @param familyId
	 * @param scenarioIdList
	 * @param automationIdList
	 * @param deviceIdList
	 * @param callBack
	 */
	public void checkDevicesOrOperationsV3_1(long familyId, Object[] scenarioIdList, Object[] automationIdList, String[] deviceIdList, final DevicesMsgListCallBack callBack) {
		// Sends the same four keys as checkDevicesOrOperations, but deviceIdList is a String array
		// and the request goes to a separate endpoint constant.
		final HashMap<String, Object> map = new HashMap<>();
		map.put("familyId", familyId);
		map.put("scenarioIdList", scenarioIdList);
		map.put("automationIdList", automationIdList);
		// Element type is the only body difference from the Integer version, and the response type
		// is DevicesMsgListBean in both.
		map.put("deviceIdList", deviceIdList);
		HttpClient.getInstance().doPost(ConstantAPI.CHECK_DEVICES_OR_OPERATIONS_URL_V3, map, new OnHttpRequestCallBack<DevicesMsgListBean>() {

			@Override
			public void onSuccess(DevicesMsgListBean response) {
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, DevicesMsgListBean response) {
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}

	/**
	 * 绑定设备板子和场景
	 * 
	 * @param familyId
	 * @param scenarioId
	 * @param basMeteId
	 * @param deviceId
	 * @param callBack
	 */
	public void bindScenarioBoard(long familyId, long scenarioId, String basMeteId, long deviceId, String fid, String md5, final BaseCallBack callBack) {
		final HashMap<String, Object> map = new HashMap<>();
		map.put("familyId", familyId);
		map.put("scenarioId", scenarioId);
		// basMeteId is sent as given, including null.
		map.put("basMeteId", basMeteId);
		map.put("deviceId", deviceId);
		map.put("fid", fid);
		map.put("md5", md5);
		// These three fields are fixed for every bind call and are sent as strings, not as
		// numbers.
		map.put("relationType", "0");
		map.put("type", "0");
		map.put("status", "1");
		HttpClient.getInstance().doPost(ConstantAPI.BIND_SCENARIO_BOARD_URL, map, new OnHttpRequestCallBack<BaseBean>() {

			@Override
			public void onSuccess(BaseBean response) {
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, BaseBean response) {
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}

	/**
	 * 解除绑定设备板子和场景
	 * 
	 * @param familyId
	 * @param deviceId
	 * @param callBack
	 */
	public void unbindScenarioBoard(long familyId, long deviceId, String basMeteId, final BaseCallBack callBack) {
		// Unbinding needs no scenarioId. The board is located by familyId, deviceId and basMeteId
		// only.
		final HashMap<String, Object> map = new HashMap<>();
		map.put("familyId", familyId);
		map.put("deviceId", deviceId);
		map.put("basMeteId", basMeteId);
		HttpClient.getInstance().doPost(ConstantAPI.UNBIND_SCENARIO_BOARD_URL, map, new OnHttpRequestCallBack<BaseBean>() {

			@Override
			public void onSuccess(BaseBean response) {
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, BaseBean response) {
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}

	/**
	 * pad上场景编辑获取联动设备
	 * 
	 * @param familyId
	 * @param scenarioId
	 * @param callBack
	 */
	public void getPadScenarioDevice(long familyId, long scenarioId, final GetAutoSceneDeviceCallBack callBack) {
		final HashMap<String, Object> map = new HashMap<>();
		map.put("familyId", familyId);
		// scenarioId is sent only when positive. For example, 0 or -1 leaves the key out and sends
		// familyId alone.
		if (scenarioId > 0l)
			map.put("scenarioId", scenarioId);
		// The endpoint constant differs from GET_SCENARIO_DEVICE_URL, and the result is a
		// SceneDeviceBean rather than a ScenarioDeviceBean.
		HttpClient.getInstance().doPost(ConstantAPI.URL_PAD_GETSCENARIODEVICE, map, new OnHttpRequestCallBack<SceneDeviceBean>() {

			@Override
			public void onSuccess(SceneDeviceBean response) {
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, SceneDeviceBean response) {
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}

	/**
	 * 获取场景列表
	 * 
	 * @param familyId
	 * @param callBack
	 */
	public void getAllScenario(long familyId, final SceneListCallBack callBack) {
		final HashMap<String, Object> map = new HashMap<>();
		map.put("familyId", familyId);
		// Targets URL_GETSCENARIO, a different constant from the one getScenario uses, and never
		// adds paging keys.
		HttpClient.getInstance().doPost(ConstantAPI.URL_GETSCENARIO, map, new OnHttpRequestCallBack<SceneListBean>() {

			@Override
			public void onSuccess(SceneListBean response) {
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, SceneListBean response) {
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}

	/**
	 * 获取场景模板列表
	 * 
	 * @param familyId
	 * @param callBack
	 */
	public void getScenarioTplList(long familyId, final GetRecommendSceneCallBack callBack) {
		final HashMap<String, Object> map = new HashMap<>();
		map.put("familyId", familyId);
		// isOnlyRecommend is fixed at 0 and cannot be changed by the caller.
		map.put("isOnlyRecommend", 0);
		// Fetched with doGet, like the other template and background lookups below.
		HttpClient.getInstance().doGet(ConstantAPI.URL_GET_SCENARIOTPL_LIST, map, new OnHttpRequestCallBack<ScenarioTplsBean>() {

			@Override
			public void onSuccess(ScenarioTplsBean response) {
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, ScenarioTplsBean response) {
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}

	/**
	 * 获取场景模板详情
	 * 
	 * @param familyId
	 * @param scenarioTplId
	 * @param callBack
	 */
	public void getScenarioTplDetail(long familyId, int scenarioTplId, final GetRecommendSceneDetailCallBack callBack) {
		final HashMap<String, Object> map = new HashMap<>();
		map.put("familyId", familyId);
		// The template id is an int here, matching the int scenarioTplId taken by setScenario and
		// updateScenario.
		map.put("scenarioTplId", scenarioTplId);
		HttpClient.getInstance().doGet(ConstantAPI.URL_GET_SCENARIOTPL_DETAIL, map, new OnHttpRequestCallBack<ScenarioTplDetailBean>() {

			@Override
			public void onSuccess(ScenarioTplDetailBean response) {
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, ScenarioTplDetailBean response) {
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}

	/**
	 * 获取场景背景图列表
	 * 
	 * @param callBack
	 */
	public void getScenarioBackgroundImgList(final GetSceneBackgroundListCallBack callBack) {
		// The map stays empty, so this request carries no familyId or any other parameter.
		final HashMap<String, Object> map = new HashMap<>();
		// Results arrive as ScenarioBgImgBean, and the usual three-way forwarding applies.
		HttpClient.getInstance().doGet(ConstantAPI.URL_GET_SCENARIO_BACKGROUND_IMG_LIST, map, new OnHttpRequestCallBack<ScenarioBgImgBean>() {

			@Override
			public void onSuccess(ScenarioBgImgBean response) {
				if (null != callBack) {
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onGetErrorCode(Context context, ScenarioBgImgBean response) {
				if (null != callBack) {
					callBack.onError(context, response);
				}
			}

			@Override
			public void onFailure(int code, String errorMsg) {
				if (null != callBack) {
					callBack.onFailure(code, errorMsg);
				}
			}
		});
	}
}
