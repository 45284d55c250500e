/*
 * A pull-to-refresh header for SmartRefreshLayout that plays Lottie animations from assets on one
 * LottieAnimationView inflated from its layout. Entering the pull-down or idle state plays the
 * pull-down file once, starting the refresh animator loops the loading file, and finishing resets
 * the view to frame 0 and stops it. The refresh layout drives these callbacks; the header only
 * swaps files and playback settings.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.airbnb.lottie.LottieDrawable;
import com.selletor.client.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class RefreshLottieHeader extends LinearLayout implements RefreshHeader {
    /**
     * Set in the constructor through initView; every animation method uses it.
     */
    LottieAnimationView mAnimationView;

    public RefreshLottieHeader(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move with the content as it is pulled instead of staying
        // fixed behind it.
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // An INFINITE repeat count keeps the loading animation running until onFinish cancels it.
        setAnimationViewJson("gsh_refreshLoading.json", LottieDrawable.INFINITE);
    }

    @Override//刷新结束，返回延迟 延迟 之后收起
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Progress is reset before cancelling so the first frame shows while the header collapses.
        // Returning 0 collapses it with no delay.
        mAnimationView.setProgress(0);
        mAnimationView.cancelAnimation();
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Pull-down and idle both reload the pull-down file with repeat count 0, so it plays once.
        // Refreshing does nothing because onStartAnimator starts the loading file, and any other
        // state keeps the current animation.
        switch (newState) {
            case PullDownToRefresh:
            case None:
                setAnimationViewJson("gsh_refreshPullDown.json", 0);
                break;
            case Refreshing:
                break;
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.gsh_layout_header, this);
        mAnimationView = view.findViewById(R.id.lav_header);
    }

    /*
     * 从assets加载动画文件并播放
     */
    public void setAnimationViewJson(String fileName, int rootCount) {
        // Each call reloads the named asset, rewinds to 0, sets the repeat count and plays. A
        // repeat count of 0 plays once and INFINITE loops.
        mAnimationView.setRenderMode(RenderMode.HARDWARE);
        mAnimationView.setAnimation(fileName);
        mAnimationView.setProgress(0);
        mAnimationView.setRepeatCount(rootCount);
        mAnimationView.playAnimation();
    }

    public void setAnimationViewJson(Animation animation) {
        // Sets a view-level Animation only; the Lottie file and its playback are not touched and
        // nothing is started here.
        mAnimationView.setAnimation(animation);
    }

}
