/*
 * Adds a built-in header bar and footer bar to the pull container, each a hidden spinner next to a
 * hint text. Their hint is rewritten whenever the parent reports a state change. Both bars are
 * built in the constructor and then reset to the idle hint.
 */
package com.pelreren.lib3.view.ultraPullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 带文字提示的下拉刷新 / 上拉加载容器
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private TextView mHeaderText;
    private ProgressBar mHeaderProgress;
    private TextView mFooterText;
    private ProgressBar mFooterProgress;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LinearLayout header = makeBar(context);
        mHeaderProgress = (ProgressBar) header.getChildAt(0);
        mHeaderText = (TextView) header.getChildAt(1);
        setHeaderView(header);
        LinearLayout footer = makeBar(context);
        mFooterProgress = (ProgressBar) footer.getChildAt(0);
        mFooterText = (TextView) footer.getChildAt(1);
        setFooterView(footer);
        // The idle hints are set up front because the parent reports states only once the offset
        // moves.
        onStateChanged(true, STATE_IDLE);
        onStateChanged(false, STATE_IDLE);
    }

    private LinearLayout makeBar(Context context) {
        // Converts 24 dp to pixels. At density 2 this gives 48, so the bar is 120 pixels tall, the
        // spinner is 48 square and the text padding is 16.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        bar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size * 5 / 2));
        ProgressBar progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        bar.addView(progress, new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setTextColor(0xFF666666);
        text.setTextSize(14);
        text.setPadding(size / 3, 0, 0, 0);
        bar.addView(text);
        return bar;
    }

    @Override
    protected void onStateChanged(boolean isHeader, int state) {
        TextView text = isHeader ? mHeaderText : mFooterText;
        ProgressBar progress = isHeader ? mHeaderProgress : mFooterProgress;
        // Ignores calls made while the bar fields are still null.
        if (text == null) {
            return;
        }
        // The spinner shows only while loading. READY and the other states change only the text.
        progress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        switch (state) {
            case STATE_READY:
                text.setText(isHeader ? "释放刷新" : "释放加载");
                break;
            case STATE_LOADING:
                text.setText(isHeader ? "正在刷新..." : "正在加载...");
                break;
            // IDLE and PULLING share this default hint.
            default:
                text.setText(isHeader ? "下拉刷新" : "上拉加载更多");
                break;
        }
    }
}
