/*
 * Serves ViewPager pages from a fragment list and their tab titles from a parallel string list.
 * The page count comes from the fragments alone, and getPageTitle indexes titles by the same
 * position, so titles must hold at least as many entries as fragments.
 */
package com.pelreren.iehp.smart.shkit.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义FragmentPagerAdapter,提供tablayout的title标题
 */
public class MyFragmentPageTitlePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles;

    /**
     * Here and in notifyChangeWithTitlesAndFragments, a null fragments list keeps the previous one
     * (initially empty), while titles are replaced even when null.
     */
    public MyFragmentPageTitlePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        if (fragments != null) {
            mFragments = fragments;
        }
        mTitles = titles;
    }

    public void notifyChangeWithTitlesAndFragments(List<String> titles, List<Fragment> fragments){
        mTitles = titles;
        if (fragments != null) {
            mFragments = fragments;
        }
        notifyDataSetChanged();
    }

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
        return mTitles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Fragments still in the current list keep their place. Any other fragment returns
     * POSITION_NONE, so the pager removes it after a refresh.
     */
    @Override
    public int getItemPosition(Object object) {
        if (mFragments.contains(object)) {
            return POSITION_UNCHANGED;
        } else {
            return POSITION_NONE;
        }
    }
}
