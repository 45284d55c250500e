package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selletor.client.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Scrollable tab bar with a custom view per tab. Bold text at 16sp plus an underline marks the
 * selected tab. A dot image marks tabs with unread messages.
 */
public class MsgTabLayout extends AutoTablayout {

    onTabSelectInterface onTabSelectInterface;
    private int selectPosition = 0;

    public MsgTabLayout(Context context) {
        super(context);
    }

    public MsgTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only decides which tab init() styles as selected, so call it before init().
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void init(List<String> titlelist, final ViewPager viewPager) {
        // Tabs come from the pager's adapter. titlelist must not be longer than the tab count,
        // because getTabAt returns null past the end.
        setupWithViewPager(viewPager);
        setTabMode(TabLayout.MODE_SCROLLABLE);
        // The built-in indicator is hidden. The custom view's "line" view shows the selection
        // instead.
        setSelectedTabIndicatorHeight(0);

        for (int i = 0; i < titlelist.size(); i++) {
            TabLayout.Tab rice = getTabAt(i);
            rice.setCustomView(R.layout.gsh_tablayout_item);
            View view = rice.getCustomView();
            if (view != null) {
                TextView tv_tab_title = view.findViewById(R.id.tab_item_textview);
                View viewline = view.findViewById(R.id.line);
                tv_tab_title.setText(titlelist.get(i));
                tv_tab_title.setTextSize(14);
                // The selected look is applied directly here because the selection listener is
                // only attached further down.
                if (selectPosition == i) {
                    tv_tab_title.setSelected(true);
                    tv_tab_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    viewline.setVisibility(View.VISIBLE);
                    tv_tab_title.setTextSize(16);
                }
            }
        }

        setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            /**
             * 选中Tab
             */
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv_tab_title = tab.getCustomView().findViewById(R.id.tab_item_textview);
                    View viewline = tab.getCustomView().findViewById(R.id.line);
                    ImageView iv_status = tab.getCustomView().findViewById(R.id.iv_status);
                    tv_tab_title.setSelected(true);
                    tv_tab_title.setTextSize(16);
                    tv_tab_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    viewline.setVisibility(View.VISIBLE);
                    // Selecting a tab hides its unread dot. That is the only place the dot is
                    // hidden.
                    iv_status.setVisibility(View.GONE);
                }
                if (onTabSelectInterface != null) {
                    onTabSelectInterface.selected(tab.getPosition());
                }
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv_tab_title = tab.getCustomView().findViewById(R.id.tab_item_textview);
                    View viewline = tab.getCustomView().findViewById(R.id.line);
                    tv_tab_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_tab_title.setTextSize(14);
                    tv_tab_title.setSelected(false);
                    viewline.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    public void setInterface(onTabSelectInterface onTabSelectInterface) {
        this.onTabSelectInterface = onTabSelectInterface;
    }


    /**
     * Maps message type codes to tab positions: 1→0, 2→1, 4→2, 5→3. Codes below 1, 3, and any
     * other value are ignored, and so is a null list.
     */
    public void setDot(List<Integer> msgTypeList) {
        if (msgTypeList == null) return;
        for (int msgType : msgTypeList) {
            if (msgType < 1) continue;
            TabLayout.Tab tab = null;
            if (msgType == 1) {
                tab = getTabAt(0);
            } else if (msgType == 2) {
                tab = getTabAt(1);
            } else if (msgType == 4) {
                tab = getTabAt(2);
            } else if (msgType == 5) {
                tab = getTabAt(3);
            }
            if (tab != null) {
                ImageView iv_status = tab.getCustomView().findViewById(R.id.iv_status);
                iv_status.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives the position of each newly selected tab.
     */
    public interface onTabSelectInterface {
        void selected(int position);
    }
}
