/*
 * A demo screen for virtual smart-home devices in which every tappable view funnels into
 * onViewClicked. Depending on the view's id, that method closes the screen, opens a scene or
 * defense popup, starts a per-device control activity, or shows a sensor popup. The two defense
 * labels act as a radio pair whose state lives only in their selected and enabled flags, set by
 * setDefenseStatus. Sensor popups come from a fresh PopupWindowUtils and are dismissed by a
 * Handler 5000 ms after being shown. The four digital-input sensors report back through
 * SenorCallback, which turns onAlarm or onNormal into a one-button dialog showing the message
 * passed for that sensor.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil;
import com.pelreren.iehp.smart.shkit.util.PopupWindowUtils;

public class DeviceVirtualExperienceActivity extends BaseActivity {

    /**
     * tvUndefense and tvDefense form the defense pair; the five image fields serve as anchors for
     * the sensor popups.
     */
    @BindView(R2.id.tvUndefense)
    TextView tvUndefense;
    @BindView(R2.id.tvDefense)
    TextView tvDefense;
    @BindView(R2.id.imageDoorMagnetism)
    ImageView imageDoorMagnetism;
    @BindView(R2.id.imageAirbox)
    ImageView imageAirbox;
    @BindView(R2.id.imageInfrared)
    ImageView imageInfrared;
    @BindView(R2.id.imageCombustibleGas)
    ImageView imageCombustibleGas;
    @BindView(R2.id.imageGate)
    ImageView imageGate;

    @Override
    public void initView() {
        setViewColorStatusBar(false, R.color.black);
        // The screen opens in the undefended state: tvUndefense starts selected and disabled until
        // tvDefense is tapped.
        setDefenseStatus(tvUndefense);
    }

    /**
     * Clears both labels, then marks the given one selected and disabled, so exactly one label is
     * selected at a time. Because a disabled view does not deliver clicks, tapping the already
     * chosen label does nothing. status is expected to be one of the two labels; passing any other
     * view would leave both labels unselected.
     */
    private void setDefenseStatus(View status) {
        tvDefense.setSelected(false);
        tvDefense.setEnabled(true);
        tvUndefense.setSelected(false);
        tvUndefense.setEnabled(true);
        status.setSelected(true);
        status.setEnabled(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_activity_virtual;
    }

    @OnClick({R2.id.ivBack, R2.id.tvScene1, R2.id.tvScene2,
            R2.id.tvUndefense, R2.id.tvDefense, R2.id.rvRoomContral,
            R2.id.rvThirdSwitchControl, R2.id.rvNewWindControl, R2.id.rvAirConditionControl,
            R2.id.rvDoorLockControl, R2.id.rvSweepControl, R2.id.imageDoorMagnetism,
            R2.id.imageAirbox, R2.id.imageInfrared, R2.id.imageCombustibleGas,
            R2.id.imageGate, R2.id.rvCurtainControl})
    public void onViewClicked(View view) {
        // The view ids are compared against R.id values; clicks only arrive from the views wired
        // up in the binding class.
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvScene1) {
            // The int argument tells the popup which content to show: the scenes pass 1 and 2.
            new SceneOrDefensePopup(this).showVirtualSceneOrDefensePopupWindow(mRootClLayout, 1);
        } else if (id == R.id.tvScene2) {
            new SceneOrDefensePopup(this).showVirtualSceneOrDefensePopupWindow(mRootClLayout, 2);
        } else if (id == R.id.tvUndefense) {
            // Undefense passes 4 and defense passes 3; the popup is shown first, and then the
            // pair's state flips to the tapped label.
            new SceneOrDefensePopup(this).showVirtualSceneOrDefensePopupWindow(mRootClLayout, 4);
            setDefenseStatus(view);
        } else if (id == R.id.tvDefense) {
            new SceneOrDefensePopup(this).showVirtualSceneOrDefensePopupWindow(mRootClLayout, 3);
            setDefenseStatus(view);
        } else if (id == R.id.rvRoomContral) {
            start(DimmerControlActivity.class);
        } else if (id == R.id.rvThirdSwitchControl) {
            start(ThirdSwitchControlActivity.class);
        } else if (id == R.id.rvNewWindControl) {
            start(NewWindControlActivity.class);
        } else if (id == R.id.rvAirConditionControl) {
            start(AirConditionControlActivity.class);
        } else if (id == R.id.rvDoorLockControl) {
            start(DoorLockControlActivity.class);
        } else if (id == R.id.rvSweepControl) {
            start(SweepControlActivity.class);
        } else if (id == R.id.imageDoorMagnetism) {
            showDISenorPopupWindow(imageDoorMagnetism, "门磁传感器被打开!", "门磁传感器被关闭!");
        } else if (id == R.id.imageAirbox) {
            // Unlike the other four sensors, the air-box popup only displays a fixed reading
            // string and takes no callback.
            PopupWindowUtils popupWindowUtils = new PopupWindowUtils();
            popupWindowUtils.showAISenorPopupWindow(imageAirbox, this, "优、23℃、50%");
            // The dismissal runs 5000 ms later on the thread that created the Handler, and nothing
            // cancels it if the popup or the activity closes first.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    popupWindowUtils.dismissPopupWindow();
                }
            }, 5000);
        } else if (id == R.id.imageInfrared) {
            showDISenorPopupWindow(imageInfrared, "红外传感器检测有可疑人员经过，请注意!", "红外传感器检测告警解除!");
        } else if (id == R.id.imageCombustibleGas) {
            showDISenorPopupWindow(imageCombustibleGas, "可燃气体传感器检测浓度超标，请注意!", "可燃气体传感器检测浓度正常!");
        } else if (id == R.id.imageGate) {
            showDISenorPopupWindow(imageGate, "烟雾传感器检测浓度超标，请注意!", "烟雾传感器检测浓度正常!");
        } else if (id == R.id.rvCurtainControl) {
            //窗帘控制
            start(CurtainControlActivity.class);
        }
    }

    /**
     * Used by the four digital-input sensors. contentView anchors the popup, and alarmMsg and
     * normalMsg are captured by the anonymous callback, so whichever of onAlarm or onNormal
     * PopupWindowUtils invokes shows the matching text in a dialog owned by this activity.
     */
    private void showDISenorPopupWindow(View contentView, final String alarmMsg, final String normalMsg) {
        PopupWindowUtils popupWindowUtils = new PopupWindowUtils();
        popupWindowUtils.showDISenorPopupWindow(contentView, this, new SenorCallback() {

            @Override
            public void onAlarm() {
                AlertDialogUtil.getInstance().showFirstButtonDialog(DeviceVirtualExperienceActivity.this, alarmMsg);
            }

            @Override
            public void onNormal() {
                AlertDialogUtil.getInstance().showFirstButtonDialog(DeviceVirtualExperienceActivity.this, normalMsg);
            }
        });
        // Uses the same fixed 5000 ms auto-dismiss as the air-box popup; the local
        // popupWindowUtils is captured by the runnable.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                popupWindowUtils.dismissPopupWindow();
            }
        }, 5000);
    }

    /**
     * The contract between PopupWindowUtils and this activity: the popup calls onAlarm or
     * onNormal, and the activity only turns each call into a dialog.
     */
    public interface SenorCallback {
        void onAlarm();

        void onNormal();
    }
}
