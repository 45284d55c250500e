/*
 * Handles linking a family on this platform with a third-party home, and managing that link. It
 * covers authorization, binding and unbinding, lookups of bound homes, the per-family property
 * switch, and a house list fetched with an access token. Every method builds a new parameter map,
 * POSTs it to a fixed ConstantAPI endpoint through the shared HttpClient, and forwards the typed
 * outcome. onSuccess, onGetErrorCode and onFailure map to the callback's onSuccess, onError and
 * onFailure. Only the lazily created singleton is shared, and this class enforces no order between
 * binding, lookup and unbinding.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.AuthBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.CommonIntegerDataBean;
import com.pelreren.iehp.smart.shlib.bean.HouseListResult;
import com.pelreren.iehp.smart.shlib.bean.ThirdPartBindInfoBean;
import com.pelreren.iehp.smart.shlib.bean.ThirdPartFamilyInfoBean;
import com.pelreren.iehp.smart.shlib.callback.AuthCallBack;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.CommonIntegerDataCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetThirdPartFamilyInfoCallback;
import com.pelreren.iehp.smart.shlib.callback.HouseListCallback;
import com.pelreren.iehp.smart.shlib.callback.ThirdPartBindInfoCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;

import java.util.HashMap;

/**
 * The class can only be reached through getInstance, because the constructor is private and the
 * class final.
 */
public final class LinkService {
    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile LinkService mInstance = null;

    private LinkService() {

    }

    /**
     * The first null test avoids locking once the instance exists. The second, under the class
     * lock, ensures only one instance is built when several threads race here on first use.
     */
    public static LinkService getInstance() {
        if (mInstance == null) {
            synchronized (LinkService.class) {
                if (mInstance == null) {
                    mInstance = new LinkService();
                }
            }
        }
        return mInstance;
    }

    /**
     * 验权
     *
     * @param appId    申请厂商应用相应的唯一标识
     * @param phone    智慧开放平台存在的登录用户
     * @param muserId  智慧开放平台存在的登录用户
     */
    @Deprecated
    public void auth(String appId, String phone, String muserId, final AuthCallBack callBack) {
        // All three identifiers are sent as strings exactly as given. HashMap accepts null values,
        // so a null argument still becomes a key with a null value.
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("appId", appId);
        mParams.put("phone", phone);
        mParams.put("muserId", muserId);

        // Nothing from the AuthBean is kept by this class, so the caller must hold on to whatever
        // it needs from the reply.
        HttpClient.getInstance().doPost(ConstantAPI.URL_LINK_AUTH, mParams, new OnHttpRequestCallBack<AuthBean>() {
            @Override
            public void onSuccess(AuthBean response) {
                if (callBack != null) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, AuthBean errRes) {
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
     * 绑定第三方家庭
     */
    public void bindFamily(String mHomeId, String mHomeName, long familyId,final BaseCallBack callBack) {
        // The map keys are spelled "mhomeId" and "mhomeName" whatever the parameter names are.
        // They match the key used by cancelBinding and family(String), so one home id string
        // serves bind, lookup and unbind.
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("mhomeId",mHomeId);
        mParams.put("mhomeName",mHomeName);
        mParams.put("familyId",familyId);
        HttpClient.getInstance().doPost(ConstantAPI.URL_LINK_BIND_FAMILY, mParams, new OnHttpRequestCallBack<BaseBean>() {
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
     * 取消绑定第三方家庭
     */
    public void cancelBinding(String mhomeId, final BaseCallBack callBack) {
        // Unbinding sends only the third-party home id and no familyId, so the link is identified
        // by mhomeId alone.
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("mhomeId", mhomeId);
        HttpClient.getInstance().doPost(ConstantAPI.URL_LINK_CANCEL_BINDING, mParams, new OnHttpRequestCallBack<BaseBean>() {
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
     * 获取第三方家庭
     */
    public void family(String mhomeId, final ThirdPartBindInfoCallBack callBack) {
        // This overload and family(long) post to the same URL_LINK_FAMILY endpoint and differ only
        // in the key they send: "mhomeId" here, "familyId" there. A lookup can therefore start
        // from either side of the link.
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("mhomeId", mhomeId);
        HttpClient.getInstance().doPost(ConstantAPI.URL_LINK_FAMILY, mParams, new OnHttpRequestCallBack<ThirdPartBindInfoBean>() {
            @Override
            public void onSuccess(ThirdPartBindInfoBean response) {
                if (callBack != null) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, ThirdPartBindInfoBean errRes) {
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
     * 获取第三方家庭
     */
    public void family(long familyId, final ThirdPartBindInfoCallBack callBack) {
        // Java picks this overload by argument type: a long, or an int literal widened to long,
        // selects it, while a String selects the mhomeId version.
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("familyId", familyId);
        HttpClient.getInstance().doPost(ConstantAPI.URL_LINK_FAMILY, mParams, new OnHttpRequestCallBack<ThirdPartBindInfoBean>() {
            @Override
            public void onSuccess(ThirdPartBindInfoBean response) {
                if (callBack != null) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, ThirdPartBindInfoBean errRes) {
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
     * 获取某个用户所有绑定的第三方家庭
     */
    public void familyList(final GetThirdPartFamilyInfoCallback callBack) {
        // No parameters are added, so the request names no family or home. The
        // ThirdPartFamilyInfoBean handed to the callback is the whole result.
        HashMap<String, Object> mParams = new HashMap<>();
        HttpClient.getInstance().doPost(ConstantAPI.URL_LINK_FAMILY_LIST, mParams, new OnHttpRequestCallBack<ThirdPartFamilyInfoBean>() {
            @Override
            public void onSuccess(ThirdPartFamilyInfoBean response) {
                if (callBack != null) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, ThirdPartFamilyInfoBean errRes) {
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
     * 更新第三方家庭开关
     *
     * @param familyId 家庭id
     * @param propertySwitch 开关状态
     */
    public void changePropertySwitch(long familyId, int propertySwitch, final BaseCallBack callBack) {
        // propertySwitch is sent unchanged and is not limited to particular values here, so the
        // caller must pass one the server accepts.
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("familyId", familyId);
        mParams.put("propertySwitch", propertySwitch);
        HttpClient.getInstance().doPost(ConstantAPI.URL_CHANGE_PROPERTY_SWITCH, mParams, new OnHttpRequestCallBack<BaseBean>() {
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
     * 获取家庭绑定家的开关是否开启
     *
     * @param familyId 家庭id
     */
    public void getPropertySwitch(long familyId, final CommonIntegerDataCallBack callBack) {
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("familyId", familyId);
        // The switch state comes back inside a CommonIntegerDataBean, so the caller reads it as an
        // integer from that bean. changePropertySwitch writes it under the same familyId key.
        HttpClient.getInstance().doPost(ConstantAPI.URL_GET_PROPERTY_SWITCH, mParams, new OnHttpRequestCallBack<CommonIntegerDataBean>() {
            @Override
            public void onSuccess(CommonIntegerDataBean response) {
                if (callBack != null) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, CommonIntegerDataBean errRes) {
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
     * The access token is the only parameter posted. A null token is still sent as a null map
     * value rather than rejected here.
     */
    public void getHouseList(String accessToken, final HouseListCallback callBack) {
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("accessToken", accessToken);

        // A null callBack means the HouseListResult, or any error, is dropped silently.
        HttpClient.getInstance().doPost(ConstantAPI.URL_GET_HOUSE_LIST, mParams, new OnHttpRequestCallBack<HouseListResult>() {
            @Override
            public void onSuccess(HouseListResult response) {
                if (callBack != null) {
                    callBack.onSuccess(response);
                }
            }

            @Override
            public void onGetErrorCode(Context context, HouseListResult errRes) {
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
