/*
 * Shows an air-conditioner remote-control dialog whose state lives in a KKACZipManagerV2 instance
 * created in initView. initData either loads the remote's XML code file directly or first
 * refreshes the device bean from the server and then loads it. The file is reused when its MD5
 * matches and downloaded otherwise. The parsed codes go to the manager as IrData, and any state
 * saved under the device id is restored. Power, mode, wind speed and temperature controls change
 * the manager, refresh the UI and then call remoteControl, which either sends the IR key to the
 * server or only refreshes keyParams. onDestroy saves the manager state under the same device-id
 * key.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.util.StringTool;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.bean.RemoteController;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.seekarc.SeekArc;
import com.pelreren.iehp.smart.shkit.view.seekarc.tip.SeekArcTipView;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;
import com.pelreren.iehp.smart.shlib.bean.FileFidBean;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack;
import com.pelreren.iehp.smart.shlib.http.util.MD5Util;
import com.pelreren.iehp.smart.shlib.service.CommonService;
import com.pelreren.iehp.smart.shlib.service.DevicesService;
import com.pelreren.iehp.smart.shlib.service.KKService;
import com.hzy.tvmao.KKACZipManagerV2;
import com.hzy.tvmao.utils.DataStoreUtil;
import com.kookong.app.data.IrData;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;

/**
 * 空调控制界面
 */

public class InfraredAirDialogFragment extends BaseInfraredControlDialogFragment {
    /**
     * Shown only when whatDevice is 0; settingDeviceSwitch is its counterpart for other values,
     * and both trigger onDeviceSwitchClicked.
     */
    @BindView(R.id.device_switch)
    ImageView deviceSwitch;

    @BindView(R.id.setting_device_switch)
    ImageView settingDeviceSwitch;
    @BindView(R.id.device_switch_open)
    ImageView deviceSwitchOpen;
    @BindView(R.id.tvTemp)
    TextView tvTemp;
    /**
     * Temperature arc: progress 0 to 100 maps linearly onto the manager's min to max temperature;
     * setProgress does the reverse mapping.
     */
    @BindView(R.id.seekArc)
    SeekArc seekArc;
    @BindView(R.id.seek_tip)
    SeekArcTipView seek_tip;
    @BindView(R.id.img_seek_tip)
    ImageView img_seek_tip;
    @BindView(R.id.img_seek_bg_tip)
    ImageView img_seek_bg_tip;
    @BindView(R.id.img_low_wind_speed_tip)
    ImageView img_low_wind_speed_tip;
    @BindView(R.id.img_high_wind_speed_tip)
    ImageView img_high_wind_speed_tip;
    @BindView(R.id.iv_add)
    ImageView img_add;
    @BindView(R.id.iv_minus)
    ImageView img_minus;
    @BindView(R.id.tv_air_mode)
    TextView tv_air_mode;
    /**
     * Three-step wind slider where progress 0, 50 and 100 stand for wind speeds 1, 2 and 3.
     */
    @BindView(R.id.sb_wind_speed)
    SeekBar sb_wind_speed;
    @BindView(R.id.iv_refrigeration)
    ImageView ivRefrigeration;
    @BindView(R.id.iv_dehumidifier)
    ImageView ivDehumidifier;
    @BindView(R.id.iv_heating)
    ImageView ivHeating;
    @BindView(R.id.iv_givewind)
    ImageView ivGivewind;
    @BindView(R.id.gp_switch)
    Group gp_switch;
    @BindView(R.id.gp_open)
    Group gp_open;

    /**
     * True while the manager's mode is 3, the fan-only mode; it is set only in showAirStatus and,
     * while true, keeps the temperature arc and the plus and minus buttons disabled.
     */
    private boolean isSendWind = false;//标记是否送风

    /**
     * Holds all air-conditioner state (power, mode, wind, temperature) and produces the IR
     * payloads; each control handler returns early while stateIsEmpty() is true, i.e. before
     * initACIRData has run.
     */
    private KKACZipManagerV2 mKKACManager;//空调操作类

    /**
     * Passes the bean as a Serializable argument so that Android keeps it when the fragment is
     * recreated.
     */
    public static InfraredAirDialogFragment newInstance(InfraredInfoBean infraredInfoBean) {
        InfraredAirDialogFragment infraredAirDialogFragment = new InfraredAirDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("infraredInfoBean", infraredInfoBean);
        infraredAirDialogFragment.setArguments(args);
        return infraredAirDialogFragment;
    }

    /**
     * The manager is created here, so initData, listeners and clicks may only use it after this
     * runs; the lifecycle overrides below still null-check it.
     */
    @Override
    public void initView() {
        SHUIKitImpl.getInstance().waitForKooKongInit(); // 等待酷控初始化完毕
        super.initView();
        deviceSwitchOpen.setVisibility(View.GONE);
        deviceSwitch.setVisibility(infraredInfoBean.getWhatDevice() == 0 ? View.VISIBLE : View.GONE);
        settingDeviceSwitch.setVisibility(infraredInfoBean.getWhatDevice() != 0 ? View.VISIBLE : View.GONE);
        deviceSwitch.setImageResource(R.drawable.shape_dynamic_edit_gray_shadow);
        settingDeviceSwitch.setImageResource(R.drawable.shape_dynamic_edit_gray_shadow);
        mKKACManager = new KKACZipManagerV2();

    }

    /**
     * Offline devices get every control dimmed to 30% alpha and disabled. Loading then takes one
     * of two routes: when the bean is not from the home entry and whatDevice is 0, the XML is
     * loaded at once; otherwise the device info is fetched from the server first.
     */
    @Override
    public void initData() {
        //初始化控制按钮状态
        for (View view : new View[]{deviceSwitch, settingDeviceSwitch, img_add, img_minus, ivRefrigeration, ivDehumidifier, ivHeating, ivGivewind}) {
            view.setAlpha(onlineStatus ? 1f : .3f);
            view.setEnabled(onlineStatus);
        }
        seekArc.setEnabled(onlineStatus);
        if (!infraredInfoBean.isHomeEnter() && infraredInfoBean.getWhatDevice() == 0) {
            //直接下载红外Xml
            downloadAirXml();
        } else {
            getInfraredDevicesByPId();
        }
    }

    /**
     * Connects the wind slider, the temperature arc and the arc's touch handling; only the slider
     * release and the arc's finger-up event send commands, while arc dragging only updates the
     * shown number.
     */
    @Override
    public void initListener() {
        seek_tip.bindTipImage(img_seek_tip);
        sb_wind_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Ignored until IR data has been loaded into the manager.
                if (mKKACManager.stateIsEmpty())
                    return;
                int position;
                int progress = seekBar.getProgress();
                // Snaps the release point to the nearest step, e.g. progress 60 gives speed 2 and
                // moves the thumb to 50, while 20 gives speed 1 and moves it to 0.
                if (progress <= 25){
                    position = 1;
                    seekBar.setProgress(0);
                } else if (progress >= 75){
                    position = 3;
                    seekBar.setProgress(100);
                }else {
                    position = 2;
                    seekBar.setProgress(50);
                }
                // On rejection the thumb has already been snapped but the manager is unchanged, so
                // the UI keeps the new position until showAirStatus runs again.
                boolean isSuccess = mKKACManager.setTargetWindSpeed(position);//注意方法返回值，false 表示设置不成功
                if (!isSuccess) {
                    ToastUtils.showToast(getActivity(), getString(R.string.set_wind_speed_error));
                    return;
                }
                showAirStatus(position, -1);
                remoteControl();//调用发送遥控方法
            }
        });

        seekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
            // Only previews the temperature, e.g. min 16, max 30, progress 50 gives (int)(0.5 *
            // 14) + 16 = 23; the command is sent later on finger-up, and any exception from the
            // manager is swallowed.
            @Override
            public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
                try {
                    // Programmatic or disabled-state progress changes (fan mode, offline) do not
                    // overwrite the shown temperature.
                    if (!seekArc.isEnabled()) {
                        return;
                    }
                    int maxTemp = mKKACManager.getMaxTemp();   //获取最高温度
                    int minTemp = mKKACManager.getMinTemp();  //获取最低温度
                    int temp = (int) (progress / 100.0 * (maxTemp - minTemp)) + minTemp;
                    tvTemp.setText(String.valueOf(temp));
                    seek_tip.updatePercent(progress / 100.0f);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekArc seekArc) {
            }

            @Override
            public void onStopTrackingTouch(SeekArc seekArc) {
            }
        });

        // Returning true consumes the finger-up event after a rejection toast; otherwise false
        // lets SeekArc handle the touch normally.
        seekArc.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:   //当手从屏幕移开时执行
                    try {
                        if (!mKKACManager.isTempCanControl()) {
                            ToastUtils.showToast(getActivity(), getString(R.string.playing_not_temp));
                            return true;
                        }
                        // Reads the value back from tvTemp, so the command uses the temperature
                        // already previewed by onProgressChanged.
                        if (Integer.parseInt(tvTemp.getText().toString()) > mKKACManager.getMaxTemp()) {
                            ToastUtils.showToast(getActivity(), getString(R.string.temp_add_to_max));
                            return true;
                        }
                        mKKACManager.setTargetTemp(Integer.parseInt(tvTemp.getText().toString()));  //设置目标温度
                        tempStatus = tvTemp.getText().toString() + "℃";  //当前温度
                        remoteControl();  //最后发送
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
            return false;
        });
    }

    /**
     * 从服务器获取这台空调设备的信息
     */
    private void getInfraredDevicesByPId() {
        showLoadingDialog();
        DevicesService.getInstance().getDeviceInfo(userInfo.getCurrentFamilyId(), infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(), infraredInfoBean.getDeviceId(), new GetDeviceInfoCallBack() {
            @Override
            public void onSuccess(DeviceInfo deviceInfo) {
                dismissLoadingDialog();
                // Kept aside because the server copy overwrites the whole bean, and the local id
                // and type must survive the swap.
                long deviceId = infraredInfoBean.getDeviceId();
                int whatDevice = infraredInfoBean.getWhatDevice();
                //用返回的数据重新赋值,保留原设备ID和类型
                infraredInfoBean = deviceInfo.getData().toInfraredInfoBean();
                infraredInfoBean.setDeviceModelStr("");
                infraredInfoBean.setDeviceId(deviceId);
                infraredInfoBean.setWhatDevice(whatDevice);
                infraredInfoBean.setDeviceMangerEnter(false);
                infraredInfoBean.setBindRemoteId("");
                downloadAirXml();
            }

            @Override
            public void onError(Context context, DeviceInfo deviceInfo) {
                dismissLoadingDialog();
                ToastUtils.showToast(getActivity(), deviceInfo.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only code 100 gets the network-error toast; other failure codes just close the
                // loading dialog.
                if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.neterr));
                }
                dismissLoadingDialog();
            }
        });
    }



    /**
     * 单独下载空调的xml
     */
    private void downloadAirXml() {
        if (!onlineStatus) {
            return;
        }
        final String fid = infraredInfoBean.getFid();
        final String path = ConstantUtil.INFRAREDPATH + fid + ".xml";
        File file = new File(path);
        if (file.exists()) {
            try {
                String infraredMD5 = infraredInfoBean.getMd5();
                String fileMD5 = MD5Util.md5(new FileInputStream(file));
                if (infraredMD5.equalsIgnoreCase(fileMD5)) {
                    try {
                        PullXmlUtil pullXmlUtil = new PullXmlUtil();
                        RemoteController pull2xml = pullXmlUtil.pull2xml(path);
                        initACIRData(pull2xml);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returns only on a matching MD5, even if parsing failed, so a matching but
                    // unparsable file is never downloaded again here.
                    return;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        String url = infraredInfoBean.getFileUrl() + fid;
        // Names the saved file after the URL's last path segment, e.g. "base/abc" saves "abc.xml";
        // onSuccess parses the precomputed path, so the two agree only when that segment equals
        // the fid.
        String fileName = url.substring(url.lastIndexOf("/") + 1) + ".xml";
        FileFidBean infraredFileFidBean = new FileFidBean();
        infraredFileFidBean.setUrl(url);
        infraredFileFidBean.setFilePath(ConstantUtil.INFRAREDPATH);
        infraredFileFidBean.setFileName(fileName);
        CommonService.getInstance().downloadFile(getActivity(), infraredFileFidBean, new FileFidCallBack() {
            @Override
            public void onError(Context context, String msg) {
                ToastUtils.showToast(getActivity(), msg);
            }

            @Override
            public void onSuccess(FileFidBean fileFidBean) {

                try {
                    PullXmlUtil pullXmlUtil = new PullXmlUtil();
                    RemoteController pull2xml = pullXmlUtil.pull2xml(path);
                    initACIRData(pull2xml);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Context context, Exception e) {

            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 100) {
                    ToastUtils.showToastLong(getActivity(), getString(R.string.neterr));
                }
            }
        });
    }


    /**
     * 用解析出的遥控器数据初始化空调操作类
     *
     * @param pull2xml 解析出的遥控器数据
     */
    private void initACIRData(RemoteController pull2xml) {
        IrData irData = new IrData();
        irData.rid = pull2xml.getId();
        irData.fre = pull2xml.getFrequency();
        irData.type = (short) pull2xml.getType();
        //nameMap用于存放解析的ir数据
        HashMap<Integer, String> nameMap = new HashMap<>();
        // Copies each extension as tag to value; a repeated tag keeps the last value because
        // HashMap.put overwrites.
        for (int i = 0; i < pull2xml.getExtsList().size(); i++) {
            nameMap.put(pull2xml.getExtsList().get(i).getTag(), pull2xml.getExtsList().get(i).getValue());
        }
        irData.exts = nameMap;
        mKKACManager.initIRData(irData);//初始化空调管理类的红外相关参数
        // Same key that onDestroy writes to; an empty default is passed when nothing has been
        // saved yet.
        String InString = DataStoreUtil.i().getString(String.valueOf(infraredInfoBean.getDeviceId()), "");// 读取保存的状态

        mKKACManager.setACStateV2FromString(InString); //还原当前控制器的状态

        // Power state 0 is on and 1 is off throughout this class.
        if (mKKACManager.getPowerState() == 0) {//电源状态
            switchStatus = "开";
            setSwitchUi(true);
        } else {
            switchStatus = "关";
            setSwitchUi(false);
        }

        showAirStatus(mKKACManager.getCurWindSpeed(), mKKACManager.getCurModelType());
        setTempCanControl(mKKACManager.isTempCanControl());
        // Computed even without sending, so keyParams always reflects the restored state.
        keyParams = StringTool.byte2Hexstr(mKKACManager.getACKeyIr());//发给服务器key值
        if (!TextUtils.isEmpty(infraredInfoBean.getSwitchStatus())) {  //有保存的控制状态时还原
            // Pipe-separated as switch|temperature|mode|wind, e.g. "开|26℃|m|w" gives switch "开"
            // and temperature "26℃"; a single field sets only the switch, and tempStatus keeps its
            // earlier value.
            String[] strings = infraredInfoBean.getSwitchStatus().split("\\|");
            if (strings.length == 1) {  //只有一个参数的时候
                switchStatus = infraredInfoBean.getSwitchStatus().split("\\|")[0];  //获取状态 (开关)
            } else {
                switchStatus = infraredInfoBean.getSwitchStatus().split("\\|")[0];  //获取状态 (开关)
                tempStatus = infraredInfoBean.getSwitchStatus().split("\\|")[1];    //获取温度
                modeStatus = infraredInfoBean.getSwitchStatus().split("\\|")[2];
                windSpeedStatus = infraredInfoBean.getSwitchStatus().split("\\|")[3];

            }

            // Toggles only when the saved switch text disagrees with the manager, since
            // changePowerState flips rather than sets.
            if ("开".equals(switchStatus) && mKKACManager.getPowerState() != 0) {
                mKKACManager.changePowerState();
            } else if ("关".equals(switchStatus) && mKKACManager.getPowerState() != 1) {
                mKKACManager.changePowerState();
            }
            if (mKKACManager.getPowerState() == 0) {//电源状态
                setSwitchUi(true);
            } else {
                setSwitchUi(false);
            }
            // Uses the first two characters of tempStatus, so "26℃" gives 26; the shown value
            // below is then clamped to at least 16.
            mKKACManager.setTargetTemp(Integer.parseInt(tempStatus.substring(0, 2)));
            setProgress(Math.max(mKKACManager.getCurTemp(), 16));
            tvTemp.setText(String.valueOf(Math.max(mKKACManager.getCurTemp(), 16)));

            setCurWindMode();

        }
    }

    /**
     * Moves the wind slider to the manager's speed: 1, 2 and 3 give 0, 50 and 100; any other
     * speed, such as 0 for auto, leaves the slider where it is.
     */
    private void setCurWindMode() {
        int curWindSpeed = mKKACManager.getCurWindSpeed();
        switch (curWindSpeed) {
            case 1:
                sb_wind_speed.setProgress(0);
                break;
            case 2:
                sb_wind_speed.setProgress(50);
                break;
            case 3:
                sb_wind_speed.setProgress(100);
                break;
        }
    }

    /**
     * 空调类的设置遥控
     */
    private void remoteControl() {
        try {
            if (infraredInfoBean.getWhatDevice() != 0) {  //whatDevice不为0时只更新keyParams,否则直接发送遥控
                keyParams = StringTool.byte2Hexstr(mKKACManager.getACKeyIr());
                return;
            }
            MobclickAgent.onEvent(getActivity(), "device_kzdevice", "设备_设备控制");
            KKService.getInstance().remoteControl(userInfo.getCurrentFamilyId(),
                    infraredInfoBean.getParentDeviceSn(),
                    infraredInfoBean.getKkDeviceType(),
                    infraredInfoBean.getAgreementId(),
                    infraredInfoBean.getManufacturerId(),
                    1,
                    infraredInfoBean.getRemoteId(),
                    StringTool.byte2Hexstr(mKKACManager.getAcParams()),
                    "",
                    StringTool.byte2Hexstr(mKKACManager.getACKeyIr()),
                    new BaseCallBack() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onError(Context context, BaseBean baseBean) {
                            dismissLoadingDialog();
                            ToastUtils.showToast(getActivity(), baseBean.getMsg());
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            if (code == 100) {
                                ToastUtils.showToastLong(getActivity(), getString(R.string.neterr));
                            }
                            dismissLoadingDialog();
                        }

                    });
        } catch (Exception e) {
            dismissLoadingDialog();
            ToastUtils.showToastLong(getActivity(), "红外设备key返回了空值");
        }
    }

    /**
     * Maps a temperature onto the arc, e.g. min 16, max 30: 23 gives (int)(7 / 14.0 * 100) + 1 =
     * 51, and 51 maps back to 23 in onProgressChanged; 30 gives 101, which is capped at 100.
     */
    private void setProgress(int setProgress) {
        // A value outside the range is replaced by the midpoint, e.g. 16 + 14 / 2 = 23.
        if (setProgress < mKKACManager.getMinTemp() ||
                setProgress > mKKACManager.getMaxTemp())        //判断设置的值是否符合空调温度范围
            setProgress = mKKACManager.getMinTemp()
                    + (mKKACManager.getMaxTemp() - mKKACManager.getMinTemp()) / 2;  //取温度最大最小值的中间值
        double range = mKKACManager.getMaxTemp() - mKKACManager.getMinTemp();
        int progress = (int) ((setProgress - mKKACManager.getMinTemp()) / range * 100) + 1;
        if (progress > 100) {                                                 //当进度大于100时,强制定位100
            progress = 100;
        }
        // While the arc is disabled or fan mode is on, the arc and tip are left unchanged.
        if (seekArc.isEnabled() && !isSendWind) {  //非送风状态下才正常设置
            seekArc.setProgress(progress);
            seek_tip.updatePercent(seekArc.getProgress() / 100.0f);
        }
    }

    @Override
    public void onPause() {
        if (mKKACManager != null) {
            mKKACManager.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mKKACManager != null) {
            mKKACManager.onResume();
        }

        super.onResume();
    }

    /**
     * Saving only non-empty state keeps an unloaded dialog from overwriting earlier saved state
     * for this device.
     */
    @Override
    public void onDestroy() {
        if (mKKACManager != null && !mKKACManager.stateIsEmpty()) {
            String acStateV2InString = mKKACManager.getACStateV2InString();
            DataStoreUtil.i().putString(String.valueOf(infraredInfoBean.getDeviceId()), acStateV2InString);
        }
        super.onDestroy();

    }

    /**
     * Builds the "mode | wind" label from the manager's current values, e.g. mode 0 and speed 2
     * give the cooling and middle-speed strings joined by " | ". It also sets isSendWind, re-syncs
     * the wind slider, power UI and arc, and applies the shown temperature's first two characters
     * as the target.
     */
    private void showAirStatus(int windSpeed, int model) {
        int curModelType = mKKACManager.getCurModelType();
        int curWindSpeed = mKKACManager.getCurWindSpeed();
        // Must be set before setSwitchUi and setProgress below, which both read it.
        isSendWind = curModelType == 3;
        String curTempModeStr = "";
        String curWindSpeedStr = "";
        String statusStr = "";

        if (curModelType == 0) {
            curTempModeStr += getString(R.string.refrigeration_mode);
        } else if (curModelType == 1) {
            curTempModeStr += getString(R.string.warmair);
        } else if (curModelType == 4) {
            curTempModeStr += getString(R.string.deh_mode);
        } else if (curModelType == 3) {
            curTempModeStr += getString(R.string.fan);
        } else if (curModelType == 2) {
            curTempModeStr += getString(R.string.auto);
        }

        if (curWindSpeed == 1) {
            curWindSpeedStr += getString(R.string.low_wind_speed_str);
        } else if (curWindSpeed == 2) {
            curWindSpeedStr += getString(R.string.middle_wind_speed_str);
        } else if (curWindSpeed == 3) {
            curWindSpeedStr += getString(R.string.high_wind_speed_str);
        } else if (curWindSpeed == 0) {
            curWindSpeedStr += getString(R.string.auto_wind_speed_str);
        }
        // An unknown mode or speed value gives an empty part, and the label then shows only the
        // other part, or nothing.
        if (!curTempModeStr.isEmpty() && !curWindSpeedStr.isEmpty()) {
            statusStr = curTempModeStr.concat(" | ").concat(curWindSpeedStr);
        } else if (!curTempModeStr.isEmpty()) {
            statusStr = curTempModeStr;
        } else if (!curWindSpeedStr.isEmpty()) {
            statusStr = curWindSpeedStr;
        }

        tv_air_mode.setText(statusStr);

        setCurWindMode();
        if (mKKACManager.getPowerState() == 0) {
            setSwitchUi(true);
        } else {
            setSwitchUi(false);
        }
        mKKACManager.setTargetTemp(Integer.parseInt(tvTemp.getText().toString().substring(0, 2)));
        setProgress(Math.max(mKKACManager.getCurTemp(), 16));
    }

    /**
     * Applies the manager's current temperature to tempStatus, the arc and the text only when the
     * mode allows temperature control; otherwise the UI keeps its last value.
     */
    private void setTempCanControl(boolean canControl) {
        int curTemp = mKKACManager.getCurTemp();
        if (canControl) {
            tempStatus = curTemp + "℃";
            setProgress(curTemp);
            tvTemp.setText(String.valueOf(curTemp));
        }

    }

    /**
     * 点击电源操作
     */
    @OnClick({R.id.device_switch, R.id.setting_device_switch})
    public void onDeviceSwitchClicked() {
        if (mKKACManager.stateIsEmpty())
            return;
        mKKACManager.changePowerState();
        if (mKKACManager.getPowerState() == 1) {  //关机
            switchStatus = "关";
            setSwitchUi(false);
        } else {
            switchStatus = "开";
            showAirStatus(mKKACManager.getCurWindSpeed(), mKKACManager.getCurModelType());
            setSwitchUi(true);
        }

        setTempCanControl(mKKACManager.isTempCanControl());
        remoteControl();
    }

    /**
     * Always shows the open group and hides the switch group; temperature controls are enabled
     * only when online and not in fan mode, and the wind slider is hidden while offline.
     */
    private void setSwitchUi(boolean isOpen) {
        gp_open.setVisibility(View.VISIBLE);
        gp_switch.setVisibility(View.GONE);
        deviceSwitch.setVisibility(View.VISIBLE);
        seekArc.setEnabled(onlineStatus && !isSendWind);
        img_add.setEnabled(onlineStatus && !isSendWind);
        img_minus.setEnabled(onlineStatus && !isSendWind);
        seek_tip.setEnabled(onlineStatus);
        if (onlineStatus) {
            sb_wind_speed.setVisibility(View.VISIBLE);
            img_seek_bg_tip.setImageResource(R.drawable.icon_seekbar_bg);
            img_low_wind_speed_tip.setAlpha(1);
            img_high_wind_speed_tip.setAlpha(1);
            img_seek_tip.setImageResource(R.drawable.icon_seekbar_tip);
        } else {
            sb_wind_speed.setVisibility(View.GONE);
            img_seek_bg_tip.setImageResource(R.drawable.icon_seekbar_bg_disabled);
            img_low_wind_speed_tip.setAlpha((float) 0.5);
            img_high_wind_speed_tip.setAlpha((float) 0.5);
            img_seek_tip.setImageResource(R.drawable.icon_seekbar_tip_disabled);
        }
        if (isSendWind) {
            seek_tip.setAlpha((float) 0.5);
            img_add.setAlpha((float) 0.5);
            img_minus.setAlpha((float) 0.5);
            img_seek_tip.setImageResource(R.drawable.icon_seekbar_tip_disabled);
        } else {
            seek_tip.setAlpha((float) 1);
            img_add.setAlpha((float) 1);
            img_minus.setAlpha((float) 1);
        }
    }

    @OnClick(R.id.iv_add)
    public void onIvAddClicked() {
        changeTemp(true);
    }

    @OnClick(R.id.iv_minus)
    public void onIvMinusClicked() {
        changeTemp(false);
    }

    /**
     * Steps the target by one degree through the manager and reads the result back, so the
     * manager's own limits decide the new value; only the lower bound is checked here, against the
     * shown text.
     */
    private void changeTemp(boolean isUpdate) {
        if (mKKACManager.stateIsEmpty())
            return;
        if (!mKKACManager.isTempCanControl()) {
            ToastUtils.showToast(getActivity(), getString(R.string.playing_not_temp));
            return;
        }
        if (!isUpdate && Integer.parseInt(tvTemp.getText().toString()) <= mKKACManager.getMinTemp()) {
            ToastUtils.showToast(getActivity(), getString(R.string.temp_reduce_to_min));
            return;
        }
        if (isUpdate) {
            mKKACManager.increaseTmp(); //设置目标温度 1度
        } else {
            mKKACManager.decreaseTmp(); //设置目标温度 -1度
        }
        tvTemp.setText(String.valueOf(mKKACManager.getCurTemp()));
        setProgress(mKKACManager.getCurTemp());
        tempStatus = mKKACManager.getCurTemp() + "℃";  //当前温度
        remoteControl();  //最后发送
    }

    @OnClick(R.id.iv_refrigeration)    //选择 制冷
    public void onIvRefrigerationClicked() {
        setMode(0);
    }

    @OnClick(R.id.iv_heating)     //选择 制热
    public void onIvHeatingClicked() {
        setMode(1);
    }

    @OnClick(R.id.iv_dehumidifier)   //选择 除湿
    public void onIvDehumidifierClicked() {
        setMode(4);
    }

    @OnClick(R.id.iv_givewind)      //选择 送风
    public void onIvGivewindClicked() {
        setMode(3);
    }


    /**
     * Mode codes are 0 cooling, 1 heating, 3 fan and 4 dehumidify. An unsupported mode gets a
     * toast naming it and a wind-slider resync, and nothing is sent.
     */
    private void setMode(int model) {  //根据参数设置模式
        if (mKKACManager.stateIsEmpty())
            return;
        if (!mKKACManager.isContainsTargetModel(model)) {  //若没有 该模式 这一项
            ToastUtils.showToast(getActivity(), getString(R.string.not_support_mode, getString(model == 0 ? R.string.refrigeration_mode : model == 1 ? R.string.warmair : model == 4 ? R.string.deh_mode : R.string.give_wind)));
            setCurWindMode();
            return;
        }
        mKKACManager.changeACTargetModel(model);  //设置目标选择模式
        // Fan mode skips the temperature refresh because its temperature is not applied to the UI.
        if (model != 3) {
            setTempCanControl(mKKACManager.isTempCanControl());
        }

        showAirStatus(-1, model);  //刷新界面状态
        remoteControl();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_infrared_air;
    }
}
