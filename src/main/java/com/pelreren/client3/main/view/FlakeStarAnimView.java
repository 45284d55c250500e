/*
 * Draws falling star images. A self-rescheduling runnable inflates one star every 200 ms, picks
 * its image in rotation, and moves it along a random cubic Bezier curve from above the screen to
 * below it over 3.5 s; the star is removed when its animation ends. mChainCount counts how many
 * copies of that runnable are looping: each post starts an independent chain, and each chain adds
 * one star per tick. startAnim adds a chain and stopAnim clears them all, while attaching or
 * detaching the view restarts or pauses the chains without changing the count.
 */
package com.pelreren.client3.main.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelreren.client3.R;

import java.util.Random;

public class FlakeStarAnimView extends FrameLayout {

    private Context mContext = null;

    /**
     * 最大宽度
     */
    private int mMaxWidth = 0;

    /**
     * 最大高度
     */
    private int mMaxHeight = 0;

    /**
     * 线性插补器
     */
    private Interpolator mLinearInterpolator = new LinearInterpolator();

    /**
     * 加速插补器
     */
    private Interpolator mAccelerateInterpolator = new AccelerateInterpolator();

    /**
     * 减速插补器
     */
    private Interpolator mDecelerateInterpolator = new DecelerateInterpolator();

    /**
     * 先加速再减速插补器
     */
    private Interpolator mAccelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * 插补器集合
     */
    private Interpolator[] mInterpolatorArray = null;

    /**
     * 句柄
     */
    private Handler mHandler = new Handler();




    /**
     * The one- and two-argument constructors delegate to the three-argument one, which already
     * sets mContext, measures the screen and starts one chain.
     */
    public FlakeStarAnimView(@NonNull Context context) {
        this(context, null);
        this.mContext = context;
    }

    public FlakeStarAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    public FlakeStarAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        initMeasure();

        initView();

        // Spawning starts as soon as the view is constructed, so inflating it is enough to start
        // the stars. Detaching from the window pauses them, attaching resumes them, and stopAnim
        // ends them.
        startAnim();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears any pending posts first, so the loop restarts with exactly mChainCount chains
        // instead of adding to the ones still queued.
        mHandler.removeCallbacks(starStartRunnable);
        for (int i = 0; i < mChainCount; i++) {
            mHandler.post(starStartRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // removeCallbacks drops every queued post of the runnable, so all chains pause while
        // mChainCount keeps its value for the next attach.
        mHandler.removeCallbacks(starStartRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * 测量窗口尺寸
     */
    private void initMeasure() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);

        this.mMaxWidth = outMetrics.widthPixels;
        // The extra 200 px lets stars end below the visible bottom edge before they are removed;
        // for a 1080×1920 screen the bounds are 1080 by 2120.
        this.mMaxHeight = outMetrics.heightPixels + 200;
    }

    /**
     * 初始化view
     */
    private void initView() {

        mInterpolatorArray = new Interpolator[]{mLinearInterpolator, mAccelerateInterpolator, mDecelerateInterpolator, mAccelerateDecelerateInterpolator};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs and always takes the screen-based size, so the layout
        // size has no effect on the star area.
        setMeasuredDimension(this.mMaxWidth, this.mMaxHeight);
    }

    /**
     * 开始动画
     */
    public void startAnim() {
        // Each call adds another chain, so calling it while one is already running, as after
        // construction, doubles the spawn rate to two stars per 200 ms.
        mChainCount++;
        mHandler.post(starStartRunnable);
    }

    /**
     * 停止动画
     */
    public void stopAnim() {
        // Resetting the count makes a later attach post nothing, so the stars stay stopped until
        // startAnim is called again. Stars already falling finish their flight.
        mChainCount = 0;
        mHandler.removeCallbacks(starStartRunnable);
    }

    /**
     * Number of spawning chains started and not yet stopped
     */
    private int mChainCount = 0;

    /**
     * Index into the star images, cycling 0 through 10 and shared by all chains.
     */
    private int viewCount = 0;

    private Runnable starStartRunnable = new Runnable() {
        @Override
        public void run() {

            if (viewCount > 10) {
                viewCount = 0;
            }

            View flakeView = LayoutInflater.from(mContext).inflate(R.layout.view_flake_star, null);
            ImageView iv = flakeView.findViewById(R.id.iv);

            switch (viewCount) {
                case 0:
                    iv.setBackgroundResource(R.mipmap.ic_activity_birthday_4);
                    break;
                case 1:
                    iv.setBackgroundResource(R.mipmap.ic_activity_birthday_7);
                    break;
                case 2:
                    iv.setBackgroundResource(R.mipmap.ic_activity_birthday_8);
                    break;
                case 3:
                    iv.setBackgroundResource(R.mipmap.ic_activity_birthday_9);
                    break;
                case 4:
                    iv.setBackgroundResource(R.mipmap.ic_activity_birthday_10);
                    break;
                case 5:
                    iv.setBackgroundResource(R.mipmap.ic_activity_birthday_11);
                    break;
                case 6:
                    iv.setBackgroundResource(R.mipmap.ic_activity_birthday_12);
                    break;
                case 7:
                    iv.setBackgroundResource(R.mipmap.ic_activity_birthday_13);
                    break;
                case 8:
                    iv.setBackgroundResource(R.mipmap.ic_activity_birthday_14);
                    break;
                case 9:
                    iv.setBackgroundResource(R.mipmap.ic_activity_birthday_5);
                    break;
            }

            // Each star is a freshly inflated view added to this layout; with one chain and 3.5 s
            // flights, about 17 or 18 stars are on screen at once.
            addView(flakeView);

            bezierAnim(flakeView);

            viewCount++;

            mHandler.postDelayed(starStartRunnable, 200);
        }
    };

    private class BezierEvaluator implements TypeEvaluator<PointF> {

        private PointF mControlPointFOne = null;

        private PointF mControlPointFTwo = null;

        public BezierEvaluator(PointF controlPointFOne, PointF controlPointFTwo) {
            this.mControlPointFOne = controlPointFOne;
            this.mControlPointFTwo = controlPointFTwo;
        }

        @Override
        public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
            PointF pointF = new PointF();
            // Cubic Bezier: (1−t)³P0 + 3t(1−t)²C1 + 3t²(1−t)C2 + t³P1. So t = 0 gives the start
            // point, t = 1 gives the end point, and t = 0.5 gives (P0 + 3C1 + 3C2 + P1) / 8.
            pointF.x = startValue.x * ((1 - fraction) * (1 - fraction) * (1 - fraction)) + (3 * mControlPointFOne.x * fraction * ((1 - fraction) * (1 - fraction))) + (3 * mControlPointFTwo.x * (fraction * fraction) * (1 - fraction)) + (endValue.x * (fraction * fraction * fraction));
            pointF.y = startValue.y * ((1 - fraction) * (1 - fraction) * (1 - fraction)) + (3 * mControlPointFOne.y * fraction * ((1 - fraction) * (1 - fraction))) + (3 * mControlPointFTwo.y * (fraction * fraction) * (1 - fraction)) + (endValue.y * (fraction * fraction * fraction));
            return pointF;
        }
    }

    private void bezierAnim(View target) {
        // A start y of -50 places the star just above the top edge, and x is uniform across the
        // screen width.
        PointF startPointF = new PointF(new Random().nextInt(mMaxWidth), -50.0F);
        PointF endPointF = new PointF(new Random().nextInt(mMaxWidth), mMaxHeight);

        //设置属性动画
        ValueAnimator anim = ValueAnimator.ofObject(new BezierEvaluator(getScreenRandomPointF(1), getScreenRandomPointF(2)), startPointF, endPointF);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                target.setX(point.x);
                target.setY(point.y);

            }
        });

        //设置插值器
        anim.setInterpolator(mInterpolatorArray[new Random().nextInt(4)]);
        // The interpolator picked just above, one of the four in mInterpolatorArray, varies each
        // star's speed along its path.
        anim.setTarget(target);
        anim.setDuration(3500);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Removing the star at the end keeps the child count bounded; a cancelled animator
                // also calls onAnimationEnd, so the star is removed then too.
                FlakeStarAnimView.this.removeView(target);
            }
        });
        anim.start();
    }

    /**
     * 获取手机屏幕内满足条件Y的随机点 Y法则:y=h/2*count
     *
     * @param count
     * @return 点
     */
    private PointF getScreenRandomPointF(int count) {
        PointF pointF = new PointF();
        // x spans [-w/2, 3w/2), so control points may lie off screen to either side; for w = 1080
        // that is -540 to 1619.
        pointF.x = new Random().nextInt(mMaxWidth * 2) - mMaxWidth / 2;

        // count 1 keeps the first control point in the upper half, y in [0, h/2); count 2 allows y
        // in [0, h), where h is mMaxHeight rounded down to even by the integer division.
        if (count == 1) {
            pointF.y = new Random().nextInt(mMaxHeight / 2);
        } else {
            pointF.y = new Random().nextInt((mMaxHeight / 2) * count);
        }


        return pointF;
    }
}
