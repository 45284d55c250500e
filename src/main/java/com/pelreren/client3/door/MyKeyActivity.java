/*
 * Lists the user's Bluetooth door keys in a grid and opens a door when a key is tapped. initView
 * asks the server for the keys. initKeys caches a 10000 response under the user's unique id plus
 * "KEYSLIST", then inteBuleTooth starts one vendor SDK and builds the grid from that cache. A tap
 * branches on the device's supplier type. Type "1" opens at once through InitLopeSdk, "2" scans
 * and lets MyThread and the handler open about a second later, and "3" hands off to
 * BlueToothDoorQuickOpenActivity. The SDKs report back through openResult, openSusses or
 * openFiled, which close the loading dialog and show a toast.
 */
package com.pelreren.client3.door;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.door.adapter.MyKeyAdapter;
import com.pelreren.client3.door.bluetooth.InitLiFangSdk;
import com.pelreren.client3.door.bluetooth.InitLopeSdk;
import com.pelreren.client3.door.bluetooth.open.BlueToothDoorQuickOpenActivity;
import com.pelreren.client3.door.bluetooth.open.FromPage;
import com.pelreren.client3.door.bluetooth.open.FromType;
import com.pelreren.client3.door.model.MySharePreferencesForBluetooth;
import com.pelreren.client3.door.model.VistorNewGetBlueToothResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

public class MyKeyActivity extends BaseActivity implements AdapterView.OnItemClickListener, InitLopeSdk.LopeForEmpty, InitLiFangSdk.LiFangForEmpty {


    private GridView gv_my_key;
    private MyKeyAdapter adapter;
    /**
     * Grid index of the key tapped last; set only once the Bluetooth checks pass, and openResult
     * recolours that item when the result code is 0.
     */
    private int position;
    /**
     * Key tapped last; the handler reads its device details when the delayed LiFang open runs, so
     * it must stay set until then.
     */
    private VistorNewGetBlueToothResult.VistorNewKeys keys;
    private LinearLayout main_layout;
    private final String EMPETY = "EMPETY";
    /**
     * True from the start of a LiFang scan until the handler acts or stopThread runs; MyThread
     * loops while it is true, so each scan leads to at most one open call.
     */
    private boolean flag = false;


    @Override
    public void initView() {
        setContentView(R.layout.activity_my_key);
        gv_my_key = (GridView) findViewById(R.id.gv_my_key);
        // The grid is filled only after the key request returns, through initKeys and
        // inteBuleTooth.
        LoadBuleOpenKey();
    }

    @Override
    public void initData() {
        setTitle("我的钥匙");
    }

    private void inteBuleTooth() {
        // Only one SDK is started: the NuoPuDun check is made first, and LiFang is used only when
        // that check fails.
        if (MySharePreferencesForBluetooth.checkNuoPuDunPermission()) {
            SelletorApplication.Instance().startLopeLockSkdForEmpty(this, 2);
        } else if (MySharePreferencesForBluetooth.checkLiFangPermission()) {
            SelletorApplication.Instance().startLiFangSdkForEmpty(this, 2);
        }

        // Same cache key that initKeys writes. If nothing was ever saved, the method returns here
        // with no adapter or click listener, so taps on the grid do nothing.
        VistorNewGetBlueToothResult result = (VistorNewGetBlueToothResult) MySharePreferencesForBluetooth.readObject(SelletorApplication.Instance().getUserInfo().getUniqueId() + "KEYSLIST");
        if (result == null) {
            return;
        }
        adapter = new MyKeyAdapter(this, result.getResult().getKeys());
        gv_my_key.setAdapter(adapter);
        gv_my_key.setOnItemClickListener(this);
    }


    /**
     * An exception thrown by the SDK call closes the loading dialog and shows a toast. Normal
     * results arrive later through openResult, openSusses or openFiled.
     */
    public void openById(String mac, String secretKey, int version, String deviceId, String guardId) {
        try {
            InitLopeSdk.openLock(mac, secretKey, version, deviceId, guardId);
        } catch (Exception e) {
            loadingDialog.closeDialog();
            showToast("开门失败");
        }
    }

    public void openByLiFang(String mac, String secretKey, String deviceId, String guardId) {
        Log.i("Tag", "--------------" + mac);
        try {
            InitLiFangSdk.openDoorForBuleTooth(mac, secretKey, deviceId, guardId);
        } catch (Exception e) {
            loadingDialog.closeDialog();
            showToast("开门失败");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With the Bluetooth switch on but no device on the key, neither branch matches and the
        // tap is ignored; with the switch off, the notice dialog shows whatever the key holds.
        keys = (VistorNewGetBlueToothResult.VistorNewKeys) adapter.getItemData(position);
        if (keys.getBlueToothDeviceVo() != null && MySharePreferencesForBluetooth.getSwichForBuleTooth()) {
            // A false result ends the tap; cheackBuletooth may already have put up the prompt to
            // turn Bluetooth on.
            if (cheackBuletooth()) {
                this.position = position;

                // The dialog opens before the branch; the supplier "3" branch and the unknown-type
                // branch close it at once, and the others leave it to the SDK callbacks.
                loadingDialog.showDialog();
                if ("1".equals(keys.getBlueToothDeviceVo().getSupplierType())) {
                    int version;
                    try {
                        // A missing or non-numeric version throws here and falls back to 0x20
                        // (32); for example "16" gives 16 but "v2" gives 32.
                        version = Integer.parseInt(keys.getBlueToothDeviceVo().getVersion());
                    } catch (Exception e) {
                        e.printStackTrace();
                        version = 0x20;
                    }
                    // Adding "" turns the device id into a String, so a null id is sent as the
                    // text "null".
                    openById(keys.getBlueToothDeviceVo().getMacAddress(), keys.getBlueToothDeviceVo().getSecretKey(), version, keys.getBlueToothDeviceVo().getDeviceId() + "", keys.getBlueToothDeviceVo().getGuardId());
                } else if ("2".equals(keys.getBlueToothDeviceVo().getSupplierType())) {
                    // wait for the scan, then open from the handler
                    flag = true;
                    // Each tap on a type "2" key starts another scan and another MyThread; the
                    // shared flag means only the first handler message opens the door.
                    InitLiFangSdk.scanBlueTooth();
                    new Thread(new MyThread()).start();
                } else if ("3".equals(keys.getBlueToothDeviceVo().getSupplierType())) {
                    loadingDialog.closeDialog();
                    BlueToothDoorQuickOpenActivity.Companion.openByMac(this, keys.getBlueToothDeviceVo().getMacAddress(), FromType.MyKey, FromPage.MyKeyPage);
                } else {
                    loadingDialog.closeDialog();
                }
            }
        } else if (!MySharePreferencesForBluetooth.getSwichForBuleTooth()) {
            // Shown when the app's Bluetooth switch preference is off, whether or not the key has
            // a device.
            new SweetAlertDialog(MyKeyActivity.this).setContentText(getString(R.string.str_open_blue_sweet_txt)).setConfirmText(getString(R.string.str_know_txt)).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            }).showCancelButton(false).show();
        }
    }


    @Override
    public void openSusses() {
        showToast("开门成功");
        loadingDialog.closeDialog();
    }

    @Override
    public void openFiled() {
        loadingDialog.closeDialog();
        showToast("开门失败");
    }

    /**
     * Returns true only on API 17 or newer, with a Bluetooth adapter present and turned on. When
     * Bluetooth is off it offers to turn it on but still returns false, so the user has to tap the
     * key again.
     */
    public boolean cheackBuletooth() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            return false;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
            sweetAlertDialog.setContentText("您还未开启蓝牙设备，是否开启蓝牙");
            sweetAlertDialog.setCancelText("否");
            sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            });
            sweetAlertDialog.setConfirmText("是");
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    mBluetoothAdapter.enable();
                }
            });
            sweetAlertDialog.show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void openResult(final int resultCode) {
        loadingDialog.closeDialog();
        Log.i("Tag", "**********************3333---" + resultCode);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (resultCode == 0) {
                    showToast("开门成功");
                    adapter.setTextColor(position);
                } else showToast("开门失败");
            }
        });
    }


    /**
     * 加载蓝牙门禁用信息
     */
    private void LoadBuleOpenKey() {
        // With no logged-in user, no request is made and no dialog is shown, so the grid stays
        // empty.
        if (SelletorApplication.Instance().getUserInfo() == null) return;
        loadingDialog.showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());

        HttpClient.post("ghome/bluetoothDevice/getKeys.do", params, new SimpleHttpListener<VistorNewGetBlueToothResult>() {
            @Override
            public void onSucceed(VistorNewGetBlueToothResult result) {
                initKeys(result);
            }

            @Override
            public void onFailed(VistorNewGetBlueToothResult result) {
                // This path does not call inteBuleTooth, so a failed request leaves the grid empty
                // even if keys were cached before.
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });

    }

    /**
     * Only a 10000 response replaces the cache. Other codes toast and then rebuild the grid from
     * whatever was saved before.
     */
    private void initKeys(VistorNewGetBlueToothResult result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            //保存蓝牙门禁信息
            MySharePreferencesForBluetooth.saveObject(SelletorApplication.Instance().getUserInfo().getUniqueId() + "KEYSLIST", result);

            //保存用户ID
            if (InitLopeSdk.checkBluePermission()) {
                // The user id is stored for the door SDK only when InitLopeSdk reports Bluetooth
                // permission for this user.
                MySharePreferencesForBluetooth.setUseId(SelletorApplication.Instance().getUserInfo().getUserId() + "");
            }


        } else {
            showToast(result.getDesc(), result.getCode());
        }
        inteBuleTooth();
    }

    /**
     * Sleeps one second before each message, so the LiFang open starts about a second after the
     * scan; an interrupt is printed and the loop keeps running while flag is set.
     */
    public class MyThread implements Runnable {

        @Override
        public void run() {
            while (flag) {
                try {
                    Thread.sleep(1000);
                    // Checked again after the sleep so that no message is posted once flag was
                    // cleared during the wait.
                    if (flag) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Created while the activity is constructed, so it uses that thread's looper, and
     * handleMessage runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Clearing flag first makes later messages from the same or older threads do nothing.
            if (flag) {
                flag = false;
                if (MySharePreferencesForBluetooth.checkLiFangPermission()) {
                    openByLiFang(keys.getBlueToothDeviceVo().getMacAddress()
                            , keys.getBlueToothDeviceVo().getSecretKey()
                            , keys.getBlueToothDeviceVo().getDeviceId() + ""
                            , keys.getBlueToothDeviceVo().getGuardId());
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Clearing flag is what stops a running MyThread: its loop ends at the next check, and nothing
     * further is posted to the handler.
     */
    public void stopThread() {
        if(flag){
            new Thread(new MyThread()).interrupt();
            flag=false;
        }
    }

    @Override
    protected void onDestroy() {
            stopThread();
        super.onDestroy();
    }
}
