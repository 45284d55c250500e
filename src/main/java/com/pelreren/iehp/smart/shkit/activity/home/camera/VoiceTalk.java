/*
 * Drives two-way voice talk with one camera through a single EZOpenSDK player, and keeps a
 * portrait set and a landscape set of talk controls in step. The caller builds it with the handler
 * that receives SDK events and calls startVoiceTalk, which opens a progress dialog. setUiLayout
 * then closes that dialog and stores the talkback capability and views that the touch listener and
 * stopVoiceTalk rely on. In half duplex the shared touch listener switches the SDK talk status on
 * while a talk button is held, and swaps both button sets between hold and speaking images.
 * voiceTalkFailed maps SDK error codes to toasts, and stopVoiceTalk releases the player, hides the
 * layout and frees both frame animations.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean;
import com.pelreren.iehp.smart.shkit.util.DialogUtil;
import com.pelreren.iehp.smart.shkit.util.FrameAnimation;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;

/**
 * 对讲功能
 */

public class VoiceTalk {

    private Activity context;
    private EZPlayer mEZTalk;//萤石云云对讲

    /**
     * Read by the touch listener, which acts only when this is half duplex; it stays null until
     * setUiLayout runs.
     */
    private EZConstants.EZTalkbackCapability ezTalkbackCapability;//对讲能力类型
    private ImageView voiceTalkImg;//对讲
    /**
     * Created on each press of the portrait talk button and released on its release or in
     * stopVoiceTalk; the landscape one below follows the same cycle for the landscape button.
     */
    private FrameAnimation frameAnimation;
    private FrameAnimation landscapeFrameAnimation;
    private ImageView landscapeVoiceTalkImg;//横屏状态对讲
    private ImageView talk_img;//图片
    private ImageView landscapeTalkImg;//横屏图片
    private ImageView talk_gif;//对讲动画
    private ImageView landscapeTalkGif;//横屏状态对讲动画
    /**
     * Shown by setUiLayout and hidden by stopVoiceTalk, which checks it for null because stop may
     * run before any layout was set.
     */
    private LinearLayout talkLayout;//底层对讲的布局

    /**
     * Creates one EZPlayer for this device serial and channel. SDK events go to mHandler, and the
     * other methods here drive that player; stopVoiceTalk releases it, so a stopped VoiceTalk is
     * not started again.
     */
    public VoiceTalk(Activity context, Handler mHandler, CameraInfoBean cameraInfoBean) {
        this.context = context;
        SHUIKitImpl.getInstance().waitForEZInit();
        mEZTalk = EZOpenSDK.getInstance().createPlayer(cameraInfoBean.getDeviceSerial(), cameraInfoBean.getChannelNo());
        mEZTalk.setHandler(mHandler);
        // The camera's validate code goes to the player here, before any call to startVoiceTalk.
        mEZTalk.setPlayVerifyCode(cameraInfoBean.getValidateCode());
    }

    /**
     * 设置界面布局信息
     */
    public void setUiLayout(EZConstants.EZTalkbackCapability ezTalkbackCapability,
                          ImageView voiceTalkImg, ImageButton talk_img, ImageView talk_gif, TextView tvVoiceTalk,
                          ImageView landscapeVoiceTalkImg, ImageButton landscapeTalkImg, ImageView landscapeTalkGif, TextView tvLandscapeVoiceTalk,
                          LinearLayout talkLayout) {
        this.ezTalkbackCapability = ezTalkbackCapability;
        this.voiceTalkImg = voiceTalkImg;
        this.landscapeVoiceTalkImg = landscapeVoiceTalkImg;
        this.talk_img = talk_img;
        this.landscapeTalkImg = landscapeTalkImg;
        this.talk_gif = talk_gif;
        this.landscapeTalkGif = landscapeTalkGif;
        this.talkLayout = talkLayout;
        // Both orientations get the "on" images whichever is on screen, so a rotation needs no
        // extra update.
        this.talkLayout.setVisibility(View.VISIBLE);
        landscapeVoiceTalkImg.setBackgroundResource(R.mipmap.cam_landscape_talk_on);
        voiceTalkImg.setBackgroundResource(R.mipmap.cam_voice_talk_on);
        // Full duplex shows a hang-up image and attaches no touch listener, so holding the button
        // does nothing here.
        if (EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex == ezTalkbackCapability) {//全双工
            talk_img.setVisibility(View.VISIBLE);
            landscapeTalkImg.setVisibility(View.VISIBLE);
            talk_img.setBackgroundResource(R.mipmap.cam_talk_hangup);
            landscapeTalkImg.setBackgroundResource(R.mipmap.cam_talk_hangup);
            talk_gif.setVisibility(View.GONE);
            landscapeTalkGif.setVisibility(View.GONE);
            tvVoiceTalk.setVisibility(View.VISIBLE);
            tvLandscapeVoiceTalk.setVisibility(View.VISIBLE);
            tvVoiceTalk.setText(R.string.full_duplex_talking);
            tvLandscapeVoiceTalk.setText(R.string.full_duplex_talking);

        } else {//半双工
            talk_img.setVisibility(View.VISIBLE);
            landscapeTalkImg.setVisibility(View.VISIBLE);
            talk_img.setBackgroundResource(R.mipmap.cam_talk_hold);
            landscapeTalkImg.setBackgroundResource(R.mipmap.cam_talk_hold);
            talk_gif.setVisibility(View.GONE);
            landscapeTalkGif.setVisibility(View.GONE);
            tvVoiceTalk.setVisibility(View.VISIBLE);
            tvLandscapeVoiceTalk.setVisibility(View.VISIBLE);
            tvVoiceTalk.setText(R.string.hold_to_talk);
            tvLandscapeVoiceTalk.setText(R.string.hold_to_talk);
            // The touch listener is attached only in half duplex; talk status then follows the
            // press and release of either button.
            talk_img.setOnTouchListener(mOnTouchListener);
            landscapeTalkImg.setOnTouchListener(mOnTouchListener);
        }
        // Closes the progress dialog that startVoiceTalk opened.
        DialogUtil.cancelDialog();
    }

    /**
     * 开始对讲
     */
    public void startVoiceTalk() {
        if (mEZTalk != null) {
            // The dialog stays up until setUiLayout, voiceTalkFailed or stopVoiceTalk cancels it;
            // the SDK's answer comes back through the handler set in the constructor.
            DialogUtil.openDialog(context, context.getString(R.string.voice_talk_opening));
            mEZTalk.startVoiceTalk();
        }
    }

    /**
     * 停止对讲
     */
    public void stopVoiceTalk() {
        if (mEZTalk == null) return;
        DialogUtil.cancelDialog();
        // Talk is stopped before the player is released; the views below may still be null if
        // setUiLayout never ran.
        mEZTalk.stopVoiceTalk();
        mEZTalk.release();
        if (talkLayout != null) talkLayout.setVisibility(View.GONE);
        if (voiceTalkImg != null)
            landscapeVoiceTalkImg.setBackgroundResource(R.mipmap.cam_landscape_talk_off);
        if (voiceTalkImg != null)
            voiceTalkImg.setBackgroundResource(R.mipmap.cam_voice_talk_off);
        // Both animations are freed whichever one was running, since each release is null-guarded.
        releaseAnim();
        releaseLandscapeAnim();
    }

    /**
     * 竖屏状态设置对讲动画
     */
    private void setVoiceTalkAnim() {
        // A new FrameAnimation over talk_gif is built on every press, using the frame ids from
        // getRes; the matching release frees it.
        frameAnimation = new FrameAnimation(talk_gif, getRes(), 200, true);
        frameAnimation.setAnimationListener(new FrameAnimation.AnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
            }

            @Override
            public void onAnimationRepeat() {
            }
        });
    }

    /**
     * 横屏状态设置对讲动画
     */
    private void setLandscapeVoiceTalkAnim() {
        landscapeFrameAnimation = new FrameAnimation(landscapeTalkGif, getRes(), 200, true);
        landscapeFrameAnimation.setAnimationListener(new FrameAnimation.AnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
            }

            @Override
            public void onAnimationRepeat() {
            }
        });
    }

    /**
     * 释放竖屏状态的对讲动画
     */
    private void releaseAnim() {
        if (frameAnimation != null)
            frameAnimation.release();
    }

    /**
     * 释放横屏状态的对讲动画
     */
    private void releaseLandscapeAnim() {
        if (landscapeFrameAnimation != null) {
            landscapeFrameAnimation.release();
        }
    }

    /**
     * 获取对讲动画图片资源
     */
    private int[] getRes() {
        // Reads the frame list from R.array.voice_talk_anim in order; a 3-entry array yields an
        // int[3], and an entry that is not a resource becomes -1.
        TypedArray array = context.getResources().
                obtainTypedArray(R.array.voice_talk_anim);
        int length = array.length();
        int[] resId = new int[length];
        for (int i = 0; i < length; i++) {
            resId[i] = array.getResourceId(i, -1);
        }
        // The TypedArray must be recycled once its ids have been copied out, so it is recycled
        // before the copy is returned.
        array.recycle();
        return resId;
    }

    /**
     * 语音对讲失败时按错误码提示
     */
    public void voiceTalkFailed(ErrorInfo errorInfo) {
        // The dialog is closed even when errorInfo is null, in which case no toast is shown.
        DialogUtil.cancelDialog();
        if (errorInfo != null) {
            // Codes in one case group share a message; any code not listed falls through to
            // talk_failed.
            switch (errorInfo.errorCode) {
                case 360001:
                case 360002:
                case 361001:
                case 361002:
                    ToastUtils.showToast(context, R.string.talk_connect_failed);
                    break;
                case 382101:
                case 382102:
                case 382103:
                    ToastUtils.showToast(context, R.string.talk_in_progress);
                    break;
                case 400901:
                    ToastUtils.showToast(context, R.string.talk_device_offline);
                    break;
                case 400904:
                    ToastUtils.showToast(context, R.string.talk_device_busy);
                    break;
                case 400905:
                    ToastUtils.showToast(context, R.string.talk_occupied);
                    break;
                default:
                    ToastUtils.showToast(context, R.string.talk_failed);
                    break;
            }
        }
    }

    /**
     * Shared by the portrait and landscape talk buttons: the view id picks which animation is
     * started or released, while both button sets change on every event.
     */
    public View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Pressing turns talk status on; releasing, or a cancelled press, turns it off. Other
            // actions are ignored.
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN://按下说话
                    int downId = v.getId();
                    // Presses on other views, or when the capability is not half duplex, are
                    // ignored.
                    if ((downId == R.id.talkImg || downId == R.id.landscape_talkImg) &&
                            ezTalkbackCapability == EZConstants.EZTalkbackCapability.EZTalkbackHalfDuplex) {
                        talk_img.setVisibility(View.INVISIBLE);
                        landscapeTalkImg.setVisibility(View.INVISIBLE);
                        talk_gif.setVisibility(View.VISIBLE);
                        talk_gif.setBackgroundResource(R.mipmap.cam_talk_speaking);

                        landscapeTalkGif.setVisibility(View.VISIBLE);
                        landscapeTalkGif.setBackgroundResource(R.mipmap.cam_talk_speaking);
                        // Tells the player the user is now speaking; the release branch sets it
                        // back to false.
                        mEZTalk.setVoiceTalkStatus(true);

                        if (downId == R.id.talkImg) {
                            setVoiceTalkAnim();
                        } else {
                            setLandscapeVoiceTalkAnim();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP://停止说话
                case MotionEvent.ACTION_CANCEL:
                    int upId = v.getId();
                    if ((upId == R.id.talkImg || upId == R.id.landscape_talkImg) && ezTalkbackCapability == EZConstants.EZTalkbackCapability.EZTalkbackHalfDuplex) {
                        talk_gif.setVisibility(View.GONE);
                        landscapeTalkGif.setVisibility(View.GONE);
                        talk_img.setVisibility(View.VISIBLE);
                        landscapeTalkImg.setVisibility(View.VISIBLE);
                        talk_img.setBackgroundResource(R.mipmap.cam_talk_hold);
                        landscapeTalkImg.setBackgroundResource(R.mipmap.cam_talk_hold);
                        mEZTalk.setVoiceTalkStatus(false);

                        if (upId == R.id.talkImg) {
                            releaseAnim();
                        } else {
                            releaseLandscapeAnim();
                        }
                    }
                    break;
            }
            // Returning true for every event, ACTION_DOWN included, keeps the following UP and
            // CANCEL events coming to this listener.
            return true;
        }
    };
}
