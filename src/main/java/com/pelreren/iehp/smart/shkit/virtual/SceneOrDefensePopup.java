/*
 * Shows a centered popup that plays a fixed sequence of Lottie animations, each with a caption,
 * for one of four modes: going home, leaving home, arming or disarming.
 * showVirtualSceneOrDefensePopupWindow stores the new views and the mode, resets the step index
 * and sets the step count from the mode's animation array, then calls playNextAnim. playNextAnim
 * slides the layout in, loads the caption and animation for step animPosition, and moves the index
 * forward. A step ends when its animation ends and, if speech is on, when speech has also
 * finished; the next step then starts, and after the last step the popup is dismissed. Closing or
 * dismissing the popup stops speech and cancels the animation.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.util.CustomPopupWindow;
import com.pelreren.iehp.smart.shkit.util.PopupWindowUtils;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

public class SceneOrDefensePopup extends PopupWindowUtils {

    /**
     * Mode codes passed as type. Any other value leaves MAX_ANIM_COUNT as it was and loads no
     * caption or animation.
     */
    public static final int SCENE_GOHOME = 1;//回家场景
    public static final int SCENE_LEAVEHOME = 2;//离家场景
    public static final int DEFENSE = 3;//开启防御模式

    public static final int UNDEFENSE = 4;//撤防模式

    /**
     * Captions are paired with the matching animation array by index. The step count comes from
     * the animation array's length, so each caption array must be at least as long as its
     * animation array.
     */
    private static final String[] scene_gohome_textStr = new String[]{
            "欢迎主人回家，工作辛苦了",
            "玄关灯已开启",
            "客厅灯已开启，亮度已调至30%",
            "空调调制中风 制冷 26℃",
            "打开客厅窗帘",
            "音乐已打开，您可以在沙发上休息一会"};

    /**
     * Asset names are loaded under "virtual_lottie/". Entry i plays together with caption i.
     */
    private static final String[] scene_gohome_animFile = new String[]{
            "gsh_scene_gohome.json",
            "gsh_scene_xuanguan_switch_on.json",
            "gsh_scene_keting_switch_on.json",
            "gsh_scene_air_on.json",
            "gsh_scene_curtain_on.json",
            "gsh_scene_music_on.json"};

    private static final String[] scene_leavehome_textStr = new String[]{
            "开启离家模式，开启防御模式",
            "玄关灯已关闭",
            "客厅灯已关闭",
            "客厅空调已关闭",
            "客厅窗帘已关闭",
            "家庭防御已启动"};

    private static final String[] scene_leavehome_animFile = new String[]{
            "gsh_scene_leavehome.json",
            "gsh_scene_xuanguan_switch_off.json",
            "gsh_scene_keting_switch_off.json",
            "gsh_scene_air_off.json",
            "gsh_scene_curtain_off.json",
            "gsh_scene_defense_on.json"};


    /**
     * Arm and disarm each have five steps, against six for the two scenes.
     */
    private static final String[] defense_textStr = new String[]{
            "烟雾传感器开启防御",
            "可燃气体开启防御",
            "空气盒子开启防御",
            "红外人体开启防御",
            "门磁传感器开启防御"};

    private static final String[] defense_animFile = new String[]{
            "gsh_defense_gate.json",
            "gsh_defense_combustible_gas.json",
            "gsh_defense_airbox.json",
            "gsh_defense_infrared.json",
            "gsh_defense_door_magnetism.json"};

    private static final String[] undefense_textStr = new String[]{
            "烟雾传感器已撤防",
            "可燃气体已撤防",
            "空气盒子已撤防",
            "红外人体已撤防",
            "门磁传感器已撤防"};

    private static final String[] undefense_animFile = new String[]{
            "gsh_undefense_gate.json",
            "gsh_undefense_combustible_gas.json",
            "gsh_undefense_airbox.json",
            "gsh_undefense_infrared.json",
            "gsh_undefense_door_magnetism.json"};

    /**
     * These point at the views of the popup currently shown and are replaced on every show, so the
     * step methods and listeners always work on the newest popup.
     */
    private LinearLayout ll_anim_layout;
    private TextView tv_alarm;
    private LottieAnimationView animView;

    private Activity mActivity;
    private int type;//1表示回家场景；2表示离家场景；3表示防御；4表示撤防

    /**
     * Number of steps for the current type. It must be set before playNextAnim runs, because it
     * bounds animPosition.
     */
    private int MAX_ANIM_COUNT = 0;

    /**
     * Only created when USE_SPEECH is true. Every use of it is guarded by USE_SPEECH.
     */
    private SpeechSynthesizer mTts;//语音合成对象
    /**
     * While this is false, mTts stays null, nothing is spoken, and each step moves on when its
     * animation ends.
     */
    private boolean USE_SPEECH = false;
    //发音人的选取
    private String[] voiceName = new String[]{
            "xiaoyan", "xiaoyu", "catherine", "henry", "vimary",
            "vixy", "xiaoqi", "vixf", "xiaomei", "xiaolin",
            "xiaorong", "xiaoqian", "xiaokun", "xiaoqiang",
            "vixying", "xiaoxin", "nannan", "vils"};
    /**
     * Index of the next step to play, from 0 up to MAX_ANIM_COUNT. Each exec method reads it
     * before playNextAnim increments it.
     */
    private int animPosition = 0;
    /**
     * Both flags are cleared at the start of each step. The next step starts only once the
     * animation has ended and either speech is off or speech has completed.
     */
    private boolean animFinished = false;
    private boolean voiceFinished = false;

    public SceneOrDefensePopup(Activity activity) {
        mActivity = activity;
        initSpeechParam(activity);
    }

    /**
     * Does nothing while USE_SPEECH is false. Otherwise it creates the synthesizer and sets the
     * engine, voice, speed, pitch, volume and stream type, all before any text is spoken.
     */
    public void initSpeechParam(Activity activity) {
        if (USE_SPEECH) {
            mTts = SpeechSynthesizer.createSynthesizer(activity, null);
            mTts.setParameter("params", null);
            //设置使用云端引擎
            mTts.setParameter("engine_type", "cloud");
            //设置发音人
            mTts.setParameter("voice_name", voiceName[5]);
            //设置合成速率
            mTts.setParameter("speed", "50");
            //设置合成音调
            mTts.setParameter("pitch", "50");
            //设置合成音量
            mTts.setParameter("volume", "60");
            //设置播放器音频流类型
            mTts.setParameter("stream_type", "3");

        }
    }

    /**
     * 显示场景或防御动画弹框
     */
    public void showVirtualSceneOrDefensePopupWindow(View parentView, int type) {
        // Removes any earlier popup before a new one is built, so two sequences never run at once.
        dismissPopupWindow();
        if (null == mActivity) {
            return;
        }
        View popupView = LayoutInflater.from(mActivity).inflate(R.layout.popup_scene_or_defense, null);
        ImageView imageView = popupView.findViewById(R.id.image_close);
        final LinearLayout linearLayout = popupView.findViewById(R.id.ll_anim_layout);
        final TextView textView = popupView.findViewById(R.id.tv_alarm);
        final LottieAnimationView lottieAnimationView = popupView.findViewById(R.id.anim_view);
        // The close button stops speech and the animation first, so no listener can start another
        // step after the popup closes.
        imageView.setOnClickListener(v -> {
            stopSpeaking();
            lottieAnimationView.cancelAnimation();
            dismissPopupWindow();
        });

        this.ll_anim_layout = linearLayout;
        this.tv_alarm = textView;
        this.animView = lottieAnimationView;
        this.type = type;
        // Resets the index so each show starts at step 0.
        animPosition = 0;

        // Must come after this.type is set and before playNextAnim, which compares animPosition
        // against the count.
        setMaxAnimCount();

        // The first step is loaded before the popup is shown.
        playNextAnim(type);

        mPopupWindow = new CustomPopupWindow(popupView, (int) mActivity.getResources().getDimension(R.dimen.gsh_anim_popup_width), (int) mActivity.getResources().getDimension(R.dimen.gsh_anim_popup_height));
        mPopupWindow.setAddMask(true);
        // 不可点击外部关闭
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setAnimationStyle(R.style.gsh_anim_bottom);
        // Runs the same cleanup as the close button, so the sequence halts however the popup is
        // dismissed.
        mPopupWindow.setOnDismissListener(() -> {
            stopSpeaking();
            lottieAnimationView.cancelAnimation();
            dismissPopupWindow();
        });
        mPopupWindow.getContentView().measure(0, 0);
        int[] location = new int[2];
        parentView.getLocationInWindow(location);
        // Centers the popup in the window of parentView with no offset.
        mPopupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);

    }

    /**
     * Skips the call when speech is off, when mTts was never created, or when nothing is being
     * spoken.
     */
    private void stopSpeaking() {
        if (USE_SPEECH && null != mTts && mTts.isSpeaking()) {
            mTts.stopSpeaking();
        }
    }

    /**
     * Example: SCENE_GOHOME gives 6 and DEFENSE gives 5.
     */
    private void setMaxAnimCount() {
        if (type == SceneOrDefensePopup.SCENE_GOHOME) {
            MAX_ANIM_COUNT = scene_gohome_animFile.length;
        } else if (type == SceneOrDefensePopup.SCENE_LEAVEHOME) {
            MAX_ANIM_COUNT = scene_leavehome_animFile.length;
        } else if (type == SceneOrDefensePopup.DEFENSE) {
            MAX_ANIM_COUNT = defense_animFile.length;
        } else if (type == SceneOrDefensePopup.UNDEFENSE) {
            MAX_ANIM_COUNT = undefense_animFile.length;
        }
    }

    /**
     * Example: for the go-home scene with animPosition 5, the sixth step plays and the index
     * becomes 6. On the next call 6 < 6 is false, so the popup is dismissed.
     */
    private void playNextAnim(int type) {
        voiceFinished = false;
        animFinished = false;
        if (animPosition < MAX_ANIM_COUNT) {
            translationX();
            if (type == SceneOrDefensePopup.SCENE_GOHOME) {
                execGoHomeScene();
            } else if (type == SceneOrDefensePopup.SCENE_LEAVEHOME) {
                execLeaveHomeScene();
            } else if (type == SceneOrDefensePopup.DEFENSE) {
                execDefense();
            } else if (type == SceneOrDefensePopup.UNDEFENSE) {
                execUndefense();
            }
            // Incremented after the exec call because each exec method indexes its arrays with the
            // current animPosition.
            animPosition++;
        } else {
            dismissPopupWindow();
        }
    }

    //线性布局动画
    private void translationX() {
        // Moves the layout from an offset equal to its own width back to 0 over 500 ms, so it
        // slides in from the right.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ll_anim_layout, "translationX", ll_anim_layout.getWidth(), 0);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    /**
     * Speaks the caption if speech is on, shows it in tv_alarm, loads the matching animation and
     * plays it. The other three exec methods do the same with their own arrays.
     */
    private void execGoHomeScene() {
        if (USE_SPEECH) {
            mTts.startSpeaking(scene_gohome_textStr[animPosition], mTtsListener);
        }
        tv_alarm.setText(scene_gohome_textStr[animPosition]);
        animView.setAnimation("virtual_lottie/" + scene_gohome_animFile[animPosition]);
        playAnimation();
    }

    private void execLeaveHomeScene() {
        if (USE_SPEECH) {
            mTts.startSpeaking(scene_leavehome_textStr[animPosition], mTtsListener);
        }
        tv_alarm.setText(scene_leavehome_textStr[animPosition]);
        animView.setAnimation("virtual_lottie/" + scene_leavehome_animFile[animPosition]);
        playAnimation();
    }

    private void execDefense() {
        if (USE_SPEECH) {
            mTts.startSpeaking(defense_textStr[animPosition], mTtsListener);
        }
        tv_alarm.setText(defense_textStr[animPosition]);
        animView.setAnimation("virtual_lottie/" + defense_animFile[animPosition]);
        playAnimation();
    }

    private void execUndefense() {
        if (USE_SPEECH) {
            mTts.startSpeaking(undefense_textStr[animPosition], mTtsListener);
        }
        tv_alarm.setText(undefense_textStr[animPosition]);
        animView.setAnimation("virtual_lottie/" + undefense_animFile[animPosition]);
        playAnimation();
    }

    //开始执行动画
    private void playAnimation() {
        // Cancels any running playback, sets a single play with no repeat so onAnimationEnd fires,
        // and rewinds to the start before playing.
        animView.cancelAnimation();
        animView.setRepeatCount(0);
        animView.setProgress(0);
        animView.addAnimatorListener(animatorListener);
        animView.playAnimation();
    }

    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            // Marks speech as done even when error is set. It moves to the next step only if the
            // animation has already ended; otherwise onAnimationEnd does that.
            voiceFinished = true;
            if (animFinished) {
                playNextAnim(type);
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // When speech is off, an animation ending is enough to move to the next step.
            animFinished = true;
            if (voiceFinished || !USE_SPEECH) {
                playNextAnim(type);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

}
