/*
 * Hosts two lists of the user's activities, the ones joined and the ones liked, each a
 * MyActivityListFragment built with its own type code. The lists sit in a ViewPager linked to a
 * TabLayout. Once the adapter is set and the tabs are linked, each tab gets a custom title view. A
 * selection listener then recolors the titles and shows or hides the underline as the tab changes.
 */
package com.pelreren.client3.newcommunity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活动列表
 */

public class MyActivityListActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Starts this screen with no extras.
     */
    public static void actionStart(Activity context) {

        Intent intent = new Intent(context, MyActivityListActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_my_activity_list);
        // Binding after setContentView fills tabLayout and vp through the generated binding class.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        setTitle("我的活动");

        // titles and mFragments are matched by index: position 0 is the attended list and position
        // 1 the interest list, and the adapter below reads both by position.
        List<String> titles = new ArrayList<>();
        titles.add("我参与的活动");
        titles.add("我觉得赞的活动");
        List<Fragment> mFragments = new ArrayList<>();
        MyActivityListFragment fragment1 = MyActivityListFragment.newInstance(MyActivityListFragment.ATTEND_ACTIVITY);
        mFragments.add(fragment1);
        MyActivityListFragment fragment2 = MyActivityListFragment.newInstance(MyActivityListFragment.INTEREST_ACTIVITY);
        mFragments.add(fragment2);


        // The off-screen limit equals the page count, so switching tabs keeps both pages instead
        // of rebuilding their lists.
        vp.setOffscreenPageLimit(mFragments.size());
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        // setupWithViewPager rebuilds the tabs from getPageTitle. The custom views must therefore
        // be set after this call, or they would be discarded.
        tabLayout.setupWithViewPager(vp);

        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            View cv = LayoutInflater.from(this).inflate(R.layout.layout_custom_tab_view, null);

            TextView tv = cv.findViewById(R.id.tv_title);
            tv.setText(titles.get(i));

            View iv2 = cv.findViewById(R.id.line_iv);

            // Only the first tab starts highlighted, matching the pager's first page; the others
            // keep the layout's default look.
            if (i == 0) {
                tv.setTextColor(getResources().getColor(R.color.color_0A84FF));
                iv2.setVisibility(View.VISIBLE);
            }

            tab.setCustomView(cv);
        }

        // Selecting a tab restyles it and unselecting restores the previous one, so the highlight
        // color and underline follow the current tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tv_title);
                    tv.setTextColor(getResources().getColor(R.color.color_0A84FF));
                    View iv2 = tab.getCustomView().findViewById(R.id.line_iv);
                    iv2.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView tv = tab.getCustomView().findViewById(R.id.tv_title);
                    tv.setTextColor(getResources().getColor(R.color.color_969BA6));
                    View iv2 = tab.getCustomView().findViewById(R.id.line_iv);
                    iv2.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

}
