package com.garrozo.iehp.pelreren.iehp.websocket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.garrozo.iehp.pelreren.iehp.util.DeviceFileUtil;
import com.garrozo.iehp.pelreren.iehp.util.FileUtil;
import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.garrozo.iehp.pelreren.iehp.util.StringTool;
import com.garrozo.iehp.pelreren.iehp.util.ToolUtils;
import com.garrozo.iehp.pelreren.iehp.util.WsLogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;

import gbap.server.im.proto.model.ProtocolBuf;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Used through getInstance, but the constructor is implicit, so other instances could be made;
 * each would have its own sockets, handler and executor while sharing the static SN_COUNT.
 */
public class WsManager {
    /**
     * Tracks only the main socket. CONNECTING makes reconnect return without scheduling a second
     * attempt; onConnected sets CONNECT_SUCCESS, and the error and disconnect handlers set
     * CONNECT_FAIL.
     */
    private WsStatus mStatus;
    /**
     * An empty value means the main socket has no target: init creates no socket and reconnect
     * returns early. Both disconnect methods reset it to empty.
     */
    private String URL = "";
    public WebSocket ws;
    /**
     * Serial number for each frame built here, incremented after use; being static, every instance
     * and both sockets draw from one sequence.
     */
    private static int SN_COUNT = 0;
    private String gatewayId = "";
    private static final int FRAME_QUEUE_SIZE = 5;
    /**
     * Connection timeout in milliseconds, passed to createSocket for both sockets.
     */
    private static final int CONNECT_TIMEOUT = 5000;
    /**
     * Chooses the main heartbeat: true sends protocol frame 315 carrying the gateway id, false
     * sends a plain WebSocket ping. Set by init(boolean, ...).
     */
    private boolean controlFlag = true;
    /**
     * Default time in milliseconds a request waits before enqueueTimeout removes its wrapper.
     */
    private static final int REQUEST_TIMEOUT = 30000;

    /**
     * Node id that syncLocalGatewayStatus matches to find the gateway's online value in the stored
     * device file.
     */
    public static final String OnlineStatus = "026FFF00DE0001";
    /**
     * When true, both onConnected branches request real-time data with getRealTimeData.
     */
    private boolean sendRealTimeData = true;
    private static WsManager mInstance;
    /**
     * One listener instance serves both sockets; its handlers tell them apart with
     * isCenterControlWebSocket.
     */
    private WsListener wsListener = new WsListener();

    /**
     * Receives connection, sync, alarm and gateway status events; disconnect sets it to null.
     */
    private WebSocketCallback webSocketCallback;

    /**
     * Application context; null until init(Context) runs. While it is null, reconnect resets its
     * count and returns, and non-center requests fail at once.
     */
    private Context context;

    /**
     * Passed to onDeviceWarning: WARNING for 502 and for 304 reports from the two listed device
     * types, CANCEL_WARNING for 504.
     */
    public enum DeviceWarningType {
        WARNING,
        CANCEL_WARNING
    }


    /**
     * Lazy singleton; the second null check inside the lock stops two threads that both saw null
     * from each creating an instance.
     */
    public static WsManager getInstance() {
        if (mInstance == null) {
            synchronized (WsManager.class) {
                if (mInstance == null) {
                    mInstance = new WsManager();
                }
            }
        }
        return mInstance;
    }

    private String getURL() {
        return URL;
    }

    public void setURL(String url) {
        this.URL = url;
    }

    /**
     * A null id is stored as empty, so the isEmpty checks and the equals in syncLocalData never
     * see null.
     */
    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
        if (gatewayId == null) {
            this.gatewayId = "";
        }
    }

    public String getGatewayId() {
        return gatewayId;
    }

    /**
     * Returns the count and then increments it, so each call also raises the value reconnect uses
     * for its backoff.
     */
    public int getReconnectCount() {
        return reconnectCount++;
    }

    public WsStatus getmStatus() {
        return mStatus;
    }

    public WebSocket getWs() {
        return this.ws;
    }

    /**
     * Lets callers swap the main socket; reconnect, the heartbeat and main socket requests all use
     * whatever is set here.
     */
    public void setWs(WebSocket ws) {
        this.ws = ws;
    }

    public boolean isSendRealTimeData() {
        return sendRealTimeData;
    }

    public void setSendRealTimeData(boolean sendRealTimeData) {
        this.sendRealTimeData = sendRealTimeData;
    }

    /**
     * Stores the application context, which lives as long as the process, instead of the one
     * given; the file helper still receives the context as passed.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        DeviceFileUtil.init(context);
    }

    /**
     * Both parts must be non-empty; otherwise the URL is set to empty, which leaves init without a
     * target for the main socket.
     */
    public void setConnectUrl(String ip, String port) {
        String url = "";
        if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(port)) {
            url = "ws://" + ip + ":" + port;
            WsLogUtil.e("url = " + url);
        }
        WsManager.getInstance().setURL(url);
    }

    /**
     * Same as the two-argument form, but it runs init(context) first; the heartbeat uses it to
     * apply the ip and port returned in a 315 reply.
     */
    @Deprecated
    public void setConnectUrl(Context context, String ip, String port) {
        init(context);
        String url = "";
        if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(port)) {
            url = "ws://" + ip + ":" + port;
            WsLogUtil.e("url = " + url);
        }
        WsManager.getInstance().setURL(url);
    }

    /**
     * Sets center mode before init so later checks see it. init(true, ...) still opens the main
     * socket if a URL is set, and then the loopback socket is opened.
     */
    public void initByCenterControl(WebSocketCallback webSocketCallback) {
        isCenterControl = true;
        init(true, webSocketCallback);
        initCenterControlWebSocket();
    }


    /**
     * An existing main socket loses its listeners before it is disconnected, so its disconnect
     * event never reaches wsListener and cannot mark the replacement as failed.
     */
    public void init(boolean controlFlag, WebSocketCallback webSocketCallback) {
        this.controlFlag = controlFlag;
        this.webSocketCallback = webSocketCallback;
        if (ws != null) {
            ws.clearListeners();
            ws.disconnect();
        }
        if (!TextUtils.isEmpty(getURL())) {
            try {
                // connectAsynchronously returns at once, and the outcome arrives later in
                // onConnected or onConnectError. If creation throws, the status is left unchanged.
                ws = new WebSocketFactory().createSocket(getURL(), CONNECT_TIMEOUT)
                        .setFrameQueueSize(FRAME_QUEUE_SIZE)
                        .setMissingCloseFrameAllowed(false)
                        .addListener(wsListener)
                        .addProtocol("gem-ws-protocol").connectAsynchronously();
                setStatus(WsStatus.CONNECTING);
                WsLogUtil.e("第一次连接");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fixed loopback target of the center control socket; isCenterControlWebSocket also relies on
     * this IP string.
     */
    private static final String IP = "127.0.0.1";
    private static final String PORT = "9090";

    /**
     * Set only by initByCenterControl and cleared by disconnect. It lets requests skip the gateway
     * id and network checks and routes them to the loopback socket.
     */
    private boolean isCenterControl = false;

    //中控操作时，判断网关是否断开的心跳检测时长，这里是15秒
    private static final long GATEWAY_HEARTBEAT_DETECT_INTERVAL = 15000;

    /**
     * Time of the last 103 frame seen in center mode; zero means none has arrived yet, and the
     * watchdog then never forces a reconnect.
     */
    private long lastGatewayHeartBeatTime = 0;

    /**
     * Loopback socket; null until initCenterControlWebSocket runs, and null again after either
     * disconnect method.
     */
    private WebSocket centerControlWs;


    /**
     * With last heartbeat time T, a run at T+16s finds 16s > 15s and rebuilds the loopback socket.
     * A run at T+10s instead re-arms itself for another 15 seconds through
     * startLocalSocketGatewayHeartBeatDetect.
     */
    private final Runnable detectGatewayHeartBeatRun = () -> {
        if (lastGatewayHeartBeatTime != 0 && System.currentTimeMillis() - lastGatewayHeartBeatTime > GATEWAY_HEARTBEAT_DETECT_INTERVAL) {
            WsLogUtil.e("网关心跳丢失，断开重连");
            disconnectCenterSocket();
            initCenterControlWebSocket();
        } else {
            startLocalSocketGatewayHeartBeatDetect();
        }
    };

    /**
     * Held in one field so removeCallbacks can find and cancel a pending retry.
     */
    private final Runnable centerControlWsConnectRun = this::initCenterControlWebSocket;

    /**
     * Drops any queued retry first, so an explicit call and a delayed one do not both run. A
     * socket that exists but is not open, including one still connecting, is replaced; if creating
     * it throws, a retry is scheduled in 3 seconds.
     */
    private void initCenterControlWebSocket() {
        mHandler.removeCallbacks(centerControlWsConnectRun);
        if (centerControlWs == null || !centerControlWs.isOpen()) {
            WsLogUtil.e("尝试连接本地连接");
            try {
                if (centerControlWs != null) {
                    centerControlWs.clearListeners();
                }
                centerControlWs = new WebSocketFactory().createSocket("ws://" + IP + ":" + PORT, CONNECT_TIMEOUT)
                        .setFrameQueueSize(FRAME_QUEUE_SIZE)
                        .setMissingCloseFrameAllowed(false)
                        .addListener(wsListener)
                        .addProtocol("gem-ws-protocol").connectAsynchronously();
            } catch (Exception e) {
                e.printStackTrace();
                WsLogUtil.e("center control connect err " + e);
                reConnectCenterControlWebSocket();
            }
        } else {
            // A new socket gets the listener before it connects. An open socket has it re-attached;
            // clearing first keeps exactly one wsListener on it.
            centerControlWs.clearListeners();
            centerControlWs.addListener(wsListener);
        }
    }

    /**
     * Cancelling first keeps at most one retry queued. The delay is a fixed 3 seconds with no
     * backoff, unlike the main socket.
     */
    private void reConnectCenterControlWebSocket() {
        cancelLocalSocketReconnect();
        mHandler.postDelayed(centerControlWsConnectRun, 3000);
    }

    private void cancelLocalSocketReconnect() {
        mHandler.removeCallbacks(centerControlWsConnectRun);
    }


    /**
     * Matches by substring of the URI, so any socket whose URI contains the loopback IP, the main
     * socket included, is handled as the center control socket.
     */
    private boolean isCenterControlWebSocket(WebSocket websocket) {
        return websocket.getURI().toString().contains(IP);
    }


    /**
     * Replies carry the request id plus one: a 402 removes the wrapper stored under 401 by
     * setDeviceControl, and a 316 removes the one under 315. Because the wrapper is removed, a
     * reply is delivered at most once and the later timeout finds nothing.
     */
    private void dataResponse(boolean isCenter, ProtocolBuf.Protocol msgData) {
        CallbackWrapper callbackWrapper = null;

        int id = msgData.getID();
        // For 309, get is used instead of remove, so the 805 scan wrapper stays registered and
        // each 309 reaches discoveryDevice's callback. The first delivery cancels its timeout, so
        // the wrapper stays until a later 805 request replaces it.
        if (id == 302) {
            // 302 为主动上报，没有对应的请求回调
        } else if (id == 309) {
            //手动添加新设备回复
            callbackWrapper = callbacks.get(805);
        } else {
            callbackWrapper = callbacks.remove(id - 1);
        }

        // The 302, 502, 504 and 304 handlers run on the main thread through mHandler, so callbacks
        // and file writes happen there, not on the socket thread.
        if (id == 302) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        syncLocalData(ParseProtoBufData.getInstance().parseData(msgData));
                    } catch (Exception e) {
                        WsLogUtil.e("302 err " + e);
                        e.printStackTrace();
                    }
                }
            });
        } else if (id == 502) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    //设备报警
                    if (webSocketCallback != null) {
                        webSocketCallback.onDeviceWarning(DeviceWarningType.WARNING, ParseProtoBufData.getInstance().parseData(msgData));
                    }
                }
            });
        } else if (id == 504) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    //设备取消报警
                    if (webSocketCallback != null) {
                        webSocketCallback.onDeviceWarning(DeviceWarningType.CANCEL_WARNING, ParseProtoBufData.getInstance().parseData(msgData));
                    }
                }
            });
        } else if (id == 304) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (webSocketCallback != null) {
                        ParseProtoBufDataBean dataBean = ParseProtoBufData.getInstance().parseData(msgData);
                        // A missing node, a missing key or a non-numeric value leaves deviceType
                        // at 0, which matches neither alarm type, so no warning is raised.
                        int deviceType = 0;
                        try {
                            deviceType = Integer.parseInt((String) dataBean.getFirstLayerNodes().get(0).getSecondLayerNodes().get(0).getHashMap().get("deviceType"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //设备类型 277 和 48 的状态上报按报警处理
                        if (deviceType == DeviceType.SOSBUTTON || deviceType == DeviceType.BIDIRECTIONAL_INFRARED_CURTAIN) {
                            webSocketCallback.onDeviceWarning(DeviceWarningType.WARNING, ParseProtoBufData.getInstance().parseData(msgData));
                        }
                    }
                }
            });
        }
        // The wrapper is completed only when the reply came on the same kind of socket the request
        // was sent through. Otherwise a removed wrapper gets neither a result nor a timeout
        // callback.
        if (callbackWrapper != null && callbackWrapper.isCenterControl() == isCenter) {
            try {
                //先取消超时任务，再回调
                callbackWrapper.getTimeoutTask().cancel(true);
                // A non-zero error code becomes onError, which the IWsCallback built in sendReq
                // posts to the caller as a failure message.
                if (msgData.getErrCode() == 0) {
                    callbackWrapper.getTempCallback().onSuccess(msgData);
                } else {
                    callbackWrapper.getTempCallback().onError(ErrorCode.BUSINESS_EXCEPTION.getMsg(), callbackWrapper.getRequest());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                callbackWrapper.getTempCallback().onError(ErrorCode.PARSE_EXCEPTION.getMsg(), callbackWrapper.getRequest());
            }
        }
    }

    private void setStatus(WsStatus status) {
        this.mStatus = status;
    }

    private WsStatus getStatus() {
        return mStatus;
    }

    /**
     * This also clears the gateway ID, the URL, the callback and the center control mode. Listeners stay on the sockets, so
     * their disconnect events still arrive but find ws null.
     */
    public void disconnect() {
        if (ws != null) {
            WsLogUtil.e("断开websocket");
            gatewayId = "";
            cancelReconnect();
            cancelHeartbeat();
            ws.disconnect();
            ws = null;
        }

        if (centerControlWs != null) {
            // Calls cancelReconnect again, so a queued main reconnect is dropped and its count
            // reset even when ws was already null.
            cancelReconnect();
            cancelLocalSocketReconnect();
            cancelLocalSocketHeartbeat();
            cancelLocalSocketGatewayHeartbeatDetect();
            centerControlWs.disconnect();
            centerControlWs = null;
        }
        setURL("");
        webSocketCallback = null;
        isCenterControl = false;
    }

    /**
     * 断开本地连接
     */
    private void disconnectCenterSocket() {
        if (centerControlWs != null) {
            // Also cancels any queued main socket reconnect and resets its count, although only
            // the loopback socket is closed here.
            cancelReconnect();
            cancelLocalSocketReconnect();
            cancelLocalSocketHeartbeat();
            cancelLocalSocketGatewayHeartbeatDetect();
            centerControlWs.disconnect();
            centerControlWs = null;
        }
        // Clearing the URL affects the main socket too: reconnect then returns early, and init
        // opens nothing until a URL is set again.
        setURL("");
    }

    /**
     * Attempts since the last success or cancel; cancelReconnect resets it to 0, and onConnected
     * calls cancelReconnect.
     */
    private int reconnectCount = 0;   //重连次数
    private static final long minInterval = 3 * 1000;    //重连最小时间3秒
    private static final long maxInterval = 60 * 1000;   //重连最大时间60秒
    /**
     * Runs on the main thread after the backoff delay. The old socket's listeners are cleared
     * before it is closed, so its disconnect is not reported against the new one.
     */
    private final Runnable mReconnectTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (ws != null) {
                    ws.clearListeners();
                    ws.disconnect();
                }
                ws = new WebSocketFactory().createSocket(getURL(), CONNECT_TIMEOUT)
                        .setFrameQueueSize(FRAME_QUEUE_SIZE)
                        .setMissingCloseFrameAllowed(false)
                        .addListener(wsListener)
                        .addProtocol("gem-ws-protocol").connectAsynchronously();
            } catch (Exception e) {
                e.printStackTrace();
                // Setting CONNECT_FAIL lifts the CONNECTING guard; without it, every later
                // reconnect call would return early.
                setStatus(WsStatus.CONNECT_FAIL);
            }
        }
    };

    /**
     * Schedules one attempt. The CONNECTING status makes further calls return without effect until
     * the attempt succeeds in onConnected or its connect error or disconnect sets CONNECT_FAIL.
     */
    public void reconnect() {
        if (context == null) {
            reconnectCount = 0;
            WsLogUtil.e("重连失败，ws没有初始化，没得到IP地址");
            return;
        }
        // Without a network the count still rises and the callback receives the new value, but no
        // attempt is scheduled.
        if (!ToolUtils.isNetConnect(context)) {
            WsLogUtil.e("重连失败网络不可用");
            reconnectCount++;
            webSocketCallback.reconnectCallback(reconnectCount);
            return;
        }
        // ws must already exist: this only replaces a socket created earlier by init and never
        // creates the first one.
        if (ws == null || TextUtils.isEmpty(getURL()) || getStatus() == WsStatus.CONNECTING) {
            return;
        }

        reconnectCount++;

        setStatus(WsStatus.CONNECTING);
        //取消心跳
        cancelHeartbeat();

        //重连间隔
        long delay = minInterval;
        // The logged interval is always the 3-second minimum, because it is written before the
        // backoff below adjusts delay.
        WsLogUtil.e("准备开始第" + reconnectCount + "次重连,重连间隔" + delay + "-- url:" + getURL());
        //重连超过3次后逐步加大间隔，最大60秒
        if (reconnectCount > 3) {
            // Counts 1 to 3 wait 3s, count 4 waits (4-2)*3s = 6s, and count 5 waits 9s. From count
            // 22 on (20*3s = 60s), the wait stays at 60s.
            delay = (reconnectCount - 2) * minInterval;
            if (delay > maxInterval) {
                delay = maxInterval;
            }
        }
        mHandler.postDelayed(mReconnectTask, delay);
    }


    /**
     * Resets the backoff as well as removing a queued attempt, so the next failure starts again at
     * 3 seconds.
     */
    private void cancelReconnect() {
        reconnectCount = 0;
        mHandler.removeCallbacks(mReconnectTask);
    }

    /**
     * Runs only request timeouts. The timeout callbacks run on this thread, and timeoutHandle
     * posts any user-facing result back to mHandler.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Pending requests are keyed by protocol id rather than serial number, so only one request per
     * id is tracked: a second 401 sent before the first reply replaces the first wrapper. The
     * socket thread, the timeout thread and callers all access this map.
     */
    private Map<Integer, CallbackWrapper> callbacks = new ConcurrentHashMap<>();

    //在主线程分发请求结果：1 成功，2 失败
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                CallbackDataWrapper dataWrapper = (CallbackDataWrapper) msg.obj;
                dataWrapper.getCallback().onSuccess(dataWrapper.getData());
            } else if (msg.what == 2) {
                CallbackDataWrapper dataWrapper = (CallbackDataWrapper) msg.obj;
                dataWrapper.getCallback().onFail((String) dataWrapper.getData());
            }
        }
    };

    public Map<Integer, CallbackWrapper> getCallbacks() {
        return callbacks;
    }

    /**
     * Replacing the map leaves pending wrappers behind in the old one, because replies and
     * timeouts read this field when they run.
     */
    public void setCallbacks(Map<Integer, CallbackWrapper> callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * These overloads default to the main socket, the 30-second timeout and a request count of 1.
     */
    public void sendReq(int seqId, Object req, ICallback callback) {
        sendReq(false, seqId, req, callback);
    }

    public void sendReq(boolean isCenterControl, int seqId, Object req, ICallback callback) {
        sendReq(isCenterControl, seqId, req, callback, REQUEST_TIMEOUT);
    }

    public void sendReq(int seqId, Object req, ICallback callback, long timeout) {
        sendReq(false, seqId, req, callback, timeout, 1);
    }

    public void sendReq(boolean isCenterControl, int seqId, Object req, ICallback callback, long timeout) {
        sendReq(isCenterControl, seqId, req, callback, timeout, 1);
    }

    private <T> void sendReq(int seqId, T req, ICallback callback, long timeout, int reqCount) {
        sendReq(false, seqId, req, callback, timeout, reqCount);
    }

    /**
     * The timeout is scheduled and the wrapper stored before the frame goes out, so a reply finds
     * its wrapper. byte[] payloads are sent as binary frames; any other payload is sent as text
     * holding the Gson JSON of the whole Request.
     */
    private <T> void sendReq(boolean isCenterControl, int seqId, T req, ICallback callback, long timeout, int reqCount) {
        if (!isCenterControl) {
            // Center control talks to the loopback address, so only main socket requests need a
            // network. A failure here calls onFail directly on the calling thread, not through
            // mHandler.
            if (context == null || !ToolUtils.isNetConnect(context)) {
                callback.onFail("网络不可用");
                return;
            }
        }
        Request request = new Request.Builder().seqId(seqId).reqCount(reqCount).req(req).build();
        ScheduledFuture<?> future = enqueueTimeout(request.getSeqId(), timeout);

        //构建回调
        IWsCallback iWsCallback = new IWsCallback() {
            @Override
            public void onSuccess(Object object) {
                mHandler.obtainMessage(1, new CallbackDataWrapper(callback, object)).sendToTarget();
            }

            @Override
            public void onError(String err, Request request) {
                mHandler.obtainMessage(2, new CallbackDataWrapper(callback, err)).sendToTarget();
            }

            @Override
            public void onTimeout(Request request) {
                timeoutHandle(request, callback, timeout);
            }
        };
        callbacks.put(request.getSeqId(), new CallbackWrapper(iWsCallback, future, request, isCenterControl));
        if (isCenterControl) {
            if (req instanceof byte[]) {
                byte[] data = (byte[]) req;
                WsLogUtil.e("发送数据: " + StringTool.HexStringtoString(StringTool.bytesToHexString(data)));
                centerControlWs.sendBinary(data);
            } else {
                WsLogUtil.e("发送数据: " + new Gson().toJson(request));
                centerControlWs.sendText(new Gson().toJson(request));
            }
        } else {
            if (req instanceof byte[]) {
                byte[] data = (byte[]) req;
                WsLogUtil.e("发送数据: " + StringTool.HexStringtoString(StringTool.bytesToHexString(data)));
                ws.sendBinary(data);
            } else {
                WsLogUtil.e("发送数据: " + new Gson().toJson(request));
                ws.sendText(new Gson().toJson(request));
            }
        }
    }

    /**
     * The seqId arrives as a long and is cast back to int to match the map key. Since both this
     * task and dataResponse remove the wrapper before using it, whichever runs first completes it
     * and the other finds nothing.
     */
    private ScheduledFuture<?> enqueueTimeout(final long seqId, long timeoutMillis) {
        return executor.schedule(new Runnable() {
            @Override
            public void run() {
                CallbackWrapper callbackWrapper = callbacks.remove((int) seqId);
                if (callbackWrapper != null) {
                    callbackWrapper.getTempCallback().onTimeout(callbackWrapper.getRequest());
                }
            }
        }, timeoutMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Only the infrared learn request, id 415, reports its timeout; infraredDeviceLearn's onFail
     * then calls deviceControlCallback(-1, ""). Timeouts for other ids produce no callback.
     */
    private void timeoutHandle(Request request, ICallback callback, long timeout) {
        if (request.getSeqId() == 415) {
            //红外学习超时时回调失败
            mHandler.post(() -> callback.onFail(""));
        }
    }

    /**
     * 20 seconds; the loopback heartbeat waits half of this before its first run.
     */
    private static final long HEARTBEAT_INTERVAL = 20 * 1000;
    private final Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            //controlFlag 为 false 时使用 ws 自带的 ping，否则发送协议心跳
            if (!controlFlag) {
                if (ws != null) {
                    ws.sendPing();
                }
            } else {
                // Returning here also skips the reschedule at the end, so the heartbeat stops
                // until startHeartbeat runs again, as it does on the next main socket connect.
                if (!allowOfGatewayId()) {
                    return;
                }
                if (ws == null) {
                    return;
                }
                // Each heartbeat frame carries the gateway id and a fresh serial number; its 316
                // reply is matched to key 315.
                byte[] heartbeat = CreateProtocolBuf.createNoNodeProtocol(315, SN_COUNT++, gatewayId, 0);
                sendReq(315, heartbeat, new ICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        ParseProtoBufDataBean dataBean = ParseProtoBufData.getInstance().parseData(data);
                        if (dataBean.getFirstLayerNodes().size() > 0) {
                            ParseProtoBufDataBean.FirstLayerNode firstLayerNode = dataBean.getFirstLayerNodes().get(0);
                            //code 为 0 或 5 之外的值时，按返回的 ip 和 port 重连
                            if (firstLayerNode.getHashMap().get("code").equals("0") || firstLayerNode.getHashMap().get("code").equals("5")
                            ) {
                                if (firstLayerNode.getHashMap().get("code").equals("5")) {
                                    //code 为 5 表示网关离线
                                    webSocketCallback.gatewayOfflineCallback();
                                }
                            } else {
                                // If the reply lacks an ip or port, setConnectUrl stores an empty
                                // URL and reconnect returns early. Otherwise reconnect goes ahead
                                // unless the status is CONNECTING.
                                String ip = (String) firstLayerNode.getHashMap().get("ip");
                                String port = (String) firstLayerNode.getHashMap().get("port");
                                setConnectUrl(context, ip, port);
                                reconnect();
                            }
                        }
                    }

                    @Override
                    public void onFail(String err) {
                    }
                });
            }
            // Re-posts itself, keeping a 20-second period until cancelHeartbeat removes it.
            mHandler.postDelayed(this, HEARTBEAT_INTERVAL);
        }
    };

    /**
     * Cancelling first keeps a single self-rescheduling chain; posting twice would double the
     * heartbeat rate.
     */
    private void startHeartbeat() {
        cancelHeartbeat();
        mHandler.postDelayed(heartbeatTask, HEARTBEAT_INTERVAL);
    }

    private void cancelHeartbeat() {
        mHandler.removeCallbacks(heartbeatTask);
    }

    private void cancelLocalSocketGatewayHeartbeatDetect() {
        mHandler.removeCallbacks(detectGatewayHeartBeatRun);
    }

    /**
     * Re-arms only in center mode with an open loopback socket, so the watchdog stops once that
     * socket closes and starts again on the next onConnected.
     */
    private void startLocalSocketGatewayHeartBeatDetect() {
        cancelLocalSocketGatewayHeartbeatDetect();
        if (isCenterControl) {
            if (centerControlWs != null && centerControlWs.isOpen()) {
                mHandler.postDelayed(detectGatewayHeartBeatRun, GATEWAY_HEARTBEAT_DETECT_INTERVAL);
            }
        }
    }

    private void cancelLocalSocketHeartbeat() {
        mHandler.removeCallbacks(localSocketHeartBeatRunnable);
    }

    /**
     * The first loopback heartbeat runs after 10 seconds, then every 20 seconds.
     */
    private void startLocalSocketHeartBeat() {
        cancelLocalSocketHeartbeat();
        mHandler.postDelayed(localSocketHeartBeatRunnable, HEARTBEAT_INTERVAL / 2);
    }

    private final Runnable localSocketHeartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (isCenterControl) {
                if (centerControlWs != null && centerControlWs.isOpen()) {
                    WsLogUtil.e("发送本地连接心跳");
                    byte[] heartbeat = CreateProtocolBuf.createNoNodeProtocol(315, SN_COUNT++, gatewayId, 0);
                    sendReq(isCenterControl, 315, heartbeat, new ICallback() {
                        @Override
                        public void onSuccess(Object data) {

                        }

                        @Override
                        public void onFail(String err) {

                        }
                    });
                }
            }
            // Reschedules even when the socket is closed or center mode is off, so the loop keeps
            // running until cancelLocalSocketHeartbeat removes it.
            mHandler.postDelayed(this, HEARTBEAT_INTERVAL);
        }
    };

    /**
     * Center mode needs no gateway id; on the main socket, requests are built only once a gateway
     * id is set.
     */
    private boolean allowOfGatewayId() {
        return isCenterControl || !TextUtils.isEmpty(gatewayId);
    }

    /**
     * Unlike allowOfGatewayId, this requires a gateway id even in center mode, so the automatic
     * 301 on connect is skipped until setGatewayId has run. Both callbacks are empty, so the
     * outcome is not reported to any caller.
     */
    public void getRealTimeData() {
        WsLogUtil.e("发送实时数据301！！！！！！！！！！！！");
        String[] paramName = new String[1];
        paramName[0] = "RealTime:randomcode=" + ToolUtils.getRandom();
        if (TextUtils.isEmpty(gatewayId)) {
            return;
        }
        if (!isCenterControl) {
            if (ws == null) {
                return;
            }
        }
        byte[] requestData = CreateProtocolBuf.createOnlyParentNodeProtocol(301, SN_COUNT++, gatewayId, 0, paramName);
        sendReq(isCenterControl, 301, requestData, new ICallback() {
            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onFail(String err) {
            }
        });
    }

    /**
     * Reads device nodes from the first first-layer node; an empty first layer throws, and the 302
     * runnable in dataResponse catches it. Each device's third-layer nodes are stored in a file
     * named by its deviceSN under the local path, and the bean, now holding the merged nodes, is
     * passed to syncDataCallaback.
     */
    private void syncLocalData(ParseProtoBufDataBean dataBean) {
        List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode> secondLayerNodes = (dataBean.getFirstLayerNodes().get(0)).getSecondLayerNodes();
        for (int i = 0; i < secondLayerNodes.size(); i++) {
            ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode secondLayerNode = secondLayerNodes.get(i);
            String deviceSN = (String) secondLayerNode.getHashMap().get("deviceSN");
            // Serial numbers become file names, so a null name, a name containing a separator, and
            // . or .. are skipped.
            if (!isPlainFileName(deviceSN)) {
                WsLogUtil.e("deviceSN 无效: " + deviceSN);
                continue;
            }
            String deviceTempFilePath = DeviceFileUtil.LOCALPATH + deviceSN;
            File deviceTempFile = null;
            if (FileUtil.isFileExist(deviceTempFilePath)) {
                List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> localSecondLayerNodes = DeviceFileUtil.getDeviceLayerNode(deviceSN);
                List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> netSecondLayerNodes = secondLayerNode.getThirdLayerNodes();
                //本地文件没有读到数据
                if (localSecondLayerNodes == null) {
                    // An unreadable or empty file is rewritten with the network nodes; the
                    // continue also skips the gateway status check for this device.
                    deviceTempFile = FileUtil.createNewFile(deviceTempFilePath);
                    DeviceFileUtil.updateDeviceLayerNode(deviceSN, netSecondLayerNodes, deviceTempFile);
                    continue;
                } else {
                    //本地有、网络没有的节点并入网络数据后再保存
                    for (ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode localNode : localSecondLayerNodes) {
                        boolean localSecondNodeExist = false;
                        for (ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode netNode : netSecondLayerNodes) {
                            // Nodes are matched by their id value. For example, with local ids A
                            // and B and network ids B and C, the saved list is B, C, A, keeping
                            // the network values for B. The additions go into the parsed bean's
                            // own list.
                            if (localNode.getHashMap().get("id").equals(netNode.getHashMap().get("id"))) {
                                localSecondNodeExist = true;
                                break;
                            }
                        }
                        if (!localSecondNodeExist) {
                            netSecondLayerNodes.add(localNode);
                        }
                    }
                    deviceTempFile = new File(deviceTempFilePath);
                    DeviceFileUtil.updateDeviceLayerNode(deviceSN, netSecondLayerNodes, deviceTempFile);
                }
            } else {
                deviceTempFile = FileUtil.createNewFile(deviceTempFilePath);
                DeviceFileUtil.updateDeviceLayerNode(deviceSN, secondLayerNode.getThirdLayerNodes(), deviceTempFile);
            }
            //更新网关状态
            if (deviceSN.equals(gatewayId)) {
                syncLocalGatewayStatus();
            }
        }
        WsLogUtil.e("syncDataCallaback callback " + webSocketCallback);
        if (webSocketCallback != null) {
            webSocketCallback.syncDataCallaback(dataBean);
        }
    }

    private static boolean isPlainFileName(String name) {
        return name != null
                && name.indexOf('/') < 0
                && name.indexOf(File.separatorChar) < 0
                && !".".equals(name)
                && !"..".equals(name);
    }

    /**
     * Uses the first node whose id equals OnlineStatus and passes on its value parsed as an int;
     * if no node matches, there is no callback.
     */
    private void syncLocalGatewayStatus() {
        //从本地文件取网关的在线状态节点并回调
        List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> localSecondLayerNodes = DeviceFileUtil.getDeviceLayerNode(gatewayId);
        if (webSocketCallback != null) {
            if (localSecondLayerNodes != null && localSecondLayerNodes.size() > 0) {
                for (int i = 0; i < localSecondLayerNodes.size(); i++) {
                    if (WsManager.OnlineStatus.equals(localSecondLayerNodes.get(i).getHashMap().get("id"))) {
                        int value = Integer.parseInt((String) localSecondLayerNodes.get(i).getHashMap().get("value"));
                        webSocketCallback.gatewayOnlineStatusCallback(value);
                        break;
                    }
                }

            }
        }
    }

    /**
     * The webSocketCallback parameter shadows the field, so the result goes to this call's
     * callback. The reply's rtn value is parsed as an int and passed on; failures reach the empty
     * onFail.
     */
    public void setDeviceControl(String deviceSN, String basMeteId, final int value, final WebSocketCallback webSocketCallback) {
        String[] paramName = new String[1];
        paramName[0] = "Control:deviceSN=" + deviceSN + ",basMeteId=" + basMeteId + ",value=" + value;
        if (!allowOfGatewayId()) {
            return;
        }
        if (!isCenterControl) {
            if (ws == null) {
                return;
            }
        }
        byte[] requestData = CreateProtocolBuf.createOnlyParentNodeProtocol(401, SN_COUNT++, gatewayId, 0, paramName);
        sendReq(isCenterControl, 401, requestData, new ICallback() {
            @Override
            public void onSuccess(Object object) {
                //return callback
                ParseProtoBufDataBean dataBean = ParseProtoBufData.getInstance().parseData(object);
                String returnNumbersStr = (String) dataBean.getFirstLayerNodes().get(0).getHashMap().get("rtn");
                webSocketCallback.deviceControlCallback(Integer.parseInt(returnNumbersStr), "");
            }

            @Override
            public void onFail(String err) {
            }
        });
    }

    /**
     * An id of 0 sends nothing. This path checks no gateway id, so the frame carries whatever
     * gatewayId holds, possibly empty.
     */
    public void setScenesControl(final int id, final WebSocketCallback webSocketCallback) {
        String[] paramName = new String[1];
        paramName[0] = "ExecuteScenario:id=" + id;
        if (id == 0) {
            return;
        }
        if (!isCenterControl) {
            if (ws == null) {
                return;
            }
        }
        byte[] requestData = CreateProtocolBuf.createOnlyParentNodeProtocol(403, SN_COUNT++, gatewayId, 0, paramName);
        sendReq(isCenterControl, 403, requestData, new ICallback() {
            @Override
            public void onSuccess(Object object) {
                //return callback
                ParseProtoBufDataBean dataBean = ParseProtoBufData.getInstance().parseData(object);
                String returnNumbersStr = (String) dataBean.getFirstLayerNodes().get(0).getHashMap().get("rtn");
                webSocketCallback.deviceControlCallback(Integer.parseInt(returnNumbersStr), "");
            }

            @Override
            public void onFail(String err) {
            }
        });
    }

    /**
     * A ruleId of 0 sends nothing; like setScenesControl, this method skips the gateway id check.
     */
    public void setAutomationControl(int ruleId, int status, final WebSocketCallback webSocketCallback) {
        String[] paramName = new String[1];
        paramName[0] = "UpdateAutoInfo:ruleId=" + ruleId + ",status=" + status;
        if (ruleId == 0) {
            return;
        }
        if (!isCenterControl) {
            if (ws == null) {
                return;
            }
        }
        byte[] requestData = CreateProtocolBuf.createOnlyParentNodeProtocol(219, SN_COUNT++, gatewayId, 0, paramName);
        sendReq(isCenterControl, 219, requestData, new ICallback() {
            @Override
            public void onSuccess(Object object) {
                //return callback
                ParseProtoBufDataBean dataBean = ParseProtoBufData.getInstance().parseData(object);
                String returnNumbersStr = (String) dataBean.getFirstLayerNodes().get(0).getHashMap().get("rtn");
                webSocketCallback.deviceControlCallback(Integer.parseInt(returnNumbersStr), "");
            }

            @Override
            public void onFail(String err) {
            }
        });
    }

    /**
     * Sent with an empty gateway id and no gateway check. The callback receives rtn together with
     * the gateway id carried in the reply.
     */
    public void wifiConfig(String APname, String APpasswd, final WebSocketCallback webSocketCallback) {
        String[] paramName = new String[1];
        paramName[0] = "WiFiconfig:APname=" + APname + ",APpasswd=" + APpasswd;
        if (!isCenterControl) {
            if (ws == null) {
                return;
            }
        }
        byte[] requestData = CreateProtocolBuf.createOnlyParentNodeProtocol(803, SN_COUNT++, "", 0, paramName);
        sendReq(isCenterControl, 803, requestData, new ICallback() {
            @Override
            public void onSuccess(Object object) {
                //return callback
                ParseProtoBufDataBean dataBean = ParseProtoBufData.getInstance().parseData(object);
                String returnNumbersStr = (String) dataBean.getFirstLayerNodes().get(0).getHashMap().get("rtn");
                webSocketCallback.deviceControlCallback(Integer.parseInt(returnNumbersStr), ParseProtoBufData.getInstance().parseData(object).getGwID());
            }

            @Override
            public void onFail(String err) {
            }
        });
    }

    @Deprecated
    public void discoveyDevice(final WebSocketCallback webSocketCallback) {
        discoveryDevice(true, webSocketCallback);
    }

    /**
     * scanFlag is sent as 1 or 0. The wrapper stored under 805 also receives each 309 report, so
     * syncDataCallaback can fire several times for one scan.
     */
    public void discoveryDevice(boolean scanFlag, final WebSocketCallback webSocketCallback) {
        String[] paramName = new String[1];
        paramName[0] = "ScanDevice:scanFlag=" + (scanFlag ? "1" : "0");
        if (!allowOfGatewayId()) {
            return;
        }
        if (!isCenterControl) {
            if (ws == null) {
                return;
            }
        }
        byte[] requestData = CreateProtocolBuf.createOnlyParentNodeProtocol(805, SN_COUNT++, gatewayId, 0, paramName);
        sendReq(isCenterControl, 805, requestData, new ICallback() {
            @Override
            public void onSuccess(Object object) {
                //return callback
                webSocketCallback.syncDataCallaback(ParseProtoBufData.getInstance().parseData(object));
            }

            @Override
            public void onFail(String err) {
            }
        });
    }

    /**
     * Reports true only when rtn is 0. A non-zero error code, or a missing network on the main
     * socket, reports false through onFail.
     */
    public void resetGw(final WebSocketCallback webSocketCallback) {
        if (!allowOfGatewayId()) {
            return;
        }
        if (!isCenterControl) {
            if (ws == null) {
                return;
            }
        }
        byte[] requestData = CreateProtocolBuf.createNoNodeProtocol(105, SN_COUNT++, gatewayId, 0);
        sendReq(isCenterControl, 105, requestData, new ICallback() {
            @Override
            public void onSuccess(Object object) {
                //return callback
                ParseProtoBufDataBean dataBean = ParseProtoBufData.getInstance().parseData(object);
                String returnNumbersStr = (String) dataBean.getFirstLayerNodes().get(0).getHashMap().get("rtn");
                webSocketCallback.onResetCallBack(Integer.parseInt(returnNumbersStr) == 0);
            }

            @Override
            public void onFail(String err) {
                //return callback
                webSocketCallback.onResetCallBack(false);
            }
        });
    }

    /**
     * rtn goes to deviceControlCallback; failures reach the empty onFail and are not reported.
     */
    public void addDevice(String deviceSN, final WebSocketCallback webSocketCallback) {
        String[] paramName = new String[1];
        paramName[0] = "AddDeviceConfirm:deviceSN=" + deviceSN;
        if (!allowOfGatewayId()) {
            return;
        }
        if (!isCenterControl) {
            if (ws == null) {
                return;
            }
        }
        byte[] requestData = CreateProtocolBuf.createOnlyParentNodeProtocol(807, SN_COUNT++, gatewayId, 0, paramName);
        sendReq(isCenterControl, 807, requestData, new ICallback() {
            @Override
            public void onSuccess(Object object) {
                //return callback
                ParseProtoBufDataBean dataBean = ParseProtoBufData.getInstance().parseData(object);
                String returnNumbersStr = (String) dataBean.getFirstLayerNodes().get(0).getHashMap().get("rtn");
                webSocketCallback.deviceControlCallback(Integer.parseInt(returnNumbersStr), "");
            }

            @Override
            public void onFail(String err) {

            }
        });
    }

    /**
     * A failure, including a non-zero error code, is reported as -1.
     */
    public void deleteDevice(String deviceSN, final WebSocketCallback webSocketCallback) {
        String[] paramName = new String[1];
        paramName[0] = "DeleteDevice:deviceSN=" + deviceSN;
        if (!allowOfGatewayId()) {
            return;
        }
        if (!isCenterControl) {
            if (ws == null) {
                return;
            }
        }
        byte[] requestData = CreateProtocolBuf.createOnlyParentNodeProtocol(313, SN_COUNT++, gatewayId, 0, paramName);
        sendReq(isCenterControl, 313, requestData, new ICallback() {
            @Override
            public void onSuccess(Object object) {
                //return callback
                ParseProtoBufDataBean dataBean = ParseProtoBufData.getInstance().parseData(object);
                String returnNumbersStr = (String) dataBean.getFirstLayerNodes().get(0).getHashMap().get("rtn");
                webSocketCallback.onDeviceDelete(Integer.parseInt(returnNumbersStr));
            }

            @Override
            public void onFail(String err) {
                //return callback
                webSocketCallback.onDeviceDelete(-1);
            }
        });
    }

    /**
     * Uses the caller's timeout instead of 30 seconds. When it expires, timeoutHandle triggers
     * onFail, so the callback gets -1 and an empty code; on success the learned irCode is passed
     * along with rtn.
     */
    public void infraredDeviceLearn(String deviceSN, String remoteId, int value, long timeout, final WebSocketCallback webSocketCallback) {
        String[] paramName = new String[1];
        paramName[0] = "InfraredDeviceLearn:deviceSN=" + deviceSN + ",remoteId=" + remoteId + ",value=" + value;
        if (!allowOfGatewayId()) {
            return;
        }
        if (!isCenterControl) {
            if (ws == null) {
                return;
            }
        }
        byte[] requestData = CreateProtocolBuf.createOnlyParentNodeProtocol(415, SN_COUNT++, gatewayId, 0, paramName);
        sendReq(isCenterControl, 415, requestData, new ICallback() {
            @Override
            public void onSuccess(Object object) {
                ParseProtoBufDataBean dataBean = ParseProtoBufData.getInstance().parseData(object);
                String returnNumbersStr = (String) dataBean.getFirstLayerNodes().get(0).getHashMap().get("rtn");
                String irCode = (String) dataBean.getFirstLayerNodes().get(0).getHashMap().get("irCode");
                //return callback
                webSocketCallback.deviceControlCallback(Integer.parseInt(returnNumbersStr), irCode);
            }

            @Override
            public void onFail(String err) {
                webSocketCallback.deviceControlCallback(-1, "");
            }
        }, timeout);
    }


    /**
     * The library invokes these handlers off the main thread; they update state and hand
     * user-facing work to mHandler.
     */
    class WsListener extends WebSocketAdapter {
        @Override
        public void onBinaryMessage(WebSocket websocket, byte[] binary) throws Exception {
            super.onBinaryMessage(websocket, binary);

            ProtocolBuf.Protocol rspData = ProtocolBuf.Protocol.parseFrom(StringTool.parseBytes(binary));

            int id = rspData.getID();
            WsLogUtil.e("接受到的数据： id " + id);

            //只处理以下协议号，其余数据丢弃
            if (id == 316 || id == 103 || id == 302 || id == 402 || id == 404 || id == 220 || id == 804 || id == 309 || id == 808 || id == 416 || id == 314 || id == 502 || id == 106 || id == 504 || id == 304) {
                // In center mode, a 103 counts as a gateway heartbeat whichever socket delivered
                // it, and it still goes on to dataResponse.
                if (isCenterControl && id == 103) {
                    WsLogUtil.e("收到网关心跳");
                    lastGatewayHeartBeatTime = System.currentTimeMillis();
                }
                dataResponse(isCenterControlWebSocket(websocket), rspData);
            }
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            WsLogUtil.e("ws 连接成功 " + websocket.getURI());
            // For the loopback socket, this starts the watchdog and the loopback heartbeat. For
            // the main socket, it reports success, starts the 20-second heartbeat and resets the
            // backoff count to 0.
            if (isCenterControlWebSocket(websocket)) {
                startLocalSocketGatewayHeartBeatDetect();
                startLocalSocketHeartBeat();
                if (sendRealTimeData) {
                    getRealTimeData();
                }
            } else {
                webSocketCallback.connectSuccessCallback();
                setStatus(WsStatus.CONNECT_SUCCESS);
                startHeartbeat();//开启心跳
                if (sendRealTimeData) {
                    getRealTimeData();
                }//请求实时数据
                cancelReconnect();//成功，将重连监听移除
            }
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
            WsLogUtil.e("ws 连接错误 " + websocket.getURI() + " " + exception.getMessage() + " " + exception.getError());
            // Loopback failures retry in 3 seconds. Main socket failures set CONNECT_FAIL and
            // report the current attempt count, and are ignored once disconnect has set ws to
            // null.
            if (isCenterControlWebSocket(websocket)) {
                reConnectCenterControlWebSocket();
            } else {
                if (ws != null) {
                    cancelHeartbeat();
                    webSocketCallback.reconnectCallback(reconnectCount);
                    setStatus(WsStatus.CONNECT_FAIL);
                }
            }
        }


        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            Log.e("touch", "ws onDisconnected " + websocket.getURI());
            WsLogUtil.e("断开连接");
            // Routed like onConnectError; CONNECT_FAIL lets the next reconnect call go ahead.
            if (isCenterControlWebSocket(websocket)) {
                reConnectCenterControlWebSocket();
            } else {
                if (ws != null) {
                    cancelHeartbeat();
                    webSocketCallback.reconnectCallback(reconnectCount);
                    setStatus(WsStatus.CONNECT_FAIL);
                }
            }
        }

    }

    /**
     * Every method is empty, so callers override only the events they need.
     */
    public static abstract class WebSocketCallback {
        public void connectSuccessCallback() {
        }

        /**
         * Receives the attempt count after a main socket connect error or disconnect, or after
         * reconnect finds no network.
         */
        public void reconnectCallback(int reconnectCount) {
        }

        public void deviceControlCallback(int abCode, String reutrnData) {
        }

        public void onDeviceDelete(int abCode) {
        }

        public void onResetCallBack(boolean isSuccess) {
        }

        //网关在线状态回调
        public void gatewayOnlineStatusCallback(int value) {
        }

        //网关离线回调
        public void gatewayOfflineCallback() {
        }

        //设备数据同步回调
        public void syncDataCallaback(ParseProtoBufDataBean dataBean) {
        }

        /**
         * Called on the main thread for 502, 504 and 304 reports from the two alarm device types.
         */
        public void onDeviceWarning(DeviceWarningType type, ParseProtoBufDataBean dataBean) {
        }
    }


}
