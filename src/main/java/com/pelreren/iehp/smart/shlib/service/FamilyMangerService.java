/*
 * Wraps the family-management HTTP endpoints behind one lazily created singleton. Each public
 * method builds a parameter map, sends it by GET or POST through HttpClient to a fixed ConstantAPI
 * URL, and relays the outcome to a callback the caller supplies. Every method has the same shape:
 * an anonymous OnHttpRequestCallBack, typed to the expected response bean, forwards onSuccess to
 * onSuccess, onGetErrorCode to onError with its Context, and onFailure with its code and message.
 * Each forward is guarded by a null check, so a null callback still sends the request but drops
 * the result. The class keeps no state beyond the singleton, so calls are independent and may be
 * made in any order, with results arriving whenever HttpClient delivers them.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;
import android.text.TextUtils;

import com.pelreren.iehp.smart.shlib.bean.AddChildUserBean;
import com.pelreren.iehp.smart.shlib.bean.AddFamilyResult;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.HomePageFamilyListBean;
import com.pelreren.iehp.smart.shlib.bean.MemberListBean;
import com.pelreren.iehp.smart.shlib.bean.PrecinctBean;
import com.pelreren.iehp.smart.shlib.bean.SearchUserBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.DeleteChildUserCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetChildFamilyCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetChildUsersCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetFamilyListForFamilyManageCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetPrecinctListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetSearchUsersCallBack;
import com.pelreren.iehp.smart.shlib.callback.SetChildFamilyCallBack;
import com.pelreren.iehp.smart.shlib.callback.SetFamilyInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.UpdateChildFamilyCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;

import java.util.HashMap;
import java.util.List;

/**
 * Final with a private constructor, so getInstance is the only way to obtain an instance.
 */
public final class FamilyMangerService {

    /**
     * Volatile so that a thread seeing a non-null reference outside the lock also sees a fully
     * constructed object; this is what makes the unlocked first check in getInstance sound.
     */
    private static volatile FamilyMangerService mInstance;

    /**
     * Private to block direct construction; there are no fields to initialise.
     */
    private FamilyMangerService() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each creating an object.
     */
    public static FamilyMangerService getInstance() {
        if (mInstance == null) {
            // Threads only contend for this class-level lock while the instance is still null;
            // after that the outer check returns straight away.
            synchronized (EZOpenService.class) {
                if (mInstance == null) {
                    mInstance = new FamilyMangerService();
                }
            }
        }
        return mInstance;
    }

    /**
     * 查询家庭列表
     *
     * @param callBack 查询家庭列表回调
     */
    public void getFamilyList(final GetFamilyListForFamilyManageCallBack callBack) {
        // The map is empty rather than null, because the list endpoint takes no parameters but
        // doGet still expects a map.
        HashMap<String, Object> params = new HashMap<>();
        // A GET whose response HttpClient parses into a HomePageFamilyListBean before calling one
        // of the three hooks below.
        HttpClient.getInstance().doGet(ConstantAPI.GET_FAMILY_INFO_FAMILY_LIST_URL, params, new OnHttpRequestCallBack<HomePageFamilyListBean>() {
            @Override
            public void onSuccess(HomePageFamilyListBean bean) {
                // This null check is repeated in every handler, so passing a null callback is
                // allowed and simply discards the outcome.
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, HomePageFamilyListBean bean) {
                // The bean and the Context from onGetErrorCode pass through untouched, so the
                // caller's onError receives the same bean type it would get on success.
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Failure path with no bean: the numeric code and message from HttpClient are
                // forwarded unchanged.
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }

            }
        });
    }

    /**
     * All four fields are put unconditionally, so null Strings go into the map as null values,
     * which HashMap accepts. project is autoboxed to Integer. The reply is parsed as
     * AddFamilyResult rather than BaseBean.
     */
    public void setFamilyInfo(String familyName, String picPath,
                              int project, String address, final SetFamilyInfoCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyName", familyName);
        params.put("picPath", picPath);
        params.put("project", project);
        params.put("address", address);

        // POST to the create URL; the caller's SetFamilyInfoCallBack receives the AddFamilyResult
        // on success.
        HttpClient.getInstance().doPost(ConstantAPI.SET_FAMILY_INFO_URL, params, new OnHttpRequestCallBack<AddFamilyResult>() {
            @Override
            public void onSuccess(AddFamilyResult addFamilyResult) {
                if (callBack != null) {
                    callBack.onSuccess(addFamilyResult);
                }
            }

            @Override
            public void onGetErrorCode(Context context, AddFamilyResult addFamilyResult) {
                if (callBack != null) {
                    callBack.onError(context, addFamilyResult);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Sends only the family id; the reply is a plain BaseBean, so the caller learns success or
     * error but gets no data back.
     */
    public void deleteFamilyList(long familyId, final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        HttpClient.getInstance().doPost(ConstantAPI.DELETE_FAMILY_LIST_URL, params, new OnHttpRequestCallBack<BaseBean>() {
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
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * The parameter order here (familyId, project, address, picPath, familyName) differs from
     * setFamilyInfo. address, picPath and familyName are all Strings, so swapped arguments still
     * compile and end up under the wrong keys.
     */
    public void updateFamilyInfo(long familyId, int project, String address, String picPath, String familyName,
                                 final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("project", project);
        params.put("address", address);
        // TextUtils.isEmpty is true for both null and "", so in either case the picPath key is
        // left out. For example, picPath "" yields a four-key map, while "a.png" yields five keys.
        // address and familyName are always put, even when null.
        if (!TextUtils.isEmpty(picPath)) params.put("picPath", picPath);
        params.put("familyName", familyName);
        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_FAMILY_INFO_URL, params, new OnHttpRequestCallBack<BaseBean>() {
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
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Adds one named floor to the family given by familyId; floorName is put as given, with no
     * empty check.
     */
    public void addFloorMessage(long familyId, String floorName, final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("floorName", floorName);
        // POST whose reply is a BaseBean; the three hooks below relay it exactly as the other
        // BaseBean methods do.
        HttpClient.getInstance().doPost(ConstantAPI.ADD_FLOOR_MESSAGE_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            /**
             * 返回成功
             */
            @Override
            public void onSuccess(BaseBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            /**
             * 返回错误码
             */
            @Override
            public void onGetErrorCode(Context context, BaseBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            /**
             * 返回失败
             */
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Unlike floorList in setChildFamily, floorIds is put without a null or length check, so an
     * empty or null array is still sent under the key.
     */
    public void deleteFloorMessage(long familyId, Long[] floorIds, final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        // The Long[] array object itself goes into the map; how it is encoded is up to HttpClient.
        params.put("floorIds", floorIds);
        HttpClient.getInstance().doPost(ConstantAPI.DELETE_FLOOR_MESSAGE_URL, params, new OnHttpRequestCallBack<BaseBean>() {
            /**
             * 返回成功
             */
            @Override
            public void onSuccess(BaseBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            /**
             * 返回错误码
             */
            @Override
            public void onGetErrorCode(Context context, BaseBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            /**
             * 返回失败
             */
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Assigns a family and its floors to a child user. The floor list is optional, and the reply
     * is an AddChildUserBean passed to SetChildFamilyCallBack.
     */
    public void setChildFamily(long familyId, long childUserId, List<AddChildUserBean.FloorBean> floorList,
                               final SetChildFamilyCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("childUserId", childUserId);
        // floorList is included only when it is non-null and has at least one element. For
        // example, an empty list sends just familyId and childUserId, while a list of two
        // FloorBeans adds the list under "floorList".
        if (floorList != null && floorList.size() > 0) params.put("floorList", floorList);
        HttpClient.getInstance().doPost(ConstantAPI.SET_CHILD_FAMILY_URL, params, new OnHttpRequestCallBack<AddChildUserBean>() {
            @Override
            public void onSuccess(AddChildUserBean addChildUserBean) {
                if (callBack != null) {
                    callBack.onSuccess(addChildUserBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, AddChildUserBean addChildUserBean) {
                if (callBack != null) {
                    callBack.onError(context, addChildUserBean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * A GET with both ids; its reply uses the same AddChildUserBean type that setChildFamily and
     * updateChildFamily return.
     */
    public void getChildFamily(long familyId, long childUserId, final GetChildFamilyCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("childUserId", childUserId);
        HttpClient.getInstance().doGet(ConstantAPI.GET_CHILD_FAMILY_URL, params, new OnHttpRequestCallBack<AddChildUserBean>() {
            @Override
            public void onSuccess(AddChildUserBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, AddChildUserBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Same parameter rules as setChildFamily, including the optional floorList, but posted to the
     * update URL and reported through UpdateChildFamilyCallBack.
     */
    public void updateChildFamily(long familyId, long childUserId, List<AddChildUserBean.FloorBean> floorList,
                                  final UpdateChildFamilyCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("childUserId", childUserId);
        // The same non-null, non-empty guard as in setChildFamily, so an empty list also leaves
        // the key out here.
        if (floorList != null && floorList.size() > 0) params.put("floorList", floorList);
        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_CHILD_FAMILY_URL, params, new OnHttpRequestCallBack<AddChildUserBean>() {
            @Override
            public void onSuccess(AddChildUserBean addChildUserBean) {
                if (callBack != null) {
                    callBack.onSuccess(addChildUserBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, AddChildUserBean addChildUserBean) {
                if (callBack != null) {
                    callBack.onError(context, addChildUserBean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Parameterless GET like getFamilyList; the result is a PrecinctBean.
     */
    public void getPrecinctList(final GetPrecinctListCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        HttpClient.getInstance().doGet(ConstantAPI.GET_PRECINCT_LIST_URL, params, new OnHttpRequestCallBack<PrecinctBean>() {
            @Override
            public void onSuccess(PrecinctBean bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, PrecinctBean bean) {
                if (callBack != null) {
                    callBack.onError(context, bean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Removes a child user from a family by posting both ids; the reply is parsed as
     * AddChildUserBean, not BaseBean.
     */
    public void deleteChildUser(long familyId, long childUserId, final DeleteChildUserCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("childUserId", childUserId);
        HttpClient.getInstance().doPost(ConstantAPI.DELETE_CHILD_USER_URL, params, new OnHttpRequestCallBack<AddChildUserBean>() {
            @Override
            public void onSuccess(AddChildUserBean addChildUserBean) {
                if (callBack != null) {
                    callBack.onSuccess(addChildUserBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, AddChildUserBean addChildUserBean) {
                if (callBack != null) {
                    callBack.onError(context, addChildUserBean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Lists the child users of one family; the reply is a MemberListBean.
     */
    public void getChildUsers(long familyId, final GetChildUsersCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        HttpClient.getInstance().doGet(ConstantAPI.GET_CHILD_USERS_URL, params, new OnHttpRequestCallBack<MemberListBean>() {
            @Override
            public void onSuccess(MemberListBean memberListBean) {
                if (callBack != null) {
                    callBack.onSuccess(memberListBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, MemberListBean memberListBean) {
                if (callBack != null) {
                    callBack.onError(context, memberListBean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Posts familyId and childUserId to the transfer URL. It reuses GetChildUsersCallBack and
     * MemberListBean, so the caller handles the reply with the same callback type as
     * getChildUsers.
     */
    public void transferFamily(long familyId, long childUserId, final GetChildUsersCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("childUserId", childUserId);
        HttpClient.getInstance().doPost(ConstantAPI.TRANSFER_FAMILY_URL, params, new OnHttpRequestCallBack<MemberListBean>() {
            @Override
            public void onSuccess(MemberListBean memberListBean) {
                if (callBack != null) {
                    callBack.onSuccess(memberListBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, MemberListBean memberListBean) {
                if (callBack != null) {
                    callBack.onError(context, memberListBean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * content and phone are always put, even when null. picPaths is sent only when it is neither
     * null nor empty.
     */
    public void adviceFeedback(String content, String picPaths, String phone, final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        if (!TextUtils.isEmpty(picPaths))
            params.put("picPaths", picPaths);
        params.put("phone", phone);
        HttpClient.getInstance().doPost(ConstantAPI.ADVICE_FEEDBACK_URL, params, new OnHttpRequestCallBack<BaseBean>() {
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
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * A GET with the family id and a phone string. The phone is passed through without trimming or
     * format checks, and the match comes back as a SearchUserBean.
     */
    public void queryUserByPhone(long familyId,String phone,final GetSearchUsersCallBack getSearchUsersCallBack)
    {
        HashMap<String,Object> params=new HashMap<>();
        params.put("familyId",familyId);
        params.put("phone",phone);
        HttpClient.getInstance().doGet(ConstantAPI.QUERY_USER_PHONE_URL, params, new OnHttpRequestCallBack<SearchUserBean>() {
            @Override
            public void onSuccess(SearchUserBean searchUserBean) {
                // The callback parameter has a different name here, but it gets the same null
                // guard in all three handlers.
                if(getSearchUsersCallBack!=null)
                {
                    getSearchUsersCallBack.onSuccess(searchUserBean);
                }
            }

            @Override
            public void onGetErrorCode(Context context, SearchUserBean searchUserBean) {
                if(getSearchUsersCallBack!=null)
                {
                    getSearchUsersCallBack.onError(context,searchUserBean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if(getSearchUsersCallBack!=null)
                {
                    getSearchUsersCallBack.onFailure(errorCode,errorMsg);
                }
            }
        });
    }
}
