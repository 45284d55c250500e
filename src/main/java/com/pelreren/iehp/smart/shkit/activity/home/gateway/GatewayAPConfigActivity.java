/*
 * Runs gateway Wi-Fi setup as a chain of stages, each entered through changeStatus: open a
 * WebSocket to a fixed local address, send the Wi-Fi name and password from the intent's bean,
 * then poll the gateway's state through GatewayService until it reports 2. Every stage resets
 * currCount and arms a five-second one-shot Timer, and each tick re-arms it until currCount passes
 * MAX_COUNT. At that point the bean, stamped with the failing stage and a message, goes to
 * GatewayAPConfigStatusActivity. Socket and query callbacks move the chain forward and replace
 * that timer, so initView must read the bean before initData starts the first stage.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.garrozo.iehp.pelreren.iehp.websocket.WsStatus;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.GatewayApConfigBean;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.QueryGatewayStatusBean;
import com.pelreren.iehp.smart.shlib.callback.QueryGatewayStatusCallBack;
import com.pelreren.iehp.smart.shlib.service.GatewayService;

import java.util.Timer;
import java.util.TimerTask;

public class GatewayAPConfigActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.tvTip)
    TextView tvTip;
    @BindView(R2.id.lottieAnimView)
    LottieAnimationView lottieAnimView;
    /**
     * Only one Timer is live at a time; each re-arm cancels the previous one, so its pending tick
     * never runs.
     */
    private Timer overTimeTimer;
    /**
     * Filled in along the way: the gateway id comes from the Wi-Fi reply, and status and error
     * message are set just before the result screen opens.
     */
    private GatewayApConfigBean gatewayApConfigBean;
    /**
     * Codes 101 and 102 are also written to the bean as the failure status; the result screen
     * treats any non-zero status as failure and 0 as success.
     */
    private static final int STATUS_WEBSOCKET_CONNETCTING = 100;
    private static final int STATUS_AP_CONFIG_CONNECTING = 101;
    private static final int STATUS_QUERY_AP_CONFIG = 102;
    private static final int STATUS_AP_CONFIG_SUCCESS = 103;
    /**
     * Ticks allowed per stage: tick 12 still re-arms, tick 13 fails, about 65 seconds after the
     * stage began.
     */
    private static final int MAX_COUNT = 12;
    /**
     * Seconds per tick, multiplied by 1000 for Timer.schedule.
     */
    private static final int MAX_QUERY_TIMR = 5;
    private int currCount = 0;

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.backLayout);
        titlebar.setTitle(getString(R.string.gh_gateway_query_status));
        titlebar.setOnclick((resId) -> {
            if (resId == R.id.backLayout) {
                finish();
            }
        });
        // Later stages read this bean, and a missing extra leaves it null.
        gatewayApConfigBean = (GatewayApConfigBean) getIntent().getSerializableExtra("gatewayApConfigBean");
    }

    @Override
    public void initData() {
        lottieAnimView.setAnimation("gsh_gateway_config.json");
        lottieAnimView.setRepeatCount(LottieDrawable.INFINITE);
        lottieAnimView.playAnimation();
        tvTip.setText("网关配置网络中,请稍等…");
        // Starts the chain; the animation loops until onDestroy cancels it.
        changeStatus(STATUS_WEBSOCKET_CONNETCTING);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gateway_ap_config;
    }


    /**
     * Points WsManager at a fixed local address and port and starts it. A successful connect moves
     * to stage 101, and each reconnect callback just asks for another reconnect with no local
     * limit, so the stage timer is what ends the attempt.
     */
    private void connectWebSocket() {
        WsManager.getInstance().setSendRealTimeData(false);
        WsManager.getInstance().setConnectUrl(this, "192.168.100.1", "9090");
        WsManager.getInstance().init(SHUIKitImpl.getInstance().getOnlineModeFlag(), new WsManager.WebSocketCallback() {
            @Override
            public void connectSuccessCallback() {
                changeStatus(STATUS_AP_CONFIG_CONNECTING);
            }

            @Override
            public void reconnectCallback(int count) {
                WsManager.getInstance().reconnect();
            }
        });
    }

    /**
     * A status of 0 means the gateway accepted the credentials, and info carries its id, which the
     * stage 102 query needs. Any other status goes straight to the failure screen marked as stage
     * 101, and that call also cancels the timer.
     */
    private void sendWifiInfoToGateway() {
        WsManager.getInstance().wifiConfig(gatewayApConfigBean.getWifiSsid(), gatewayApConfigBean.getWifiPwd(), new WsManager.WebSocketCallback() {
            @Override
            public void deviceControlCallback(final int status, final String info) {
                // Keeps the bean and stage changes on the UI thread, where timer ticks also run.
                runOnUiThread(() -> {
                    if(status==0){
                        gatewayApConfigBean.setGatewayId(info);
                        changeStatus(STATUS_QUERY_AP_CONFIG);
                    }else {
                        startActivity(STATUS_AP_CONFIG_CONNECTING, "网关配置网络失败,请重试。");
                    }
                });
            }

        });
    }

    /**
     * Arms one tick for the given stage. On the tick, a background thread checks the socket, then
     * the runnable counts the tick on the UI thread and either re-arms, queries again, or gives
     * up.
     */
    private void startOvertimeTimer(int status) {
        cancelOvertimeTimer();
        startOvertimeTimer(MAX_QUERY_TIMR * 1000, () -> {

            Runnable runnable =  () -> {
                // Stages 100 and 101 only wait, because progress comes from socket callbacks; the
                // tick just counts toward the limit.
                if (status == STATUS_WEBSOCKET_CONNETCTING || status == STATUS_AP_CONFIG_CONNECTING) {
                    if (++currCount <= MAX_COUNT) {
                        startOvertimeTimer(status);
                    } else {
                        // Closes the socket before reporting, so a late connect cannot restart the
                        // flow on its own.
                        WsManager.getInstance().disconnect();
                        startActivity(status, "WebSocket连接失败,请检查重试。");
                    }
                } else if (status == STATUS_QUERY_AP_CONFIG) {
                    // The first query goes out in changeStatus and ticks 1 to 12 each send
                    // another, so at most 13 queries go out before tick 13 fails.
                    if (++currCount <= MAX_COUNT) {
                        queryGatewayApConfigStatus();
                        startOvertimeTimer(status);
                    } else {
                        startActivity(STATUS_QUERY_AP_CONFIG, "查询网关配网状态失败,请检查重试。");
                    }
                }
            };

            // Socket state is read off the main thread, and the counter only moves on the UI
            // thread. In stage 100, a connected socket stops the chain; progress then waits for
            // the socket callback.
            new Thread(()->{
                if (status == STATUS_WEBSOCKET_CONNETCTING) {
                    if(WsManager.getInstance().getWs() == null || WsManager.getInstance().getmStatus() != WsStatus.CONNECT_SUCCESS){
                        runOnUiThread(runnable);
                    }
                }else if(status == STATUS_QUERY_AP_CONFIG || status == STATUS_AP_CONFIG_CONNECTING){
                    runOnUiThread(runnable);
                }
            }).start();

        });
    }


    /**
     * Looks the gateway up by the id received in stage 101. Only gatewayState 2 ends the stage;
     * other states, a null body, onError and onFailure are ignored and leave retrying to the
     * timer.
     */
    private void queryGatewayApConfigStatus() {
        GatewayService.getInstance().queryGatewayStatus(gatewayApConfigBean.getGatewayId(), new QueryGatewayStatusCallBack() {
            @Override
            public void onSuccess(QueryGatewayStatusBean queryGatewayStatusBean) {
                if (null != queryGatewayStatusBean && null != queryGatewayStatusBean.getData()) {
                    if (queryGatewayStatusBean.getData().getGatewayState() == 2) {
                        // Cancelled first so the pending tick cannot send another query or report
                        // failure after success.
                        cancelOvertimeTimer();
                        changeStatus(STATUS_AP_CONFIG_SUCCESS);
                    }
                }
            }

            @Override
            public void onError(Context context, QueryGatewayStatusBean queryGatewayStatusBean) {

            }

            @Override
            public void onFailure(int i, String message) {

            }
        });
    }


    /**
     * Cancels the timer, stamps status and message onto the bean, and passes the bean on; this
     * activity is not finished here.
     */
    private void startActivity(int status, String msg) {
        cancelOvertimeTimer();
        Intent intent = new Intent(this, GatewayAPConfigStatusActivity.class);
        gatewayApConfigBean.setStatus(status);
        gatewayApConfigBean.setErrorMsg(msg);
        intent.putExtra("gatewayApConfigBean",gatewayApConfigBean);
        startActivity(intent);
    }


    /**
     * Enters a stage: resets currCount, starts that stage's work, then arms its timer; stage 103
     * arms nothing.
     */
    private void changeStatus(int status) {
        currCount=0;
        switch (status) {
            case STATUS_WEBSOCKET_CONNETCTING:
                connectWebSocket();
                startOvertimeTimer(status);
                break;

            case STATUS_AP_CONFIG_CONNECTING:
                sendWifiInfoToGateway();
                startOvertimeTimer(status);
                break;

            case STATUS_QUERY_AP_CONFIG:
                queryGatewayApConfigStatus();
                startOvertimeTimer(status);
                break;

            case STATUS_AP_CONFIG_SUCCESS:
                // If userInfo already holds a non-zero gateway id, the result screen opens with
                // status 0; otherwise GatewayInfoActivity opens for the new gateway and this
                // screen finishes.
                if (!TextUtils.isEmpty(String.valueOf(userInfo.getGatewayId())) && userInfo.getGatewayId()!=0) {
                    startActivity(0, "网络配置成功");
                }else {
                    Intent intent = new Intent(this, GatewayInfoActivity.class);
                    // The id arrived as a string in the Wi-Fi reply, and parseLong throws
                    // NumberFormatException unless it is a decimal long.
                    intent.putExtra("gatewayId", Long.parseLong(gatewayApConfigBean.getGatewayId()));
                    intent.putExtra("type", 0);
                    intent.putExtra("addGateway", true);
                    startActivity(intent);
                    finish();
                }
                break;

        }
    }

    /**
     * The TimerTask runs on the Timer's own thread, so the task is posted to the UI thread; it
     * runs once, after delay milliseconds.
     */
    private void startOvertimeTimer(long delay, final Runnable task) {
        if (overTimeTimer != null) {
            overTimeTimer.cancel();
            overTimeTimer = null;
        }
        overTimeTimer = new Timer();
        overTimeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(task);
            }
        }, delay);
    }


    /**
     * The field is left set; a later schedule cancels it again, which Timer allows.
     */
    private void cancelOvertimeTimer() {
        if (overTimeTimer != null) {
            overTimeTimer.cancel();
        }
    }


    /**
     * Stops the pending tick, closes the socket and stops the looping animation before the views
     * go away.
     */
    @Override
    protected void onDestroy() {
        cancelOvertimeTimer();
        WsManager.getInstance().disconnect();
        lottieAnimView.cancelAnimation();
        super.onDestroy();
    }
}
