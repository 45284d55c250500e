/*
 * Builds a scrollable tab strip bound to a ViewPager, in which each tab uses an inflated slide_tab
 * layout whose text state and background mark the selection in place of the stock indicator.
 * init() must be called after the pager's tabs exist. It labels the tabs from the given strings,
 * highlights the first one, and installs a listener. That listener swaps the highlight between
 * tabs, reports the new position to the optional onTabSelectInterface and moves the pager to
 * match.
 */
package com.pelreren.iehp.smart.shkit.view;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Slide TabLayout
 */
public class SlideTabLayout extends AutoTablayout {

    /**
     * Optional callback that is told the position of each newly selected tab; while it is null,
     * selections only move the pager.
     */
    onTabSelectInterface onTabSelectInterface;

    public SlideTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SlideTabLayout(Context context) {
        super(context);
    }

    public SlideTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Expects tabStrings to have no more entries than the tabs that setupWithViewPager created,
     * because getTabAt(i) is used without a null check.
     */
    public void init(List<String> tabStrings, final ViewPager mViewPager) {
        setupWithViewPager(mViewPager);
        setTabMode(TabLayout.MODE_SCROLLABLE);
        // A zero height and a zero colour hide the stock indicator; the selected look comes from
        // the custom view's background instead.
        setSelectedTabIndicatorHeight(0);
        setSelectedTabIndicatorColor(0);
        setTabRippleColor(ColorStateList.valueOf(getContext().getResources().getColor(R.color.sweet_dialog_bg_pressed_color)));
        for (int i = 0; i < tabStrings.size(); i++) {
            Tab tab = getTabAt(i);
            tab.setCustomView(R.layout.slide_tab);
            View tabView = tab.getCustomView();
            if (tabView != null) {
                TextView tv_tab = tabView.findViewById(R.id.tv_tab);
                tv_tab.setText(tabStrings.get(i));
                // The first tab is highlighted by hand because the listener below is attached only
                // after the tabs exist, so it is not called for the initial selection.
                if (i == 0) {
                    tv_tab.setSelected(true);
                    RelativeLayout relativeLayout = tabView.findViewById(R.id.relativeLayout);
                    relativeLayout.setBackgroundResource(R.drawable.tab_select_background);
                }
            }
        }
        this.setOnTabSelectedListener(new OnTabSelectedListener() {

            @Override
            public void onTabSelected(Tab tab) {
                if (tab.getCustomView() != null) {
                    View tabView = tab.getCustomView();
                    TextView tv_tab = tabView.findViewById(R.id.tv_tab);
                    tv_tab.setSelected(true);
                    RelativeLayout relativeLayout = tabView.findViewById(R.id.relativeLayout);
                    relativeLayout.setBackgroundResource(R.drawable.tab_select_background);
                }
                // The position is reported only when a callback was set through setInterface().
                if (onTabSelectInterface != null) {
                    onTabSelectInterface.selected(tab.getPosition());
                }
                mViewPager.setCurrentItem(tab.getPosition());
            }

            // Restores the unselected look: the text's selected state is cleared and the
            // background is made transparent rather than set to another drawable.
            @Override
            public void onTabUnselected(Tab tab) {
                if (tab.getCustomView() != null) {
                    View tabView = tab.getCustomView();
                    TextView tv_tab = tabView.findViewById(R.id.tv_tab);
                    tv_tab.setSelected(false);
                    RelativeLayout relativeLayout = tabView.findViewById(R.id.relativeLayout);
                    relativeLayout.setBackgroundColor(Color.TRANSPARENT);
                }
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    /**
     * Replaces any earlier callback; passing null stops the reporting.
     */
    public void setInterface(onTabSelectInterface onTabSelectInterface) {
        this.onTabSelectInterface = onTabSelectInterface;
    }

    public interface onTabSelectInterface {
        void selected(int position);
    }

}
