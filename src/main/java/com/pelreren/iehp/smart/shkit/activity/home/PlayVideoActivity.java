/*
 * Plays the video whose path arrives in the "videoPath" intent extra, locked to landscape, with a
 * control strip, a seek bar and a switch between full-screen and fitted sizes. initView registers
 * the player and seek-bar listeners, and initData sets the path and reads the screen size. When
 * the player is prepared, onPrepared starts playback, sizes the seek bar to the duration, starts
 * the once-per-second PROGRESS loop on mHandler and applies the fitted size. Touches go to a
 * GestureDetector: a single tap shows or hides the controls, a double tap switches size, and a
 * long press toggles play/pause. Each interaction reposts HIDE_MEDIA_CONTROLLER with a 4000 ms
 * delay, and onDestroy clears every pending message.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.autosize.internal.CancelAdapt;
import com.pelreren.iehp.smart.shkit.autosize.internal.CustomAdapt;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.DateTimeUtil;
import com.pelreren.iehp.smart.shkit.view.MyVideoView;

public class PlayVideoActivity extends BaseActivity implements CustomAdapt, CancelAdapt {

    @BindView(R2.id.video_view)
    MyVideoView videoView;
    @BindView(R2.id.ll_play_btn)
    LinearLayout ll_play_btn;
    @BindView(R2.id.iv_play_pause)
    ImageView iv_play_pause;
    @BindView(R2.id.iv_switch_screen)
    ImageView iv_switch_screen;
    @BindView(R2.id.tv_current_time)
    TextView tv_current_time;
    @BindView(R2.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R2.id.seek_bar)
    SeekBar seek_bar;


    /**
     * Intrinsic video dimensions, copied from the MediaPlayer in onPrepared and read only by the
     * fitted-size branch of setVideoType.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Message codes for mHandler: PROGRESS drives the seek bar and elapsed-time refresh, and
     * HIDE_MEDIA_CONTROLLER hides the control strip.
     */
    private final static int PROGRESS = 1;
    /**
     * mediaController隐藏
     */
    private final static int HIDE_MEDIA_CONTROLLER = 2;

    /**
     * FULL_SCREEN and DEFAULT_SCREEN are arguments to setVideoType, not handler messages.
     */
    private final static int FULL_SCREEN = 3;

    private final static int DEFAULT_SCREEN = 4;
    /**
     * 手势监听器
     */
    private GestureDetector mDetector;
    /**
     * 屏幕宽高
     */
    private int screenWidth = 0;
    /**
     * Screen size in pixels, filled in by initData and still 0 before it runs; setVideoType uses
     * it as the bounds for both sizes.
     */
    private int screenHeight = 0;
    /**
     * Records which size setVideoType last applied, so that setFullScreenAndDefault can pick the
     * other one.
     */
    private boolean isFullScreen = false;
    /**
     * Mirrors the visibility of ll_play_btn. Only showMediaController and hideMediaController
     * change it, and the single-tap handler reads it.
     */
    private boolean isShowMediaController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 去除 ActionBar
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature has to be requested before any content view is set, which is why
        // that request runs ahead of super.onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        // 强制转屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setViewColorStatusBar(false, R.color.black);
        //准备监听
        videoView.setOnPreparedListener(new MyOnPreparedListener());

        //进度条改变监听
        seek_bar.setOnSeekBarChangeListener(new VideoOnSeekBarChangeListener());

        //视频播放到尾部监听
        videoView.setOnCompletionListener(new MyOnCompletionListener());

        //视频播放出错监听
        videoView.setOnErrorListener(new MyOnErrorListener());

    }


    @Override
    public void initData() {
        // The loading dialog stays up until onPrepared or onError dismisses it.
        showLoadingDialog();
        String videoPath = getIntent().getStringExtra("videoPath");
        // Preparation happens asynchronously; playback starts only in MyOnPreparedListener once
        // the player is ready.
        videoView.setVideoPath(videoPath);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // onTouchEvent calls mDetector, so it must exist before touches arrive.
        mDetector = new GestureDetector(PlayVideoActivity.this, new MySimpleOnGestureListener());
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches the activity, so the detector sees the
        // whole down/up sequence it needs to recognise taps, double taps and long presses.
        mDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    class MySimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            // A long press acts like the play/pause button, including the restart of the hide
            // countdown.
            onPlayOrPauseClick();
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {

            setFullScreenAndDefault();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            // This fires only after the double-tap window has passed, so a double tap never also
            // toggles the controls.
            if (isShowMediaController) {
                hideMediaController();
                // The controls were just hidden by hand, so the pending auto-hide is cancelled;
                // showing them instead schedules a hide 4 seconds later.
                mHandler.removeMessages(HIDE_MEDIA_CONTROLLER);
            } else {
                showMediaController();

                mHandler.sendEmptyMessageDelayed(HIDE_MEDIA_CONTROLLER, 4000);

            }

            return super.onSingleTapConfirmed(e);
        }
    }

    /**
     * 全屏和默认屏幕的切换
     */
    private void setFullScreenAndDefault() {
        if (isFullScreen) {// 默认
            setVideoType(DEFAULT_SCREEN);
        } else {// 全屏
            setVideoType(FULL_SCREEN);
        }
    }

    /**
     * 全屏、默认
     */
    private void setVideoType(int defaultType) {
        // FULL_SCREEN stretches the view to the whole screen whatever the video's aspect ratio;
        // DEFAULT_SCREEN fits the video inside the screen with its ratio kept.
        switch (defaultType) {
            case FULL_SCREEN:

                //设置视频的宽和高
                videoView.setVideoSize(screenWidth, screenHeight);
                iv_switch_screen.setImageResource(R.mipmap.secreen_small);
                isFullScreen = true;
                break;
            case DEFAULT_SCREEN:
                //视频原始尺寸
                int mVideoWidth = videoWidth;
                int mVideoHeight = videoHeight;

                //屏幕可用尺寸
                int width = screenWidth;
                int height = screenHeight;

                // Cross-multiplying compares the video's width/height ratio with the screen's
                // without floating point. For example, a 1280x720 video on a 2340x1080 screen
                // gives 1382400 < 1684800, so width becomes 1382400/720 = 1920 and the size is
                // 1920x1080. Equal ratios keep the full screen size.
                int widthRatio = mVideoWidth * height;
                int heightRatio = width * mVideoHeight;
                if (widthRatio < heightRatio) {
                    width = widthRatio / mVideoHeight;
                } else if (widthRatio > heightRatio) {
                    // The video is wider than the screen, so the full width is kept and the height
                    // shrinks to match the ratio.
                    height = heightRatio / mVideoWidth;
                }
                videoView.setVideoSize(width, height);

                iv_switch_screen.setImageResource(R.mipmap.secreen_big);
                isFullScreen = false;
                break;

        }
    }

    /**
     * 显示MediaController
     */
    private void showMediaController() {

        ll_play_btn.setVisibility(View.VISIBLE);
        isShowMediaController = true;
    }

    /**
     * 隐藏MediaController
     */
    private void hideMediaController() {
        ll_play_btn.setVisibility(View.GONE);
        isShowMediaController = false;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The seek bar's maximum was set to getDuration in onPrepared, so the current
                // position can be used directly as progress.
                case PROGRESS:
                    // 得到当前播放的位置
                    int currentPosition = videoView.getCurrentPosition();
                    // 设置进度条的当前进度
                    seek_bar.setProgress(currentPosition);
                    // 设置当前时间
                    tv_current_time.setText(DateTimeUtil.stringForTime(currentPosition));

                    // Removing before reposting keeps at most one PROGRESS message queued. The
                    // loop keeps running through pause and completion until onDestroy clears it.
                    mHandler.removeMessages(PROGRESS);
                    mHandler.sendEmptyMessageDelayed(PROGRESS, 1000);
                    break;

                case HIDE_MEDIA_CONTROLLER:

                    hideMediaController();
                    break;
            }
        }
    };

    /**
     * Clicking the control strip switches size and restarts the 4-second hide countdown.
     */
    @OnClick(R2.id.ll_play_btn)
    public void onSwitchScreen() {
        setFullScreenAndDefault();
        mHandler.removeMessages(HIDE_MEDIA_CONTROLLER);
        mHandler.sendEmptyMessageDelayed(HIDE_MEDIA_CONTROLLER, 4000);
    }

    @OnClick(R2.id.iv_play_pause)
    public void onPlayOrPauseClick() {
        // The icon shows the action the next tap will perform: the play icon while paused, the
        // stop icon while playing.
        if (videoView.isPlaying()) {
            videoView.pause();
            iv_play_pause.setImageResource(R.mipmap.play_checkdetails_icon_play);
        } else {
            videoView.start();

            iv_play_pause.setImageResource(R.mipmap.play_checkdetails_icon_stop);
        }
        mHandler.removeMessages(HIDE_MEDIA_CONTROLLER);
        mHandler.sendEmptyMessageDelayed(HIDE_MEDIA_CONTROLLER, 4000);
    }

    @OnClick(R2.id.iv_close)
    public void onCloseClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dropping every queued PROGRESS and HIDE message stops the handler from touching views
        // after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }




    class MyOnErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            dismissLoadingDialog();
            showToast("视频播放出错了");
            return true;
        }
    }

    class MyOnCompletionListener implements MediaPlayer.OnCompletionListener {
        //播放末尾监听
        @Override
        public void onCompletion(MediaPlayer mp) {
            // At the end of the video the player is paused and the icon reset, so the play button
            // is what the user sees.
            videoView.pause();
            iv_play_pause.setImageResource(R.mipmap.play_checkdetails_icon_play);

        }
    }

    class MyOnPreparedListener implements MediaPlayer.OnPreparedListener {

        //准备监听
        @Override
        public void onPrepared(MediaPlayer mp) {
            dismissLoadingDialog();

            // The dimensions must be stored before setVideoType(DEFAULT_SCREEN) below, because the
            // fitted size is computed from them.
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();

            videoView.start();

            int totalDuration = videoView.getDuration();
            seek_bar.setMax(totalDuration);

            tv_total_time.setText(DateTimeUtil.stringForTime(totalDuration));
            // Starts the progress loop; from here on the PROGRESS message reposts itself every
            // second.
            mHandler.sendEmptyMessage(PROGRESS);


            // The controls start hidden once playback begins and appear on the first single tap.
            hideMediaController();

            setVideoType(DEFAULT_SCREEN);


        }
    }

    class VideoOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        //进度改变时
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress set by the PROGRESS loop also triggers this callback, so only user drags
            // are allowed to seek; otherwise every tick would seek to the current position.
            if (fromUser) {
                videoView.seekTo(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // The controls stay visible while the user drags, and releasing the thumb restarts the
            // 4-second hide.
            mHandler.removeMessages(HIDE_MEDIA_CONTROLLER);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mHandler.sendEmptyMessageDelayed(HIDE_MEDIA_CONTROLLER, 4000);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }


    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
