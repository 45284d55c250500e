/*
 * A ViewPager whose setCurrentItem wraps the requested page into the adapter's range, plus a
 * helper that maps a page position in an adapter with one extra page at each end to the data
 * index.
 */
package com.pelreren.iehp.smart.shkit.view.loopingViewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 循环翻页的ViewPager：页码超过末页时回到首页
 */
public class LoopViewPager extends ViewPager {

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        // With 5 pages, item 7 becomes 2; without an adapter or pages the item passes through
        // unchanged.
        super.setCurrentItem(count > 0 ? item % count : item, smoothScroll);
    }

    /**
     * 带首尾过渡页的位置换算为数据位置，count为数据页数
     */
    public static int toRealPosition(int position, int count) {
        if (count <= 0) {
            return 0;
        }
        // With count 3, position 0 maps to 2, positions 1 to 3 map to 0 to 2, and position 4 maps
        // to 0.
        position = position - 1;
        if (position < 0) {
            position += count;
        } else {
            position = position % count;
        }
        return position;
    }
}
