/*
 * Pager adapter over a fixed fragment list: each page is the list element at its position and the
 * count is the list size. As a FragmentPagerAdapter, it keeps the fragments it has created in the
 * manager rather than destroying them.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 固定页面的Fragment适配器（页面一直保留）
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
