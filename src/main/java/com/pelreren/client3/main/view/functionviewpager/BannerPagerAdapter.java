/*
 * Serves a fixed list of fragments to a pager, one page per fragment, in list order, with no
 * padding pages.
 */
package com.pelreren.client3.main.view.functionviewpager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelreren.client3.main.LifeServiceListFragment;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends FragmentPagerAdapter {

    /**
     * The constructor replaces this empty list with its argument, which may be null.
     */
    private List<LifeServiceListFragment> mFragments = new ArrayList<>();
    private Context mContext;

    public BannerPagerAdapter(FragmentManager fm, List<LifeServiceListFragment> fragments, Context context) {
        super(fm);
        mFragments = fragments;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
