/*
 * Wraps every activity layout in a ConstraintLayout whose first child is a placeholder the height
 * of the status bar, so content laid out under the see-through status bar starts below it.
 * setContentView turns that window mode on, builds the root once, and pins the given content
 * between the placeholder and the parent's bottom. It then installs the root. The placeholder can
 * later be colored or hidden, or replaced by a top margin on a toolbar. A lazily inflated
 * empty-result layout fills the same area on top of the content.
 */
package com.pelreren.iehp.smart.shkit.statusbar;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelreren.iehp.smart.shlib.http.util.LogUtil;

public class CompatStatusBarActivity extends StatusBarBaseActivity {


    protected ConstraintLayout mRootClLayout;

    /**
     * Created in initRootView; the status bar methods below need setContentView to have run first.
     */
    private View mViewStatusBarPlace;

    /**
     * Null until initEmptyView inflates the empty-result layout.
     */
    public LinearLayout llEmpty;
    private ViewStub vs_empty;

    protected ImageView ivEmptyIcon;
    protected TextView tvRefresh;
    protected TextView tvEmptyTip;
    protected TextView tvEmptyTip2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 状态栏颜色不在此处设置
     */
    private void initRootView() {
        // The root is built only on the first call, and later calls reuse the same root and
        // placeholder.
        if (mRootClLayout == null) {
            mRootClLayout = new ConstraintLayout(this);

            mViewStatusBarPlace = new View(this);
            mViewStatusBarPlace.setId(View.generateViewId());
            // A width of 0 with start and end tied to the parent means match constraints, so the
            // placeholder spans the full width at exactly the status bar height.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, getStatusBarHeight(this));
            params.startToStart = 0;
            params.endToEnd = 0;
            params.topToTop = 0;
            mRootClLayout.addView(mViewStatusBarPlace, params);

            //重新设置empty布局的起始坐标
            vs_empty = new ViewStub(this);
            vs_empty.setLayoutResource(R.layout.empty_result);
            // The stub fills from the placeholder's bottom edge to the parent's bottom, the same
            // box the content gets.
            ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(0, 0);
            params2.startToStart = 0;
            params2.endToEnd = 0;
            params2.bottomToBottom = 0;
            params2.topToBottom = mViewStatusBarPlace.getId();
            mRootClLayout.addView(vs_empty, params2);
        }

    }

    @Override
    public void setContentView(int layoutResID) {
        setStatusBar();
        // A resource id of 0 still applies the window flags but installs no layout.
        if (layoutResID == 0) {
            return;
        }

        initRootView();

        // Measures the inflate time in milliseconds and logs it at error level together with the
        // activity and the view.
        long t = System.currentTimeMillis();
        // Inflating with a null parent drops the layout's own root layout_* attributes, so the
        // params built next are the only ones that apply.
        View v = LayoutInflater.from(this).inflate(layoutResID, null);
        LogUtil.e("f inflate time ui " + (System.currentTimeMillis() - t) + " " + this + " " + v);

        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(0, 0);
        params2.startToStart = 0;
        params2.endToEnd = 0;
        params2.topToBottom = mViewStatusBarPlace.getId();
        params2.bottomToBottom = 0;

        v.setLayoutParams(params2);
        // Index 1 puts the content after the placeholder and before the stub. Later children draw
        // on top, so the empty layout covers the content once it is inflated.
        mRootClLayout.addView(v, 1);

        super.setContentView(mRootClLayout);
    }

    @Override
    public void setContentView(View view) {
        setStatusBar();

        initRootView();

        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(0, 0);
        params2.startToStart = 0;
        params2.endToEnd = 0;
        params2.topToBottom = mViewStatusBarPlace.getId();
        params2.bottomToBottom = 0;

        view.setLayoutParams(params2);

        // Same placement as the resource variant; addView throws if the passed view already has a
        // parent.
        mRootClLayout.addView(view, 1);

        super.setContentView(mRootClLayout);
    }


    /**
     * colorId is a color resource id. Below M, unless OsUtil reports MIUI or Flyme, the text tone
     * is left alone. On KitKat through Lollipop MR1 only the placeholder is colored there, and
     * below KitKat it is hidden, since setStatusBar sets no flags at that level.
     */
    public void setViewColorStatusBar(boolean isDarkFont, int colorId) {
        this.setStatusBarPlaceVisible(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                && !OsUtil.isMIUI()
                && !OsUtil.isFlyme()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setStatusBarPlaceColor(colorId);
            } else {
                this.setStatusBarPlaceVisible(false);
            }

        } else {
            setStatusBarTextDark(this, isDarkFont);
            setStatusBarPlaceColor(colorId);
        }
    }

    /**
     * For screens whose toolbar reaches under the status bar: the placeholder collapses and the
     * toolbar gets a top margin of the status bar height instead.
     */
    protected void setStatusBarGoneAndPadding(Context context, View toolbar) {
        this.setStatusBarPlaceVisible(false);
        if (toolbar != null) {
            setStatusBarPadding(context, toolbar);
        }
    }

    public void setStatusBarPlaceVisible(boolean visible) {
        if (visible) {
            mViewStatusBarPlace.setVisibility(View.VISIBLE);
        } else {
            mViewStatusBarPlace.setVisibility(View.GONE);
        }
    }

    /**
     * Android 沉浸式状态栏
     */
    private void setStatusBarPlaceColor(int colorId) {
        // Paints only while the placeholder is visible, so a hidden placeholder keeps its old
        // color.
        if (mViewStatusBarPlace != null && mViewStatusBarPlace.getVisibility() == View.VISIBLE) {
            mViewStatusBarPlace.setBackgroundColor(getResources().getColor(colorId));
        }
    }

    /**
     * 为 View 增加状态栏高度的上边距
     */
    private void setStatusBarPadding(Context context, View view) {
        // Copies only width and height from the current params, which must exist, into new
        // LinearLayout params. Any other margins are dropped, and only the top margin is set.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(view.getLayoutParams());
        p.setMargins(0, getStatusBarHeight(context), 0, 0);
        view.setLayoutParams(p);
    }


    /**
     * Inflates the empty layout once, and only when isShow is true. After that, or when isShow is
     * false, it does nothing, and visibility is left to the caller.
     */
    protected void initEmptyView(boolean isShow) {
        if (llEmpty == null && vs_empty != null) {
            if (isShow) {
                // When the content has a toolbar, the empty layout is shifted down by the toolbar
                // height so that it does not cover the toolbar.
                if (findViewById(R.id.toolbar) != null) {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) vs_empty.getLayoutParams();
                    lp.topMargin = (int) this.getResources().getDimension(R.dimen.toolbar_height);
                    vs_empty.setLayoutParams(lp);
                }

                llEmpty = (LinearLayout) vs_empty.inflate();
                ivEmptyIcon = llEmpty.findViewById(R.id.iv_ic);
                tvEmptyTip = llEmpty.findViewById(R.id.tv_tip);
                tvEmptyTip2 = llEmpty.findViewById(R.id.tv_tip_2);
                tvRefresh = llEmpty.findViewById(R.id.tv_refresh);
                // Clearing the stub marks the inflation as done, since a ViewStub can be inflated
                // only once.
                vs_empty = null;
            }
        }
    }

}
