/*
 * Controls a two-channel curtain. The user picks channel one or two, then taps open, pause or
 * close, which sends 0, 2 or 1 under the selected channel's id held in switchBaseMeteId. The
 * selected channel is read from btnOneCurtain's visibility, and each channel keeps its own
 * position from 0 to 1 in curStateProgressOne or curStateProgressTwo. One ValueAnimator moves the
 * Lottie state view toward 1 or 0 and writes each frame into the selected channel's value, so
 * switching channel first settles or stops that animation. initData only fills in the two channel
 * names.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.bean.DeviceParam;
import com.pelreren.iehp.smart.shlib.bean.AttributeBean;
import com.pelreren.iehp.smart.shlib.bean.Device;

import java.util.List;

/**
 * 类说明: 双路窗帘
 */
public class DoubleCurtainControlDialogFragment extends BaseControlDialogFragment{
    /**
     * Time for a full move between 0 and 1; shorter moves get a proportional share.
     */
    private static final long CURTAIN_STATE_ANIM_DURATION = 2000;
    /**
     * Channel one's id to start with; the two channel row handlers swap it between the ids ending
     * in 0001 and 0002.
     */
    private String switchBaseMeteId = "04020501020001";
    @BindView(R2.id.btnOneCurtain)
    Button btnOneCurtain;
    @BindView(R2.id.tvOneCurtain)
    TextView tvOneCurtain;

    @BindView(R2.id.btnTwoCurtain)
    Button btnTwoCurtain;
    @BindView(R2.id.tvTwoCurtain)
    TextView tvTwoCurtain;

    @BindView(R2.id.ivOpen)
    ImageButton ivOpen;
    @BindView(R2.id.ivPause)
    ImageButton ivPause;
    @BindView(R2.id.ivClose)
    ImageButton ivClose;

    @BindView(R2.id.llOneLayout)
    RelativeLayout llOneLayout;
    @BindView(R2.id.llTwoLayout)
    RelativeLayout llTwoLayout;
    @BindView(R2.id.lv_state)
    LottieAnimationView lv_state;

    /**
     * Both channels start at the half-way position 0.5, and only the animations change them
     * afterwards.
     */
    private float curStateProgressOne = 0.5f;
    private float curStateProgressTwo = 0.5f;

    private ValueAnimator stateAnimator;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_double_curtain_control;
    }

    public static DoubleCurtainControlDialogFragment newInstance(DeviceParam deviceParam) {
        DoubleCurtainControlDialogFragment fragment = new DoubleCurtainControlDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("deviceParam",deviceParam);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // The start values and duration set here are replaced on every startStateAnim call.
        stateAnimator=ValueAnimator.ofFloat(0, 1f);
        stateAnimator.setDuration(CURTAIN_STATE_ANIM_DURATION);
        stateAnimator.addUpdateListener((animation) ->{
            // Writes to whichever channel is selected when each frame runs, not the one selected
            // when the animation started.
            if (btnOneCurtain.getVisibility()==View.VISIBLE) {
                curStateProgressOne = (float) animation.getAnimatedValue();
                lv_state.setProgress(curStateProgressOne);
            }else {
                curStateProgressTwo = (float) animation.getAnimatedValue();
                lv_state.setProgress(curStateProgressTwo);
            }
        });
        // Offline devices get all controls and the state view disabled and drawn at 30% opacity.
        View[] views = {ivOpen, ivPause, ivClose, llOneLayout, llTwoLayout, lv_state};
        for (View view: views) {
            view.setAlpha(onlineStatus ? 1 : 0.3f);
            view.setEnabled(onlineStatus);
        }
    }

    private void startStateAnim(CurtainControlDialogFragment.CurtainState curtainState) {
        // Cancelling keeps the last frame's value saved, so PAUSE, which starts nothing, leaves
        // the curtain drawn where it stopped.
        stateAnimator.cancel();
        if (curtainState == CurtainControlDialogFragment.CurtainState.OPEN){
            stateAnimator.setFloatValues(btnOneCurtain.getVisibility()==View.VISIBLE ? curStateProgressOne : curStateProgressTwo, 1);
            // Duration scales with the distance left, e.g. opening from 0.5 takes (1 - 0.5) * 2000
            // = 1000 ms.
            stateAnimator.setDuration((long) ((1 - (btnOneCurtain.getVisibility()==View.VISIBLE ? curStateProgressOne : curStateProgressTwo)) * CURTAIN_STATE_ANIM_DURATION));
            stateAnimator.start();
        }else if (curtainState == CurtainControlDialogFragment.CurtainState.CLOSE) {
            stateAnimator.setFloatValues(btnOneCurtain.getVisibility()==View.VISIBLE ? curStateProgressOne : curStateProgressTwo,  0);
            // Closing from 0.25 takes 0.25 * 2000 = 500 ms; at 0 the duration is zero.
            stateAnimator.setDuration((long) ((btnOneCurtain.getVisibility() == View.VISIBLE ? curStateProgressOne : curStateProgressTwo) * CURTAIN_STATE_ANIM_DURATION));
            stateAnimator.start();
        }
    }
    @Override
    public void initData() {
        // Either source is used only for the two channel names. With fewer than two attributes,
        // the layout's own texts stay.
        if (SHUIKitImpl.getInstance().getOnlineModeFlag()){
            getDeviceData(new OnDataCallbackListener() {
                @Override
                public void onDeviceDataCallback(Device device) {
                    // Attribute 0 names channel one and attribute 1 names channel two, on both the
                    // selected button and the plain label.
                    if (device.getAttribute().size()>1){
                        tvOneCurtain.setText(device.getAttribute().get(0).getMeteName());
                        btnOneCurtain.setText(device.getAttribute().get(0).getMeteName());
                        tvTwoCurtain.setText(device.getAttribute().get(1).getMeteName());
                        btnTwoCurtain.setText(device.getAttribute().get(1).getMeteName());
                    }
                }
            });
        }else {
            setDeviceDataSheet(new OnDataCallbackListener() {
                @Override
                public void onDeviceAttributeCallback(List<AttributeBean> list) {
                    if (list!=null&&list.size()>1){
                        tvOneCurtain.setText(list.get(0).getMeteName());
                        btnOneCurtain.setText(list.get(0).getMeteName());
                        tvTwoCurtain.setText(list.get(1).getMeteName());
                        btnTwoCurtain.setText(list.get(1).getMeteName());
                    }
                }
            });
        }

    }

    @OnClick(R2.id.ivOpen)
    public void onIvOpenClicked() {
        // The animation starts before the command is sent and does not wait for the device.
        startStateAnim(CurtainControlDialogFragment.CurtainState.OPEN);
        setDeviceControl(deviceParam.getDeviceId(), deviceParam.getDeviceSn(), switchBaseMeteId, 0);
    }

    @OnClick(R2.id.ivPause)
    public void onIvPauseClicked() {
        startStateAnim(CurtainControlDialogFragment.CurtainState.PAUSE);
        setDeviceControl(deviceParam.getDeviceId(), deviceParam.getDeviceSn(), switchBaseMeteId, 2);
    }

    @OnClick(R2.id.ivClose)
    public void onIvCloseClicked() {
        startStateAnim(CurtainControlDialogFragment.CurtainState.CLOSE);
        setDeviceControl(deviceParam.getDeviceId(), deviceParam.getDeviceSn(), switchBaseMeteId, 1);
    }

    @OnClick(R2.id.llOneLayout)
    public void onLlOneLayoutClicked() {
        // If channel two is selected and still animating, end() jumps it to its target while
        // channel two is still visible, so that final value is saved to channel two before the
        // selection changes. If channel one is already selected, the cancel below freezes it where
        // it is.
        if (btnTwoCurtain.getVisibility()==View.VISIBLE&&stateAnimator.isRunning()){
            stateAnimator.end();
        }
        stateAnimator.cancel();
        // Shows this channel's saved position before the visibilities flip to mark it selected.
        lv_state.setProgress(curStateProgressOne);
        btnOneCurtain.setVisibility(View.VISIBLE);
        tvOneCurtain.setVisibility(View.GONE);
        btnTwoCurtain.setVisibility(View.GONE);
        tvTwoCurtain.setVisibility(View.VISIBLE);
        switchBaseMeteId = "04020501020001";
    }

    @OnClick(R2.id.llTwoLayout)
    public void onLlTwoLayoutClicked() {
        if (btnOneCurtain.getVisibility() == View.VISIBLE && stateAnimator.isRunning()) {
            stateAnimator.end();
        }
        stateAnimator.cancel();
        lv_state.setProgress(curStateProgressTwo);
        btnOneCurtain.setVisibility(View.GONE);
        tvOneCurtain.setVisibility(View.VISIBLE);
        btnTwoCurtain.setVisibility(View.VISIBLE);
        tvTwoCurtain.setVisibility(View.GONE);
        switchBaseMeteId = "04020501020002";
    }

    @Override
    public void onDestroyView() {
        // Stops the animator before the base view teardown, so no further frame reaches lv_state.
        stateAnimator.cancel();
        super.onDestroyView();
    }
}
