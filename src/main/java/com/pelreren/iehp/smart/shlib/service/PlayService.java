/*
 * Wraps the discovery-page endpoints behind a lazily created singleton: the index, material and
 * banner details, linkage-strategy details, the device kinds used by strategies, and paged
 * searches of strategies and plays. Each method fills a fresh HashMap and hands it, with a
 * ConstantAPI URL, to the shared HttpClient. An anonymous OnHttpRequestCallBack then relays the
 * success, error-code and failure outcomes to the caller's callback when that callback is not
 * null. The index and single-item lookups use doGet, while both searches use doPost. Several
 * optional arguments are boxed types or strings that are left out of the map when absent.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;
import android.text.TextUtils;

import com.pelreren.iehp.smart.shlib.bean.BannerDetail;
import com.pelreren.iehp.smart.shlib.bean.DeviceKindListBean;
import com.pelreren.iehp.smart.shlib.bean.DeviceStrategyDetailBean;
import com.pelreren.iehp.smart.shlib.bean.DeviceStrategyListBean;
import com.pelreren.iehp.smart.shlib.bean.PlayIndexBean;
import com.pelreren.iehp.smart.shlib.bean.PlayInfoBean;
import com.pelreren.iehp.smart.shlib.bean.PlayListBean;
import com.pelreren.iehp.smart.shlib.callback.GetBannerDetailCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceKindListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceStrategyDetailCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceStrategyListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetPlayListCallBack;
import com.pelreren.iehp.smart.shlib.callback.PlayIndexCallBack;
import com.pelreren.iehp.smart.shlib.callback.PlayInfoCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;

import java.util.HashMap;

public class PlayService {

    /**
     * Volatile for the same reason as in the other singletons: the unlocked first check must never
     * see a partly constructed instance.
     */
    private static volatile PlayService mInstance;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private PlayService() {
    }

    public static PlayService getInstance() {
        // The fast path: once the instance is set, no lock is taken.
        if (mInstance == null) {
            synchronized (PlayService.class) {
                // Rechecked under the lock so that two threads that both saw null create only one
                // instance.
                if (mInstance == null) {
                    mInstance = new PlayService();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取发现页面信息
     */
    public void getPlayIndex(final PlayIndexCallBack callBack) {
        // The index takes no arguments, so an empty but non-null map is handed to HttpClient.
        HashMap<String, Object> requestParams = new HashMap<>();
        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_PLAY_INDEX, requestParams, new OnHttpRequestCallBack<PlayIndexBean>() {
            // Each relay first checks the callback; a null callback still sends the request but
            // drops the outcome.
            @Override
            public void onSuccess(PlayIndexBean playIndexBean) {
                if (callBack != null) {
                    callBack.onSuccess(playIndexBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, PlayIndexBean playIndexBean) {
                if (callBack != null) {
                    callBack.onError(context, playIndexBean);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(errCode, errMsg);
                }
            }
        });
    }


    /**
     * 获取玩法详情
     *
     * @param fodderId 素材ID
     * @param source
     */
    public void getPlayInfo(long fodderId, int source, final PlayInfoCallBack callBack) {
        HashMap<String, Object> requestParams = new HashMap<>();
        // fodderId and source are primitives, so both keys are always sent, even when 0; source is
        // passed through without interpretation here.
        requestParams.put("fodderId", fodderId);
        requestParams.put("source", source);
        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_PLAY_INFO, requestParams, new OnHttpRequestCallBack<PlayInfoBean>() {
            @Override
            public void onSuccess(PlayInfoBean playInfoBean) {
                if (callBack != null) {
                    callBack.onSuccess(playInfoBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, PlayInfoBean playInfoBean) {
                if (callBack != null) {
                    callBack.onError(context, playInfoBean);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(errCode, errMsg);
                }
            }
        });
    }


    /**
     * 获取banner详情
     *
     * @param bannerId 轮播ID
     * @param source
     */
    public void getBannerInfo(long bannerId, int source, final GetBannerDetailCallBack callBack) {
        HashMap<String, Object> requestParams = new HashMap<>();
        // Same shape as getPlayInfo, but keyed by bannerId and delivered as a BannerDetail.
        requestParams.put("bannerId", bannerId);
        requestParams.put("source", source);
        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_BANNER_INFO, requestParams, new OnHttpRequestCallBack<BannerDetail>() {
            @Override
            public void onSuccess(BannerDetail bannerDetail) {
                if (callBack != null) {
                    callBack.onSuccess(bannerDetail);
                }
            }

            @Override
            public void onGetErrorCode(Context context, BannerDetail bannerDetail) {
                if (callBack != null) {
                    callBack.onError(context, bannerDetail);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(errCode, errMsg);
                }
            }
        });
    }


    /**
     * 获取联动策略详情
     *
     * @param bannerId   轮播ID (可为空)
     * @param strategyId 策略ID
     * @param source
     */
    public void getDeviceStrategyInfo(Long bannerId, long strategyId, int source, final GetDeviceStrategyDetailCallBack callBack) {
        HashMap<String, Object> requestParams = new HashMap<>();
        // bannerId is a boxed Long so callers can pass null; the key is then left out instead of
        // being sent with a null value, while strategyId and source are always present.
        if (bannerId != null) {
            requestParams.put("bannerId", bannerId);
        }
        requestParams.put("strategyId", strategyId);
        requestParams.put("source", source);
        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_DEVICE_STRATEGY_INFO, requestParams, new OnHttpRequestCallBack<DeviceStrategyDetailBean>() {
            @Override
            public void onSuccess(DeviceStrategyDetailBean deviceStrategyDetailBean) {
                if (callBack != null) {
                    callBack.onSuccess(deviceStrategyDetailBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, DeviceStrategyDetailBean deviceStrategyDetailBean) {
                if (callBack != null) {
                    callBack.onError(context, deviceStrategyDetailBean);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(errCode, errMsg);
                }
            }
        });
    }


    /**
     * 获取联动策略的设备类型列表
     */
    public void getStrategyDeviceKinds(final GetDeviceKindListCallBack callBack) {
        HashMap<String, Object> requestParams = new HashMap<>();
        // As in getPlayIndex, an empty map is sent, and the reply is delivered as a
        // DeviceKindListBean.
        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_STRATEGY_DEVICE_KINDS, requestParams, new OnHttpRequestCallBack<DeviceKindListBean>() {
            @Override
            public void onSuccess(DeviceKindListBean deviceKindListBean) {
                if (callBack != null) {
                    callBack.onSuccess(deviceKindListBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, DeviceKindListBean deviceKindListBean) {
                if (callBack != null) {
                    callBack.onError(context, deviceKindListBean);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(errCode, errMsg);
                }
            }
        });
    }


    /**
     * 搜索联动策略列表
     *
     * @param deviceKind  设备类型(为空时不传)
     * @param fodderType  素材类型(为空时不传)
     * @param keyWord     关键字(为空时不传)
     * @param source
     * @param pageNumber  页数
     * @param pageSize    条数
     */
    public void searchDeviceStrategyList(Integer deviceKind, String fodderType, String keyWord, int source, int pageNumber, int pageSize, final GetDeviceStrategyListCallBack callBack) {
        HashMap<String, Object> requestParams = new HashMap<>();
        // A null deviceKind is omitted, and TextUtils.isEmpty is true for both null and "", so
        // fodderType and keyWord are omitted in either case. Example: deviceKind null, fodderType
        // "", keyWord "lamp", source 1, pageNumber 1, pageSize 20 gives only the keys keyWord,
        // source, pageNumber and pageSize.
        if (deviceKind != null) {
            requestParams.put("deviceKind", deviceKind);
        }
        if (!TextUtils.isEmpty(fodderType)) {
            requestParams.put("fodderType", fodderType);
        }
        if (!TextUtils.isEmpty(keyWord)) {
            requestParams.put("keyWord", keyWord);
        }
        // Paging values are sent as given; nothing here checks that pageNumber or pageSize is
        // positive.
        requestParams.put("source", source);
        requestParams.put("pageNumber", pageNumber);
        requestParams.put("pageSize", pageSize);
        // Searches go through doPost, unlike the lookups above, which use doGet.
        HttpClient.getInstance().doPost(ConstantAPI.URL_SEARCH_DEVICE_STRATEGY_LIST, requestParams, new OnHttpRequestCallBack<DeviceStrategyListBean>() {
            @Override
            public void onSuccess(DeviceStrategyListBean deviceStrategyListBean) {
                if (callBack != null) {
                    callBack.onSuccess(deviceStrategyListBean);
                }
            }

            // Error-code outcomes pass the context and the bean to onError, the same relay as in
            // every other method.
            @Override
            public void onGetErrorCode(Context context, DeviceStrategyListBean deviceStrategyListBean) {

                if (callBack != null) {
                    callBack.onError(context, deviceStrategyListBean);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(errCode, errMsg);
                }
            }
        });
    }


    /**
     * 按类型查询列表(支持搜索)
     *
     * @param deviceKind  设备类型, 传空查询所有
     * @param fodderType  素材类型
     * @param keyWord     关键字
     * @param source
     * @param pageNumber  页数
     * @param pageSize    条数
     */
    public void searchPlayList(Integer deviceKind, String fodderType, String keyWord, int source, int pageNumber, int pageSize,final GetPlayListCallBack callBack) {
        HashMap<String, Object> requestParams = new HashMap<>();
        if (deviceKind != null) {
            requestParams.put("deviceKind", deviceKind);
        }
        // Unlike searchDeviceStrategyList, fodderType is put without an emptiness check, so the
        // key is always present and holds null or "" when the caller passes those; HashMap accepts
        // a null value. With the example inputs above, this map would also hold fodderType "".
        requestParams.put("fodderType", fodderType);
        // keyWord is still omitted when null or empty, as in the strategy search.
        if (!TextUtils.isEmpty(keyWord)) {
            requestParams.put("keyWord", keyWord);
        }
        requestParams.put("source", source);
        requestParams.put("pageNumber", pageNumber);
        requestParams.put("pageSize", pageSize);
        // The reply is delivered as a PlayListBean to GetPlayListCallBack, with error codes and
        // failures relayed as in the other methods.
        HttpClient.getInstance().doPost(ConstantAPI.URL_SEARCH_PLAY_LIST, requestParams, new OnHttpRequestCallBack<PlayListBean>() {
            @Override
            public void onSuccess(PlayListBean playListBean) {
                if (callBack != null) {
                    callBack.onSuccess(playListBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, PlayListBean playListBean) {
                if (callBack != null) {
                    callBack.onError(context, playListBean);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onFailure(errCode, errMsg);
                }
            }
        });
    }
}
