/*
 * Pager adapter over a fragment list held by reference. It is backed by FragmentStatePagerAdapter,
 * so pages that leave the screen can be destroyed and only their saved state is kept.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 标签页的Fragment适配器，列表变化后notifyDataSetChanged会重建页面
 */
public class TabFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragments;

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Because every page is reported as gone, notifyDataSetChanged drops and rebuilds all
        // pages, so edits to the shared list show up.
        return POSITION_NONE;
    }
}
