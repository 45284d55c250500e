/*
 * Supplies a SmartRefreshLayout header whose only content is a Lottie animation that loops while a
 * refresh runs. The constructor builds the view through LayoutRefreshLayoutView and loads the
 * animation. onStartAnimator starts the loop and onFinish marks the refresh done. onMoving runs as
 * the header slides; it stops the animation and rewinds it to frame 0. The two flags carry state
 * between these callbacks, so the rewind after a refresh waits until both a finish and a zero
 * offset have been seen.
 */
package com.pelreren.lib3.view.refreshheader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class GHomeRefreshHeader extends RelativeLayout implements RefreshHeader {

    /**
     * Found by id in the tree that LayoutRefreshLayoutView.generate builds, so the id set there
     * must match the one looked up here.
     */
    private final LottieAnimationView iv_refresh_xuhuan;
    /**
     * isRefreshing is set by onStartAnimator and is cleared only in onMoving, once the finished
     * header is back at percent 0. isFinished starts true and is set again by onFinish.
     */
    private boolean isRefreshing = false;
    private boolean isFinished = true;

    public GHomeRefreshHeader(Context context) {
        this(context, null);
    }

    public GHomeRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GHomeRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutRefreshLayoutView.generate(context, this);
        iv_refresh_xuhuan = view.findViewById(com.pelreren.lib3.R.id.iv_refresh_xuhuan);
        iv_refresh_xuhuan.setImageAssetsFolder("headerLoadingImag/");
        iv_refresh_xuhuan.setAnimation("refresh_header.json");
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Outside a refresh, a still-running animation is cancelled and rewound whenever the
        // header moves, so each new pull starts from the first frame.
        if (!isRefreshing) {
            if (iv_refresh_xuhuan.isAnimating()) {
                iv_refresh_xuhuan.cancelAnimation();
                iv_refresh_xuhuan.setProgress(0);
            }
        } else {
            // During a refresh the loop keeps playing until onFinish has run and the header is
            // fully collapsed at percent 0. Then both flags reset and the animation is rewound.
            if (percent == 0f && isFinished) {
                // 刷新结束并已收回，重置动画
                isRefreshing = false;
                isFinished = false;
                if (iv_refresh_xuhuan.isAnimating()) {
                    iv_refresh_xuhuan.cancelAnimation();
                    iv_refresh_xuhuan.setProgress(0);
                }
            }
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {


    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        isRefreshing = true;
        isFinished = false;
        //<----- 开始刷新
        if (!iv_refresh_xuhuan.isAnimating()) {
            iv_refresh_xuhuan.playAnimation();
            iv_refresh_xuhuan.setRepeatCount(LottieDrawable.INFINITE);
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        //<----- 刷新完成
        isFinished = true;
        // Returns 0, the value the layout reads as this header's finish delay, so no extra wait is
        // added before it collapses.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {


    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能null
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

}
