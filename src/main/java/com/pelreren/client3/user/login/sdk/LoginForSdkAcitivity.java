/*
 * Lets another app get an authorization for the user signed in to this app, and sends the outcome
 * back to that app's messenger service. At launch, the intent's data URI is parsed as JSON for the
 * caller's package, service class, app id and data type, and these are saved in the "LoginSDK"
 * preferences. The activity then starts and binds that service, and builds its screen only once
 * the connection is made. Without a real stored user it hands off to LoginActivity. Otherwise it
 * loads the DES key, queries the server with the app id, and either replies at once or shows an
 * approval panel whose buttons send success or failure back as a LoginForSdkInfo serialized to
 * JSON.
 */
package com.pelreren.client3.user.login.sdk;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.index.model.DesKeyResult;
import com.pelreren.client3.index.model.IndexConfig;
import com.pelreren.client3.user.login.LoginActivity;
import com.pelreren.client3.user.login.sdk.model.LoginForSdkResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.util.GsonUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.MD5Util;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.ToastUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.service.ghomeloginsdklibrary.GhomeLoginIntentDataModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginForSdkAcitivity extends AppCompatActivity {

    private ImageView iv_user_icon;
    private ImageView iv_user_img;
    private TextView tv_user_naem;


    private TextView tv_user_app_name;

    private TextView btn_send;
    private TextView btn_cancel;
    private TextView tv_cancle_right;

    /**
     * Reused for every reply. sendSuccess and sendFail set all three fields before each send, so
     * nothing carries over from an earlier reply.
     */
    private LoginForSdkInfo loginForSdkUserInfo = new LoginForSdkInfo();

    private Intent serviceIntent = null;

    /**
     * 信使
     */
    private Messenger mService;
    /**
     * Passed to the service as msg.replyTo. When the service answers with MSG_TO_CLIENT, the SDK
     * login flag and the saved caller package and app id are cleared, then this activity and the
     * app's tracked activities close.
     */
    private final Messenger mMessenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TO_CLIENT) {

                // Resets the flag that initView sets to true before it hands off to LoginActivity.
                putBoolean(LoginForSdkAcitivity.this, "isLoginForSdk", false);

                LogUtil.i("isLoginForSdk----------4");

                clear(LoginForSdkAcitivity.this, "LoginSdkPackage");
                clear(LoginForSdkAcitivity.this, "LoginAppId");

                View loginActionView = findViewById(R.id.infoParentView);
                if (loginActionView != null)
                    loginActionView.setVisibility(View.GONE);

                finish();
                SelletorApplication.Instance().closeAllActivity();

            }
            super.handleMessage(msg);

        }
    });
    //是否连接
    private boolean isConn;
    /**
     * mService and isConn are set before the listener runs because the listener builds the view,
     * and that leads to sendMessage, which drops replies while isConn is false.
     */
    private final ServiceConnection mConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = new Messenger(service);
            isConn = true;

            if (bindServiceLister != null) {
                bindServiceLister.bindServiceLister();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After a disconnect, sendMessage skips every later reply without notice.
            mService = null;
            isConn = false;
            ToastUtil.showToastToCenter(LoginForSdkAcitivity.this, "sdk连接失败");
        }
    };


    private boolean isBindService = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onCreate reads only getIntent(), so a new intent delivered to a running instance is
        // stored here but its URI is not parsed again.
        setIntent(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData();
        SelletorApplication.Instance().addActivity(this);

        // Without a data URI nothing is saved, and the binding below reuses whatever an earlier
        // launch stored; keys never stored read back as "".
        if (uri != null) {
            String jsonStr = uri.toString();
            GhomeLoginIntentDataModel datamodel = GsonUtil.jsonToObj(jsonStr, GhomeLoginIntentDataModel.class);
            putString(LoginForSdkAcitivity.this, "LoginSdkPackage", datamodel.getPackageName());
            putString(LoginForSdkAcitivity.this, "servicePath", datamodel.getServicePath());
            putString(LoginForSdkAcitivity.this, "LoginAppId", datamodel.getAppId());
            putString(LoginForSdkAcitivity.this, "dataType", datamodel.getDataTyep());
        }

        try {

            // Any exception thrown while starting or binding the service is caught and shown as a
            // toast, and the view is never built because the connect callback never runs.
            bindServiceInvoked(getString(LoginForSdkAcitivity.this, "LoginSdkPackage"), getString(LoginForSdkAcitivity.this, "servicePath"), new BindServiceLister() {
                @Override
                public void bindServiceLister() {
                    initView();

                }
            });

        } catch (Exception e) {
            ToastUtil.showToastToCenter(LoginForSdkAcitivity.this, "sdk连接失败");
        }

    }

    /**
     * Runs only from the service-connected callback. A missing, browse-only or tourist user is
     * sent to LoginActivity with isLoginForSdk set. Otherwise the layout is inflated with the
     * approval panel hidden, and showView reveals it only when the server reports no approval yet.
     */
    private void initView() {
        UserInfo userInfo = SelletorApplication.getUserInfoFromDb();
        if (userInfo == null || userInfo.isBrowsed() || userInfo.isTourist()) {
            putBoolean(LoginForSdkAcitivity.this, "isLoginForSdk", true);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            setContentView(R.layout.layout_loginfor_sdk);
            findViewById(R.id.infoParentView).setVisibility(View.GONE);
            btn_send = (TextView) findViewById(R.id.btn_send);
            tv_user_naem = (TextView) findViewById(R.id.tv_user_naem);
            iv_user_img = (ImageView) findViewById(R.id.iv_user_img);
            tv_cancle_right = (TextView) findViewById(R.id.tv_cancle_right);
            btn_cancel = (TextView) findViewById(R.id.btn_cancel);
            iv_user_icon = (ImageView) findViewById(R.id.iv_user_icon);
            tv_user_app_name = (TextView) findViewById(R.id.tv_user_app_name);

            tv_cancle_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    SelletorApplication.Instance().closeAllActivity();
                }
            });

            UserInfo userInfo1 = SelletorApplication.getUserInfoFromDb();
            ImageLoader.
                    with(LoginForSdkAcitivity.this).
                    url(userInfo1.getHeadImgUrl()).
                    placeholder(R.drawable.android_logout_avatar_df).
                    error(R.drawable.android_logout_avatar_df).
                    asCircle().
                    into(iv_user_img);
            tv_user_naem.setText(userInfo1.getNickName());

            btn_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Approving queries again with isApprove "1"; the automatic query in
                    // initLoginResult sends an empty isApprove instead.
                    loadCommentData(getString(LoginForSdkAcitivity.this, "LoginAppId"), "1");
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel replies with failcode "99", the same code sent when a downloaded key
                    // fails its check.
                    sendFail("99");
                }
            });
            // The server query waits until a DES key is in place, either from storage or from a
            // download.
            initDesKey();
        }
    }

    private boolean checkIsLogin() {
        if (SelletorApplication.isUserLogin()) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 发送登录结果给GHOME
     */
    private void sendMessage(LoginForSdkInfo loginForSdkUserInfo) {

        // The JSON goes inside a Bundle in msg.obj under "GhomeLoginSdkInfo", and replyTo lets the
        // service answer to mMessenger. When not connected the reply is dropped; a RemoteException
        // is only printed.
        Bundle bundle = new Bundle();
        bundle.putString("GhomeLoginSdkInfo", GsonUtil.objToString(loginForSdkUserInfo));
        Message msg = new Message();
        msg.what = MSG_FROM_CLIENT;
        msg.replyTo = mMessenger;
        msg.obj = bundle;
        if (isConn) {
            try {
                mService.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The result of checkSpKey is not consulted, so initLoginResult runs whether or not the stored
     * key matches its MD5.
     */
    private void initDesKey() {
        if (!TextUtils.isEmpty(SelletorApplication.getDesKey())) {
            checkSpKey(SelletorApplication.getDesKey(), SelletorApplication.getDesKeyMd5());
            initLoginResult(SelletorApplication.getUserInfoFromDb());
        } else {
            getDESKey();
        }
    }

    /**
     * The usable key is the stored text with its first 3 and last 5 characters removed. It is
     * accepted and installed in HttpUtil.DES_KEY only when its MD5 hex equals md5, ignoring case.
     * Example: a 20-character string gives substring(3, 15), the 12 characters at indexes 3 to 14.
     */
    private boolean checkSpKey(String key, String md5) {
        if (key != null && key.length() >= 1) {
            String temp = key.substring(3, key.length() - 5);
            if (MD5Util.getMD5Str(temp).equalsIgnoreCase(md5)) {
                LogUtil.d("checkKey");
                HttpUtil.DES_KEY = temp;
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the same trimming and MD5 rule to a freshly downloaded key, and also requires result
     * code 0.
     */
    private boolean checkKey(DesKeyResult result) {
        if (result.getCode() == 0 && result.getPrivateKey() != null && result.getPrivateKey().length() >= 1) {
            String temp = result.getPrivateKey().substring(3, result.getPrivateKey().length() - 5);
            if (MD5Util.getMD5Str(temp).equalsIgnoreCase(result.getMd5())) {
                LogUtil.d("checkKey");
                HttpUtil.DES_KEY = temp;
                return true;
            }
        }
        return false;
    }


    /**
     * Copies the user id and session id into HttpUtil's static fields before the query, so the
     * query is sent as this user. With a null user those fields are left as they were, but the
     * query is still sent.
     */
    private void initLoginResult(UserInfo userInfoFromDb) {
        if (userInfoFromDb != null) {
            SelletorApplication.Instance().setAndSaveUserInfo(userInfoFromDb);
            HttpUtil.USER_ID = userInfoFromDb.getUserId() + "";
            HttpUtil.SESSION_ID = userInfoFromDb.getSessionId();
        }
        loadCommentData(getString(SelletorApplication.Instance(), "LoginAppId"), "");
    }


    /**
     * 获取秘钥
     */
    public void getDESKey() {
        // A verified key is saved together with its MD5, so later launches take the stored-key
        // branch of initDesKey. A key that fails its check replies "99"; a failed request replies
        // "77".
        HttpClient.get3desKey(IndexConfig.GET_DES_KEY_URL, new SimpleHttpListener<DesKeyResult>() {
            @Override
            public void onSucceed(final DesKeyResult info) {
                if (checkKey(info)) {
                    SelletorApplication.saveDesKey(info.getPrivateKey());
                    SelletorApplication.saveDesKeyMd5(info.getMd5());
                    UserInfo userInfoFromDb = SelletorApplication.getUserInfoFromDb();
                    initLoginResult(userInfoFromDb);
                } else {
                    sendFail("99");
                }
            }

            @Override
            public void onFailed(DesKeyResult obj) {
                sendFail("77");
            }
        });
    }

    /**
     * Code 10000 is the only accepted code. If the result's isApprove equals SUCCESS, the returned
     * access code is sent and everything closes; otherwise the approval panel is shown. Any other
     * code, or a failed request, is forwarded as the failcode; for example, code 500 becomes
     * "500".
     */
    private void loadCommentData(String loginAppId, final String isApprove) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessCode", loginAppId);
        params.put("isApprove", isApprove);
        HttpClient.post(UserConfig.QUERY_LOGIN_INFO, params, new SimpleHttpListener<LoginForSdkResult>() {
            @Override
            public void onSucceed(LoginForSdkResult loginForSdkResult) {
                if (loginForSdkResult.getCode() == 10000) {
                    if (TextUtils.equals(loginForSdkResult.getResult().getIsApprove(), SUCCESS)) {
                        sendSuccess(loginForSdkResult.getResult().getAccessCode());
                        finish();
                        SelletorApplication.Instance().closeAllActivity();
                    } else {
                        showView(loginForSdkResult);
                    }
                } else {
                    sendFail(loginForSdkResult.getCode() + "");
                }

            }

            @Override
            public void onFailed(LoginForSdkResult result) {
                sendFail(result.getCode() + "");
            }

        });


    }

    /**
     * The requesting app's icon URL is passed through StringUtil.checkUrlProfix before loading,
     * and its name is shown followed by a fixed request caption.
     */
    private void showView(LoginForSdkResult loginForSdkResult) {
        findViewById(R.id.infoParentView).setVisibility(View.VISIBLE);


        ImageLoader.
                with(LoginForSdkAcitivity.this).
                url(StringUtil.checkUrlProfix(loginForSdkResult.getResult().getImgUr())).
                placeholder(R.drawable.android_logout_avatar_df).
                error(R.drawable.android_logout_avatar_df).
                asCircle().
                into(iv_user_icon);

        tv_user_app_name.setText(loginForSdkResult.getResult().getAccessName() + "申请使用");
    }

    /**
     * The server's access code is sent as accessToken with an empty failcode. The method does not
     * finish; the caller closes the activities after it returns.
     */
    private void sendSuccess(String loginAppId) {
        loginForSdkUserInfo.setIsSuccess(SUCCESS);
        loginForSdkUserInfo.setAccessToken(loginAppId);
        loginForSdkUserInfo.setFailcode("");
        sendMessage(loginForSdkUserInfo);

    }

    /**
     * Finishes right after handing the message to the service, without waiting for its
     * MSG_TO_CLIENT answer.
     */
    private void sendFail(String status) {
        loginForSdkUserInfo.setIsSuccess(FAIL);
        loginForSdkUserInfo.setFailcode(status);
        loginForSdkUserInfo.setAccessToken("");
        sendMessage(loginForSdkUserInfo);
        finish();
        SelletorApplication.Instance().closeAllActivity();

    }

    /**
     * MSG_FROM_CLIENT tags outgoing replies; MSG_TO_CLIENT is the only incoming code that
     * mMessenger acts on.
     */
    private static final int MSG_TO_CLIENT = 0x16c1;
    private static final int MSG_FROM_CLIENT = 0x10001;

    /**
     * Values of isSuccess, also compared with the server's isApprove field.
     */
    private static final String SUCCESS = "1";
    private static final String FAIL = "0";

    /**
     * Whenever a user is stored, any pause hides the panel and finishes this activity, so leaving
     * the screen ends the flow without sending a reply unless one was already sent.
     */
    @Override
    protected void onPause() {
        super.onPause();

        UserInfo userInfoFromDb = SelletorApplication.getUserInfoFromDb();
        if (userInfoFromDb == null) {
            return;
        }
        View loginActionView = findViewById(R.id.infoParentView);
        if (loginActionView != null)
            loginActionView.setVisibility(View.GONE);

        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the started service and unbinds only while connected. Any exception is swallowed
        // so destruction always completes.
        try {
            stopService(serviceIntent);
            //解绑
            if (isConn) {
                unbindService(mConn);
            }

        } catch (Exception e) {

        }

    }

    private BindServiceLister bindServiceLister = null;

    /**
     * Builds an explicit intent to the caller's component with a fixed action, starts the service
     * if it is not already running, then binds with BIND_AUTO_CREATE. The listener is kept until
     * onServiceConnected runs it.
     */
    private void bindServiceInvoked(String packageName, String className, BindServiceLister bindServiceLister) {
        this.bindServiceLister = bindServiceLister;


        serviceIntent = new Intent();
        ComponentName cn = new ComponentName(packageName,
                className);
        serviceIntent.setComponent(cn);

        serviceIntent.setAction("android.intent.action.GHOME_LOGIN_MESSENGER");

        // Checks a fixed service class name rather than the className argument.
        if (!isServiceRunning(LoginForSdkAcitivity.this, "com.service.ghomeloginsdklibrary.GhomLoginMessengerServer")) {
            startService(serviceIntent);
        }

        //发起绑定的动作
        isBindService = bindService(serviceIntent, mConn, Context.BIND_AUTO_CREATE);
    }


    /**
     * Callback run from onServiceConnected once the messenger to the service exists.
     */
    public interface BindServiceLister {
        void bindServiceLister();
    }


    /**
     * Looks through up to 200 running services for an exact class-name match; an empty list
     * returns false.
     */
    public static boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(200);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * 保存
     */
    public static void putBoolean(Context context, String key, boolean value) {
        // All four helpers use the private "LoginSDK" preferences file, and writes use commit(),
        // so each value is saved before the next read.
        SharedPreferences.Editor sharePre = context.getSharedPreferences("LoginSDK"
                , Context.MODE_PRIVATE).edit();
        sharePre.putBoolean(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor sharePre = context.getSharedPreferences("LoginSDK"
                , Context.MODE_PRIVATE).edit();
        sharePre.putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("LoginSDK"
                , Context.MODE_PRIVATE);
        // Keys that are absent read back as "", never null.
        String str = sharedPreferences.getString(key, "");
        return str;
    }

    public static void clear(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("LoginSDK"
                , Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key).commit();
    }

}
