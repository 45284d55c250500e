/*
 * Image carousel built from a ViewPager with a dot-indicator row stacked on top. The setters only
 * store configuration. start() builds the page views, installs the adapter, selects the first real
 * page, draws the dots and starts a main-thread timer that advances one page every 3 seconds. With
 * more than one image, the pages are padded with a copy of the last image in front and a copy of
 * the first at the end, and the page listener jumps off those copies so paging seems endless. A
 * touch pauses the timer, and detaching from the window stops it.
 */
package com.pelreren.lib3.view.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelreren.lib3.view.CustomRoundAngleImageView;
import com.pelreren.lib3.view.banner.listener.OnBannerListener;
import com.pelreren.lib3.view.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：多于一张时首尾相接地自动翻页，bannerStyle 为 1 时底部显示圆点指示器。
 * 设置方法都调用完后再调用 start()。
 */
public class Banner extends FrameLayout {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    private static final int DELAY_TIME = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<Object> imageUrls = new ArrayList<>();
    /**
     * Page views in pager order, rebuilt by start(); the adapter serves them from this list.
     */
    private final List<View> imageViews = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int bannerStyle = CIRCLE_INDICATOR;
    private int radius = 0;
    /**
     * Number of real images, set by setImages; the page and dot counts are derived from it.
     */
    private int count;
    /**
     * Pager index of the page on screen, copies included; onPageSelected keeps it up to date.
     */
    private int currentItem;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    /** 每张图片创建时回调（设置 id、埋点参数等），position 为真实下标 */
    public ImgViewInitListener imgViewInitListener;

    public interface ImgViewInitListener {
        void onInit(ImageView imgView, int position);
    }

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1) {
                // Moves one page forward. With count 3 the pages are 0..4, so the sequence is
                // 1→2→3→4. Landing on page 4, the copy of the first image, is then undone by the
                // idle jump to page 1. With one image or none the task does nothing and stops
                // reposting.
                currentItem = currentItem % (count + 1) + 1;
                viewPager.setCurrentItem(currentItem);
                handler.postDelayed(task, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(20), Gravity.BOTTOM);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                // The dots show the real image index: page 0 maps to the last image and page
                // count+1 to the first.
                updateIndicator(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 滑到首尾的副本时悄悄跳回对应的真实页
                if (count > 1 && state == ViewPager.SCROLL_STATE_IDLE) {
                    // Waiting for idle lets the slide onto the copy finish before the unanimated
                    // swap.
                    if (currentItem == 0) {
                        viewPager.setCurrentItem(count, false);
                    } else if (currentItem == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 2.75, 6dp gives 16.5 + 0.5, truncated to 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // The class needs a public no-argument constructor; if creating it fails, the stack
            // trace is printed and the pager keeps its current transformer.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        // The list is copied, so later changes to the caller's list have no effect; null means no
        // images.
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        this.count = this.imageUrls.size();
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * 图片圆角半径（默认无圆角），color 为圆角外露出的底色
     */
    public Banner setRaidus(int color, int radius) {
        this.radius = radius;
        setBackgroundColor(color);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        // Cancels any pending tick first, so calling start() twice does not run two timers.
        handler.removeCallbacks(task);
        setImageList();
        // The adapter is set after the pages are built because getCount reads imageViews.
        viewPager.setAdapter(new BannerPagerAdapter());
        // Page 1 is the first real image when copies are present; a single image sits at page 0.
        currentItem = count > 1 ? 1 : 0;
        viewPager.setCurrentItem(currentItem, false);
        createIndicator();
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, DELAY_TIME);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    /**
     * 多于一张时前后各加一个副本：[最后一张, 0..count-1, 第一张]
     */
    private void setImageList() {
        imageViews.clear();
        if (count == 0) {
            return;
        }
        // With count 3 this builds 5 pages showing images 2, 0, 1, 2, 0.
        int pages = count > 1 ? count + 2 : 1;
        for (int i = 0; i < pages; i++) {
            CustomRoundAngleImageView imageView = new CustomRoundAngleImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setRaidus(radius);
            final int realPosition = toRealPosition(i);
            if (imgViewInitListener != null) {
                imgViewInitListener.onInit(imageView, realPosition);
            }
            // 先设点击，displayImage 里可以再换成页面自己的点击
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(realPosition);
                    }
                }
            });
            Object url = imageUrls.get(realPosition);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), url, imageView);
            }
            imageViews.add(imageView);
        }
    }

    private int toRealPosition(int position) {
        if (count <= 1) {
            return 0;
        }
        // Skips the leading copy. Java's % keeps the sign, so page 0 gives -1, which is corrected
        // to count-1.
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    private void createIndicator() {
        indicator.removeAllViews();
        // Dots are added even when the row is hidden, so updateIndicator works the same either
        // way.
        indicator.setVisibility(bannerStyle == CIRCLE_INDICATOR && count > 1 ? VISIBLE : GONE);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        updateIndicator(toRealPosition(currentItem));
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // Opaque white marks the selected dot and half-transparent white the others; fresh
            // drawables are created on each update.
            drawable.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(drawable);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时不自动翻页
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A press cancels the pending tick; a release or cancel reposts it with a full
            // 3-second delay.
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending tick stops the timer from paging a view that is no longer attached.
        stopAutoPlay();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Compares identity, because instantiateItem returns the page view itself as the key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = imageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
