/*
 * Binds a TabLayout to a ViewPager. The pager gets a FragmentPagerAdapter over the given fragment
 * and title lists, the tab layout builds its tabs from that adapter, and each tab view then gets
 * horizontal padding converted from dp to pixels.
 */
package com.pelreren.lib3.util;

import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * TabLayout 与 ViewPager 绑定
 */
public class TabUtil {

    /**
     * @param leftDip  标签左内边距 dp
     * @param rightDip 标签右内边距 dp
     */
    public static void addTab(TabLayout tabLayout, ViewPager viewPager, final List<Fragment> fragments, final List<String> titles,
                              FragmentManager fragmentManager, int leftDip, int rightDip) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state. titles must hold at least as many entries as fragments, because getPageTitle
        // indexes it by the same position.
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Converted from dp and truncated to int, so 16 dp at density 2.0 gives 32 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, tabLayout.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, tabLayout.getResources().getDisplayMetrics());
        // Runs after setupWithViewPager because that call creates the tabs; before it there would
        // be no tabs to pad.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.setPadding(left, 0, right, 0);
            }
        }
    }
}
