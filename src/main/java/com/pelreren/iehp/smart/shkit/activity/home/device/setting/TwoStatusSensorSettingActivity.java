/*
 * Lets the user choose the normal or alarm state of a two-state sensor and, for some types, a
 * delay time, keeping the choice in the inherited extsBeans list. initView first adjusts labels
 * and row visibility by device type. It then stores a type-specific identifier string as the tag
 * on btnNormal, and also on btnAlarm for the bidirectional curtain. Last, it derives the selected
 * state from existing exts or from a default. Both click handlers set the shared normal flag,
 * redraw through resetUI and write a tag with a value through the inherited setDeviceValue and
 * removeDeviceValue. A delay result returning with request code 888 updates the matching ext and
 * the delay label.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.bean.DeviceDelayModel;
import com.pelreren.iehp.smart.shkit.util.TimeUtil;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;

/**
 * 双状态传感器
 */
public class TwoStatusSensorSettingActivity extends BaseSettingActivity {

    @BindView(3505)
    RelativeLayout rlDelayOff;
    @BindView(4052)
    TextView tvNormalName;
    @BindView(3881)
    TextView tvAlarmName;
    @BindView(3526)
    RelativeLayout llNormalLayout;
    @BindView(3166)
    View line1;
    @BindView(3937)
    TextView tvDelayOff;
    @BindView(2562)
    ImageView btnNormal;
    @BindView(2539)
    ImageView btnAlarm;
    //正常模式
    private boolean normal = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_two_status_sensor_setting;
    }

    @Override
    public void initView() {
        super.initView();
        initDeviceUI(deviceParam.getDeviceType());
        initTagData(deviceParam.getDeviceType());
        if (deviceParam.getExts() != null) {
            extsBeans = deviceParam.getExts();
            initButton();
        } else {
            initDeviceValue();
        }
    }

    /**
     * Resets both labels to the generic normal/alarm texts and hides both check images before the
     * type checks, so each type starts from the same baseline. The SOS button hides the whole
     * normal row and its divider, leaving only the alarm row.
     */
    private void initDeviceUI(int deviceType) {
        llNormalLayout.setVisibility(View.VISIBLE);
        btnNormal.setVisibility(View.GONE);
        btnAlarm.setVisibility(View.GONE);
        tvNormalName.setText(getResources().getString(R.string.sensor_normal));
        tvAlarmName.setText(getResources().getString(R.string.sensor_alarm));
        if (deviceType == DeviceType.SOSBUTTON) {
            llNormalLayout.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);

        } else if (deviceType == DeviceType.DOORMAGNETICSENSOR) {
            tvNormalName.setText(getResources().getString(R.string.sensor_door_close));
            tvAlarmName.setText(getResources().getString(R.string.sensor_door_open));

        } else if (deviceType == DeviceType.BIDIRECTIONAL_INFRARED_CURTAIN) {
            tvNormalName.setText(getResources().getString(R.string.direction_in_to_out));
            tvAlarmName.setText(getResources().getString(R.string.direction_out_to_in));
        } else if (deviceType == DeviceType.ACOUSTO_OPTIC_ALARM) {
            tvAlarmName.setText("响铃+发光");
            // the delay row is shown only for auto type 2
            rlDelayOff.setVisibility(deviceParam.getAutoType() != 2 ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Only btnNormal gets an identifier for most listed types. The bidirectional curtain also tags
     * btnAlarm because each direction is written under its own identifier. Types not listed here
     * leave both tags null.
     */
    private void initTagData(int deviceType) {
        if (deviceType == DeviceType.INFRAREDSENSOR) {
            btnNormal.setTag("02010704060001");
        } else if (deviceType == DeviceType.DOORMAGNETICSENSOR) {
            btnNormal.setTag("02001500150001");
        } else if (deviceType == DeviceType.WATERSENSOR) {
            btnNormal.setTag("02002A002A0001");
        } else if (deviceType == DeviceType.SMOKE_SENSOR) {
            btnNormal.setTag("02002800280001");
        } else if (deviceType == DeviceType.COMBUSTIBLE_GAS_SENSOR) {
            btnNormal.setTag("02002B00460001");
        } else if (deviceType == DeviceType.CO_GAS_SENSOR) {
            btnNormal.setTag("020027004A0001");
        } else if (deviceType == DeviceType.INFRARED_CURTAIN) {
            btnNormal.setTag("02002F00F10001");
        } else if (deviceType == DeviceType.ACOUSTO_OPTIC_ALARM) {
            btnNormal.setTag("0404B100F20001");
        } else if (deviceType == DeviceType.INFRARED_SENSOR_PANEL) {
            btnNormal.setTag("02003100F30001");
        } else if (deviceType == DeviceType.BIDIRECTIONAL_INFRARED_CURTAIN) {
            btnNormal.setTag("02003000F30001");
            btnAlarm.setTag("02003000F10001");
        }
    }

    private void initButton() {
        // Walks every ext with a non-empty right value, recomputing normal and redrawing each
        // time, so the last such entry decides the state shown. Integer.parseInt throws
        // NumberFormatException when the right value is not a plain integer.
        for (int i = 0; extsBeans.size() > 0 && i < extsBeans.size(); i++) {
            ExtsBean info = extsBeans.get(i);
            if (!TextUtils.isEmpty(info.getRightValue())) {
                int value = Integer.parseInt(info.getRightValue());
                int time = info.getDelayTime();
                // The value means different things by type. For the door sensor any non-zero value
                // means normal. For the bidirectional curtain, only a 1 stored under the same
                // identifier as btnNormal's tag counts as normal. For the rest, 0 means normal;
                // for example, value 1 on a smoke sensor selects alarm.
                if (deviceParam.getDeviceType() == DeviceType.DOORMAGNETICSENSOR) {
                    normal = value != 0;
                } else if (deviceParam.getDeviceType() == DeviceType.BIDIRECTIONAL_INFRARED_CURTAIN) {
                    normal = info.getBasMeteId().equals("02003000F30001") && value == 1;
                } else {
                    normal = !(value != 0);
                }
                // The delay label is filled only when the time is positive and initDeviceUI has
                // left the delay row visible, which is why initDeviceUI must run before this
                // method.
                if (time > 0 && rlDelayOff.getVisibility() == View.VISIBLE) {
                    tvDelayOff.setText(TimeUtil.secondTurnTime(time));
                }
                resetUI();
            }
        }
    }


    /**
     * Without stored exts, the door sensor starts in the normal state and every other type starts
     * in the alarm state; nothing is written until the user taps a row.
     */
    private void initDeviceValue() {
        normal = deviceParam.getDeviceType() == DeviceType.DOORMAGNETICSENSOR;
        resetUI();
    }


    /**
     * Highlights the chosen label in the accent color, greys the other, and shows only the
     * matching check image.
     */
    private void resetUI() {
        if (normal) {
            tvNormalName.setTextColor(getResources().getColor(R.color.gsh_color_2eb0ff));
            tvAlarmName.setTextColor(getResources().getColor(R.color.gsh_color_333333));
            btnAlarm.setVisibility(View.GONE);
            btnNormal.setVisibility(View.VISIBLE);
        } else {
            tvAlarmName.setTextColor(getResources().getColor(R.color.gsh_color_2eb0ff));
            tvNormalName.setTextColor(getResources().getColor(R.color.gsh_color_333333));
            btnNormal.setVisibility(View.GONE);
            btnAlarm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The written value mirrors initButton's reading. The door sensor stores 1. The bidirectional
     * curtain removes the alarm identifier and stores 1 under the normal one. Other types store 0
     * under btnNormal's tag. getTag().toString() requires initTagData to have set a tag for this
     * type.
     */
    @OnClick(3526)
    public void onBtnNormalClicked() {
        normal = true;
        resetUI();
        if (deviceParam.getDeviceType() == DeviceType.DOORMAGNETICSENSOR) {
            setDeviceValue(btnNormal.getTag().toString(), String.valueOf(1));
        } else if (deviceParam.getDeviceType() == DeviceType.BIDIRECTIONAL_INFRARED_CURTAIN) {
            removeDeviceValue(btnAlarm.getTag().toString());
            setDeviceValue(btnNormal.getTag().toString(), String.valueOf(1));
        } else {
            setDeviceValue(btnNormal.getTag().toString(), String.valueOf(0));
        }
    }

    /**
     * Opposite of onBtnNormalClicked: the door sensor stores 0, the curtain stores 1 under
     * btnAlarm's identifier and drops btnNormal's, and other types store 1. Only this last branch
     * checks for a missing tag, so an untagged type changes only the display.
     */
    @OnClick(3479)
    public void onBtnAlarmClicked() {
        normal = false;
        resetUI();
        if (deviceParam.getDeviceType() == DeviceType.DOORMAGNETICSENSOR) {
            setDeviceValue(btnNormal.getTag().toString(), String.valueOf(0));
        } else if (deviceParam.getDeviceType() == DeviceType.BIDIRECTIONAL_INFRARED_CURTAIN) {
            setDeviceValue(btnAlarm.getTag().toString(), String.valueOf(1));
            removeDeviceValue(btnNormal.getTag().toString());
        } else if (btnNormal.getTag() != null) {
            setDeviceValue(btnNormal.getTag().toString(), String.valueOf(1));
        }
    }

    /**
     * The delay is requested for btnNormal's identifier; onActivityResult matches the result back
     * to exts by the identifier carried in the returned model.
     */
    @OnClick(3505)
    public void onDelayClicked() {
        onDelayOffClicked(btnNormal.getTag().toString());
    }

    /**
     * 回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 888 with result data and an existing exts list, and only for
        // auto type 2. Every ext whose identifier equals the returned one gets the new delay time
        // and type. The label then shows that time through TimeUtil.secondTurnTime.
        if (requestCode == 888 && data != null && extsBeans != null) {
            if (deviceParam.getAutoType() == 2) {
                DeviceDelayModel deviceDelayModel = (DeviceDelayModel) data.getSerializableExtra("itemAttribute");
                for (ExtsBean ext : extsBeans) {
                    if (ext.getBasMeteId().equals(deviceDelayModel.getBasMeteId())) {
                        ext.setDelayTime(deviceDelayModel.getDelayTime());//延时时间,单位：秒
                        ext.setDelayTimeType(deviceDelayModel.getDelayType());//延时类型
                        tvDelayOff.setText(TimeUtil.secondTurnTime(deviceDelayModel.getDelayTime()));
                    }
                }
            }
        }
    }

}
