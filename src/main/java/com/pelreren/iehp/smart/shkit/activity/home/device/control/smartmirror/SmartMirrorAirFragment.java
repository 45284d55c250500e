/*
 * Shows an air conditioner panel with an on/off switch, a temperature arc with plus and minus
 * buttons, a three-step fan slider and four mode buttons. The parent calls setDeviceInfo to pass
 * the device and its online state, and the panel redraws. User actions change local state and pass
 * a key and value through controlAir to the parent SmartMirrorControlDialogFragment. The device
 * reports back through EventBus REALTIME events that use the same keys. isOpen, onlineStatus,
 * mode, fan, currentTemp and isDehumidifierOrSendWind are shared by refreshUi, chooseMode and
 * chooseWind, which decide what is visible, enabled and dimmed. The fragment registers with
 * EventBus in initData and unregisters in onDestroyView.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control.smartmirror;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseFragment;
import com.pelreren.iehp.smart.shkit.eventbus.RefreshSmartMirrorEvent;
import com.pelreren.iehp.smart.shkit.view.seekarc.SeekArc;
import com.pelreren.iehp.smart.shkit.view.seekarc.tip.SeekArcTipView;
import com.pelreren.iehp.smart.shlib.bean.Device;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 智能镜-空调
 */
public class SmartMirrorAirFragment extends BaseFragment {


    /**
     * Snaps to progress 0, 50 or 100 on release, which stand for fan values 1, 2 and 3.
     */
    @BindView(R2.id.sb_wind_speed)
    SeekBar sb_wind_speed;//风速
    /**
     * Progress 0 to 100 maps linearly onto minTemp to maxTemp.
     */
    @BindView(R2.id.seek_arc)
    SeekArc seekArc;
    @BindView(R2.id.seek_tip)
    SeekArcTipView seek_tip;

    @BindView(R2.id.img_seek_tip)
    ImageView img_seek_tip;

    @BindView(R2.id.tv_air_mode)
    TextView tv_air_mode;//当前模式
    @BindView(R2.id.tv_temp)
    TextView tv_temp;//当前温度
    @BindView(R2.id.tempUnit)
    TextView tempUnit;//温度单位
    @BindView(R2.id.device_switch)
    ImageView deviceSwitch;//开关(向下的开关)

    @BindView(R2.id.img_seek_bg_tip)
    ImageView img_seek_bg_tip;
    @BindView(R2.id.img_low_wind_speed_tip)
    ImageView img_low_wind_speed_tip;
    @BindView(R2.id.img_high_wind_speed_tip)
    ImageView img_high_wind_speed_tip;
    @BindView(R2.id.img_minus)
    ImageView img_minus;
    @BindView(R2.id.img_add)
    ImageView img_add;
    @BindView(R2.id.img_refrigeration)
    ImageView img_refrigeration;
    @BindView(R2.id.img_heating)
    ImageView img_heating;
    @BindView(R2.id.img_dehumidifier)
    ImageView img_dehumidifier;
    @BindView(R2.id.img_send_wind)
    ImageView img_send_wind;

    @BindView(R2.id.device_switch_open)
    ImageView deviceSwitchOpen;//开始按钮(向上开关)
    @BindView(R2.id.gp_switch)
    Group gp_switch;
    @BindView(R2.id.gp_open)
    Group gp_open;

    /**
     * Must be set through setDeviceInfo before any command is sent, because controlAir reads its
     * id and serial number.
     */
    protected Device device;


    public static SmartMirrorAirFragment newInstance() {
        return new SmartMirrorAirFragment();
    }


    /**
     * @param device 数据
     */
    public void setDeviceInfo(Device device) {
        this.device = device;
        // Only a status equal to 1 counts as online; a null status counts as offline.
        this.onlineStatus = (device.getOnlineStatus() != null && device.getOnlineStatus() == 1);
        refreshUi(true);
    }

    //其他参数
    //当前温度
    private int currentTemp = 16;
    /**
     * A 16-degree span; the arc maps across it and the plus and minus buttons stop at its ends.
     */
    private int minTemp = 16, maxTemp = 32;
    //当前风速
    private int fan = 0;
    //当前模式
    private int mode = 0;
    //当前开关状态
    protected boolean isOpen ;
    //当前设备是否可用
    private boolean deviceIsEnable = true;
    //当前设备是否在线,在线和不在线的话,按钮边的效果不一样
    private boolean onlineStatus = true;

    //是否是除湿机或者是送风模式,温度区域不可用,不能加减按钮显示为灰色不可点击
    private boolean isDehumidifierOrSendWind = false;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_smartmirror_air;
    }

    /**
     * Registration here is undone in onDestroyView.
     */
    @Override
    public void initData() {
        //注册eventbus
        EventBus.getDefault().register(this);
    }


    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        seek_tip.bindTipImage(img_seek_tip);

        //风速改变
        sb_wind_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The local fan shadows the field, so the new level can be compared with the
                // stored one below.
                int fan = 2;
                int progress = seekBar.getProgress();
                // The 25 and 75 bounds belong to the low and high steps; e.g. releasing at 60
                // snaps to 50 (fan 2), and at 80 snaps to 100 (fan 3).
                seekBar.setProgress(progress <= 25 ? 0 : progress >= 75 ? 100 : 50);
                if (progress <= 25) {
                    fan = 1;
                } else if (progress >= 75) {
                    fan = 3;
                } else {
                    fan = 2;
                }
                // A command goes out only when the level changes, so releasing on the current step
                // sends nothing.
                if (fan != SmartMirrorAirFragment.this.fan) {
                    SmartMirrorAirFragment.this.fan = fan;
                    chooseWind(fan, false);
                    controlAir("04036400090001", fan);
                }
            }
        });//风速滑动变化
        seekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
                // A disabled arc ignores progress changes, so setProgress can move it in
                // dehumidifier or send wind mode without overwriting currentTemp.
                if (seekArc.isEnabled()) {
                    seek_tip.updatePercent(progress / 100f);
                    // Truncating conversion: progress 50 gives 0.5 × 16 = 8, so 24 degrees;
                    // progress 3 gives 0.48, so 16 degrees.
                    currentTemp = (int) (progress / 100.0 * (maxTemp - minTemp)) + minTemp;//根据上下数值得到选择值
                    tv_temp.setText(String.valueOf(currentTemp));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekArc seekArc) {

            }

            @Override
            public void onStopTrackingTouch(SeekArc seekArc) {

            }
        });//温度滑动变化
        //温度圆环松手
        seekArc.setOnTouchListener((v, event) -> {
            // The temperature is sent once, when the finger lifts, not on every move; returning
            // false leaves the touch to the arc itself.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                controlAir("03036400070001", currentTemp);
            }
            return false;
        });
    }


    @OnClick({R2.id.img_add, R2.id.img_minus, R2.id.device_switch, R2.id.device_switch_open, R2.id.img_refrigeration, R2.id.img_heating, R2.id.img_dehumidifier, R2.id.img_send_wind})
    public void onViewClicked(View v) {
        int i = v.getId();
        // The open button works whatever the state; every other button is ignored while isOpen is
        // false.
        if (i == R.id.device_switch_open) {
            // The switch state changes locally at once; a later switch event sets isOpen from
            // whether its value is 10.
            isOpen = true;
            controlAir("04036400050002", 10);
            refreshUi(true);
        } else {
            if (!isOpen) return;
            if (i == R.id.device_switch) {
                isOpen = false;
                controlAir("04036400050002", 0);
                refreshUi(true);
            } else if (i == R.id.img_minus) {
                // At the range ends nothing changes and no command is sent.
                if (currentTemp > minTemp) {
                    currentTemp--;
                    tv_temp.setText(String.valueOf(currentTemp));
                    // Keeps the arc in step with the new value.
                    setProgress();
                    controlAir("03036400070001", currentTemp);
                }
            } else if (i == R.id.img_add) {
                if (currentTemp < maxTemp) {
                    currentTemp++;
                    tv_temp.setText(String.valueOf(currentTemp));
                    setProgress();
                    controlAir("03036400070001", currentTemp);
                }
            } else if (i == R.id.img_refrigeration) {
                controlAir("04036400050001", 3);
                // chooseMode stores the mode while the device is open and online; refreshUi then
                // runs chooseMode again and updates the temperature controls for dehumidifier and
                // send wind mode.
                chooseMode(3, false);
                refreshUi(false);
            } else if (i == R.id.img_heating) {
                controlAir("04036400050001", 4);
                chooseMode(4, false);
                refreshUi(false);
            } else if (i == R.id.img_send_wind) {
                controlAir("04036400050001", 7);
                chooseMode(7, false);
                refreshUi(false);
            } else if (i == R.id.img_dehumidifier) {
                controlAir("04036400050001", 8);
                chooseMode(8, false);
                refreshUi(false);
            }
        }
    }

    /**
     * 根据开关状态改变
     */
    private void refreshUi(boolean sendCommand) {
        // Must run first, because chooseMode sets isDehumidifierOrSendWind, which the enable
        // checks below read.
        chooseMode(mode, true);//需要根据子状态重新选择一次
        chooseWind(fan, true);//设置风的状态
        if (isOpen) {
            deviceSwitch.setVisibility(View.VISIBLE);
            img_add.setVisibility(View.VISIBLE);
            img_minus.setVisibility(View.VISIBLE);
            seekArc.setVisibility(View.VISIBLE);
            tv_temp.setVisibility(View.VISIBLE);
            tempUnit.setVisibility(View.VISIBLE);
            //显示信息按钮
            gp_open.setVisibility(View.VISIBLE);
            //空调开机按钮
            deviceSwitchOpen.setVisibility(View.GONE);
            deviceSwitch.setSelected(true);
            // When offline, the switch stays visible but is dimmed and cannot be clicked.
            deviceSwitch.setAlpha(onlineStatus ? 1f : 0.5f);//如果是再线的话,透明图才不同
            deviceSwitch.setEnabled(onlineStatus);//根据在不在线,决定能不能点击
            // The temperature controls work only when the device is online and in a mode other
            // than dehumidifier or send wind.
            seekArc.setEnabled(onlineStatus && !isDehumidifierOrSendWind);
            img_add.setEnabled(onlineStatus && !isDehumidifierOrSendWind);
            img_minus.setEnabled(onlineStatus && !isDehumidifierOrSendWind);

            gp_switch.setVisibility(View.GONE);
            // chooseWind has already set the slider and its background; this repeats that choice
            // and also dims the fan tips.
            if (!onlineStatus) {
                //开启的时候,如果是离线状态的话,隐藏滑动条,提示变浅色
                sb_wind_speed.setVisibility(View.GONE);
                img_seek_bg_tip.setImageResource(R.mipmap.smart_mirror_mode_bg);
                img_low_wind_speed_tip.setAlpha(0.5f);
                img_high_wind_speed_tip.setAlpha(0.5f);
                img_seek_tip.setImageResource(R.mipmap.smart_mirror_mode_offline_bg);
            } else {
                sb_wind_speed.setVisibility(View.VISIBLE);
                img_seek_bg_tip.setImageResource(R.mipmap.smart_mirror_mode_bg_open);
                img_low_wind_speed_tip.setAlpha(1f);
                img_high_wind_speed_tip.setAlpha(1f);
                img_seek_tip.setImageResource(R.mipmap.smart_mirror_mode_bg_white);
            }
            //去处理温度状态,不同的状态下,只有除了制冷,制热可以变意外,其他下面的温度都要变灰
            if (isDehumidifierOrSendWind) {
                seek_tip.setAlpha(0.5f);
                img_add.setAlpha(0.5f);
                img_minus.setAlpha(0.5f);
                // This image replaces the one set above for online mode, so this block must follow
                // that one.
                img_seek_tip.setImageResource(R.mipmap.smart_mirror_mode_offline_bg);
            } else {
                seek_tip.setAlpha(1f);
                img_add.setAlpha(1f);
                img_minus.setAlpha(1f);
            }
            // Runs after the enable flags are set, because setProgress checks seekArc.isEnabled().
            setProgress();
        } else {
            // When closed, only the open button and gp_switch show; the arc becomes INVISIBLE and
            // keeps its layout space, while the other controls are GONE.
            deviceSwitch.setVisibility(View.GONE);
            img_add.setVisibility(View.GONE);
            img_minus.setVisibility(View.GONE);
            seekArc.setVisibility(View.INVISIBLE);
            tv_temp.setVisibility(View.GONE);
            tempUnit.setVisibility(View.GONE);
            deviceSwitchOpen.setVisibility(View.VISIBLE);
            deviceSwitchOpen.setAlpha(onlineStatus ? 1f : 0.3f);
            deviceSwitchOpen.setEnabled(onlineStatus);
            gp_switch.setVisibility(View.VISIBLE);
            gp_open.setVisibility(View.GONE);

        }
    }


    //发送控制命令
    private void controlAir(String key, int value) {
        ((SmartMirrorControlDialogFragment) (getParentFragment())).setDeviceControl(device.getDeviceId(), device.getDeviceSn(), key, value);
    }


    /**
     * Builds the mode text as "mode | fan". Either part is left out if its value is not 3, 4, 7 or
     * 8 for mode, or 1 to 3 for fan; the text is empty if both are unknown. For example, mode 3
     * with fan 2 gives the cooling text, then " | ", then the medium speed text.
     */
    private void setAirState() {
        //根据当前状态,取出对应的模式的字符串
        String modeStr = "";
        String windStr = "";
        if (mode == 3) {
            modeStr += getString(R.string.smartmirror_air_refrigeration);
        } else if (mode == 4) {
            modeStr += getString(R.string.smartmirror_air_heat);
        } else if (mode == 8) {
            modeStr += getString(R.string.smartmirror_air_dehumidifier);
        } else if (mode == 7) {
            modeStr += getString(R.string.smartmirror_air_send_wind);
        }
        if (fan == 1) {
            windStr += getString(R.string.smartmirror_sb_low_speed);
        } else if (fan == 2) {
            windStr += getString(R.string.smartmirror_sb_medium_speed);
        } else if (fan == 3) {
            windStr += getString(R.string.smartmirror_sb_high_speed);
        }
        String result = "";
        if (!modeStr.isEmpty() && !windStr.isEmpty()) result = modeStr + " | " + windStr;
        else if (!modeStr.isEmpty()) result = modeStr;
        else if (!windStr.isEmpty()) result = windStr;
        tv_air_mode.setText(result);
    }

    /**
     * The slider shows only when the device is open and online. A fan value outside 1 to 3 leaves
     * the progress unchanged.
     */
    private void chooseWind(int fan, boolean isBackInfo) {
        if (!onlineStatus || !isOpen) {
            img_seek_bg_tip.setImageResource(R.mipmap.smart_mirror_mode_bg);
            sb_wind_speed.setVisibility(View.GONE);
        } else {
            img_seek_bg_tip.setImageResource(R.mipmap.smart_mirror_mode_bg_open);
            sb_wind_speed.setVisibility(View.VISIBLE);
        }
        if (fan == 1) {
            sb_wind_speed.setProgress(0);
        } else if (fan == 2) {
            sb_wind_speed.setProgress(50);
        } else if (fan == 3) {
            sb_wind_speed.setProgress(100);
        }
        // Device reports are always stored; other values are stored only while the device is open
        // and online.
        if (isBackInfo) {
            this.fan = fan;
        }
        if (isOpen && onlineStatus) {
            this.fan = fan;
        }
        setAirState();
    }

    /**
     * 根据温度百分比设置进度
     */
    private void setProgress() {
        // A value outside the range falls back to 26.
        if (currentTemp < minTemp || currentTemp > maxTemp) currentTemp = 26;
        double sum = maxTemp - minTemp;
        double tem = currentTemp - minTemp;
        // An offline arc outside those two modes is disabled and keeps its old position.
        if (seekArc.isEnabled() || isDehumidifierOrSendWind) {
            // The +1 offsets the truncation in the arc listener, so the value survives the round
            // trip: 17 gives 6.25, so 6, plus 1 is 7, and 7 maps back to 1.12, so 17. Without it,
            // 6 would map back to 16. 32 gives 101, capped at 100.
            seekArc.setProgress(Math.min((int) ((tem / sum) * 100) + 1, 100));
            seek_tip.updatePercent(seekArc.getProgress() / 100f);
        }
    }

    private void chooseMode(int mode, boolean isBackInfo) {
        //所有模式都是开机了才会显示背景的,不然都不显示. 每次选择的时候,一次都是单选的,还要根据温度去控制是否能够点
        img_refrigeration.setSelected(false);
        img_heating.setSelected(false);
        img_dehumidifier.setSelected(false);
        img_send_wind.setSelected(false);
        // Lets a reported mode be remembered while closed or offline, so it can be selected once
        // the device opens.
        if (isBackInfo) {
            this.mode = mode;
        }
        img_refrigeration.setAlpha(isOpen && onlineStatus ? 1f : 0.5f);
        img_refrigeration.setEnabled(isOpen && onlineStatus);
        img_heating.setAlpha(isOpen && onlineStatus ? 1f : 0.5f);
        img_heating.setEnabled(isOpen && onlineStatus);
        img_dehumidifier.setAlpha(isOpen && onlineStatus ? 1f : 0.5f);
        img_dehumidifier.setEnabled(isOpen && onlineStatus);
        img_send_wind.setAlpha(isOpen && onlineStatus ? 1f : 0.5f);
        img_send_wind.setEnabled(isOpen && onlineStatus);
        if (isOpen && onlineStatus) {
            //开机并且在线时,选中对应的模式
            this.mode = mode;
            // Reset before it is set again for modes 8 and 7; when closed or offline it keeps its
            // last value. Other mode values select no button.
            isDehumidifierOrSendWind = false;
            if (mode == 3) {
                img_refrigeration.setSelected(true);
            } else if (mode == 4) {
                img_heating.setSelected(true);
            } else if (mode == 8) {
                img_dehumidifier.setSelected(true);
                isDehumidifierOrSendWind = true;
            } else if (mode == 7) {
                img_send_wind.setSelected(true);
                isDehumidifierOrSendWind = true;
            }
        }
        setAirState();
    }

    /**
     * 接收设备状态
     *
     * @param event eventbus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(RefreshSmartMirrorEvent event) {
        // Only REALTIME events with an id are handled, on the main thread; the ids are the same
        // keys that controlAir sends.
        if (RefreshSmartMirrorEvent.REALTIME == event.getType() && !TextUtils.isEmpty(event.getId())) {
            if (event.getId().equals("04036400050002")) {//开关状态改变
                isOpen = event.getValue() == 10;
                refreshUi(false);
            } else if (event.getId().equals("03036400070001")) {//温度改变
                currentTemp = event.getValue();
                // Out-of-range reports show 26 instead.
                if (currentTemp < minTemp || currentTemp > maxTemp) currentTemp = 26;
                tv_temp.setText(String.valueOf(currentTemp));
                setProgress();

            } else if (event.getId().equals("04036400090001")) {//风速改变
                fan = event.getValue();
                // Passing true stores the reported fan even while closed or offline.
                chooseWind(fan, true);
            } else if (event.getId().equals("04036400050001")) {//模式改变
                mode = event.getValue();
                // refreshUi picks up the new mode through chooseMode(mode, true).
                refreshUi(false);
            } else if (event.getId().equals("04036400E40001")) {//不可用状态改变
                // Value 1 means usable. Becoming unusable also closes the panel; becoming usable
                // does not reopen it.
                deviceIsEnable = event.getValue() == 1;
                onlineStatus = deviceIsEnable;
                isOpen = isOpen && onlineStatus;
                refreshUi(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Checked first so unregister runs only if registration happened.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
