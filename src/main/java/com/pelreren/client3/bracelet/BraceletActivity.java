/*
 * Drives a smart-bracelet screen over Bluetooth LE: it finds or reuses a stored bracelet, binds
 * BluetoothLeService to connect to it, then displays and saves the activity data the service sends
 * back. Control moves through four callback channels: the LE scan callback, the ServiceConnection,
 * a broadcast receiver for GATT events, and mHandler, which the service is given in
 * onServiceConnected and uses to post numbered messages. Most device commands set the static
 * BluetoothLeService.devOpCode next to a call on BluetoothLeService.devOperation. An 8000 ms
 * runnable acts as the connect timeout, and only showData cancels it. Saved history is keyed by
 * TIP_MARK, a string built from the user id, the date and the device address.
 */
package com.pelreren.client3.bracelet;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.bracelet.model.BraceletConfig;
import com.pelreren.client3.bracelet.model.BraceletResult;
import com.pelreren.client3.bracelet.model.KyeRuningAndTime;
import com.pelreren.client3.bracelet.model.ListDataSave;
import com.pelreren.client3.bracelet.model.SampleGattAttributes;
import com.pelreren.client3.parking.view.FirstEvent;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智能手环
 */
public class BraceletActivity extends BaseActivity {

    /**
     * Scanned bracelets. The scan callback clears this list before adding, so it holds at most one
     * device; index 0 is treated as the current bracelet throughout.
     */
    private ArrayList<BluetoothDevice> mLeDevices = new ArrayList<BluetoothDevice>();

    /**
     * Editor for the per-user preferences file opened in getSpData; showData uses it to save the
     * address and name.
     */
    private SharedPreferences.Editor editor;
    private BluetoothLeService mBluetoothLeService;
    /**
     * Static name of the bracelet, loaded from preferences or set by the scan callback;
     * sendDataToGHome falls back to it when no device was scanned.
     */
    public static String mDeviceName;

    /**
     * Keys for the name/UUID maps built in displayGattServices.
     */
    private final String LIST_NAME = "NAME";
    private final String LIST_UUID = "UUID";
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Delay in milliseconds before the connect-timeout runnable runs, for both a fresh scan and a
     * reconnect in onResume.
     */
    private static final long SCAN_PERIOD = 8000;
    private SharedPreferences sp;

    /**
     * The date suffix is added to TIP_MARK here, before initData builds ListDataSave with it, so
     * saved history is separate for each calendar day.
     */
    @Override
    public void initView() {
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date(System.currentTimeMillis());
        TIP_MARK = TIP_MARK + dateformat1.format(date);
        setContentView(R.layout.fragment_bracelet);
        // 注册广播接收者
        registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
        registerEventBus();
    }

    /**
     * Runs after initView. A missing adapter only shows a toast, so later code that touches
     * mBluetoothAdapter still assumes it exists.
     */
    @Override
    public void initData() {
        setTitle("智能手环");

        // Initializes Bluetooth adapter.
        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        // 检查设备是否支持蓝牙
        if (mBluetoothAdapter == null) {
            ShadowToast.show(Toast.makeText(this, "蓝牙不支持设备", Toast.LENGTH_SHORT));
        }
        // The privacy and music controls stay unclickable until showData enables them after a full
        // sync.
        findViewById(R.id.privacy_setting).setClickable(false);
        findViewById(R.id.musicContorl).setClickable(false);
        // Must run before ListDataSave is created and before any handler message, because it sets
        // settingSp, sp and editor.
        getSpData();
        listDastSave = new ListDataSave(this, TIP_MARK);
    }

    /**
     * Opens two preference files named from the current user id, one for settings and one for the
     * saved bracelet. It copies the stored address and name into the static fields that onResume
     * and onServiceConnected read. sendDataToGHome calls it again so those fields pick up what
     * showData just committed.
     */
    public void getSpData() {
        // Holds the screen and time switches read by onSendBrightScreen.
        settingSp = getSharedPreferences(SelletorApplication.Instance().getUserInfo().getUserId() + "SETTING", 0);
        sp = getSharedPreferences(SelletorApplication.Instance().getUserInfo().getUserId() + "mAdress", 0);
        // A null address means no bracelet has been saved, so onResume will not try to reconnect.
        BluetoothLeService.mAdress = sp.getString("mAdress", null);// 手环连接的mac地址
        mDeviceName = sp.getString("mDeviceName", null);// 手环的设备名称
        editor = sp.edit();
    }

    private SharedPreferences settingSp;

    // 点击搜索手环
    public void onScanButton(View v) {
        // Checked here because initData only warns when Bluetooth is unsupported.
        if (mBluetoothAdapter == null) {
            showToast("蓝牙不支持设备");
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            showToast("蓝牙未开");
            return;
        }
        // Unbinds any earlier binding first, so the scan callback's conectDevice creates a fresh
        // connection and onServiceConnected runs again with the new device.
        if (mServiceConnection != null && bingTag) {
            unbindService(mServiceConnection);
            bingTag = false;
        }
        // Scanning starts before the UI changes; the sync button stays disabled until the timeout
        // runnable, a disconnect broadcast, or showData changes it.
        scanLeDevice();
        TextView temp = ((TextView) findViewById(R.id.deal_state));
        temp.setText("连接中...");
        findViewById(R.id.run_sync).setClickable(false);

    }

    // 设置时间
    public void onSetTime() {
        // Writes the phone's clock to the bracelet. Unlike the read methods, the op code is set
        // after the write call here.
        BluetoothLeService.devOperation.writeDate_Time();
        BluetoothLeService.devOpCode = 8;
    }

    /**
     * Sends one setting byte under id 0x09, chosen from two switches that both default to true.
     * Both on gives 0x01, screen on with time off gives 0x03, and screen off gives 0x00 whatever
     * the time switch says. It runs on handler message 31 and again whenever a FirstEvent is
     * posted.
     */
    public void onSendBrightScreen() {
        // Reads from settingSp, so getSpData must have run first.
        if (settingSp.getBoolean("tb_screen_switch", true)) {
            if (settingSp.getBoolean("tb_time_switch", true)) {
                byte[] senValue = new byte[1];
                senValue[0] = 0x01;
                BluetoothLeService.devOperation.writePersonalInfo((byte) 0x09, senValue);
            } else {
                byte[] senValue = new byte[1];
                senValue[0] = 0x03;
                BluetoothLeService.devOperation.writePersonalInfo((byte) 0x09, senValue);
            }

        } else {
            byte[] senValue = new byte[1];
            senValue[0] = 0x00;
            BluetoothLeService.devOperation.writePersonalInfo((byte) 0x09, senValue);
        }

        // Set after the write, as in onSetTime.
        BluetoothLeService.devOpCode = 9;
    }

    // 运动统计按钮
    public void onRuningClick(View v) {
        // History saved under the current TIP_MARK opens the step page directly; otherwise the
        // history is requested from the bracelet first.
        if (listDastSave.getDataList(TIP_MARK) != null && listDastSave.getDataList(TIP_MARK).size() > 0) {
            // currentInfo is set only by handler message 30. Until it arrives the step page cannot
            // be built, so the click just reports that sync is still running.
            if (currentInfo == null) {
                showToast("同步数据中");
                return;
            }
            contentlist = listDastSave.getDataList(TIP_MARK);
            TurnStepPage();
        } else {
            showToast("同步数据中");
            // Cancelling the dialog closes the whole activity. While it is showing, handler
            // message 48 closes it and opens the step page.
            loadingDialog.showDialog();
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    loadingDialog.dismiss();
                    finish();
                }
            });
            loadingDialog.setCanceledOnTouchOutside(false);
            // The reply comes back as handler message 48 through the service.
            getHistroyRunTime();
        }
    }

    /**
     * Builds the step-history screen from contentlist and currentInfo, so both must be non-null.
     * It sorts the entries by time, keeps sorted entries 2 to 5, and adds a new entry whose step
     * count is currentInfo[0] and whose time comes from sorted entry 6. That needs at least seven
     * entries. currentInfo is passed along as a boxed list.
     */
    private void TurnStepPage() {
        List<Integer> listInt = new ArrayList<>();
        for (int i = 0; i < currentInfo.length; i++) {
            listInt.add(currentInfo[i]);
        }
        // Times are "a/b/c" strings compared field by field as integers. For example, "3/4/10"
        // against "3/5/1" gives 0 on the first field and then 4 - 5 = -1, so the first sorts
        // earlier.
        Collections.sort(contentlist, new Comparator<KyeRuningAndTime>() {

            @Override
            public int compare(KyeRuningAndTime lhs, KyeRuningAndTime rhs) {
                String[] lht = lhs.getTime().split("/");
                String[] rhst = rhs.getTime().split("/");
                if (lht == null || rhst == null) {
                    return 0;
                }
                // Each field must parse as an integer and each time must have three parts, or the
                // comparison throws.
                int intres = Integer.valueOf(lht[0]) - Integer.valueOf(rhst[0]);
                if (intres == 0) {
                    intres = Integer.valueOf(lht[1]) - Integer.valueOf(rhst[1]);
                    if (intres == 0) {
                        intres = Integer.valueOf(lht[2]) - Integer.valueOf(rhst[2]);
                    }
                }
                return intres;
            }
        });
        List<KyeRuningAndTime> listData = new ArrayList<>();
        // subList(2, 6) copies four entries, indexes 2 through 5, into a new list so the extras
        // hold a copy that can be serialized.
        listData.addAll(contentlist.subList(2, 6));
        // The seventh entry carries the live step count instead of the stored one.
        KyeRuningAndTime ad = new KyeRuningAndTime();
        ad.setRunStep(currentInfo[0]);
        ad.setTime(contentlist.get(6).getTime());
        listData.add(ad);
        Intent intent = new Intent();
        intent.putExtra("contentlist", (Serializable) listData);
        intent.putExtra("currentInfo", (Serializable) listInt);
        intent.setClass(BraceletActivity.this, BraceletStepCountActivity.class);
        startActivity(intent);
    }

    // 手环设置
    public void onSetlingClick(View v) {
        Intent intent = new Intent();
        intent.setClass(BraceletActivity.this, BraceletSetingActivity.class);
        startActivity(intent);
    }

    /**
     * The pending timeout task. showData removes it, and the task also removes itself when it
     * runs.
     */
    private Runnable runable;

    // 开始扫描手环
    private void scanLeDevice() {
        // On timeout this stops the scan and offers a retry. If the scan callback already found a
        // device, it still reports failure unless showData has removed it first.
        runable = new Runnable() {
            @Override
            public void run() {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
                TextView temp = ((TextView) findViewById(R.id.deal_state));
                temp.setText("手环连接失败，请重新连接");
                findViewById(R.id.run_sync).setClickable(true);
                mHandler.removeCallbacks(runable);
            }
        };
        // The timeout is queued before the scan starts, so it is in place even if the callback
        // fires at once.
        mHandler.postDelayed(runable, SCAN_PERIOD);
        mBluetoothAdapter.startLeScan(mLeScanCallback);
    }

    /**
     * 广播接收者的过滤条件
     */

    private static IntentFilter makeGattUpdateIntentFilter() {
        // Actions sent by BluetoothLeService plus the system SMS and phone-state broadcasts. The
        // receiver only handles some of them.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter
                .addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("com.example.bluetooth.le.AlarmClock");
        intentFilter.addAction("com.example.bluetooth.le.READ_DEV_Battery");
        intentFilter.addAction("com.example.bluetooth.le.READ_DEV_CurrentDate");
        intentFilter.addAction("com.example.bluetooth.le.CurrentSportData");
        intentFilter.addAction("com.example.bluetooth.le.READ_DEV_HistoryData");
        intentFilter.addAction("com.example.bluetooth.le.READ_DEV_Mac_Serial");
        intentFilter.addAction("com.example.bluetooth.le.PersonalInfo");
        intentFilter.addAction("com.example.bluetooth.le.READ_DEV_Version");
        intentFilter.addAction("com.example.bluetooth.le.READ_DEV_OPERATION");
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        intentFilter.addAction("android.intent.action.PHONE_STATE");
        return intentFilter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHandler.postDelayed(runable, SCAN_PERIOD);
        // Reconnects to the saved bracelet without scanning, but only when both the address and
        // the name are stored and Bluetooth is on.
        if (BluetoothLeService.mAdress != null && mDeviceName != null && mBluetoothAdapter.isEnabled()) {
            // 记录上次同步的手环
            TextView temp = ((TextView) findViewById(R.id.deal_state));
            temp.setText("连接中...");
            findViewById(R.id.run_sync).setClickable(false);
            // Binding triggers onServiceConnected, which connects to the stored
            // BluetoothLeService.mAdress because it is non-null here.
            conectDevice();
            // This timeout only reports failure. Unlike the scan version, it has no scan to stop.
            runable = new Runnable() {
                @Override
                public void run() {
                    TextView temp = ((TextView) findViewById(R.id.deal_state));
                    temp.setText("手环连接失败，请重新连接");
                    findViewById(R.id.run_sync).setClickable(true);
                    mHandler.removeCallbacks(runable);

                }
            };
            mHandler.postDelayed(runable, SCAN_PERIOD);
        }
    }

    /**
     * Receives results the service posts after setHandler. Message numbers are compared as they
     * stand, and each case either stores data or sends the next device command.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    // Sends a notification with fixed text through the device operation object.
                    BluetoothLeService.devOperation.sendNotificationData("Name or number", "", "packageName");
                    break;
                case 20:
                    byte[] fName = (byte[]) msg.obj;
                    // The message object must be a byte array; it is passed straight to the
                    // service.
                    mBluetoothLeService.airUpgrade(fName);
                    break;
                case 48:
                    // 获取历史运动数据手环的天数
                    List<KyeRuningAndTime> listInfo = (List<KyeRuningAndTime>) msg.obj;
                    // Stores the received history under the current TIP_MARK, then reads it back
                    // so contentlist matches what was saved.
                    listDastSave.setDataList(TIP_MARK, listInfo);
                    contentlist = listDastSave.getDataList(TIP_MARK);
                    if (loadingDialog.isShowing()) {
                        loadingDialog.closeDialog();
                        TurnStepPage();
                    }
                    break;
                case 30:
                    // The current readings array. showData later reads indexes 0 to 2, and
                    // TurnStepPage reads index 0.
                    currentInfo = (int[]) msg.obj;
                    // 同步手机时间
                    onSetTime();
                    TextView temp = ((TextView) findViewById(R.id.deal_state));
                    temp.setText("同步数据...");
                    String keyAddress = BluetoothLeService.mAdress;
                    // A freshly scanned device takes priority over the stored address when keying
                    // the saved history.
                    if (mLeDevices != null && mLeDevices.size() > 0) {
                        keyAddress = mLeDevices.get(0).getAddress();
                    }
                    // The endsWith check stops the address from being appended twice when this
                    // message repeats, for example "<user>sp<date><addr>" stays as it is.
                    if (keyAddress != null && !TIP_MARK.endsWith(keyAddress)) {
                        TIP_MARK = TIP_MARK + keyAddress;
                    }
                    break;
                // Requests the history details with the two fixed byte arguments shown.
                case 38:
                    // 同步手环今天和历史运动数据
                    getTowHistoryRunSteps();
                    break;
                case 31:
                    onSendBrightScreen();
                    break;
                case 32:
                    // 显示手环数据
                    showData(currentInfo);

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * True between onServiceConnected and an unbind. It stops unbindService being called on a
     * connection that is not bound.
     */
    private boolean bingTag = false;
    /**
     * The base key is the user id followed by "sp"; initView and message 30 extend it later.
     */
    private String TIP_MARK = SelletorApplication.Instance().getUserInfo().getUserId() + "sp";
    /**
     * Runs on the main thread for each registered action. The SMS and phone branches read data but
     * do not use it, and a separate if chain then handles the GATT actions.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // action is assumed non-null; a broadcast without one would throw here.
            if (action.equals("android.provider.Telephony.SMS_RECEIVED")) {
                StringBuffer sb = new StringBuffer();
                StringBuffer smsInfo = new StringBuffer();
                // 监听手机短信接收广播
                // 接收短信内容
                Bundle bundle = intent.getExtras();
                // SmsMessage.createFromPdu(pdu)该方法参数是一个byte数组，是短信的PDU字符串
                if (bundle != null) {
                    // Builds one SmsMessage per PDU and joins the senders and bodies into local
                    // buffers.
                    Object[] pdusObj = (Object[]) bundle.get("pdus");
                    SmsMessage[] messages = new SmsMessage[pdusObj.length];
                    for (int i = 0; i < pdusObj.length; i++) {
                        messages[i] = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                    }
                    for (SmsMessage message : messages) {
                        sb.append(message.getDisplayOriginatingAddress());
                        smsInfo.append(message.getDisplayMessageBody());// 短信内容
                    }
                }
            } else if (action.equals("android.intent.action.PHONE_STATE")) {
                // 监听电话的广播
                TelephonyManager telephony = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                telephony.getCallState();
                intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            }
            if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
            } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                // Clearing the address means the next onResume will not try to reconnect, but the
                // saved preference stays.
                BluetoothLeService.mAdress = null;
                findViewById(R.id.run_sync).setClickable(true);
                TextView temp = ((TextView) findViewById(R.id.deal_state));
                temp.setText("连接手环前请开启蓝牙");
            } else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
                    .equals(action)) {
                // Logs the discovered services, then lets the service set up its UUIDs. Both use
                // mBluetoothLeService, so the binding must be live.
                displayGattServices(mBluetoothLeService.getSupportedGattServices());
                mBluetoothLeService.inintUUID();
            } else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {

            } else if ("com.example.bluetooth.le.READ_DEV_OPERATION"
                    .equals(action)) {
                // This broadcast starts the read of current values.
                getData();
            }

        }
    };
    /**
     * Scan results can arrive on a Bluetooth thread, so the work is moved to the UI thread before
     * touching mLeDevices or views.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        /**
         * 当蓝牙扫描到三方设备的回调方法
         */
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Names must be longer than two characters before their first two characters
                    // are compared to the prefix.
                    if (device != null && device.getName() != null && device.getName().length() > 2) {
                        if (device.getName().substring(0, 2).equals("X6")) {
                            // Replaces any earlier match, so only the latest matching device is
                            // kept.
                            if (mLeDevices != null && mLeDevices.size() >= 1) {
                                mLeDevices.clear();
                            }
                            mLeDevices.add(device);
                            mDeviceName = mLeDevices.get(0).getName();
                            // Binds before the scan stops. A second match that arrives before
                            // stopLeScan would bind again.
                            conectDevice();
                            // Stops scanning after the first matching device.
                            mBluetoothAdapter.stopLeScan(mLeScanCallback);
                        }
                    }
                }
            });
        }
    };
    /**
     * Saved history entries sorted and sliced by TurnStepPage.
     */
    private List<KyeRuningAndTime> contentlist;
    /**
     * Latest readings from message 30; null until then.
     */
    private int[] currentInfo;
    private ListDataSave listDastSave;

    /**
     * 连接蓝牙设备
     */
    public void conectDevice() {
        // Binding with BIND_AUTO_CREATE starts the service if needed. The connection itself
        // happens in onServiceConnected.
        Intent BlueToothService = new Intent(BraceletActivity.this,
                BluetoothLeService.class);
        bindService(BlueToothService, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Links binding to connecting: it marks the binding and connects to an address. It also hands
     * over mHandler, through which all later results arrive.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName,
                                       IBinder service) {
            // Set before anything else so onDestroy and onScanButton unbind even if the steps
            // below fail.
            bingTag = true;
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service)
                    .getService();
            // If initialization fails, finish is called, but the rest of this method still runs.
            if (!mBluetoothLeService.initialize()) {
                finish();
            }
            String address = null;
            // A stored address wins over a scanned one; if neither exists, connect receives null.
            if (BluetoothLeService.mAdress == null) {
                if (mLeDevices != null && mLeDevices.size() > 0) {
                    address = mLeDevices.get(0).getAddress();
                }
            } else {
                address = BluetoothLeService.mAdress;
            }
            mBluetoothLeService.connect(address);
            // Set after connect, so the service can post messages only once this line has run.
            mBluetoothLeService.setHandler(mHandler);

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mBluetoothLeService = null;
        }
    };

    /**
     * 读取手环当前数据
     */
    private void getData() {
        // Sets the op code before the read so the service can match the reply.
        BluetoothLeService.devOpCode = 2;
        BluetoothLeService.devOperation.readCurrentValue();
    }

    private void getHistroyRunTime() {
        // Asks for the history record list; the result comes back as handler message 48.
        BluetoothLeService.devOpCode = 51;
        BluetoothLeService.devOperation.readHistoryRecodeDate();
    }

    private void getTowHistoryRunSteps() {
        // Asks for history details with arguments 1 and 0.
        BluetoothLeService.devOpCode = 52;
        BluetoothLeService.devOperation.readHistoryRecodeDatail((byte) 1, (byte) 0);
    }

    private void showData(int[] values) {
        // Completes the sync: it stops the pending timeout, saves the device, renders the values
        // and then reports the sync to the server.
        mHandler.removeCallbacks(runable);
        TextView temp = ((TextView) findViewById(R.id.deal_state));
        temp.setText("同步完成");
        // Only a freshly scanned device is saved. A reconnect in onResume leaves the stored values
        // as they are.
        if (mLeDevices != null && mLeDevices.size() >= 1) {
            BluetoothLeService.mAdress = mLeDevices.get(0).getAddress();
            editor.putString("mAdress", BluetoothLeService.mAdress);
            editor.putString("mDeviceName", mLeDevices.get(0).getName());
            editor.commit();
        }

        // The step count is shown as a whole number; distances use this two-decimal format.
        DecimalFormat df = new DecimalFormat("0.00");
        ((TextView) findViewById(R.id.week_step)).setText(values[0] + "");
        ((TextView) findViewById(R.id.week_step)).setTextColor(getResources().getColor(R.color.text_bace));
        // values[1] and values[2] are divided by 1000 and shown with two decimals, so 1234 shows
        // "1.23". Any value from 1 to 9 would round to "0.00" and is shown as "0.01" instead. The
        // week field is overwritten by the next check when values[2] is in that range.
        if (values[1] < 10 && values[1] > 0) {
            ((TextView) findViewById(R.id.daily_running)).setText("0.01");
            ((TextView) findViewById(R.id.week_running)).setText(df.format((float) values[2] / 1000) + "");
        } else {
            ((TextView) findViewById(R.id.daily_running)).setText(df.format((float) values[1] / 1000) + "");
            ((TextView) findViewById(R.id.week_running)).setText(df.format((float) values[2] / 1000) + "");
        }
        // Same rule for the week value, applied after both branches above have already set it.
        if (values[2] < 10 && values[2] > 0) {
            ((TextView) findViewById(R.id.week_running)).setText("0.01");
        }
        ((TextView) findViewById(R.id.daily_running)).setTextColor(getResources().getColor(R.color.text_cancle));
        ((TextView) findViewById(R.id.week_running)).setTextColor(getResources().getColor(R.color.text_cancle));
        // A step count of zero shows the idle icon; any positive count shows the running icon.
        if (values[0] > 0) {
            findViewById(R.id.run_state).setBackgroundResource(R.drawable.run_state);
        } else {
            findViewById(R.id.run_state).setBackgroundResource(R.drawable.run_sleepy);
        }
        // Hides the status line and sync button for good; nothing in this class makes them visible
        // again.
        findViewById(R.id.deal_state).setVisibility(View.GONE);
        findViewById(R.id.run_sync).setVisibility(View.GONE);
        findViewById(R.id.ll_today_current).setBackgroundResource(R.drawable.today_current);
        findViewById(R.id.ll_week_current).setBackgroundResource(R.drawable.week_current);
        findViewById(R.id.privacy_setting).setClickable(true);
        findViewById(R.id.musicContorl).setClickable(true);

        //同步数据到G家
        sendDataToGHome();
    }

    /**
     * 同步数据到G家
     */
    private void sendDataToGHome() {
        //获取数据
        getSpData();
        // Prefers the scanned device's name, otherwise the stored name, which may be null.
        String braceletNumber = "";
        if (mLeDevices != null && mLeDevices.size() > 0) {
            braceletNumber = mLeDevices.get(0).getName();
        } else {
            braceletNumber = mDeviceName;
        }
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String syncTime = dataFormat.format(new Date());
        // getSpData above also reads the user info, so this check only guards the fields read
        // below.
        if (SelletorApplication.Instance().getUserInfo() == null) {
            return;
        }
        // The house name is the project, building and house names joined with no separator.
        Map<String, String> map = new HashMap<>();
        map.put("name", SelletorApplication.Instance().getUserInfo().getUserName());
        map.put("phone", SelletorApplication.Instance().getUserInfo().getMobile());
        map.put("houseName", SelletorApplication.Instance().getUserInfo().getMainProjectName() + SelletorApplication.Instance().getUserInfo().getMainBuildingName() + SelletorApplication.Instance().getUserInfo().getMainHouseName());
        map.put("braceletNumber", braceletNumber);
        map.put("connectDate", syncTime);
        // A successful post is ignored; a failure shows the server's description and code.
        HttpClient.post(BraceletConfig.BRACELET_SEND_TO_GHOME, map,
                new SimpleHttpListener<BraceletResult>() {
                    @Override
                    public void onSucceed(BraceletResult results) {
                    }

                    @Override
                    public void onFailed(BraceletResult results) {
                        showToast(results.getDesc(), results.getCode());
                    }
                });
    }

    /**
     * 注册EventBus
     */
    public void registerEventBus() {
        // The isRegistered check keeps a second register call from throwing if initView runs
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 收到事件后重新发送亮屏设置
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messsageEventBus(FirstEvent event) {
        // Resends the screen setting, for example after the settings screen posts a FirstEvent.
        onSendBrightScreen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations from initView, then drops the connection and the binding.
        EventBus.getDefault().unregister(this);
        if (mGattUpdateReceiver != null) {
            unregisterReceiver(mGattUpdateReceiver);
        }
        if (mBluetoothLeService != null) {
            mBluetoothLeService.disconnect();
        }
        // unbindService throws for an unbound connection, so the bingTag check is needed here.
        if (mServiceConnection != null && bingTag) {
            unbindService(mServiceConnection);
            bingTag = false;
        }
    }

    /**
     * Walks every service, characteristic and descriptor, printing each UUID. It builds name and
     * UUID maps using SampleGattAttributes.lookup, with "Unknown service" or "Unknown
     * characteristic" when no name is found. A null list returns at once.
     */
    private void displayGattServices(List<BluetoothGattService> gattServices) {
        if (gattServices == null)
            return;
        String uuid = null;

        ArrayList<HashMap<String, String>> gattServiceData = new ArrayList<HashMap<String, String>>();
        ArrayList<ArrayList<HashMap<String, String>>> gattCharacteristicData = new ArrayList<ArrayList<HashMap<String, String>>>();

        // Loops through available GATT Services.
        for (BluetoothGattService gattService : gattServices) {
            // One map per service, holding its looked-up name and UUID under LIST_NAME and
            // LIST_UUID.
            HashMap<String, String> currentServiceData = new HashMap<String, String>();
            uuid = gattService.getUuid().toString();
            System.out.println("-----发现服务=" + uuid);
            // lookup falls back to the given default when the UUID has no known name.
            currentServiceData.put(
                    LIST_NAME, SampleGattAttributes.lookup(uuid, "Unknown service"));
            currentServiceData.put(LIST_UUID, uuid);
            gattServiceData.add(currentServiceData);

            ArrayList<HashMap<String, String>> gattCharacteristicGroupData = new ArrayList<HashMap<String, String>>();
            List<BluetoothGattCharacteristic> gattCharacteristics =
                    gattService.getCharacteristics();
            ArrayList<BluetoothGattCharacteristic> charas1 =
                    new ArrayList<BluetoothGattCharacteristic>();

            // Loops through available Characteristics.
            for (final BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                charas1.add(gattCharacteristic);
                HashMap<String, String> currentCharaData = new HashMap<String, String>();
                uuid = gattCharacteristic.getUuid().toString();
                System.out.println("          -----发现特征值=" + uuid);
                currentCharaData.put(
                        LIST_NAME, SampleGattAttributes.lookup(uuid, "Unknown characteristic"));
                currentCharaData.put(LIST_UUID, uuid);
                gattCharacteristicGroupData.add(currentCharaData);
                // Descriptors are only printed, not stored.
                List<BluetoothGattDescriptor> list = gattCharacteristic.getDescriptors();
                for (BluetoothGattDescriptor bluetoothGattDescriptor : list) {
                    System.out.println("                    -----发现描述=" + bluetoothGattDescriptor.getUuid());
                }
            }
            gattCharacteristicData.add(gattCharacteristicGroupData);
        }
    }

}
