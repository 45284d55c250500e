/*
 * Runs the login screen. A ViewPager shows the login-form fragments, and text-field contents are
 * copied between pages when the page changes. There are three ways in: a tourist session fetched
 * from the server, WeChat OAuth, or the forms. For WeChat, a click sends an auth request through
 * the SDK, and the code comes back as a WxLoginCodeEvent on EventBus. That code goes through
 * getAuthToken, toLogin and setLoginResult, which saves the user and picks the next screen. The
 * EventBus registration lasts from initData until onDestroy, and the keyboard listener slides the
 * pager up while the keyboard is open.
 */
package com.pelreren.client3.user.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelreren.base.BaseCoroutineActivity;
import com.pelreren.base.extensions.BaseResult;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.util.CookieManagerUtil;
import com.pelreren.client3.index.model.SPUtils;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.user.base.CommonWebViewActivity;
import com.pelreren.client3.user.certification.SelectCommunityActivity;
import com.pelreren.client3.user.login.adapter.LoginAdapter;
import com.pelreren.client3.user.login.adapter.ZoomOutPageTransformer;
import com.pelreren.client3.user.model.TouristPatternProjectCodeResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.client3.user.model.UserInfo;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.util.GsonUtil;
import com.pelreren.lib3.util.SoftKeyboardStateHelper;
import com.pelreren.lib3.view.util.DisplayUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc: 登录界面
 */
@Deprecated
public class LoginGalleyActivity extends BaseCoroutineActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.check_box)
    CheckBox check_box;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;//底部协议布局
    @BindView(R.id.tv_look_around)
    TextView tv_look_around;//进入游客模式
    @BindView(R.id.tv_welcome)
    TextView tv_welcome;
    @BindView(R.id.tv_change_environment)
    TextView tv_change_environment;

    private ViewPager mViewPager;
    private RelativeLayout rl_layout;
    private IWXAPI mWxApi;
    /**
     * Pages taken from the adapter. setMobileNum casts index 0 to LoginCodeFragment and index 1 to
     * LoginPsdFragment, so the adapter must keep that order.
     */
    private List<Fragment> mFragments;
    /**
     * Set by getAuthToken before toLogin runs. setLoginResult later passes it to
     * BindPhoneNumberActivity when the server answers -10009.
     */
    private String mWxOpenid;
    /**
     * Last phone number copied between the two form pages by setMobileNum.
     */
    private String mMobile;
    //动画执行的偏移量
    private float animTransYWhenKeyBoardOpen;

    /**
     * Shared-preferences key for the last login phone number, written and read through SPUtils.
     */
    private static final String KEY_LAST_LOGIN_MOBILE = "KEY_LAST_LOGIN_MOBILE";
    
    public static void saveLastLoginMobile(Context context, String mobile) {
        SPUtils.putString(context, KEY_LAST_LOGIN_MOBILE, mobile);
    }

    public static String getLastLoginMobile(Context context) {
        return SPUtils.getString(context, KEY_LAST_LOGIN_MOBILE);
    }

    /**
     * 启动登录页面
     */
    public static void actionStart(Activity activity, String mobile) {
        Intent intent=new Intent(activity, LoginGalleyActivity.class);
        intent.putExtra("mobile", mobile);
        activity.startActivity(intent);
        // Passing 0 for both animations opens this screen with no transition.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void initData() {
        // Registering here is what lets OnWXLoginAuthEvent receive the WeChat auth code.
        registerEventBus();
    }

    private int currentPosition = 0;

    @Override
    protected void onResume() {
        super.onResume();

        // Cookies are cleared every time the screen comes to the front, not just when it is
        // created.
        CookieManagerUtil.newInstance().clearCookie();
    }

    @Override
    protected boolean setStatusBarColorViaTitleBar() {
        return true;
    }

    private void registerEventBus() {
        // EventBus throws if the same subscriber is registered twice, so the check makes repeated
        // calls harmless.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick(R.id.tv_look_around)
    public void onLookAroundClicked(){
        // Tourist entry, which asks the server for a tourist session. On success it builds a
        // tourist UserInfo with fixed nick name, status "02" and project name. The session and
        // user IDs from the response are written to HttpUtil's static fields, and the user is
        // saved before MainActivity is opened.
        HttpClient.post(UserConfig.TOURIST_PATTERN_PROJECT_CODE_URL, new SimpleHttpListener<TouristPatternProjectCodeResult>() {
            @Override
            public void onSucceed(TouristPatternProjectCodeResult result) {
                UserInfo userInfo = new UserInfo();
                userInfo.setSessionId(result.getResult().getSessionId());
                userInfo.setMainProjectCode(result.getResult().getProjectCode());
                userInfo.setMainProjectName("游客模式");
                userInfo.setNickName("游客");
                userInfo.setStatus("02");
                userInfo.setTourist(true);
                userInfo.setUserId(result.getResult().getUserId());
                HttpUtil.SESSION_ID = (result.getResult().getSessionId());
                HttpUtil.USER_ID = String.valueOf(userInfo.getUserId());
                SelletorApplication.Instance().setAndSaveUserInfo(userInfo);
                // Saves a second tourist UserInfo, built from the same response, through the
                // static SelletorApplication.saveUserInfo.
                refreshLogData(result);
                MainActivity.start(LoginGalleyActivity.this);
                LoginGalleyActivity.this.overridePendingTransition(R.anim.iphone_back_in, R.anim.iphone_back_out);
                // Runs after MainActivity.start, so every activity closed here is one that was
                // open before MainActivity started.
                SelletorApplication.Instance().closeAllActivity();
            }

            @Override
            public void onFailed(TouristPatternProjectCodeResult result) {
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    @OnClick(R.id.rl_wx_login)
    public void onWxLoginClicked(){
        // Stops here unless the agreement box is ticked. The call also shakes the agreement row
        // and shows a toast.
        if(!setCheckBoxAnimation()){
            return;
        }
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",false);
        mWxApi.registerApp("YOUR_WX_APP_ID");
        // Without the WeChat app installed no auth request can be sent, so only a toast is shown.
        if(!mWxApi.isWXAppInstalled()){
            showToast("您还未安装微信客户端");
            return;
        }
        // The SDK delivers the answer outside this activity. The resulting code reaches this
        // screen as a WxLoginCodeEvent handled by OnWXLoginAuthEvent.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "GHome_wx_login";
        mWxApi.sendReq(req);

    }

    /**
     * Returns whether the agreement box is ticked. When it is not, it also toasts and plays
     * anim_shake on ll_bottom, the row that holds the box.
     */
    public boolean setCheckBoxAnimation() {
        if (!check_box.isChecked()) {
            showToast("请阅读并同意相关协议后登录");
            Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
            ll_bottom.startAnimation(shakeAnim);
        }
        return check_box.isChecked();
    }

    @OnClick(R.id.tv_agree_user_agreement)
    public void onAgreeUserAgreementClicked(){
        Intent i = new Intent(this, CommonWebViewActivity.class);
        i.putExtra("title", getString(R.string.user_agreement));
        i.putExtra("url", UserConfig.AGREEMENT_REGISTER);
        startActivity (i);
    }

    @OnClick(R.id.tv_agree_user_private)
    public void onAgreeUserPrivateClicked() {
        Intent i = new Intent(this, CommonWebViewActivity.class);
        i.putExtra("title", "想家隐私政策");
        i.putExtra("url", UserConfig.AGREEMENT_PRIVATE_REGISTER);
        startActivity(i);
    }
    
    /**
     * The MAIN thread mode delivers the event on the UI thread, so the network call and later UI
     * work start from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//可以通过这种方式确保在主线程
    public void OnWXLoginAuthEvent(WxLoginCodeEvent event){
        setWxCode(event.getWxCode());
    }



    @OnClick(R.id.iv_back)
    public void onFinishClicked() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregistering is guarded because EventBus complains when a subscriber that is not
        // registered is removed.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    public void setWxCode(String s) {
        getAuthToken(s);
    }

    /**
     * Trades the WeChat code for an openid, with type "ghome". An HTTP success with a code other
     * than 10000 counts as failure and shows the server's description and code.
     */
    private void getAuthToken(final String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("type", "ghome");
        HttpClient.post("wechat/getAuthToken.do", params, new SimpleHttpListener<GetAuthTokenResult>() {

            @Override
            public void onSucceed(GetAuthTokenResult result) {
                if(result.getCode() == 10000) {
                    mWxOpenid = result.getResult().getOpenid();
                    toLogin(mWxOpenid);
                } else {
                    showToast(result.getDesc(), result.getCode());
                }
            }

            @Override
            public void onFailed(GetAuthTokenResult result) {
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * Logs in with type "03" and the openid, plus app version, channel and OS version from
     * initDeviceInfo, and mobileOs "01".
     */
    private void toLogin(String wxOpenid) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "03");
        /* 微信用户注册/登录，第三方唯一标识 */
        params.put("wxOpenid", wxOpenid);
        // The dialog opened here is closed only in setLoginResult, which both callbacks call.
        loadingDialog.showDialog();

        String[] deviceInfo = initDeviceInfo();
        params.put("appVersion", deviceInfo[0]);
        params.put("channel", deviceInfo[1]);
        params.put("mobileOs", "01");
        params.put("mobileVersion", deviceInfo[2]);
        // Both success and failure go to setLoginResult, which branches on the result code itself.
        LoginUtil.INSTANCE.login(this, params, new LoginCallBack() {
            @Override
            public void onLoginSuc(BaseResult<UserInfo> result) {
                setLoginResult(result);
            }

            @Override
            public void onLoginFailed(String msg, BaseResult<UserInfo> result) {
                setLoginResult(result);
            }
        });
    }

    /**
     * Code 10000 saves the user and sets HttpUtil's static user and session IDs. A user with a
     * null or empty main project code goes to SelectCommunityActivity. Otherwise the app opens
     * MainActivity and closes earlier activities. Code -10009 opens phone binding for the stored
     * openid, and any other code shows a toast.
     */
    private void setLoginResult(BaseResult<UserInfo> result) {
        loadingDialog.closeDialog();
        if(result.getCode() == 10000) {
            SelletorApplication.Instance().setAndSaveUserInfo(result.getResult());
            HttpUtil.USER_ID = ("" + result.getResult().getUserId());
            HttpUtil.SESSION_ID = (result.getResult().getSessionId());
            if(result.getResult().getMainProjectCode() == null || result.getResult().getMainProjectCode().equals("")) {
                //没有主项目，跳到选择社区页面
                SelectCommunityActivity.start(LoginGalleyActivity.this);
            } else {
                MainActivity.start(LoginGalleyActivity.this);
                LoginGalleyActivity.this.overridePendingTransition(R.anim.iphone_back_in, R.anim.iphone_back_out);
                SelletorApplication.Instance().closeAllActivity();
            }
        } else if(-10009 == result.getCode()) {
            // This path needs mWxOpenid, which getAuthToken set before the login call.
            BindPhoneNumberActivity.actionStart(LoginGalleyActivity.this, mWxOpenid);
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    @Override
    public void initView() {
        // A negative dp value, so the pager moves up when the keyboard opens. It is converted to
        // pixels once here and stored in animTransYWhenKeyBoardOpen.
        final int ANIM_TRANS_Y_WHEN_KEYBOARD_OPEN = -180;

        animTransYWhenKeyBoardOpen = DisplayUtil.dip2px(this, ANIM_TRANS_Y_WHEN_KEYBOARD_OPEN);
        setContentView(R.layout.activity_login_gallery);
        ButterKnife.bind(this);
        mViewPager = findViewById(R.id.vp_login);
        rl_layout = findViewById(R.id.rl_layout);
        LoginAdapter loginAdapter = new LoginAdapter(getSupportFragmentManager(),this);
        mViewPager.setAdapter(loginAdapter);
        mFragments = loginAdapter.getDatas();
        mViewPager.setPageMargin(20);
        mViewPager.setOffscreenPageLimit(2);
        final ZoomOutPageTransformer zoomOutPageTransformer = new ZoomOutPageTransformer();
        mViewPager.setPageTransformer(true,zoomOutPageTransformer);
        // Touches on the surrounding layout are forwarded to the pager, so swipes outside the page
        // area also turn pages.
        rl_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Arriving on page 0 copies the number from the password page into the code page,
                // and page 1 does the reverse. The selected child is made opaque and the other
                // dimmed to 0.8.
                if (position == 0) {
                    setMobileNum(1, 0);
                    mViewPager.getChildAt(0).setAlpha(1);
                    mViewPager.getChildAt(1).setAlpha(0.8f);
                } else if (position == 1) {
                    setMobileNum(0, 1);
                    mViewPager.getChildAt(1).setAlpha(1);
                    mViewPager.getChildAt(0).setAlpha(0.8f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only applies when a user is already saved. A tourist gets a back button and no tourist
        // entry, while a real user gets the tourist entry and a hidden back button. With no user,
        // the layout's own visibility is kept.
        if (SelletorApplication.Instance().getUserInfo() != null) {
            if (SelletorApplication.Instance().getUserInfo().isTourist()) {
                iv_back.setVisibility(View.VISIBLE);
                tv_look_around.setVisibility(View.GONE);
            } else {
                iv_back.setVisibility(View.INVISIBLE);
                tv_look_around.setVisibility(View.VISIBLE);
            }
        }

        // Tapping anywhere on the agreement row toggles the checkbox.
        ll_bottom.setOnClickListener((View v) -> {
            check_box.setChecked(!check_box.isChecked());
        });

        new SoftKeyboardStateHelper(rl_layout, this).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {
                // Each listener cancels the running animation before starting the new one, so
                // opening and closing the keyboard quickly does not stack motions. The open case
                // is posted to the pager's queue, while the close case runs at once.
                mViewPager.post(() -> {
                    mViewPager.animate().cancel();
                    mViewPager.animate().translationY(animTransYWhenKeyBoardOpen);
                    tv_welcome.animate().cancel();
                    tv_welcome.animate().alpha(0f);
                });
            }

            @Override
            public void onSoftKeyboardClosed() {
                mViewPager.animate().cancel();
                mViewPager.animate().translationY(0);
                tv_welcome.animate().cancel();
                tv_welcome.animate().alpha(1f);
            }
        });


    }

    /**
     * The index argument picks the direction. With index 1, the password page's number goes to the
     * code page, and otherwise the reverse. The copied value is also stored in mMobile.
     */
    private void setMobileNum(int index,int nextIndex){
        LoginPsdFragment loginPsdFragment = (LoginPsdFragment)mFragments.get(1);
        LoginCodeFragment loginCodeFragment = (LoginCodeFragment) mFragments.get(0);
        if(index == 1){
            loginCodeFragment.setMobileNum(mMobile = loginPsdFragment.getMobileNum());
        }else{
            loginPsdFragment.setMobileNum(mMobile = loginCodeFragment.getMobileNum());
        }
    }

    private String putSpChcheKey(UserInfo t)
    {
        String json = "";
        try
        {
            json = GsonUtil.objToString(t);
        }
        catch (Exception e)
        {
        }
        return json;
    }

    /**
     * Returns early on a null response. Otherwise it saves a tourist UserInfo with the same fields
     * that onLookAroundClicked sets.
     */
    private void refreshLogData(TouristPatternProjectCodeResult staffVisitorAuthResult)
    {
        if (null == staffVisitorAuthResult) {
            return;
        }

        UserInfo accountData = new UserInfo();

        accountData.setNickName("游客");
        accountData.setStatus("02");
        accountData.setMainProjectName("游客模式");
        accountData.setTourist(true);
        accountData.setUserId(staffVisitorAuthResult.getResult().getUserId());
        accountData.setSessionId(staffVisitorAuthResult.getResult().getSessionId());
        accountData.setMainProjectCode(staffVisitorAuthResult.getResult().getProjectCode());


        SelletorApplication.saveUserInfo(accountData);
    }
}
