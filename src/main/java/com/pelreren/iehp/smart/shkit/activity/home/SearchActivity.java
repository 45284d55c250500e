/*
 * Runs the search step of adding a gateway or a device, with the mode taken from the intent's
 * "type" extra. For gateway types it starts a UDP receive thread, a send thread and a scan thread,
 * and it rebroadcasts a protobuf search request every 3 seconds. Each reply with ID 802 becomes a
 * Device in a shared SearchDeviceBean. For other types it asks DevicesService to start discovery
 * and refetches the discovered list on each refresh message. Message 4 shows the found count, and
 * message 3 ends the search with a retry dialog or a move to ChooseDeviceActivity. Leaving or
 * destroying the screen stops discovery and releases the threads and the handler.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.garrozo.iehp.pelreren.iehp.websocket.CreateProtocolBuf;
import com.garrozo.iehp.pelreren.iehp.websocket.ParseProtoBufData;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.activity.home.gateway.GetUdpDataThread;
import com.pelreren.iehp.smart.shkit.activity.home.gateway.ScanDeviceThread;
import com.pelreren.iehp.smart.shkit.activity.home.gateway.SendMsgThread;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.SearchDeviceBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.DiscoveryDevicesCallBack;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.pelreren.iehp.smart.shlib.service.DevicesService;

import gbap.server.im.proto.model.ProtocolBuf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加网关，自动搜索连接设备
 */
public class SearchActivity extends BaseActivity {

    public final static int ADD_GATEWAY_TYPE = 0;//添加网关
    public final static int ADD_DEVICE_TYPE = 1;//添加设备
    public final static int REPLACE_GATEWAY_TYPE = 2;//更换新网关
    public final static int ADD_SUB_GATEWAY_TYPE = 3;//添加子网关
    public final static String KEY_GATEWAY_DEVICE_SN = "KEY_GATEWAY_DEVICE_SN";

    /**
     * Defaults to gateway search and is overwritten from the intent in getTransferData.
     */
    private int type = ADD_GATEWAY_TYPE;
    /**
     * Set by message 3. After that, the look-devices button leaves at once instead of asking to
     * confirm, and server refreshes stop posting count updates.
     */
    private boolean searchComplete = false;

    /**
     * Scan-status values passed to deviceDiscovery: gotoScan starts server discovery and, on
     * success, a scan thread; noScan is sent whenever the screen is left or destroyed.
     */
    private int gotoScan = 1;
    private int noScan = 0;
    private GetUdpDataThread getUdpDataThread;
    private SendMsgThread sendMsgThread;
    private ScanDeviceThread scanDeviceThread;
    /**
     * In gateway mode this is built locally from UDP replies; in device mode each server response
     * replaces it wholesale.
     */
    private SearchDeviceBean searchDeviceBean;
    private SearchDeviceBean.DataBean dataBean;
    /**
     * Gateways found so far, also used to drop replies from a gateway id that is already listed.
     */
    private List<Device> deviceMsgListBeans;
    private String deviceSn = "";
    private String gwIconPath = "";
    private String gwDeviceModelName = "";
    /**
     * Read from KEY_GATEWAY_DEVICE_SN and passed to server discovery; it is null when the extra is
     * absent.
     */
    private String gateWayDevieSN = "";

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.btn_look_dev)
    Button btnLookDev;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.tv_search)
    TextView tvSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override public void initView() {
        titlebar.setVisiable(R.id.iv_left);
        // The left icon is the only title-bar action handled; it closes the screen.
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_left) {
                finish();
            }
        });
        setRotate();
        getTransferData();
    }

    /*
    *获取传递的数据
    * */
    private void getTransferData() {
        // A missing extra falls back to 0, which is ADD_GATEWAY_TYPE.
        type = getIntent().getIntExtra("type", 0);
        gateWayDevieSN = getIntent().getStringExtra(KEY_GATEWAY_DEVICE_SN);
        if (type == ADD_GATEWAY_TYPE) {
            titlebar.setTitle(getString(R.string.home_add_gateway));
            tvSearch.setText(R.string.search_hint);
        }
        // ADD_SUB_GATEWAY_TYPE and any other value match none of these branches and keep the
        // layout's default title and hint.
        if (type == REPLACE_GATEWAY_TYPE) {
            titlebar.setTitle(getString(R.string.home_add_newgateway));
            tvSearch.setText(R.string.search_newhint);
        } else if (type == ADD_DEVICE_TYPE) {
            titlebar.setTitle(getString(R.string.device_add));
            tvSearch.setText(R.string.search_dev_hint);
        }
    }

    private void setRotate() {
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // 匀速转动
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        ivSearch.startAnimation(rotate);
    }

    @Override public void initData() {
        // Gateway types search the local network directly; every other type delegates discovery to
        // the server.
        if (type == ADD_GATEWAY_TYPE || type == REPLACE_GATEWAY_TYPE) {
            gwIconPath = getIntent().getStringExtra("gwIconPath");
            gwDeviceModelName = getIntent().getStringExtra("gwDeviceModelName");
            //搜索网关
            getUdpDataThread = new GetUdpDataThread(handler, 1);
            getUdpDataThread.setReceive(true);
            getUdpDataThread.start();
            sendMsgThread = new SendMsgThread(getUdpDataThread);
            sendMsgThread.start();
            // The first broadcast goes out at once; the 3-second repeat then runs through message
            // 5.
            sendSearchGatewayReq();
            //搜索设备
            scanDeviceThread = new ScanDeviceThread(handler, 10);
            scanDeviceThread.start();
            // Messages 1 and 4 read these three objects without null checks, so they must exist
            // before replies are processed.
            deviceMsgListBeans = new ArrayList<>();
            dataBean = new SearchDeviceBean.DataBean();
            searchDeviceBean = new SearchDeviceBean();
            handler.sendEmptyMessageDelayed(5, 3000);
        } else {
            deviceSn = getIntent().getStringExtra("deviceSn");
            deviceDiscovery(gotoScan);
        }
    }


    /**
     * Dispatches on msg.what: 1 is a UDP reply, 2 a refresh, 3 the end of the search, 4 a count
     * update and 5 a rebroadcast. The no-argument Handler binds to the looper of the thread that
     * builds the activity, so the cases can touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // obj[0] carries the raw datagram bytes; a failed cast, protobuf parse or
                        // Long.parseLong drops only this packet through the catch below.
                        Object[] obj = (Object[]) msg.obj;
                        byte[] bytes = (byte[]) obj[0];
                        //解析protobuf协议
                        ParseProtoBufDataBean parseProtoBufData =
                            ParseProtoBufData.getInstance().parseData(ProtocolBuf.Protocol.parseFrom(bytes));
                        int id = parseProtoBufData.getID();
                        // Only ID 802 replies become gateways; other IDs are ignored.
                        if (id == 802) {
                            if (parseProtoBufData.getFirstLayerNodes() != null
                                && parseProtoBufData.getFirstLayerNodes().size() > 0) {
                                HashMap<String, Object> hashMap =
                                    parseProtoBufData.getFirstLayerNodes().get(0).getHashMap();
                                // A reply is dropped when its model differs, ignoring case, from
                                // the requested gwDeviceModelName. Replies with either of the two
                                // listed models are kept, and so is every reply when no model name
                                // was requested. Dropped replies still post message 4.
                                if (hashMap.containsKey("deviceModel")) {
                                    String deviceModel = (String) hashMap.get("deviceModel");
                                    if (!"99".equalsIgnoreCase(deviceModel)
                                        && !"206".equalsIgnoreCase(deviceModel)
                                        && !TextUtils.isEmpty(gwDeviceModelName)
                                        && !gwDeviceModelName.equalsIgnoreCase(deviceModel)) {//如果网关型号不相同
                                        handler.sendEmptyMessage(4);
                                        return;
                                    }
                                }
                            }
                            // When replacing a gateway, a reply whose gateway id equals the user's
                            // current gateway is skipped.
                            if (type == REPLACE_GATEWAY_TYPE
                                && userInfo.getGatewayId() == Long.parseLong(
                                parseProtoBufData.getGwID())) {
                                handler.sendEmptyMessage(4);//过滤掉本身网关
                                return;
                            }
                            // Repeat replies from an already listed gateway id are dropped, so
                            // each gateway appears once in the list.
                            for (int i = 0; i < deviceMsgListBeans.size(); i++) {
                                if (deviceMsgListBeans.get(i).getGatewayId()
                                    == Long.parseLong(parseProtoBufData.getGwID())) {
                                    handler.sendEmptyMessage(4);
                                    return;
                                }
                            }
                            // The new Device takes its icon and model name from the intent rather
                            // than from the reply, and it is marked as not bound.
                            Device deviceMsgListBean = new Device();
                            deviceMsgListBean.setGatewayId(Long.parseLong(parseProtoBufData.getGwID()));
                            deviceMsgListBean.setBindFlag(false);
                            deviceMsgListBean.setHomePageIcon(gwIconPath);
                            deviceMsgListBean.setDeviceModelStr(gwDeviceModelName);
                            // Only this model name also sets a numeric device model; other names
                            // leave it at the Device default.
                            if("GEM_GATEWAY_MEGABOX".equals(gwDeviceModelName)){
                                deviceMsgListBean.setDeviceModel(338);
                            }
                            deviceMsgListBeans.add(deviceMsgListBean);
                            // After the first reply, the list, dataBean and searchDeviceBean
                            // already reference each other; re-setting them each time is what
                            // links them the first time.
                            dataBean.setDeviceMsgList(deviceMsgListBeans);
                            searchDeviceBean.setData(dataBean);
                            handler.sendEmptyMessage(4);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2://刷新内容
                    // Refresh applies only to server discovery; gateway mode ignores message 2.
                    if (type != ADD_GATEWAY_TYPE && type != REPLACE_GATEWAY_TYPE) {
                        getDeviceListPost();
                    }
                    break;
                case 3:
                    searchComplete = true;
                    // Removing message 5 stops the periodic broadcast; only the retry dialog
                    // restarts it.
                    if (hasMessages(5)) {
                        removeMessages(5);
                    }
                    // With no results the retry dialog opens. Otherwise the screen moves on only
                    // while the receive thread or the scan loop is still flagged active.
                    if (searchDeviceBean == null
                        || searchDeviceBean.getData() == null
                        || searchDeviceBean.getData().getDeviceMsgList() == null
                        || searchDeviceBean.getData().getDeviceMsgList().size() <= 0) {
                        showAlertDialog();
                    } else {
                        if ((getUdpDataThread != null && getUdpDataThread.isReceive())
                            || (scanDeviceThread != null && scanDeviceThread.isLoop())) {
                            startLookDeviceList();
                        }
                    }
                    break;
                case 4:
                    // A zero count leaves the searching hint untouched.
                    if (searchDeviceBean.getData() != null
                        && searchDeviceBean.getData().getDeviceMsgList() != null
                        && searchDeviceBean.getData().getDeviceMsgList().size() > 0) {
                        searchSetTextView(searchDeviceBean.getData().getDeviceMsgList().size());
                    }
                    break;
                case 5:
                    //每3s发送一次UDP广播
                    sendSearchGatewayReq();
                    break;
                default:
                    break;
            }
        }
    };

    //发送UDP广播请求
    private void sendSearchGatewayReq() {
        // Builds a parent-node-only request with ID 801 carrying the version string, while message
        // 1 accepts only ID 802 replies; the other arguments are passed as given.
        byte[] mark = CreateProtocolBuf.createOnlyParentNodeProtocol(801, 1, "", 0,
            new String[] { "Device" + ":version=4.8.3" });
        sendMsgThread.putMsg(mark);
        LogUtil.e("每3s发送一次UDP");
        // Removing first leaves exactly one pending message 5 right after this call, so calls from
        // initData, message 5 and the retry dialog do not stack timers.
        if (handler.hasMessages(5)) {
            handler.removeMessages(5);
        }
        handler.sendEmptyMessageDelayed(5, 3000);
    }

    /**
     * Gateway types return at once. For other types, gotoScan asks the server to start scanning
     * and noScan asks it to stop.
     */
    private void deviceDiscovery(final int scanStatus) {
        if (type == ADD_GATEWAY_TYPE || type == REPLACE_GATEWAY_TYPE) {
            return;
        }
        DevicesService.getInstance()
            .deviceDiscovery(userInfo.getCurrentFamilyId(), scanStatus, deviceSn, gateWayDevieSN,
                new BaseCallBack() {
                    @Override public void onSuccess(BaseBean baseBean) {
                        if (scanStatus == gotoScan) {
                            // In device mode this is the only place the scan thread is created, so
                            // it stays null until discovery succeeds.
                            scanDeviceThread = new ScanDeviceThread(handler);
                            scanDeviceThread.start();
                        }
                    }

                    @Override public void onError(Context cxt, BaseBean baseBean) {
                        ToastUtils.showToastLong(cxt, baseBean.getMsg());
                        // Error code 32 closes the screen after the toast; any other error code
                        // leaves it open.
                        if (baseBean.getCode() == 32)
                        {
                            finish();
                        }
                    }

                    @Override public void onFailure(int code, String msg) {
                        // 29 and 117 sign the user out with the server message, 100 shows a
                        // generic server error, and other codes show nothing.
                        if (code == 29 || code == 117) {
                            signOutView(msg);
                        } else if (code == 100) {
                            ToastUtils.showToastLong(context, getString(R.string.server_err));
                        }
                    }
                });
    }

    /*
     * 获取搜索到的设备
     * */
    private void getDeviceListPost() {
        DevicesService.getInstance()
            .getDiscoveryDevices(userInfo.getCurrentFamilyId(), new DiscoveryDevicesCallBack() {
                @Override public void onSuccess(SearchDeviceBean searchDeviceBean) {
                    SearchActivity.this.searchDeviceBean = searchDeviceBean;
                    // handler is null after releaseData, and searchComplete is set by message 3. A
                    // late response can therefore still replace the bean, but it neither touches a
                    // released handler nor changes the shown count.
                    if (handler != null && !searchComplete) {
                        handler.sendEmptyMessage(4);
                    }
                }

                @Override public void onError(Context cxt, SearchDeviceBean searchDeviceBean) {
                    ToastUtils.showToastLong(cxt, searchDeviceBean.getMsg());
                }

                @Override public void onFailure(int code, String msg) {
                    if (code == 29 || code == 117) {
                        signOutView(msg);
                    } else if (code == 100) {
                        ToastUtils.showToastLong(context, getString(R.string.server_err));
                    }
                }
            });
    }

    private void searchSetTextView(int size) {
        // The look-devices button becomes visible with the first count shown.
        btnLookDev.setVisibility(View.VISIBLE);
        String searchStr = getString(R.string.search_found);
        String foundStr = "";
        if (type == ADD_GATEWAY_TYPE || type == REPLACE_GATEWAY_TYPE) {
            foundStr = getString(R.string.search_foundqw);
            btnLookDev.setText(R.string.look_devicesgw);
        } else {
            foundStr = getString(R.string.search_foundet);
            btnLookDev.setText(R.string.look_devices);
        }
        // Only the number is coloured: if searchStr has length 6 and size is 12, the span runs
        // from index 6 to 8, which covers just "12".
        SpannableString spannableString = new SpannableString(searchStr + size + foundStr);
        spannableString.setSpan(
            new ForegroundColorSpan(getResources().getColor(R.color.color_EFB68F)),
            searchStr.length(), spannableString.length() - foundStr.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSearch.setText(spannableString);
    }

    /*
    * 显示未扫描到设备对话框
    * */
    private void showAlertDialog() {
        // The no-result text depends on the mode: adding a gateway, replacing a gateway, or adding
        // a device.
        String str = "";
        if (type == ADD_GATEWAY_TYPE) {
            str = getString(R.string.search_nohint);
        } else if (type == REPLACE_GATEWAY_TYPE) {
            str = "未搜索到与老网关同一型号新网关";
        } else {
            str = getString(R.string.search_nodevhint);
        }
        AlertDialogUtil.getInstance().showSecondButtonDialog(this, str,
            getString(R.string.flush),
            new AlertDialogUtil.SecondDialogCallback() {
                // Retry restores the searching hint and restarts the search. Gateway mode
                // rebroadcasts, zeroes the scan thread's counter and restarts the thread if it has
                // stopped; device mode asks the server to scan again.
                @Override public void confirmCallback() {
                    if (type == REPLACE_GATEWAY_TYPE) {
                        tvSearch.setText(R.string.search_newhint);
                    } else {
                        tvSearch.setText(
                            type == ADD_GATEWAY_TYPE ? R.string.search_hint : R.string.search_dev_hint);
                    }
                    if (type == ADD_GATEWAY_TYPE || type == REPLACE_GATEWAY_TYPE) {
                        sendSearchGatewayReq();
                        // For gateway types, initData always creates scanDeviceThread, so it is
                        // non-null here.
                        scanDeviceThread.setScan_dev_number(0);
                        if (!scanDeviceThread.isAlive()) {
                            // A finished Thread cannot be started again, so the same object is run
                            // as the Runnable of a new Thread.
                            new Thread(scanDeviceThread).start();
                        }
                        // Clearing the flag makes the button ask for confirmation again and lets
                        // server refreshes update the count.
                        searchComplete = false;
                    } else {
                        deviceDiscovery(gotoScan);
                    }
                }

                // Declining the retry leaves the screen.
                @Override public void cancelCallback() {
                    finish();
                }
            });
    }

    @OnClick(R2.id.btn_look_dev) public void onViewClicked() {
        // Before message 3 arrives, leaving early needs confirmation, with a text that depends on
        // gateway or device mode.
        if (searchComplete) {
            startLookDeviceList();
        } else {
            String str =
                getString(type == ADD_GATEWAY_TYPE || type == REPLACE_GATEWAY_TYPE
                    ? R.string.devgw_exit
                    : R.string.dev_exit);
            AlertDialogUtil.getInstance().showSureSecondButtonDialog(this, str,
                this::startLookDeviceList);
        }
    }

    /**
     * Discovery is stopped and the threads and handler are released before navigation. The
     * collected searchDeviceBean goes to ChooseDeviceActivity as an intent extra, together with
     * the mode.
     */
    private void startLookDeviceList() {
        deviceDiscovery(noScan);
        releaseData();
        Intent intent = new Intent(SearchActivity.this, ChooseDeviceActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("searchDeviceBean", searchDeviceBean);
        startActivity(intent);
        finish();
    }

    private void releaseData() {
        // The null checks let this run again from onDestroy after startLookDeviceList; the handler
        // block is skipped the second time because handler is then null.
        if (getUdpDataThread != null) {
            getUdpDataThread.close();
        }
        if (scanDeviceThread != null) {
            // The scan thread is stopped by clearing its loop flag, not by interrupting it.
            scanDeviceThread.setLoop(false);
        }
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
            handler.removeMessages(4);
            if (handler.hasMessages(5)) {
                handler.removeMessages(5);
            }
            // A null handler makes later server callbacks skip their count update.
            handler = null;
        }
    }

    @Override protected void onDestroy() {
        // Stops server discovery and releases the threads even when the user backs out before the
        // search ends.
        deviceDiscovery(noScan);
        releaseData();
        super.onDestroy();
    }
}
