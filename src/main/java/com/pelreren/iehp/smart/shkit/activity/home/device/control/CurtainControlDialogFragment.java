/*
 * Sends curtain commands to a device and animates its state. `initView` builds a `ValueAnimator`
 * that drives a Lottie progress view, picks the switch command id from the device type, hides the
 * position slider for `ONE_CURTAIN`, and dims and disables the controls when offline. The open,
 * close and pause buttons start an animation and send the switch id with 0, 1 or 2. The slider
 * sends its position once on release, and `syncUi` moves the slider and label from device reports.
 * `curStateProgress` is shared by the animator listener and `startStateAnim`, so each animation
 * continues from wherever the last one stopped.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;

import java.util.List;

public class CurtainControlDialogFragment extends BaseControlDialogFragment {

    /**
     * `PAUSE` starts no animation; `startStateAnim` only cancels the running one.
     */
    public enum CurtainState {
        OPEN, PAUSE, CLOSE
    }

    /**
     * Time for a full 0-to-1 sweep. Shorter moves get a proportional share.
     */
    private static final long CURTAIN_STATE_ANIM_DURATION = 2000;

    @BindView(R2.id.tv_progress_value)
    TextView tvProgressValue;
    @BindView(R2.id.curtain_seek_bar)
    SeekBar curtainSeekBar;
    @BindView(R2.id.iv_open)
    ImageButton ivOpen;
    @BindView(R2.id.iv_pause)
    ImageButton ivPause;
    @BindView(R2.id.iv_close)
    ImageButton ivClose;
    @BindView(R2.id.lv_state)
    LottieAnimationView lv_state;

    /**
     * Set once in `initView` and sent by all three buttons, so those handlers rely on `initView`
     * having run.
     */
    private String switchBaseMeteId;

    /**
     * Starts at the midpoint, so the first open or close animates for 1000 ms.
     */
    private float curStateProgress = 0.5f;
    private ValueAnimator stateAnimator;

    public static CurtainControlDialogFragment newInstance(DeviceParam deviceParam) {
        CurtainControlDialogFragment dialogFragment = new CurtainControlDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceParam", deviceParam);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void initView() {
        super.initView();

        // Created in `initView`. `startStateAnim` and `onDestroyView` both use it without a null
        // check.
        stateAnimator = ValueAnimator.ofFloat(0, 1);
        stateAnimator.setDuration(CURTAIN_STATE_ANIM_DURATION);
        stateAnimator.addUpdateListener(animation -> {
            curStateProgress = (float) animation.getAnimatedValue();
            lv_state.setProgress(curStateProgress);
        });


        switchBaseMeteId = (deviceParam.getDeviceType() == DeviceType.ONE_CURTAIN) ? "04020701020001" : "04020301020001";

        if(deviceParam.getDeviceType() == DeviceType.ONE_CURTAIN){
            tvProgressValue.setVisibility(View.GONE);
            curtainSeekBar.setVisibility(View.GONE);
        } else {
            tvProgressValue.setVisibility(View.VISIBLE);
            curtainSeekBar.setVisibility(View.VISIBLE);
        }

        // `onlineStatus` comes from the base class. Offline dims every control to 30% alpha and
        // disables it, so no command can be sent.
        for (View view : new View[]{ivOpen, ivPause, ivClose, curtainSeekBar, lv_state}) {
            view.setAlpha(onlineStatus ? 1.0f : 0.3f);
            view.setEnabled(onlineStatus);
        }
    }

    /**
     * Cancelling first lets `PAUSE` freeze at the current progress. Duration scales with the
     * distance left: at 0.25, `OPEN` runs 0.75 × 2000 = 1500 ms and `CLOSE` runs 500 ms.
     */
    private void startStateAnim(CurtainState state) {
        stateAnimator.cancel();
        if (state == CurtainState.OPEN) {
            stateAnimator.setFloatValues(curStateProgress, 1);
            stateAnimator.setDuration((long) ((1 - curStateProgress) * CURTAIN_STATE_ANIM_DURATION));
            stateAnimator.start();
        } else if (state == CurtainState.CLOSE) {
            stateAnimator.setFloatValues(curStateProgress, 0);
            stateAnimator.setDuration((long) ((curStateProgress) * CURTAIN_STATE_ANIM_DURATION));
            stateAnimator.start();
        }
    }

    @Override
    public void initListener() {
        curtainSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for `setProgress` calls from `syncUi`, so the label
                // follows both.
                tvProgressValue.setText(String.valueOf(progress).concat("%"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The command is sent only when the finger lifts, so a drag produces a single request
            // with the final position.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //设置设备控制
                setDeviceControl(deviceParam.getDeviceId(),
                        deviceParam.getDeviceSn(),
                        "03020300080001",
                        seekBar.getProgress());
            }
        });
    }

    @Override
    protected void syncUi(List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> thirdLayerNodes) {
        // Every node matching the position id updates the UI, so if several match, the last one
        // wins.
        for (int i = 0; i < thirdLayerNodes.size(); i++) {
            if (thirdLayerNodes.get(i).getHashMap().get("id")
                    .equals("03020300080001")) {
                // This is the same id the slider sends, so reports and commands share one position
                // value. `SeekBar` clamps values outside its range.
                int progress = Integer.parseInt(thirdLayerNodes.get(i).getHashMap().get("value"));
                tvProgressValue.setText(String.valueOf(progress).concat("%"));
                curtainSeekBar.setProgress(progress);
            }
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.sh_fragment_curtain_control;
    }

    @OnClick(R2.id.iv_open)
    public void onIvOpenClicked() {
        startStateAnim(CurtainState.OPEN);
        // The animation starts before the command is sent and does not wait on its result. The
        // values are 0 for open, 1 for close and 2 for pause.
        setDeviceControl(deviceParam.getDeviceId(),
                deviceParam.getDeviceSn(),
                switchBaseMeteId,
                0);
    }

    @OnClick(R2.id.iv_close)
    public void onIvCloseClicked() {
        startStateAnim(CurtainState.CLOSE);
        setDeviceControl(deviceParam.getDeviceId(),
                deviceParam.getDeviceSn(),
                switchBaseMeteId,
                1);
    }

    @OnClick(R2.id.iv_pause)
    public void onIvPauseClicked() {
        startStateAnim(CurtainState.PAUSE);
        setDeviceControl(deviceParam.getDeviceId(),
                deviceParam.getDeviceSn(),
                switchBaseMeteId,
                2);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before `super`, so no update callback touches `lv_state` after its views are
        // released.
        stateAnimator.cancel();
        super.onDestroyView();

    }
}
