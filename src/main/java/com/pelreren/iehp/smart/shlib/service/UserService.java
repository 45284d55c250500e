/*
 * Sends the app's account requests to its backend and to two external OAuth endpoints, and reports
 * each result only through a caller-supplied callback. Every request method builds a new HashMap
 * of fields and passes it, with an endpoint, to the shared HttpClient through doPost or doGet.
 * Password and verification-code fields are encrypted with DescUtil's 3DES helper, except in
 * confirmPassword, which hashes with MD5Util. An anonymous OnHttpRequestCallBack, typed to the
 * expected bean, forwards success, server error code and transport failure to the caller's
 * callback, and does nothing when that callback is null. The class holds no per-request state, and
 * the request methods return nothing.
 */
package com.pelreren.iehp.smart.shlib.service;

import android.content.Context;
import android.text.TextUtils;

import com.pelreren.iehp.smart.shlib.bean.AccessCodeBean;
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;
import com.pelreren.iehp.smart.shlib.bean.AppVersionInfo;
import com.pelreren.iehp.smart.shlib.bean.AuthInfoBean;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.CommonBannerListBean;
import com.pelreren.iehp.smart.shlib.bean.CommonIntegerDataBean;
import com.pelreren.iehp.smart.shlib.bean.ContactUsBean;
import com.pelreren.iehp.smart.shlib.bean.DevicesListBean;
import com.pelreren.iehp.smart.shlib.bean.EnjoyUserInfo;
import com.pelreren.iehp.smart.shlib.bean.GetVideoInfoBean;
import com.pelreren.iehp.smart.shlib.bean.ScanQRCodeBean;
import com.pelreren.iehp.smart.shlib.bean.UnionidBean;
import com.pelreren.iehp.smart.shlib.bean.UpdatePhoneValidateBean;
import com.pelreren.iehp.smart.shlib.callback.AccessCodeCallBack;
import com.pelreren.iehp.smart.shlib.callback.AuthInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.CheckVersionCallBack;
import com.pelreren.iehp.smart.shlib.callback.CommonIntegerDataCallBack;
import com.pelreren.iehp.smart.shlib.callback.ContactUsCallBack;
import com.pelreren.iehp.smart.shlib.callback.EnjoyUserInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetVideoInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.LoginCallBack;
import com.pelreren.iehp.smart.shlib.callback.QueryUserInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.RegisterCallBack;
import com.pelreren.iehp.smart.shlib.callback.ScanLoginCallBack;
import com.pelreren.iehp.smart.shlib.callback.ScanQRCodeCallBack;
import com.pelreren.iehp.smart.shlib.callback.SetUserInfoCallBack;
import com.pelreren.iehp.smart.shlib.callback.UnionidCallBack;
import com.pelreren.iehp.smart.shlib.callback.UpdatePhoneValidateCallBack;
import com.pelreren.iehp.smart.shlib.callback.VoiceDeviceListCallBack;
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI;
import com.pelreren.iehp.smart.shlib.http.HttpClient;
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack;
import com.pelreren.iehp.smart.shlib.http.util.DescUtil;
import com.pelreren.iehp.smart.shlib.http.util.DeviceId;
import com.pelreren.iehp.smart.shlib.http.util.MD5Util;
import com.pelreren.iehp.smart.shlib.http.util.SystemUtil;

import java.util.HashMap;

// 账号服务相关接口
public final class UserService {
    /**
     * Lazily created shared instance. It is volatile so that a thread reading it outside the lock
     * in getInstance sees a fully built object once the reference is non-null.
     */
    private static volatile UserService mInstance;

    /**
     * Private so that getInstance is the only way to get an instance. The class has no instance
     * fields, so there is nothing to initialise here.
     */
    private UserService() {
    }

    /**
     * Double-checked locking. The unsynchronised check lets calls after the first return without
     * taking the lock. The second check, inside the lock, stops two threads that both saw null
     * from each creating an instance.
     */
    public static UserService getInstance() {
        if (mInstance == null) {
            synchronized (UserService.class) {
                // Re-checked under the class lock because another thread may have created the
                // instance between the outer check and entering this block.
                if (mInstance == null) {
                    mInstance = new UserService();
                }
            }
        }
        return mInstance;
    }

    /**
     * Convenience overload that passes a null gatewayId, so the full login sends no gatewayId
     * field.
     */
    public void login(String clientType, String phone, String pass, String type, LoginCallBack callBack) {
        login(clientType, phone, pass, type, null, callBack);
    }

    public void login(String clientType, String phone, String pass, String type, String gatewayId, final LoginCallBack callBack) {
        // Builds the login body. It holds the client and device description, the phone, the
        // numeric login type, an optional gateway and exactly one credential field, chosen by
        // type.
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientType", clientType);
        // clientSN comes from the Context held in HttpClient's shared instance, so this call
        // depends on that field having been set before login.
        params.put("clientSN", DeviceId.getDeviceSN(HttpClient.getInstance().mContext));
        params.put("phone", phone);
        // type arrives as a String but is sent as an int. A non-numeric value such as "a" makes
        // Integer.parseInt throw NumberFormatException here, before any request is sent. A value
        // such as " 0" throws as well.
        params.put("type", Integer.parseInt(type));
        params.put("phoneModel", SystemUtil.getSystemModel());
        params.put("systemVersion", SystemUtil.getSystemVersion());

        // TextUtils.isEmpty treats both null and "" as empty, so the gatewayId field is sent only
        // when the caller passed real text.
        if (!TextUtils.isEmpty(gatewayId)) {
            params.put("gatewayId", gatewayId);
        }

        // The credential key depends on the type string. "0" puts the 3DES-encrypted pass under
        // pwd, "1" puts it under vcode, and "9" sends it unchanged under sessionId. Any other
        // numeric type, for example "2", adds no credential field at all and pass is ignored. This
        // uses equals, so "00" passes parseInt but matches no branch.
        if (type.equals("0")) { //密码登录
            params.put("pwd", DescUtil.encrypt3DES(pass));
        } else if (type.equals("1")) { //短信验证码登录
            params.put("vcode", DescUtil.encrypt3DES(pass));
        } else if (type.equals("9")) { //sessionId 登录
            // Unlike the other two branches, the session id is sent as given, with no DescUtil
            // encryption.
            params.put("sessionId", pass);
        }
        // Sends a POST and expects the reply parsed as AppUserInfoBean. The anonymous handler only
        // relays each of HttpClient's three outcomes to the caller.
        HttpClient.getInstance().doPost(ConstantAPI.LOGIN_URL, params,
                new OnHttpRequestCallBack<AppUserInfoBean>() {
                    @Override
                    public void onSuccess(AppUserInfoBean data) {
                        // A null callBack is allowed: the request still goes out and its result is
                        // dropped.
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, AppUserInfoBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 第三方登录
     *
     * @param openId   第三方登录唯一标识
     * @param userName 用户名(可为空)
     * @param userType 账号类型
     * @param type     登录类型
     * @param picPath  用户头像地址
     */
    public void thirdPartLogin(String openId, String userName, int userType,
                               int type, String picPath,
                               final LoginCallBack callBack) {
        // Builds the third-party login body. Unlike login, clientType here is the fixed string
        // "0", and type and userType are ints supplied by the caller rather than parsed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("openId", openId);
        // userName is optional. Null or empty leaves the key out of the map instead of sending an
        // empty value.
        if (!TextUtils.isEmpty(userName))
            params.put("userName", userName);
        params.put("clientType", "0");
        params.put("clientSN", DeviceId.getDeviceSN(HttpClient.getInstance().mContext));
        params.put("type", type);
        params.put("userType", userType);
        params.put("phoneModel", SystemUtil.getSystemModel());
        params.put("systemVersion", SystemUtil.getSystemVersion());
        // picPath is put without a TextUtils.isEmpty check, so a null or empty value is still
        // placed in the map.
        params.put("picPath", picPath);

        HttpClient.getInstance().doPost(ConstantAPI.THIRD_PARTY_LOGIN_URL, params,
                new OnHttpRequestCallBack<AppUserInfoBean>() {
                    @Override
                    public void onSuccess(AppUserInfoBean data) {
                        // The three handlers below follow the same relay pattern as login, just
                        // without braces around the single statement.
                        if (callBack != null)
                            callBack.onSuccess(data);
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, AppUserInfoBean bean) {
                        if (callBack != null)
                            callBack.onError(ctx, bean);
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null)
                            callBack.onFailure(failureCode, failureMsg);
                    }
                });
    }

    /**
     * 第三方绑定电话并登录
     *
     * @param openId   第三方登录唯一标识
     * @param phone    手机号
     * @param vcode    验证码
     * @param userName 用户名(可为空)
     * @param type     登录类型
     * @param userType 账号类型
     * @param picPath  用户头像地址
     */
    public void thirdPartyBindPhoneAndLogin(String openId, String phone, String vcode,
                                            String userName, int type,
                                            int userType, String picPath,
                                            final LoginCallBack callBack) {
        // Builds the request that binds a phone to a third-party identity and logs in. It sends
        // the same device fields as thirdPartLogin, plus phone and an encrypted code.
        HashMap<String, Object> params = new HashMap<>();
        params.put("openId", openId);
        params.put("phone", phone);

        // Only the verification code is encrypted; phone and openId are sent as given. A null
        // vcode is handed straight to DescUtil.encrypt3DES, so what happens then depends on that
        // helper.
        params.put("vcode", DescUtil.encrypt3DES(vcode));
        if (!TextUtils.isEmpty(userName))
            params.put("userName", userName);
        params.put("type", type);
        params.put("userType", userType);
        params.put("picPath", picPath);
        params.put("clientType", "0");
        params.put("clientSN", DeviceId.getDeviceSN(HttpClient.getInstance().mContext));
        params.put("phoneModel", SystemUtil.getSystemModel());
        params.put("systemVersion", SystemUtil.getSystemVersion());

        HttpClient.getInstance().doPost(ConstantAPI.THIRD_PARTY_BIND_PHONE_AND_LOGIN_URL, params,
                new OnHttpRequestCallBack<AppUserInfoBean>() {
                    @Override
                    public void onSuccess(AppUserInfoBean data) {
                        if (callBack != null)
                            callBack.onSuccess(data);
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, AppUserInfoBean bean) {
                        if (callBack != null)
                            callBack.onError(ctx, bean);
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null)
                            callBack.onFailure(failureCode, failureMsg);
                    }
                });
    }

    /**
     * @param accessToken 用户授权。QQ登录时，表示Access Token。
     */
    public void thirdPartyLoginByToken(String accessToken, final LoginCallBack callBack) {
        // Token login sends only the access token and the device description. There is no type or
        // userType field, unlike the other third-party login calls.
        HashMap<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("clientType", "0");
        params.put("clientSN", DeviceId.getDeviceSN(HttpClient.getInstance().mContext));
        params.put("phoneModel", SystemUtil.getSystemModel());
        params.put("systemVersion", SystemUtil.getSystemVersion());
        HttpClient.getInstance().doPost(ConstantAPI.THIRD_PARTY_LOGIN_BY_TOKEN_LOGIN_URL, params,
                new OnHttpRequestCallBack<AppUserInfoBean>() {
                    @Override
                    public void onSuccess(AppUserInfoBean data) {
                        // The result is the same AppUserInfoBean as the other login paths, so
                        // callers can handle all logins with one LoginCallBack.
                        if (callBack != null)
                            callBack.onSuccess(data);
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, AppUserInfoBean bean) {
                        if (callBack != null)
                            callBack.onError(ctx, bean);
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null)
                            callBack.onFailure(failureCode, failureMsg);
                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param phone    手机号码
     * @param bizCode  业务编号：1	注册
     *                 2	找回密码
     *                 3	账号登录
     *                 6	修改手机号
     *                 7	账号解绑
     */
    public void sendVCode(String phone, String bizCode, final BaseCallBack callBack) {
        // Requests an SMS code for the given purpose. bizCode is passed through as a String
        // without checking it against the listed values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("bizCode", bizCode);
        HttpClient.getInstance().doPost(ConstantAPI.SEND_VCODE_URL, params,
                new OnHttpRequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (callBack != null) {
                            // Success here only reports the base reply fields; the code itself is
                            // never returned to the app.
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, BaseBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }


    /**
     * 检验验证码
     *
     * @param phone      手机号码
     * @param bizCode    业务编号
     * @param vcode      验证码
     * @param clientType 客户端类型
     */
    public void checkCodeValidate(String phone, int bizCode, String vcode,
                                  int clientType, final UpdatePhoneValidateCallBack callBack) {
        // Verifies a code before a follow-up step. Unlike sendVCode, bizCode and clientType are
        // ints here, and the code is 3DES-encrypted before sending.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("vcode", DescUtil.encrypt3DES(vcode));
        params.put("clientType", clientType);
        params.put("bizCode", bizCode);

        HttpClient.getInstance().doPost(ConstantAPI.URL_CHECK_CODE_VALIDATE, params,
                new OnHttpRequestCallBack<UpdatePhoneValidateBean>() {
                    @Override
                    public void onSuccess(UpdatePhoneValidateBean data) {
                        if (callBack != null)
                            callBack.onSuccess(data);
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, UpdatePhoneValidateBean bean) {
                        if (callBack != null)
                            callBack.onError(ctx, bean);
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 微信第三方登录- 通过 Code 获取 Access Token
     *
     * @param appid  微信appID
     * @param secret App Secret
     * @param code   授权获得的code参数
     */
    public void getAccessToken(String appid, String secret, String code, final BaseCallBack callBack) {
        // Exchanges an OAuth authorization code for a token. The map goes out as the POST body,
        // with grant_type fixed to authorization_code.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appid", appid);
        params.put("secret", secret);
        params.put("code", code);
        params.put("grant_type", "authorization_code");

        // This is the only POST in the class that uses a literal absolute URL rather than a
        // ConstantAPI entry. The reply is parsed as BaseBean, so only fields that bean declares
        // reach the caller.
        HttpClient.getInstance().doPost("https://api.weixin.qq.com/sns/oauth2/access_token", params,
                new OnHttpRequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, BaseBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * QQ第三方登录- 通过 Access Token 获取 unionid
     *
     * @param accessToken QQ Access Token
     */
    public void getUnionid(String accessToken, final UnionidCallBack callBack) {
        // Asks the external OAuth service who owns the access token. The unionid key is always
        // sent with the fixed value 1.
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("unionid", 1);

        // This is one of the few doGet calls with explicit flags, here true then false. What the
        // flags change is decided inside HttpClient. The reply is parsed into UnionidBean.
        HttpClient.getInstance().doGet("https://graph.qq.com/oauth2.0/me", params, true, false,
                new OnHttpRequestCallBack<UnionidBean>() {
                    @Override
                    public void onSuccess(UnionidBean data) {
                        if (callBack != null)
                            callBack.onSuccess(data);
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, UnionidBean bean) {
                        if (callBack != null)
                            callBack.onError(ctx, bean);
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null)
                            callBack.onFailure(failureCode, failureMsg);
                    }
                });
    }

    /**
     * 注册时检测手机号是否存在
     */
    public void checkPhone(String phone, final BaseCallBack callBack) {
        // Checks whether a phone is already registered. Only the phone is sent, and the answer is
        // in the base reply, so callers must inspect it in onSuccess or onError.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);

        HttpClient.getInstance().doPost(ConstantAPI.CHECK_PHONE_URL, params,
                new OnHttpRequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, BaseBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 注册
     */
    public void register(String clientType, String phone, String pwd,
                         String vcode, final RegisterCallBack callBack) {
        // Builds the registration body. It mirrors the device fields of login, and clientType is
        // kept as the caller's String rather than parsed to an int.
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientType", clientType);
        params.put("clientSN", DeviceId.getDeviceSN(HttpClient.getInstance().mContext));
        params.put("phone", phone);
        // Both the new password and the SMS code are 3DES-encrypted, so neither is sent in plain
        // form.
        params.put("pwd", DescUtil.encrypt3DES(pwd));
        params.put("vcode", DescUtil.encrypt3DES(vcode));
        params.put("phoneModel", SystemUtil.getSystemModel());
        params.put("systemVersion", SystemUtil.getSystemVersion());

        HttpClient.getInstance().doPost(ConstantAPI.REGISTER_URL, params,
                new OnHttpRequestCallBack<AppUserInfoBean>() {
                    @Override
                    public void onSuccess(AppUserInfoBean data) {
                        if (callBack != null) {
                            // A successful registration returns a full AppUserInfoBean, the same
                            // type as login, so the caller receives the new account's data
                            // straight away.
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, AppUserInfoBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 重置密码
     */
    public void restPwd(String phone, String pwd, String vcode, final BaseCallBack callBack) {
        // Password reset by phone and SMS code. It sends no device fields and expects only a
        // BaseBean back.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("pwd", DescUtil.encrypt3DES(pwd));
        params.put("vcode", DescUtil.encrypt3DES(vcode));

        HttpClient.getInstance().doPost(ConstantAPI.RESET_PWD_URL, params,
                new OnHttpRequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, BaseBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 重置密码
     */
    public void restPwd(String phone, String pwd, String vcode, String token, final BaseCallBack callBack) {
        // Same endpoint as the three-field restPwd, but it also sends token. The reply is parsed
        // as AppUserInfoBean instead of BaseBean and is still handed to the BaseCallBack.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // token is put without an emptiness check, so a null or empty token is still placed in the
        // map, unlike the optional token in updatePhone.
        params.put("token", token);
        params.put("pwd", DescUtil.encrypt3DES(pwd));
        params.put("vcode", DescUtil.encrypt3DES(vcode));

        HttpClient.getInstance().doPost(ConstantAPI.RESET_PWD_URL, params,
                new OnHttpRequestCallBack<AppUserInfoBean>() {
                    @Override
                    public void onSuccess(AppUserInfoBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, AppUserInfoBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 扫码登陆
     */
    public void scanLogin(String deviceId, final ScanLoginCallBack callBack) {
        // Sends only the scanned deviceId. The reply is parsed as DevicesListBean, not as a user
        // bean, and goes to a ScanLoginCallBack.
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);

        HttpClient.getInstance().doPost(ConstantAPI.SCAN_LOGIN_URL, params,
                new OnHttpRequestCallBack<DevicesListBean>() {
                    @Override
                    public void onSuccess(DevicesListBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, DevicesListBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 用户登出
     */
    public void logout(final BaseCallBack callBack) {
        // Logout identifies the client by device only. clientType is the int 0 here, while the
        // login paths in this class send it as a String.
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientType", 0);
        // Uses the same device serial as login, so the backend can match this logout to the
        // session that device opened.
        params.put("clientSN", DeviceId.getDeviceSN(HttpClient.getInstance().mContext));

        HttpClient.getInstance().doPost(ConstantAPI.LOGOUT_URL, params,
                new OnHttpRequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, BaseBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 修改密码
     */
    public void upadatePassword(String phone, String pwd, String oldPwd, final BaseCallBack callBack) {
        // Password change. The new password is always encrypted; the old one is optional.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("pwd", DescUtil.encrypt3DES(pwd));

        // A null or empty oldPwd is sent as an empty string rather than encrypted or left out, so
        // the key is always present. For example, oldPwd "abc" is encrypted, while oldPwd null is
        // sent as "".
        if (TextUtils.isEmpty(oldPwd)) {
            params.put("oldPwd", "");
        } else {
            params.put("oldPwd", DescUtil.encrypt3DES(oldPwd));
        }

        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_PWD_URL, params,
                new OnHttpRequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, BaseBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 修改手机号-旧手机号验证
     */
    public void updatePhoneValidate(String phone, String vcode, final UpdatePhoneValidateCallBack callBack) {
        // First step of a phone change. It proves ownership of the current phone with an encrypted
        // SMS code and returns an UpdatePhoneValidateBean.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("vcode", DescUtil.encrypt3DES(vcode));

        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_PHONE_VALIDATE_URL, params,
                new OnHttpRequestCallBack<UpdatePhoneValidateBean>() {
                    @Override
                    public void onSuccess(UpdatePhoneValidateBean data) {
                        if (callBack != null)
                            callBack.onSuccess(data);
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, UpdatePhoneValidateBean bean) {
                        if (callBack != null)
                            callBack.onError(ctx, bean);
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 修改手机号-新手机号验证
     */
    public void updatePhone(String oldPhone, String phone, String vcode, String token, final SetUserInfoCallBack callBack) {
        // Second step of a phone change. It sends old and new phone plus the encrypted code for
        // the new phone, and expects the updated user bean back.
        HashMap<String, Object> params = new HashMap<>();
        params.put("oldPhone", oldPhone);
        params.put("phone", phone);
        params.put("vcode", DescUtil.encrypt3DES(vcode));

        // token is optional here. It is added only when non-empty, presumably taken from the bean
        // of the earlier validation step by the caller.
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }

        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_PHONE_URL, params,
                new OnHttpRequestCallBack<AppUserInfoBean>() {
                    @Override
                    public void onSuccess(AppUserInfoBean data) {
                        if (callBack != null)
                            callBack.onSuccess(data);
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, AppUserInfoBean bean) {
                        if (callBack != null)
                            callBack.onError(ctx, bean);
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 绑定第三方账号
     */
    public void bindThirdPartyUser(String openId, String userName, int userType, final BaseCallBack callBack) {
        // Links a third-party identity to the logged-in account. Like the login variants, userName
        // is left out when null or empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("openId", openId);

        if (!TextUtils.isEmpty(userName))
            params.put("userName", userName);

        params.put("userType", userType);
        // The endpoint constant's name ends in an underscore; it is used exactly as defined in
        // ConstantAPI.
        HttpClient.getInstance().doPost(ConstantAPI.BIND_THIRD_PARTY_USER_URL_, params,
                new OnHttpRequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (callBack != null)
                            callBack.onSuccess(data);
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, BaseBean bean) {
                        if (callBack != null)
                            callBack.onError(ctx, bean);
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 解绑第三方账号
     */
    public void unbindThirdPartyUser(String openId, final BaseCallBack callBack) {
        // Unlinking sends only openId; userType is not needed to identify the binding.
        HashMap<String, Object> params = new HashMap<>();
        params.put("openId", openId);

        HttpClient.getInstance().doPost(ConstantAPI.UNBIND_THIRD_PARTY_USER_URL, params,
                new OnHttpRequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (callBack != null)
                            callBack.onSuccess(data);
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, BaseBean bean) {
                        if (callBack != null)
                            callBack.onError(ctx, bean);
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 查询用户信息
     */
    public void queryUserInfo(final QueryUserInfoCallBack callBack) {
        // An empty map is passed so that doGet gets a non-null parameter set. The user is
        // identified by whatever session data HttpClient attaches.
        HashMap<String, Object> params = new HashMap<>();

        HttpClient.getInstance().doGet(ConstantAPI.QUERY_USER_INFO_URL, params,
                new OnHttpRequestCallBack<AppUserInfoBean>() {
                    @Override
                    public void onSuccess(AppUserInfoBean data) {
                        if (callBack != null)
                            callBack.onSuccess(data);
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, AppUserInfoBean bean) {
                        if (callBack != null)
                            callBack.onError(ctx, bean);
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 修改用户信息
     *
     * @param nick        用户昵称
     * @param picPath     用户头像地址(为空时不传)
     * @param sex         1 男 2 女
     * @param birth       出生年月 年月日 (为空时不传)
     * @param voiceStatus 声音状态 1 开 2 关
     */
    public void updateUserInfo(String nick, String picPath, int sex,
                               String birth, int voiceStatus,
                               final BaseCallBack callBack) {
        // Builds a partial profile update. nick is always sent, and every other field is added
        // only when it holds a usable value.
        HashMap<String, Object> params = new HashMap<>();
        // nick has no emptiness check, so a null or empty nick is still placed in the map.
        params.put("nick", nick);

        if (!TextUtils.isEmpty(picPath)) {
            params.put("picPath", picPath);
        }
        // sex is sent only when it is 1 or 2. Any other value, for example 0, leaves the field out
        // so the stored value is not overwritten.
        if ((sex == 1) || (sex == 2)) {
            params.put("sex", sex);
        }

        if (!TextUtils.isEmpty(birth)) {
            params.put("birth", birth);
        }

        // Same rule as sex: voiceStatus 1 or 2 is sent, and anything else omits the key.
        if ((voiceStatus == 1) || (voiceStatus == 2)) {
            params.put("voiceStatus", voiceStatus);
        }

        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_USER_INFO_URL, params,
                new OnHttpRequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, BaseBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * Short form that updates only nick and, when non-empty, picPath. It posts to the same
     * endpoint as the full updateUserInfo.
     */
    public void updateUserInfo(String nick, String picPath, final BaseCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nick", nick);

        if (!TextUtils.isEmpty(picPath)) {
            params.put("picPath", picPath);
        }

        HttpClient.getInstance().doPost(ConstantAPI.UPDATE_USER_INFO_URL, params,
                new OnHttpRequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, BaseBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 确认用户密码
     *
     * @param pwd      用户密码
     */
    public void confirmPassword(String pwd, final BaseCallBack callBack) {
        // Checks the user's password against the server with a GET.
        HashMap<String, Object> params = new HashMap<>();
        // The password is MD5-hashed here, not 3DES-encrypted as elsewhere in this class. The
        // server must compare it with that hash form, not the format used by login.
        params.put("pwd", MD5Util.md5Encrypt(pwd));

        // Sent with doGet, so the hashed password goes in the request query rather than a POST
        // body.
        HttpClient.getInstance().doGet(ConstantAPI.CONFIRM_PWD_URL, params,
                new OnHttpRequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, BaseBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 检查更新
     */
    public void checkVersion(String type, String version, final CheckVersionCallBack callBack) {
        // Sends the client type and current version as Strings, both unchecked, and receives an
        // AppVersionInfo.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("version", version);

        // Uses the doGet overload with flags false then true. getVersionInfo calls a different URL
        // with true, true, so the two version calls differ in both endpoint and flags.
        HttpClient.getInstance().doGet(ConstantAPI.CHECK_VERSION_URL, params, false, true,
                new OnHttpRequestCallBack<AppVersionInfo>() {
                    @Override
                    public void onSuccess(AppVersionInfo data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, AppVersionInfo bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 获取最新版本信息
     */
    public void getVersionInfo(String type, String version, final CheckVersionCallBack callBack) {
        // Same parameters and result type as checkVersion, but aimed at URL_VERSIONINFO. It can
        // share one CheckVersionCallBack with checkVersion.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("version", version);

        // Both doGet flags are true here, unlike checkVersion's false, true. The flags' effect is
        // defined by HttpClient.
        HttpClient.getInstance().doGet(ConstantAPI.URL_VERSIONINFO, params, true, true,
                new OnHttpRequestCallBack<AppVersionInfo>() {
                    @Override
                    public void onSuccess(AppVersionInfo data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, AppVersionInfo bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 获取联系信息
     */
    public void getContactUsDetail(final ContactUsCallBack callBack) {
        // No request fields are needed; the empty map only satisfies doGet's signature.
        HashMap<String, Object> params = new HashMap<>();

        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_CONTACTUS_DETAIL, params,
                new OnHttpRequestCallBack<ContactUsBean>() {
                    @Override
                    public void onSuccess(ContactUsBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, ContactUsBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 获取支持语音设备列表
     */
    public void getVoiceDeviceList(final VoiceDeviceListCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();

        // The voice device list is parsed into CommonBannerListBean, a shared list bean, and
        // delivered to a VoiceDeviceListCallBack.
        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_VOICEDEVICE_LIST, params,
                new OnHttpRequestCallBack<CommonBannerListBean>() {
                    @Override
                    public void onSuccess(CommonBannerListBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, CommonBannerListBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 获取Enjoy账号信息
     */
    public void getEnjoyUserInfo(String accessToken, final EnjoyUserInfoCallBack callBack) {
        // Sends an access token to the backend and receives the user data parsed into
        // EnjoyUserInfo. Only the token is posted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);

        HttpClient.getInstance().doPost(ConstantAPI.URL_GET_ENJOY_USERINFO, params,
                new OnHttpRequestCallBack<EnjoyUserInfo>() {
                    @Override
                    public void onSuccess(EnjoyUserInfo data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, EnjoyUserInfo bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 扫码
     */
    public void scanQrcode(String qrcodeStr, final ScanQRCodeCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // The raw scanned text is sent under the key str and is not parsed or checked on the
        // client. The server's ScanQRCodeBean reply tells the caller what the code was.
        params.put("str", qrcodeStr);

        HttpClient.getInstance().doPost(ConstantAPI.URL_SCANQRCODE, params,
                new OnHttpRequestCallBack<ScanQRCodeBean>() {
                    @Override
                    public void onSuccess(ScanQRCodeBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, ScanQRCodeBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 首页视频宣传片地址
     *
     * @param type     1:智能家居， 2：智能门锁
     */
    public void getIndexVideoInfo(int type, final GetVideoInfoCallBack callBack) {
        // type selects which video to return, with 1 and 2 as documented above. Other ints are
        // sent unchanged because there is no range check.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);

        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_INDEX_VIDEO_INFO, params,
                new OnHttpRequestCallBack<GetVideoInfoBean>() {
                    @Override
                    public void onSuccess(GetVideoInfoBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, GetVideoInfoBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 获取access code
     */
    public void getAccessCode(String appId, final AccessCodeCallBack callBack) {
        // Requests an access code for the given appId. The AccessCodeBean reply is what
        // getUserLoginData later takes as accessCode.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", appId);

        HttpClient.getInstance().doPost(ConstantAPI.URL_ACCESS_CODE, params,
                new OnHttpRequestCallBack<AccessCodeBean>() {
                    @Override
                    public void onSuccess(AccessCodeBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, AccessCodeBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 获取用户登录信息
     */
    public void getUserLoginData(String accessCode, final LoginCallBack callBack){
        // Overload without a device serial. It passes null, which the full version treats as
        // absent.
        getUserLoginData(accessCode, null, callBack);
    }

    /**
     * 获取用户登录信息
     *
     * @param deviceSn  设备sn码(非必传字段)
     */
    public void getUserLoginData(String accessCode, String deviceSn, final LoginCallBack callBack) {
        // Exchanges an access code for user login data with a GET. The result is an
        // AppUserInfoBean, so it can feed the same LoginCallBack as a normal login.
        HashMap<String, Object> params = new HashMap<>();
        params.put("accessCode", accessCode);
        // userCode is always the constant RemoteCall; callers cannot change it.
        params.put("userCode", "RemoteCall");
        // deviceSn is optional. Null or empty leaves the key out rather than sending an empty
        // serial.
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("deviceSn", deviceSn);
        }

        HttpClient.getInstance().doGet(ConstantAPI.URL_USER_LOGIN_DATA, params,
                new OnHttpRequestCallBack<AppUserInfoBean>() {
                    @Override
                    public void onSuccess(AppUserInfoBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, AppUserInfoBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }


    /**
     * 获取用户授权信息
     */
    public void getAuthInfos(final AuthInfoCallBack callBack) {
        // Fetches the current user's authorisation list with no parameters and returns it as an
        // AuthInfoBean.
        HashMap<String, Object> params = new HashMap<>();

        HttpClient.getInstance().doGet(ConstantAPI.URL_AUTH_INFOS, params,
                new OnHttpRequestCallBack<AuthInfoBean>() {
                    @Override
                    public void onSuccess(AuthInfoBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, AuthInfoBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 绑定设备
     *
     * @param appId 应用设备ID
     */
    public void bindDevice(String appId,  final BaseCallBack callBack) {
        // Posts only appId. The BaseBean reply shows whether the bind was accepted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        HttpClient.getInstance().doPost(ConstantAPI.URL_BIND_DEVICE, params,
                new OnHttpRequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, BaseBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 解绑设备
     *
     * @param appId 应用设备ID
     */
    public void unBindDevice(String appId,  final BaseCallBack callBack) {
        // Mirror of bindDevice on the unbind endpoint, with the same single appId field and
        // BaseBean reply.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        HttpClient.getInstance().doPost(ConstantAPI.URL_UNBIND_DEVICE, params,
                new OnHttpRequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, BaseBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 删除用户账号
     * @param phone  用户注册手机号
     * @param pwd    用户密码
     * @param vcode  验证码
     */
    public static void deleteAccount(String phone, String pwd, String vcode, final BaseCallBack callBack) {
        // Static, unlike most methods here, so it can be called without getInstance. Password and
        // code are both 3DES-encrypted, and phone is sent as given.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("pwd", DescUtil.encrypt3DES(pwd));
        params.put("vcode", DescUtil.encrypt3DES(vcode));
        HttpClient.getInstance().doPost(ConstantAPI.URL_DEL_ACCOUNT, params,
                new OnHttpRequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, BaseBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }

    /**
     * 获取网关绑定状态
     */
    public static void getGateWayBindState(String gatewayId, final CommonIntegerDataCallBack callBack){
        // Static, like deleteAccount. The bind state comes back as an integer inside
        // CommonIntegerDataBean; its meaning is defined by the server.
        HashMap<String, Object> params = new HashMap<>();
        params.put("gatewayId", gatewayId);
        HttpClient.getInstance().doGet(ConstantAPI.URL_GET_GATEWAY_BIND_STATE, params,
                new OnHttpRequestCallBack<CommonIntegerDataBean>() {
                    @Override
                    public void onSuccess(CommonIntegerDataBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, CommonIntegerDataBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }


    /**
     * Static. It posts gatewayId and phone together, both unencrypted and unchecked, and reports
     * only the base reply through the callback.
     */
    public static void checkUserInfo(String gatewayId ,String phone, final BaseCallBack callBack){
        HashMap<String, Object> params = new HashMap<>();
        params.put("gatewayId", gatewayId);
        params.put("phone", phone);
        HttpClient.getInstance().doPost(ConstantAPI.URL_CHECK_USER_INFO, params,
                new OnHttpRequestCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    public void onGetErrorCode(Context ctx, BaseBean bean) {
                        if (callBack != null) {
                            callBack.onError(ctx, bean);
                        }
                    }

                    @Override
                    public void onFailure(int failureCode, String failureMsg) {
                        if (callBack != null) {
                            callBack.onFailure(failureCode, failureMsg);
                        }
                    }
                });
    }
}
