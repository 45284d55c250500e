/*
 * Runs a voice-command screen. Tapping the voice icon asks for record-audio permission. Once it is
 * granted, a SpeechRecognizer set up from shared preferences listens while a wave animation
 * follows the volume. Result fragments are gathered by their sn key, and on the last one the
 * joined text becomes a user bubble and is sent through HomePageService.voiceControl, whose reply
 * or error text is appended as a second bubble. A two-page tip carousel auto-advances through a
 * self-reposting Runnable that touch events pause and resume. onDestroy releases the recognizer
 * and wave view and removes the pending carousel tick.
 */
package com.pelreren.iehp.smart.shkit.activity.voice;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.adapter.ViewPagerAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.UserDialoguesBean;
import com.pelreren.iehp.smart.shkit.fragments.TipFragment;
import com.pelreren.iehp.smart.shkit.util.JsonParser;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.FloatWindow;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.loopingViewpager.LoopViewPager;
import com.pelreren.iehp.smart.shkit.view.waveLineView.WaveLineView;
import com.pelreren.iehp.smart.shlib.bean.VoiceResult;
import com.pelreren.iehp.smart.shlib.callback.VoiceControlCallBack;
import com.pelreren.iehp.smart.shlib.service.HomePageService;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceActivity extends BaseActivity {

    @BindView(3831)
    TitleBar titlebar;
    @BindView(4275)
    LoopViewPager vpTip;
    @BindView(3451)
    RecyclerView recyclerVoice;
    @BindView(4177)
    TextView tv_title_string;
    @BindView(4277)
    WaveLineView waveLineView;
    @BindView(3033)
    ImageView imgVoiceIcon;
    @BindView(3034)
    ProgressBar img_voice_ing;
    @BindView(3487)
    RelativeLayout rlBtnVoice;
    @BindView(4216)
    TextView tvVoiceString;
    @BindView(4179)
    TextView tvTitleUnidentified;

    /**
     * viewpager fragment
     */
    private List<Fragment> fragmentList;
    /**
     * 语音转文字
     */
    private SpeechRecognizer mIat;
    private final static int GET_RECODE_AUDIO = 1;
    //录音权限
    private static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Holds the code returned by the latest startListening call; anything other than
     * ErrorCode.SUCCESS is shown in a toast.
     */
    int ret = 0;// 函数调用返回值

    /**
     * Opened in initData under the package name; setParam reads the translation, language and
     * punctuation settings from it, so it must exist before the first listening session.
     */
    private SharedPreferences mSharedPreferences;

    // 用HashMap存储听写结果
    private List<String> list = new ArrayList<>();
    /**
     * Partial dictation texts keyed by each result's sn field. The LinkedHashMap keeps arrival
     * order, so joining the values rebuilds the sentence, and a repeated sn overwrites its earlier
     * text in place.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    // 引擎类型
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    /**
     * Reloaded from preferences by setParam on every start; the listener reads it to choose
     * between translation and plain output and to decide how errors are handled.
     */
    private boolean mTranslateEnable = false;
    private Handler mHandler = new Handler();
    /**
     * mCount is the number of tip pages created and passed to the adapter; itemPosition counts
     * automatic advances and only grows.
     */
    private int mCount = 2, itemPosition = 0;
    /**
     * True while a finger is on the tip pager; the carousel Runnable then skips both the page
     * change and its own repost, which ends the chain until touch-up posts it again.
     */
    private boolean stopAutoScroll = false;
    /**
     * Delay in milliseconds between automatic tip page changes.
     */
    private static final int TIME = 3000;
    /**
     * Duration in milliseconds that getScroller forces onto every pager scroll.
     */
    private static final int SCROLL_TIME = 700;
    //轮播定义
    Runnable runnableForViewPager = new Runnable() {
        @Override
        public void run() {
            try {
                if (!stopAutoScroll) {
                    itemPosition = itemPosition + 1;
                    // Reposting before the page change keeps the cycle alive even if
                    // setCurrentItem throws, because the exception is only printed. On the first
                    // run itemPosition goes from 0 to 1, and the pager moves to
                    // LoopViewPager.toRealPosition of that value plus one.
                    mHandler.postDelayed(this, TIME);
                    vpTip.setCurrentItem(LoopViewPager.toRealPosition(itemPosition, mCount) + 1, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * 语音监听器
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        public void onBeginOfSpeech() {
        }

        /**
         * 音量大小
         * @param i
         * @param bytes
         */
        public void onVolumeChanged(int i, byte[] bytes) {
            // Scales the recognizer volume by seven before passing it to the wave view, so a
            // reported level of 10 becomes 70.
            waveLineView.setVolume(i * 7);
        }

        public void onError(SpeechError speechError) {
            tvVoiceString.setText("点击说话");
            img_voice_ing.setVisibility(View.GONE);
            // With translation on, error 14002 only produces a toast and leaves the recognizer
            // alone. Every other error stops listening and resets the UI, and 20001 also appends
            // the network-trouble reply through setTip.
            if (mTranslateEnable && speechError.getErrorCode() == 14002) {
                showToast(speechError.getPlainDescription(true) + "\n请确认是否已开通翻译功能");
            } else {
                stopVoice();
                if (speechError.getErrorCode() == 20001) {
                    setTip(TIP_SSE);
                }
            }
        }

        public void onEndOfSpeech() {
            // Input has ended but no result has arrived yet, so the spinner replaces the wave
            // animation until onResult or onError hides it.
            img_voice_ing.setVisibility(View.VISIBLE);
            tvVoiceString.setText("识别中…");
            waveLineView.stopAnim();
            waveLineView.setVisibility(View.GONE);
        }

        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            img_voice_ing.setVisibility(View.GONE);
            // stopVoice runs on every result callback, partial or last, resetting the prompt, wave
            // and icon.
            stopVoice();
            if (mTranslateEnable) {
                printTransResult(recognizerResult);
            } else {
                printResult(recognizerResult, isLast);
            }
        }

        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }
    };
    //语音回话列表
    private List<UserDialoguesBean> dialoguesList = new ArrayList<>();
    private ComAdapter<UserDialoguesBean> userDialoguesBeanComAdapter;
    /**
     * Codes for setTip: TIP_NON gives the did-not-hear reply, while TIP_SSE or any other value
     * gives the network-trouble reply.
     */
    private static final int TIP_NON = 0;
    private static final int TIP_SSE = 1;

    @Override
    public void initView() {
        SHUIKitImpl.getInstance().waitForSpeechInit();
        setViewColorStatusBar(false, R.color.content_color);
        setStatusBarGoneAndPadding(this, titlebar);
        titlebar.setBackground(R.id.back, R.mipmap.icon_chextback);
        titlebar.setBackgroundColor(getResources().getColor(R.color.white));
        titlebar.setOnclick(id -> {
            if (id == R.id.back) {
                finish();
            }
        });
        addTipVp();
        setViewPagerDuration();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice;
    }

    @Override
    public void initListener() {
        // Returning false lets the pager still handle the gesture. ACTION_DOWN pauses auto-advance
        // by removing the queued Runnable, and ACTION_UP or ACTION_CANCEL resumes it after TIME
        // milliseconds.
        vpTip.setOnTouchListener((v, event) -> {
            int motionEvent = event.getAction();
            switch (motionEvent) {
                case MotionEvent.ACTION_DOWN:
                    stopAutoScroll = true;
                    mHandler.removeCallbacks(runnableForViewPager);
                    break;
                // 开始自动滚动
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    stopAutoScroll = false;
                    mHandler.postDelayed(runnableForViewPager, TIME);
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    @Override
    public void initData() {
        // Starts the first carousel tick; every later tick is posted by the Runnable itself.
        mHandler.postDelayed(runnableForViewPager, TIME);
        // 设置应用appid
        SpeechUtility.createUtility(VoiceActivity.this, "appidYOUR_APP_ID");
        // The recognizer reports initialisation to mInitListener, which only toasts a failure
        // code.
        mIat = SpeechRecognizer.createRecognizer(getApplicationContext(), mInitListener);
        mSharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // The adapter is created once over dialoguesList, so later additions need only
        // notifyDataSetChanged.
        if (userDialoguesBeanComAdapter == null) {
            getVoiceAdapter();
            recyclerVoice.setLayoutManager(new LinearLayoutManager(this));
            recyclerVoice.setAdapter(userDialoguesBeanComAdapter);
        }
        // Hides the floating window while this screen is open; onDestroy shows it again.
        FloatWindow.getInstance().setFloatViewVisibility(false);
        Glide.with(this).load(R.mipmap.icon_voice_default).asGif().into(imgVoiceIcon);
    }

    @OnClick({3033, 4277})
    public void onViewClicked(View view) {
        int id = view.getId();
        // A tap on the voice icon only requests record-audio permission, and listening starts in
        // onLocPermissionGranted once it is granted. A tap on the wave view stops listening.
        if (id == R.id.img_voice_icon) {
            requestLocPermission("声音", PERMISSION_AUDIO);
        } else if (id == R.id.wave_line_view) {
            stopVoice();
        }
    }

    /**
     * 轮播
     */
    private void addTipVp() {
        fragmentList = new ArrayList<>();
        for (int i = 0; i < mCount; i++)
            fragmentList.add(TipFragment.newInstance(i));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        adapter.setmCount(mCount);
        vpTip.setAdapter(adapter);
    }

    /**
     * 轮播间隔
     */
    private void setViewPagerDuration() {
        try {
            Field mScroller;
            // Reflection replaces ViewPager's private mScroller with a fixed-duration one. If the
            // field is missing or inaccessible, the exception is printed and the default scroller
            // stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Scroller mCustomScroller = getScroller(SCROLL_TIME);
            mScroller.set(vpTip, mCustomScroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private Scroller getScroller(final int smoothDuration) {
        return new Scroller(context, new AccelerateInterpolator()) {
            @Override
            public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                // Ignores the requested duration and uses smoothDuration instead, so with
                // SCROLL_TIME every pager scroll takes 700 ms on an accelerating curve.
                super.startScroll(startX, startY, dx, dy, smoothDuration);
            }
        };
    }

    /**
     * 用户允许声音授权
     */
    @Override
    protected void onLocPermissionGranted(int code) {

        // The permission code is ignored; any grant starts a listening session.
        initVoice();
    }

    /**
     * 没有数据提示
     */
    private void setTip(int code) {
        // Hides both title texts and the tip pager, then appends a reply bubble. TIP_NON is used
        // for an empty recognition result, and any other code gives the network-trouble text.
        tv_title_string.setVisibility(View.GONE);
        tvTitleUnidentified.setVisibility(View.GONE);
        vpTip.setVisibility(View.GONE);
        if (code == TIP_NON) {
            voiceString("抱歉，我没听清哦，您能再说一遍吗？", false);
        } else {
            voiceString("网络不给力，请检查网络设置或稍后重试", false);
        }
    }

    /**
     * 停止语音识别
     */
    private void stopVoice() {
        // Stops the recognizer and returns the UI to idle: the prompt goes back to tap-to-speak,
        // the wave is hidden and stopped, and the icon is shown.
        mIat.stopListening();
        tvVoiceString.setText("点击说话");
        waveLineView.setVisibility(View.GONE);
        waveLineView.stopAnim();
        imgVoiceIcon.setVisibility(View.VISIBLE);
    }

    /**
     * 开启语音识别
     */
    private void initVoice() {
        // Switches the UI to the listening state before startVoice asks the recognizer to begin.
        tvVoiceString.setText("聆听中，请说话…");
        imgVoiceIcon.setVisibility(View.GONE);
        waveLineView.setVisibility(View.VISIBLE);
        waveLineView.startAnim();
        startVoice();
    }

    /**
     * 语音识别实现部分
     * 同步听写
     */
    private void startVoice() {
        // 设置参数
        mIatResults.clear();
        // Results are cleared just above so that fragments from an earlier session are not joined
        // into this one. setParam must run before startListening because it empties and then
        // reapplies every recognizer parameter.
        setParam();
        ret = mIat.startListening(mRecognizerListener);
        if (ret != ErrorCode.SUCCESS) {
            showToast("听写失败,错误码：" + ret);
        }
    }

    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");

        // Translation mode comes from the preference named by R.string.pref_key_translate,
        // defaulting to false; when it is on, the translate capability parameters are added.
        this.mTranslateEnable = mSharedPreferences.getBoolean(getString(R.string.pref_key_translate), false);
        if (mTranslateEnable) {
            mIat.setParameter(SpeechConstant.ASR_SCH, "1");
            mIat.setParameter(SpeechConstant.ADD_CAP, "translate");
            mIat.setParameter(SpeechConstant.TRS_SRC, "its");
        }

        // Only "en_us" selects English, with the accent cleared and English-to-Chinese
        // translation. Any other stored value, including the default "mandarin", selects Chinese
        // and is passed through as the accent.
        String lag = mSharedPreferences.getString("iat_language_preference",
                "mandarin");
        if (lag.equals("en_us")) {
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "en_us");
            mIat.setParameter(SpeechConstant.ACCENT, null);

            if (mTranslateEnable) {
                mIat.setParameter(SpeechConstant.ORI_LANG, "en");
                mIat.setParameter(SpeechConstant.TRANS_LANG, "cn");
            }
        } else {
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            mIat.setParameter(SpeechConstant.ACCENT, lag);

            if (mTranslateEnable) {
                mIat.setParameter(SpeechConstant.ORI_LANG, "cn");
                mIat.setParameter(SpeechConstant.TRANS_LANG, "en");
            }
        }

        // 设置语音前端点
        mIat.setParameter(SpeechConstant.VAD_BOS, "5000");

        // 设置语音后端点
        mIat.setParameter(SpeechConstant.VAD_EOS, "1800");

        // 设置标点符号
        mIat.setParameter(SpeechConstant.ASR_PTT,
                mSharedPreferences.getString("iat_punc_preference", "1"));

        mIat.setParameter(SpeechConstant.VAD_ENABLE, "1");

        // 设置音频格式与保存路径
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The recorded audio is saved as WAV at msc/iat.wav under the external storage directory.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * 回话语音加入队列
     */
    private void voiceString(String voiceString, boolean isUser) {
        // Appends one bubble, redraws the whole list and scrolls to the new last row; isUser
        // decides which row view the adapter shows.
        UserDialoguesBean data = new UserDialoguesBean(voiceString, isUser);
        dialoguesList.add(data);
        userDialoguesBeanComAdapter.notifyDataSetChanged();
        recyclerVoice.scrollToPosition(dialoguesList.size() - 1);
    }

    /**
     * 获取语音识别到的结果
     *
     * @param results
     */

    private void printResult(RecognizerResult results, boolean isLast) {
        // Each callback stores this fragment's text under its sn and rebuilds the full text from
        // all fragments so far, but only the last callback uses it. For example, "turn on" and "
        // light。" join to "turn on light。", and removing every "。" leaves "turn on light". If the
        // JSON cannot be parsed, sn stays null and the text is stored under a null key.
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        if (isLast) {
            String string = resultBuffer.toString().replace("。", "");
            // A last result that is empty once the full stops are removed gets the did-not-hear
            // reply and is not sent.
            if (TextUtils.isEmpty(string)) {
                setTip(TIP_NON);
                return;
            }
            voiceString(string, true);
            setData(string);
            // voiceString has just added an entry, so the size is at least one here; these lines
            // therefore always hide the pager and titles and show the list.
            vpTip.setVisibility(dialoguesList.size() > 0 ? View.GONE : View.VISIBLE);
            recyclerVoice.setVisibility(dialoguesList.size() > 0 ? View.VISIBLE : View.GONE);
            tv_title_string.setVisibility(dialoguesList.size() > 0 ? View.GONE : View.VISIBLE);
            tvTitleUnidentified.setVisibility(dialoguesList.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    //回话列表
    private void getVoiceAdapter() {
        userDialoguesBeanComAdapter = new ComAdapter<UserDialoguesBean>(this,
                R.layout.recycler_dialogues_item, dialoguesList) {
            @Override
            public void convert(ComHolder holder, UserDialoguesBean data) {
                // Both row views are hidden first because holders are reused. Then only one is
                // shown: user text goes in quotes into tv_my_voice, and any other text goes into
                // the reply view.
                holder.setVisiable(R.id.tv_my_voice, View.GONE);
                holder.setVisiable(R.id.ly_voice_uri, View.GONE);
                if (data.isUser()) {
                    holder.setText(R.id.tv_my_voice, "“" + data.getVoiceString() + "”");
                    holder.setVisiable(R.id.tv_my_voice, View.VISIBLE);
                } else {
                    holder.setVisiable(R.id.ly_voice_uri, View.VISIBLE);
                    holder.setText(R.id.ly_voice_uri, data.getVoiceString());
                }
            }
        };
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                showToast("初始化失败，错误码：" + code);
            }
        }
    };

    /**
     * 显示翻译结果
     */
    private void printTransResult(RecognizerResult results) {
        // Translation results are parsed for their dst and src texts. If either is empty a failure
        // toast appears; otherwise both appear in a toast, and nothing is added to the list in
        // either case.
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            showToast("解析结果失败，请确认是否已开通翻译功能。");
        } else {
            showToast("原始语言:\n" + oris + "\n目标语言:\n" + trans);
        }
    }

    private void setData(String string) {
        showLoadingDialog();
        // Sends the recognized text with the current family id, and each callback dismisses the
        // loading dialog shown just above. Success and error replies are both added as non-user
        // bubbles.
        HomePageService.getInstance().voiceControl(userInfo.getCurrentFamilyId(), string, new VoiceControlCallBack() {
            @Override
            public void onSuccess(VoiceResult result) {
                dismissLoadingDialog();
                voiceString(result.getData(), false);
            }

            @Override
            public void onError(Context context, VoiceResult voiceResult) {
                dismissLoadingDialog();
                voiceString(voiceResult.getMsg(), false);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 100 shows the network-error toast, and 29 or 117 pass the message to
                // signOutView. For every code the dialog is then dismissed and the network-trouble
                // reply appended.
                switch (code) {
                    case 100: {
                        ToastUtils.showToastLong(context, getString(R.string.net_error));
                        break;
                    }
                    case 29:
                    case 117: {
                        signOutView(msg);
                        break;
                    }
                    default:
                        break;
                }
                dismissLoadingDialog();
                setTip(TIP_SSE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        waveLineView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        waveLineView.onPause();
    }

    @Override
    protected void onDestroy() {
        if (null != mIat) {
            // The recognizer is cancelled before it is destroyed. Its declared field named e is
            // then set to null by reflection, and any failure is only printed.
            mIat.cancel();
            mIat.destroy();
            try {
                Field field = SpeechRecognizer.class.getDeclaredField("e");
                field.setAccessible(true);
                field.set(mIat, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
        waveLineView.release();
        // Restores the floating window hidden in initData, then removes the pending carousel tick
        // so it cannot run after the screen is gone.
        FloatWindow.getInstance().setFloatViewVisibility(true);
        mHandler.removeCallbacks(runnableForViewPager);
    }
}
