/*
 * Main screen that hosts four tab pages in one FrameLayout and switches between them with a
 * RadioGroup. initData first sends the user to the guide or the login screen and finishes if
 * either is needed. Otherwise it wires the tab listener, selects the home tab, then starts
 * smart-home authorisation handling, the Bluetooth key and device-list prefetches, and the
 * intercom login, and handles any jump carried by the launch intent. Each tab's view is built on
 * its first selection and afterwards only shown or hidden, and the activity passes lifecycle calls
 * on to the page objects it keeps.
 */
package com.pelreren.client3.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelreren.base.BaseCoroutineActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.door.bluetooth.open.BlueToothDoorDeviceListActivity;
import com.pelreren.client3.door.bluetooth.open.PreGetAndSaveBlueToothDeviceListKt;
import com.pelreren.client3.door.model.DoorConfig;
import com.pelreren.client3.door.model.MySharePreferencesForBluetooth;
import com.pelreren.client3.door.model.VistorNewGetBlueToothResult;
import com.pelreren.client3.linphone.LinPhoneSDK;
import com.pelreren.client3.main.model.AuthBroadManagerUnit;
import com.pelreren.client3.push.CommonFunctionJumpService;
import com.pelreren.client3.user.login.sdk.model.LoginForSdkResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.http.rsa.HttpUtil;

import org.greenrobot.eventbus.EventBus;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页：底部四个标签（首页、生活、社区、我的），每个标签的页面是一个 MainBaseView。
 */
public class MainActivity extends BaseCoroutineActivity {

    private FrameLayout fl_main_content;
    private RadioGroup rg_main_tab;
    /**
     * Indexes 0 to 3 match tabIndex; a null slot means that tab has not been opened yet.
     */
    private final View[] tabViews = new View[4];
    /**
     * Changed only through setEstateFunctionValid and read back through hasEstateFunction.
     */
    private boolean estateFunctionValid;
    /**
     * The pages are kept as fields so that lifecycle callbacks and refreshes can reach them; the
     * LifeFragment page is not kept, so this activity never passes it any lifecycle call.
     */
    private MainHomeFragment homeFragment;
    private NewMineFragment mineFragment;
    private CommunityFragment communityFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        fl_main_content = findViewById(R.id.fl_main_content);
        rg_main_tab = findViewById(R.id.rg_main_tab);
    }

    @Override
    public void initData() {
        // 首次进入先看引导页；没有登录信息（也不是游客）先登录
        if (SelletorApplication.isNeedGuide()) {
            startActivityByName("com.pelreren.client3.index.GuidePageActivity");
            // finish takes the main screen off the back stack, so the guide or login screen
            // replaces it rather than sitting on top of it.
            finish();
            return;
        }
        // This is checked after the guide, so a first launch goes to the guide even when there is
        // no login.
        if (SelletorApplication.Instance().getUserInfo() == null) {
            startActivityByName("com.pelreren.client3.user.login.LoginActivity");
            finish();
            return;
        }
        // The listener is attached before check, so the selection made by check reaches showTab;
        // tabIndex maps any id it does not know to 0.
        rg_main_tab.setOnCheckedChangeListener((group, checkedId) -> showTab(tabIndex(checkedId)));
        rg_main_tab.check(R.id.rb_main_home);
        registerSmartHomeAuth();
        loadBlueOpenKey();
        preGetBlueToothDeviceList();
        startIntercom();
        // a push tapped while the app was closed comes back here with its jump
        CommonFunctionJumpService.processFunctionJump(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to the running activity goes through the same jump handling as
        // the launch intent.
        CommonFunctionJumpService.processFunctionJump(this, intent);
    }

    /**
     * 智能家居授权：GetTokenDialogFragment 发出授权请求，这里取得 accessCode 回传给它
     * (static, so the listener the singleton keeps holds no activity)
     */
    private static void registerSmartHomeAuth() {
        // The static flag keeps the receiver from being registered more than once, across all
        // instances of this activity; the listener below is replaced on every call.
        if (!AuthBroadManagerUnit.isRegister) {
            IntentFilter filter = new IntentFilter(AuthBroadManagerUnit.LocalBroadManager.ACTION_SELLETOR_AUTH_REQUEST);
            LocalBroadcastManager.getInstance(SelletorApplication.Instance())
                    .registerReceiver(new AuthBroadManagerUnit.LocalBroadManager(), filter);
            AuthBroadManagerUnit.isRegister = true;
        }
        // The appId from the request is sent as accessCode; on success the response's accessCode
        // goes back with true, and on failure an empty code goes back with false.
        AuthBroadManagerUnit.Instance().setAuthBrodLister(appId -> {
            Map<String, Object> params = new HashMap<>();
            params.put("accessCode", appId);
            params.put("isApprove", "1");
            HttpClient.post(UserConfig.QUERY_LOGIN_INFO, params, new SimpleHttpListener<LoginForSdkResult>() {
                @Override
                public void onSucceed(LoginForSdkResult result) {
                    AuthBroadManagerUnit.Instance().sendAuthResult(result.getResult().getAccessCode(), true);
                }

                @Override
                public void onFailed(LoginForSdkResult result) {
                    AuthBroadManagerUnit.Instance().sendAuthResult("", false);
                }
            });
        });
    }

    /**
     * 加载蓝牙门禁钥匙，缓存给蓝牙开门使用
     */
    public void loadBlueOpenKey() {
        // Without a user there is no house code to send, so no request is made.
        if (SelletorApplication.Instance().getUserInfo() == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        HttpClient.post(DoorConfig.VISITOR_BULETOOTH_URL, params, new SimpleHttpListener<VistorNewGetBlueToothResult>() {
            @Override
            public void onSucceed(VistorNewGetBlueToothResult result) {
                // The result is saved under the user's unique id followed by KEYSLIST, so each
                // account keeps its own key list.
                MySharePreferencesForBluetooth.saveObject(SelletorApplication.Instance().getUserInfo().getUniqueId() + "KEYSLIST", result);
            }

            @Override
            public void onFailed(VistorNewGetBlueToothResult result) {
            }
        });
    }

    /**
     * 预先请求一次蓝牙门禁设备列表并保存，首页一键开门要用
     */
    private void preGetBlueToothDeviceList() {
        // Launched in the activity's own coroutine scope with the default context and start mode,
        // and the companion object is passed as the suspend function's receiver.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> PreGetAndSaveBlueToothDeviceListKt.preGetAndSaveBlueToothDeviceList(
                        BlueToothDoorDeviceListActivity.Companion, continuation));
    }

    /**
     * 云对讲：启动对讲服务（门口机来电、开门结果由 P2PService 接收），用手机号登录对讲服务器
     */
    private void startIntercom() {
        // The SDK is initialised before the login; the login sends the user's mobile and the
        // current HTTP session id, and the user is not null here because initData returns early
        // otherwise.
        LinPhoneSDK.newInstance().InitLinPhoneSDK();
        LinPhoneSDK.newInstance().loginSdk(SelletorApplication.Instance().getUserInfo().getMobile(), HttpUtil.SESSION_ID);
    }

    private void startActivityByName(String className) {
        Intent intent = new Intent();
        // The target is named by a string, so renaming that class breaks the call only at run
        // time, not at compile time.
        intent.setClassName(this, className);
        startActivity(intent);
    }

    /**
     * Any id that is not one of the three checked here, rb_main_home included, falls through to 0.
     */
    private int tabIndex(int checkedId) {
        if (checkedId == R.id.rb_main_life) {
            return 1;
        } else if (checkedId == R.id.rb_main_community) {
            return 2;
        } else if (checkedId == R.id.rb_main_mine) {
            return 3;
        }
        return 0;
    }

    /**
     * The tab's page is built the first time it is shown and kept afterwards.
     */
    private void showTab(int index) {
        // A tab is built only once; if createTabView returns null, nothing is added and the next
        // selection tries again.
        if (tabViews[index] == null) {
            tabViews[index] = createTabView(index);
            if (tabViews[index] != null) {
                fl_main_content.addView(tabViews[index]);
            }
        }
        // Only the chosen page is VISIBLE; the others are GONE, which keeps their views but takes
        // them out of layout.
        for (View view : tabViews) {
            if (view != null) {
                view.setVisibility(view == tabViews[index] ? View.VISIBLE : View.GONE);
            }
        }
        // The mine page reloads its data every time its tab is shown, not only when it is created.
        if (index == 3 && mineFragment != null) {
            mineFragment.refreshData();
        }
    }

    private View createTabView(int index) {
        switch (index) {
            case 0:
                // The home page is set up with setPreLoadView, given eight empty lists, then
                // realInitView and realInitData, before it is registered with EventBus and its
                // view is returned.
                homeFragment = new MainHomeFragment(this);
                homeFragment.setPreLoadView(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                        new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                homeFragment.realInitView();
                homeFragment.realInitData();
                // This registration is paired with the unregister in onDestroy, so EventBus stops
                // delivering to the page once the activity is destroyed.
                EventBus.getDefault().register(homeFragment);
                return homeFragment.getView();
            case 1:
                return new LifeFragment(this).getView();
            case 2:
                communityFragment = new CommunityFragment(this);
                return communityFragment.getView();
            // default covers index 3 and any other value, and builds the mine page.
            default:
                mineFragment = new NewMineFragment(this);
                return mineFragment.getView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the home page receives onResume and onPause; the community and mine pages receive
        // only onDestroy.
        if (homeFragment != null) {
            homeFragment.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (homeFragment != null) {
            homeFragment.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (homeFragment != null) {
            // The page is unregistered before its onDestroy, so no event reaches it while it is
            // being torn down.
            EventBus.getDefault().unregister(homeFragment);
            homeFragment.onDestroy();
        }
        if (communityFragment != null) {
            communityFragment.onDestroy();
        }
        if (mineFragment != null) {
            mineFragment.onDestroy();
        }
    }

    public boolean hasEstateFunction() {
        return estateFunctionValid;
    }

    public void setEstateFunctionValid(boolean estateFunctionValid) {
        this.estateFunctionValid = estateFunctionValid;
    }
}
