/*
 * Shows the user's warranty orders in four swipeable tabs, each a WarrantyBillFragment built with
 * its own filter string. initData fills the fragment list and attaches the pager adapter. It then
 * replaces each tab with a custom title-and-underline view and keeps those views styled through a
 * tab-selected listener. The starting page comes from an optional "position" extra and defaults to
 * the first tab.
 */
package com.pelreren.client3.homewarranty;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyWarrantyBillActivity extends BaseMiniProgramActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * mTitles[i] labels the fragment at index i of mFragments, so both must keep the same length
     * and order; getPageTitle indexes this array by pager position.
     */
    private String[] mTitles = new String[]{"全部", "待接单", "处理中", "待评价"};

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, MyWarrantyBillActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle("我的保修单");
    }

    @Override
    public void initData() {
        // The filter strings "", "02", "03" and "07" pair in order with the four titles above.
        mFragments.add(WarrantyBillFragment.newInstance(""));
        mFragments.add(WarrantyBillFragment.newInstance("02"));
        mFragments.add(WarrantyBillFragment.newInstance("03"));
        mFragments.add(WarrantyBillFragment.newInstance("07"));


        // This is called before the adapter is set; the tabs are built from the adapter
        // afterwards, and the loop below expects getTabAt(i) to return a tab for every title.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // 设置Tab的显示的样式
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            View tabView = LayoutInflater.from(this).inflate(R.layout.item_home_warranty_tablayout, null);
            TextView tv_title = tabView.findViewById(R.id.tv_title);
            tv_title.setTextColor(getResources().getColor(R.color.title_item_color));
            tv_title.setText(mTitles[i]);

            View tv_line = tabView.findViewById(R.id.tv_line);
            // Tab 0 is highlighted by hand because the pager opens on page 0 and the custom views
            // are added after that tab was already selected.
            if (i == 0) {
                tv_title.setTextColor(getResources().getColor(R.color.color_409EFF));
                tv_line.setVisibility(View.VISIBLE);
            }
            tab.setCustomView(tabView);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
                    tv_title.setTextColor(getResources().getColor(R.color.color_409EFF));

                    View tv_line = tab.getCustomView().findViewById(R.id.tv_line);
                    tv_line.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
                    tv_title.setTextColor(getResources().getColor(R.color.title_item_color));

                    View tv_line = tab.getCustomView().findViewById(R.id.tv_line);
                    tv_line.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // With position 2, selecting tab 2 fires onTabUnselected for tab 0 and onTabSelected for
        // tab 2, which moves the highlight. With the default 0, only the empty reselect callback
        // runs and the highlight set in the loop stays.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        tabLayout.getTabAt(getIntent().getIntExtra("position", 0)).select();


    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_warranty_bill;
    }

}
