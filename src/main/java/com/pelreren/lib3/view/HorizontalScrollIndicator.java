/*
 * Builds a horizontally scrolling tab strip that follows a ViewPager, with one generated TextView
 * per title inside an inner LinearLayout. Styling comes from layout attributes read in the
 * constructor, and the inner container computes a shared tab width from the screen width.
 * setTabItemTitles must run before setViewPager, because setViewPager highlights an existing child
 * at the start index. On a swipe, the page listener cross-fades the background alpha of the two
 * neighbouring tabs and scrolls the strip; on a tab tap, the isClick flag switches the fade off so
 * the background instead jumps to the selected tab.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selletor.client.R;

/**
 * 自适应宽度横向滚动指示器
 */
public class HorizontalScrollIndicator extends HorizontalScrollView {
    /**
     * Kept so that tab taps can move the pager to the tapped page.
     */
    private ViewPager mViewPager;
    /**
     * Upper bound for the neighbour index in scroll(); set from the titles array length.
     */
    private int mTitleCount;
    /**
     * Written by the inner container's constructor and used both as each tab's width and as the
     * scroll step per page.
     */
    private int mTabsWidth;
    /**
     * True from a tab tap until the pager goes idle; while set, swipe fading and direction
     * tracking are skipped.
     */
    private boolean isClick;
    /**
     * left and right record the last swipe direction, used by scroll() to clear the tab the swipe
     * has moved away from.
     */
    private boolean left = false;
    private boolean right = false;
    /**
     * Previous value of position plus offset; a value of 0 is treated as having no history, so
     * direction is not updated from it.
     */
    private float lastValue = 0.0f;

    /* 属性值 */
    private int mTabVisibleCount;  //可见Tab的数量
    /**
     * Tab border stroke width in whole pixels.
     */
    private int mTvStrokeWidth;  //矩形边框width
    private int mTextSize;  //tab文字大小
    private int mSelectedTextColor; //tab选中文字颜色
    private int mUnSelectedTextColor;  //tab未选中文字颜色
    private int mMargin;  //tab间距
    private int mMarginLeft;  //左外边距
    private int mMarginTop;   //上外边距
    private int mMarginBottom;  //下外边距
    private int mMarginRight;  //右外边距
    private int mPaddingLeft;  //左内边距
    private int mPaddingTop;   //顶部内边距
    private int mPaddingBottom;   //底部内边距
    private int mPaddingRight;

    /**
     * The single child of this scroll view; all tab TextViews live inside it.
     */
    private RectangleBorderView mRectangleBorderView; //矩形边框tab布局容器

    public HorizontalScrollIndicator(Context context) {
        this(context, null);
    }

    public HorizontalScrollIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalScrollIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = null;
        try {
            // The attribute indices below follow the order of the HorizontalScrollIndicator
            // styleable.
            array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalScrollIndicator);

            // Default text size is 13sp expressed in pixels, so it matches values read from
            // dimension attributes.
            mTextSize = (int) array.getDimension(11, 13.0F * getResources().getDisplayMetrics().scaledDensity);
            mSelectedTextColor = array.getColor(9, 0);
            mUnSelectedTextColor = array.getColor(12, 0);
            mMargin = (int) array.getDimension(0, 0.0F);
            mMarginLeft = (int) array.getDimension(2, 0.0F);
            mMarginTop = (int) array.getDimension(4, 0.0F);
            mMarginRight = (int) array.getDimension(3, 0.0F);
            mMarginBottom = (int) array.getDimension(1, 0.0F);
            mPaddingLeft = (int) array.getDimension(6, 0.0F);
            mPaddingRight = (int) array.getDimension(7, 0.0F);
            mPaddingTop = (int) array.getDimension(8, 0.0F);
            mPaddingBottom = (int) array.getDimension(5, 0.0F);
            // Default of 4 tabs across the screen width.
            mTabVisibleCount = array.getInteger(10, 4);
        } finally {
            array.recycle();
        }

        // 0.5dp rounded to nearest pixel: density 3 gives 1.5 + 0.5 = 2, density 2 gives 1 + 0.5 =
        // 1.
        mTvStrokeWidth = (int) (getResources().getDisplayMetrics().density * 0.5 + 0.5);  //边框width:0.5dp

        //init布局容器
        mRectangleBorderView = new RectangleBorderView(context);
        // Created after the attributes are read, because the container's constructor derives
        // mTabsWidth from mTabVisibleCount and mMargin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(mRectangleBorderView, layoutParams);
    }

    /**
     * Replaces all tabs; an empty array leaves the existing tabs in place but sets mTitleCount to
     * 0.
     */
    public void setTabItemTitles(String[] titles) {
        mTitleCount = titles.length;
        mRectangleBorderView.setTabItemTitles(titles);
    }

    /**
     * Replaces any page change listener already on the pager, then selects and highlights
     * currentSelectItem, which must be a valid tab index.
     */
    public void setViewPager(ViewPager viewPager, int currentSelectItem) {
        this.mViewPager = viewPager;
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeTextViewColor(position);

                // After a tap the fade in scroll() is skipped, so the background is set directly
                // here; after a swipe the fade has already coloured it.
                if (isClick) {
                    changeBackGroundColor(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //矩形边框滚动
                scroll(position, positionOffset);

                // Continuous page position, e.g. 1.25 while a quarter of the way from page 1 to
                // page 2.
                float value = position + positionOffset;

                // A growing value means the swipe moves right, a shrinking one left; taps do not
                // change the recorded direction.
                if (value > lastValue && lastValue != 0 && !isClick) {
                    right = true;
                    left = false;
                } else if (value < lastValue && lastValue != 0 && !isClick) {
                    right = false;
                    left = true;
                }
                lastValue = value;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Tap mode ends once the pager settles, so the next swipe fades again.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    isClick = false;
                }
            }
        });

        viewPager.setCurrentItem(currentSelectItem); //设置当前页
        highLightTextView(currentSelectItem);
    }

    /**
     * 改变文本字体颜色
     */
    private void changeTextViewColor(int curPosition) {
        // Every tab gets the unselected colour except the one at curPosition.
        for (int i = 0; i < mRectangleBorderView.getChildCount(); i++) {
            TextView textView = (TextView) mRectangleBorderView.getChildAt(i);
            if (i == curPosition) {
                textView.setTextColor(mSelectedTextColor);
            } else {
                textView.setTextColor(mUnSelectedTextColor);
            }
        }
    }

    /**
     * 改变背景颜色
     */
    private void changeBackGroundColor(int curPosition) {
        // Every tab becomes transparent except the one at curPosition, which gets the theme
        // colour.
        for (int i = 0; i < mRectangleBorderView.getChildCount(); i++) {
            TextView textView = (TextView) mRectangleBorderView.getChildAt(i);
            if (i == curPosition) {
                textView.setBackgroundColor(getResources().getColor(R.color.color_theme));
            } else {
                textView.setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
    }

    /**
     * 高亮文字
     */
    private void highLightTextView(int position) {
        // Sets both colours on the start tab only; the other tabs keep their colours from when
        // they were generated.
        TextView view = ((TextView) mRectangleBorderView.getChildAt(position));
        view.setTextColor(mSelectedTextColor);
        view.setBackgroundColor(getResources().getColor(R.color.color_theme));
    }

    /**
     * 滚动
     */
    private void scroll(int position, float offset) {

        // Cross-fades a fixed colour between the tab at position and the next one: offset 0.25
        // gives alphas of 191 and 63. The last tab has no right neighbour and is skipped.
        if (position < mTitleCount - 1 && isClick == false) {
            TextView farLeft = ((TextView) mRectangleBorderView.getChildAt(position));
            TextView farRight = ((TextView) mRectangleBorderView.getChildAt(position + 1));

            farLeft.setBackgroundColor(Color.argb((int) ((1 - offset) * 255), 0xFF, 0x72, 0x00));

            farRight.setBackgroundColor(Color.argb((int) ((1 * offset) * 255), 0xFF, 0x72, 0x00));
        }

        // One tab width per page, margins not included: tab width 250 at position 1, offset 0.5
        // scrolls to x = 375.
        int tx = (int) (mTabsWidth * (position + offset));

        smoothScrollTo(tx, 0);

        // A right swipe leaves the tab before position behind, a left swipe the tab two after it;
        // either may keep a partial alpha from an earlier frame.
        if (right == true && position > 0 && isClick == false) {
            resetPreViewBackground(position, -1);
        } else if (left == true && position < mTitleCount - 2 && isClick == false) {
            resetPreViewBackground(position, 2);
        }

    }

    /**
     * 重置前一个View背景，以免有透明度颜色继续保留这里
     */
    private void resetPreViewBackground(int index, int off) {

        // Relies on every tab background being a ColorDrawable, as setBackgroundColor produces;
        // shifting the colour right by 24 leaves a non-zero value whenever alpha is non-zero.
        if ((((ColorDrawable) mRectangleBorderView.getChildAt(index + off).getBackground()).getColor()) >> 24 != 0) {
            mRectangleBorderView.getChildAt(index + off).setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    /**
     * 矩形边框 布局容器
     */
    class RectangleBorderView extends LinearLayout {

        public RectangleBorderView(Context context) {
            this(context, null);
        }

        public RectangleBorderView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public RectangleBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // Integer screen share per tab minus both margins: 1080 px over 4 tabs with margin 10
            // gives 270 - 20 = 250.
            mTabsWidth = getScreenWidth() / mTabVisibleCount - 2 * mMargin;
        }

        public void setTabItemTitles(String[] titles) {
            if (titles != null && titles.length > 0) {
                // Old tabs are removed first so repeated calls do not duplicate tabs, and click
                // listeners are attached again for the new children.
                removeAllViews();  //重新清除View

                for (int i = 0; i < titles.length; i++) {
                    addView(generateTextView(titles[i], i));
                }

                setItemClickEvent();
            }
        }

        /**
         * 根据标题生成tab View
         *
         * @param text tab内容
         */
        private TextView generateTextView(String text, int position) {
            BorderTextView textView = new BorderTextView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // The first tab gets no left margin, so the strip starts flush with its edge.
            int margin = position == 0 ? 0 : mMarginLeft;
            layoutParams.setMargins(margin, mMarginTop, mMarginRight, mMarginBottom);
            textView.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
            layoutParams.width = mTabsWidth;
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            textView.setTextColor(mUnSelectedTextColor);
            textView.setText(text);
            // mTextSize is in pixels while setTextSize(float) expects sp, so it is converted back:
            // 39 px at scale 3 gives 13.
            textView.setTextSize(px2sp(mTextSize));
            // A transparent ColorDrawable background is needed from the start, because
            // resetPreViewBackground casts each background to ColorDrawable.
            textView.setBackgroundColor(Color.parseColor("#00000000"));
            textView.setStrokeWidth(mTvStrokeWidth);
            textView.setLayoutParams(layoutParams);

            return textView;
        }

        /**
         * 获取屏幕的宽度
         */
        public int getScreenWidth() {
            // Uses the full display width rather than this view's own width, so the tab width is
            // known before layout.
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;
        }

        /**
         * 根据屏幕密度，把px转换为sp
         *
         * @param pxValue px值
         */
        private int px2sp(float pxValue) {
            final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
            return (int) (pxValue / fontScale + 0.5f);
        }

        /**
         * 设置每个TextView的点击事件
         */
        public void setItemClickEvent() {
            int cCount = getChildCount();
            for (int i = 0; i < cCount; i++) {
                final int j = i;
                View view = getChildAt(i);
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Set before changing the page, so the scroll callbacks fired by this
                        // programmatic change skip the swipe fade.
                        isClick = true;
                        mViewPager.setCurrentItem(j);
                    }
                });
            }
        }

    }
}
