/*
 * Supplies TipFragment pages to a looping pager. getCount returns whatever setmCount stored, which
 * is 0 until it is called. getItem converts each pager position to a real index with
 * LoopViewPager.toRealPosition before building the fragment.
 */
package com.pelreren.iehp.smart.shkit.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelreren.iehp.smart.shkit.fragments.TipFragment;
import com.pelreren.iehp.smart.shkit.view.loopingViewpager.LoopViewPager;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = "TabFragmentAdapter";
    /**
     * Page count reported to the pager; after changing it, the pager must be notified to pick up
     * the new count.
     */
    public int mCount;

    public void setmCount(int count) {
        this.mCount = count;
    }

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return TipFragment.newInstance(LoopViewPager.toRealPosition(i, getCount()));
    }

    @Override
    public int getCount() {
        return mCount;
    }
}
