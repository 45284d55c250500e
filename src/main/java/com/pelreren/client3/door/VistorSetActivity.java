/*
 * Lets the user switch bluetooth door opening and an on/off-screen opening mode with two tri-state
 * toggles, storing each choice through MySharePreferencesForBluetooth. Turning bluetooth on runs a
 * chain of checks in cheackBuletooth, and any failed check flips the toggle back; turning it off
 * also clears and resets the screen mode. The screen mode may only be enabled while the stored
 * bluetooth switch is true. It then waits for a permission request with code 10002: a grant starts
 * the mode, and a denial resets the toggle.
 */
package com.pelreren.client3.door;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.door.bluetooth.InitLopeSdk;
import com.pelreren.client3.door.model.DoorConfig;
import com.pelreren.client3.door.model.MySharePreferencesForBluetooth;
import com.pelreren.client3.door.view.TriStateToggleButton;
import com.pelreren.lib3.util.PermissionUtils;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;

import java.util.List;

public class VistorSetActivity extends BaseActivity implements PermissionUtils.PermissionCallback{

    private TriStateToggleButton tb_bluetooth_switch;
    private TriStateToggleButton tb_screen_switch;

    @Override
    public void initView() {
        setContentView(R.layout.activity_vistor_set);
        tb_bluetooth_switch=(TriStateToggleButton)findViewById(R.id.tb_bluetooth_switch);
        tb_screen_switch=(TriStateToggleButton)findViewById(R.id.tb_screen_switch);
        ImageButton button=(ImageButton)findViewById(R.id.ib_right);
        button.setImageResource(R.drawable.ic_help);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The help page activity is resolved by its class name string and opened with the
                // DoorConfig.BLUETOOTH_GET URL.
                intent.setClassName(VistorSetActivity.this, "com.pelreren.client3.user.base.CommonWebViewActivity");;
                intent.putExtra("title","蓝牙常见问题");
                intent.putExtra("url",DoorConfig.BLUETOOTH_GET);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        setTitle("门禁设置");
        // The toggles take their stored values before the listeners are attached, so restoring the
        // state does not trigger the checks below.
        initToggleStatus();
        tb_bluetooth_switch.setOnToggleChanged(new TriStateToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(TriStateToggleButton.ToggleStatus toggleStatus, boolean b, int i) {
                //右 所以打开意味着真。他会去判断蓝牙状态，是否可以打开
                //左 关闭变成假
                if(b){
                    cheackBuletooth();
                }else{
                    // Switching bluetooth off stores false for both switches and turns the screen
                    // toggle off too, because the screen mode requires the bluetooth switch.
                    MySharePreferencesForBluetooth.writeBuleToothStatus(b);
                    MySharePreferencesForBluetooth.writeOnOffScreenStatus(b);
                    tb_screen_switch.setToggleStatus(false);
                }
            }
        });

        tb_screen_switch.setOnToggleChanged(new TriStateToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(TriStateToggleButton.ToggleStatus toggleStatus, boolean b, int i) {
                if(b){
                    // Checks the stored bluetooth switch, not the live adapter state.
                    if(MySharePreferencesForBluetooth.getSwichForBuleTooth()){
                        cheakPromissionForOnOff();
                    }else{
                        showToast("请先开启蓝牙按钮");
                        tb_screen_switch.setToggleStatus(false);
                    }
                }else{
                    // Turning the screen toggle off stops the mode before storing false.
                    SelletorApplication.Instance().StopOnoffOpen();
                    MySharePreferencesForBluetooth.writeOnOffScreenStatus(b);
                }
            }
        });
    }

    //初始化设置
    public void initToggleStatus(){
        tb_bluetooth_switch.setToggleStatus(MySharePreferencesForBluetooth.getSwichForBuleTooth());
        tb_screen_switch.setToggleStatus(MySharePreferencesForBluetooth.getSwichForOnOffScreen());
    }

    //判断打开蓝牙
    public void cheackBuletooth(){
        // Each failed check turns the toggle back off; JELLY_BEAN_MR1 is API 17, so older devices
        // are refused.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            showToast("你的手机蓝牙版本不支持此功能");
            tb_bluetooth_switch.setToggleStatus(false);
            return;
        }
        final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no bluetooth support.
        if (mBluetoothAdapter == null){
            tb_bluetooth_switch.setToggleStatus(false);
            return;
        }
        if (!InitLopeSdk.checkBluePermission()){
            tb_bluetooth_switch.setToggleStatus(false);
            showToast("没有权限开通蓝牙开门");
            return;
        }
        // Like the checks above, this one returns, so the adapter check below does not run.
        if (!MySharePreferencesForBluetooth.getSDKInit()){
            tb_bluetooth_switch.setToggleStatus(false);
            showToast("蓝牙开门不可用，请重新进入app");
            return;
        }
        // When the adapter is off, the switch is stored as true only after the user confirms; "否"
        // turns the toggle back off and stores nothing.
        if(!mBluetoothAdapter.isEnabled()) {
            SweetAlertDialog sd=new SweetAlertDialog(this);
            sd.setContentText("您还未开启蓝牙设备，是否开启蓝牙");
            sd.setCancelText("否");
            sd.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    tb_bluetooth_switch.setToggleStatus(false);
                }
            });
            sd.setConfirmText("是");
            sd.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    // enable() only asks the adapter to turn on; the toggle and the stored status
                    // are set to true right away without waiting for it.
                    mBluetoothAdapter.enable();
                    tb_bluetooth_switch.setToggleStatus(true);
                    MySharePreferencesForBluetooth.writeBuleToothStatus(true);
                }
            });
            sd.show();
        }else {
            // The adapter is already on, so only the stored status is written; the toggle already
            // shows on from the user's tap.
            MySharePreferencesForBluetooth.writeBuleToothStatus(true);
        }
    }

    private void cheakPromissionForOnOff(){
        PermissionUtils
                .with(this)
                .addRequestCode(10002)
                .permissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? SelletorApplication.PERMISSION_BLUE_TOOTH_ANDROID_12 : SelletorApplication.PERMISSIONS_LOCATION)
                .rationale("获取蓝牙开门所需权限")
                .request();
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> grantedPermission) {
        // 10002 is the request code used by cheakPromissionForOnOff; any other code is ignored.
        if(requestCode==10002){
            SelletorApplication.Instance().startOnoffOpen();
            MySharePreferencesForBluetooth.writeOnOffScreenStatus(true);
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> deniedPermission) {
        if(requestCode==10002){
            //不要定位权限
            MySharePreferencesForBluetooth.writeOnOffScreenStatus(false);
            tb_screen_switch.setToggleStatus(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to PermissionUtils, which made the request.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PermissionUtils.removeOnCancelClickListener();
    }
}
