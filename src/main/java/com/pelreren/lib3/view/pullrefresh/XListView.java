/*
 * Extends a ListView with a pull-down header that grows as the finger drags at the top, and a
 * footer that loads more on a tap or on an upward drag at the end. onTouchEvent tracks raw Y
 * between events. At the top it resizes the header container; on release it starts a refresh if
 * the container was pulled past the content's full height, then settles the header. Refresh and
 * load state live in mPullRefreshing and mPullLoading. The IXListViewListener gets onRefresh or
 * onLoadMore, and the caller clears the state with stopRefresh or stopLoadMore. The list listens
 * to its own scroll events and forwards them to the caller's listener.
 */
package com.pelreren.lib3.view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelreren.lib3.R;

/**
 * 下拉刷新、上拉加载更多的 ListView。
 * 刷新头是第一个 header view，所以点击位置要减去 getHeaderViewsCount()。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Drag distance is divided by this, so the header grows slower than the finger: a 90 px move
     * adds 50 px of header.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * A single move event must go up by more than this many pixels, with the last item visible, to
     * arm the footer.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;

    /**
     * -1 means no previous Y; it is set back when a gesture ends and seeded from the next event
     * that arrives.
     */
    private float mLastY = -1;
    private OnScrollListener mScrollListener;
    private IXListViewListener mListViewListener;

    private View mHeaderView;
    /** 头部可见部分，高度随下拉变化 */
    private View mHeaderContainer;
    private View mHeaderContent;
    private TextView mHeaderHint;
    private ProgressBar mHeaderProgress;
    /**
     * Read from the content's layout params, so the layout must give the content a fixed pixel
     * height; a wrap or match value would be a negative constant here.
     */
    private int mHeaderHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    private View mFooterView;
    private TextView mFooterHint;
    private ProgressBar mFooterProgress;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    /**
     * Keeps setAdapter from adding the footer a second time.
     */
    private boolean mIsFooterReady = false;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        // Goes to the super method because the override below only stores the caller's listener;
        // this keeps the list itself receiving the callbacks it forwards.
        super.setOnScrollListener(this);
        LayoutInflater inflater = LayoutInflater.from(context);
        mHeaderView = inflater.inflate(R.layout.xlistview_header, this, false);
        mHeaderContainer = mHeaderView.findViewById(R.id.xlistview_header_container);
        mHeaderContent = mHeaderView.findViewById(R.id.xlistview_header_content);
        mHeaderHint = mHeaderView.findViewById(R.id.xlistview_header_hint_textview);
        mHeaderProgress = mHeaderView.findViewById(R.id.xlistview_header_progressbar);
        mHeaderHeight = mHeaderContent.getLayoutParams().height;
        // The header starts collapsed and is the first header view, which is why click positions
        // are offset by getHeaderViewsCount().
        setHeaderVisibleHeight(0);
        addHeaderView(mHeaderView);

        // The footer is inflated here but attached only in setAdapter.
        mFooterView = inflater.inflate(R.layout.xlistview_footer, this, false);
        mFooterHint = mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
        mFooterProgress = mFooterView.findViewById(R.id.xlistview_footer_progressbar);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping goes through the same guard as a drag, so it does nothing while loading
                // is disabled or already running.
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 底部视图只加一次，且放在所有 footer 的最后
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // INVISIBLE keeps the content's space in the header; only the container height changes
        // what shows.
        mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Both branches clear mPullLoading, so a load in progress is dropped without stopLoadMore;
     * enabling shows the normal hint and makes the footer tappable again.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!mEnablePullLoad) {
            mPullLoading = false;
            mFooterHint.setVisibility(View.GONE);
            mFooterProgress.setVisibility(View.GONE);
            mFooterView.setClickable(false);
        } else {
            mPullLoading = false;
            mFooterHint.setVisibility(View.VISIBLE);
            mFooterHint.setText(R.string.xlistview_footer_hint_normal);
            mFooterProgress.setVisibility(View.GONE);
            mFooterView.setClickable(true);
        }
    }

    /**
     * 提示文字靠左显示（窄列表用）
     */
    public void showLeftTips() {
        ((LinearLayout) mHeaderContent).setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        ((LinearLayout) mFooterView).setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    /**
     * Only acts while refreshing, and collapses the header fully rather than to content height.
     */
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderProgress.setVisibility(View.GONE);
            mHeaderHint.setText(R.string.xlistview_header_hint_normal);
            setHeaderVisibleHeight(0);
        }
    }

    /**
     * The footer stays in place; only the progress bar and hint text are reset.
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterProgress.setVisibility(View.GONE);
            mFooterHint.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stores the listener rather than replacing the list's own, so onScroll and
        // onScrollStateChanged below can forward to it.
        mScrollListener = l;
    }

    private int getHeaderVisibleHeight() {
        return mHeaderContainer.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        // Negative heights clamp to 0, so pushing up past a collapsed header just leaves it
        // hidden.
        lp.height = Math.max(0, height);
        mHeaderContainer.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        // Example: visible height 40 and delta 18 give 58; the hint switches to ready once the
        // height passes mHeaderHeight, and is left alone while a refresh runs.
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (mEnablePullRefresh && !mPullRefreshing) {
            mHeaderHint.setText(getHeaderVisibleHeight() > mHeaderHeight
                    ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
        }
        // Keeps the list pinned to its top row while the header height changes.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        // While refreshing, the header settles at full content height so the loading hint stays
        // visible; otherwise it collapses.
        setHeaderVisibleHeight(mPullRefreshing ? mHeaderHeight : 0);
    }

    private void startRefresh() {
        mPullRefreshing = true;
        mHeaderProgress.setVisibility(View.VISIBLE);
        mHeaderHint.setText(R.string.xlistview_header_hint_loading);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!mEnablePullLoad || mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooterProgress.setVisibility(View.VISIBLE);
        mFooterHint.setText(R.string.xlistview_header_hint_loading);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Covers a gesture whose first event here is a move without a preceding down.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down the screen.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // At the top the header moves when pulling down or when it is already open, so
                // pushing up shrinks an open header before the list scrolls.
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (mEnablePullLoad && !mPullLoading && deltaY < -PULL_LOAD_MORE_DELTA
                        && getLastVisiblePosition() == getCount() - 1) {
                    // Only the hint text changes here; the release branch reads the text back to
                    // decide on loading.
                    mFooterHint.setText(R.string.xlistview_footer_hint_ready);
                }
                break;
            // Up, cancel and any other action end the gesture.
            default:
                mLastY = -1;
                if (getFirstVisiblePosition() == 0 && getHeaderVisibleHeight() > 0) {
                    // Example: mHeaderHeight 60 and release at 75 start a refresh, and
                    // resetHeaderHeight then settles the header at 60.
                    if (mEnablePullRefresh && !mPullRefreshing && getHeaderVisibleHeight() > mHeaderHeight) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                } else if (mEnablePullLoad && getLastVisiblePosition() == getCount() - 1
                        && getString(R.string.xlistview_footer_hint_ready).contentEquals(mFooterHint.getText())) {
                    // The footer's hint text doubles as the armed flag: loading starts only if the
                    // move branch set the ready text.
                    startLoadMore();
                }
                break;
        }
        // Every event still reaches ListView so normal scrolling and item clicks keep working.
        return super.onTouchEvent(ev);
    }

    private String getString(int resId) {
        return getContext().getString(resId);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * 刷新和加载更多的回调
     */
    public interface IXListViewListener {
        /**
         * Called when a release passes the refresh threshold; the caller ends it with stopRefresh.
         */
        void onRefresh();

        /**
         * Called from a footer tap or an armed release; the caller ends it with stopLoadMore.
         */
        void onLoadMore();
    }
}
