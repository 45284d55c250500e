/*
 * A dialog for a fan-type device with an on/off switch, a spinning fan image, and a seek bar that
 * snaps to two or three speed positions. syncUi applies device reports: the switch data point sets
 * isOpen, the speed data point goes to chooseWind, and a third data point picks the two- or
 * three-position mode. The fan level lives in the field fan, which chooseWind updates and
 * rotateWind reads to set the spin speed. refreshUi redraws the whole layout from isOpen,
 * onlineStatus and switchCount. User drags are snapped on release and sent only when the level
 * differs from the last one known.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.view.seekbar.DisDragableSeekBar;

import java.util.List;
import java.util.Objects;

public class NewWindControlDialogFragment extends BaseControlDialogFragment {

    @BindView(R2.id.device_switch)
    ImageView deviceSwitch;
    @BindView(R2.id.device_switch_open)
    ImageView deviceSwitchOpen;
    @BindView(R2.id.gp_switch)
    Group gp_switch;
    @BindView(R2.id.sb_wind_speed)
    DisDragableSeekBar sb_wind_speed;
    @BindView(R2.id.img_tip)
    ImageView img_tip;
    @BindView(R2.id.img_seek_bg_tip)
    ImageView img_seek_bg_tip;
    @BindView(R2.id.img_low_wind_speed_tip)
    ImageView img_low_wind_speed_tip;
    @BindView(R2.id.img_high_wind_speed_tip)
    ImageView img_high_wind_speed_tip;
    @BindView(R2.id.tv_high)
    TextView tv_high;
    @BindView(R2.id.tv_low)
    TextView tv_low;
    @BindView(R2.id.tv_mid)
    TextView tv_mid;

    /**
     * The current spin, kept so a restart can continue from its present angle instead of jumping
     * back to 0.
     */
    private MyRotateAnimation rotateAnimation;
    /**
     * Mode from the device: 1 means two positions, low and high; any other value means three. It
     * stays 0 until a report arrives, so three positions is the default.
     */
    private int switchCount = 0;
    /**
     * Last known fan level, 1 to 3. -1 means none yet: it sets no seek bar position, and
     * rotateWind spins at its fastest for it.
     */
    private int fan = -1;


    public static NewWindControlDialogFragment newInstance(DeviceParam deviceParam) {
        NewWindControlDialogFragment fragment = new NewWindControlDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceParam", deviceParam);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void syncUi(List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> list) {
        for (int i = 0; i < list.size(); i++) {
            // Ids are compared with the constant on the left, so a node without an id simply
            // matches nothing.
            Object id = list.get(i).getHashMap().get("id");
            Object value = list.get(i).getHashMap().get("value");
            if ("040007000B0002".equals(id)) {
                // Only a value of 4 counts as on, matching what the on button sends.
                isOpen = 4 == Integer.parseInt((String) Objects.requireNonNull(value));
                refreshUi();
            } else if ("040007000B0001".equals(id)) {
                // This local shadows the field; chooseWind, called with lastSetServer true, copies
                // it into the field.
                int fan = Integer.parseInt((String) Objects.requireNonNull(value));
                chooseWind(fan, true);
            } else if ("02000703900001".equals(id)) {
                switchCount = Integer.parseInt((String) Objects.requireNonNull(value));
                // The snap points in onStopTrackingTouch follow the same switchCount test, so the
                // padding and mode set here must agree with them.
                if (switchCount == 1) {
                    //设置左右padding
                    int padding = DisplayUtil.dip2px(requireContext(), 60);
                    sb_wind_speed.setPadding(padding, 0, padding, 0);
                    sb_wind_speed.setSeekBarMode(DisDragableSeekBar.SeekBarMode.TWO_SWITCH);
                    //无中档
                    tv_mid.setVisibility(View.GONE);
                } else {
                    //设置左右padding
                    int padding = DisplayUtil.dip2px(requireContext(), 42);
                    sb_wind_speed.setPadding(padding, 0, padding, 0);
                    sb_wind_speed.setSeekBarMode(DisDragableSeekBar.SeekBarMode.THREE_SWITCH);
                    tv_mid.setVisibility(View.VISIBLE);
                }
                // Redraws so the background images and labels match the new mode.
                refreshUi();
            }


        }
    }

    @Override
    public void initView() {
        super.initView();
        supportTiming = true;

        //监听滑动改变变量
        sb_wind_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //自动修正位置
                int progress = seekBar.getProgress();
                int fan = 1;
                // Snaps the released thumb to an allowed position. Two positions split at 50: 60
                // goes to 100 as level 3, and 50 goes to 0 as level 1. Three positions split at 25
                // and 75: 30 goes to 50 as level 2, 80 goes to 100 as level 3, and 20 goes to 0 as
                // level 1.
                if (switchCount == 1) {
                    if (progress > 50) {
                        seekBar.setProgress(100);
                        fan = 3;
                    } else {
                        seekBar.setProgress(0);
                        fan = 1;
                    }
                } else {
                    if (progress > 25) {
                        if (progress >= 75) {
                            seekBar.setProgress(100);
                            fan = 3;
                        } else {
                            seekBar.setProgress(50);
                            fan = 2;
                        }
                    } else {
                        seekBar.setProgress(0);
                        fan = 1;
                    }
                }
                // Sends only when the level changes, so releasing on the current position sends
                // nothing. The field is set before chooseWind so the spin speed uses the new
                // level.
                if (fan != NewWindControlDialogFragment.this.fan) {
                    NewWindControlDialogFragment.this.fan = fan;
                    chooseWind(fan, false);

                    setDeviceControl(deviceParam.getDeviceId(), deviceParam.getDeviceSn(), "040007000B0001", fan);
                }

            }
        });

    }

    private void refreshUi() {
        // Starts with chooseWind on the stored level, so the seek bar position and spin are
        // refreshed along with the rest of the layout.
        chooseWind(fan, true);
        if (isOpen) {
            setTimingTimeVisible(true);

            img_tip.setVisibility(View.VISIBLE);
            deviceSwitch.setVisibility(View.VISIBLE);
            deviceSwitch.setImageResource(R.drawable.lamp_open);
            deviceSwitch.setAlpha(onlineStatus ? 1.0f : 0.3f);
            deviceSwitch.setEnabled(onlineStatus);
            img_low_wind_speed_tip.setVisibility(View.VISIBLE);
            img_high_wind_speed_tip.setVisibility(View.VISIBLE);
            img_seek_bg_tip.setVisibility(View.VISIBLE);

            deviceSwitchOpen.setVisibility(View.GONE);
            gp_switch.setVisibility(View.GONE);
            tv_low.setVisibility(View.VISIBLE);
            tv_mid.setVisibility(View.VISIBLE);
            tv_high.setVisibility(View.VISIBLE);
            if (switchCount == 1) {
                //无中档
                tv_mid.setVisibility(View.GONE);
            }
            // Offline hides the seek bar and swaps in disabled backgrounds and half-opacity tips;
            // the images ending in _1 are the two-position variants.
            if (onlineStatus) {
                //在线风扇控制
                sb_wind_speed.setVisibility(View.VISIBLE);

                if (switchCount != 1) {
                    img_seek_bg_tip.setImageResource(R.drawable.fan_bg);
                } else {
                    img_seek_bg_tip.setImageResource(R.drawable.fan_bg_1);
                }
                img_low_wind_speed_tip.setAlpha(1f);
                img_high_wind_speed_tip.setAlpha(1f);
            } else {
                //不在线风扇控制禁用
                sb_wind_speed.setVisibility(View.GONE);
                if (switchCount != 1) {
                    img_seek_bg_tip.setImageResource(R.drawable.fan_bg_disable);
                } else {
                    img_seek_bg_tip.setImageResource(R.drawable.fan_bg_disable_1);
                }
                img_low_wind_speed_tip.setAlpha(0.5f);
                img_high_wind_speed_tip.setAlpha(0.5f);
            }
        } else {

            // The off state hides the fan tip, labels and speed controls, and also hides
            // deviceImg.
            tv_low.setVisibility(View.GONE);
            tv_mid.setVisibility(View.GONE);
            tv_high.setVisibility(View.GONE);
            img_tip.setVisibility(View.GONE);
            setTimingTimeVisible(false);
            deviceSwitch.setVisibility(View.GONE);
            deviceImg.setVisibility(View.GONE);
            deviceSwitchOpen.setVisibility(View.VISIBLE);
            deviceSwitchOpen.setAlpha(onlineStatus ? 1.0f : 0.3f);
            deviceSwitchOpen.setEnabled(onlineStatus);
            img_low_wind_speed_tip.setVisibility(View.GONE);
            img_high_wind_speed_tip.setVisibility(View.GONE);
            img_seek_bg_tip.setVisibility(View.GONE);

            gp_switch.setVisibility(View.VISIBLE);

        }

    }

    //风扇根据选中台位旋转
    private void rotateWind() {
        // Any running spin is stopped first. When the device is off nothing restarts, so the fan
        // image stands still.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }

        if (isOpen) {
            float fromDegrees = 0f;
            if (rotateAnimation != null) {
                // Continues from the angle the stopped spin had reached, and turns one full circle
                // per cycle.
                fromDegrees = rotateAnimation.getCurRotation();
            }
            rotateAnimation = new MyRotateAnimation(fromDegrees, fromDegrees + 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            // Duration is the time for one turn: 2000 ms at level 1, 1666 at level 2 and 1000
            // otherwise, so higher levels spin faster.
            if (fan == 1) {
                rotateAnimation.setDuration(2000);
            } else if (fan == 2) {
                rotateAnimation.setDuration(1666);
            } else {
                rotateAnimation.setDuration(1000);
            }
            img_tip.startAnimation(rotateAnimation);
        }
    }

    //控制拖动滑块选中风档，lastSetServer服务端设置
    private void chooseWind(int fan, boolean lastSetServer) {
        // Picks the background and seek bar visibility from online and open state, then moves the
        // thumb: level 1 to 0, 2 to 50, 3 to 100. Other levels leave the thumb where it is.
        if (onlineStatus && isOpen) {
            if (switchCount != 1) {
                img_seek_bg_tip.setImageResource(R.drawable.fan_bg);
            } else {
                img_seek_bg_tip.setImageResource(R.drawable.fan_bg_1);
            }

            sb_wind_speed.setVisibility(View.VISIBLE);

        } else {
            //不在线风扇控制禁用
            if (switchCount != 1) {
                img_seek_bg_tip.setImageResource(R.drawable.fan_bg_disable);
            } else {
                img_seek_bg_tip.setImageResource(R.drawable.fan_bg_disable_1);
            }
            sb_wind_speed.setVisibility(View.GONE);

        }
        if (fan == 1) {
            sb_wind_speed.setProgress(0);
        } else if (fan == 2) {
            sb_wind_speed.setProgress(50);
        } else if (fan == 3) {
            sb_wind_speed.setProgress(100);
        }
        // A level from a device report is always stored; a local one is stored only while the
        // device is on and online. Either way, rotateWind then runs with whatever the field holds.
        if (lastSetServer) {
            this.fan = fan;
        }
        if (isOpen && onlineStatus) {
            this.fan = fan;
        }
        rotateWind();
    }


    @Override
    public int getLayoutResID() {
        return R.layout.dialog_new_wind_control;
    }


    @OnClick(R2.id.device_switch)
    public void onDeviceSwitchClicked() {
        // Flips the local state first so the layout changes without waiting for a report, then
        // sends 0 to the switch data point.
        isOpen = false;
        setDeviceControl(deviceParam.getDeviceId(), deviceParam.getDeviceSn(), "040007000B0002", 0);
        refreshUi();
    }


    @OnClick(R2.id.device_switch_open)
    public void onViewClicked() {
        // Sends 4, the only value syncUi treats as on.
        isOpen = true;
        setDeviceControl(deviceParam.getDeviceId(), deviceParam.getDeviceSn(), "040007000B0002", 4);
        refreshUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the endless spin once the view is gone.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }

    }

    /**
     * A rotation that remembers its last interpolated time, so the current angle can be read back.
     */
    public static class MyRotateAnimation extends RotateAnimation {
        private float fromDegrees;
        private float toDegrees;
        private float interpolatedTime;


        public MyRotateAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
            super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Saved after the parent applies the rotation; it is the fraction of the present
            // cycle.
            this.interpolatedTime = interpolatedTime;
        }

        public float getCurRotation() {
            // For example, from 90 to 450 at 0.25 gives 90 + 360 * 0.25 = 180 degrees. Before any
            // frame runs the fraction is 0, which gives the start angle.
            return fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        }
    }

}
