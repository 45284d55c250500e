/*
 * Applies a custom tab layout (title, optional content line, underline) to each tab of a TabLayout
 * and keeps its styling in step with selection. Colors, sizes and backgrounds live in fields set
 * through the constructors and setters before setCustomTabView is called; the shorter overloads
 * pass null content and no first-tab width change. The main overload styles every tab as
 * unselected, restyles the initialSelect tab as selected, and registers one listener that restyles
 * tabs as the selection changes. The listener reads the fields when each event arrives, so setter
 * calls made later affect later selection changes.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TabLayoutUtil {

    /**
     * In every style field 0 means unset and the matching style is skipped, except the two text
     * colors, which fall back to color resources.
     */
    private int mTabTextColor;
    private int mTabSelectedTextColor;
    private int mTabTextSize;
    private int mTabSelectedTextSize;
    private int mTabBackground;
    private int mTabSelectedBackground;
    private int mTabLineBackground;
    private boolean showUnderline = true;
    /**
     * Set once the first listener is added, so repeated setCustomTabView calls on one instance add
     * the listener only once, even when a different TabLayout is passed.
     */
    private boolean setListenerSet = false;

    public TabLayoutUtil() {

    }

    public TabLayoutUtil(int textColor, int selectedTextColor) {
        this.mTabTextColor = textColor;
        this.mTabSelectedTextColor = selectedTextColor;
    }

    public TabLayoutUtil(int textColor, int selectedTextColor, int background, int selectedBackground) {
        this.mTabTextColor = textColor;
        this.mTabSelectedTextColor = selectedTextColor;
        this.mTabBackground = background;
        this.mTabSelectedBackground = selectedBackground;
    }

    public void setShowUnderline(boolean showUnderline) {
        this.showUnderline = showUnderline;
    }

    public void setTabTextColor(int tabTextColor) {
        this.mTabTextColor = tabTextColor;
    }

    public void setTabSelectedTextColor(int tabSelectedTextColor) {
        this.mTabSelectedTextColor = tabSelectedTextColor;
    }

    public void setTabTextSize(int tabTextSize) {
        this.mTabTextSize = tabTextSize;
    }

    public void setTabSelectedTextSize(int tabSelectedTextSize) {
        this.mTabSelectedTextSize = tabSelectedTextSize;
    }

    public void setTabBackground(int tabBackground) {
        this.mTabBackground = tabBackground;
    }

    public void setTabSelectedBackground(int tabSelectedBackground) {
        this.mTabSelectedBackground = tabSelectedBackground;
    }

    public int getTabLineBackground() {
        return mTabLineBackground;
    }

    public void setTabLineBackground(int tabLineBackground) {
        this.mTabLineBackground = tabLineBackground;
    }

    public void setCustomTabView(Context context, TabLayout mTabLayout, List<String> mTitleList, int initialSelect) {
        setCustomTabView(context, mTabLayout, mTitleList, null, initialSelect);
    }

    public void setCustomTabView(Context context, TabLayout mTabLayout, List<String> mTitleList
            , int initialSelect, boolean isFirstWrapContent) {
        setCustomTabView(context, mTabLayout, mTitleList, null,
                initialSelect, isFirstWrapContent);
    }

    public void setCustomTabView(Context context, TabLayout mTabLayout, List<String> mTitleList
            , List<String> mContentList, int initialSelect) {
        setCustomTabView(context, mTabLayout, mTitleList, mContentList, initialSelect, false);
    }

    public void setCustomTabView(Context context, TabLayout mTabLayout, List<String> mTitleList
            , List<String> mContentList, int initialSelect, boolean isFirstWrapContent) {
        // Either color being 0 replaces both, so one color cannot be set alone; for example, a
        // text color given with a selected color of 0 ends with both resource colors.
        if (mTabTextColor == 0 || mTabSelectedTextColor == 0) {
            mTabTextColor = context.getResources().getColor(R.color.common_button_text_blue_color);
            mTabSelectedTextColor = context.getResources().getColor(R.color.auth_code_main_text_color);
        }
        // The TabLayout must already hold at least as many tabs as there are titles, since each
        // title index is looked up with getTabAt.
        for (int i = 0; i < mTitleList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_common_tab_new);
            View view = tab.getCustomView();
            // With isFirstWrapContent, only the first tab gets a fixed 68dp width, a padding-free
            // parent and a visible divider line.
            if (isFirstWrapContent && i == 0) {
                LinearLayout parent = (LinearLayout) view.getParent();
                parent.setPadding(0, 0, 0, 0);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.width = DisplayUtil.dip2px(view.getContext(), 68);
                view.setLayoutParams(layoutParams);
                view.findViewById(R.id.setting_divide_line).setVisibility(View.VISIBLE);
            }
            TextView textView = view.findViewById(R.id.tab_title);
            textView.setTextColor(mTabTextColor);

            TextView textView1 = view.findViewById(R.id.tab_content);
            textView1.setTextColor(mTabTextColor);

            // The unselected background goes on both title and content, but the text size only on
            // the title; the content view keeps its layout size.
            if (mTabBackground != 0) {
                textView.setBackgroundResource(mTabBackground);
                textView1.setBackgroundResource(mTabBackground);
            }
            if (mTabTextSize != 0) {
                textView.setTextSize(mTabTextSize);
            }
            textView.setText(mTitleList.get(i));
            // A given content list must be at least as long as the title list, because it is
            // indexed with the same i.
            if (mContentList != null) {
                textView1.setVisibility(View.VISIBLE);
                textView1.setText(mContentList.get(i));
            }

            // For tabs other than initialSelect the underline keeps whatever visibility the tab
            // layout resource gives it.
            View line = view.findViewById(R.id.tab_line);
            // The initially selected tab is restyled on top of the unselected style just applied;
            // only its title receives the selected background and size.
            if (i == initialSelect) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(mTabSelectedTextColor);
                textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView1.setTextColor(mTabSelectedTextColor);
                if (mTabSelectedBackground != 0) {
                    textView.setBackgroundResource(mTabSelectedBackground);
                }
                if (mTabSelectedTextSize != 0) {
                    textView.setTextSize(mTabSelectedTextSize);
                }

                // The underline shows only when no selected background is set and showUnderline is
                // true; for example, a selected background hides it whatever showUnderline says.
                // Its color is applied only when it ends up visible.
                line.setVisibility(mTabSelectedBackground == 0 && showUnderline ? View.VISIBLE : View.GONE);
                if (mTabLineBackground != 0 && line.getVisibility() == View.VISIBLE) {
                    line.setBackgroundResource(mTabLineBackground);
                }
            }
            tab.setCustomView(view);
        }
        if (!setListenerSet) {
            setListenerSet = true;
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Repeats the initial selected styling on the newly selected tab; tabs without
                    // a custom view are ignored.
                    if (tab != null && tab.getCustomView() != null) {
                        TextView textView = tab.getCustomView().findViewById(R.id.tab_title);
                        textView.setTextColor(mTabSelectedTextColor);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                        TextView textView1 = tab.getCustomView().findViewById(R.id.tab_content);
                        textView1.setTextColor(mTabSelectedTextColor);
                        textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                        if (mTabSelectedBackground != 0) {
                            textView.setBackgroundResource(mTabSelectedBackground);
                        }
                        if (mTabSelectedTextSize != 0) {
                            textView.setTextSize(mTabSelectedTextSize);
                        }
                        View line = tab.getCustomView().findViewById(R.id.tab_line);
                        line.setVisibility(mTabSelectedBackground == 0 && showUnderline ? View.VISIBLE : View.GONE);
                        if (mTabLineBackground != 0 && line.getVisibility() == View.VISIBLE) {
                            line.setBackgroundResource(mTabLineBackground);
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab != null && tab.getCustomView() != null) {
                        TextView textView = tab.getCustomView().findViewById(R.id.tab_title);
                        textView.setTextColor(mTabTextColor);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                        TextView textView1 = tab.getCustomView().findViewById(R.id.tab_content);
                        textView1.setTextColor(mTabTextColor);
                        textView1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                        // Background and text size are restored only when set, so with
                        // mTabTextSize at 0 a title keeps any selected size it was given.
                        if (mTabBackground != 0) {
                            textView.setBackgroundResource(mTabBackground);
                        }
                        if (mTabTextSize != 0) {
                            textView.setTextSize(mTabTextSize);
                        }
                        View line = tab.getCustomView().findViewById(R.id.tab_line);
                        // The underline is always hidden on an unselected tab, whatever
                        // showUnderline says.
                        line.setVisibility(View.GONE);
                    }
                }

                // Tapping the tab that is already selected changes nothing.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }
}
