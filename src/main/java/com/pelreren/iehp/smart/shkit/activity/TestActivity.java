/*
 * Screen for manually exercising a gateway WebSocket and a cloud device service. btnConnect opens
 * the WsManager connection with the typed gateway id. After that, btnWifiConfig, btnScanDevice and
 * btnAddDevice each require a socket whose status is CONNECT_SUCCESS. Scanned devices accumulate
 * in firstLayerNodeList, and btnAddDevice picks one by its 1-based position in the printed list.
 * The gateway id, SSID and password are saved with SPUtil and restored by initData; auth stores a
 * token that cancleBindFamily later sends to DevicesService.
 */
package com.pelreren.iehp.smart.shkit.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.garrozo.iehp.pelreren.iehp.websocket.CallbackWrapper;
import com.garrozo.iehp.pelreren.iehp.websocket.WsManager;
import com.garrozo.iehp.pelreren.iehp.websocket.WsStatus;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.SPUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.DeviceResultOfTokenBean;
import com.pelreren.iehp.smart.shlib.bean.DeviceTokenBean;
import com.pelreren.iehp.smart.shlib.bean.TuyaCommonBean;
import com.pelreren.iehp.smart.shlib.bean.TuyaStatusWithDevIdBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.TuyaStatusWithDevIdCallBack;
import com.pelreren.iehp.smart.shlib.callback.WifiApDeviceResultCallBack;
import com.pelreren.iehp.smart.shlib.callback.WifiDeviceTokenCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TestActivity extends BaseActivity {


    @BindView(R2.id.tv_connect)
    TextView ConnectTv;
    @BindView(R2.id.tv_disconnect)
    TextView DisconnectTv;
    @BindView(R2.id.tv_wifiConfig)
    TextView WifiConfigTv;
    @BindView(R2.id.tv_device_list)
    TextView DeviceListTv;
    @BindView(R2.id.tv_end_device_list)
    TextView EndScanTv;
    @BindView(R2.id.et_device_list_sn)
    EditText etDeviceSn;
    @BindView(R2.id.tv_add_device)
    TextView AddDeviceTv;
    @BindView(R2.id.et_gateway_id)
    EditText etGatewayId;
    @BindView(R2.id.et_ssid)
    EditText etSsid;
    @BindView(R2.id.et_pwd)
    EditText etPwd;


    /**
     * Holds scanned devices in discovery order, one entry per distinct deviceSN. Position k here
     * is shown to the user as k+1.
     */
    private List<ParseProtoBufDataBean.FirstLayerNode> firstLayerNodeList = new ArrayList<>();

    /**
     * Region, token and secret concatenated in that order by a successful auth.
     */
    private String assembleToken = "";
    /**
     * Token from the last successful auth. It stays empty until then, and cancleBindFamily sends
     * whatever it holds.
     */
    private String token = "";
    /**
     * Device id sent by bindDetail and familyList.
     */
    private String deviceID = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initData() {
        // Reads the same keys that btnConnect and btnWifiConfig write. A missing or empty saved
        // value leaves its field empty.
        String gatewayID = SPUtil.getString(TestActivity.this, "gatewayID");
        if(!TextUtils.isEmpty(gatewayID)){
            etGatewayId.setText(gatewayID);
        } else {
            etGatewayId.setText("");
        }
        String ssid = SPUtil.getString(TestActivity.this, "ap_ssid");
        if(!TextUtils.isEmpty(ssid)){
            etSsid.setText(ssid);
        } else {
            etSsid.setText("");
        }
        String pwd = SPUtil.getString(TestActivity.this, "ap_pwd");
        if(!TextUtils.isEmpty(pwd)){
            etPwd.setText(pwd);
        } else {
            etPwd.setText("");
        }
    }

    /**
     * 连接gateway的websocket
     */
    public void btnConnect(View view) {
        // Refuses while WsManager still holds a socket object, whatever its status, so the user
        // must disconnect before connecting again.
        if(null != WsManager.getInstance().getWs()){
            ToastUtils.showToast(TestActivity.this,"已存在连接的WebSocket,重连需要先断开连接!");
            return;
        }
        if(TextUtils.isEmpty(etGatewayId.getText().toString())){
            ToastUtils.showToast(TestActivity.this,"请输入网关id!");
            return;
        }

        // The progress text stays until one of the callbacks below replaces it.
        this.ConnectTv.setText("正在连接WebSocket...");
        // The id is saved before connecting, so initData restores it even if the connection fails.
        SPUtil.putString(TestActivity.this,"gatewayID",etGatewayId.getText().toString());
        /**
         * 1. 设置网关id
         */
        WsManager.getInstance().setGatewayId(etGatewayId.getText().toString());
        /**
         * 2. 设置连接的服务器的地址和端口号
         */
        WsManager.getInstance().setConnectUrl(TestActivity.this,"192.168.100.1","9090");
        /**
         * 3. 初始化WebsocketClient对象和建立连接
         */
        WsManager.getInstance().init(SHUIKitImpl.getInstance().getOnlineModeFlag(),new WsManager.WebSocketCallback(){
            // Callbacks may arrive off the UI thread, so every view update goes through
            // runOnUiThread. On success the connect label reports success and the disconnect label
            // is cleared.
            @Override
            public void connectSuccessCallback() {
                runOnUiThread(() -> {
                    TestActivity.this.ConnectTv.setText("连接成功!!!");
                    TestActivity.this.DisconnectTv.setText("");
                });
            }

            @Override
            public void reconnectCallback(int times) {
                runOnUiThread(() -> {
                    WsManager.getInstance().disconnect();
                    TestActivity.this.ConnectTv.setText("连接错误,并断开了websocket!!!");
                    TestActivity.this.DisconnectTv.setText("");
                });
            }
        });
    }

    /**
     * 断开gateway的websocket。
     */
    public void btnDisConnect(View view) {
        /**
         * 1. 先判断之前之前是否已经创建好WebsocketClient对象
         */
        if(null != WsManager.getInstance().getWs()) {
            /**
             * 2. 断开连接
             */
            WsManager.getInstance().disconnect();
            // The two labels are swapped so only the disconnected status shows.
            this.ConnectTv.setText("");
            this.DisconnectTv.setText("已断开连接!!!");
        } else {
            this.DisconnectTv.setText("不存在连接的websocket");
        }
    }

    public void btnWifiConfig(View view){
        /**
         *  1. 先判断websocket是否已成功连接，并判断事务状态是否为可用状态
         */
        if(null == WsManager.getInstance().getWs() || WsManager.getInstance().getmStatus() != WsStatus.CONNECT_SUCCESS){
            ToastUtils.showToast(TestActivity.this,"请先连接webSocket!!");
            return;
        }
        String ssid = etSsid.getText().toString();
        String pwd = etPwd.getText().toString();
        // SSID and password must both be non-empty. They are saved only after this check, so
        // initData restores the last accepted pair.
        if(TextUtils.isEmpty(ssid)){
            ToastUtils.showToast(TestActivity.this,"请输入AP的WiFi名称!");
            return;
        }
        if(TextUtils.isEmpty(pwd)){
            ToastUtils.showToast(TestActivity.this,"请输入AP的WiFi密码!");
            return;
        }

        SPUtil.putString(TestActivity.this,"ap_ssid",ssid);
        SPUtil.putString(TestActivity.this,"ap_pwd",pwd);
        // Set before sending; the callback later replaces it with the result code.
        WifiConfigTv.setText("AP配网中...");
        /**
         * 2. 调用方法发送WiFi配网命令
         */
        WsManager.getInstance().wifiConfig(etSsid.getText().toString(), etPwd.getText().toString(),new WsManager.WebSocketCallback() {
            @Override
            public void deviceControlCallback(int result, String result_msg) {
                runOnUiThread(() -> TestActivity.this.WifiConfigTv.setText("wifi配网返回结果 = " + result));
            }
        });
    }

    /**
     * Every discovery report that reaches syncDataCallaback is merged into firstLayerNodeList, and
     * the whole list is then redrawn. A device reported again therefore appears only once.
     */
    public void btnScanDevice(View view){
        /**
         *  1. 先判断websocket是否已成功连接，并判断事务状态是否为可用状态
         */
        if(null == WsManager.getInstance().getWs() || WsManager.getInstance().getmStatus() != WsStatus.CONNECT_SUCCESS){
            ToastUtils.showToast(TestActivity.this,"请先连接webSocket!!");
            return;
        }
        /**
         * 2. 调用方法发送设备扫描命令
         */
        WsManager.getInstance().discoveyDevice(new WsManager.WebSocketCallback() {
            @Override
            public void syncDataCallaback(ParseProtoBufDataBean syncDataList) {
                // Only the first first-layer node of each report is used, and its deviceSN is the
                // key for spotting repeats.
                ParseProtoBufDataBean.FirstLayerNode firstLayerNode = syncDataList.getFirstLayerNodes().get(0);
                String deviceSn = (String)firstLayerNode.getHashMap().get("deviceSN");
                int i;
                // If no stored node has this SN, i ends equal to the list size. For example, with
                // two stored devices and a new SN, i ends at 2 and the node is appended as the
                // third.
                for(i = 0; i < firstLayerNodeList.size(); i++){
                    if(firstLayerNodeList.get(i).getHashMap().get("deviceSN").equals(deviceSn)){
                        break;
                    }
                }
                // An empty list also appends, since the loop does not run and i stays 0.
                if(firstLayerNodeList.size() <= 0 || i >= firstLayerNodeList.size()){
                    firstLayerNodeList.add(firstLayerNode);
                }
                StringBuilder deviceListString = new StringBuilder();
                // Lines are numbered from 1, matching what btnAddDevice expects. Each device's
                // basMeteId values come from its first second-layer node only.
                for(i = 0; i < firstLayerNodeList.size(); i++){
                    deviceListString.append(i+1).append(": deviceName = ").append(firstLayerNodeList.get(i).getHashMap().get("deviceName"))
                                    .append("&modelName = ").append(firstLayerNodeList.get(i).getHashMap().get("modelName"))
                                    .append("&deviceType = ").append(firstLayerNodeList.get(i).getHashMap().get("deviceType"))
                                    .append("&deviceKind = ").append(firstLayerNodeList.get(i).getHashMap().get("deviceKind"))
                                    .append("&deviceSN = ").append(firstLayerNodeList.get(i).getHashMap().get("deviceSN"))
                                    .append("\n\r");
                    for(int j = 0; j < firstLayerNodeList.get(i).getSecondLayerNodes().get(0).getThirdLayerNodes().size(); j++){
                        deviceListString.append("(").append(j+1).append("): basMeteId = ").append(firstLayerNodeList.get(i).getSecondLayerNodes().get(0).getThirdLayerNodes().get(j).getHashMap().get("basMeteId")).append("\n\r");
                    }
                    deviceListString.append("\n\r");
                }
                // The text is built on the callback's thread, and only setText runs on the UI
                // thread.
                runOnUiThread(() -> {
                    TestActivity.this.DeviceListTv.setText("");
                    TestActivity.this.DeviceListTv.setText(deviceListString.toString());
                });
            }
        });
    }

    public void btnEndScan(View view){
        // Removes the callback stored under key 805 from WsManager's callback map if one is
        // present. No message is sent over the socket here.
        Map<Integer, CallbackWrapper> callbackMap = WsManager.getInstance().getCallbacks();
        if(null != callbackMap.get(805)){
            WsManager.getInstance().getCallbacks().remove(805);
            EndScanTv.setText("已结束扫描设备流程!!!");
        } else {
            EndScanTv.setText("没有启动扫描设备!!!");
        }
    }

    public void btnAddDevice(View view){
        /**
         *  1. 先判断websocket是否已成功连接，并判断事务状态是否为可用状态
         */
        if(null == WsManager.getInstance().getWs() || WsManager.getInstance().getmStatus() != WsStatus.CONNECT_SUCCESS){
            ToastUtils.showToast(TestActivity.this,"请先连接webSocket!!");
            return;
        }

        // The typed value is a list position, not an SN: input 2 gives index 1, the second scanned
        // device. Non-numeric input becomes -1, which the bounds check rejects.
        int index;
        try {
            index = Integer.parseInt(etDeviceSn.getText().toString()) - 1;
        } catch (NumberFormatException e) {
            index = -1;
        }
        if(index < 0 || index >= firstLayerNodeList.size()){
            ToastUtils.showToast(TestActivity.this,"请输入设备SN!!");
            return;
        }
        // The entry's stored SN may still be missing or empty, which gets the same toast.
        String DeviceSn = (String)firstLayerNodeList.get(index).getHashMap().get("deviceSN");
        if(TextUtils.isEmpty(DeviceSn)){
            ToastUtils.showToast(TestActivity.this,"请输入设备SN!!");
            return;
        } else {
            /**
             * 2. 发送添加设备命令,参数DeviceSn 为要添加的设备SN值
             */
            WsManager.getInstance().addDevice(DeviceSn, new WsManager.WebSocketCallback() {
                @Override
                public void deviceControlCallback(int result, String result_msg) {
                    runOnUiThread(() -> {
                        // Result 0 is reported as success, and any other value as failure.
                        if(result == 0){
                            TestActivity.this.AddDeviceTv.setText(DeviceSn + " 设备添加成功!!!");
                        }else {
                            TestActivity.this.AddDeviceTv.setText(DeviceSn + " 设备添加失败!!!");
                        }
                    });
                }
            });
        }
    }


    /**
     * 获取配网认证token
     */
    @OnClick(R2.id.btn_test_auth)
    public void auth(){
        // Requests a network-configuration token for the current family with the given arguments
        // 2, null and null. On success only the token fields are filled and nothing is shown;
        // failures show a toast.
        DevicesService.getInstance().getWifiAccessToken(userInfo.getCurrentFamilyId(),
                2, null, null, new WifiDeviceTokenCallBack() {
                    @Override
                    public void onSuccess(DeviceTokenBean deviceTokenBean) {
                        assembleToken = deviceTokenBean.getData().getRegion() + deviceTokenBean.getData().getToken()+ deviceTokenBean.getData().getSecret();
                        token = deviceTokenBean.getData().getToken();
                    }

                    @Override
                    public void onError(Context context, DeviceTokenBean deviceTokenBean) {
                        runOnUiThread(() -> ToastUtils.showToast(TestActivity.this,"获取token失败!"));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        runOnUiThread(() -> ToastUtils.showToast(TestActivity.this,"获取token失败: " + code + " " + msg));
                    }
                });
    }

    /**
     * 获取配网是否成功的设备结果
     */
    @OnClick(R2.id.btn_test_cancle)
    public void cancleBindFamily(){
        // Sends the token stored by auth, so auth must have succeeded first for it to be
        // non-empty.
        DevicesService.getInstance().getApDevicesResult(token, 2, null, new WifiApDeviceResultCallBack() {
            @Override
            public void onSuccess(DeviceResultOfTokenBean resultOfToken) {
            }

            @Override
            public void onError(Context context, DeviceResultOfTokenBean resultOfToken) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }


    @OnClick(R2.id.btn_test_detail)
    public void bindDetail(){
        // Builds a one-command list that sets switch_spray to true for deviceID.
        List<TuyaCommonBean> tuyaCommonBeans = new ArrayList<>();
        TuyaCommonBean commonBean = new TuyaCommonBean();
        commonBean.setCode("switch_spray");
        commonBean.setValue(true);
        tuyaCommonBeans.add(commonBean);
        DevicesService.getInstance().TuyaCommands(deviceID, tuyaCommonBeans, new BaseCallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
            }

            @Override
            public void onError(Context context, BaseBean baseBean) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @OnClick(R2.id.btn_test_bind)
    public void bindFamily(){

    }

    @OnClick(R2.id.btn_test_list)
    public void familyList(){
        // The status query takes a list of ids; here it holds only deviceID.
        List<String> deviceIDs = new ArrayList<>();
        deviceIDs.add(deviceID);
        /**
         * 查询设备状态
         */
        DevicesService.getInstance().TuyaGetDeviceStatus(deviceIDs, new TuyaStatusWithDevIdCallBack() {
            @Override
            public void onSuccess(TuyaStatusWithDevIdBean deviceListInfo) {
            }

            @Override
            public void onError(Context context, TuyaStatusWithDevIdBean baseBean) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }
}
