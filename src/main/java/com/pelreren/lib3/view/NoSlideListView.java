/*
 * ListView that expands to show all rows at once and leaves scrolling to an enclosing scroll view.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的 ListView：高度展开为全部内容，用于嵌套在 ScrollView 中
 */
public class NoSlideListView extends ListView {

    public NoSlideListView(Context context) {
        super(context);
    }

    public NoSlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shifted maximum fits MeasureSpec's size bits; under AT_MOST the list's height
        // becomes the sum of its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
