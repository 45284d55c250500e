/*
 * Pages a list of images in a ViewPager and, when the list holds more than one, adds a bottom row
 * of dots and advances one page every 3000 ms, wrapping from the last page to the first. update()
 * is the entry point: it swaps the data, installs a fresh adapter, rebuilds the dots and restarts
 * the timer. The page-change listener recolors the dots for both swipes and automatic moves.
 * Attaching to and detaching from the window start and stop the timer. Page views come from the
 * ImageLoader if one is set, and a tap reports the page's list position to the listener.
 */
package com.pelreren.iehp.smart.shkit.view.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelreren.iehp.smart.shkit.view.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：多张时自动翻页并显示圆点指示器，点击回调图片位置
 */
public class Banner extends FrameLayout {

    /**
     * Delay in milliseconds between automatic page moves, used for both the first post and each
     * repost.
     */
    private static final long DELAY_TIME = 3000;
    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<Object> mImageUrls = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    /**
     * Reposts itself after each move, so one posted instance keeps the loop going; every place
     * that posts it calls removeCallbacks first, so two loops never run together. With 3 images on
     * page 2, (2 + 1) % 3 = 0 scrolls back to the first page.
     */
    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            // If the list has shrunk to one image or none, the runnable neither moves nor reposts,
            // which ends the loop.
            if (mImageUrls.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImageUrls.size(), true);
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.bottomMargin = dp(8);
        addView(mIndicator, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    private int dp(float dp) {
        // Converts dp to pixels, rounding to nearest: at density 2.75, 6 dp gives 16.5 + 0.5, cast
        // to 17.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    /**
     * Jumps without animation and leaves the timer alone, so the next automatic move continues
     * from the new page.
     */
    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item, false);
    }

    /**
     * 换成新的图片列表并重新开始轮播
     */
    public void update(List<?> imageUrls) {
        // Drops any pending move first so the 3000 ms delay restarts from the new list.
        removeCallbacks(mAutoPlay);
        mImageUrls.clear();
        mImageUrls.addAll(imageUrls);
        // A new adapter makes the ViewPager discard the old pages and start again at the first
        // page.
        mViewPager.setAdapter(new BannerPagerAdapter());
        mIndicator.removeAllViews();
        // With zero or one image there are no dots and no timer.
        if (mImageUrls.size() > 1) {
            for (int i = 0; i < mImageUrls.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = lp.rightMargin = dp(3);
                mIndicator.addView(dot, lp);
            }
            selectIndicator(0);
            postDelayed(mAutoPlay, DELAY_TIME);
        }
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the others are white at half alpha (0x80); with
            // no dots the loop does nothing.
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removes before posting so reattaching never stacks a second loop on one still pending.
        removeCallbacks(mAutoPlay);
        if (mImageUrls.size() > 1) {
            postDelayed(mAutoPlay, DELAY_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops automatic moves while the banner is off screen; onAttachedToWindow resumes them.
        removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key returned by instantiateItem for each page is the ImageView itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView;
            // Without a loader the page is an empty ImageView that still reacts to taps.
            if (mImageLoader != null) {
                imageView = mImageLoader.createImageView(getContext());
                mImageLoader.displayImage(getContext(), mImageUrls.get(position), imageView);
            } else {
                imageView = new ImageView(getContext());
            }
            // The listener is read at tap time, so one set after the pages exist still receives
            // the click.
            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnBannerClick(position);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnBannerListener {
        void OnBannerClick(int position);
    }
}
